// Stand-in for the Bukkit API: the console, or a player with no permissions.
package org.bukkit.command;

public class CommandSender {

    private final boolean player;

    public CommandSender(boolean player) {
        this.player = player;
    }

    public void sendMessage(String message) {
        System.out.println(player ? "[Player] " + message : message);
    }

    public boolean hasPermission(String permission) {
        return !player;
    }
}
