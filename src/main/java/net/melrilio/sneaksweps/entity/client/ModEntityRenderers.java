/*
 * Binds the ballista entity type to BallistaRenderer, which the client then uses to draw that
 * entity.
 */
package net.melrilio.sneaksweps.entity.client;

import net.melrilio.sneaksweps.entity.ModEntities;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class ModEntityRenderers {
    public static void register() {
        EntityRendererRegistry.register(ModEntities.BALLISTA, BallistaRenderer::new);

    }
}
