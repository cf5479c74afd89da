// Stand-in for Minecraft's CampfireBlock (with its LIT property; no cooking).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_3922 extends class_2237 {
    public class_3922(class_2251 reglages) { super(reglages, class_2741.field_12548); }

    public static boolean method_23896(class_2680 etat) {
        return etat.method_26204() instanceof class_3922 && etat.method_11654(class_2741.field_12548);
    }

    @Override protected MapCodec<? extends class_2237> method_53969() { return MapCodec.of(() -> this); }
    /**
     * Gives no block entity here, while the game creates a campfire block entity.
     */
    @Override public class_2586 method_10123(class_2338 pos, class_2680 etat) { return null; }
}
