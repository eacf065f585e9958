// Bukkit stand-in
package org.bukkit.event.player;

public class PlayerMoveEvent extends org.bukkit.event.Event {
    /**
     * Positions are plain ints here, unlike Bukkit's Location.
     */
    public int from, to;

    public int getFrom() {
        return from;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
