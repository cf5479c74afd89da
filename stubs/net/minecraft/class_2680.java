// Stand-in for Minecraft's BlockState (with AbstractBlockState and State): a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 bloc;
    private final Map<class_2769<?>, Comparable<?>> valeurs;

    class_2680(class_2248 bloc, Map<class_2769<?>, Comparable<?>> valeurs) {
        this.bloc = bloc;
        this.valeurs = valeurs;
    }

    public class_2248 method_26204() { return bloc; }
    public boolean method_27852(class_2248 b) { return bloc == b; }
    public boolean method_26215() { return bloc == class_2246.AIR; }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.contient(bloc); }
    public boolean method_28498(class_2769<?> p) { return valeurs.containsKey(p); }
    public class_3610 getFluidState() { return bloc.fluide; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> p) {
        if (!valeurs.containsKey(p)) throw new IllegalArgumentException("Propriété absente : " + p.nom());
        return (T) valeurs.get(p);
    }

    /**
     * Adds an absent property instead of throwing as Minecraft does, and builds a new state each
     * call rather than a shared one.
     */
    public <T extends Comparable<T>> class_2680 with(class_2769<T> p, T v) {
        Map<class_2769<?>, Comparable<?>> m = new HashMap<>(valeurs);
        m.put(p, v);
        return new class_2680(bloc, m);
    }

    public class_265 method_26220(class_1922 monde, class_2338 pos) { return bloc.method_9530(this, monde, pos, null); }

    /**
     * The face argument is ignored.
     */
    public boolean method_26206(class_1922 monde, class_2338 pos, class_2350 face) {
        return bloc.reglages.plein && !method_26220(monde, pos).method_1110();
    }

    public class_1269 method_55781(class_1937 monde, class_1657 joueur, class_3965 impact) {
        return bloc.method_55766(this, monde, impact.method_17777(), joueur, impact);
    }
}
