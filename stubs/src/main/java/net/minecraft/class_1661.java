// Stand-in for Minecraft's PlayerInventory: the stand-in keeps no inventory to sync.
package net.minecraft;

public class class_1661 {
    public void method_5431() {
    }
}
