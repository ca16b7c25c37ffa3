// Stand-in for Minecraft's NbtCompound: numbers by key; a boolean is kept as 1 or 0, as the game keeps it as a byte.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Integer> values = new HashMap<>();

    public int method_10550(String key) { return values.getOrDefault(key, 0); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public boolean method_10577(String key) { return method_10550(key) != 0; }
    public void method_10556(String key, boolean value) { values.put(key, value ? 1 : 0); }
}
