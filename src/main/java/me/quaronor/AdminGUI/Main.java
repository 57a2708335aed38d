/*
 * Enables the plug-in: it publishes the instance Conn needs, registers the click listener and one
 * executor for all three commands, creates the SQLite tables, and starts a task that drains the
 * kick and ban queues kept in ClickEvent.
 */
package me.quaronor.AdminGUI;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.BanList;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static Main instance;

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set before anything else, since Conn.getConnection reads it.
        instance = this;
        getServer().getPluginManager().registerEvents(new ClickEvent(), this);
        GUICommands commands = new GUICommands();
        // getCommand gives null for a command missing from plugin.yml, which would throw here.
        getCommand("social").setExecutor(commands);
        getCommand("accept").setExecutor(commands);
        getCommand("decline").setExecutor(commands);

        //Creates the tables of friend requests, friends and blocks
        getDataFolder().mkdirs();
        // IF NOT EXISTS keeps rows across restarts; a failure is only printed, and later Conn
        // calls then fail.
        try (Connection conn = Conn.getConnection(); Statement st = conn.createStatement()) {
            st.executeUpdate("CREATE TABLE IF NOT EXISTS FriendRequests (sender TEXT, receiver TEXT)");
            st.executeUpdate("CREATE TABLE IF NOT EXISTS Friends (player TEXT, friend TEXT)");
            st.executeUpdate("CREATE TABLE IF NOT EXISTS Blocks (player TEXT, blocked TEXT)");
        } catch (SQLException e) {
            e.printStackTrace();
        }

        //Kicks and bans every player whose reason was typed, on the server thread
        getServer().getScheduler().scheduleSyncRepeatingTask(this, () -> {
            // Removing through the iterator avoids a ConcurrentModificationException; each queued
            // player is kicked once, with the reason as message.
            for (Iterator<Map.Entry<Player, String>> it = ClickEvent.kickReas.entrySet().iterator(); it.hasNext();) {
                Map.Entry<Player, String> kick = it.next();
                kick.getKey().kickPlayer(kick.getValue());
                it.remove();
            }
            for (Iterator<Map.Entry<Player, String>> it = ClickEvent.BanReas.entrySet().iterator(); it.hasNext();) {
                Map.Entry<Player, String> ban = it.next();
                // No expiry and no source; adding a ban doesn't disconnect, hence the kick that
                // follows.
                getServer().getBanList(BanList.Type.NAME).addBan(ban.getKey().getName(), ban.getValue(), null, null);
                ban.getKey().kickPlayer(ban.getValue());
                it.remove();
            }
        }, 0L, 1L);
    }
}
