// Stand-in for Fabric API's ClientPlayNetworking: a loopback to the one server player the host connects the client as.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    /** Host-side: the client receivers by packet id. */
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    /** Host-side: the server and the server player the client is connected as. */
    public static MinecraftServer server;
    public static class_3222 player;

    public interface PlayChannelHandler {
        void receive(class_310 client, Object handler, class_2540 buf, PacketSender responseSender);
    }

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_2960 id, class_2540 buf) {
        ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.RECEIVERS.get(id);
        if (receiver != null) receiver.receive(server, player, null, buf.copy(), null);
    }
}
