// Stand-in for the Bukkit API, not the real interface: a player who may be offline.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    /** The player while online, else null. */
    Player getPlayer();
}
