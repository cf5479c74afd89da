// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5899 = e("poison");
    public static final class_6880<class_1291> field_5906 = e("slow_falling");
    public static final class_6880<class_1291> field_5909 = e("slowness");
    public static final class_6880<class_1291> field_5911 = e("weakness");
    public static final class_6880<class_1291> field_5912 = e("glowing");
    public static final class_6880<class_1291> field_5919 = e("blindness");
    public static final class_6880<class_1291> field_5920 = e("wither");

    private class_1294() {}

    /**
     * Not registered in the game's status effect registry, unlike Minecraft.
     */
    private static class_6880<class_1291> e(String nom) { return new class_6880<>(new class_1291(nom)); }
}
