package org.bukkit.command;

/** Stand-in for the game server's API: a command as typed. */
public interface Command {
    /**
     * An interface here; in Bukkit, Command is an abstract class.
     */
    String getName();
}
