// Stand-in for the Minecraft server, not the real one: it loads the plug-in named by
// plugin.yml as a server does, then reads console lines from standard input until input
// ends and runs one tick after each line. README.md gives the console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final BanList banList = new BanList();
    private final World world = new World("world");
    private final File folder;
    private PluginManager pluginManager;
    private BukkitScheduler scheduler;
    private JavaPlugin plugin;

    /** A server whose plug-ins keep their data under folder/plugins. */
    public Server(File folder) {
        this.folder = folder;
        // Any earlier server is replaced, whereas Bukkit.setServer refuses to set a second one.
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.loadPlugin();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            try {
                server.console(line);
                server.tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** Creates the main class of plugin.yml and enables it, in place of any plug-in loaded before. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws ReflectiveOperationException {
        pluginManager = new PluginManager();
        scheduler = new BukkitScheduler();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")),
                ((Map<String, Object>) description.get("commands")).keySet());
        plugin.onEnable();
        return plugin;
    }

    /**
     * Scheduled tasks run only when this is called, not on a twenty-per-second clock as on a
     * server.
     */
    public void tick() {
        scheduler.tick();
    }

    /** Runs one console line. */
    public void console(String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "join":
                if (banList.isBanned(words[1])) {
                    System.out.println(words[1] + " can't join: banned");
                } else {
                    Player joined = new Player(words[1], new Location(world, 0, 64, 0, 0, 0));
                    players.put(words[1], joined);
                    pluginManager.callEvent(new PlayerJoinEvent(joined));
                }
                return;
            case "quit":
                players.remove(words[1]);
                return;
            case "op":
                getPlayer(words[1]).setOp(true);
                return;
            case "hold":
                getPlayer(words[1]).getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2])));
                return;
            case "wear":
                getPlayer(words[1]).getInventory().setHelmet(new ItemStack(Material.valueOf(words[2])));
                return;
            case "move":
                getPlayer(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), 0, 0));
                return;
        }
        Player player = getPlayer(words[0]);
        if (player == null || words.length < 2) {
            System.out.println("Not understood: " + line);
        } else if (words[1].startsWith("/")) {
            PluginCommand command = plugin.getCommand(words[1].substring(1));
            if (command == null) {
                System.out.println("Unknown command: " + words[1]);
            } else {
                command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            }
        } else if (words[1].equals("says")) {
            String text = line.trim().split(" +", 3)[2];
            // Fired on the calling thread, whereas a server fires this event asynchronously for
            // player chat.
            AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, text);
            pluginManager.callEvent(chat);
            if (!chat.isCancelled()) {
                System.out.println("<" + player.getName() + "> " + text);
                for (Player online : players.values()) {
                    online.getReceived().add("<" + player.getName() + "> " + text);
                }
            }
        } else if (words[1].equals("clicks")) {
            int slot = Integer.parseInt(words[2]);
            InventoryView view = player.getOpenInventory();
            ItemStack item = view.getTopInventory().getItem(slot);
            InventoryClickEvent click = new InventoryClickEvent(player, view, item);
            pluginManager.callEvent(click);
            if (!click.isCancelled() && item != null) {
                view.getTopInventory().setItem(slot, null);
                System.out.println("[" + player.getName() + "] takes " + click.getCurrentItem().getType() + " from slot " + slot);
            }
        } else if (words[1].equals("rightclicks")) {
            Entity clicked = players.containsKey(words[2]) ? players.get(words[2]) : new Entity();
            pluginManager.callEvent(new PlayerInteractEntityEvent(player, clicked));
        } else {
            System.out.println("Not understood: " + line);
        }
    }

    /**
     * Exact, case-sensitive lookup; a Bukkit server also matches case-insensitively and by name
     * prefix.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * The type is ignored; one list serves every type.
     */
    public BanList getBanList(BanList.Type type) {
        return banList;
    }
}
