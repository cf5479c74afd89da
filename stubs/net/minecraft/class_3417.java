// Stand-in for Minecraft's SoundEvents (sounds are not played).
package net.minecraft;

/**
 * Each sound is a bare marker with no id or registry entry, unlike Minecraft's registered sound
 * events.
 */
public final class class_3417 {
    public static final class_3414 field_14550 = new class_3414();
    public static final class_3414 field_14588 = new class_3414();
    public static final class_3414 field_14671 = new class_3414();
    public static final class_3414 field_14704 = new class_3414();
    public static final class_3414 field_14789 = new class_3414();
    public static final class_3414 field_14815 = new class_3414();
    public static final class_3414 field_14902 = new class_3414();
    public static final class_3414 field_14904 = new class_3414();
    public static final class_3414 field_14970 = new class_3414();
    public static final class_3414 field_14975 = new class_3414();
    public static final class_3414 field_15086 = new class_3414();
    public static final class_3414 field_15109 = new class_3414();
    public static final class_3414 field_15115 = new class_3414();
    public static final class_3414 field_15139 = new class_3414();
    public static final class_3414 field_15146 = new class_3414();
    public static final class_3414 field_15150 = new class_3414();
    public static final class_3414 field_15175 = new class_3414();
    public static final class_3414 field_15197 = new class_3414();
    public static final class_3414 field_15225 = new class_3414();
    public static final class_3414 field_18314 = new class_3414();
    public static final class_3414 field_19152 = new class_3414();
    public static final class_3414 field_19153 = new class_3414();
    public static final class_3414 field_20614 = new class_3414();
    public static final class_3414 field_27853 = new class_3414();
    public static final class_6880<class_3414> field_14862 = new class_6880<>(new class_3414());

    private class_3417() {}
}
