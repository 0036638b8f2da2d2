// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.Set;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class PluginDescriptionFile {

    private final YamlConfiguration yaml;

    public PluginDescriptionFile(YamlConfiguration yaml) {
        this.yaml = yaml;
    }

    public String getVersion() {
        return yaml.getString("version");
    }

    public Set<String> getCommands() {
        // Only names here; Bukkit returns a map of each command's settings.
        return yaml.getConfigurationSection("commands").getKeys(false);
    }
}
