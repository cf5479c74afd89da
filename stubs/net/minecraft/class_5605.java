// Stand-in for Minecraft's Dilation: how far cuboids grow; the stand-in keeps no geometry, so it is only carried along.
package net.minecraft;

public final class class_5605 {
    public static final class_5605 field_27715 = new class_5605(0f);

    private final float rayon;

    public class_5605(float rayon) { this.rayon = rayon; }
}
