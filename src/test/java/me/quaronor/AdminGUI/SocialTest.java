/*
 * Checks the join greeting, main-menu navigation, teleport requests answered by /accept and
 * /decline, the operator toggles, and setting and using a home.
 */
package me.quaronor.AdminGUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SocialTest extends ServerTest {
    @Test
    void joinGreets() {
        Player alice = join("Alice");
        // Exactly these two greeting lines and nothing else.
        assertEquals(Arrays.asList("[MineSocial] This server running 'Mine socials'", "[MineSocial] Type /social to open the menu"),
                alice.getReceived());
    }

    @Test
    void socialMenuButtonsAndGoBack() {
        Player alice = join("Alice");
        run("Alice /social");
        assertEquals("MineSocials", title(alice));
        // Slot 4 of the main menu holds the purple bed, teleport home.
        assertEquals(Material.PURPLE_BED, at(alice, 4));
        run("Alice clicks 0");
        assertEquals("List of Players", title(alice));
        // Slot 44 of either list returns to the main menu.
        run("Alice clicks 44");
        assertEquals("MineSocials", title(alice));
        run("Alice clicks 1");
        assertEquals("List of Friends", title(alice));
        run("Alice clicks 44");
        assertEquals("MineSocials", title(alice));
    }

    @Test
    void teleportRequestAccepted() {
        Player ann = join("Ann");
        Player ben = join("Ben");
        befriend(ann, 0, ben, 1);
        run("move Ben 10 70 -3");
        interact(ann, 1);
        // Ann's ender pearl click asks to teleport; Ben's /accept moves Ann to Ben.
        run("Ann clicks 1", "Ben /accept");
        assertEquals(ben.getLocation().toString(), ann.getLocation().toString());
    }

    @Test
    void teleportRequestDeclined() {
        Player cat = join("Cat");
        Player dan = join("Dan");
        befriend(cat, 0, dan, 1);
        run("move Dan 10 70 -3");
        interact(cat, 1);
        // Two clicks still leave one request to answer: after /decline, /accept finds none.
        run("Cat clicks 1", "Cat clicks 1", "Dan /decline");
        assertEquals("[MineSocial] Dan declined your teleport request", last(cat));
        run("Dan /accept");
        assertEquals("[MineSocial] You have no teleport request", last(dan));
        // Cat never moved from the join location at x 0.
        assertEquals(0, cat.getLocation().getX());
    }

    @Test
    void gameModeToggleForOperatorsOnly() {
        Player alice = join("Alice");
        join("Bob");
        run("op Alice", "Alice /social", "Alice clicks 2");
        assertEquals(GameMode.CREATIVE, alice.getGameMode());
        run("Alice /social", "Alice clicks 2");
        // A second click switches back to survival.
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        run("Bob /social", "Bob clicks 2");
        // Bob, not an operator, is refused.
        assertEquals("[MineSocial] You dont have permission to do that", last(server.getPlayer("Bob")));
    }

    @Test
    void invulnerabilityToggle() {
        Player alice = join("Alice");
        run("op Alice", "Alice /social", "Alice clicks 3");
        assertTrue(alice.isInvulnerable());
        // The menu stays open, so a second click toggles again.
        run("Alice clicks 3");
        assertFalse(alice.isInvulnerable());
    }

    @Test
    void homeIsSavedAndTeleportedTo() {
        Player alice = join("Alice");
        run("Alice /social", "Alice clicks 4");
        // Teleporting home with none saved gives this message, without the tag.
        assertEquals("No home set", last(alice));
        // Slot 5 saves the current location; after moving away, slot 4 returns there.
        run("move Alice 12 65 -7", "Alice /social", "Alice clicks 5", "move Alice 0 64 0", "Alice /social", "Alice clicks 4");
        assertEquals("world 12.0 65.0 -7.0", alice.getLocation().toString());
    }
}
