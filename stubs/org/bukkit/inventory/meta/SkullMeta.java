// Stand-in for the Bukkit API, not the real class: the meta of a PLAYER_HEAD.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {
    private Player owner;

    public boolean setOwningPlayer(Player owner) {
        this.owner = owner;
        return true;
    }

    public OfflinePlayer getOwningPlayer() {
        return owner;
    }
}
