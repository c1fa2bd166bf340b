// Stand-in for Bukkit's JavaPlugin: with no data folder, its config is the shipped config.yml.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public Server server;
    Command command = new Command();
    ConfigurationSection config;

    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        // Name ignored; Bukkit gives null for undeclared commands.
        return command;
    }

    public void saveDefaultConfig() {
        reloadConfig();
    }

    public ConfigurationSection getConfig() {
        // Null before loading, unlike Bukkit.
        return config;
    }

    public void reloadConfig() {
        config = new ConfigurationSection(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
    }
}
