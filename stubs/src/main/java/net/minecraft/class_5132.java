// Stand-in for Minecraft's DefaultAttributeContainer: its builder keeps attribute values.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_5132 {
    public static class class_5133 {
        public final Map<class_5134, Double> values = new EnumMap<>(class_5134.class);

        public class_5133 method_26868(class_5134 attribute, double value) {
            values.put(attribute, value);
            return this;
        }
    }
}
