// Stand-in for the Bukkit API; the stand-in server, org.bukkit.Bukkit, is the plug-in manager.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {

    void registerEvents(Listener listener, JavaPlugin plugin);

    JavaPlugin getPlugin(String name);
}
