/*
 * Checks the operator actions of the interaction menu, namely kick, ban and teleport-to, through
 * console lines: kick and ban wait for the clicker's next chat line starting with reason: and act
 * only on the next tick.
 */
package me.quaronor.AdminGUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class AdminTest extends ServerTest {
    @Test
    void kickWithReason() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        run("op Alice");
        // Head 1 is Bob, the second to join.
        interact(alice, 1);
        run("Alice clicks 0", "Alice says reason: griefing");
        server.tick();
        assertNull(server.getPlayer("Bob"));
        assertEquals("Kicked: griefing", last(bob));
        assertEquals("[MineSocial] You succesfully kicked: Bob", last(alice));
        // The reason line is swallowed rather than broadcast.
        assertFalse(alice.getReceived().contains("<Alice> reason: griefing"));
    }

    @Test
    void banKeepsPlayerOut() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        run("op Alice");
        interact(alice, 1);
        run("Alice clicks 1", "Alice says reason: spam");
        server.tick();
        // The name is on the ban list, so rejoining is refused and Bob stays offline.
        run("join Bob");
        assertNull(server.getPlayer("Bob"));
        assertEquals("Kicked: spam", last(bob));
    }

    @Test
    void kickAndBanNeedOperator() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        interact(bob, 0);
        run("Bob clicks 0");
        // Exact match, with the two spaces this refusal has after the tag.
        assertEquals("[MineSocial]  You dont have permission to do that", last(bob));
        run("Bob clicks 1", "Bob says reason: none");
        server.tick();
        // Without an operator the ban click queues nothing, so the line is ordinary chat and Alice
        // stays.
        assertEquals("<Bob> reason: none", last(alice));
        assertNotNull(server.getPlayer("Alice"));
    }

    @Test
    void chatServesOnlyTheSendersQueue() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        join("Carl");
        join("Dave");
        Player eve = join("Eve");
        befriend(alice, 0, bob, 1);
        run("op Alice", "op Bob");
        interact(alice, 1);
        run("Alice clicks 0");
        interact(alice, 2);
        run("Alice clicks 0");
        interact(bob, 3);
        // Alice's second kick click replaced her first target, Bob, with Carl; her reason kicks
        // Carl, while Dave waits for Bob's own reason line.
        run("Bob clicks 0", "Alice says reason: first");
        server.tick();
        assertNull(server.getPlayer("Carl"));
        assertNotNull(server.getPlayer("Dave"));
        run("Eve says reason: hi", "Eve says mes: hi");
        // Index 2 follows the two join greetings; Eve has nothing queued, so both lines are
        // broadcast.
        assertEquals("<Eve> reason: hi", eve.getReceived().get(2));
        assertEquals("<Eve> mes: hi", last(eve));
        run("Bob says reason: second");
        server.tick();
        assertNull(server.getPlayer("Dave"));
    }

    @Test
    void teleportToNeedsOperator() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        run("op Alice", "move Bob 3 80 9");
        interact(alice, 1);
        run("Alice clicks 2");
        assertEquals(bob.getLocation().toString(), alice.getLocation().toString());
        interact(bob, 0);
        // Bob, not an operator, is refused teleport-to on Alice.
        run("Bob clicks 2");
        assertEquals("[MineSocial] You dont have permission to do that", last(bob));
    }
}
