// Stand-in for Minecraft's LivingEntity: health from the registered attributes, and the held stack.
package net.minecraft;

import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
    private float health;
    private class_1799 mainHand = class_1799.field_8037;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        Map<class_5134, Double> attributes = FabricDefaultAttributeRegistry.get(type);
        health = attributes == null ? 20.0F : attributes.getOrDefault(class_5134.field_23716, 20.0).floatValue();
    }

    /**
     * Always returns true and lets health fall below zero; Minecraft also weighs armor and
     * invulnerability and handles death.
     */
    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        return true;
    }

    public float getHealth() { return health; }
    public class_1799 method_6047() { return mainHand; }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? mainHand : class_1799.field_8037;
    }

    /** Host-side: puts a stack in the main hand. */
    public void setMainHandStack(class_1799 stack) { mainHand = stack; }
}
