// Stand-in for Minecraft's LivingEntityRenderer: scales, poses and renders its model with the entity's texture, then its
// feature renderers; no body rotation, hurt tint or limb animation (limbs rest).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737;
    protected final List<class_3887<T, M>> features = new ArrayList<>();
    private final float ombre;

    public class_922(class_5617.class_5618 contexte, M modele, float ombre) {
        super(contexte);
        this.field_4737 = modele;
        this.ombre = ombre;
    }

    public final boolean method_4046(class_3887<T, M> feature) { return features.add(feature); }

    @Override public M method_4038() { return field_4737; }

    protected void method_4042(T entite, class_4587 matrices, float tickDelta) {}

    protected float method_55833(T entite) { return ombre; }

    /** An invisible entity's model is skipped; its features still run, unless it is a spectator. */
    @Override
    public void method_4054(T entite, float yaw, float tickDelta, class_4587 matrices, class_4597 sommets, int lumiere) {
        matrices.push();
        method_4042(entite, matrices, tickDelta);
        float progression = entite.field_6012 + tickDelta;
        float teteLacet = entite.field_6241 - entite.field_6283;
        float tangage = entite.method_36455();
        field_4737.method_2819(entite, 0f, 0f, progression, teteLacet, tangage);
        if (!entite.method_5767()) {
            class_4588 tampon = sommets.getBuffer(class_1921.getEntityCutoutNoCull(method_3931(entite)));
            field_4737.method_60879(matrices, tampon, lumiere, class_4608.field_21444);
        }
        if (!entite.method_7325()) {
            for (class_3887<T, M> feature : features) {
                feature.method_4199(matrices, sommets, lumiere, entite, 0f, 0f, tickDelta, progression, teteLacet, tangage);
            }
        }
        matrices.pop();
        super.method_4054(entite, yaw, tickDelta, matrices, sommets, lumiere);
    }
}
