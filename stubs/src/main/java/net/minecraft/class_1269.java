// Stand-in for Minecraft's ActionResult (PASS is host-side: what a default interaction answers).
package net.minecraft;

public enum class_1269 { field_5812, PASS }
