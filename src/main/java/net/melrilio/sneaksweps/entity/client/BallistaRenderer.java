/*
 * Draws ballista entities through GeckoLib, with BallistaModel supplying their geometry, texture
 * and the tilting top bone.
 */
package net.melrilio.sneaksweps.entity.client;

import net.melrilio.sneaksweps.entity.BallistaEntity;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BallistaRenderer extends GeoEntityRenderer<BallistaEntity> {

    public BallistaRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new BallistaModel());
    }
}
