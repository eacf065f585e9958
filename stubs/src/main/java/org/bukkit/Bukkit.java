// Bukkit stand-in
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    static final Bukkit server = new Bukkit();
    final List<Listener> listeners = new ArrayList<>();
    final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    long now;

    public static Bukkit getServer() {
        return server;
    }

    public Bukkit getPluginManager() {
        return this;
    }

    public Bukkit getScheduler() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Event event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method m : listener.getClass().getMethods()) {
                // Every matching handler runs regardless of priority or cancellation, unlike
                // Bukkit, which orders handlers by EventPriority and skips ignoreCancelled
                // handlers.
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
                    m.invoke(listener, event);
                }
            }
        }
    }

    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        // Returns no task id, unlike Bukkit's int, and the task only runs when tick advances the
        // clock.
        tasks.put(task, new long[] {now + delay, period});
    }

    public void tick(long ticks) {
        while (ticks-- > 0) {
            now++;
            tasks.forEach((task, due) -> {
                if (due[0] == now) {
                    due[0] += due[1];
                    task.run();
                }
            });
        }
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> plugin = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName((String) plugin.get("main")).getConstructor().newInstance()).onEnable();
        Map<String, Player> players = new HashMap<>();
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            String[] word = in.nextLine().split(" ", 3);
            if (word[0].equals("tick")) {
                server.tick(Long.parseLong(word[1]));
                continue;
            }
            Event event = (Event) Class.forName("org.bukkit.event." + word[0]).getConstructor().newInstance();
            event.message = word.length > 2 ? word[2] : null;
            Player player = event.player = players.computeIfAbsent(word[1], name -> new Player(name, "op".equals(event.message)));
            if (event instanceof PlayerMoveEvent move) {
                move.to = (move.from = player.at) + 1;
            }
            server.callEvent(event);
            System.out.println(word[0] + " " + word[1] + (event instanceof PlayerMoveEvent move ? " at " + (player.at = move.to) : event.cancelled ? " cancelled" : " done"));
        }
    }
}
