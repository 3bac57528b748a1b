package org.bukkit;

/** Stand-in for the game server's API: a world and its time of day in ticks. */
public interface World {
    long getTime();
}
