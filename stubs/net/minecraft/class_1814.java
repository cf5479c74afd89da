// Stand-in for Minecraft's Rarity.
package net.minecraft;

public enum class_1814 { COMMON, field_8907, field_8904, EPIC }
