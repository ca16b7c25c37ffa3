/*
 * Exercises BallistaEntity from the spawn egg through mounting, key charging, firing, packet
 * receivers, rendering and client particles. The server and client ballistas are separate entities
 * that share an id, made with TestGame.clientCopy, so a test can check that the charge reached
 * both sides. The helpers spawn through the egg at the origin, collect arrows from the server
 * world, and read the names of the current animation of the first GeckoLib controller, giving an
 * empty list when none is playing.
 */
package net.melrilio.sneaksweps;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.melrilio.sneaksweps.entity.BallistaEntity;
import net.melrilio.sneaksweps.entity.ModEntities;
import net.melrilio.sneaksweps.entity.client.BallistaModel;
import net.melrilio.sneaksweps.entity.client.BallistaRenderer;
import net.melrilio.sneaksweps.entity.projectile.BallistaArrowEntity;
import net.melrilio.sneaksweps.item.ModItems;
import net.melrilio.sneaksweps.network.BallistaNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1826;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animation.AnimationController;

class BallistaTest {
    private static BallistaEntity spawn(TestGame game) {
        return (BallistaEntity) ((class_1826) ModItems.BALLISTA_SPAWN_EGG).spawn(game.world, 0, 0, 0);
    }

    private static List<BallistaArrowEntity> arrows(TestGame game) {
        return game.world.entities.stream().filter(e -> e instanceof BallistaArrowEntity).map(e -> (BallistaArrowEntity) e).toList();
    }

    private static List<String> animation(BallistaEntity ballista) {
        AnimationController<?> controller = ballista.getAnimatableInstanceCache().getControllers().get(0);
        return controller.getAnimation() == null ? List.of() : controller.getAnimation().names;
    }

    @Test
    void theEggSpawnsABallistaWithItsAttributes() throws Exception {
        TestGame game = new TestGame();
        BallistaEntity ballista = spawn(game);

        assertEquals(100.0F, ballista.getHealth());
        assertTrue(game.world.entities.contains(ballista));
    }

    @Test
    void aRightClickMountsThePlayerAtTheRotatedOffset() throws Exception {
        TestGame game = new TestGame();
        BallistaEntity ballista = spawn(game);
        ballista.method_5814(5, 0, 5);
        ballista.method_36456(90);

        assertEquals(class_1269.field_5812, ballista.interact(game.player, class_1268.MAIN_HAND));
        game.server.tick();

        assertSame(ballista, game.player.method_5854());
        assertEquals(List.of(0.0F, 0.0F, 0.0F), List.of(ballista.method_36454(), ballista.getHeadYaw(), ballista.getBodyYaw()));
        // After all three yaws are zeroed, the rider sits 0.9 above the ballista and 3.5 blocks
        // toward -Z of it, with x unchanged.
        assertEquals(List.of(5.0, 0.9, 1.5), List.of(game.player.method_23317(), game.player.method_23318(), game.player.method_23321()));
    }

    @Test
    void holdingSpaceChargesAndReleasingFiresWithTheFireAnimation() throws Exception {
        TestGame game = new TestGame();
        BallistaEntity ballista = spawn(game);
        // The server side mounts through interact. The client copy is ridden by hand with
        // method_5804, because the test needs both ballistas ridden.
        BallistaEntity clientBallista = game.clientCopy(ModEntities.BALLISTA, ballista);
        ballista.interact(game.player, class_1268.MAIN_HAND);
        game.clientPlayer.method_5804(clientBallista);
        class_304 space = TestGame.key("key.sneaksweps.charge_ballista");

        space.press();
        // One client tick after the press starts the charge; from then on the server counts one
        // charge tick per server tick.
        game.client.tick();
        for (int i = 0; i < 20; i++) game.server.tick();
        assertEquals(20, ballista.getChargeTicks());
        assertEquals(20, clientBallista.getChargeTicks());
        // 20 ticks show as 50%, so a full charge is 40 ticks, the value the packet test sends.
        assertEquals(List.of("Charging: 50%"), game.client.renderHud().texts.stream().map(class_332.Drawn::text).toList());

        space.release();
        // The release is seen on this client tick, and the arrow exists at once, with no server
        // tick in between.
        game.client.tick();
        List<BallistaArrowEntity> fired = arrows(game);
        assertEquals(1, fired.size());
        class_243 velocity = fired.get(0).method_18798();
        assertEquals(3.0, Math.sqrt(velocity.method_1026(velocity)), 1e-6);
        // At half charge the arrow leaves at speed 3.0 with damage 7.0; the packet test below gets
        // damage 2.0 at charge 0.
        assertEquals(7.0, fired.get(0).getDamage(), 1e-6);

        BallistaRenderer renderer = (BallistaRenderer) EntityRendererRegistry.create(ModEntities.BALLISTA);
        // The first render after firing starts "fire". It lasts through 40 renders in all, and the
        // 41st switches back to "mount".
        renderer.render(clientBallista);
        assertEquals(List.of("fire"), animation(clientBallista));
        for (int i = 0; i < 39; i++) renderer.render(clientBallista);
        assertEquals(List.of("fire"), animation(clientBallista));
        renderer.render(clientBallista);
        assertEquals(List.of("mount"), animation(clientBallista));
    }

    @Test
    void withNoRiderFireArrowSpawnsNothing() throws Exception {
        TestGame game = new TestGame();
        spawn(game).fireArrow();

        assertTrue(arrows(game).isEmpty());
    }

    @Test
    void theServerReceiversTriggerTheAnimationAndKeepTheChargeTheServersOwn() throws Exception {
        TestGame game = new TestGame();
        BallistaEntity ballista = spawn(game);
        ballista.interact(game.player, class_1268.MAIN_HAND);

        // The packet carries the ballista's entity id, which the server receiver uses to flag that
        // entity.
        ClientPlayNetworking.send(BallistaNetworking.FIRE_ANIMATION_PACKET, PacketByteBufs.create().method_53002(ballista.method_5628()));
        assertTrue(ballista.shouldPlayFireAnimation);

        // This comes before any charge packet, so no arrow spawns, whatever charge the packet
        // names.
        ClientPlayNetworking.send(BallistaNetworking.FIRE_ARROW_PACKET, PacketByteBufs.create().method_53002(40));
        assertTrue(arrows(game).isEmpty());

        ClientPlayNetworking.send(BallistaNetworking.CHARGE_PACKET, PacketByteBufs.create().method_52964(true));
        for (int i = 0; i < 20; i++) game.server.tick();
        // The HUD packet cannot push the charge above the server's count: 1000 leaves the 20 ticks
        // in place, while -5 brings the charge to 0.
        ClientPlayNetworking.send(BallistaNetworking.UPDATE_HUD_PACKET, PacketByteBufs.create().method_53002(1000));
        assertEquals(20, ballista.getChargeTicks());
        ClientPlayNetworking.send(BallistaNetworking.UPDATE_HUD_PACKET, PacketByteBufs.create().method_53002(-5));
        assertEquals(0, ballista.getChargeTicks());

        // Only the first of two fire packets yields an arrow. Its damage of 2.0 follows the
        // server's charge of 0, not the 40 the packet names.
        ClientPlayNetworking.send(BallistaNetworking.FIRE_ARROW_PACKET, PacketByteBufs.create().method_53002(40));
        ClientPlayNetworking.send(BallistaNetworking.FIRE_ARROW_PACKET, PacketByteBufs.create().method_53002(40));
        assertEquals(1, arrows(game).size());
        assertEquals(2.0, arrows(game).get(0).getDamage(), 1e-6);
    }

    @Test
    void renderingTiltsTheTopOnlyWhileRidden() throws Exception {
        TestGame game = new TestGame();
        BallistaEntity clientBallista = ModEntities.BALLISTA.method_5883(game.clientWorld);
        BallistaRenderer renderer = (BallistaRenderer) EntityRendererRegistry.create(ModEntities.BALLISTA);
        BallistaModel model = (BallistaModel) renderer.getGeoModel();

        renderer.render(clientBallista);
        assertEquals(0.0F, model.getAnimationProcessor().getBone("top").getRotX());

        game.clientPlayer.method_5804(clientBallista);
        // The same renderer and model serve both renders, so the bone reading changes only because
        // the client player now rides.
        renderer.render(clientBallista);
        assertEquals((float) Math.toRadians(17.5), model.getAnimationProcessor().getBone("top").getRotX());
    }

    @Test
    void theClientBallistaAddsSixParticlesATick() throws Exception {
        TestGame game = new TestGame();
        // This ballista has no rider, and a single client tick already yields six particles.
        game.clientWorld.method_8649(ModEntities.BALLISTA.method_5883(game.clientWorld));

        game.client.tick();

        assertEquals(6, game.clientWorld.particles.size());
    }
}
