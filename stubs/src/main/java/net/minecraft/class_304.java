// Stand-in for Minecraft's KeyBinding: the host presses and releases it.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final int code;
    private boolean pressed;
    private int queuedPresses;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    /** Host-side: the key goes down. */
    public void press() {
        pressed = true;
        queuedPresses++;
    }

    /** Host-side: the key comes up. */
    public void release() {
        pressed = false;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (queuedPresses == 0) return false;
        queuedPresses--;
        return true;
    }
}
