package fr.pelmeto.creatures.dragon;

import fr.pelmeto.creatures.Creatures;
import fr.pelmeto.creatures.Registre;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2363;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3730;
import net.minecraft.class_3922;
import net.minecraft.class_7225;

/**
 * Block entity de l'œuf de dragon. Progression en tick uniquement s'il est AU CHAUD (feu, lave, feu de camp ou
 * magma à moins de 2 blocs). Quand la progression atteint le temps configuré, l'œuf éclot en {@link DragonEntite}
 * (tout-petit, donc jeune). La chaleur est sauvegardée (reprise à la bonne valeur au rechargement).
 */
public class OeufEntite extends class_2586 {
    /**
     * Null when no player placed the egg; hatching then skips taming.
     */
    public UUID proprio;
    /**
     * Counted in ticks and advanced 20 at a time, one step per warm second.
     */
    public int chaleur = 0; // ticks effectifs d'incubation

    public OeufEntite(class_2338 pos, class_2680 state) {
        super(Registre.OEUF_BE, pos, state);
    }

    /** Avancement de l'incubation en pour cent (le temps configuré est en secondes, soit 20 ticks chacune). */
    public int pourcentage() {
        int necessaire = Creatures.config.dragonEclosionSecondes * 20;
        // Example: 300 s configured gives 6000 ticks, so chaleur 1500 gives 25. The long product
        // avoids int overflow. Math.max(1, ...) avoids division by zero when the time is set to 0.
        // The result is capped at 100 when chaleur overshoots, for example after the config is
        // lowered.
        return Math.min(100, (int) ((chaleur * 100L) / Math.max(1, necessaire)));
    }

    /** Vrai si une source de chaleur valide se trouve à portée (~2 blocs) autour de l'œuf. */
    public static boolean auChaud(class_1937 level, class_2338 pos) {
        // One mutable position is reused for all 75 checks instead of allocating each time.
        class_2338.class_2339 m = new class_2338.class_2339();
        // Box of 5 by 3 by 5: two blocks out horizontally but only one up or down, including the
        // egg's own position.
        for (int dy = -1; dy <= 1; dy++)
            for (int dx = -2; dx <= 2; dx++)
                for (int dz = -2; dz <= 2; dz++) {
                    m.method_10103(pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz);
                    class_2680 s = level.method_8320(m);
                    // feu, blocs brûlants, feu de camp allumé ou lave
                    if (s.method_26164(class_3481.field_21952) || s.method_27852(class_2246.field_10092)
                            || s.method_27852(class_2246.field_27098)
                            || class_3922.method_23896(s)
                            || level.method_8316(m).method_15767(class_3486.field_15518))
                        return true;
                    // four allumé
                    if (s.method_26204() instanceof class_2363
                            && s.method_28498(class_2741.field_12548)
                            && s.method_11654(class_2741.field_12548)) return true;
                }
        return false;
    }

    public static void tick(class_1937 level, class_2338 pos, class_2680 state, OeufEntite be) {
        // Runs once every 20 game ticks and only on a server level, which is why each pass adds
        // 20.
        if (level.method_8510() % 20 != 0 || !(level instanceof class_3218 server)) return;
        // A cold egg neither advances nor loses progress.
        if (!auChaud(level, pos)) return; // progression suspendue tant qu'il fait froid

        be.chaleur += 20; // 20 ticks serveur écoulés depuis le dernier tick
        be.method_5431();

        if (level.field_9229.method_43048(3) == 0)
            server.method_14199(class_2398.field_27783,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5, 1, 0.2, 0.1, 0.2, 0.005);

        int necessaire = Creatures.config.dragonEclosionSecondes * 20;
        // Last quarter only, one pass in four. Example: 6000 needed starts the sound at 4500.
        if (be.chaleur >= necessaire * 3 / 4 && level.field_9229.method_43048(4) == 0)
            level.method_8396(null, pos, class_3417.field_15109,
                    class_3419.field_15245, 0.7f, 0.8f);

        // Checked after the increment, so hatching happens on the first warm pass at or past the
        // threshold. Lowering the config can make a partly warmed egg hatch on its next warm pass.
        if (be.chaleur >= necessaire) eclore(server, pos, state, be);
    }

    public static void eclore(class_3218 server, class_2338 pos, class_2680 state, OeufEntite be) {
        if (!(state.method_26204() instanceof OeufBlock ob)) return;
        Couleur couleur = ob.couleur;
        // Colour and owner are read before the block is removed, because removal discards this
        // block entity.
        UUID proprio = be.proprio;

        server.method_8650(pos, false);
        DragonEntite dragon = Registre.DRAGON.method_5883(server);
        if (dragon == null) return;
        dragon.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                server.field_9229.method_43057() * 360F, 0);
        dragon.method_5943(server, server.method_8404(pos), class_3730.field_16466, null);
        dragon.setCouleur(couleur);
        // tout-petit : il grandira en le gavant de viande
        dragon.method_5614(-Math.max(1, Creatures.config.dragonCroissanceTicks));
        if (proprio != null) {
            dragon.method_6174(proprio);
            dragon.method_6173(true, true);
        }
        // Config is applied before health is filled, so health starts at the configured maximum.
        dragon.appliquerConfig();
        dragon.method_6033(dragon.method_6063());
        server.method_8649(dragon);

        server.method_8396(null, pos, class_3417.field_14902,
                class_3419.field_15245, 1.0f, 0.8f);
        server.method_14199(class_2398.field_11240,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 20, 0.3, 0.3, 0.3, 0.05);

        // The message is only sent if the owner is online on this server.
        if (proprio != null && server.method_8503().method_3760().method_14602(proprio) instanceof class_3222 p) {
            p.method_7353(class_2561.method_43470("✦ Ton œuf de dragon " + couleur.adjectif
                            + " a éclos ! Donne de la viande crue au bébé pour qu'il grandisse plus vite.")
                    .method_27692(class_124.field_1065), false);
        }
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        // Owner is written only when set; loading reads null back when the key is absent.
        if (proprio != null) tag.method_25927("Proprio", proprio);
        tag.method_10569("Chaleur", chaleur);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        proprio = tag.method_25928("Proprio") ? tag.method_25926("Proprio") : null;
        // A missing key reads as 0, so progress restarts.
        chaleur = tag.method_10550("Chaleur");
    }
}
