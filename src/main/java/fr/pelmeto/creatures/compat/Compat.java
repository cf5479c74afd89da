package fr.pelmeto.creatures.compat;

import fr.pelmeto.creatures.Creatures;

import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Compatibilité optionnelle avec deux autres mods, aucun n'étant requis :
 *
 * <ul>
 * <li><b>Guildes</b> — terres de guilde, raids et PvP entre guildes ;</li>
 * <li><b>Monde</b> — paiements dans la monnaie de ce mod.</li>
 * </ul>
 *
 * Tous les accès passent par ici ; une erreur venue d'un de ces mods est
 * avalée et signalée une seule fois.
 */
public final class Compat {
    /**
     * Read once when the class loads. CompatGuildes and CompatMonde are only called behind these
     * flags, so without the mods those classes are never reached.
     */
    public static final boolean GUILDES = FabricLoader.getInstance().isModLoaded("guildes");
    public static final boolean MONDE = FabricLoader.getInstance().isModLoaded("monde");

    /**
     * After the first failure, later errors from either mod are silent.
     */
    private static boolean erreurSignalee = false;

    private Compat() {
    }

    /** Un autre mod ne doit jamais faire tomber celui-ci : on avale l'erreur. */
    private static void erreur(Throwable e) {
        if (!erreurSignalee) {
            erreurSignalee = true;
            Creatures.LOGGER.warn("[Créatures] Lien avec un autre mod impossible : {}", e.toString());
        }
    }

    // --- Guildes ----------------------------------------------------------

    /** Vrai si la position est sur les terres d'une guilde. */
    public static boolean zoneDeGuilde(class_1937 monde, class_2338 pos) {
        if (!GUILDES)
            return false;
        try {
            return CompatGuildes.zone(monde, pos);
        } catch (Throwable e) {
            erreur(e);
            return false;
        }
    }

    /** Vrai si le joueur a le droit d'abîmer ici (terre sans guilde, la sienne,
     * ou en bataille). */
    public static boolean peutAbimer(UUID joueur, class_1937 monde, class_2338 pos) {
        // Checks that grant a right return true without Guildes or on error. Checks that report a
        // relation return false.
        if (!GUILDES)
            return true;
        try {
            return CompatGuildes.peutAbimer(joueur, monde, pos);
        } catch (Throwable e) {
            erreur(e);
            return true;
        }
    }

    /** Vrai si les deux joueurs sont de la même guilde. */
    public static boolean memeGuilde(UUID a, UUID b) {
        // A null UUID never matches a guild, and it is filtered here before reaching
        // CompatGuildes.
        if (!GUILDES || a == null || b == null)
            return false;
        try {
            return CompatGuildes.memeGuilde(a, b);
        } catch (Throwable e) {
            erreur(e);
            return false;
        }
    }

    /** Vrai si le milicien peut blesser ce joueur : sur les terres de la guilde
     * de la cible, seulement un membre de celle-ci ou une guilde en bataille avec elle. */
    public static boolean pvpPermis(UUID milicien, class_3222 cible) {
        // Without a milicien UUID no guild rule applies, so harm is allowed.
        if (!GUILDES || milicien == null)
            return true;
        try {
            return CompatGuildes.pvpPermis(milicien, cible);
        } catch (Throwable e) {
            erreur(e);
            return true;
        }
    }

    /**
     * Vrai si la cible est un membre de la guilde qui attaque, en bataille
     * ouverte, sur les terres de la guilde du milicien.
     */
    public static boolean ennemiDeGuerre(UUID milicien, class_3222 cible) {
        if (!GUILDES || milicien == null)
            return false;
        try {
            return CompatGuildes.ennemiDeGuerre(milicien, cible);
        } catch (Throwable e) {
            erreur(e);
            return false;
        }
    }

    /** Vrai si l'entité est un monstre de raid. */
    public static boolean monstreDeRaid(class_1309 entite) {
        if (!GUILDES)
            return false;
        try {
            return CompatGuildes.monstreDeRaid(entite);
        } catch (Throwable e) {
            erreur(e);
            return false;
        }
    }

    // --- Monde ------------------------------------------------------------

    /** La monnaie : la pièce d'or du mod Monde s'il est présent, sinon l'émeraude. */
    public static class_1792 monnaie() {
        if (MONDE) {
            var piece = class_7923.field_41178
                    .method_10223(class_2960.method_60655("monde", "piece_or"));
            // A result equal to field_8162 is taken as "no such item", and the code falls back to
            // field_8687.
            if (piece != class_1802.field_8162)
                return piece;
        }
        return class_1802.field_8687;
    }

    /** Vrai si la monnaie est une vraie pièce (pas une émeraude). */
    public static boolean avecPieces() {
        // Calls monnaie() again, registry lookup included, on every call.
        return monnaie() != class_1802.field_8687;
    }

    /** Un montant lisible : « 3 pièces d'or » ou « 3 émeraudes ». */
    public static String nomMonnaie(long montant) {
        // Only amounts above 1 take the plural: 1 gives "1 émeraude", 3 gives "3 émeraudes", and 0
        // stays singular.
        if (avecPieces())
            return montant + (montant > 1 ? " pièces d'or" : " pièce d'or");
        return montant + (montant > 1 ? " émeraudes" : " émeraude");
    }

    /** Prélève un montant au joueur s'il a de quoi payer. */
    public static boolean payer(class_3222 joueur, long montant) {
        // Zero or negative amounts succeed without touching the inventory.
        if (montant <= 0)
            return true;
        if (avecPieces()) {
            try {
                return CompatMonde.payer(joueur, montant);
            } catch (Throwable e) {
                // If the Monde call fails, payment falls through to counting the coin item in the
                // inventory.
                erreur(e);
            }
        }
        var monnaie = monnaie();
        var inv = joueur.method_31548();
        int total = 0;
        for (int s = 0; s < inv.method_5439(); s++) {
            if (inv.method_5438(s).method_31574(monnaie))
                total += inv.method_5438(s).method_7947();
        }
        // The whole amount must be present before anything is taken, so a short purse never loses
        // a partial payment.
        if (total < montant)
            return false;
        long reste = montant;
        for (int s = 0; s < inv.method_5439() && reste > 0; s++) {
            var pile = inv.method_5438(s);
            if (pile.method_31574(monnaie)) {
                // At most one stack per slot. For example, reste 70 with stacks of 64 and 10 takes
                // 64, then 6. The cast is safe because the min never exceeds the stack count.
                int pris = (int) Math.min(pile.method_7947(), reste);
                pile.method_7934(pris);
                reste -= pris;
            }
        }
        // Stack counts were lowered in place, so the inventory is marked changed once at the end.
        inv.method_5431();
        return true;
    }

    /** Ce que le joueur possède dans la monnaie. */
    public static long fortune(class_3222 joueur) {
        if (avecPieces()) {
            try {
                return CompatMonde.fortune(joueur);
            } catch (Throwable e) {
                // If the Monde call fails, the code falls back to the inventory count.
                erreur(e);
            }
        }
        var monnaie = monnaie();
        long total = 0;
        var inv = joueur.method_31548();
        for (int s = 0; s < inv.method_5439(); s++)
            if (inv.method_5438(s).method_31574(monnaie))
                total += inv.method_5438(s).method_7947();
        return total;
    }
}
