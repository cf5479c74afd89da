/*
 * Draws the mercenary with a player-shaped model and an armor layer. Each frame it first picks a
 * wide-arm or thin-arm model and sets both arm poses from the held items, then lets the parent
 * draw. The texture comes from the mercenary's own skin name when set, otherwise from a default
 * skin derived from its UUID.
 */
package fr.pelmeto.creatures.client;

import fr.pelmeto.creatures.Registre;
import fr.pelmeto.creatures.mercenaire.MercenaireEntite;

import net.minecraft.class_1068;
import net.minecraft.class_1819;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_8136;
import net.minecraft.class_8685;
import net.minecraft.class_909;
import net.minecraft.class_970;

/**
 * Rendu du mercenaire : un humanoïde au modèle de joueur, avec armure. Le
 * modèle large/fin suit la skin par défaut de l'UUID, ou reste large quand
 * une skin propre au mercenaire est choisie.
 */
public class RenduMercenaire extends class_909<MercenaireEntite, class_591<MercenaireEntite>> {
    private final class_591<MercenaireEntite> large;
    private final class_591<MercenaireEntite> fin;

    public RenduMercenaire(class_5617.class_5618 ctx) {
        super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27577), false), 0.5F);
        // The wide model is the one handed to the parent constructor, so it is kept from the
        // parent field rather than built twice.
        this.large = this.field_4737;                       // bras larges
        this.fin = new class_591<>(ctx.method_32167(class_5602.field_27581), true); // bras fins
        this.method_4046(new class_970<>(this,
                new class_8136<>(ctx.method_32167(class_5602.field_27579)),
                new class_8136<>(ctx.method_32167(class_5602.field_27580)),
                ctx.method_48481()));
    }

    /**
     * A given UUID always yields the same default skin, so the model chosen in method_4054 matches
     * the texture returned by method_3931.
     */
    private static class_8685 skin(MercenaireEntite e) {
        return class_1068.method_4648(e.method_5667());
    }

    @Override
    public void method_4054(MercenaireEntite mob, float entityYaw, float tickDelta, class_4587 matrices,
                       class_4597 vc, int light) {
        // skin propre au mercenaire → modèle large ; sinon suit le modèle de la skin de l'UUID
        this.field_4737 = (!mob.getSkin().isEmpty())
                ? large : (skin(mob).comp_1629() == class_8685.class_7920.field_41122 ? fin : large);
        // These assignments must come before the parent call, which reads field_4737; the field is
        // reset every frame, so no pose carries over between mercenaries.
        this.field_4737.field_3395 = mob.method_6047().method_7960()
                ? class_572.class_573.field_3409 : class_572.class_573.field_3410;
        // An empty off-hand, an off-hand class_1819 while method_6039 is true, and any other item
        // each give a different pose.
        this.field_4737.field_3399 = mob.method_6079().method_7960()
                ? class_572.class_573.field_3409
                : (mob.method_6079().method_7909() instanceof class_1819 && mob.method_6039()
                        ? class_572.class_573.field_3406 : class_572.class_573.field_3410);
        super.method_4054(mob, entityYaw, tickDelta, matrices, vc, light);
    }

    @Override
    public class_2960 method_3931(MercenaireEntite entity) {
        if (!entity.getSkin().isEmpty()) {
            // A skin named "garde" resolves to textures/entity/skin/mercenaire_garde.png in the
            // mod's namespace.
            return Registre.id("textures/entity/skin/mercenaire_" + entity.getSkin() + ".png");
        }
        return skin(entity).comp_1626();
    }

    @Override
    protected void method_4042(MercenaireEntite entity, class_4587 matrices, float amount) {
        // 0.9375 is 15/16: a model 1.8 blocks tall draws 1.6875 blocks tall.
        matrices.method_22905(0.9375F, 0.9375F, 0.9375F);
    }
}
