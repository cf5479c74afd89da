// Stand-in for Minecraft's Registry: identifiers mapped to values, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    protected final Map<class_2960, T> valeurs = new LinkedHashMap<>();

    /**
     * Nothing is ever frozen, so registering works at any time, unlike Minecraft's registries,
     * which refuse once frozen.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registre, class_2960 id, T valeur) {
        if (registre.valeurs.containsKey(id)) throw new IllegalStateException("Déjà enregistré : " + id);
        registre.valeurs.put(id, valeur);
        return valeur;
    }

    public T method_10223(class_2960 id) { return valeurs.get(id); }
    public boolean method_10250(class_2960 id) { return valeurs.containsKey(id); }
    public Optional<class_6880<T>> method_55841(class_2960 id) { return Optional.ofNullable(valeurs.get(id)).map(class_6880::new); }

    public class_2960 getId(T valeur) {
        for (Map.Entry<class_2960, T> e : valeurs.entrySet()) if (e.getValue() == valeur) return e.getKey();
        return null;
    }
}
