// Stand-in for Minecraft's DataTracker: an entity's synced values, telling the entity when one changes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class class_2945 {
    private static final AtomicInteger SUIVANT = new AtomicInteger();
    private final class_9221 entite;
    private final Map<class_2940<?>, Object> valeurs;

    private class_2945(class_9221 entite, Map<class_2940<?>, Object> valeurs) {
        this.entite = entite;
        this.valeurs = valeurs;
    }

    /**
     * Ids come from one global counter and the class is ignored, whereas Minecraft numbers entries
     * per entity class hierarchy.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_9221> classe, class_2941<T> type) {
        return new class_2940<>(SUIVANT.getAndIncrement(), type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> donnee) {
        if (!valeurs.containsKey(donnee)) throw new IllegalArgumentException("Donnée non suivie : " + donnee.id());
        return (T) valeurs.get(donnee);
    }

    public <T> void method_12778(class_2940<T> donnee, T valeur) {
        // An untracked key is added here, not rejected.
        if (!Objects.equals(valeurs.put(donnee, valeur), valeur)) entite.method_5674(donnee);
    }

    public static class class_9222 {
        private final class_9221 entite;
        private final Map<class_2940<?>, Object> valeurs = new HashMap<>();

        public class_9222(class_9221 entite) { this.entite = entite; }

        public <T> class_9222 method_56912(class_2940<T> donnee, T valeur) {
            valeurs.put(donnee, valeur);
            return this;
        }

        public class_2945 build() { return new class_2945(entite, valeurs); }
    }
}
