// Stand-in for Minecraft's EntityAttributes: MAX_HEALTH, ARMOR, MOVEMENT_SPEED, KNOCKBACK_RESISTANCE.
package net.minecraft;

public enum class_5134 { field_23716, field_23724, field_23719, field_23718 }
