/*
 * Checks friend requests, friendships, blocks and the friends list through menu clicks, asserting
 * both the chat each player receives and what Conn reads back from the database.
 */
package me.quaronor.AdminGUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class FriendsTest extends ServerTest {
    @Test
    void addFriendSendsOneRequest() throws SQLException {
        Player alice = join("Alice");
        Player bob = join("Bob");
        interact(alice, 1);
        run("Alice clicks 7");
        // Slot 7 of a non-friend's menu sends the request; index 2 follows the two join greetings.
        assertEquals("[MineSocial] Alice send you friend request", bob.getReceived().get(2));
        assertTrue(Conn.CheckFriendRequest("Alice", "Bob"));
        // A second click finds the pending request and is refused.
        run("Alice clicks 7");
        assertEquals("[MineSocial] You already sent friend request", last(alice));
    }

    @Test
    void acceptMakesFriends() throws SQLException {
        Player alice = join("Alice");
        Player bob = join("Bob");
        befriend(alice, 0, bob, 1);
        assertEquals("[MineSocial] Bob added you in friends", last(alice));
        // Friendship holds with the names in either order.
        assertTrue(Conn.CheckIfFriends("Bob", "Alice"));
        assertFalse(Conn.CheckFriendRequest("Bob", "Alice"));
    }

    @Test
    void declineRemovesRequest() throws SQLException {
        join("Alice");
        Player bob = join("Bob");
        interact(bob, 0);
        run("Bob clicks 7");
        interact(server.getPlayer("Alice"), 1);
        // Alice opens Bob's menu, where slot 5 is the red decline pane.
        run("Alice clicks 5");
        // Exact match, with no space between name and message.
        assertEquals("Alicedeclined your request to be friends", last(bob));
        assertFalse(Conn.CheckFriendRequest("Bob", "Alice"));
        assertFalse(Conn.CheckIfFriends("Bob", "Alice"));
    }

    @Test
    void requestButtonsBelongToReceiver() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        interact(alice, 1);
        run("Alice clicks 7");
        interact(bob, 0);
        // Bob, the receiver, sees accept in slot 4 and decline in slot 5.
        assertEquals(Material.GREEN_STAINED_GLASS_PANE, at(bob, 4));
        assertEquals(Material.RED_STAINED_GLASS_PANE, at(bob, 5));
        interact(alice, 1);
        // The sender's menu for Bob shows neither pane.
        assertNull(at(alice, 4));
        assertNull(at(alice, 5));
    }

    @Test
    void blockAndUnblock() throws SQLException {
        Player alice = join("Alice");
        Player bob = join("Bob");
        interact(alice, 1);
        run("Alice clicks 6");
        assertTrue(Conn.CheckBlock("Alice", "Bob"));
        assertEquals("[MineSocial] You got blocked by: Alice", last(bob));
        interact(alice, 1);
        // Once Bob is blocked, slot 7 holds a nether star that unblocks.
        assertEquals(Material.NETHER_STAR, at(alice, 7));
        run("Alice clicks 7");
        assertFalse(Conn.CheckBlock("Alice", "Bob"));
        assertEquals("[MineSocial] Alice unblocked you!", last(bob));
    }

    @Test
    void friendsListShowsOnlineFriends() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        Player carl = join("Carl");
        befriend(alice, 0, bob, 1);
        befriend(alice, 0, carl, 2);
        // Carl holds a cake, a block, so his status reads Building; Bob has quit, so only Carl is
        // listed and slot 1 stays empty.
        run("hold Carl CAKE", "quit Bob", "Alice /social", "Alice clicks 1");
        assertEquals("Player, Health: 20, Status: Building", lore(alice, 0));
        assertNull(at(alice, 1));
    }

    @Test
    void friendsStayAfterRestart() throws ReflectiveOperationException {
        Player alice = join("Alice");
        Player bob = join("Bob");
        befriend(alice, 0, bob, 1);
        // A new plug-in instance on the same folder reads the same database file, so Bob is still
        // listed.
        server.loadPlugin();
        run("Alice /social", "Alice clicks 1");
        assertEquals(Material.PLAYER_HEAD, at(alice, 0));
    }
}
