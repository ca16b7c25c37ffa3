// Stand-in for Minecraft's PlayerEntity: records and prints the messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private static final class_1299<class_1657> TYPE =
            class_1299.class_1300.<class_1657>method_5903(null, class_1311.field_17715).method_17687(0.6F, 1.8F).method_5905("player");
    /** Host-side: each message's text, in order. */
    public final List<String> messages = new ArrayList<>();
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world) {
        super(TYPE, world);
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(message.getString());
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    public class_1661 method_31548() { return inventory; }
}
