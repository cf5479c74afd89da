// Stand-in for Minecraft's EntityDimensions.
package net.minecraft;

public record class_4048(float width, float comp_2186) {
    public class_4048 scaled(float f) { return new class_4048(width * f, comp_2186 * f); }
}
