// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, and those a scene needs.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248(class_4970.class_2251.method_9637().noCollision()));
    public static final class_2248 STONE = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10382 = register("water",
            new class_2248(class_4970.class_2251.method_9637().noCollision(), new class_3610(class_3612.field_15910, true)));
    public static final class_2248 LAVA = register("lava",
            new class_2248(class_4970.class_2251.method_9637().noCollision(), new class_3610(class_3612.LAVA, true)));
    public static final class_2248 FIRE = register("fire", new class_4770(class_4970.class_2251.method_9637().noCollision()));
    /**
     * Frosted ice, magma and the lava cauldron are plain blocks here, so none melts or hurts
     * entities as in Minecraft.
     */
    public static final class_2248 field_10110 = register("frosted_ice", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10092 = register("magma_block", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_27098 = register("lava_cauldron", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 CAMPFIRE = register("campfire", new class_3922(class_4970.class_2251.method_9637().method_22488()));
    public static final class_2248 FURNACE = register("furnace", new class_2363(class_4970.class_2251.method_9637()));

    private class_2246() {}

    private static class_2248 register(String id, class_2248 bloc) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), bloc);
    }
}
