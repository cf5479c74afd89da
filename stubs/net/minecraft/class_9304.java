// Stand-in for Minecraft's ItemEnchantmentsComponent: enchantments and their levels.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * No tooltip-visibility flag, which the game's component has.
 */
public record class_9304(Map<class_6880<class_1887>, Integer> niveaux) {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> niveaux;

        public class_9305(class_9304 depart) { this.niveaux = new LinkedHashMap<>(depart.niveaux()); }

        public void method_57547(class_6880<class_1887> ench, int niveau) {
            if (niveau <= 0) niveaux.remove(ench);
            else niveaux.put(ench, Math.min(niveau, 255));
        }

        public class_9304 method_57549() { return new class_9304(Map.copyOf(niveaux)); }
    }
}
