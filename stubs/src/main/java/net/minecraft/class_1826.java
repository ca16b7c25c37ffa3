// Stand-in for Minecraft's SpawnEggItem: keeps its entity type and spawns it where it is used.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    /** Host-side: creates the entity, places it and spawns it in the world. */
    public class_1297 spawn(class_1937 world, double x, double y, double z) {
        class_1297 entity = type.method_5883(world);
        entity.method_5814(x, y, z);
        world.method_8649(entity);
        return entity;
    }
}
