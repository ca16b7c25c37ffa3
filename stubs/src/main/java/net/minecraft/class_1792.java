// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    /**
     * Settings are ignored, so properties set on them have no effect.
     */
    public class_1792(class_1793 settings) {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return new class_1271<>(class_1269.PASS, player.method_5998(hand));
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public static class class_1793 {
        public class_1793 method_7889(int maxCount) {
            return this;
        }
    }
}
