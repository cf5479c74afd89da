// Stand-in for Minecraft's ArmorFeatureRenderer: keeps its inner and outer armour models; armour is not drawn.
package net.minecraft;

public class class_970<T extends class_1309, M extends class_572<T>, A extends class_572<T>> extends class_3887<T, M> {
    private final A interieur, exterieur;

    public class_970(class_3883<T, M> contexte, A interieur, A exterieur, class_1092 modeles) {
        super(contexte);
        this.interieur = interieur;
        this.exterieur = exterieur;
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 sommets, int lumiere, T entite, float limbAngle,
                            float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {}
}
