/*
 * Defines five packet identifiers under the sneaksweps namespace and the handlers that keep a
 * ridden BallistaEntity's charge and fire animation in step between client and server. Every
 * receiver reads its payload first, then hands the work to the main thread with execute, where it
 * checks the entity is a BallistaEntity before acting. CHARGE_PACKET, sent by BallistaKeybinds,
 * drives startCharging and releaseCharge. The HUD and fire-arrow receivers clamp the client's
 * charge between 0 and the server's current value.
 */
package net.melrilio.sneaksweps.network;

import net.melrilio.sneaksweps.entity.BallistaEntity;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class BallistaNetworking {
    public static final class_2960 CHARGE_PACKET = new class_2960("sneaksweps", "charge_ballista");
    public static final class_2960 UPDATE_HUD_PACKET = new class_2960("sneaksweps", "update_hud");
    public static final class_2960 FIRE_ARROW_PACKET = new class_2960("sneaksweps", "fire_arrow");
    public static final class_2960 FIRE_ANIMATION_PACKET = new class_2960("sneaksweps", "fire_animation");
    public static final class_2960 BALLISTA_ARROW_PACKET = new class_2960("sneaksweps", "ballista_arrow");




    /**
     * Must run on the server during initialisation; BALLISTA_ARROW_PACKET gets no server receiver
     * here, only a client one.
     */
    public static void registerServerPackets() {
        ServerPlayNetworking.registerGlobalReceiver(CHARGE_PACKET, BallistaNetworking::receiveChargePacket);
        ServerPlayNetworking.registerGlobalReceiver(UPDATE_HUD_PACKET, BallistaNetworking::receiveHUDUpdate);
        ServerPlayNetworking.registerGlobalReceiver(FIRE_ARROW_PACKET, BallistaNetworking::receiveFireArrow);
        ServerPlayNetworking.registerGlobalReceiver(FIRE_ANIMATION_PACKET, BallistaNetworking::receiveFireAnimation);
    }

    public static void registerClientPackets() {
        ClientPlayNetworking.registerGlobalReceiver(FIRE_ANIMATION_PACKET, (client, handler, buf, responseSender) -> {
            // Read before execute so the deferred lambda captures a plain int rather than the
            // buffer.
            int entityId = buf.readInt();


            client.execute(() -> {
                // Looks the id up in the client world; an id for an entity that is not loaded
                // there, or is not a ballista, is ignored.
                class_1297 entity = client.field_1687.method_8469(entityId);
                if (entity instanceof BallistaEntity ballista) {
                    ballista.shouldPlayFireAnimation = true; // Trigger fire animation on client
                    System.out.println("\ud83d\udd25 CLIENT: Fire animation triggered!");
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(BALLISTA_ARROW_PACKET, (client, handler, buf, responseSender) -> {
            // Ignores the payload and only logs on receipt.
            System.out.println("\ud83d\udce1 CLIENT: Received custom arrow spawn packet!");
        });




        ClientPlayNetworking.registerGlobalReceiver(UPDATE_HUD_PACKET, (client, handler, buf, responseSender) -> {
            int charge = buf.readInt();
            // Applies to whichever ballista the local player rides at that moment, not to an
            // entity named in the packet.
            client.execute(() -> {
                if (client.field_1724 != null) {
                    class_1297 vehicle = client.field_1724.method_5854();
                    if (vehicle instanceof BallistaEntity ballista) {
                        ballista.setChargeTicks(charge);
                    }
                }
            });
        });
    }

    private static void receiveChargePacket(MinecraftServer server, class_3222 player,
                                            class_3244 handler,
                                            class_2540 buf, PacketSender responseSender) {
        boolean isHoldingJump = buf.readBoolean();

        // Re-checks the vehicle on the main thread; a packet from a player who is not riding a
        // ballista is only logged.
        server.execute(() -> {
            class_1297 vehicle = player.method_5854();
            if (vehicle instanceof BallistaEntity ballista) {
                System.out.println("\ud83d\udfe0 Server: Received charge packet - isCharging: " + isHoldingJump);
                // Because the key binding sends only on change, these calls alternate: a press
                // starts charging, a release fires.
                if (isHoldingJump) {
                    ballista.startCharging(); // Start charging
                } else {
                    ballista.releaseCharge(); // Release and fire
                }
            } else {
                System.out.println("\u26a0\ufe0f Server: Player not riding ballista, ignoring charge packet");
            }
        });
    }




    // Server-side: Receives the charge value from the client and syncs with the ballista
    private static void receiveHUDUpdate(MinecraftServer server, class_3222 player,
                                         class_3244 handler,
                                         class_2540 buf, PacketSender responseSender) {
        // Example of the clamp below: with 30 server ticks, a client value of 50 leaves 30, 12
        // lowers it to 12, and -5 becomes 0.
        int charge = buf.readInt();
        server.execute(() -> {
            class_1297 vehicle = player.method_5854();
            if (vehicle instanceof BallistaEntity ballista) {
                ballista.setChargeTicks(Math.max(0, Math.min(charge, ballista.getChargeTicks()))); // The client may lower the server's charge, never raise it
            }
        });
    }

    // Server-side: Fires the arrow when the player releases the charge
    private static void receiveFireArrow(MinecraftServer server, class_3222 player,
                                         class_3244 handler,
                                         class_2540 buf, PacketSender responseSender) {
        int charge = buf.readInt();
        server.execute(() -> {
            class_1297 vehicle = player.method_5854();
            if (vehicle instanceof BallistaEntity ballista) {
                ballista.setChargeTicks(Math.max(0, Math.min(charge, ballista.getChargeTicks()))); // Apply final charge value, at most the server's, before firing
                ballista.releaseCharge(); // Fire the arrow only while charging, then reset the charge
            }
        });
    }

    private static void receiveFireAnimation(MinecraftServer server, class_3222 player,
                                             class_3244 handler,
                                             class_2540 buf, PacketSender responseSender) {
        // The id comes from the client and is resolved in the sender's world, so it can name any
        // loaded ballista, not only the one being ridden.
        int entityId = buf.readInt();

        server.execute(() -> {
            class_1297 entity = player.method_37908().method_8469(entityId);
            if (entity instanceof BallistaEntity ballista) {
                ballista.triggerFireAnimation(); // The server controls the fire animation
            }
        });
    }





}
