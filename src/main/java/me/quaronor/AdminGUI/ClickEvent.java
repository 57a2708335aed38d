package me.quaronor.AdminGUI;
import java.util.HashMap;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ClickEvent implements Listener {
	private ItemStack goBack = new ItemStack(Material.BARRIER);
	private ItemStack helmet = new ItemStack(Material.AIR);
	private ItemStack chestplate = new ItemStack(Material.AIR);
	private ItemStack pants = new ItemStack(Material.AIR);
	private ItemStack shoes = new ItemStack(Material.AIR);
	public static ItemStack empty = new ItemStack(Material.AIR);
	private Inventory listGui;
	private HashMap<Player, Player> interact = new HashMap<Player, Player>();
	public static HashMap<String, String> tpReq = new HashMap<String, String>();
	public static HashMap<Player, Player> checkInv = new HashMap<Player, Player>();
	private HashMap<Player, Player> kickQue = new HashMap<Player, Player>();
	public static HashMap<Player, String> kickReas = new HashMap<Player, String>();
	private HashMap<Player, Player> BanQue = new HashMap<Player, Player>();
	public static HashMap<Player, String> BanReas = new HashMap<Player, String>();
	public static HashMap<Player, Player> mesQue = new HashMap<Player, Player>();
	
	/**
	 * Keyed by name, so a new request replaces the earlier one.
	 */
	public void tpRequest(String player, String player1) {
		tpReq.put(player, player1);
		return;
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		p.sendMessage(ChatColor.WHITE + "[MineSocial] " + ChatColor.GREEN + "This server running 'Mine socials'");
		p.sendMessage(ChatColor.WHITE + "[MineSocial] " + ChatColor.GREEN + "Type /social to open the menu");
	}
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// Only one branch runs per message: a message containing both "reason:" and "mes:" is
		// taken as a reason. A pending kick is served before a pending ban.
		if (e.getMessage().contains("reason:")) {
			if (kickQue.size() != 0) {
				// Only the exact prefix "reason: " is stripped, so "reason: spam" gives "spam" but
				// "reason:spam" stays whole.
				String message = e.getMessage().replace("reason: ", "");
				Player player = e.getPlayer();
				kickReas.put(kickQue.get(player), message);
				e.getPlayer().sendMessage("[MineSocial] You succesfully banned: " + kickQue.get(player));
				// This clears the whole queue, not only this sender's entry.
				kickQue.clear();
				// Cancelling keeps the reason out of public chat.
				e.setCancelled(true);
			}
			else if (BanQue.size() != 0) {
				String message = e.getMessage().replace("reason: ", "");
				Player player = e.getPlayer();
				BanReas.put(BanQue.get(player), message);
				e.getPlayer().sendMessage("[MineSocial] You succesfully banned: " + BanQue.get(player));
				BanQue.clear();
				e.setCancelled(true);
									
			}
		}
		else if (e.getMessage().contains("mes:") && mesQue.size() != 0) {
			String message = e.getMessage().replace("mes: ", "");
			e.getPlayer().sendMessage("[MineSocial] You sent message to" + mesQue.get(e.getPlayer()).getDisplayName());
			mesQue.get(e.getPlayer()).sendMessage("[MineSocial] " + ChatColor.LIGHT_PURPLE + "(Private) " +
			ChatColor.WHITE + e.getPlayer().getDisplayName() + ChatColor.WHITE + ": " + message);
			// The private message is one-shot: the sender's next chat line goes to public chat
			// unless they are queued again.
			mesQue.remove(e.getPlayer());
			e.setCancelled(true);

		}
	}
}
