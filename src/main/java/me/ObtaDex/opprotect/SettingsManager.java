/*
 * Holds one shared plugin config and the path of config.yml in the plugin's data folder, so setup
 * must run before getConfig or saveConfig. saveConfig writes the current values back to that file
 * and prints the stack trace on an I/O error instead of throwing.
 */
package me.ObtaDex.opprotect;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

//keeps the config and its file
public class SettingsManager {

    static SettingsManager instance = new SettingsManager();

    FileConfiguration config;
    File file;

    public static SettingsManager getInstance() {
        return instance;
    }

    public void setup(JavaPlugin plugin) {
        config = plugin.getConfig();
        file = new File(plugin.getDataFolder(), "config.yml");
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
