/*
 * Checks the BloodSword sweep by advancing server ticks. Mobs 4 blocks ahead of and behind the
 * player show which way it hurts, a run of 40 ticks shows that it ends, and a use on a client
 * world shows that nothing starts. Health 20.0F is the mob's unhurt value, and the particle check
 * looks for dust with a positive red part and zero green and blue.
 */
package net.melrilio.sneaksweps;

import static org.junit.jupiter.api.Assertions.*;

import net.melrilio.sneaksweps.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_2390;

import org.junit.jupiter.api.Test;

class BloodSwordTest {
    private static void ticks(TestGame game, int count) {
        for (int i = 0; i < count; i++) game.server.tick();
    }

    @Test
    void useStartsASweepThatHurtsWhatIsAheadOnly() throws Exception {
        TestGame game = new TestGame();
        class_1308 ahead = TestGame.mob(game.world, 0, 0, 4);
        class_1308 behind = TestGame.mob(game.world, 0, 0, -4);

        assertEquals(class_1269.field_5812, ModItems.BLOOD_SWORD.method_7836(game.world, game.player, class_1268.MAIN_HAND).result());
        // Three server ticks are enough for the sweep to reach a mob 4 blocks ahead on +Z.
        ticks(game, 3);

        assertTrue(ahead.getHealth() < 20.0F);
        assertEquals(20.0F, behind.getHealth());
        assertTrue(game.world.particles.stream().anyMatch(p -> p.effect() instanceof class_2390 dust
                && dust.color().x > 0 && dust.color().y == 0 && dust.color().z == 0));
    }

    @Test
    void theSweepIsOverAfterFortyTicks() throws Exception {
        TestGame game = new TestGame();
        ModItems.BLOOD_SWORD.method_7836(game.world, game.player, class_1268.MAIN_HAND);
        ticks(game, 40);

        // This mob appears only after 40 ticks, so if it takes no damage over five more ticks, the
        // sweep has stopped.
        class_1308 late = TestGame.mob(game.world, 0, 0, 4);
        ticks(game, 5);

        assertEquals(20.0F, late.getHealth());
    }

    @Test
    void useOnAClientWorldStartsNothing() throws Exception {
        TestGame game = new TestGame();
        class_1308 ahead = TestGame.mob(game.world, 0, 0, 4);

        // Only the world passed is the client one; the server world is ticked and checked, so any
        // sweep this call started would show there.
        assertEquals(class_1269.field_5812, ModItems.BLOOD_SWORD.method_7836(game.clientWorld, game.player, class_1268.MAIN_HAND).result());
        ticks(game, 5);

        assertEquals(20.0F, ahead.getHealth());
        assertTrue(game.world.particles.isEmpty());
    }
}
