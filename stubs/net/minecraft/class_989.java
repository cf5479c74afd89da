// Stand-in for Minecraft's HeldItemFeatureRenderer: held items are not drawn.
package net.minecraft;

public class class_989<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    /**
     * Ignores the item renderer, which the game's version keeps.
     */
    public class_989(class_3883<T, M> contexte, class_759 rendu) { super(contexte); }

    @Override
    public void method_4199(class_4587 matrices, class_4597 sommets, int lumiere, T entite, float limbAngle,
                            float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {}
}
