package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

/** Stand-in for the game server's API: the values of a YAML file. */
public class FileConfiguration extends LinkedHashMap<String, Object> {
    /**
     * Keys stay flat here; Bukkit splits dotted paths into nested sections.
     */
    public void set(String path, Object value) {
        put(path, value);
    }

    public int getInt(String path, int def) {
        return get(path) instanceof Number number ? number.intValue() : def;
    }
}
