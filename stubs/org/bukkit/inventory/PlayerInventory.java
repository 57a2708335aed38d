// Stand-in for the Bukkit API, not the real class: the hands give AIR when empty and the
// armour slots give null. Only the main hand and the helmet can be filled here.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private ItemStack mainHand = new ItemStack(Material.AIR);
    private ItemStack helmet;

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item;
    }

    public ItemStack getItemInOffHand() {
        return new ItemStack(Material.AIR);
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public ItemStack getChestplate() {
        return null;
    }

    public ItemStack getLeggings() {
        return null;
    }

    public ItemStack getBoots() {
        return null;
    }
}
