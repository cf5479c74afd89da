package fr.pelmeto.creatures.client;

import fr.pelmeto.creatures.Registre;

import net.minecraft.class_2960;
import net.minecraft.class_3989;
import net.minecraft.class_3992;
import net.minecraft.class_5617;

/** Rendu du marchand : le rendu du marchand ambulant avec sa propre texture. */
public class RenduMarchand extends class_3992 {
    private static final class_2960 TEXTURE = Registre.id("textures/entity/marchand.png");

    public RenduMarchand(class_5617.class_5618 ctx) {
        super(ctx);
    }

    /**
     * The entity argument is ignored, so every merchant shares this one texture; only the texture
     * differs from the parent renderer.
     */
    @Override
    public class_2960 method_18045(class_3989 entity) {
        return TEXTURE;
    }
}
