/*
 * Uses the steampunk axe on the server world with mobs placed around the player, who stands at the
 * origin facing +Z, then checks the class_1538 entities and the player's messages. The key tests
 * run pressG, which presses and releases G and ticks the client once. They then read the tag of
 * the held stack and the messages of the client player.
 */
package net.melrilio.sneaksweps;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.melrilio.sneaksweps.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1538;
import net.minecraft.class_1799;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;

class SteampunkAxeTest {
    private static void pressG(TestGame game) {
        class_304 g = TestGame.key("key.sneaksweps.toggle_axe_texture");
        g.press();
        g.release();
        game.client.tick();
    }

    @Test
    void useStrikesLightningAtEachMobInTheConeAndRange() throws Exception {
        TestGame game = new TestGame();
        // Only this mob is both within 20 blocks and inside the cone. The one at (10, 0, 3.6) is
        // about 10.6 blocks away, so the angle alone leaves it out.
        class_1308 ahead = TestGame.mob(game.world, 0, 0, 10);
        TestGame.mob(game.world, 0, 0, -10);
        TestGame.mob(game.world, 10, 0, 3.6); // 70 degrees off the look
        TestGame.mob(game.world, 0, 0, 25); // beyond 20 blocks

        ModItems.STEAMPUNK_AXE.method_7836(game.world, game.player, class_1268.MAIN_HAND);

        List<class_1297> bolts = game.world.entities.stream().filter(e -> e instanceof class_1538).toList();
        assertEquals(1, bolts.size());
        // The bolt is placed at the mob's exact coordinates, and a hit sends no message.
        assertEquals(List.of(ahead.method_23317(), ahead.method_23318(), ahead.method_23321()),
                List.of(bolts.get(0).method_23317(), bolts.get(0).method_23318(), bolts.get(0).method_23321()));
        assertTrue(game.player.messages.isEmpty());
    }

    @Test
    void useWithNothingAheadSaysNoTargets() throws Exception {
        TestGame game = new TestGame();
        // A mob behind the player is not a target, so the axe reports that nothing is in range.
        TestGame.mob(game.world, 0, 0, -10);

        ModItems.STEAMPUNK_AXE.method_7836(game.world, game.player, class_1268.MAIN_HAND);

        assertEquals(0, TestGame.count(game.world, class_1538.class));
        assertEquals(List.of("No targets in range!"), game.player.messages);
    }

    @Test
    void useOnAClientWorldDoesNothing() throws Exception {
        TestGame game = new TestGame();
        TestGame.mob(game.clientWorld, 0, 0, 10);

        // Both the world and the user are client-side here, and the client world gets no bolt
        // while the client player gets no message.
        ModItems.STEAMPUNK_AXE.method_7836(game.clientWorld, game.clientPlayer, class_1268.MAIN_HAND);

        assertEquals(0, TestGame.count(game.clientWorld, class_1538.class));
        assertTrue(game.clientPlayer.messages.isEmpty());
    }

    @Test
    void gTogglesTheChargeOfTheAxeInHand() throws Exception {
        TestGame game = new TestGame();
        class_1799 axe = new class_1799(ModItems.STEAMPUNK_AXE);
        game.clientPlayer.setMainHandStack(axe);

        pressG(game);
        // Each press flips steampunkAxeCharged and sets CustomModelData to 1 or 0 to match. Each
        // press also sends one message, in press order.
        assertTrue(axe.method_7969().method_10577("steampunkAxeCharged"));
        assertEquals(1, axe.method_7969().method_10550("CustomModelData"));

        pressG(game);
        assertFalse(axe.method_7969().method_10577("steampunkAxeCharged"));
        assertEquals(0, axe.method_7969().method_10550("CustomModelData"));
        assertEquals(List.of("Steampunk Axe CHARGED! \u26a1", "Steampunk Axe UNCHARGED"), game.clientPlayer.messages);
    }

    @Test
    void gWithAnotherItemInHandChangesNothing() throws Exception {
        TestGame game = new TestGame();
        class_1799 sword = new class_1799(ModItems.BLOOD_SWORD);
        game.clientPlayer.setMainHandStack(sword);

        // G acts only on the axe; with the sword in hand, the stack gains no tag and no message is
        // sent.
        pressG(game);

        assertFalse(sword.method_7985());
        assertTrue(game.clientPlayer.messages.isEmpty());
    }
}
