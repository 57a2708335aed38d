// Stand-in for the Bukkit API, not the real class: only the colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
    WHITE('f'), GREEN('a'), BLUE('9'), GOLD('6'), DARK_RED('4'), AQUA('b'), RED('c'),
    LIGHT_PURPLE('d'), YELLOW('e'), STRIKETHROUGH('m'), DARK_PURPLE('5');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String stripColor(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
