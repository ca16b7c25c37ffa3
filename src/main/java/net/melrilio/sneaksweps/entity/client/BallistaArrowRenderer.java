/*
 * Draws ballista arrows through GeckoLib, using BallistaArrowModel for geometry and animation.
 */
package net.melrilio.sneaksweps.entity.client;

import net.melrilio.sneaksweps.entity.projectile.BallistaArrowEntity;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BallistaArrowRenderer extends GeoEntityRenderer<BallistaArrowEntity> {
    public BallistaArrowRenderer(class_5617.class_5618 ctx) {
        super(ctx, new BallistaArrowModel());
    }

    /**
     * Returns the same texture path as BallistaArrowModel, so both should change together.
     */
    @Override
    public class_2960 getTextureLocation(BallistaArrowEntity entity) {
        return new class_2960("sneaksweps", "textures/entity/spaceballista.png");
    }
}
