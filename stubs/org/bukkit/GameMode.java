// Stand-in for the Bukkit API, not the real class.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
