// Stand-in for GeckoLib's AnimationController: its handler picks the animation it is set to.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.handler = handler;
    }

    public void setAnimation(RawAnimation animation) { this.animation = animation; }
    public RawAnimation getAnimation() { return animation; }

    /** Host-side: runs the handler once, as a rendered frame does. */
    public PlayState process() {
        return handler.handle(new AnimationState<>(animatable, this));
    }
}
