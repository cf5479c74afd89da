// Stand-in for Minecraft's DefaultAttributeContainer and its Builder.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_5132(Map<class_6880<class_1320>, Double> valeurs) {
    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> valeurs = new LinkedHashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribut, double valeur) {
            valeurs.put(attribut, valeur);
            return this;
        }

        public class_5132 build() { return new class_5132(Map.copyOf(valeurs)); }
    }
}
