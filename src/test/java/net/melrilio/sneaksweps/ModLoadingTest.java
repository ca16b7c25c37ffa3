/*
 * Checks what loading the mod registers and how the setballistaradius command behaves. Each test
 * builds a TestGame, which loads the mod, and then reads the Minecraft registries, the default
 * attributes, the creative group, key bindings, packet receivers, the command roots and the
 * end-of-tick listeners. The command tests run lines through the dispatcher and check
 * BallistaArrowEntity.DESTRUCTION_RADIUS, a static field. A class_2168 built with 4 is the
 * console, and one built with 1 is the non-operator case.
 */
package net.melrilio.sneaksweps;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.melrilio.sneaksweps.entity.ModEntities;
import net.melrilio.sneaksweps.entity.projectile.BallistaArrowEntity;
import net.melrilio.sneaksweps.item.ModItems;
import net.melrilio.sneaksweps.item.custom.BloodSword;
import net.melrilio.sneaksweps.item.custom.SteamPunkAxe;
import net.melrilio.sneaksweps.network.BallistaNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1826;
import net.minecraft.class_2168;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModLoadingTest {
    private static class_2960 id(String path) {
        return new class_2960("sneaksweps", path);
    }

    @Test
    void loadingRegistersItemsEntitiesGroupKeysPacketsCommandAndTick() throws Exception {
        TestGame game = new TestGame();

        assertInstanceOf(SteamPunkAxe.class, class_7923.field_41178.get(id("steampunk_axe")));
        assertInstanceOf(BloodSword.class, class_7923.field_41178.get(id("blood_sword")));
        assertInstanceOf(class_1826.class, class_7923.field_41178.get(id("ballista_spawn_egg")));
        assertSame(ModEntities.BALLISTA, class_7923.field_41177.get(id("ballista")));
        assertSame(ModEntities.BALLISTA_ARROW, class_7923.field_41177.get(id("ballista_arrow")));
        assertEquals(100.0, FabricDefaultAttributeRegistry.get(ModEntities.BALLISTA).get(class_5134.field_23716));
        assertEquals(List.of(ModItems.STEAMPUNK_AXE, ModItems.BLOOD_SWORD, ModItems.BALLISTA_SPAWN_EGG),
                class_7923.field_44687.get(id("main_group")).items());
        // 71 and 32 are the GLFW key codes of G and space.
        assertEquals(71, TestGame.key("key.sneaksweps.toggle_axe_texture").code);
        assertEquals(32, TestGame.key("key.sneaksweps.charge_ballista").code);
        // FIRE_ANIMATION and UPDATE_HUD have receivers on both sides, CHARGE and FIRE_ARROW only
        // on the server, and BALLISTA_ARROW only on the client.
        assertEquals(Set.of(BallistaNetworking.CHARGE_PACKET, BallistaNetworking.UPDATE_HUD_PACKET,
                BallistaNetworking.FIRE_ARROW_PACKET, BallistaNetworking.FIRE_ANIMATION_PACKET), ServerPlayNetworking.RECEIVERS.keySet());
        assertEquals(Set.of(BallistaNetworking.FIRE_ANIMATION_PACKET, BallistaNetworking.BALLISTA_ARROW_PACKET,
                BallistaNetworking.UPDATE_HUD_PACKET), ClientPlayNetworking.RECEIVERS.keySet());
        assertEquals("setballistaradius", game.server.dispatcher.roots.get(0).getLiteral());
        assertEquals(1, ServerTickEvents.END_SERVER_TICK.listeners().size());
    }

    @Test
    void setBallistaRadiusFromTheConsole() throws Exception {
        TestGame game = new TestGame();
        class_2168 console = new class_2168(4);

        // Radius 8 is within range, so it is stored and reported back to the console as feedback.
        game.server.dispatcher.execute("setballistaradius 8", console);

        assertEquals(8, BallistaArrowEntity.DESTRUCTION_RADIUS);
        assertEquals(List.of("Ballista destruction radius set to 8"), console.feedback);
    }

    @Test
    void setBallistaRadiusRefusesOutOfRangeNonNumbersAndNonOps() throws Exception {
        TestGame game = new TestGame();
        // The radius is set directly first, so the final check can tell that none of the refused
        // lines changed it.
        BallistaArrowEntity.DESTRUCTION_RADIUS = 5;

        // 0 and 1001 fall outside the argument bounds, and abc fails to parse; each throws
        // CommandSyntaxException from execute.
        for (String line : List.of("setballistaradius 0", "setballistaradius 1001", "setballistaradius abc")) {
            assertThrows(CommandSyntaxException.class, () -> game.server.dispatcher.execute(line, new class_2168(4)), line);
        }
        // A source built with 1 fails the command's requirement, so even a valid radius throws.
        assertThrows(CommandSyntaxException.class, () -> game.server.dispatcher.execute("setballistaradius 8", new class_2168(1)));
        assertEquals(5, BallistaArrowEntity.DESTRUCTION_RADIUS);
    }
}
