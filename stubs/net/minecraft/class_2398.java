// Stand-in for Minecraft's ParticleTypes (simple particle types).
package net.minecraft;

/**
 * Bare markers with no id or registration, unlike Minecraft's registered particle types.
 */
public final class class_2398 {
    public static final class_2394 field_11203 = new class_2394() {};
    public static final class_2394 field_11204 = new class_2394() {};
    public static final class_2394 field_11211 = new class_2394() {};
    public static final class_2394 field_11233 = new class_2394() {};
    public static final class_2394 field_11234 = new class_2394() {};
    public static final class_2394 field_11237 = new class_2394() {};
    public static final class_2394 field_11240 = new class_2394() {};
    public static final class_2394 field_27783 = new class_2394() {};
    public static final class_2394 field_28013 = new class_2394() {};

    private class_2398() {}
}
