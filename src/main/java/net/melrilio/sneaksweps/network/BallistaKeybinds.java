/*
 * Client side: registers a charge key binding (Space by default). At the end of every client tick
 * while the local player rides a BallistaEntity, it sends CHARGE_PACKET carrying whether the key
 * is held. The static wasJumping keeps the last state sent, so a packet goes out only on press and
 * release, which the server turns into startCharging and releaseCharge. register must be called
 * once during client initialisation.
 */
package net.melrilio.sneaksweps.network;

import net.melrilio.sneaksweps.entity.BallistaEntity;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class BallistaKeybinds {
    private static class_304 chargeKey;
    /**
     * Last state sent to the server, compared every tick to detect a change.
     */
    private static boolean wasJumping = false;

    public static void register() {
        chargeKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.sneaksweps.charge_ballista",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_SPACE,
                "category.sneaksweps"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 != null && client.field_1724.method_5854() instanceof BallistaEntity) {
                boolean isJumping = chargeKey.method_1434(); // Charging follows whether the key is held

                if (isJumping != wasJumping) { // Send a packet only when the state changes
                    class_2540 buf = PacketByteBufs.create();
                    buf.method_52964(isJumping);
                    ClientPlayNetworking.send(BallistaNetworking.CHARGE_PACKET, buf);
                    wasJumping = isJumping;

                    System.out.println("\ud83d\udd35 Client: Sending CHARGE_PACKET - isJumping: " + isJumping);
                }
            } else {
                wasJumping = false; // A key released off the ballista must not hide the next press
            }
        });

    }
}
