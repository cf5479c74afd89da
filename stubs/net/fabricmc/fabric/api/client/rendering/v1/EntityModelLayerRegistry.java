// Stand-in for Fabric API's EntityModelLayerRegistry: model data providers by layer, read by the renderer context.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_5601;
import net.minecraft.class_5607;

public final class EntityModelLayerRegistry {
    private static final Map<class_5601, TexturedModelDataProvider> FOURNISSEURS = new HashMap<>();

    private EntityModelLayerRegistry() {}

    public static void registerModelLayer(class_5601 couche, TexturedModelDataProvider fournisseur) { FOURNISSEURS.put(couche, fournisseur); }

    /** Null for a layer nobody registered. */
    public static TexturedModelDataProvider getProvider(class_5601 couche) { return FOURNISSEURS.get(couche); }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
