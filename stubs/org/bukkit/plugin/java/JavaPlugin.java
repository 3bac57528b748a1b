/*
 * init reads config.yml into the map and must run before saveConfig, which writes the map back as
 * YAML.
 */
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the game server's API: a plug-in and its config.yml. */
public abstract class JavaPlugin {
    private final FileConfiguration config = new FileConfiguration();
    private Path configFile;

    public void init(File dataFolder) throws IOException {
        configFile = Files.createDirectories(dataFolder.toPath()).resolve("config.yml");
        if (Files.exists(configFile)) {
            config.putAll(new Yaml().load(Files.readString(configFile)));
        }
    }

    public Logger getLogger() {
        return new Logger(null, null) {
            @Override
            public void info(String message) {
                System.out.println(message);
            }
        };
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            Files.writeString(configFile, new Yaml().dumpAsMap(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
