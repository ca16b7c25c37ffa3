// Stand-in for Minecraft's DrawContext: records each text drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<Drawn> texts = new ArrayList<>();

    public record Drawn(String text, int x, int y, int color, boolean shadow) {
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        texts.add(new Drawn(text.getString(), x, y, color, shadow));
        // Uses a fixed 6 per character here; the game measures the glyphs with the text renderer.
        return x + text.getString().length() * 6;
    }
}
