// Stand-in for the Bukkit API, not the real class: an online player that prints what
// happens to it and keeps the messages it was sent and the menu it has open.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Player extends Entity implements CommandSender, OfflinePlayer {
    private final String name;
    private final List<String> received = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;
    private boolean invulnerable;
    private InventoryView view;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    /**
     * Always the name here; Bukkit returns whatever setDisplayName last set.
     */
    public String getDisplayName() {
        return name;
    }

    @Override
    public Player getPlayer() {
        return getServer().getOnlinePlayers().contains(this) ? this : null;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** The messages this player was sent, colour codes left out. */
    public List<String> getReceived() {
        return received;
    }

    @Override
    public void sendMessage(String message) {
        String text = ChatColor.stripColor(message);
        received.add(text);
        System.out.println("[" + name + "] " + text);
    }

    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(inventory);
        System.out.println("[" + name + "] menu: " + ChatColor.stripColor(view.getTitle()));
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                System.out.println("[" + name + "]   " + slot + " " + item.getType()
                        + (meta.getDisplayName() == null ? "" : " " + ChatColor.stripColor(meta.getDisplayName()))
                        + (meta.getLore() == null ? "" : " " + ChatColor.stripColor(meta.getLore().toString())));
            }
        }
        return view;
    }

    public InventoryView getOpenInventory() {
        return view;
    }

    public void closeInventory() {
        view = null;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Fixed at 1.62 above the feet here; Bukkit uses the current eye height, which is lower when
     * sneaking.
     */
    public Location getEyeLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY() + 1.62, location.getZ(),
                location.getYaw(), location.getPitch());
    }

    /**
     * Always moves the player and returns true here; Bukkit returns false when the teleport is
     * cancelled or fails.
     */
    public boolean teleport(Location location) {
        this.location = location;
        System.out.println("[" + name + "] teleported to " + location);
        return true;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        System.out.println("[" + name + "] game mode " + gameMode);
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
        System.out.println("[" + name + "] invulnerable " + invulnerable);
    }

    /**
     * Fixed at 20 here; Bukkit returns the player's current health.
     */
    public double getHealth() {
        return 20;
    }

    /** Takes the player offline with the reason as the kick message. */
    public void kickPlayer(String message) {
        getServer().getOnlinePlayers().remove(this);
        received.add("Kicked: " + message);
        System.out.println("[" + name + "] kicked: " + message);
    }
}
