package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for the game server's API: an online player. */
public interface Player extends CommandSender {
    default void sendActionBar(String message) {
        System.out.println("[" + getName() + " action bar] " + message);
    }
}
