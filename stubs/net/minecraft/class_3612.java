// Stand-in for Minecraft's Fluids.
package net.minecraft;

/**
 * Has only two fluids, with no empty or flowing ones.
 */
public final class class_3612 {
    public static final class_3609 field_15910 = new class_3609();
    public static final class_3609 LAVA = new class_3609();

    private class_3612() {}
}
