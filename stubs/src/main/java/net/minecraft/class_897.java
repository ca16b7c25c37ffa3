// Stand-in for Minecraft's EntityRenderer: the host asks it to render one entity.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    public abstract void render(T entity);
}
