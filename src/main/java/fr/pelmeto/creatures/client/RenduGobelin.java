/*
 * Draws the goblin with a fixed texture and a model built from the goblin layer. It adds one
 * feature layer built from the render context, and shrinks the model evenly before drawing.
 */
package fr.pelmeto.creatures.client;

import fr.pelmeto.creatures.Registre;
import fr.pelmeto.creatures.gobelin.GobelinEntite;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.minecraft.class_989;

/** Rendu du gobelin (petit humanoïde), avec l'objet tenu en main. */
public class RenduGobelin extends class_927<GobelinEntite, ModeleGobelin> {
    private static final class_2960 TEXTURE = Registre.id("textures/entity/gobelin.png");

    public RenduGobelin(class_5617.class_5618 ctx) {
        // The model part is fetched from CreaturesClient.COUCHE_GOBELIN, so that layer must
        // already be registered.
        super(ctx, new ModeleGobelin(ctx.method_32167(CreaturesClient.COUCHE_GOBELIN)), 0.35F);
        this.method_4046(new class_989<>(this, ctx.method_43338()));
    }

    @Override
    public class_2960 method_3931(GobelinEntite entity) {
        return TEXTURE;
    }

    @Override
    protected void method_4042(GobelinEntite entity, class_4587 matrices, float amount) {
        // Scaling all three axes alike keeps proportions: a model two blocks tall draws about 1.28
        // blocks tall.
        matrices.method_22905(0.64F, 0.64F, 0.64F); // 64 % de la taille du modèle : petit humanoïde
    }
}
