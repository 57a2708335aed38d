// Stand-in for the Bukkit API, not the real class: repeating sync tasks run once every tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(task);
        return tasks.size();
    }

    /** Runs one server tick. */
    public void tick() {
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
