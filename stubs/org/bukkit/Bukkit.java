/*
 * Drives a plug-in from test or console input. start loads the main class named in plugin.yml and
 * enables it, and run handles join, time and stop lines or passes any other line to onCommand.
 * tick advances one shared clock and runs every scheduled task.
 */
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the game server, with a console start. */
public final class Bukkit {
    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static final CommandSender console = () -> "Console";
    private static final List<Runnable> tasks = new ArrayList<>();
    private static long time;
    private static JavaPlugin plugin;

    public static BukkitScheduler getScheduler() {
        return (plugin, task, delay, period) -> {
            long[] wait = {delay};
            tasks.add(() -> {
                if (--wait[0] <= 0) {
                    wait[0] = period;
                    task.run();
                }
            });
        };
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static List<World> getWorlds() {
        return List.of(() -> time);
    }

    // Enables the class that plugin.yml names.
    public static void start(File plugins) throws Exception {
        tasks.clear();
        players.clear();
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(plugins, description.get("name")));
        plugin.onEnable();
    }

    public static void tick() {
        time = (time + 1) % 24000;
        tasks.forEach(Runnable::run);
    }

    public static void run(String line) {
        String[] words = line.split(" ");
        if (line.startsWith("join ")) {
            players.put(words[1], () -> words[1]);
        } else if (line.startsWith("time set ")) {
            time = Long.parseLong(words[2]);
        } else if (line.equals("stop")) {
            plugin.onDisable();
        } else {
            int at = words.length > 1 && players.containsKey(words[0]) ? 1 : 0;
            CommandSender sender = at == 0 ? console : players.get(words[0]);
            if (!plugin.onCommand(sender, () -> words[at], words[at], Arrays.copyOfRange(words, at + 1, words.length))) {
                sender.sendMessage("Unknown command");
            }
        }
    }

    // Ticks 20 times a second; typed lines run between ticks.
    public static void main(String[] args) throws Exception {
        start(new File("plugins"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
            lines.add("stop");
        }).start();
        while (true) {
            String line = lines.poll(50, TimeUnit.MILLISECONDS);
            if (line == null) {
                tick();
            } else {
                run(line);
            }
            if ("stop".equals(line)) {
                System.exit(0);
            }
        }
    }
}
