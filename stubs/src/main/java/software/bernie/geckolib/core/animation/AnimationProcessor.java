// Stand-in for GeckoLib's AnimationProcessor: the model's bones by name, as its geo file gives them.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor {
    private final Map<String, CoreGeoBone> bones = new HashMap<>();

    public CoreGeoBone getBone(String name) {
        return bones.get(name);
    }

    /** Host-side: adds a bone read from the geo file. */
    public void addBone(String name) {
        bones.computeIfAbsent(name, n -> new CoreGeoBone());
    }
}
