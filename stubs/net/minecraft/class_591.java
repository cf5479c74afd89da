// Stand-in for Minecraft's PlayerEntityModel: the biped plus the skin's outer layers, ears and cloak; wide or thin arms.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_591<T extends class_1309> extends class_572<T> {
    public final boolean thinArms;
    public final class_630 leftSleeve, rightSleeve, leftPants, rightPants, jacket;
    private final class_630 oreilles, cape;

    public class_591(class_630 racine, boolean thinArms) {
        super(racine);
        this.thinArms = thinArms;
        leftSleeve = racine.method_32086("left_sleeve");
        rightSleeve = racine.method_32086("right_sleeve");
        leftPants = racine.method_32086("left_pants");
        rightPants = racine.method_32086("right_pants");
        jacket = racine.method_32086("jacket");
        oreilles = racine.method_32086("ear");
        cape = racine.method_32086("cloak");
    }

    /**
     * The given dilation is not used, so sleeves, pants and jacket are the same size as the limbs
     * and body they cover, while the game grows these outer layers by a quarter unit.
     */
    public static class_5609 getTexturedModelData(class_5605 dilatation, boolean slim) {
        class_5609 donnees = class_572.method_32011(dilatation, 0f);
        class_5610 r = donnees.method_32111();
        float bras = slim ? 3f : 4f, brasY = slim ? 2.5f : 2f;
        r.method_32117("ear", pave(24, 0, -3, -6, -1, 6, 6, 1), class_5603.field_27701);
        r.method_32117("cloak", pave(0, 0, -5, 0, -1, 10, 16, 1), class_5603.field_27701);
        r.method_32117("left_arm", pave(32, 48, -1, -2, -2, bras, 12, 4), class_5603.method_32090(5f, brasY, 0f));
        r.method_32117("right_arm", pave(40, 16, 1 - bras, -2, -2, bras, 12, 4), class_5603.method_32090(-5f, brasY, 0f));
        r.method_32117("left_sleeve", pave(48, 48, -1, -2, -2, bras, 12, 4), class_5603.method_32090(5f, brasY, 0f));
        r.method_32117("right_sleeve", pave(40, 32, 1 - bras, -2, -2, bras, 12, 4), class_5603.method_32090(-5f, brasY, 0f));
        r.method_32117("left_leg", pave(16, 48, -2, 0, -2, 4, 12, 4), class_5603.method_32090(1.9f, 12f, 0f));
        r.method_32117("left_pants", pave(0, 48, -2, 0, -2, 4, 12, 4), class_5603.method_32090(1.9f, 12f, 0f));
        r.method_32117("right_pants", pave(0, 32, -2, 0, -2, 4, 12, 4), class_5603.method_32090(-1.9f, 12f, 0f));
        r.method_32117("jacket", pave(16, 32, -4, 0, -2, 8, 12, 4), class_5603.field_27701);
        return donnees;
    }

    /** The outer layers follow the limbs they cover. */
    @Override
    public void method_17087(T entite, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        super.method_17087(entite, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
        leftSleeve.copyTransform(leftArm);
        rightSleeve.copyTransform(field_3401);
        leftPants.copyTransform(leftLeg);
        rightPants.copyTransform(rightLeg);
        jacket.copyTransform(body);
    }

    /** Ears and cloak are drawn only for special players, so not here. */
    @Override
    protected List<class_630> getParts() {
        List<class_630> parts = new ArrayList<>(super.getParts());
        parts.addAll(List.of(leftSleeve, rightSleeve, leftPants, rightPants, jacket));
        return parts;
    }
}
