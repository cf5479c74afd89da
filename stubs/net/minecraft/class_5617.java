// Stand-in for Minecraft's EntityRendererFactory and its Context: model layers come from Fabric's registry, or for the
// vanilla player and armour layers from the stand-in's own models.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 contexte);

    class class_5618 {
        private final class_759 rendu = new class_759();
        private final class_1092 modeles = new class_1092();

        /** An unregistered layer fails, as in the game. */
        public class_630 method_32167(class_5601 couche) {
            EntityModelLayerRegistry.TexturedModelDataProvider fournisseur = EntityModelLayerRegistry.getProvider(couche);
            class_5607 donnees = fournisseur != null ? fournisseur.createModelData() : vanille(couche);
            if (donnees == null) throw new IllegalArgumentException("No model for layer " + couche);
            return donnees.createModel();
        }

        public class_759 method_43338() { return rendu; }
        public class_1092 method_48481() { return modeles; }

        private static class_5607 vanille(class_5601 couche) {
            class_5609 donnees = couche.equals(class_5602.field_27577) ? class_591.getTexturedModelData(class_5605.field_27715, false)
                    : couche.equals(class_5602.field_27581) ? class_591.getTexturedModelData(class_5605.field_27715, true)
                    : couche.equals(class_5602.field_27579) ? class_8136.getModelData(new class_5605(0.5f))
                    : couche.equals(class_5602.field_27580) ? class_8136.getModelData(new class_5605(1f)) : null;
            return donnees == null ? null : class_5607.method_32110(donnees, 64, 64);
        }
    }
}
