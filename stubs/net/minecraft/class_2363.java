// Stand-in for Minecraft's AbstractFurnaceBlock (a furnace with its LIT property; no inventory).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2363 extends class_2237 {
    public class_2363(class_2251 reglages) { super(reglages, class_2741.field_12548); }

    @Override protected MapCodec<? extends class_2237> method_53969() { return MapCodec.of(() -> this); }
    @Override public class_2586 method_10123(class_2338 pos, class_2680 etat) { return null; }
}
