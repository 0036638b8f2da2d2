/*
 * Bukkit plugin that cancels natural phantom spawns while its in-memory flag is set. onEnable
 * registers the class as its own listener, writes default config values and sets the flag from
 * DefaultlyEnablePhantoms. The /Phantoms command shows info, lists help, toggles the flag or
 * reloads the config, each subcommand behind its own permission. The flag is never written to the
 * config, so a toggle lasts only until the next enable. Message texts are read from the config on
 * each use.
 */
package PelveTia;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Phantom;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NoPhantoms extends JavaPlugin implements Listener {

    // true while natural phantom spawns are being blocked
    public boolean phantoms = false;

    @Override
    public void onEnable() {
        PluginManager pm = getServer().getPluginManager();
        // Without this registration onSpawn never runs and the flag has no effect.
        pm.registerEvents(this, this);
        // Fills keys missing from config.yml with the bundled defaults; saveConfig then writes the
        // merged result to disk.
        getConfig().options().copyDefaults(true);
        saveConfig();


        // Blocking starts unless DefaultlyEnablePhantoms is true.
        if(!getConfig().getBoolean("DefaultlyEnablePhantoms") && phantoms == false){
            phantoms = true;
        }

    }

    @Override
    public void onDisable() {
        saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if(args.length == 0){
            PluginDescriptionFile pdfFile = this.getDescription();
            s.sendMessage(ChatColor.LIGHT_PURPLE + "Phantoms" + ChatColor.DARK_RED + " >>> " +
                    ChatColor.YELLOW+ "Version: " +ChatColor.GOLD+ pdfFile.getVersion());
            s.sendMessage(ChatColor.LIGHT_PURPLE + "Phantoms" + ChatColor.DARK_RED + " >>> " +
                    ChatColor.YELLOW +"Created By: "+ ChatColor.GOLD+ "ExampleDev");
            s.sendMessage(ChatColor.LIGHT_PURPLE + "Phantoms" + ChatColor.DARK_RED + " >>> " +
                    ChatColor.YELLOW +"Commands: "+ ChatColor.GOLD+ "/Phantoms Help");
            return true;
        }
        // Exactly one argument picks a subcommand by case-insensitive match; unknown words and two
        // or more arguments get no reply.
        if(args.length == 1){
            if(args[0].equalsIgnoreCase("Help")){
                // A sender without the permission gets only the denial text, since the following
                // check fails too.
                if(s.hasPermission("NoPhantoms.Help") == false) {
                    s.sendMessage(ChatColor.DARK_RED + (Colors.chat(getConfig().getString("Messages.NoPermissions"))));
                }


                if(s.hasPermission("NoPhantoms.Help")){
                    s.sendMessage(ChatColor.LIGHT_PURPLE + "Phantoms" + ChatColor.DARK_RED + " >>> " +
                            ChatColor.GOLD+ "/Phantoms Reload" +" - "+Colors.chat(getConfig().getString("Messages.Help.Reload")));
                    s.sendMessage(ChatColor.LIGHT_PURPLE + "Phantoms" + ChatColor.DARK_RED + " >>> " +
                            ChatColor.GOLD+ "/Phantoms Change" +" - "+Colors.chat(getConfig().getString("Messages.Help.PhantomsChange")));
                }
            }

            if(args[0].equalsIgnoreCase("Change")){
                if(s.hasPermission("NoPhantoms.Change") == false) {
                    s.sendMessage(ChatColor.DARK_RED + (Colors.chat(getConfig().getString("Messages.NoPermissions"))));
                }

                if(s.hasPermission("NoPhantoms.Change")){

                    // When not blocking, this sends the Forbidded message and starts blocking;
                    // otherwise it sends Enabled and stops. Example: with DefaultlyEnablePhantoms
                    // false the flag starts true, so the first Change lets phantoms spawn again.
                    if(phantoms == false){
                        s.sendMessage(ChatColor.LIGHT_PURPLE + "Phantoms" + ChatColor.DARK_RED + " >>> "+Colors.chat(getConfig().getString("Messages.Phantom.Forbidded")));
                        phantoms = true;
                    }
                    else if(phantoms){
                        s.sendMessage(ChatColor.LIGHT_PURPLE + "Phantoms" + ChatColor.DARK_RED + " >>> "+Colors.chat(getConfig().getString("Messages.Phantom.Enabled")));
                        phantoms = false;

                    }

                }
            }

            if(args[0].equalsIgnoreCase("Reload")){
                if(s.hasPermission("NoPhantoms.Reload") == false){
                    s.sendMessage(ChatColor.DARK_RED + (Colors.chat(getConfig().getString("Messages.NoPermissions"))));
                }
                if(s.hasPermission("NoPhantoms.Reload")){
                    // The confirmation is sent before the reload runs.
                    s.sendMessage(ChatColor.LIGHT_PURPLE + "Phantoms" + ChatColor.DARK_RED + " >>> "+Colors.chat(getConfig().getString("Messages.ConfigReloaded")));
                    // Reloads from disk through the plugin registered as NoPhantoms; the flag is
                    // not recomputed, so DefaultlyEnablePhantoms only matters at enable.
                    Bukkit.getServer().getPluginManager().getPlugin("NoPhantoms").reloadConfig();
                    saveConfig();
                }
            }


        }


        // Returning true tells Bukkit the command was handled, so the plugin.yml usage text is
        // never shown.
        return true;
    }
    /**
     * HIGHEST priority makes this cancellation decision after lower-priority listeners have run.
     */
    @EventHandler(priority  = EventPriority.HIGHEST)
    public void onSpawn(CreatureSpawnEvent e){
        if(phantoms){
        if(e.getEntity() instanceof Phantom){
            // This logs every phantom spawn attempt while blocking, including ones not cancelled
            // below; LogConsole is read per event, so a reload takes effect at once.
            if(getConfig().getBoolean("LogConsole")) Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE+"Phantoms" + ChatColor.DARK_RED+" >>> "+ChatColor.RED+"Phantom tried spawn");
            // Only NATURAL spawns are cancelled; other spawn reasons still produce phantoms.
            if(e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.NATURAL ) {
                e.setCancelled(true);
                }
            }
        }
    }

}
