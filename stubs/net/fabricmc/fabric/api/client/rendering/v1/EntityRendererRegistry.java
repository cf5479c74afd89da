// Stand-in for Fabric API's EntityRendererRegistry: renderer factories by entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FABRIQUES = new HashMap<>();

    private EntityRendererRegistry() {}

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> fabrique) { FABRIQUES.put(type, fabrique); }

    /** Builds the renderer registered for the type, as the game does when resources load; null when none is. */
    @SuppressWarnings("unchecked")
    public static <E extends class_1297> class_897<? super E> createRenderer(class_1299<E> type, class_5617.class_5618 contexte) {
        class_5617<? super E> fabrique = (class_5617<? super E>) FABRIQUES.get(type);
        return fabrique == null ? null : fabrique.create(contexte);
    }
}
