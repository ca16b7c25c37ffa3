// Stand-in for Minecraft's Block: just its hardness (-1 is unbreakable); the host names the few blocks it places.
package net.minecraft;

public record class_2248(float hardness) {
    public static final class_2248 AIR = new class_2248(0.0F);
    public static final class_2248 STONE = new class_2248(1.5F);
    public static final class_2248 BEDROCK = new class_2248(-1.0F);

    public float method_36555() {
        return hardness;
    }
}
