/*
 * Registers a G-key binding in the sneaksweps category and, at the end of each client tick,
 * toggles the texture of a held SteamPunkAxe once for every pending press of that key. Only the
 * item returned by the player's method_6047 is checked, and nothing happens when no client player
 * exists.
 */
package net.melrilio.sneaksweps.client;

import net.melrilio.sneaksweps.item.custom.SteamPunkAxe;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class SteampunkAxeKeybinds {
    public static void registerKeybinds() {
        class_304 toggleTextureKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.sneaksweps.toggle_axe_texture", // Translation key
                        class_3675.class_307.field_1668, // Key type
                        GLFW.GLFW_KEY_G,
                        "category.sneaksweps" // Keybinding category
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping rather than checking once handles several presses queued within one tick;
            // presses seen while field_1724 is null are still run through the loop and ignored.
            while (toggleTextureKey.method_1436()) {
                if (client.field_1724 != null) {
                    class_1657 player = client.field_1724;
                    class_1799 heldItem = player.method_6047();
                    class_1792 heldItemType = heldItem.method_7909();

                    if (heldItemType instanceof SteamPunkAxe steampunkAxe) {
                        steampunkAxe.toggleTexture(heldItem, player);
                    }
                }
            }
        });
    }
}
