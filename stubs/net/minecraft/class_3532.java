// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static int method_15340(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    /**
     * Exact Math.cos and Math.sin here, while the game reads a sine lookup table, so results
     * differ slightly.
     */
    public static float method_15362(float a) { return (float) Math.cos(a); }
    public static float method_15374(float a) { return (float) Math.sin(a); }
    public static int method_15395(class_5819 r, int min, int max) { return min >= max ? min : r.method_43048(max - min + 1) + min; }
}
