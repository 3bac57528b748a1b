package org.bukkit.command;

/** Stand-in for the game server's API: one who types commands. */
public interface CommandSender {
    String getName();

    default void sendMessage(String message) {
        System.out.println("[" + getName() + "] " + message);
    }
}
