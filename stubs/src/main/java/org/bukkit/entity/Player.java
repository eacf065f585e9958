// Bukkit stand-in
package org.bukkit.entity;

public class Player {
    public String name;
    public boolean op;
    public int at, received;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public boolean isOp() {
        return op;
    }

    /**
     * Only counts and prints the message, unlike Bukkit, which sends it to the player's client.
     */
    public void sendMessage(String message) {
        received++;
        System.out.println("to " + name + ": " + message);
    }
}
