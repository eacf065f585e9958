// Bukkit stand-in
package org.bukkit.event.player;

/**
 * Empty; Bukkit's extends PlayerEvent, is Cancellable.
 */
public class PlayerChatEvent extends org.bukkit.event.Event {
}
