// Stand-in for Minecraft's Block.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    class_1792 objet;
    private final class_2680 defaut;
    final class_3610 fluide;

    public class_2248(class_2251 reglages) { this(reglages, class_3610.VIDE); }

    class_2248(class_2251 reglages, class_3610 fluide, class_2769<?>... proprietes) {
        super(reglages);
        this.fluide = fluide;
        Map<class_2769<?>, Comparable<?>> valeurs = new HashMap<>();
        // Each property starts at false in the default state; in Minecraft each block sets its own
        // default state.
        for (class_2769<?> p : proprietes) valeurs.put(p, Boolean.FALSE);
        this.defaut = new class_2680(this, valeurs);
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(new class_238(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    @Override protected MapCodec<? extends class_2248> method_53969() { return MapCodec.of(() -> this); }

    public class_2680 method_9564() { return defaut; }
    public void method_9567(class_1937 monde, class_2338 pos, class_2680 etat, class_1309 placeur, class_1799 pile) {}
    @Override public class_1792 method_8389() { return objet != null ? objet : class_1802.field_8162; }

    public String getTranslationKey() {
        class_2960 id = class_7923.field_41175.getId(this);
        return id == null ? "block.inconnu" : "block." + id.method_12836() + "." + id.method_12832();
    }
}
