// Stand-in for the Bukkit API, not the real class.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps no slot, click type or action, which Bukkit's event reports.
 */
public class InventoryClickEvent extends Event {
    private final Player who;
    private final InventoryView view;
    private final ItemStack current;

    public InventoryClickEvent(Player who, InventoryView view, ItemStack current) {
        this.who = who;
        this.view = view;
        this.current = current;
    }

    public Player getWhoClicked() {
        return who;
    }

    public InventoryView getView() {
        return view;
    }

    public ItemStack getCurrentItem() {
        return current;
    }
}
