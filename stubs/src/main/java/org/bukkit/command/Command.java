// Stand-in for Bukkit's Command.
package org.bukkit.command;

public class Command {
    public Object executor, tabCompleter;

    public void setExecutor(Object executor) {
        // Null kept; Bukkit substitutes plugin.
        this.executor = executor;
    }

    public void setTabCompleter(Object tabCompleter) {
        this.tabCompleter = tabCompleter;
    }
}
