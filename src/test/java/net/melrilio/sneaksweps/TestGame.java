/*
 * Builds a server and client pair for one test. The constructor loads the mod, installs fresh
 * worlds, gives the client player the server player's id, and points ClientPlayNetworking at this
 * server and player, so client code that sends packets reaches the server receivers. The static
 * helpers spawn a MOB, find a key binding by translation key, and count entities of a class.
 */
package net.melrilio.sneaksweps;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/**
 * The mod loaded through the launcher (once per JVM), with fresh worlds and a player at the origin facing +Z,
 * whose client copy is connected to it.
 */
final class TestGame {
    /**
     * The target type for the weapon tests, with a 0.6 by 1.8 box.
     */
    static final class_1299<class_1308> MOB = class_1299.class_1300.<class_1308>method_5903(class_1308::new, class_1311.field_17715)
            .method_17687(0.6F, 1.8F).method_5905("mob");

    final MinecraftServer server;
    final class_310 client = class_310.method_1551();
    final class_3218 world = new class_3218();
    final class_638 clientWorld = new class_638();
    final class_3222 player = new class_3222(world);
    final class_746 clientPlayer = new class_746(clientWorld);

    TestGame() throws Exception {
        // Only the worlds and players are new for each instance; what the load registers carries
        // over between instances.
        server = Launcher.load();
        server.world = world;
        client.field_1687 = clientWorld;
        client.field_1724 = clientPlayer;
        // Sharing the id lets server-side code and client-side code name the player by one entity
        // id.
        clientPlayer.setId(player.method_5628());
        world.method_8649(player);
        clientWorld.method_8649(clientPlayer);
        ClientPlayNetworking.server = server;
        ClientPlayNetworking.player = player;
    }

    static class_1308 mob(class_1937 world, double x, double y, double z) {
        class_1308 mob = MOB.method_5883(world);
        mob.method_5814(x, y, z);
        world.method_8649(mob);
        return mob;
    }

    /** The client's copy of a server entity: same type and id, in the client world. */
    <T extends class_1297> T clientCopy(class_1299<T> type, T entity) {
        T copy = type.method_5883(clientWorld);
        copy.setId(entity.method_5628());
        copy.method_5814(entity.method_23317(), entity.method_23318(), entity.method_23321());
        clientWorld.method_8649(copy);
        return copy;
    }

    static class_304 key(String translationKey) {
        // orElseThrow raises NoSuchElementException when no binding has that translation key.
        return KeyBindingHelper.REGISTERED.stream().filter(k -> k.translationKey.equals(translationKey)).findFirst().orElseThrow();
    }

    static <T> long count(class_1937 world, Class<T> type) {
        return world.entities.stream().filter(type::isInstance).count();
    }
}
