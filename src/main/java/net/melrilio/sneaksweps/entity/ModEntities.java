/*
 * Registers two entity types in class_7923.field_41177 under the sneaksweps namespace from static
 * initializers, and register attaches the ballista's attributes. The first use of this class, such
 * as calling register or reading a field, performs both registrations, so nothing else is needed
 * to create the types.
 */
package net.melrilio.sneaksweps.entity;

import net.melrilio.sneaksweps.entity.projectile.BallistaArrowEntity;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ModEntities {

    public static final class_1299<BallistaEntity> BALLISTA = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("sneaksweps", "ballista"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, BallistaEntity::new)
                    .dimensions(class_4048.method_18385(2.0f, 1.5f)) // Adjust size as needed
                    .build()
    );

    /**
     * Built with the vanilla builder rather than FabricEntityTypeBuilder, and register gives this
     * type no default attributes.
     */
    public static final class_1299<BallistaArrowEntity> BALLISTA_ARROW = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("sneaksweps", "ballista_arrow"),
            class_1299.class_1300.<BallistaArrowEntity>method_5903(BallistaArrowEntity::new, class_1311.field_17715)
                    .method_17687(2.6f, 0.6f) // Adjust size as needed
                    .method_27299(64)
                    .method_27300(1)
                    .method_5905("ballista_arrow")
    );

    public static void register() {
        // Only BALLISTA gets attributes here, taken from BallistaEntity.createAttributes.
        FabricDefaultAttributeRegistry.register(BALLISTA, BallistaEntity.createAttributes());
    }
}
