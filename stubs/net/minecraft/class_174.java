// Stand-in for Minecraft's Criteria.
package net.minecraft;

public final class class_174 {
    public static final class_196 field_1190 = new class_196();

    private class_174() {}
}
