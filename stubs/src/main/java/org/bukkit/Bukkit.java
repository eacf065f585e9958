// Bukkit stand-in
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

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
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
                    m.invoke(listener, event);
                }
            }
        }
    }

    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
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
}
