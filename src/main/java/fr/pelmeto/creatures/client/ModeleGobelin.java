package fr.pelmeto.creatures.client;

import fr.pelmeto.creatures.gobelin.GobelinEntite;

import net.minecraft.class_3532;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;
import net.minecraft.class_630;

/**
 * Gobelin = rig bipède humanoïde (vanilla class_572) + deux oreilles latérales
 * + nez. Les oreilles remuent doucement ; le bras droit se tend en avant après un vol.
 */
public class ModeleGobelin extends class_572<GobelinEntite> {
    private final class_630 oreilleG;
    private final class_630 oreilleD;

    /**
     * "oreille_g" and "oreille_d" must match the names added under "head" in getTexturedModelData.
     */
    public ModeleGobelin(class_630 modelPart) {
        super(modelPart);
        this.oreilleG = this.field_3398.method_32086("oreille_g");
        this.oreilleD = this.field_3398.method_32086("oreille_d");
    }

    public static class_5607 getTexturedModelData() {
        // Starts from the stock class_572 rig and adds ears and nose under its "head" part, so
        // they follow the head's rotation.
        class_5609 data = class_572.method_32011(class_5605.field_27715, 0f);
        class_5610 head = data.method_32111().method_32116("head");
        // Oreilles : pivots côté droit / gauche de la tête, légèrement dépliées vers l'extérieur.
        head.method_32117("oreille_d", class_5606.method_32108()
                        .method_32101(0, 32).method_32097(-5.0f, -2.0f, -0.5f, 5.0f, 3.0f, 1.0f),
                class_5603.method_32091(-4.0f, -4.5f, 0.0f, 0.0f, 0.4f, 0.35f));
        head.method_32117("oreille_g", class_5606.method_32108()
                        .method_32101(0, 32).method_32096().method_32097(0.0f, -2.0f, -0.5f, 5.0f, 3.0f, 1.0f),
                class_5603.method_32091(4.0f, -4.5f, 0.0f, 0.0f, -0.4f, -0.35f));
        // Nez : petit pavé qui dépasse du visage.
        head.method_32117("nez", class_5606.method_32108()
                        .method_32101(16, 32).method_32097(-1.0f, -4.0f, -7.0f, 2.0f, 2.0f, 3.0f),
                class_5603.field_27701);
        return class_5607.method_32110(data, 64, 64);
    }

    @Override
    public void method_17087(GobelinEntite entity, float limbSwing, float limbSwingAmount,
                             float ageInTicks, float netHeadYaw, float headPitch) {
        super.method_17087(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Léger battement des oreilles
        float flap = class_3532.method_15374(ageInTicks * 0.15F) * 0.06F;
        // Set outright, not added, so nothing accumulates: ears stay at the 0.35 tilt given in
        // getTexturedModelData plus a ±0.06 flap with a period of about 42 ticks.
        this.oreilleD.field_3674 = 0.35F + flap;
        this.oreilleG.field_3674 = -0.35F - flap;
        // Runs after super, so it overrides the arm angle super has just set. At limbSwingAmount 1
        // the arm stays between -1.1 and -0.7.
        if (!entity.method_6047().method_7960()) {
            // Bras droit tendu en avant
            this.field_3401.field_3654 = -0.9F + class_3532.method_15362(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
            this.field_3401.field_3675 = -0.3F;
        }
    }
}
