// Stand-in for the Bukkit API, not the real class: an entity that is not a player.
package org.bukkit.entity;

public class Entity {
}
