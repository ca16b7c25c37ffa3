package net.melrilio.sneaksweps.entity.projectile;

import net.melrilio.sneaksweps.entity.ModEntities;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.joml.Vector3f;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Heavy arrow that orbits particles around its tip. On a block hit it clears growing spherical
 * shells of blocks; on an entity hit it explodes.
 */
public class BallistaArrowEntity extends class_1665 implements GeoAnimatable {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Static and not final, so a change affects every arrow. A radius of 5 gives shells 0 through
     * 5, six ticks of destruction, and removal on the seventh.
     */
    public static int DESTRUCTION_RADIUS = 5;

    // Fields for gradual destruction
    private boolean destroying = false;
    /**
     * Only set in the block-hit handler, so it is non-null whenever destroying is true.
     */
    private class_2338 impactPos = null;
    private int destructionTick = 0;

    // Constructor
    public BallistaArrowEntity(class_1299<? extends class_1665> entityType, class_1937 world) {
        super(entityType, world, class_1799.field_8037);
    }

    public BallistaArrowEntity(class_1937 world, class_1309 shooter, float velocity) {
        super(ModEntities.BALLISTA_ARROW, shooter, world, class_1799.field_8037);

        // Set the yaw and pitch to match the shooter's rotation
        this.method_36456(shooter.method_36454());
        this.method_36457(shooter.method_36455());

        // Apply velocity vectors based on the shooter's yaw and pitch
        this.method_24919(shooter, shooter.method_36455(), shooter.method_36454(), 0.0F, velocity, 1.0F);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(
                new AnimationController<>(this, "controller", 0, state -> PlayState.CONTINUE)
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public double getTick(Object o) {
        // The animation clock is the entity's tick count, so animations advance only while the
        // entity ticks.
        return field_6012;
    }

    // Define entity spawn packet
    @Override
    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    // Method to get the tip of the arrow
    public class_243 getTipPosition() {
        // Move forward based on the velocity direction
        return this.method_19538().method_1019(this.method_18798().method_1029().method_1021(3.5));
    }

    // Override the tick method to handle rotation and orbiting particles
    @Override
    public void method_5773() {
        super.method_5773();

        // Update the entity's orientation based on its velocity
        if (!this.method_37908().field_9236) {
            class_243 velocity = this.method_18798();

            // Calculate yaw and pitch based on velocity
            double horizontalSpeed = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
            float yaw = (float) (class_3532.method_15349(-velocity.field_1352, velocity.field_1350) * (180 / Math.PI));
            float pitch = (float) (class_3532.method_15349(velocity.field_1351, horizontalSpeed) * (180 / Math.PI));

            this.method_36456(yaw);
            this.method_36457(pitch);
        }

        // Check if velocity is non-zero to update yaw and pitch
        double vX = this.method_18798().field_1352;
        double vY = this.method_18798().field_1351;
        double vZ = this.method_18798().field_1350;
        double horizontalDistanceSquared = vX * vX + vZ * vZ;

        // A squared horizontal speed of 0.001 is about 0.032 blocks per tick. Below that, when the
        // arrow is nearly vertical or stopped, the server keeps the rotation set above and the client
        // the previous one.
        if (horizontalDistanceSquared > 0.001) {
            // atan2 is measured from +X; subtracting 90 makes moving toward +Z give yaw 0.
            // Example: vX=0, vZ=1 gives 90 - 90 = 0.
            float newYaw = (float) Math.toDegrees(Math.atan2(vZ, vX)) - 90.0f;
            float horizontalDistance = (float) Math.sqrt(horizontalDistanceSquared);
            float newPitch = (float) Math.toDegrees(Math.atan2(vY, horizontalDistance));

            // Update this entity's yaw and pitch
            this.method_36456(newYaw);
            this.method_36457(newPitch);
            // Setting the previous angles equal to the new ones stops the renderer blending from
            // the old facing.
            this.field_5982 = this.method_36454();
            this.field_6004 = this.method_36455();

            this.method_5710(newYaw, newPitch);
        }

        // Client-side particle effects
        if (this.method_37908().field_9236) {
            class_243 basePos = getTipPosition();

            double radius = 0.5; // Distance from the center of the arrow
            double particleSpeed = 0.3; // Speed of rotation
            // Adds the fraction of the current tick so the orbit angle is not limited to
            // whole-tick steps.
            double time = this.field_6012 + class_310.method_1551().method_1488();

            for (int i = 0; i < 3; i++) { // Create three particles at once
                // Calculate the particle's position in a circular orbit
                double angle = time * particleSpeed + (i * (2 * Math.PI / 3)); // Offset for three particles

                double x = 0.0, y = 0.0, z = 0.0;

                switch (i) {
                    case 0: // Particle 1: Orbiting in the XY plane
                        x = radius * Math.cos(angle);
                        y = radius * Math.sin(angle);
                        z = 0.0;
                        break;
                    case 1: // Particle 2: Orbiting in the YZ plane
                        x = 0.0;
                        y = radius * Math.cos(angle);
                        z = radius * Math.sin(angle);
                        break;
                    case 2: // Particle 3: Orbiting in the XZ plane
                        x = radius * Math.sin(angle);
                        y = 0.0;
                        z = radius * Math.cos(angle);
                        break;
                }

                // Tilt the orbit around the X axis by the arrow's pitch
                double cosPitch = Math.cos(Math.toRadians(this.method_36455()));
                double sinPitch = Math.sin(Math.toRadians(this.method_36455()));
                double oldY = y;
                double oldZ = z;
                y = oldY * cosPitch - oldZ * sinPitch;
                z = oldY * sinPitch + oldZ * cosPitch;

                // Yaw is not applied to the orbit

                // Calculate final particle position
                class_243 particlePos = basePos.method_1031(x, y, z);

                // Two particles are spawned at each orbit point, six per tick in all.
                this.method_37908().method_8406(
                        new class_2390(
                                new Vector3f(0.1f, 0.1f, 0.3f), // Color
                                1.5f // Size multiplier
                        ),
                        particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, // Position
                        0.0, 0.0, 0.0 // No additional velocity
                );

                this.method_37908().method_8406(
                        class_2398.field_22246,
                        particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, // Position
                        0.0, 0.0, 0.0 // No additional velocity
                );
            }
        }
        if (destroying && !this.method_37908().field_9236) {
            // The shell radius grows by one block per tick, starting at 0 for the impact block
            // alone.
            int radius = destructionTick;

            if (radius > DESTRUCTION_RADIUS) {
                // Removal happens only once every shell up to DESTRUCTION_RADIUS has been cleared.
                this.method_31472(); // Entity is removed after full destruction
                return;
            }

            // This scans the full cube, (2r+1)^3 positions. At radius 5 that is 1331 checks per
            // tick.
            for (int x = -radius; x <= radius; x++) {
                for (int y = -radius; y <= radius; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        double distanceSquared = x * x + y * y + z * z;
                        double distance = Math.sqrt(distanceSquared);

                        // Example: at radius 2 this matches offsets at distance 2 up to just under
                        // 3. Each block falls in exactly one shell, so nothing is cleared twice.
                        if (distance >= radius && distance < radius + 1) { // Only destroy blocks in the current layer
                            class_2338 pos = impactPos.method_10069(x, y, z);

                            // Destroy non-air blocks that are not unbreakable
                            if (!this.method_37908().method_22347(pos)
                                    && this.method_37908().method_8320(pos).method_26204().method_36555() >= 0) {
                                this.method_37908().method_22352(pos, true);
                            }
                        }
                    }
                }
            }
            destructionTick++;
        }
    }

    // Override onBlockHit to handle block collisions
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult); // Call the superclass method

        // Only proceed if on the server
        if (!this.method_37908().field_9236) {
            // A later block hit restarts the shells from 0 around the new impact point.
            destroying = true;
            impactPos = blockHitResult.method_17777(); // Store the impact location
            destructionTick = 0; // Start at radius = 0
        }
    }

    // Override onEntityHit to handle entity collisions
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // The explosion uses the arrow's own position, not the struck entity's.
        super.method_7454(entityHitResult);

        if (!this.method_37908().field_9236) {
            // Trigger an explosion at the arrow's location
            this.method_37908().method_8437(
                    this,
                    this.method_23317(),
                    this.method_23318(),
                    this.method_23321(),
                    6.0F,
                    class_1937.class_7867.field_40890
            );

            // Remove the arrow after the explosion
            this.method_31472();
        }
    }

    @Override
    protected float method_18378(class_4050 pose, class_4048 dimensions) {
        return 0.6F;
    }

    // Define arrow entity dimensions
    @Override
    public class_4048 method_18377(class_4050 pose) {
        // The first value is the width and the second the height.
        return class_4048.method_18385(1.5F, 0.5F);
    }
}
