// Stand-in for the Minecraft server: loads the plug-in and takes console lines (see README.md).
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Phantom;
import org.bukkit.event.*;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit implements PluginManager {

    private static Bukkit server;
    private final List<Listener> listeners = new ArrayList<>();
    private String name;
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        new Bukkit(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; server.command(line); line = in.readLine()) {
        }
    }

    public Bukkit(File folder) throws Exception {
        server = this;
        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(
                new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
        name = yaml.getString("name");
        plugin = (JavaPlugin) Class.forName(yaml.getString("main")).newInstance();
        plugin.init(new PluginDescriptionFile(yaml), new File(folder, "plugins/" + name + "/config.yml"));
        plugin.onEnable();
    }

    public boolean command(String line) throws Exception {
        String[] words = String.valueOf(line).split(" +");
        String label = words[0].replaceFirst("^/", "");
        if (line == null || label.equals("stop")) {
            plugin.onDisable();
            return false;
        } else if (label.equals("spawn")) {
            CreatureSpawnEvent event = new CreatureSpawnEvent(words[1].equals("phantom") ? new Phantom() : words[1],
                    CreatureSpawnEvent.SpawnReason.valueOf(words[2].toUpperCase()));
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // Handlers are called in reflection order, and their priority is never read;
                    // Bukkit calls listeners in order of priority.
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
            System.out.println(event.isCancelled() ? "cancelled" : "spawned");
        } else if (plugin.getDescription().getCommands().stream().anyMatch(label::equalsIgnoreCase)
                && !plugin.onCommand(new CommandSender(!label.equals(words[0])), () -> label, label,
                        Arrays.copyOfRange(words, 1, words.length))) {
            System.out.println("/" + label);
        }
        return true;
    }

    public static Bukkit getServer() {
        return server;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public CommandSender getConsoleSender() {
        return new CommandSender(false);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is ignored here; Bukkit ties each listener to its plugin.
        listeners.add(listener);
    }

    public JavaPlugin getPlugin(String name) {
        return name.equals(this.name) ? plugin : null;
    }
}
