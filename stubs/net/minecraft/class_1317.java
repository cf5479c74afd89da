// Stand-in for Minecraft's SpawnRestriction: the spawn rule registered for each entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1317 {
    private static final Map<class_1299<?>, class_4306<?>> REGLES = new HashMap<>();

    private class_1317() {}

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 lieu, class_2902.class_2903 hauteur,
            class_4306<T> regle) {
        REGLES.put(type, regle);
    }

    /** What the game asks before a spawn: the type's rule, or yes when it has none. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean canSpawn(class_1299<T> type, class_5425 monde, class_3730 raison, class_2338 pos,
            class_5819 r) {
        class_4306<?> regle = REGLES.get(type);
        return regle == null || ((class_4306<class_1308>) regle).test((class_1299<class_1308>) (class_1299<?>) type, monde, raison, pos, r);
    }

    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 monde, class_3730 raison, class_2338 pos, class_5819 r);
    }
}
