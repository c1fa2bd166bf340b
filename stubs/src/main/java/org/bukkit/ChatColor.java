// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    BLUE, RED;

    public String toString() {
        return this == BLUE ? "\u00a79" : "\u00a7c";
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Unlike Bukkit, replaces every occurrence unchecked.
        return text.replace(altColorChar, '\u00a7');
    }
}
