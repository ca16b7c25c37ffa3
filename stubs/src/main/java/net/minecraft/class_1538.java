// Stand-in for Minecraft's LightningEntity: a bolt that stands where it is put.
package net.minecraft;

public class class_1538 extends class_1297 {
    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    public void method_24203(double x, double y, double z) {
        method_5814(x, y, z);
    }
}
