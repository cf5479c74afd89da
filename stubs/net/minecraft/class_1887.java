// Stand-in for Minecraft's Enchantment.
package net.minecraft;

public record class_1887(String nom) {
}
