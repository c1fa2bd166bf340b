/*
 * Enforces a per-player chat cooldown whose length and denial message come from the config section
 * of the player's permission group. Each chat event compares the current time with the player's
 * last accepted message. Too-early messages are cancelled and answered with the group's message;
 * otherwise the time is recorded. The chatcooldown command reloads the config, and lookups read it
 * on every message.
 */
package me.telnodex.chatcooldown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class ChatCooldown extends JavaPlugin implements Listener{

    /**
     * Epoch milliseconds of each player's last accepted chat message, keyed by UUID; only
     * onMessage reads or writes it.
     */
    HashMap<UUID, Long> lastMessage = new HashMap<>();
    @Override
    public void onEnable() {
        // Plugin startup logic
        System.out.println("Chat cooldown enabled");
        // Writes the bundled config.yml to the data folder only when none exists yet.
        saveDefaultConfig();
        getCommand("chatcooldown").setExecutor(this);
        getCommand("chatcooldown").setTabCompleter(this);
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
    }

    @EventHandler
    public synchronized void onMessage(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        if (lastMessage.containsKey(player.getUniqueId())) {
            long lastMessageTime = lastMessage.get(player.getUniqueId());
            long difference = System.currentTimeMillis()-lastMessageTime;
            if (difference < getPlayerCooldown(player)) {
                // Configured cooldown in milliseconds, shown as seconds with one decimal
                double seconds = Math.round(getConfig().getConfigurationSection("Groups").getConfigurationSection(getPlayerGroup(player)).getInt("cooldown")/100.0)/10.0;
                // The group's message is a format string that receives the seconds value as its
                // only argument.
                String message = String.format(getConfig().getConfigurationSection("Groups").getConfigurationSection(getPlayerGroup(player)).getString("message"),seconds);
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                event.setCancelled(true);
                return;
            }
        }
        // A cancelled message returns before this line, so the cooldown keeps counting from the
        // last message that got through.
        lastMessage.put(player.getUniqueId(),System.currentTimeMillis());
    }

    long getPlayerCooldown(Player player) {
        String group = getPlayerGroup(player);
        return getConfig().getConfigurationSection("Groups").getConfigurationSection(group).getLong("cooldown");
    }

    String getPlayerGroup(Player player) {
        String[] groups = getConfig().getConfigurationSection("Groups").getKeys(false).toArray(new String[0]);
        String playerGroup = "default";
        // A later match overwrites an earlier one, so a player holding several group permissions
        // gets the last matching key.
        for (String group : groups) {
            if (player.hasPermission("chatcooldown.group." + group))
                playerGroup = group;
        }
        return playerGroup;
    }

    public boolean onCommand(CommandSender sender,Command command,String label,String [] args) {
        if (args.length == 0) {
            sender.sendMessage(ChatColor.BLUE + "For now the only function is /chatcooldown reload");
            return false;
        }
        // The subcommand match is case-sensitive, and any other word just prints the hint.
        if (args[0].equals("reload")) {
            if (sender.hasPermission("chatcooldown.reload")) {
                reloadConfig();
                sender.sendMessage("Reloaded");
            } else {
                sender.sendMessage(ChatColor.RED + "You don't have the required permission");
            }
        } else {
            sender.sendMessage(ChatColor.BLUE + "For now the only function is /chatcooldown reload");
        }
        return false;
    }

    /**
     * Offers "reload" for the first argument whatever has been typed so far, and an empty list for
     * later arguments.
     */
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> tabComplete = new ArrayList<String>();
        if (args.length == 1)
            tabComplete.add("reload");
        return tabComplete;
    }

}
