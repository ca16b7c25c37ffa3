// Stand-in for Minecraft's ItemGroup: the items its collector lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_7914 entries;

    private class_1761(class_7914 entries) {
        this.entries = entries;
    }

    /** Host-side: the items the group lists, in order. */
    public List<class_1792> items() {
        List<class_1792> items = new ArrayList<>();
        entries.accept(this, items::add);
        return items;
    }

    public interface class_7914 {
        void accept(Object context, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1792 item);
    }

    public static class class_7913 {
        private class_7914 entries;

        /** The stand-in draws no tab, so its icon and name go unused. */
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }
        public class_7913 method_47321(class_2561 displayName) { return this; }
        public class_7913 method_47317(class_7914 entries) { this.entries = entries; return this; }
        public class_1761 method_47324() { return new class_1761(entries); }
    }
}
