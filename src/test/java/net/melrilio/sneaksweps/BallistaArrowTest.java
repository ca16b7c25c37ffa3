/*
 * Drives BallistaArrowEntity through the TestGame server and client: a block hit, a mob hit,
 * client particles and the bolt rotation in the renderer. The fire helper places the player at the
 * origin and spawns an arrow shot by that player with speed argument 1.0F. Each test then advances
 * server or client ticks and inspects blocks, entities, explosions, particles or a GeckoLib bone.
 * The radius test sets a static field through the command, so that value is shared with
 * ModLoadingTest.
 */
package net.melrilio.sneaksweps;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.melrilio.sneaksweps.entity.ModEntities;
import net.melrilio.sneaksweps.entity.client.BallistaArrowRenderer;
import net.melrilio.sneaksweps.entity.projectile.BallistaArrowEntity;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

class BallistaArrowTest {
    /** An arrow from the player's eye (0.5, 1.53, 0.5) straight along +Z at one block a tick. */
    private static BallistaArrowEntity fire(TestGame game) {
        game.player.method_5814(0.5, 0, 0.5);
        BallistaArrowEntity arrow = new BallistaArrowEntity(game.world, game.player, 1.0F);
        arrow.method_5875(true);
        game.world.method_8649(arrow);
        return arrow;
    }

    @Test
    void aBlockHitClearsOneShellATickUpToTheRadiusThenRemovesTheArrow() throws Exception {
        TestGame game = new TestGame();
        // Radius 2 makes the loop below check shells 0, 1 and 2. The field is static, so it stays
        // set for later tests in the same JVM.
        game.server.dispatcher.execute("setballistaradius 2", new class_2168(4));
        List<class_2338> wall = new ArrayList<>();
        // The stone block is 9 wide, 9 high and 5 deep, from z 3 to 7. That is wide enough that no
        // radius-2 shell around (0, 1, 3) reaches its edges.
        for (int x = -4; x <= 4; x++) for (int y = -3; y <= 5; y++) for (int z = 3; z <= 7; z++) wall.add(new class_2338(x, y, z));
        wall.forEach(pos -> game.world.setBlock(pos, class_2248.STONE));
        // The bedrock sits at distance 1 from the impact block, so shells 1 and 2 both reach it
        // and must leave it standing.
        class_2338 bedrock = new class_2338(1, 1, 3), impact = new class_2338(0, 1, 3);
        game.world.setBlock(bedrock, class_2248.BEDROCK);
        BallistaArrowEntity arrow = fire(game);

        // The arrow needs these two ticks before anything breaks; the first tick inside the loop
        // clears shell 0.
        game.server.tick();
        game.server.tick();
        for (int shell = 0; shell <= 2; shell++) {
            game.server.tick();
            for (class_2338 pos : wall) {
                int dx = pos.x() - impact.x(), dy = pos.y() - impact.y(), dz = pos.z() - impact.z();
                // A block is expected gone when its distance from the impact is under shell + 1,
                // bedrock excepted. At shell 1, (1, 2, 3) at about 1.41 is cleared, while (2, 1,
                // 3) at distance 2 waits for shell 2.
                boolean cleared = !pos.equals(bedrock) && Math.sqrt(dx * dx + dy * dy + dz * dz) < shell + 1;
                assertEquals(cleared, game.world.method_22347(pos), "shell " + shell + " at " + pos);
            }
            assertTrue(game.world.entities.contains(arrow));
        }
        // One tick after the last shell removes the arrow. (0, 1, 6) is exactly 3 from the impact,
        // which is not under 3, so it stays stone.
        game.server.tick();

        assertFalse(game.world.entities.contains(arrow));
        assertFalse(game.world.method_22347(new class_2338(0, 1, 6)));
    }

    @Test
    void reachingAMobFirstExplodesAtTheArrowAndRemovesIt() throws Exception {
        TestGame game = new TestGame();
        TestGame.mob(game.world, 0.5, 0, 3.5);
        BallistaArrowEntity arrow = fire(game);

        for (int i = 0; i < 5; i++) game.server.tick();

        assertEquals(List.of(new class_1937.Explosion(arrow, 0.5, arrow.method_23318(), 3.25, 6.0F)), game.world.explosions);
        assertFalse(game.world.entities.contains(arrow));
    }

    @Test
    void aClientArrowAddsSixParticlesATick() throws Exception {
        TestGame game = new TestGame();
        // This arrow is created straight in the client world with only a velocity and no shooter,
        // and one client tick still yields six particles.
        BallistaArrowEntity arrow = ModEntities.BALLISTA_ARROW.method_5883(game.clientWorld);
        arrow.setVelocity(new class_243(0, 0, 1));
        game.clientWorld.method_8649(arrow);

        game.client.tick();

        assertEquals(6, game.clientWorld.particles.size());
    }

    @Test
    void renderingTurnsTheBoltToTheArrowsYawAndPitch() throws Exception {
        TestGame game = new TestGame();
        BallistaArrowEntity arrow = ModEntities.BALLISTA_ARROW.method_5883(game.clientWorld);
        arrow.method_5710(30.0F, -10.0F);
        BallistaArrowRenderer renderer = (BallistaArrowRenderer) EntityRendererRegistry.create(ModEntities.BALLISTA_ARROW);

        renderer.render(arrow);

        CoreGeoBone bolt = renderer.getGeoModel().getAnimationProcessor().getBone("bolt");
        // Yaw 30 becomes a Y rotation of -30 degrees in radians, with the sign flipped, while
        // pitch -10 goes to X unchanged.
        assertEquals((float) Math.toRadians(-30.0), bolt.getRotY());
        assertEquals((float) Math.toRadians(-10.0), bolt.getRotX());
    }
}
