// Stand-in for Minecraft's World: a list of entities, a map of blocks (missing keys are air), and records of particles and explosions.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public record Particle(class_2394 effect, double x, double y, double z) {
    }

    public record Explosion(class_1297 entity, double x, double y, double z, float power) {
    }

    public enum class_7867 { field_40890 }

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    /** Host-side: ticks each entity, has each vehicle place its passengers, then drops removed entities. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) entity.method_5773();
        }
        for (class_1297 vehicle : new ArrayList<>(entities)) {
            for (class_1297 passenger : vehicle.method_5685()) {
                vehicle.method_5865(passenger, class_1297::method_5814);
            }
        }
        entities.removeIf(class_1297::isRemoved);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBox().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Always accepts the entity, even one already added, where Minecraft can refuse.
     */
    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) return entity;
        }
        return null;
    }

    public List<class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player) players.add(player);
        }
        return players;
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(effect, x, y, z));
    }

    /** Host-side: places a block. */
    public void setBlock(class_2338 pos, class_2248 block) {
        blocks.put(pos, new class_2680(block));
    }

    /**
     * Any key counts as a block, so a position set to AIR through setBlock reads as not air,
     * unlike Minecraft.
     */
    public boolean method_22347(class_2338 pos) {
        return !blocks.containsKey(pos);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, new class_2680(class_2248.AIR));
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        return blocks.remove(pos) != null;
    }

    /**
     * Only records the explosion; no blocks break and no entity takes damage.
     */
    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) {
        explosions.add(new Explosion(entity, x, y, z, power));
    }
}
