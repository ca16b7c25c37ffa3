/*
 * A mountable GeckoLib-animated entity that charges and fires heavy arrows. While isCharging is
 * true the server raises chargeTicks once per tick up to 40 and sends the count to the controlling
 * player; releaseCharge then calls fireArrow, which turns that count into arrow speed and damage,
 * spawns the arrow and broadcasts a fire-animation packet carrying this entity's id. On the
 * client, predicate consumes shouldPlayFireAnimation to play "fire" once and then loop "mount",
 * and every client tick draws three orbiting particles at the tip. A shot needs startCharging or
 * setCharging(true) before releaseCharge.
 */
package net.melrilio.sneaksweps.entity;

import net.melrilio.sneaksweps.entity.projectile.BallistaArrowEntity;
import net.melrilio.sneaksweps.network.BallistaNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.joml.Vector3f;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BallistaEntity extends class_1314 implements GeoAnimatable {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Server-side charge count; method_5773 keeps it within 0..40 while charging, and fireArrow
     * divides it by 40 to get the charge ratio.
     */
    private int chargeTicks = 0; // Tracks how long LMB is held, max 40 (2s)
    public boolean isCharging = false;
    /**
     * One-shot request read by predicate, set by fireArrow and triggerFireAnimation and cleared by
     * predicate when it starts a fire animation or when one ends.
     */
    public boolean shouldPlayFireAnimation = false;
    /**
     * Predicate calls left in the running fire animation; 0 means none is running.
     */
    private int fireAnimationTimer = 0;

    public BallistaEntity(class_1299<? extends BallistaEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Attribute builder that ModEntities.register pairs with BALLISTA; the four values are layered
     * on the method_26828 defaults.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 100.0)
                .method_26868(class_5134.field_23724, 5.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23718, 5.0);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // One controller with transition length 0 drives every animation through predicate.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Until the first fire request this never sets an animation; afterwards it alternates one
     * "fire" play with the looping "mount". Example: a request sets the timer to 40, the next 40
     * calls count it down, and the call that reaches 0 switches to "mount".
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> animationState) {
        AnimationController<T> controller = animationState.getController();

        if (fireAnimationTimer > 0) {
            // Keep playing fire animation until it finishes
            fireAnimationTimer--;
            if (fireAnimationTimer == 0) {
                System.out.println("\ud83d\udd04 Switching back to mount animation!");
                controller.setAnimation(RawAnimation.begin().then("mount", Animation.LoopType.LOOP));
                shouldPlayFireAnimation = false;
            }
            return PlayState.CONTINUE;
        }

        if (shouldPlayFireAnimation) {
            controller.setAnimation(RawAnimation.begin().then("fire", Animation.LoopType.PLAY_ONCE));
            fireAnimationTimer = 40; // Fire for 2 seconds (40 ticks)
            shouldPlayFireAnimation = false;
            return PlayState.CONTINUE;
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object o) {
        return this.field_6012;
    }

    // Handles charge mechanics
    public void startCharging() {
        // Only flips the flag; the counter keeps its value and grows in method_5773 on the server.
        this.isCharging = true;
    }

    public void setCharging(boolean charging) {
        this.isCharging = charging;
    }

    /**
     * No clamp here, so callers must keep the value within 0..40 for fireArrow's ratio to stay
     * within 0..1.
     */
    public void setChargeTicks(int charge) {
        this.chargeTicks = charge;
    }

    public int getChargeTicks() {
        return this.chargeTicks;
    }

    /**
     * Fires only while a charge is active, then resets counter and flag; the reset also happens on
     * the client, where fireArrow returns without spawning anything.
     */
    public void releaseCharge() {
        if (this.isCharging) {
            System.out.println("\ud83d\udd25 Ballista: Releasing charge, firing arrow!");
            fireArrow();  // Fire arrow when LMB is released
            this.chargeTicks = 0;  // Reset charge after shooting
            this.isCharging = false;
        }
    }

    @Override
    public void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        // Only player passengers are placed; any other passenger gets no position update from this
        // override.
        if (passenger instanceof class_1657) {
            double offsetX = 0.0;   // Left/Right (if needed)
            double offsetY = 0.9;   // Vertical height
            double offsetZ = -3.5;  // Forward/Backward position

            float yaw = this.method_36454();  // Get entity's rotation
            double radians = Math.toRadians(-yaw);  // Convert to radians

            // Rotates the (offsetX, offsetZ) seat offset by the negated yaw. Example: yaw 0 gives
            // (0, -3.5); yaw 90 gives radians -π/2, so rotatedX = -3.5 and rotatedZ ≈ 0.
            double rotatedX = offsetX * Math.cos(radians) - offsetZ * Math.sin(radians);
            double rotatedZ = offsetX * Math.sin(radians) + offsetZ * Math.cos(radians);

            positionUpdater.accept(passenger, this.method_23317() + rotatedX, this.method_23318() + offsetY, this.method_23321() + rotatedZ);
        }
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Attaches the player only on the server and only when player.method_5765() is false;
        // field_5812 is returned in every case, client included.
        if (!this.method_37908().field_9236 && !player.method_5765()) {
            player.method_5804(this);
        }
        return class_1269.field_5812;
    }

    public void fireArrow() {
        if (this.method_37908().field_9236) return; // Only fire on the server.

        System.out.println("\ud83d\udd25 SERVER: Attempting to fire arrow...");
        shouldPlayFireAnimation = true;

        // Scale arrow speed based on charge time
        float maxVelocity = 6.0F;
        // Worked numbers: chargeTicks 0 gives ratio 0, velocity max(0, 0.5) = 0.5 and damage 2.0;
        // chargeTicks 20 gives 0.5, 3.0 and 7.0; chargeTicks 40 gives 1.0, 6.0 and 12.0.
        float chargeRatio = this.chargeTicks / 40.0F; // 0.0 to 1.0
        float velocity = Math.max(chargeRatio * maxVelocity, 0.5F); // Ensures arrow never stops immediately

        float damage = 2.0F + (chargeRatio * 10.0F); // 2.0 to 12.0 damage

        System.out.println("\ud83d\udca5 Charge Ratio: " + (chargeRatio * 100) + "%, Velocity: " + velocity + ", Damage: " + damage);

        // Ensure shooter is valid
        class_1309 shooter = this.method_31483() instanceof class_1309
                ? (class_1309) this.method_31483()
                : null;

        // Without a living controlling passenger no arrow is built, since the arrow constructor
        // needs the shooter.
        if (shooter == null) {
            System.out.println("\u274c No valid shooter found! Arrow not created.");
            return;
        }

        // Create Arrow
        BallistaArrowEntity arrow = new BallistaArrowEntity(this.method_37908(), shooter, velocity);
        // The arrow starts 2.0 blocks above the ballista's own position, not at the rider.
        arrow.method_5814(this.method_23317(), this.method_23318() + 2.0, this.method_23321());
        arrow.method_7438(damage);

        // Calculate direction based on ballista's rotation
        float yaw = (float) Math.toRadians(this.method_36454());
        // Pitch is a fixed 17.5 degrees upward; only this entity's method_36454 value steers the
        // shot, never the rider's aim.
        float pitch = (float) Math.toRadians(17.5);

// Convert yaw/pitch to a forward vector
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        // Direction vector from yaw and pitch. Example: yaw 0 gives dx 0, dy ≈ 0.301, dz ≈ 0.954,
        // mostly toward +Z and rising.
        double dy = Math.sin(pitch);
        double dz = Math.cos(yaw) * Math.cos(pitch);

// Scale direction by velocity
        arrow.method_7485(dx * velocity, dy * velocity, dz * velocity, velocity, 1.0F);
        arrow.method_7438(damage);

        // Arrow cannot be picked up; gravity stays on
        arrow.field_7572 = class_1665.class_1666.field_7592;
        arrow.method_5875(false);

        // Make it really obvious
        arrow.method_5665(class_2561.method_30163("Ballista Arrow"));

        this.method_37908().method_8649(arrow);

        // Sync animation with all clients
        class_2540 buf = PacketByteBufs.create();
        // One buffer holding the id is built once and handed to every send call in the loop below.
        buf.method_53002(this.method_5628()); // Send Ballista ID

        // Each class_3222 among the world's method_18456 players gets the packet, however far from
        // the ballista; other class_1657 instances are skipped.
        for (class_1657 player : this.method_37908().method_18456()) {
            if (player instanceof class_3222 serverPlayer) {
                ServerPlayNetworking.send(serverPlayer, BallistaNetworking.FIRE_ANIMATION_PACKET, buf);
            }
        }
    }

    // Handles Ballista firing animation
    public void triggerFireAnimation() {
        // Sets only the animation flag: no arrow and no packet, and the request is dropped if a
        // fire animation is already counting down.
        this.shouldPlayFireAnimation = true;
    }


    @Override
    public void method_5773() {
        super.method_5773();

        // Charging advances only on the server. Example: from 0, forty charging ticks reach 40,
        // and further ticks stay at min(41, 40) = 40.
        if (!this.method_37908().field_9236) {
            if (this.isCharging) {
                this.chargeTicks = Math.min(this.chargeTicks + 1, 40);

                // The count is sent on every charging tick, including repeated 40s once capped.
                if (this.method_31483() instanceof class_3222 player) {  // Only the driver gets HUD updates
                    class_2540 buf = PacketByteBufs.create();
                    buf.method_53002(this.chargeTicks);
                    ServerPlayNetworking.send(player, BallistaNetworking.UPDATE_HUD_PACKET, buf);
                }
            }
        }

        // The particles below are drawn every client tick, whether or not the ballista is charging
        // or ridden.
        if (this.method_37908().field_9236) {  // Only client spawns particles
            double flatYOffset = 2.4; // Adjusted height above Ballista
            double flatZOffset = 3.25; // Forward position

            // Get base position
            class_243 basePos;
            // With a passenger the tip is taken as tilted 17.5 degrees, so the flat offset is
            // rotated and shifted by 0.6: tiltedY ≈ 0.954·2.4 + 0.301·3.25 ≈ 3.27, tiltedZ ≈
            // -0.301·2.4 + 0.6 + 0.954·3.25 ≈ 2.98. Both offsets use world axes, with no yaw
            // rotation.
            if (!this.method_5685().isEmpty()) {
                // Adjust for mounted state (tilt compensation)
                float pitch = (float) Math.toRadians(17.5);
                double tiltedY = Math.cos(pitch) * flatYOffset + Math.sin(pitch) * flatZOffset;
                double tiltedZ = -Math.sin(pitch) * flatYOffset + 0.6 + Math.cos(pitch) * flatZOffset;
                basePos = this.method_19538().method_1031(0, tiltedY, tiltedZ);
            } else {
                // Normal position
                basePos = this.method_19538().method_1031(0, flatYOffset, flatZOffset);
            }

            // Orbit effect around Ballista tip
            double orbitRadius = 0.8; // Small radius
            double speed = 0.2; // Rotation speed
            // Time adds the client instance's method_1488 value to the field_6012 counter; e.g.
            // time 10 gives a base angle of 10 × 0.2 = 2.0 radians.
            double time = this.field_6012 + class_310.method_1551().method_1488();

            // Three points 120 degrees apart (offset i·2π/3) circle at radius 0.8, each in its own
            // plane: i 0 in X-Y, i 1 in Y-Z, i 2 in X-Z; each point gets a dust particle and a
            // field_22246 particle with zero velocity.
            for (int i = 0; i < 3; i++) {
                double angle = time * speed + (i * 2 * Math.PI / 3); // Rotate in a spiral

                // Each particle orbits in a different plane
                double x = (i == 0) ? orbitRadius * Math.cos(angle) :
                        (i == 2) ? orbitRadius * Math.sin(angle) : 0;

                double y = (i == 0) ? orbitRadius * Math.sin(angle) :
                        (i == 1) ? orbitRadius * Math.cos(angle) : 0;

                double z = (i == 1) ? orbitRadius * Math.sin(angle) :
                        (i == 2) ? orbitRadius * Math.cos(angle) : 0;

                // Adjust for Ballista's tilt if mounted
                if (!this.method_5685().isEmpty()) {
                    // When ridden, each orbit point is rotated about the X axis by the same 17.5
                    // degrees used for the base position.
                    float pitch = (float) Math.toRadians(17.5);

                    // Apply rotation transformation for correct 3D movement
                    double tiltedY = y * Math.cos(pitch) - z * Math.sin(pitch);
                    double tiltedZ = y * Math.sin(pitch) + z * Math.cos(pitch);

                    y = tiltedY;
                    z = tiltedZ;
                }

                // Apply final position
                class_243 orbitPos = basePos.method_1031(x, y, z);

                // Dust particle
                this.method_37908().method_8406(
                        new class_2390(new Vector3f(0.1f, 0.1f, 0.3f), 1.5f), // Dark blue color
                        orbitPos.field_1352, orbitPos.field_1351, orbitPos.field_1350, 0.0, 0.0, 0.0
                );

                // Secondary particle effect
                this.method_37908().method_8406(
                        class_2398.field_22246,
                        orbitPos.field_1352, orbitPos.field_1351, orbitPos.field_1350, 0.0, 0.0, 0.0
                );
            }
        }

        // These three calls run on both sides at the end of every tick, after the server charge
        // update and the client particle pass.
        this.method_36456(0);
        this.method_5847(0);
        this.method_5636(0);
    }
}
