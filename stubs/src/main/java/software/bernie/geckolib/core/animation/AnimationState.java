// Stand-in for GeckoLib's AnimationState.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Keeps only the animatable and its controller.
 */
public record AnimationState<T extends GeoAnimatable>(T getAnimatable, AnimationController<T> getController) {
}
