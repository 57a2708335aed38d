package me.quaronor.AdminGUI;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in into the stand-in server, as the README runs it. */
abstract class ServerTest {
    @TempDir
    File folder;
    Server server;

    @BeforeEach
    void startServer() throws ReflectiveOperationException {
        server = new Server(folder);
        server.loadPlugin();
    }

    Player join(String name) {
        server.console("join " + name);
        return server.getPlayer(name);
    }

    void run(String... lines) {
        for (String line : lines) {
            server.console(line);
        }
    }

    /** The player opens the players list and clicks the head in that slot: heads stand in join order. */
    void interact(Player player, int head) {
        run(player.getName() + " /social", player.getName() + " clicks 0", player.getName() + " clicks " + head);
    }

    /** Friends through the buttons: a sends b a request and b accepts it. */
    void befriend(Player a, int aHead, Player b, int bHead) {
        interact(a, bHead);
        run(a.getName() + " clicks 7");
        interact(b, aHead);
        run(b.getName() + " clicks 4");
    }

    static String last(Player player) {
        List<String> received = player.getReceived();
        return received.get(received.size() - 1);
    }

    static String title(Player player) {
        return player.getOpenInventory().getTitle().substring(2);
    }

    static Material at(Player player, int slot) {
        ItemStack item = player.getOpenInventory().getTopInventory().getItem(slot);
        return item == null ? null : item.getType();
    }

    static String lore(Player player, int slot) {
        return ChatColor.stripColor(String.join(", ", player.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getLore()));
    }
}
