// Stand-in for the Bukkit API, not the real class.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    /**
     * The owner is dropped, while Bukkit makes it the new inventory's holder.
     */
    public static Inventory createInventory(Player owner, int size, String title) {
        return new Inventory(size, title);
    }
}
