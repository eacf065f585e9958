package me.ObtaDex.opprotect;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.java.JavaPlugin;

//this is the main class
public class OpProtect extends JavaPlugin implements Listener {

    ArrayList<Player> warnedPlayers = new ArrayList<>();//list to keep track of players that have been warned
    ArrayList<Player> lockedOps = new ArrayList<>();// include the op's that are needed to confirm password to do stuff

    SettingsManager settings = SettingsManager.getInstance();//this is to get the settings

    @Override
    public void onEnable() {//method to enable the plugin
        Bukkit.getServer().getPluginManager().registerEvents(this, this);//registers the event handlers in this class
        settings.setup(this);//setup the file manager(confi file)
        // copyDefaults writes any missing default keys, like Password, into the saved config
        settings.getConfig().options().copyDefaults(true);//copys the defaults
        settings.saveConfig();//saves the config
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {//sets us with a timer
            @Override
            public void run() {
                // clearing every 100 ticks (5 seconds at 20 ticks per second) lets a locked op who
                // keeps moving see the warning again once per period
                warnedPlayers.clear();
            }
        }, 100L, 100L);//first run after 100 ticks, then every 100 ticks
    }

    @EventHandler//the on player join event which can be used from the player join event
    public void onPlayerJoin(PlayerJoinEvent e) {
        if (e.getPlayer().isOp()) {
            // only players who are op at the moment they join get locked; someone made op later is
            // not
            lockedOps.add(e.getPlayer());
        }
    }

    @EventHandler//the on move event which can be used from the player move event class
    public void onMove(PlayerMoveEvent e) {
        if (lockedOps.contains(e.getPlayer())) {//that part check if the list of the ops locked contain the player who has done the action
            e.setTo(e.getFrom());//sets the destination back to the origin so the player can't move
            // move events fire many times a second, so warnedPlayers keeps the message to one per
            // clear period instead of one per step
            if(!warnedPlayers.contains(e.getPlayer())) {
                e.getPlayer().sendMessage(ChatColor.RED + "First confirm Op Protection password!");
                warnedPlayers.add(e.getPlayer());
            }
        }
    }

    @EventHandler
    public void oncommand(PlayerCommandPreprocessEvent e) {
        if (lockedOps.contains(e.getPlayer())) {//chekc if he player is in the locked op list
            if(!e.getMessage().toLowerCase().startsWith("login")){
                e.setCancelled(true);//it cancels the event
                e.getPlayer().sendMessage(ChatColor.RED + "First confirm Op Protection password!");
            } else {
                if(!e.getMessage().toLowerCase().startsWith("l")){
                    e.setCancelled(true);
                    e.getPlayer().sendMessage(ChatColor.RED + "First confirm Op Protection password!");
                }
            }

        }
    }

    @EventHandler
    public void onchat(PlayerChatEvent e) {
        if (lockedOps.contains(e.getPlayer())) {//this part asks if we contain it
            // the match is exact, so case, spaces and the whole chat line must equal the
            // configured value
            if (e.getMessage().equals(String.valueOf(settings.getConfig().get("Password")))) {//if it matches the password from the config
                // once removed, every handler here lets the player act normally again
                lockedOps.remove(e.getPlayer());
                warnedPlayers.remove(e.getPlayer());
                e.getPlayer().sendMessage(ChatColor.GREEN + "Sorry for all that spam :)");
                // cancelled on both branches, so neither the password nor a wrong guess is shown
                // to other players
                e.setCancelled(true);
            } else {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onPlayerDropEvent(PlayerDropItemEvent e) {
        // each handler below checks lockedOps the same way, so every listed action stays blocked
        // until the password is typed in chat
        if (lockedOps.contains(e.getPlayer())) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(ChatColor.RED + "You can't drop item before you type password!!");
        }
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {
        if (lockedOps.contains(e.getPlayer())) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(ChatColor.RED + "You can't break item before you type password!!");
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        if (lockedOps.contains(e.getPlayer())) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(ChatColor.RED + "You can't place item before you type password!!");
        }
    }

    @EventHandler
    public void onPlayerPickEvent(PlayerPickupItemEvent e) {
        if (lockedOps.contains(e.getPlayer())) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(ChatColor.RED + "You can't pick up item before you type password!!");
        }
    }
}
