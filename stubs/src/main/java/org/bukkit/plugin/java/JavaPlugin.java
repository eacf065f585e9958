// Bukkit stand-in
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public abstract void onEnable();

    public File getDataFolder() {
        return new File("plugins", getClass().getSimpleName());
    }

    /**
     * Builds a fresh config on every call, unlike Bukkit, which caches one until reloadConfig.
     */
    public FileConfiguration getConfig() {
        FileConfiguration config = new FileConfiguration();
        config.defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        try (InputStream in = new FileInputStream(new File(getDataFolder(), "config.yml"))) {
            config.values = new Yaml().load(in);
        } catch (IOException notSavedYet) {
        }
        return config;
    }
}
