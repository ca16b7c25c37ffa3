// Stand-in for Minecraft's Text: plain strings; a translatable text shows its key.
package net.minecraft;

public record class_2561(String text) {
    public String getString() { return text; }

    public static class_2561 method_30163(String text) { return new class_2561(text); }
    public static class_2561 method_43470(String text) { return new class_2561(text); }
    public static class_2561 method_43471(String key) { return new class_2561(key); }
}
