// Stand-in for Minecraft's ConstantLootNumberProvider.
package net.minecraft;

public record class_44(float valeur) implements class_5658 {
    public static class_44 method_32448(float v) { return new class_44(v); }
}
