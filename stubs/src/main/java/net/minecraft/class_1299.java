// Stand-in for Minecraft's EntityType: its factory, spawn group and dimensions.
package net.minecraft;

public record class_1299<T extends class_1297>(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
    public static final class_1299<class_1538> field_6112 =
            class_1300.<class_1538>method_5903(class_1538::new, class_1311.field_17715).method_17687(0.0F, 0.0F).method_5905("lightning_bolt");

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private class_4048 dimensions = class_4048.method_18385(0.6F, 1.8F);

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            dimensions = class_4048.method_18385(width, height);
            return this;
        }

        /** Tracking range: the stand-in has one client, which tracks everything. */
        public class_1300<T> method_27299(int range) { return this; }

        /** Tracking interval: the stand-in syncs nothing on a schedule. */
        public class_1300<T> method_27300(int interval) { return this; }

        /**
         * The id is ignored here, where Minecraft's builder uses it to look up a data-fixer type.
         */
        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup, dimensions);
        }
    }
}
