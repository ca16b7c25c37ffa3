/*
 * Points GeckoLib at the ballista arrow's geometry, texture and animation files in the sneaksweps
 * namespace. Each animation pass then turns the bone named bolt to match the arrow's angles.
 */
package net.melrilio.sneaksweps.entity.client;

import net.melrilio.sneaksweps.entity.projectile.BallistaArrowEntity;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class BallistaArrowModel extends GeoModel<BallistaArrowEntity> {

    @Override
    public class_2960 getModelResource(BallistaArrowEntity animatable) {
        return new class_2960("sneaksweps", "geo/ballista_arrow.json");
    }

    @Override
    public class_2960 getTextureResource(BallistaArrowEntity animatable) {
        return new class_2960("sneaksweps", "textures/entity/spaceballista.png");
    }

    @Override
    public class_2960 getAnimationResource(BallistaArrowEntity animatable) {
        return new class_2960("sneaksweps", "animations/ballista_arrow.animation.json");
    }

    @Override
    public void setCustomAnimations(BallistaArrowEntity entity, long uniqueID, @NotNull AnimationState<BallistaArrowEntity> animationState) {
        super.setCustomAnimations(entity, uniqueID, animationState);

        // The rotation is skipped when the geometry has no bone named bolt. super runs first, so
        // these rotations are written last.
        CoreGeoBone bolt = this.getAnimationProcessor().getBone("bolt");
        if (bolt != null) {
            float yaw = entity.method_36454();
            float pitch = entity.method_36455();

            // Degrees are converted to radians, and only yaw is negated; a yaw of 90 gives rotY of
            // about -1.571.
            bolt.setRotY((float) Math.toRadians(-yaw));
            bolt.setRotX((float) Math.toRadians(pitch));
        }
    }
}
