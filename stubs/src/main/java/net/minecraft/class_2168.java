// Stand-in for Minecraft's ServerCommandSource: a permission level, and the feedback it is sent, recorded and printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    private final int level;
    /** Host-side: each feedback's text, in order. */
    public final List<String> feedback = new ArrayList<>();

    public class_2168(int level) {
        this.level = level;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        String text = feedback.get().getString();
        this.feedback.add(text);
        System.out.println(text);
    }
}
