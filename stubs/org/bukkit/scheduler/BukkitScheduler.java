package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the game server's API: runs a task on server ticks. */
public interface BukkitScheduler {
    /**
     * Returns nothing here; Bukkit's version returns a BukkitTask.
     */
    void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period);
}
