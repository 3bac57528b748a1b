package me.jackson;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class DayTimeManager {

    /**
     * Calendar state is static, so every caller shares one day and year; it starts at day 1 of
     * year 1000 until loadDayAndYear runs.
     */
    private static int currentDay = 1;
    private static int currentYear = 1000;
    /**
     * -1 means no tick has been seen yet, so the first update only records the time and never
     * counts a new day.
     */
    private static long lastUpdateTime = -1;  // To track time jumps
    private static JavaPlugin plugin;

    // Initialize the day and year system and set up day/year file management
    public static void init(JavaPlugin mainPlugin) {
        // Must run before any save or load, since both read the config through this plugin.
        plugin = mainPlugin;
        loadDayAndYear();  // Load saved values from config
    }

    // Save the current day and year to the config file
    public static void saveDayAndYear() {
        FileConfiguration config = plugin.getConfig();
        config.set("day", currentDay);
        config.set("year", currentYear);
        plugin.saveConfig();  // Save changes to the config
    }

    // Load the saved day and year from the config file
    public static void loadDayAndYear() {
        FileConfiguration config = plugin.getConfig();
        // Stored values are taken as they are, so a saved day above 100 only wraps on the next day
        // change.
        currentDay = config.getInt("day", 1);  // Default to 1 if not found
        currentYear = config.getInt("year", 1000);  // Default to 1000 if not found
    }

    // This method updates the time and ensures day and year rollover correctly
    public static void updateDayAndYear() {
        // Only the first loaded world drives the calendar; its time is the tick within the current
        // day.
        long worldTime = Bukkit.getWorlds().get(0).getTime();  // Get the world time (in ticks)

        // Handle negative time
        if (worldTime < 0) {
            worldTime += 24000L;  // Normalize negative values
        }

        // If time has wrapped around (i.e., it's now earlier than before), increase the day
        if (lastUpdateTime != -1 && worldTime < lastUpdateTime) {
            // Increase day, and increase year every 100 days
            currentDay++;
            // Each year has 100 days, e.g. day 100 of year 1000 is followed by day 1 of year 1001.
            if (currentDay > 100) {  // Reset to 1 every 100 days
                currentDay = 1;
                currentYear++;
            }
            // Writes the config on every day change so a crash loses at most the current day.
            saveDayAndYear();  // Save the updated values to the config
        }

        // Store the current time for the next tick
        lastUpdateTime = worldTime;
    }

    // Display the current day and year in the action bar
    public static void displayDayAndYear(Player player) {
        String message = "Day: " + currentDay + " | Year: " + currentYear;
        player.sendActionBar(message);  // Sends the message in the action bar
    }

    // Save the day and year when the plugin is disabled
    public static void saveOnDisable() {
        saveDayAndYear();
    }
}
