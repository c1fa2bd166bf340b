// Stand-in for Bukkit's ConfigurationSection, over a map read by SnakeYAML.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    Map map;

    public ConfigurationSection(Map map) {
        this.map = map;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return new ConfigurationSection((Map) map.get(path));
    }

    public Set<String> getKeys(boolean deep) {
        // Deep ignored, unlike Bukkit.
        return map.keySet();
    }

    public int getInt(String path) {
        // Throws where Bukkit would return 0 or convert.
        return (int) map.get(path);
    }

    public long getLong(String path) {
        return ((Number) map.get(path)).longValue();
    }

    public String getString(String path) {
        return (String) map.get(path);
    }
}
