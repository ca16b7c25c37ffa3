// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public class class_1308 extends class_1309 {
    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133();
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.PASS;
    }

    /**
     * Skips the lead and item handling Minecraft runs first.
     */
    @Override
    public class_1269 interact(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }
}
