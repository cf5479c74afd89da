/*
 * Defines the dragon egg block, whose block entity OeufEntite stores the owner and the incubation
 * progress. When a player places the egg, server-side code records that player's UUID as owner and
 * tells them whether a heat source is close enough to start hatching. A server-only ticker hands
 * each tick to OeufEntite.tick, which advances the progress. Using the egg reports its percentage
 * and whether it is warm; the warmth check is OeufEntite.auChaud in both places.
 */
package fr.pelmeto.creatures.dragon;

import com.mojang.serialization.MapCodec;

import fr.pelmeto.creatures.Creatures;
import fr.pelmeto.creatures.Registre;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * Œuf de dragon. Quand un joueur le pose, l'œuf est lié à ce joueur et ne se met à « incuber » que s'il
 * est au chaud (feu, lave, feu de camp ou magma à 2 blocs au plus).
 */
public class OeufBlock extends class_2237 {

    /**
     * Pixel box from 4 to 12 horizontally and 0 to 12 vertically: half a block wide, three
     * quarters tall, centred on the block.
     */
    private static final class_265 FORME = method_9541(4, 0, 4, 12, 12, 12);

    public final Couleur couleur;
    private final MapCodec<OeufBlock> codec;

    public OeufBlock(Couleur couleur, class_4970.class_2251 settings) {
        super(settings);
        this.couleur = couleur;
        // The codec rebuilds a block with this same colour from the settings, so each colour
        // variant keeps its colour.
        this.codec = method_54094(s -> new OeufBlock(couleur, s));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return codec;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return FORME;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new OeufEntite(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // No ticker on the client, so progress only advances server-side; the helper also returns
        // null if the type is not OEUF_BE.
        return level.method_8608() ? null : method_31618(type, Registre.OEUF_BE,
                (lvl, p, st, be) -> OeufEntite.tick(lvl, p, st, be));
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placeur, class_1799 stack) {
        super.method_9567(level, pos, state, placeur, stack);
        // Only a player becomes owner; other placers leave proprio unset.
        if (level.method_8608() || !(placeur instanceof class_1657 p)) return;
        if (!(level.method_8321(pos) instanceof OeufEntite oeuf)) return;
        oeuf.proprio = p.method_5667();
        // Marks the entity changed so the new owner is written out with its data.
        oeuf.method_5431();
        boolean auChaud = OeufEntite.auChaud(level, pos);
        p.method_7353(class_2561.method_43470("Œuf de dragon " + couleur.adjectif + " posé. "
                + (auChaud
                ? "Il est au chaud : il va éclore dans environ " + minutes() + "."
                : "Il lui faut de la chaleur pour éclore : du feu, de la lave, un feu de camp ou du magma à 2 blocs maximum."))
                .method_27692(class_124.field_1065), false);
    }

    static String minutes() {
        int s = Creatures.config.dragonEclosionSecondes;
        // Integer division truncates: 600 s gives "10 min", 150 s gives "2 min", and 90 s stays
        // "90 s".
        return s >= 120 ? (s / 60) + " min" : s + " s";
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client side returns at once without reading the block entity; the server sends the
        // status message.
        if (level.method_8608()) return class_1269.field_5812;
        if (level.method_8321(pos) instanceof OeufEntite oeuf) {
            int pct = oeuf.pourcentage();
            boolean auChaud = OeufEntite.auChaud(level, pos);
            player.method_7353(class_2561.method_43470("Œuf de dragon " + couleur.adjectif + " : " + pct + " % — "
                            + (auChaud ? "il est au chaud ✔" : "il a froid ✖ (feu, lave, feu de camp ou magma à 2 blocs)"))
                    .method_27692(auChaud ? class_124.field_1065 : class_124.field_1054), true);
        }
        // Returned whether or not a block entity was found at the position.
        return class_1269.field_21466;
    }
}
