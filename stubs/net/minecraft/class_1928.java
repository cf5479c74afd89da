// Stand-in for Minecraft's GameRules: the boolean rules the mod reads.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final class_4313<Boolean> field_19388 = new class_4313<>("mobGriefing");
    public static final class_4313<Boolean> field_19391 = new class_4313<>("doMobLoot");
    private final Map<class_4313<Boolean>, Boolean> valeurs = new HashMap<>();

    /**
     * Any unset rule reads true, which is Minecraft's default for both rules here.
     */
    public boolean method_8355(class_4313<Boolean> regle) { return valeurs.getOrDefault(regle, true); }
    public void set(class_4313<Boolean> regle, boolean valeur) { valeurs.put(regle, valeur); }

    public record class_4313<T>(String nom) {
    }
}
