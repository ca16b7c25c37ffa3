// Stand-in for GeckoLib's AnimatableManager: its registrar collects controllers.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class AnimatableManager {
    public static final class ControllerRegistrar {
        public final List<AnimationController<?>> controllers = new ArrayList<>();

        /**
         * Takes one controller, where GeckoLib's add takes several as varargs.
         */
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.add(controller);
            return this;
        }
    }
}
