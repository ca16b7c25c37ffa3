// Stand-in for Minecraft's CommandRegistryAccess: the mod's command needs nothing from it.
package net.minecraft;

public class class_7157 {
}
