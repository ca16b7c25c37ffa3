// Stand-in for Minecraft's Entity: plain position, rotation, velocity, age and riding state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1297 {
    private static int nextId = 1;
    private int id = nextId++;
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch, headYaw, bodyYaw;
    public float field_5982, field_6004;
    public int field_6012;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    private boolean noGravity, removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }

    /**
     * Only counts age; Minecraft's base tick also handles fire, water and portals, none of which
     * happens here.
     */
    public void method_5773() {
        field_6012++;
    }

    /** Host-side: a right-click by the player; only mobs answer it. */
    public class_1269 interact(class_1657 player, class_1268 hand) {
        return class_1269.PASS;
    }

    public int method_5628() { return id; }
    /** Host-side: lets a client copy share the server entity's id. */
    public void setId(int id) { this.id = id; }
    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public class_243 method_18798() { return velocity; }
    /** Host-side velocity setter. */
    public void setVelocity(class_243 velocity) { this.velocity = velocity; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public void method_5710(float yaw, float pitch) { this.yaw = yaw; this.pitch = pitch; }
    public void method_5847(float headYaw) { this.headYaw = headYaw; }
    public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }
    public float getHeadYaw() { return headYaw; }
    public float getBodyYaw() { return bodyYaw; }

    /**
     * tickDelta is ignored, so the current yaw and pitch are used without interpolation; yaw 90
     * and pitch 0 give (-1, 0, 0).
     */
    public class_243 method_5828(float tickDelta) {
        double y = Math.toRadians(yaw), p = Math.toRadians(pitch);
        return new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public List<class_1297> method_5685() { return passengers; }
    public class_1297 method_5854() { return vehicle; }
    public boolean method_5765() { return vehicle != null; }

    /**
     * Refuses while the entity is already riding, where Minecraft dismounts it first, and runs no
     * check for riding loops.
     */
    public boolean method_5804(class_1297 vehicle) {
        if (this.vehicle != null || vehicle == this) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public class_1309 method_31483() {
        for (class_1297 passenger : passengers) {
            if (passenger instanceof class_1309 living) return living;
        }
        return null;
    }

    public void method_5865(class_1297 passenger, class_4738 positionUpdater) {
        positionUpdater.accept(passenger, method_23317(), method_23318() + method_18377(class_4050.STANDING).height(), method_23321());
    }

    /** The stand-in shows no names. */
    public void method_5665(class_2561 name) { }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean hasNoGravity() { return noGravity; }
    public void method_31472() { removed = true; }
    public boolean isRemoved() { return removed; }
    public class_8109 method_48923() { return new class_8109(); }

    public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }

    public class_4048 method_18377(class_4050 pose) {
        return type.dimensions();
    }

    protected float method_18378(class_4050 pose, class_4048 dimensions) {
        return dimensions.height() * 0.85F;
    }

    /** Host-side: the height of the eyes above the ground. */
    public double getEyeY() {
        return method_23318() + method_18378(class_4050.STANDING, method_18377(class_4050.STANDING));
    }

    /** Host-side: the box from the dimensions, centred on x and z, standing on y. */
    public class_238 getBox() {
        class_4048 size = method_18377(class_4050.STANDING);
        double half = size.width() / 2;
        return new class_238(method_23317() - half, method_23318(), method_23321() - half,
                method_23317() + half, method_23318() + size.height(), method_23321() + half);
    }
}
