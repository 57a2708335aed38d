/*
 * Runs a Bukkit listener for a social menu. It greets players on join and reads chat to finish
 * kicks, bans and private messages that a menu button has queued. Clicks in five menu views are
 * dispatched by the material of the clicked item, and right-clicking a friend opens a view of
 * their equipment. State is kept in per-player maps. A head click in a player or friend list
 * stores the chosen target in interact, and every later interaction button reads it, so that click
 * must come first. Friendship, request and block data go through Conn's static methods, and homes
 * are saved in Main's config.
 */
package me.quaronor.AdminGUI;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ClickEvent implements Listener {
	/**
	 * Barrier stack placed in slot 8 or 44 of the menus this class builds. The BARRIER material is
	 * what the switch treats as Go Back, and its display name is set again on each handled click
	 * before it is placed.
	 */
	private ItemStack goBack = new ItemStack(Material.BARRIER);
	/**
	 * helmet, chestplate, pants and shoes are shared by every CheckEquipment call. Each starts as
	 * AIR, is replaced only when the viewed player wears that piece, and is reset to AIR after the
	 * view opens.
	 */
	private ItemStack helmet = new ItemStack(Material.AIR);
	private ItemStack chestplate = new ItemStack(Material.AIR);
	private ItemStack pants = new ItemStack(Material.AIR);
	private ItemStack shoes = new ItemStack(Material.AIR);
	/**
	 * AIR stack used as a gap in the button arrays, for example slot 3 in the friend request
	 * layout. It is also substituted for a null clicked item so the switch always gets a material.
	 */
	public static ItemStack empty = new ItemStack(Material.AIR);
    /**
     * Holds whichever list was built most recently, by any player. Go back from Player
     * Interactions reopens the list of the player who clicked, kept in playerLists.
     */
	private Inventory listGui;
	/**
	 * Maps each clicker to the last list inventory built for them, either players or friends. Go
	 * Back from Player Interactions reopens this entry.
	 */
	private HashMap<Player, Inventory> playerLists = new HashMap<Player, Inventory>();
	/**
	 * Maps each clicker to the player whose head they last clicked, and every interaction button
	 * resolves its target here. The entry is written before the online check, so clicking an
	 * offline player's head leaves a null value.
	 */
	private HashMap<Player, Player> interact = new HashMap<Player, Player>();
	/**
	 * Keyed by the target's display name, with the requester's display name as the value. A later
	 * request to the same target replaces the earlier one, so each target holds at most one
	 * pending request here.
	 */
	public static HashMap<String, String> tpReq = new HashMap<String, String>();
	/**
	 * Maps a viewer to the player they last right-clicked. It is overwritten on every right-click
	 * on a player, whether or not the two are friends.
	 */
	public static HashMap<Player, Player> checkInv = new HashMap<Player, Player>();
	/**
	 * Maps an op who pressed Kick to the target, until onChat receives a message containing
	 * "reason:".
	 */
	private HashMap<Player, Player> kickQue = new HashMap<Player, Player>();
	/**
	 * Maps the kicked player to the reason text that onChat extracted from the op's chat message.
	 */
	public static HashMap<Player, String> kickReas = new HashMap<Player, String>();
	/**
	 * Same role as kickQue, for the Ban button. onChat checks it only when the sender has no
	 * pending kick.
	 */
	private HashMap<Player, Player> BanQue = new HashMap<Player, Player>();
	/**
	 * Maps the banned player to the reason text taken from the op's chat message.
	 */
	public static HashMap<Player, String> BanReas = new HashMap<Player, String>();
	/**
	 * Maps a sender who pressed Send message to the recipient. onChat removes the entry once the
	 * message is delivered.
	 */
	public static HashMap<Player, Player> mesQue = new HashMap<Player, Player>();
	
	/**
	 * Called by the teleport request button with the target first and the requester second.
	 */
	public void tpRequest(String target, String requester) {
		tpReq.put(target, requester);
	}
	/**
	 * Sends every joining player two chat lines that name the plugin and the /social command.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		p.sendMessage(ChatColor.WHITE + "[MineSocial] " + ChatColor.GREEN + "This server running 'Mine socials'");
		p.sendMessage(ChatColor.WHITE + "[MineSocial] " + ChatColor.GREEN + "Type /social to open the menu");
	}
	/**
	 * Finishes actions that a menu button queued. A message containing "reason:" is matched to the
	 * sender's kick queue first, then to the ban queue, so an op with both pending uses the first
	 * reason for the kick and the ban waits for another message. Because contains is used, the
	 * marker may appear anywhere in the text. A "reason:" message from a sender with nothing
	 * queued passes into chat unchanged and is not checked for "mes:".
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if (e.getMessage().contains("reason:")) {
			if (kickQue.containsKey(e.getPlayer())) {
				// Every "reason: " with its trailing space is removed, so "reason: griefing"
				// yields "griefing". "reason:griefing" has no space and is stored unchanged.
				String message = e.getMessage().replace("reason: ", "");
				Player player = e.getPlayer();
				// The reason is stored under the target, not the op, and kickQue still holds the
				// target at this point because the removal comes after.
				kickReas.put(kickQue.get(player), message);
				e.getPlayer().sendMessage("[MineSocial] You succesfully kicked: " + kickQue.get(player).getDisplayName());
				// Removes only this sender's entry.
				kickQue.remove(player);
				// Cancelling keeps the reason text out of public chat.
				e.setCancelled(true);
			}
			else if (BanQue.containsKey(e.getPlayer())) {
				String message = e.getMessage().replace("reason: ", "");
				Player player = e.getPlayer();
				BanReas.put(BanQue.get(player), message);
				e.getPlayer().sendMessage("[MineSocial] You succesfully banned: " + BanQue.get(player).getDisplayName());
				BanQue.remove(player);
				e.setCancelled(true);
									
			}
		}
		else if (e.getMessage().contains("mes:") && mesQue.containsKey(e.getPlayer())) {
			// "mes: hello" becomes "hello" and is sent only to the queued recipient.
			String message = e.getMessage().replace("mes: ", "");
			e.getPlayer().sendMessage("[MineSocial] You sent message to" + mesQue.get(e.getPlayer()).getDisplayName());
			mesQue.get(e.getPlayer()).sendMessage("[MineSocial] " + ChatColor.LIGHT_PURPLE + "(Private) " +
			ChatColor.WHITE + e.getPlayer().getDisplayName() + ChatColor.WHITE + ": " + message);
			// Removing the entry makes each button press deliver exactly one private message.
			mesQue.remove(e.getPlayer());
			e.setCancelled(true);

		}
	}

    /**
     * Acts only on views whose full title, colour code included, equals one of the five menu
     * titles, ignoring case. Clicks anywhere else are left alone. The action is chosen by material
     * alone, so an item of a listed material shown in any of the five views, such as a head in the
     * equipment view, triggers that material's action.
     */
    @EventHandler
    public void clickEvent(InventoryClickEvent e){
        // Cast to Player, since the handler uses Player-only calls such as sendMessage and
        // openInventory.
        Player player = (Player) e.getWhoClicked();
        //Prevents inventory modifying
        if (e.getView().getTitle().equalsIgnoreCase(ChatColor.BLUE + "MineSocials") || e.getView().getTitle().equalsIgnoreCase(ChatColor.BLUE + "List of Players") || e.getView().getTitle().equalsIgnoreCase(ChatColor.GOLD+"Player Interactions") || e.getView().getTitle().equalsIgnoreCase(ChatColor.BLUE + "List of Friends") || e.getView().getTitle().equalsIgnoreCase(ChatColor.BLUE + "Player equipment")){
            // The name is set before any branch runs, so every menu built below shows a named Go
            // Back button.
            ItemMeta goBack_meta = goBack.getItemMeta();
            goBack_meta.setDisplayName(ChatColor.DARK_RED+"Go Back");
            goBack.setItemMeta(goBack_meta);

            //Checks which button has been clicked, by the material of the clicked item
            switch ((e.getCurrentItem() == null ? empty : e.getCurrentItem()).getType()){
                case BARRIER: //Go back button
                    //If clicked to go back from player interactions, opens list of players
                    if (e.getView().getTitle().equalsIgnoreCase(ChatColor.GOLD+"Player Interactions")) {
                        player.closeInventory();
                        // Reopens the list stored for this clicker, so another player building a
                        // newer list does not change where this player returns.
                        player.openInventory(playerLists.get(player));
                    //If clicked to go back from list of players, opens main gui
                    }else if(e.getView().getTitle().equalsIgnoreCase(ChatColor.BLUE+"List of Players")){
                        player.closeInventory();
                        // Both list views return to the shared main menu inventory held in
                        // GUICommands.
                        player.openInventory(GUICommands.gui);

                    }else if (e.getView().getTitle().equalsIgnoreCase(ChatColor.BLUE + "List of Friends")) {
                        player.closeInventory();
                        player.openInventory(GUICommands.gui);
                    }
                break;

                // Unblock button. The block check and unBlock both take the clicker first and the
                // target second, matching the order Block uses. Like the other interaction buttons
                // it reads interact, so it relies on an earlier head click.
                case NETHER_STAR: //Unblock button
                try {
                    if(Conn.CheckBlock(player.getDisplayName(), interact.get(player).getDisplayName())){
                        Conn.unBlock(player.getDisplayName(), interact.get(player).getDisplayName());
                        player.sendMessage("[MineSocial] " + ChatColor.AQUA + "You unblocked: "+interact.get(player).getDisplayName());
                        interact.get(player).sendMessage("[MineSocial] " + player.getDisplayName() + " unblocked you!");
                    }else player.sendMessage("[MineSocial] " + ChatColor.AQUA +"You already unblocked: "+interact.get(player).getDisplayName());
                }catch (SQLException exp){exp.printStackTrace();}
                    break;

                // The menu closes for everyone, but only ops switch mode. Only survival and
                // creative swap with each other; adventure or spectator is left as it is, with no
                // message.
                case ELYTRA: //Gamemode button
                    player.closeInventory();
                    if(player.isOp()) {
                        //Switches player from survival to creative and vice versa
                        if (player.getGameMode() == GameMode.SURVIVAL) {
                            player.setGameMode(GameMode.CREATIVE);
                            player.sendMessage("[MineSocial] " + ChatColor.AQUA + "Your gamemode has been changed to CREATIVE");
                        } else if (player.getGameMode() == GameMode.CREATIVE) {
                            player.setGameMode(GameMode.SURVIVAL);
                            player.sendMessage("[MineSocial] " + ChatColor.AQUA + "Your gamemode has been changed to SURVIVAL");
                        }
                    }else {
                        player.sendMessage("[MineSocial] "+ChatColor.RED+"You dont have permission to do that");
                    }
                    break;

                // Queues the recipient in mesQue. The next chat message from the clicker that
                // contains "mes:" is then delivered privately by onChat.
                case FEATHER: //Send message button
                    player.closeInventory();
                    player.sendMessage("[MineSocial] Send message to: "+interact.get(player).getDisplayName());
                    player.sendMessage("Type in chat like that");
                    player.sendMessage("mes: <Your message>");
                    mesQue.put(player,interact.get(player));
                    break;

                // A clicked head opens a 9-slot interaction menu for the head's owner, with Go
                // Back always in slot 8. The layout depends on Conn checks, run in order. If the
                // clicker blocked the target, it shows kick, ban and teleport in slots 0 to 2 and
                // unblock in slot 7. If the target blocked the clicker, it shows only slots 0 to
                // 2. A request from the target adds accept and decline in slots 4 and 5. With no
                // relation at all, block and add friend go in slots 6 and 7. Friends get message,
                // teleport request, admin tools and block.
                case PLAYER_HEAD: //Player head
                    //If head was clicked from list of players, opens new inventory with player interactions
                    player.closeInventory();
                    // The clicker is the holder of this 9-slot inventory, and the title is one of
                    // the five that clickEvent handles.
                    Inventory playerFunc = Bukkit.createInventory(player, 9, ChatColor.GOLD+"Player Interactions");
                    //Saves which player stats you are looking at and with who you are interacting
                    interact.put(player, ((SkullMeta) e.getCurrentItem().getItemMeta()).getOwningPlayer().getPlayer());
                    //Leaves the menu closed when the clicked player is offline
                    if (interact.get(player) == null) break;
                    //New items to use in interact menu
                    ItemStack kick = new ItemStack(Material.ACACIA_DOOR);
                    ItemStack ban = new ItemStack(Material.IRON_DOOR);
                    ItemStack teleport = new ItemStack(Material.ENDER_EYE);
                    ItemStack requestTp = new ItemStack(Material.ENDER_PEARL);
                    ItemStack unblock = new ItemStack(Material.NETHER_STAR);
                    ItemStack message = new ItemStack(Material.FEATHER);
                    ItemStack addFriend = new ItemStack(Material.CAKE);
                    ItemStack acceptFriend = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
                    ItemStack declineFriend = new ItemStack(Material.RED_STAINED_GLASS_PANE);
                    ItemStack block = new ItemStack(Material.COAL);

                    //Sets names for items
                    ItemMeta kick_meta = kick.getItemMeta();
                    kick_meta.setDisplayName("[Admin]"+ChatColor.RED+"Kick: "+interact.get(player).getName());
                    kick.setItemMeta(kick_meta);
                    ItemMeta ban_meta = ban.getItemMeta();
                    ban_meta.setDisplayName("[Admin]"+ChatColor.DARK_RED+"Ban: "+interact.get(player).getName());
                    ban.setItemMeta(ban_meta);
                    ItemMeta teleport_meta = teleport.getItemMeta();
                    teleport_meta.setDisplayName("[Admin]"+ChatColor.DARK_PURPLE+"Teleport to: "+interact.get(player).getName());
                    teleport.setItemMeta(teleport_meta);
                    ItemMeta requestTp_meta = requestTp.getItemMeta();
                    requestTp_meta.setDisplayName(ChatColor.LIGHT_PURPLE+"Send teleport request: "+interact.get(player).getName());
                    requestTp.setItemMeta(requestTp_meta);
                    ItemMeta unblock_meta = unblock.getItemMeta();
                    unblock_meta.setDisplayName(ChatColor.AQUA+"Unblock: "+interact.get(player).getName());
                    unblock.setItemMeta(unblock_meta);
                    ItemMeta block_meta = block.getItemMeta();
                    block_meta.setDisplayName(ChatColor.STRIKETHROUGH+"Block: "+interact.get(player).getName());
                    block.setItemMeta(block_meta);
                    ItemMeta message_meta = message.getItemMeta();
                    message_meta.setDisplayName(ChatColor.YELLOW+"Send message to: "+interact.get(player).getName());
                    message.setItemMeta(message_meta);
                    ItemMeta addFriend_meta = addFriend.getItemMeta();
                    addFriend_meta.setDisplayName(ChatColor.GOLD+"Send friend request to: "+interact.get(player).getName());
                    addFriend.setItemMeta(addFriend_meta);
                    ItemMeta acceptFriend_meta = acceptFriend.getItemMeta();
                    acceptFriend_meta.setDisplayName(ChatColor.GREEN+"Accept friend request of: "+interact.get(player).getName());
                    acceptFriend.setItemMeta(acceptFriend_meta);
                    ItemMeta declineFriend_meta = declineFriend.getItemMeta();
                    declineFriend_meta.setDisplayName(ChatColor.RED+"Decline friend request of: "+interact.get(player).getName());
                    declineFriend.setItemMeta(declineFriend_meta);
                    // Conn's lookups take display names, so these checks key on display names even
                    // though the buttons above show account names.
                    try {
                        /*Checks what player used each button for and what status are the new friends to set in gui*/
                        //Checks if player you are interacting with is blocked by you
                        if(Conn.CheckBlock(player.getDisplayName(), interact.get(player).getDisplayName())) {
                            // Kick, ban and teleport fill slots 0 to 2. Their handlers each check
                            // op status, so non-ops see the buttons but are refused.
                            ItemStack[] func_items  = {kick, ban, teleport};
                            playerFunc.setContents(func_items);
                            playerFunc.setItem(7, unblock);
                            playerFunc.setItem(8, goBack);
                            player.openInventory(playerFunc);
                        }
                        else{
                            //Checks if you are blocked by who are trying to interact
                            if(Conn.CheckBlock(interact.get(player).getDisplayName(), player.getDisplayName())) {
                                ItemStack[] func_items  = {kick, ban, teleport};
                                playerFunc.setContents(func_items);
                                playerFunc.setItem(8, goBack);
                                player.openInventory(playerFunc);
                            }
                            else {
                                //Checks if player you clicked is already a friend with you or you sent him friend request, sets respective button view
                                try {
                                    // The friend request buttons appear only when CheckIfFriends
                                    // and CheckFriendRequest with you first are both false.
                                    // Either one being true falls through to the friends or plain
                                    // layout below.
                                    if(!Conn.CheckIfFriends(player.getDisplayName(), interact.get(player).getDisplayName()) && !Conn.CheckFriendRequest(player.getDisplayName(), interact.get(player).getDisplayName())) {
                                        // A request sent by the target to the clicker puts accept
                                        // in slot 4 and decline in slot 5, with empty in slot 3 as
                                        // the gap.
                                        if(Conn.CheckFriendRequest(interact.get(player).getDisplayName(), player.getDisplayName())) {
                                            ItemStack[] func_items  = {kick, ban, teleport, empty, acceptFriend, declineFriend};
                                            playerFunc.setContents(func_items);
                                            playerFunc.setItem(8, goBack);
                                            player.openInventory(playerFunc);
                                        }else {
                                            ItemStack[] func_items  = {kick, ban, teleport};
                                            playerFunc.setContents(func_items);
                                            if(interact.get(player).getDisplayName()!=player.getDisplayName()){
                                                playerFunc.setItem(7, addFriend);
                                                playerFunc.setItem(6, block);
                                            }
                                            playerFunc.setItem(8, goBack);
                                            player.openInventory(playerFunc);
                                        }
                                    }
                                    else {
                                        if(Conn.CheckIfFriends(player.getDisplayName(), interact.get(player).getDisplayName())) {
                                            // Friend layout: message 0, teleport request 1, kick
                                            // 3, ban 4, teleport 5, block 7. The empty stacks
                                            // leave slots 2 and 6 blank.
                                            ItemStack[] func_items = {message, requestTp, empty, kick, ban, teleport, empty, block};
                                            playerFunc.setContents(func_items);
                                            playerFunc.setItem(8, goBack);
                                            player.openInventory(playerFunc);
                                        }
                                        else {
                                            // Reached when the clicker has already sent a request
                                            // that is still pending, so no friend buttons are
                                            // offered.
                                            ItemStack[] func_items  = {kick, ban, teleport};
                                            playerFunc.setContents(func_items);
                                            playerFunc.setItem(8, goBack);
                                            player.openInventory(playerFunc);
                                        }
                                    }
                                }catch (SQLException exp){exp.printStackTrace();}
                            }
                        }
                    }catch (SQLException ex){ex.printStackTrace();}
                    break;

                // This branch does not remove the target itself. It records the target in kickQue
                // and closes the menu, and the reason arrives later through onChat, which fills
                // kickReas.
                case ACACIA_DOOR: //Kick button
                    //Only ops may kick
                    if (player.isOp()){
                        //Queues a kick of the player you are interacting with until the reason is typed
                        player.sendMessage("[MineSocial] Type a reason for a kick like that");
                        player.sendMessage("reason: <your reason>");
                        kickQue.put(player ,interact.get(player));
                        player.closeInventory();
                    }else {
                        player.sendMessage("[MineSocial] " + ChatColor.RED + " You dont have permission to do that");
                    }
                    break;

                // Same flow as Kick, but through BanQue, with onChat filling BanReas.
                case IRON_DOOR: //Ban button
                    if (player.isOp()){
                        //Queues a ban of the player you are interacting with until the reason is typed
                        player.sendMessage("[MineSocial] Type a reason for a ban like that");
                        player.sendMessage("reason: <your reason>");
                        BanQue.put(player ,interact.get(player));
                        player.closeInventory();
                    }else {
                        player.sendMessage("[MineSocial] " + ChatColor.RED + "You dont have permission to do that");
                    }
                    break;

                // Moves the op to the target's location at the moment of the click.
                case ENDER_EYE: //Teleport button
                    if(player.isOp()){
                        player.teleport(interact.get(player).getLocation());
                    }else {
                        player.sendMessage("[MineSocial] " + ChatColor.RED + "You dont have permission to do that");
                    }
                    break;

                // No op check here. The target is told to use /accept or /decline, and the pair is
                // stored in tpReq by display name, target first.
                case ENDER_PEARL: //Teleport request button
                    //Sends message question if are want to accept request to teleport for yourself
                    interact.get(player).sendMessage("[MineSocial] "+player.getDisplayName()+" send you tp request: "+ ChatColor.GREEN+"/accept "+ChatColor.WHITE+"or "+ChatColor.DARK_RED+"/decline"+ChatColor.WHITE+" ?");
                    player.sendMessage("[MineSocial] "+"You sent teleport request to: "+interact.get(player).getDisplayName());
                    tpRequest(interact.get(player).getDisplayName(),player.getDisplayName());
                    break;

                // Non-ops get no message. The flag flips on each click.
                case GOLDEN_APPLE: //Invulnerability button
                    //Toggles invulnerability for ops
                    if (player.isOp()) {
                        if (player.isInvulnerable()) {
                            player.setInvulnerable(false);
                            player.sendMessage("[MineSocial] You are not invulnerable");
                        } else {
                            player.setInvulnerable(true);
                            player.sendMessage("[MineSocial] You are invulnerable");
                        }
                    }
                    break;

                // The only check is that the two are not already friends. AcceptFriendRequest then
                // takes the clicker, who received the request, first.
                case GREEN_STAINED_GLASS_PANE: //Accept friend request button
                    try {
                        if(!Conn.CheckIfFriends(player.getDisplayName(), interact.get(player).getDisplayName())) {
                            //Accepts friend request and adds player to friendlist
                            Conn.AcceptFriendRequest(player.getDisplayName(), interact.get(player).getDisplayName());
                            player.sendMessage("[MineSocial] You"+ChatColor.GREEN + " accepted " + ChatColor.WHITE + interact.get(player).getDisplayName() + " friend request");
                            interact.get(player).sendMessage(ChatColor.WHITE + "[MineSocial] " + player.getDisplayName() + ChatColor.GREEN + " added " + ChatColor.WHITE + "you in friends");
                        }else player.sendMessage("[MineSocial] "+ChatColor.GREEN+"You already accepted friend request");
                    }catch (SQLException exp){exp.printStackTrace();}
                    break;

                // The pending-request check takes the sender (the target) first, while
                // DeclineFriendRequest takes the clicker first. When no request exists, existing
                // friendship decides which of the two replies is sent.
                case RED_STAINED_GLASS_PANE: //Decline friend request button
                    try {
                        //Checks if someone send you friend request
                        if(Conn.CheckFriendRequest(interact.get(player).getDisplayName(),player.getDisplayName())){
                            //Declines friend request
                            Conn.DeclineFriendRequest(player.getDisplayName(),interact.get(player).getDisplayName());
                            player.sendMessage("[MineSocial] You"+ChatColor.DARK_RED+ " declined "+ChatColor.WHITE+interact.get(player).getDisplayName()+ " friend request");
                            interact.get(player).sendMessage(player.getDisplayName()+ChatColor.DARK_RED+"declined "+ChatColor.WHITE+"your request to be friends");
                        }
                        else {
                            if(Conn.CheckIfFriends(player.getDisplayName(),interact.get(player).getDisplayName()))player.sendMessage("[MineSocial] You already accepted friend request");
                            else player.sendMessage("[MineSocial] You already declined friend request");
                        }
                    }catch (SQLException exp){exp.printStackTrace();}
                    break;

                // Repeats are refused only when the clicker already has a request to this target.
                // SendFriendRequestDB takes the sender first and the receiver second.
                case CAKE: //Add friend button
                //Send friend request to other player
                    try {
                        if (Conn.CheckFriendRequest(player.getDisplayName(), interact.get(player).getDisplayName())) {
                            player.sendMessage("[MineSocial] " + ChatColor.GREEN + "You already sent friend request");
                        }else {
                            //Inserts in database this friend request
                            Conn.SendFriendRequestDB(player.getDisplayName(), interact.get(player).getDisplayName());
                            interact.get(player).sendMessage("[MineSocial] " + player.getDisplayName() + " send you friend request");
                            interact.get(player).sendMessage("[MineSocial] " + ChatColor.GREEN + "Accept "+ChatColor.WHITE+"or "+ChatColor.DARK_RED+"Decline "+ChatColor.WHITE+" in Friends list!");
                        }
                    }catch (SQLException exp){exp.printStackTrace();}
                    break;

                // Builds a 45-slot friends list from the names returned by CheckAllFriendsDB.
                case PAPER: //Friends list button
                    player.closeInventory();
                    ArrayList<String> FriendsList = new ArrayList<String>();

                    //Gets list of all players which are friends with specific player
                    try {
                        // If the query throws, the player is told and no list opens.
                        FriendsList = Conn.CheckAllFriendsDB(player.getDisplayName());
                    } catch (ClassNotFoundException e2) {
                        e2.printStackTrace();
                        player.sendMessage("[MineSocial] " + ChatColor.RED + "Could not load your friends list");
                        break;
                    } catch (SQLException e2) {
                        e2.printStackTrace();
                        player.sendMessage("[MineSocial] " + ChatColor.RED + "Could not load your friends list");
                        break;
                    }
                    //Creates list of friends gui
                    listGui = Bukkit.createInventory(player, 45, ChatColor.BLUE + "List of Friends");
                    playerLists.put(player, listGui);
                    //Creates button of every friend with their head, name, rank and current action
                    for (int i = 0; i < FriendsList.size(); i++) {
                        //Gets data of player in loop
                        Player friend = Bukkit.getPlayer(FriendsList.get(i));
                        //Leaves out friends who are offline
                        if (friend == null) continue;
                        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
                        SkullMeta head_meta = (SkullMeta) head.getItemMeta();
                        head_meta.setOwningPlayer(friend);
                        head_meta.setDisplayName(ChatColor.AQUA + FriendsList.get(i));
                        // The main-hand material decides the status line below.
                        Material stuff = friend.getInventory().getItemInMainHand().getType();//Gets item that players hold in main hand

                        ArrayList<String> lore = new ArrayList<String>();

                        //Sets rank of in-loop player
                        if (friend.isOp()) {
                            lore.add(ChatColor.DARK_RED + "Admin");
                        } else
                            lore.add(ChatColor.YELLOW + "Player");
                        //Sets gamemode of in-loop player
                        if (friend.getGameMode() == GameMode.CREATIVE) {
                            lore.add(ChatColor.WHITE + "In creative mode");
                        } else {
                            // Math.round on the double health gives a whole number, so 19.6 shows
                            // as 20.
                            lore.add(ChatColor.WHITE + "Health: " + ChatColor.GREEN + Math.round(friend.getHealth()));//Sets current health of in-loop player
                            /*Sets information about what in-loop player currently holds int his main hand, if its mining or fighting tools
                            or if he is mining building or surviving*/
                            switch (stuff) {
                                //Looks if player is holding some type of piccaxe
                                case WOODEN_PICKAXE:
                                case STONE_PICKAXE:
                                case IRON_PICKAXE:
                                case GOLDEN_PICKAXE:
                                case DIAMOND_PICKAXE:
                                    lore.add(ChatColor.WHITE + "Status: " + ChatColor.GREEN + "Mining");
                                    break;
                                //Looks if player is holding some type of sword
                                case WOODEN_SWORD:
                                case STONE_SWORD:
                                case IRON_SWORD:
                                case GOLDEN_SWORD:
                                case DIAMOND_SWORD:
                                    lore.add(ChatColor.WHITE + "Status: " + ChatColor.GREEN + "Fighting");
                                    break;
                                //Looks if player is holding some type of block
                                default:
                                    // AIR is excluded explicitly, so an empty hand reads
                                    // Surviving. Any other block material reads Building.
                                    if (stuff.isBlock() & stuff != Material.AIR)
                                        lore.add(ChatColor.WHITE + "Status: " + ChatColor.GREEN + "Building");
                                    else
                                        lore.add(ChatColor.WHITE + "Status: " + ChatColor.GREEN + "Surviving");
                            }
                        }
                        head_meta.setLore(lore);
                        head.setItemMeta(head_meta);
                        //Adds new button in list of friends
                        listGui.addItem(head);
                    }
                    // addItem fills from slot 0 and Go Back is set into slot 44 afterwards. With
                    // 45 or more heads, the one in slot 44 is replaced, and heads past 45 do not
                    // fit.
                    listGui.setItem(44, goBack);
                    //Opens inventory with all friends
                    player.openInventory(listGui);
                    break;

                // Lists every online player, the clicker included. A head click on your own head
                // therefore opens a menu with yourself as the target.
                case BOOK: //Players list button
                    //Opens inventory with all online player
                    player.closeInventory();
                    //Stores all online players in array
                    ArrayList<Player> playerList = new ArrayList<Player>(Bukkit.getServer().getOnlinePlayers());
                    //Creates list of players gui
                    listGui = Bukkit.createInventory(player,45,ChatColor.BLUE+"List of Players");
                    playerLists.put(player, listGui);
                    //Creates button of every online player with their head, name, rank and current action
                    for(int i=0; i<playerList.size(); i++){
                        //Gets data of player in loop
                        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
                        SkullMeta head_meta = (SkullMeta)head.getItemMeta();
                        head_meta.setOwningPlayer(playerList.get(i));
                        // The name shown is the display name, but a later head click finds the
                        // target through the owning player set just above.
                        head_meta.setDisplayName(ChatColor.AQUA +playerList.get(i).getDisplayName());
                        Material stuff = playerList.get(i).getInventory().getItemInMainHand().getType();//Gets item that players hold in main hand

                        ArrayList<String> lore = new ArrayList<String>();

                        //Sets rank of in-loop player
                        if (playerList.get(i).isOp()) {lore.add(ChatColor.DARK_RED+"Admin");}
                        else lore.add(ChatColor.YELLOW+"Player");
                        //Sets gamemode of in-loop player
                        if (playerList.get(i).getGameMode() == GameMode.CREATIVE){lore.add(ChatColor.WHITE+"In creative mode");}
                        else {
                            lore.add(ChatColor.WHITE + "Health: " + ChatColor.GREEN + Math.round(playerList.get(i).getHealth()));//Sets current health of in-loop player
                            /*Sets information about what in-loop player currently holds int his main hand, if its mining or fighting tools
                            or if he is mining building or surviving*/
                            switch (stuff){
                                //Looks if player is holding some type of piccaxe
                                case WOODEN_PICKAXE:
                                case STONE_PICKAXE:
                                case IRON_PICKAXE:
                                case GOLDEN_PICKAXE:
                                case DIAMOND_PICKAXE:
                                    lore.add(ChatColor.WHITE+"Status: "+ChatColor.GREEN+"Mining");
                                    break;
                                //Looks if player is holding some type of sword
                                case WOODEN_SWORD:
                                case STONE_SWORD:
                                case IRON_SWORD:
                                case GOLDEN_SWORD:
                                case DIAMOND_SWORD:
                                    lore.add(ChatColor.WHITE+"Status: "+ChatColor.GREEN+"Fighting");
                                    break;
                                //Looks if player is holding some type of block
                                default:
                                    if(stuff.isBlock() & stuff != Material.AIR)lore.add(ChatColor.WHITE+"Status: "+ChatColor.GREEN+"Building");
                                    else lore.add(ChatColor.WHITE+"Status: "+ChatColor.GREEN+"Surviving");
                            }
                        }
                        head_meta.setLore(lore);
                        head.setItemMeta(head_meta);
                        //Adds new button in list of players
                        listGui.addItem(head);
                    }
                    listGui.setItem(44,goBack);
                    //Opens inventory with all online players
                    player.openInventory(listGui);
                    break;

                // Block button. The block check and Block both take the blocker first. Blocking
                // again only repeats the notice.
                case COAL: //Block button
                    try {
                        if(Conn.CheckBlock(player.getDisplayName(), interact.get(player).getDisplayName())) {
                            player.sendMessage("[MineSocial] You already blocked: "+interact.get(player).getDisplayName());
                        }
                        else {
                            Conn.Block(player.getDisplayName(),interact.get(player).getDisplayName());
                            player.sendMessage("[MineSocial]" + ChatColor.RED +"You blocked: "+interact.get(player).getDisplayName());
                            interact.get(player).sendMessage("[MineSocial] "+ChatColor.RED+"You got blocked by: "+player.getDisplayName());
                        }
                    }catch (SQLException exp){exp.printStackTrace();}
                    break;

                // The home is read from home.<uuid>.world, .x, .y, .z, .pitch and .yaw. Only the
                // world key is checked. The world is resolved by its stored name, and pitch and
                // yaw are stored as doubles and cast back to float.
                case PURPLE_BED: //Teleport home button
                    if (Main.getInstance().getConfig().contains("home."+player.getUniqueId().toString()+".world")) {
                        World w = Bukkit.getServer().getWorld(Main.getInstance().getConfig().getString("home."+player.getUniqueId().toString()+".world"));
                        double x = Main.getInstance().getConfig().getDouble("home."+player.getUniqueId().toString()+".x");
                        double y = Main.getInstance().getConfig().getDouble("home."+player.getUniqueId().toString()+".y");
                        double z = Main.getInstance().getConfig().getDouble("home."+player.getUniqueId().toString()+".z");
                        double pitch = Main.getInstance().getConfig().getDouble("home."+player.getUniqueId().toString()+".pitch");
                        double yaw = Main.getInstance().getConfig().getDouble("home."+player.getUniqueId().toString()+".yaw");
                        player.teleport(new Location(w ,x, y, z, (float) yaw, (float) pitch));
                        player.sendMessage("Welcome Home!");
                    }else player.sendMessage("No home set");
                    break;

                // Writes all six keys and overwrites any earlier home. saveConfig persists the
                // config, so the home remains after a reload. Pitch is taken from the eye
                // location; position and yaw are taken from the feet location.
                case RED_BED: //Set home button
                    Main.getInstance().getConfig().set("home."+player.getUniqueId().toString()+".world", player.getLocation().getWorld().getName());
                    Main.getInstance().getConfig().set("home."+player.getUniqueId().toString()+".x", player.getLocation().getX());
                    Main.getInstance().getConfig().set("home."+player.getUniqueId().toString()+".y", player.getLocation().getY());
                    Main.getInstance().getConfig().set("home."+player.getUniqueId().toString()+".z", player.getLocation().getZ());
                    Main.getInstance().getConfig().set("home."+player.getUniqueId().toString()+".pitch", player.getEyeLocation().getPitch());
                    Main.getInstance().getConfig().set("home."+player.getUniqueId().toString()+".yaw", player.getLocation().getYaw());
                    Main.getInstance().saveConfig();
                    player.sendMessage("Home set!");
                    break;
            }
            // Every click in the five views is cancelled, whichever case ran or none, so no items
            // can be taken out or moved in.
            e.setCancelled(true);
        }
    }
    // Handles the right-click event on a player: it opens a view of the clicked
    // player's equipment when the two players are friends.
    @EventHandler
    public void CheckEquipment(PlayerInteractEntityEvent e) {
        // Only right-clicks on players are handled. checkInv records the clicked player before the
        // friendship check, so the entry is set even when no view opens.
        if(e.getRightClicked() instanceof Player){
            Player player = e.getPlayer();
            ItemStack glass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
            ItemMeta glass_meta = glass.getItemMeta();
            glass_meta.setDisplayName("@");
            glass.setItemMeta(glass_meta);
            checkInv.put(player, (Player) e.getRightClicked());

            try {
                // The target comes first here, the reverse of the order used in clickEvent's
                // friendship checks.
                if(Conn.CheckIfFriends(checkInv.get(player).getDisplayName(), player.getDisplayName())){
                    // The 36 slots form four rows of nine. Helmet goes in slot 4, chestplate,
                    // leggings and boots in 13, 22 and 31 down the middle column, and the main
                    // hand and off hand in slots 12 and 14 either side of the chestplate.
                    Inventory equipment = Bukkit.createInventory(player, 36, ChatColor.BLUE + "Player equipment");
                    // The ItemStack copy constructor builds new stacks, so the view shows copies
                    // of the friend's held items.
                    ItemStack secondHand = new ItemStack(checkInv.get(player).getInventory().getItemInOffHand());
                    ItemStack mainHand = new ItemStack(checkInv.get(player).getInventory().getItemInMainHand());
                    // Armour getters can return null for an empty slot. The null check keeps the
                    // AIR default in that case instead of copying null.
                    if (checkInv.get(player).getInventory().getHelmet() != null) {
                        helmet = new ItemStack(checkInv.get(player).getInventory().getHelmet());
                    }
                    if (checkInv.get(player).getInventory().getChestplate() != null) {
                        chestplate = new ItemStack(checkInv.get(player).getInventory().getChestplate());
                    }
                    if (checkInv.get(player).getInventory().getLeggings() != null) {
                        pants = new ItemStack(checkInv.get(player).getInventory().getLeggings());
                    }
                    if (checkInv.get(player).getInventory().getBoots() != null) {
                        shoes = new ItemStack(checkInv.get(player).getInventory().getBoots());
                    }

                    equipment.setItem(14, secondHand);
                    equipment.setItem(12, mainHand);
                    equipment.setItem(4, helmet);
                    equipment.setItem(13, chestplate);
                    equipment.setItem(22, pants);
                    equipment.setItem(31, shoes);

                    // Every slot except the six equipment slots is filled with a black glass pane
                    // named "@".
                    for (int i = 0; i < 36; i++) {
                        if (i != 14 && i != 4 && i != 13 && i != 22 && i != 31 && i != 12) {
                            equipment.setItem(i, glass);
                        }
                    }

                    player.openInventory(equipment);
                    // The fields live on past this call, so they are reset to AIR. Otherwise the
                    // next view of someone without a helmet would show the previous player's
                    // helmet.
                    helmet = new ItemStack(Material.AIR);
                    chestplate = new ItemStack(Material.AIR);
                    pants = new ItemStack(Material.AIR);
                    shoes = new ItemStack(Material.AIR);
                } else {
                    player.sendMessage("[MineSocial] You are not friends with " + checkInv.get(player).getDisplayName());
                }
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
        }
    }
}
