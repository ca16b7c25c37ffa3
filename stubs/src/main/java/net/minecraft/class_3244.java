// Stand-in for Minecraft's ServerPlayNetworkHandler: the mod's receivers never use it.
package net.minecraft;

public class class_3244 {
}
