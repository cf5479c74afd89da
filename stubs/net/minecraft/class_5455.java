// Stand-in for Minecraft's DynamicRegistryManager: the world's dynamic registries (enchantments).
package net.minecraft;

public class class_5455 implements class_7225.class_7874 {
    public static final class_5455 INSTANCE = new class_5455();
    public final class_2378<class_1887> enchantements = new class_2378<>();

    /**
     * Holds only eight enchantments as bare ids and no other registry, while the game has full
     * enchantment data and many registries.
     */
    private class_5455() {
        for (String id : new String[]{"mending", "unbreaking", "fortune", "looting", "efficiency", "protection",
                "sharpness", "feather_falling"}) {
            class_2378.method_10230(enchantements, class_2960.method_60655("minecraft", id), new class_1887(id));
        }
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> cle) {
        if (cle.equals(class_7924.field_41265)) return (class_2378<E>) enchantements;
        throw new IllegalArgumentException("Registre absent : " + cle.method_29177());
    }
}
