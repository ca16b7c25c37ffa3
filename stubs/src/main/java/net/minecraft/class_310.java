// Stand-in for Minecraft's MinecraftClient: one instance, its player and world; the host ticks it and renders its HUD.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687 = new class_638();
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041(427, 240);
    private float tickDelta;

    public static class_310 method_1551() { return INSTANCE; }
    public float method_1488() { return tickDelta; }
    public class_1041 method_22683() { return window; }

    public void execute(Runnable task) {
        task.run();
    }

    /** Host-side: ticks the client world, then fires END_CLIENT_TICK. */
    public void tick() {
        field_1687.tick();
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    /** Host-side: fires the HUD callbacks with a context that records what they draw. */
    public class_332 renderHud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(context, tickDelta));
        return context;
    }
}
