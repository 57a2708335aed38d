package me.quaronor.AdminGUI;

import java.sql.SQLException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// Handles the right-click event on a player: it opens a view of the clicked
// player's equipment when the two players are friends.
public class ClickEvent implements Listener{

    private ItemStack helmet = new ItemStack(Material.AIR);
    private ItemStack chestplate = new ItemStack(Material.AIR);
    private ItemStack pants = new ItemStack(Material.AIR);
    private ItemStack shoes = new ItemStack(Material.AIR);

    public static HashMap<Player, Player> checkInv = new HashMap<>();

    @EventHandler
    public void CheckEquipment(PlayerInteractEntityEvent e) {
        if(e.getRightClicked() instanceof Player){
            Player player = e.getPlayer();
            ItemStack glass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
            ItemMeta glass_meta = glass.getItemMeta();
            glass_meta.setDisplayName("@");
            glass.setItemMeta(glass_meta);
            // Maps the clicker to the clicked player; a later right-click by the same player
            // overwrites the entry.
            checkInv.put(player, (Player) e.getRightClicked());

            try {
                // Passes the clicked player's display name first, then the clicker's. A database
                // failure only prints a stack trace and opens nothing.
                if(Conn.CheckIfFriends(checkInv.get(player).getDisplayName(), player.getDisplayName())){
                    Inventory equipment = Bukkit.createInventory(player, 36, ChatColor.BLUE + "Player equipment");
                    ItemStack secondHand = new ItemStack(checkInv.get(player).getInventory().getItemInOffHand());
                    ItemStack mainHand = new ItemStack(checkInv.get(player).getInventory().getItemInMainHand());
                    if (checkInv.get(player).getInventory().getHelmet() != null) {
                        helmet = new ItemStack(checkInv.get(player).getInventory().getHelmet());
                    }
                    if (checkInv.get(player).getInventory().getChestplate() != null) {
                        chestplate = new ItemStack(checkInv.get(player).getInventory().getChestplate());
                    }
                    if (checkInv.get(player).getInventory().getLeggings() != null) {
                        pants = new ItemStack(checkInv.get(player).getInventory().getLeggings());
                    }
                    if (checkInv.get(player).getInventory().getBoots() != null) {
                        shoes = new ItemStack(checkInv.get(player).getInventory().getBoots());
                    }

                    // Slots sit in rows of 9 (36 = 4 rows): helmet at 4, hands at 12 and 14 beside
                    // the chestplate at 13, then leggings at 22 and boots at 31.
                    equipment.setItem(14, secondHand);
                    equipment.setItem(12, mainHand);
                    equipment.setItem(4, helmet);
                    equipment.setItem(13, chestplate);
                    equipment.setItem(22, pants);
                    equipment.setItem(31, shoes);

                    // Fills every slot except the six equipment slots with the pane; this index
                    // list must match the slots set above.
                    for (int i = 0; i < 36; i++) {
                        if (i != 14 && i != 4 && i != 13 && i != 22 && i != 31 && i != 12) {
                            equipment.setItem(i, glass);
                        }
                    }

                    player.openInventory(equipment);
                    // Resets the armour fields after each view: they outlive the event and empty
                    // slots are skipped above, so otherwise the next view would show the previous
                    // player's armour.
                    helmet = new ItemStack(Material.AIR);
                    chestplate = new ItemStack(Material.AIR);
                    pants = new ItemStack(Material.AIR);
                    shoes = new ItemStack(Material.AIR);
                } else {
                    player.sendMessage("[MineSocial] You are not friends with " + checkInv.get(player).getDisplayName());
                }
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
        }
    }
}
