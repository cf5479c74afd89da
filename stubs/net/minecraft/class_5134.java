// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = a("generic.max_health", 20);
    public static final class_6880<class_1320> field_23717 = a("generic.follow_range", 32);
    public static final class_6880<class_1320> field_23718 = a("generic.knockback_resistance", 0);
    public static final class_6880<class_1320> field_23719 = a("generic.movement_speed", 0.7);
    public static final class_6880<class_1320> field_23721 = a("generic.attack_damage", 2);
    public static final class_6880<class_1320> field_23724 = a("generic.armor", 0);
    public static final class_6880<class_1320> field_47761 = a("generic.step_height", 0.6);
    public static final class_6880<class_1320> field_49079 = a("generic.safe_fall_distance", 3);

    private class_5134() {}

    /**
     * Keeps only a name and a default, while the game's attributes also clamp values to a range.
     */
    private static class_6880<class_1320> a(String nom, double defaut) { return new class_6880<>(new class_1320(nom, defaut)); }
}
