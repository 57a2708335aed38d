/*
 * Executes the commands for a player sender: /social builds a new nine-slot menu of six gold-named
 * buttons, keeps it in the static gui field and opens it, while /accept and /decline answer the
 * teleport request stored in ClickEvent.tpReq under the answering player's display name.
 */
package me.quaronor.AdminGUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

//Executor of /social, /accept and /decline
public class GUICommands implements CommandExecutor {
    /**
     * Static, so each /social by any player replaces it; it holds the last menu built.
     */
    public static Inventory gui;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // A sender that isn't a player, such as the console, makes this cast throw
        // ClassCastException.
        Player player = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("social")) {
            //Main menu, its buttons are handled by ClickEvent
            gui = Bukkit.createInventory(player, 9, ChatColor.BLUE + "MineSocials");
            gui.setContents(new ItemStack[] {button(Material.BOOK, "List of Players"), button(Material.PAPER, "List of Friends"),
                    button(Material.ELYTRA, "Switch gamemode"), button(Material.GOLDEN_APPLE, "Toggle invulnerability"),
                    button(Material.PURPLE_BED, "Teleport home"), button(Material.RED_BED, "Set home")});
            player.openInventory(gui);
            return true;
        }
        //Teleport request of whoever sent one to this player
        Player requester = ClickEvent.tpReq.containsKey(player.getDisplayName()) ? Bukkit.getPlayer(ClickEvent.tpReq.remove(player.getDisplayName())) : null;
        if (requester == null) {
            player.sendMessage("[MineSocial] " + ChatColor.RED + "You have no teleport request");
        } else if (cmd.getName().equalsIgnoreCase("accept")) {
            // The requester moves to the accepter, not the other way round.
            requester.teleport(player.getLocation());
            player.sendMessage("[MineSocial] You" + ChatColor.GREEN + " accepted " + ChatColor.WHITE + requester.getDisplayName() + " teleport request");
            requester.sendMessage("[MineSocial] " + player.getDisplayName() + ChatColor.GREEN + " accepted " + ChatColor.WHITE + "your teleport request");
        } else {
            player.sendMessage("[MineSocial] You" + ChatColor.DARK_RED + " declined " + ChatColor.WHITE + requester.getDisplayName() + " teleport request");
            requester.sendMessage("[MineSocial] " + player.getDisplayName() + ChatColor.DARK_RED + " declined " + ChatColor.WHITE + "your teleport request");
        }
        return true;
    }

    private ItemStack button(Material material, String name) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.GOLD + name);
        item.setItemMeta(meta);
        return item;
    }
}
