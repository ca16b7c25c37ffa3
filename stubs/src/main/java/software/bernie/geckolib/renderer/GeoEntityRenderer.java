// Stand-in for GeckoLib's GeoEntityRenderer: loads the model's files, runs the controllers, then the model's custom animations.
package software.bernie.geckolib.renderer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Render takes only the entity, unlike GeckoLib's, which also takes yaw, tick delta, pose stack,
 * buffers and light.
 */
public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    public class_2960 getTextureLocation(T entity) {
        return model.getTextureResource(entity);
    }

    @Override
    public void render(T entity) {
        // A missing texture throws here, while the game draws its missing-texture pattern instead.
        find(getTextureLocation(entity));
        for (JsonElement geometry : read(model.getModelResource(entity)).getAsJsonArray("minecraft:geometry")) {
            for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones")) {
                model.getAnimationProcessor().addBone(bone.getAsJsonObject().get("name").getAsString());
            }
        }
        Set<String> animations = read(model.getAnimationResource(entity)).getAsJsonObject("animations").keySet();
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getControllers()) {
            controller.process();
            if (controller.getAnimation() != null && !animations.containsAll(controller.getAnimation().names)) {
                throw new IllegalStateException("Animation " + controller.getAnimation().names + " not in " + model.getAnimationResource(entity));
            }
        }
        model.setCustomAnimations(entity, entity.method_5628(), new AnimationState<>(entity, null));
    }

    private static URL find(class_2960 id) {
        String path = "assets/" + id.namespace() + "/" + id.path();
        URL url = Thread.currentThread().getContextClassLoader().getResource(path);
        if (url == null) throw new IllegalStateException("Missing resource " + path);
        return url;
    }

    private static JsonObject read(class_2960 id) {
        try (InputStream in = find(id).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable resource " + id, e);
        }
    }
}
