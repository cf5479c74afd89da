// Stand-in for Minecraft's BipedEntityModel: head, hat, body, arms and legs; head follows the look, limbs swing while
// walking, held items raise the arms.
package net.minecraft;

import java.util.List;

public class class_572<T extends class_1309> extends class_583<T> {
    private static final float PI = 3.1415927F;

    public final class_630 field_3398, hat, body, field_3401, leftArm, rightLeg, leftLeg;
    public class_573 field_3395 = class_573.field_3409;
    public class_573 field_3399 = class_573.field_3409;

    public class_572(class_630 racine) {
        field_3398 = racine.method_32086("head");
        hat = racine.method_32086("hat");
        body = racine.method_32086("body");
        field_3401 = racine.method_32086("right_arm");
        leftArm = racine.method_32086("left_arm");
        rightLeg = racine.method_32086("right_leg");
        leftLeg = racine.method_32086("left_leg");
    }

    /**
     * Ignores the dilation, so cuboids and the hat are not enlarged, while the game grows each
     * cuboid by the dilation and the hat by half a unit more.
     */
    public static class_5609 method_32011(class_5605 dilatation, float decalageY) {
        class_5609 donnees = new class_5609();
        class_5610 r = donnees.method_32111();
        r.method_32117("head", pave(0, 0, -4, -8, -4, 8, 8, 8), class_5603.method_32090(0f, decalageY, 0f));
        r.method_32117("hat", pave(32, 0, -4, -8, -4, 8, 8, 8), class_5603.method_32090(0f, decalageY, 0f));
        r.method_32117("body", pave(16, 16, -4, 0, -2, 8, 12, 4), class_5603.method_32090(0f, decalageY, 0f));
        r.method_32117("right_arm", pave(40, 16, -3, -2, -2, 4, 12, 4), class_5603.method_32090(-5f, 2f + decalageY, 0f));
        r.method_32117("left_arm", pave(40, 16, -1, -2, -2, 4, 12, 4).method_32096(), class_5603.method_32090(5f, 2f + decalageY, 0f));
        r.method_32117("right_leg", pave(0, 16, -2, 0, -2, 4, 12, 4), class_5603.method_32090(-1.9f, 12f + decalageY, 0f));
        r.method_32117("left_leg", pave(0, 16, -2, 0, -2, 4, 12, 4).method_32096(), class_5603.method_32090(1.9f, 12f + decalageY, 0f));
        return donnees;
    }

    static class_5606 pave(int u, int v, float x, float y, float z, float dx, float dy, float dz) {
        return class_5606.method_32108().method_32101(u, v).method_32097(x, y, z, dx, dy, dz);
    }

    @Override
    public void method_2819(T entite, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        method_17087(entite, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }

    /** Head yaw and pitch are in degrees. */
    public void method_17087(T entite, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Only look, walking swing and held-item poses are applied here, while the game also
        // handles sneaking, riding, attack swings and arm sway.
        field_3398.field_3675 = headYaw * 0.017453292F;
        field_3398.field_3654 = headPitch * 0.017453292F;
        hat.copyTransform(field_3398);
        float phase = limbAngle * 0.6662F;
        field_3401.method_33425(class_3532.method_15362(phase + PI) * limbDistance, 0f, 0f);
        leftArm.method_33425(class_3532.method_15362(phase) * limbDistance, 0f, 0f);
        rightLeg.method_33425(class_3532.method_15362(phase) * 1.4F * limbDistance, 0f, 0f);
        leftLeg.method_33425(class_3532.method_15362(phase + PI) * 1.4F * limbDistance, 0f, 0f);
        poserBras(field_3401, field_3395, -1f);
        poserBras(leftArm, field_3399, 1f);
    }

    private static void poserBras(class_630 bras, class_573 pose, float cote) {
        if (pose == class_573.field_3410) {
            bras.field_3654 = bras.field_3654 * 0.5F - PI / 10F;
        } else if (pose == class_573.field_3406) {
            bras.field_3654 = bras.field_3654 * 0.5F - 0.9424779F;
            bras.field_3675 = cote * 0.5235988F;
        }
    }

    /** The parts render draws, each with its children. */
    protected List<class_630> getParts() { return List.of(field_3398, hat, body, field_3401, leftArm, rightLeg, leftLeg); }

    @Override
    public void method_60879(class_4587 matrices, class_4588 sommets, int lumiere, int superposition) {
        for (class_630 part : getParts()) part.render(matrices, sommets, lumiere, superposition);
    }

    /**
     * Only three poses here, while the game's arm poses also cover bows, spears, crossbows and
     * others.
     */
    public enum class_573 { field_3409, field_3410, field_3406 }
}
