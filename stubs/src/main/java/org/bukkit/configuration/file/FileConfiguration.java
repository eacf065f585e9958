// Bukkit stand-in
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    public Map<String, Object> values = Map.of(), defaults;
    boolean copyDefaults;

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        copyDefaults = copy;
    }

    public Object get(String path) {
        // Only top-level keys are looked up, unlike Bukkit, which walks dotted paths into
        // sections.
        return values.getOrDefault(path, defaults.get(path));
    }

    public void save(File file) throws IOException {
        Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
        saved.putAll(values);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(saved));
    }
}
