// Stand-in for Minecraft's Items: the vanilla items the mod, its config and its tests name.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = simple("air", 64);
    public static final class_1792 field_8046 = simple("beef", 64);
    public static final class_1792 field_8389 = simple("porkchop", 64);
    public static final class_1792 field_8726 = simple("chicken", 64);
    public static final class_1792 field_8748 = simple("mutton", 64);
    public static final class_1792 field_8504 = simple("rabbit", 64);
    public static final class_1792 field_8429 = simple("cod", 64);
    public static final class_1792 field_8209 = simple("salmon", 64);
    public static final class_1792 field_8175 = simple("saddle", 1);
    public static final class_1792 field_8868 = simple("shears", 1);
    public static final class_1792 field_8687 = simple("emerald", 64);
    public static final class_1792 field_8598 = simple("enchanted_book", 1);
    public static final class_1792 DIAMOND = simple("diamond", 64);
    public static final class_1792 PAPER = simple("paper", 64);
    /**
     * No durability is set for these four, while Minecraft gives each a maximum damage.
     */
    public static final class_1792 SHIELD = register("shield", new class_1819(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 IRON_SWORD = register("iron_sword", new class_1829(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 IRON_CHESTPLATE = register("iron_chestplate",
            new class_1738(class_1304.CHEST, new class_1792.class_1793().method_7889(1)));
    public static final class_1792 TRIDENT = register("trident", new class_1835(new class_1792.class_1793().method_7889(1)));

    static {
        // The rest of the merchant's default list.
        for (String id : new String[]{"enchanted_golden_apple", "netherite_scrap", "heart_of_the_sea", "experience_bottle",
                "golden_carrot", "name_tag", "shulker_shell", "sniffer_egg"}) {
            // These items get no field, so only the item registry reaches them.
            simple(id, 64);
        }
        simple("ender_pearl", 16);
        for (String id : new String[]{"totem_of_undying", "elytra", "music_disc_pigstep"}) simple(id, 1);
    }

    private class_1802() {}

    private static class_1792 simple(String id, int max) {
        return register(id, new class_1792(new class_1792.class_1793().method_7889(max)));
    }

    private static class_1792 register(String id, class_1792 objet) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), objet);
    }
}
