// Stand-in for Minecraft's Stats.
package net.minecraft;

public final class class_3468 {
    public static final class_2960 field_15410 = class_2960.method_60655("minecraft", "animals_bred");

    private class_3468() {}
}
