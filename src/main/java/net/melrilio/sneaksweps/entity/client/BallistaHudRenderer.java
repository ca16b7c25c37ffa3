package net.melrilio.sneaksweps.entity.client;

import net.melrilio.sneaksweps.entity.BallistaEntity;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Client-only HUD callback. It draws nothing unless the local player is riding a ballista.
 */
@Environment(EnvType.CLIENT)
public class BallistaHudRenderer implements HudRenderCallback{

    /**
     * Runs every frame and rebuilds the text from the current charge ticks. 20 ticks shows 50%.
     * The value is not clamped, so more than 40 ticks shows over 100%.
     */
    @Override
    public void onHudRender(class_332 drawContext, float tickDelta) {
        // The player field is null before a world is joined, hence the check below.
        class_310 client = class_310.method_1551();

        // Ensure the player is not null
        if (client.field_1724 != null) {
            // Check if the player is riding a BallistaEntity
            if (client.field_1724.method_5854() instanceof BallistaEntity ballista) {
                // Get the screen width and height
                int width = client.method_22683().method_4486();
                int height = client.method_22683().method_4502();

                // Calculate the charge percentage
                int chargePercent = (int) ((ballista.getChargeTicks() / 40.0) * 100); // 40 ticks max charge for 100%

                // Display the charge percentage text

                drawContext.method_51439(
                        client.field_1772,
                        class_2561.method_30163("Charging: " + chargePercent + "%"),
                        width / 2 - 50, // Center horizontally (adjust as needed)
                        height - 50,    // Display near the bottom
                        0xFFFFFF,       // Text color (white)
                        true            // Drop shadow
                );
            }

        }
    }
}
