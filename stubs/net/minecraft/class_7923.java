// Stand-in for Minecraft's Registries: the static registries the mod registers into.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>(() -> class_2246.AIR);
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(() -> null);
    public static final class_7922<class_1792> field_41178 = new class_7922<>(() -> class_1802.field_8162);
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();

    static {
        // The vanilla blocks and items register themselves when their classes load.
        try {
            Class.forName("net.minecraft.class_2246");
            Class.forName("net.minecraft.class_1802");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private class_7923() {}
}
