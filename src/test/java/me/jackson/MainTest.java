/*
 * Runs the plug-in named in plugin.yml on the stub server and checks what it prints and what it
 * saves to config.yml. Each test may write a config first. It then calls start, which enables the
 * plug-in with player P online at time 23998, and uses server to type lines and advance ticks.
 * Because server returns everything printed since start, each assertion compares a whole
 * transcript or its ending.
 */
package me.jackson;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    /**
     * JUnit supplies a new empty folder for each test, so config.yml exists only when a test
     * writes it before start.
     */
    @TempDir
    File plugins;
    /**
     * Captures standard output once start redirects System.out to it; it is never cleared, so the
     * output keeps growing through a test.
     */
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    Path config() throws Exception {
        return Files.createDirectories(plugins.toPath().resolve("DayYearPlugin")).resolve("config.yml");
    }

    // Starts a server with player P online; its first read, 23999, is past all earlier tests' times.
    void start() throws Exception {
        System.setOut(new PrintStream(out));
        Bukkit.start(plugins);
        server(0, "join P", "time set 23998");
    }

    /**
     * Every line runs before the first tick, so a typed command takes effect from the first tick
     * on.
     */
    String server(int ticks, String... lines) {
        for (String line : lines) {
            Bukkit.run(line);
        }
        for (int i = 0; i < ticks; i++) {
            Bukkit.tick();
        }
        return out.toString();
    }

    @Test
    void enable() throws Exception {
        Files.writeString(config(), "day: 42\nyear: 1005\n");
        start();
        assertEquals("DayYearPlugin Enabled\n[P action bar] Day: 42 | Year: 1005\n", server(1));
    }

    @Test
    void calendar() throws Exception {
        Files.writeString(config(), "day: 99\nyear: 1000\n");
        start();
        // From 23998, 21 ticks move the clock to 23999, wrap it to 0 on the second tick, and leave
        // it at 19.
        assertTrue(server(21).endsWith("Day: 100 | Year: 1000\n"));
        assertEquals("day: 100\nyear: 1000\n", Files.readString(config()));
        assertTrue(server(20, "time set -100").endsWith("Day: 100 | Year: 1000\n"));  // reads 23920
        assertTrue(server(20, "time set 100").endsWith("Day: 1 | Year: 1001\n"));
    }

    @Test
    void actionBar() throws Exception {
        start();
        String bars = "[P action bar] Day: %d | Year: 1000\n[Q action bar] Day: %<d | Year: 1000\n";
        // Over 40 ticks the bars appear twice, first at Day 1 and then at Day 2, and within each
        // round P's bar comes before Q's because players keep their join order.
        assertEquals("DayYearPlugin Enabled\n" + bars.formatted(1) + bars.formatted(2), server(40, "join Q"));
    }

    @Test
    void calendarToggle() throws Exception {
        start();
        server(21, "P calendartoggle");
        assertEquals("DayYearPlugin Enabled\n[P] Day/Year display has been disabled.\n[P] Day/Year display has been "
                + "enabled.\n[Console] This command can only be used by players.\n[P action bar] Day: 2 | Year: 1000\n",
                server(20, "P calendartoggle", "calendartoggle"));
    }

    @Test
    void disable() throws Exception {
        start();
        assertTrue(server(0, "stop").endsWith("DayYearPlugin Disabled\n"));
        assertEquals("day: 1\nyear: 1000\n", Files.readString(config()));
    }
}
