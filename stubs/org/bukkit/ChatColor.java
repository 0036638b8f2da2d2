// Stand-in for the Bukkit API: hands colours on to bungeecord-chat.
package org.bukkit;

public enum ChatColor {
    LIGHT_PURPLE, DARK_RED, YELLOW, GOLD, RED;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }
}
