/*
 * Converts '&'-prefixed color codes in a string into chat color formatting.
 */
package PelveTia;

import net.md_5.bungee.api.ChatColor;

public class Colors {

    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

}
