// Stand-in for Minecraft's AbstractBlock and its Settings.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 reglages;

    protected class_4970(class_2251 reglages) { this.reglages = reglages; }

    protected abstract MapCodec<? extends class_4970> method_53969();

    protected static <B extends class_4970> MapCodec<B> method_54094(Function<class_2251, B> fabrique) {
        return MapCodec.of(() -> fabrique.apply(class_2251.method_9637()));
    }

    /**
     * Gives a full cube or an empty shape from the collision flag, while the game uses the outline
     * shape when the block collides.
     */
    protected class_265 method_9530(class_2680 etat, class_1922 monde, class_2338 pos, class_3726 ctx) {
        return reglages.collision ? class_265.PLEIN : class_265.VIDE;
    }

    protected class_2464 method_9604(class_2680 etat) { return class_2464.field_11458; }

    protected class_1269 method_55766(class_2680 etat, class_1937 monde, class_2338 pos, class_1657 joueur, class_3965 impact) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        boolean collision = true;
        boolean plein = true;

        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * Colour, strength, sounds, piston behaviour and light are ignored here, while the game's
         * settings keep them.
         */
        public class_2251 method_31710(class_3620 couleur) { return this; }
        public class_2251 method_9629(float durete, float resistance) { return this; }
        public class_2251 method_9626(class_2498 sons) { return this; }
        public class_2251 method_22488() { plein = false; return this; }
        public class_2251 method_50012(class_3619 piston) { return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> lumiere) { return this; }
        public class_2251 noCollision() { collision = false; plein = false; return this; }
    }
}
