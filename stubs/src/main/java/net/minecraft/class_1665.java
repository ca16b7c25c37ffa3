// Stand-in for Minecraft's PersistentProjectileEntity: flies in steps, stops at the first block or living entity it meets.
package net.minecraft;

import java.util.List;

public class class_1665 extends class_1297 {
    public class_1666 field_7572 = class_1666.field_7592;
    private class_1309 owner;
    private double damage = 2.0;
    private boolean hit;

    public enum class_1666 { field_7592 }

    public class_1665(class_1299<? extends class_1665> type, class_1937 world, class_1799 stack) {
        super(type, world);
    }

    public class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, world, stack);
        this.owner = owner;
        method_5814(owner.method_23317(), owner.getEyeY(), owner.method_23321());
    }

    public void method_7438(double damage) { this.damage = damage; }
    public double getDamage() { return damage; }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        // Divergence is ignored, so no random spread is added, and yaw and pitch are left as they
        // were.
        setVelocity(new class_243(x, y, z).method_1029().method_1021(speed));
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double y = Math.toRadians(yaw), p = Math.toRadians(pitch);
        method_7485(-Math.sin(y) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(y) * Math.cos(p), speed, divergence);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (hit) return;
        class_243 velocity = method_18798();
        int steps = (int) Math.ceil(Math.sqrt(velocity.method_1026(velocity)) / 0.25);
        for (int i = 0; i < steps && !hit; i++) {
            class_243 point = method_19538().method_1019(velocity.method_1021(1.0 / steps));
            method_5814(point.field_1352, point.field_1351, point.field_1350);
            class_2338 block = new class_2338((int) Math.floor(point.field_1352), (int) Math.floor(point.field_1351), (int) Math.floor(point.field_1350));
            if (!method_37908().method_22347(block)) {
                hit = true;
                method_24920(new class_3965(block));
                break;
            }
            List<class_1309> struck = method_37908().method_8390(class_1309.class, new class_238(point, point),
                    e -> e != owner && e.getBox().contains(point));
            if (!struck.isEmpty()) {
                hit = true;
                method_7454(new class_3966(struck.get(0)));
            }
        }
        // The 0.05 drop a tick matches Minecraft's arrow, but this stub applies no 0.99 air drag.
        if (!hit && !hasNoGravity()) {
            setVelocity(method_18798().method_1031(0, -0.05, 0));
        }
    }

    protected void method_24920(class_3965 blockHitResult) {
    }

    protected void method_7454(class_3966 entityHitResult) {
        if (entityHitResult.getEntity() instanceof class_1309 target) {
            target.method_5643(new class_1282(owner), (float) damage);
        }
    }
}
