// Stand-in for GeckoLib's AnimatableInstanceCache: keeps the controllers its animatable registers.
package software.bernie.geckolib.core.animatable.instance;

import java.util.List;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private List<AnimationController<?>> controllers;

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    /** Host-side: the controllers, registered on first use, once the animatable is built. */
    public List<AnimationController<?>> getControllers() {
        if (controllers == null) {
            AnimatableManager.ControllerRegistrar registrar = new AnimatableManager.ControllerRegistrar();
            animatable.registerControllers(registrar);
            controllers = registrar.controllers;
        }
        return controllers;
    }
}
