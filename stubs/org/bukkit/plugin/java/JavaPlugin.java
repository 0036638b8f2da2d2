// Stand-in for the Bukkit API: config.yml is handed on to yamlconfiguration.
package org.bukkit.plugin.java;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private PluginDescriptionFile description;
    private File configFile;
    private YamlConfiguration yaml;

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public void init(PluginDescriptionFile description, File configFile) {
        this.description = description;
        this.configFile = configFile;
        reloadConfig();
    }

    public Bukkit getServer() {
        return Bukkit.getServer();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Config getConfig() {
        // Each call wraps the loaded YAML in a new view offering only getBoolean, getString and
        // copyDefaults, where Bukkit returns the FileConfiguration itself.
        return new Config();
    }

    public void reloadConfig() {
        yaml = YamlConfiguration.loadConfiguration(configFile);
        yaml.setDefaults(YamlConfiguration.loadConfiguration(
                new InputStreamReader(getClass().getResourceAsStream("/config.yml"))));
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            yaml.save(configFile);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public class Config {

        public Config options() {
            return this;
        }

        public void copyDefaults(boolean copyDefaults) {
            yaml.getOptions().setCopyDefaults(copyDefaults);
        }

        public boolean getBoolean(String path) {
            return yaml.getBoolean(path);
        }

        public String getString(String path) {
            return yaml.getString(path);
        }
    }
}
