package me.jackson;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * The flag is one field for the whole server and is not saved, so it resets to shown on every
     * enable.
     */
    private boolean displayDayYear = true;

    @Override
    public void onEnable() {
        getLogger().info("DayYearPlugin Enabled");

        // Initialize DayTimeManager
        DayTimeManager.init(this);

        // Run every second to update and display day/year
        Bukkit.getScheduler().runTaskTimer(this, () -> {
            DayTimeManager.updateDayAndYear();  // Update day and year based on time changes
            if (displayDayYear) {
                // With the flag off, the day still advances; only the action bar is skipped.
                Bukkit.getOnlinePlayers().forEach(DayTimeManager::displayDayAndYear);  // Display to all players
            }
        }, 0L, 20L);  // Run every second (20 ticks = 1 second)
    }

    @Override
    public void onDisable() {
        getLogger().info("DayYearPlugin Disabled");
        DayTimeManager.saveOnDisable();  // Save day and year when the plugin is disabled
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("calendartoggle")) {
            // Only players may toggle, but the change applies to every online player.
            if (sender instanceof Player player) {
                displayDayYear = !displayDayYear;  // Toggle the display
                String status = displayDayYear ? "enabled" : "disabled";
                player.sendMessage("Day/Year display has been " + status + ".");
            } else {
                sender.sendMessage("This command can only be used by players.");
            }
            return true;
        }
        // Any other command is left unhandled, so the server shows its usage message.
        return false;
    }
}
