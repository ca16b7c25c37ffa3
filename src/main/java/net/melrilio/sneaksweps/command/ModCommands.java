/*
 * Registers the operator-level command setballistaradius, which takes an integer from 1 to 1000,
 * stores it in BallistaArrowEntity's static DESTRUCTION_RADIUS and reports the new value to the
 * sender.
 */
package net.melrilio.sneaksweps.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.melrilio.sneaksweps.entity.projectile.BallistaArrowEntity;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class ModCommands {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("setballistaradius")
                .requires(source -> source.method_9259(2)) // OP only
                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1, 1000))
                        .executes(context -> {
                            // Values outside 1..1000 are rejected by the integer argument type
                            // before this lambda runs, so no extra range check is needed here.
                            int newRadius = IntegerArgumentType.getInteger(context, "radius");
                            // A single static value, not kept per world, per player or per arrow.
                            BallistaArrowEntity.DESTRUCTION_RADIUS = newRadius;
                            context.getSource().method_9226(() -> class_2561.method_43470("Ballista destruction radius set to " + newRadius), true);
                            return 1;
                        })
                )
        );
    }
}
