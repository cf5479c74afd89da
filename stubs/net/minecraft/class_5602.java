// Stand-in for Minecraft's EntityModelLayers: the vanilla layers the mod reuses.
package net.minecraft;

/**
 * Only four layers, where the game's class has many.
 */
public final class class_5602 {
    public static final class_5601 field_27577 = new class_5601(class_2960.method_60655("minecraft", "player"), "main");
    public static final class_5601 field_27581 = new class_5601(class_2960.method_60655("minecraft", "player_slim"), "main");
    public static final class_5601 field_27579 = new class_5601(class_2960.method_60655("minecraft", "player"), "inner_armor");
    public static final class_5601 field_27580 = new class_5601(class_2960.method_60655("minecraft", "player"), "outer_armor");

    private class_5602() {}
}
