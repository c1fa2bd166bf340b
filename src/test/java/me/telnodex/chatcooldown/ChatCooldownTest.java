/*
 * Exercises the plugin against the stub Bukkit types. The instance initializer gives the plugin a
 * server whose plugin manager keeps the registered listener, then enables it. chat() hands a new
 * chat event to that listener and returns whether it ended up cancelled. TestPlayer is itself a
 * list of every message sent to it, so tests compare players with the exact expected messages.
 */
package me.telnodex.chatcooldown;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.Test;

public class ChatCooldownTest {
    ChatCooldown plugin = new ChatCooldown(), listener;

    {
        // Set before onEnable so that a listener registered during enabling lands in the listener
        // field.
        plugin.server = () -> (l, p) -> listener = (ChatCooldown) l;
        plugin.onEnable();
    }

    boolean chat(Player player) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
        listener.onMessage(event);
        return event.cancelled;
    }

    @Test
    public void chatWithinGroupCooldownIsCancelled() {
        TestPlayer player = new TestPlayer(), vip = new TestPlayer();
        vip.permission = "chatcooldown.group.vip";
        assertFalse(chat(player));
        assertTrue(chat(player));
        chat(vip);
        chat(vip);
        // List equality works because TestPlayer is an ArrayList, so each player must have
        // received exactly this one message.
        assertEquals(List.of("\u00a7cWait 3.0 s"), player);
        assertEquals(List.of("\u00a7cWait 1.0 s"), vip);
    }

    @Test
    public void reloadNeedsPermission() {
        TestPlayer player = new TestPlayer(), admin = new TestPlayer();
        admin.permission = "chatcooldown.reload";
        String[] args = {"reload"};
        assertSame(plugin, plugin.getCommand("chatcooldown").executor);
        plugin.onCommand(player, null, "", args);
        plugin.onCommand(admin, null, "", args);
        assertEquals(List.of("\u00a7cYou don't have the required permission"), player);
        assertEquals(List.of("Reloaded"), admin);
    }
}

class TestPlayer extends ArrayList<String> implements Player {
    UUID id = UUID.randomUUID();
    String permission;

    public UUID getUniqueId() {
        return id;
    }

    public void sendMessage(String message) {
        add(message);
    }

    public boolean hasPermission(String permission) {
        return permission.equals(this.permission);
    }
}
