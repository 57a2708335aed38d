// Stand-in for the Bukkit API, not the real class.
package org.bukkit.event;

public interface Listener {
}
