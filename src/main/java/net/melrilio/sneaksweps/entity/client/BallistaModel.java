/*
 * Points GeckoLib at the ballista's geometry, texture and animation files in the sneaksweps
 * namespace. Each animation pass tilts the bone named top according to whether the entity's
 * method_5685 list has entries.
 */
package net.melrilio.sneaksweps.entity.client;

import net.melrilio.sneaksweps.entity.BallistaEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class BallistaModel extends GeoModel<BallistaEntity> {
    @Override
    public class_2960 getModelResource(BallistaEntity animatable) {
        return new class_2960("sneaksweps", "geo/spaceballista.json");
    }

    @Override
    public class_2960 getTextureResource(BallistaEntity animatable) {
        return new class_2960("sneaksweps", "textures/entity/spaceballista.png");
    }

    @Override
    public class_2960 getAnimationResource(BallistaEntity animatable) {
        return new class_2960("sneaksweps", "animations/spaceballista.animation.json");
    }

    @Override
    public void setCustomAnimations(BallistaEntity animatable, long instanceId,
                                    AnimationState<BallistaEntity> animationState) {
        CoreGeoBone top = this.getAnimationProcessor().getBone("top");

        if (top != null) {
            // The angle is set outright on every pass rather than added, so an emptied list
            // returns the bone to 0 on the next frame. A missing top bone leaves the model
            // untouched.
            if (!animatable.method_5685().isEmpty()) {
                // Front end goes up when the ballista is in use
                top.setRotX((float) Math.toRadians(17.5));
            } else {
                // Reset front end rotation when not in use
                top.setRotX(0f);
            }
        }
    }
}
