/*
 * Draws the dragon with ModeleDragon, choosing a texture from its colour or its skin, scaling the
 * model by entite.echelle(), and adding an eye layer. The texture identifiers for each colour are
 * built once, indexed by Couleur ordinal. A skin path is built at each lookup.
 */
package fr.pelmeto.creatures.client;

import fr.pelmeto.creatures.Registre;
import fr.pelmeto.creatures.dragon.Couleur;
import fr.pelmeto.creatures.dragon.DragonEntite;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class RenduDragon extends class_927<DragonEntite, ModeleDragon> {

    /**
     * Both arrays are sized from Couleur.values(), so a new colour gets entries automatically.
     */
    private static final class_2960[] TEXTURES = new class_2960[Couleur.values().length];
    private static final class_2960[] YEUX = new class_2960[Couleur.values().length];

    static {
        for (Couleur couleur : Couleur.values()) {
            TEXTURES[couleur.ordinal()] = Registre.id("textures/entity/dragon_" + couleur.id + ".png");
            YEUX[couleur.ordinal()] = Registre.id("textures/entity/dragon_" + couleur.id + "_yeux.png");
        }
    }

    public RenduDragon(class_5617.class_5618 context) {
        super(context, new ModeleDragon(context.method_32167(CreaturesClient.COUCHE_DRAGON)), 1.2F);
        method_4046(new Yeux(this));
    }

    @Override
    public class_2960 method_3931(DragonEntite entite) {
        String skin = entite.getSkin();
        if (!skin.isEmpty()) {
            // A non-empty skin overrides the plain texture, and the skin file name combines the
            // skin and the colour id.
            return Registre.id("textures/entity/skin/dragon_" + skin + "_" + entite.getCouleur().id + ".png");
        }
        return TEXTURES[entite.getCouleur().ordinal()];
    }

    @Override
    protected void method_4042(DragonEntite entite, class_4587 matrices, float tick) {
        float echelle = entite.echelle();
        // Scales the model uniformly on all three axes.
        matrices.method_22905(echelle, echelle, echelle);
    }

    @Override
    protected float method_55833(DragonEntite entite) {
        // Uses the same 1.2 that is passed to super, multiplied by the same scale the model uses.
        return 1.2F * entite.echelle();
    }

    /** Lueur d'yeux en luminosité maximale, propre à la couleur du dragon. */
    static final class Yeux extends class_3887<DragonEntite, ModeleDragon> {
        Yeux(class_3883<DragonEntite, ModeleDragon> renderer) {
            super(renderer);
        }

        @Override
        public void method_4199(class_4587 matrices, class_4597 bufferSource, int light,
                                DragonEntite entite, float limbSwing, float limbSwingAmount,
                                float ageInTicks, float headYaw, float headPitch, float tickDelta) {
            // No eyes are drawn while method_5767 is true.
            if (entite.method_5767()) {
                return; // invisible : pas de lueur
            }
            class_4588 buffer = bufferSource.getBuffer(class_1921.method_23026(YEUX[entite.getCouleur().ordinal()]));
            // Draws the posed model again with the fixed light value 0xF00000 instead of the
            // incoming light.
            method_17165().method_60879(matrices, buffer, 0xF00000, class_4608.field_21444);
        }
    }
}
