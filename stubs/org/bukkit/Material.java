// Stand-in for the Bukkit API, not the real class: only the materials the plug-in names.
// The order is not the game's; the plug-in switches on them by name.
package org.bukkit;

public enum Material {
    AIR(true), ACACIA_DOOR(true), BARRIER(true), BOOK, CAKE(true), COAL, ELYTRA, ENDER_EYE,
    ENDER_PEARL, FEATHER, GOLDEN_APPLE, GREEN_STAINED_GLASS_PANE(true), IRON_DOOR(true),
    NETHER_STAR, PAPER, PLAYER_HEAD(true), PURPLE_BED(true), RED_BED(true),
    RED_STAINED_GLASS_PANE(true), BLACK_STAINED_GLASS_PANE(true),
    WOODEN_PICKAXE, STONE_PICKAXE, IRON_PICKAXE, GOLDEN_PICKAXE, DIAMOND_PICKAXE,
    WOODEN_SWORD, STONE_SWORD, IRON_SWORD, GOLDEN_SWORD, DIAMOND_SWORD;

    private final boolean block;

    Material() {
        this(false);
    }

    Material(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }
}
