// Stand-in for Fabric API's ServerPlayNetworking: a loopback to the one client, for the player it is connected as.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    /** Host-side: the server receivers by packet id. */
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_3222 player, class_2960 id, class_2540 buf) {
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(id);
        if (receiver != null && player == ClientPlayNetworking.player) {
            receiver.receive(class_310.method_1551(), null, buf.copy(), null);
        }
    }
}
