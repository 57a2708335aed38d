/*
 * Checks what each menu shows and that every menu cancels clicks: player lore, the interaction
 * menu's layout by relation, go back per player, private messages, and the friends-only equipment
 * view.
 */
package me.quaronor.AdminGUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MenusTest extends ServerTest {
    @Test
    void playersListShowsRankHealthAndStatus() {
        Player alice = join("Alice");
        join("Bob");
        join("Carl");
        join("Dave");
        // Status follows the main-hand item: a pickaxe reads Mining, a sword Fighting, a block
        // such as cake Building, and Alice, holding nothing, Surviving; an operator's rank reads
        // Admin.
        run("op Alice", "hold Bob DIAMOND_PICKAXE", "hold Carl IRON_SWORD", "hold Dave CAKE", "Alice /social", "Alice clicks 0");
        assertEquals("Admin, Health: 20, Status: Surviving", lore(alice, 0));
        assertEquals("Player, Health: 20, Status: Mining", lore(alice, 1));
        assertEquals("Player, Health: 20, Status: Fighting", lore(alice, 2));
        assertEquals("Player, Health: 20, Status: Building", lore(alice, 3));
        // Slot 44's barrier leads back to the main menu.
        assertEquals(Material.BARRIER, at(alice, 44));
        run("Alice /social", "Alice clicks 2", "Alice /social", "Alice clicks 0");
        // In creative mode the lore replaces health and status.
        assertEquals("Admin, In creative mode", lore(alice, 0));
    }

    @Test
    void interactionsLayoutDependsOnRelation() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        Player carl = join("Carl");
        Player dave = join("Dave");
        befriend(alice, 0, bob, 1);
        interact(alice, 1);
        // For a friend: feather in 0, ender pearl in 1, coal in 7.
        assertEquals(Material.FEATHER, at(alice, 0));
        assertEquals(Material.ENDER_PEARL, at(alice, 1));
        assertEquals(Material.COAL, at(alice, 7));
        interact(alice, 2);
        // For a non-friend the coal sits in slot 6 and the cake in 7.
        assertEquals(Material.COAL, at(alice, 6));
        assertEquals(Material.CAKE, at(alice, 7));
        interact(alice, 0);
        // A player's own menu has neither.
        assertNull(at(alice, 6));
        assertNull(at(alice, 7));
        interact(carl, 3);
        // Carl blocks Dave, head 3; Dave's menu for Carl then leaves slots 3 to 7 empty.
        run("Carl clicks 6");
        interact(dave, 2);
        for (int slot = 3; slot < 8; slot++) {
            assertNull(at(dave, slot));
        }
    }

    @Test
    void goBackReopensOwnList() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        befriend(alice, 0, bob, 1);
        run("Alice /social", "Alice clicks 0", "Bob /social", "Bob clicks 1");
        // Each goes back to the list they opened, so the return target is kept per player.
        run("Alice clicks 1", "Alice clicks 8", "Bob clicks 0", "Bob clicks 8");
        assertEquals("List of Players", title(alice));
        assertEquals("List of Friends", title(bob));
    }

    @Test
    void privateMessageReachesOnlyTarget() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        Player carl = join("Carl");
        befriend(alice, 0, bob, 1);
        interact(alice, 1);
        run("Alice clicks 0", "Alice says mes: hello");
        assertEquals("[MineSocial] (Private) Alice: hello", last(bob));
        // Carl got only his two join greetings.
        assertEquals(2, carl.getReceived().size());
        run("Alice says hello again");
        // Without the mes: prefix the line is public chat again.
        assertEquals("<Alice> hello again", last(carl));
    }

    @Test
    void equipmentViewForFriendsOnly() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        Player carl = join("Carl");
        befriend(alice, 0, bob, 1);
        run("hold Bob IRON_SWORD", "wear Bob PLAYER_HEAD", "Alice rightclicks Bob");
        assertEquals("Player equipment", title(alice));
        // The view shows the main hand in slot 12, the helmet in slot 4, and black panes as
        // filler.
        assertEquals(Material.IRON_SWORD, at(alice, 12));
        assertEquals(Material.PLAYER_HEAD, at(alice, 4));
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, at(alice, 0));
        run("Carl rightclicks Bob");
        // Carl isn't Bob's friend, so he gets a refusal instead.
        assertEquals("[MineSocial] You are not friends with Bob", last(carl));
        InventoryView view = alice.getOpenInventory();
        run("Alice rightclicks Zombie");
        // Right-clicking an entity that isn't a player leaves the open view as it was.
        assertSame(view, alice.getOpenInventory());
    }

    @Test
    void menusAreLocked() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        befriend(alice, 0, bob, 1);
        run("Alice /social");
        // Each pair is an empty slot and an item slot of the menu just opened; in the main menu
        // slot 3 holds the golden apple.
        assertLocked(alice, 8, 3);
        run("Alice /social", "Alice clicks 0");
        assertLocked(alice, 43, 44);
        interact(alice, 1);
        assertLocked(alice, 2, 8);
        run("Alice /social", "Alice clicks 1");
        assertLocked(alice, 43, 44);
        run("Alice rightclicks Bob");
        assertLocked(alice, 14, 0);
        run("Alice /social", "Alice clicks 0", "quit Bob");
        // Bob's head in slot 1 stays after he quits, and clicking it is still cancelled.
        assertLocked(alice, 43, 1);
    }

    /** Clicks on an empty slot, which the server gives as no item, and on an item of the open menu are cancelled. */
    private void assertLocked(Player player, int emptySlot, int itemSlot) {
        InventoryView view = player.getOpenInventory();
        for (int slot : new int[] {emptySlot, itemSlot}) {
            ItemStack item = view.getTopInventory().getItem(slot);
            // item is null for the empty slot, as the server gives it.
            InventoryClickEvent click = new InventoryClickEvent(player, view, item);
            server.getPluginManager().callEvent(click);
            // The failure message names the menu title and slot.
            assertTrue(click.isCancelled(), view.getTitle() + " slot " + slot);
        }
    }
}
