// Stand-in for GeckoLib's RawAnimation: the names of its stages, in order.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    public final List<String> names = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation then(String name, Animation.LoopType loopType) {
        names.add(name);
        return this;
    }
}
