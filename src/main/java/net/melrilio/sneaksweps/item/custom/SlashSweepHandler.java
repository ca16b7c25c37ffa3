/*
 * Runs timed server-side slash attacks that travel forward from a player. startSweep captures the
 * player's aim and position in a new SlashSweep and appends it to one static list shared by all
 * players. tick must be called once per server tick: it advances each active sweep by one step and
 * drops those that report they are done. Each step moves the sweep's centre further along the
 * fixed aim, damages living entities around it and draws two dust arcs there.
 */
package net.melrilio.sneaksweps.item.custom;

import java.util.Iterator;
import java.util.LinkedList;

import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

public class SlashSweepHandler {
    private static final LinkedList<SlashSweep> activeSweeps = new LinkedList<>();

    public static void tick(MinecraftServer server) {
        Iterator<SlashSweep> iter = activeSweeps.iterator();
        while (iter.hasNext()) {
            SlashSweep sweep = iter.next();
            // SlashSweep.tick returns true once finished; removing through the iterator is what
            // allows deletion during traversal.
            if (sweep.tick()) {
                iter.remove();
            }
        }
    }

    public static void startSweep(class_3222 player) {
        activeSweeps.add(new SlashSweep(player));
    }

    private static class SlashSweep {
        private final class_3222 player;
        private final class_243 direction;
        private final class_243 rightVec;
        private final class_243 start;
        private final class_3218 world;

        /**
         * With moveSpeed 0.7, step 39 is the last that acts, 27.3 blocks past start; the 41st call
         * only reports completion.
         */
        private final int totalSteps = 40; // number of ticks the sweep lasts
        private final double moveSpeed = 0.7; // distance moved forward per tick

        private int currentStep = 0;

        public SlashSweep(class_3222 player) {
            this.player = player;
            this.world = player.method_51469();
            // The aim is captured once, so turning after the swing does not steer the sweep; the
            // vertical part is kept, so looking up makes it climb.
            this.direction = player.method_5828(1.0F).method_1029();
            // Horizontal perpendicular (-z, 0, x) of the aim, e.g. aim (0,0,1) gives (-1,0,0); it
            // is the sideways axis of the arcs.
            this.rightVec = new class_243(-direction.field_1350, 0, direction.field_1352).method_1029();

            class_243 base = player.method_19538();
            double forwardOffset = 2.0;
            double verticalOffset = 1.3;
            this.start = base.method_1019(direction.method_1021(forwardOffset)).method_1031(0, verticalOffset, 0);
        }

        public boolean tick() {
            if (currentStep >= totalSteps) return true;

            class_243 pos = start.method_1019(direction.method_1021(currentStep * moveSpeed));

            // Damage entities
            class_238 damageBox = new class_238(
                    pos.field_1352 - 1.5, pos.field_1351 - 1.5, pos.field_1350 - 1.5,
                    pos.field_1352 + 1.5, pos.field_1351 + 1.5, pos.field_1350 + 1.5
            );

            // The box is 3 blocks wide but the centre moves 0.7 per step, so consecutive boxes
            // overlap and one entity can be passed to damage on several ticks.
            for (class_1309 entity : world.method_8390(class_1309.class, damageBox, e -> e != player)) {
                entity.method_5643(player.method_48923().method_48802(player), 10F);
            }

            // Double Spiral animation
            double a1 = 1.5, b1 = 1.0; // main spiral
            double a2 = 1.3, b2 = 0.8; // smaller inner ribbon

            double step = Math.toRadians(8);
            // Theta runs from -90° to 86° in 8° steps, giving 23 points per arc; the forward
            // offset a·cos θ is never negative, so each arc is a half ellipse ahead of the centre,
            // a blocks forward at 0° and b blocks to each side at ±90°.
            for (double theta = -Math.PI / 2; theta <= Math.PI / 2; theta += step) {
                double x1 = a1 * Math.cos(theta);
                double y1 = b1 * Math.sin(theta);

                double x2 = a2 * Math.cos(theta);
                double y2 = b2 * Math.sin(theta);

                class_243 pos1 = pos.method_1019(rightVec.method_1021(y1)).method_1019(direction.method_1021(x1));
                class_243 pos2 = pos.method_1019(rightVec.method_1021(y2)).method_1019(direction.method_1021(x2));

                world.method_14199(
                        new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.5F), // bright red dust
                        pos1.field_1352, pos1.field_1351, pos1.field_1350,
                        1, 0, 0, 0, 0.0
                );

                world.method_14199(
                        new class_2390(new Vector3f(0.8f, 0.0f, 0.0f), 1.0F), // darker layer
                        pos2.field_1352, pos2.field_1351, pos2.field_1350,
                        1, 0, 0, 0, 0.0
                );
            }

            currentStep++;
            return false;
        }
    }
}
