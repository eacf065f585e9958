/*
 * Drives OpProtect through the stub Bukkit server, with one plugin enabled once for all tests and
 * a fresh op and non-op player joining before each test. The tests expect ops to stay locked, with
 * moves undone and actions cancelled, until they chat the configured password exactly, and they
 * expect ordinary players to be left alone.
 */
package me.ObtaDex.opprotect;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.junit.Test;

public class OpProtectTest {
    /**
     * Because the plugin is static, its locked set and config carry over between tests; only the
     * Player objects are new for each test.
     */
    static OpProtect plugin = new OpProtect();
    static {
        plugin.onEnable();
    }
    Player op = new Player("op", true), player = new Player("player", false);

    public OpProtectTest() throws Exception {
        fire(new PlayerJoinEvent(), op, null);
        fire(new PlayerJoinEvent(), player, null);
    }

    <E extends Event> E fire(E event, Player who, String message) throws Exception {
        // Handlers run synchronously inside callEvent, so the returned event already holds any
        // cancel flag or position change they made.
        event.player = who;
        event.message = message;
        Bukkit.getServer().callEvent(event);
        return event;
    }

    @Test
    public void startAndJoin() throws Exception {
        // The stub data folder takes the plugin class name, which gives this path.
        assertTrue(Files.readString(Path.of("plugins/OpProtect/config.yml")).startsWith("Password: "));
        assertTrue(plugin.lockedOps.contains(op));
        assertFalse(plugin.lockedOps.contains(player));
    }

    @Test
    public void move() throws Exception {
        PlayerMoveEvent move = new PlayerMoveEvent();
        move.to = 1;
        assertEquals(0, fire(move, op, null).to);
        Bukkit.getServer().tick(99);
        fire(move, op, null);
        assertEquals(1, op.received);
        Bukkit.getServer().tick(1);
        fire(move, op, null);
        assertEquals(2, op.received);
    }

    @Test
    public void actions() throws Exception {
        for (Event event : List.of(new PlayerCommandPreprocessEvent(), new PlayerChatEvent(), new PlayerDropItemEvent(),
                new PlayerPickupItemEvent(), new BlockBreakEvent(), new BlockPlaceEvent())) {
            assertFalse(fire(event, player, "/me").cancelled);
            assertTrue(fire(event, op, "/me").cancelled);
        }
        // Six op events are cancelled but only five messages are expected, so one event type must
        // cancel without sending a message.
        assertEquals(5, op.received);
    }

    @Test
    public void chat() throws Exception {
        // Replacing the stored values makes Password read as the integer 1234. The attempt with a
        // leading space must fail before the exact text unlocks the op.
        plugin.settings.getConfig().values = Map.of("Password", 1234);
        String password = "1234";
        assertTrue(fire(new PlayerChatEvent(), op, " " + password).cancelled);
        assertTrue(plugin.lockedOps.contains(op));
        assertTrue(fire(new PlayerChatEvent(), op, password).cancelled);
        assertEquals(1, op.received);
        assertFalse(fire(new BlockBreakEvent(), op, null).cancelled);
    }
}
