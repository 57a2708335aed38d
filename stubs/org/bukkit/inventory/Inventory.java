// Stand-in for the Bukkit API, not the real class: a menu with its title. An AIR item
// leaves its slot empty.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
    private final ItemStack[] slots;
    private final String title;

    public Inventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item == null || item.getType() == Material.AIR ? null : item;
    }

    public void setContents(ItemStack[] items) {
        for (int slot = 0; slot < slots.length; slot++) {
            setItem(slot, slot < items.length ? items[slot] : null);
        }
    }

    /**
     * Fills only empty slots, without stacking, and drops what does not fit; Bukkit merges stacks
     * and returns the leftovers.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < slots.length; slot++) {
                if (slots[slot] == null) {
                    setItem(slot, item);
                    break;
                }
            }
        }
    }
}
