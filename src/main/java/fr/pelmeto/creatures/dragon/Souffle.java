package fr.pelmeto.creatures.dragon;

import fr.pelmeto.creatures.Creatures;
import fr.pelmeto.creatures.CreaturesConfig;
import fr.pelmeto.creatures.compat.Compat;
import fr.pelmeto.creatures.mercenaire.MercenaireEntite;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_4770;
import net.minecraft.class_5819;

import org.joml.Vector3f;

/**
 * Souffle du dragon. Le dragon adulte ({@link DragonEntite#estAdulte}) lance un jet de flammes / de givre /
 * de venin / d'ombre dans la direction où son cavalier regarde (ou, sans cavalier, selon sa tête). La portée,
 * la durée, la recharge et les dégâts sont réglables, et il peut modifier le décor (allumer des feux en ROUGE,
 * éteindre les feux et geler les sources en BLEU).
 */
public final class Souffle {

    private Souffle() {}

    /** Compteur de cibles touchées. */
    public static int touches = 0;

    /** Compteurs de modifications du décor. */
    public static int blocsAllumes = 0, blocsGeles = 0;

    // === Demande du joueur ===

    /** Tente de déclencher le souffle de la monture du joueur, s'il la dirige. */
    public static void demande(class_3222 joueur) {
        // Only the controlling rider can trigger; other passengers are ignored.
        if (!(joueur.method_5854() instanceof DragonEntite dragon) || dragon.method_5642() != joueur) return;
        demarrer(dragon, joueur);
    }

    /**
     * Déclenche le souffle du dragon (s'il est adulte et pas en recharge). Renvoie true si lancé.
     */
    public static boolean demarrer(DragonEntite dragon, @org.jetbrains.annotations.Nullable class_3222 tireur) {
        if (!dragon.estAdulte()) return false;
        long maintenant = dragon.method_37908().method_8510();
        if (maintenant < dragon.rechargeFin()) {
            if (tireur != null) tireur.method_7353(
                    class_2561.method_43470("Souffle en recharge : "
                                    + ((dragon.rechargeFin() - maintenant + 19) / 20) + " s")
                            .method_27692(class_124.field_1080), true);
            return false;
        }
        CreaturesConfig c = Creatures.config;
        // Both ends are absolute game times, and the cooldown starts when the breath ends.
        // Example: duration 60, recharge 100, launched at 1000 gives breath until 1060, and the
        // next breath from 1160.
        dragon.lancerSouffle(maintenant + c.souffleDureeTicks, maintenant + c.souffleDureeTicks + c.souffleRechargeTicks);
        dragon.method_37908().method_43128(null, dragon.method_23317(), dragon.method_23318(), dragon.method_23321(),
                class_3417.field_14671, class_3419.field_15254, 0.6f, 1.3f);
        return true;
    }

    // === Déroulé du souffle ===

    static void tick(DragonEntite dragon) {
        if (!(dragon.method_37908() instanceof class_3218 sl)) return;
        class_243 dir = direction(dragon);
        class_243 origine = bouche(dragon, dir);
        Couleur c = dragon.getCouleur();
        class_5819 r = dragon.method_59922();
        double portee = Creatures.config.soufflePortee;

        // Gerbe de particules lancées vers l'AVANT : avec un nombre de 0, sendParticles prend les décalages
        // comme direction et le dernier paramètre comme vitesse.
        for (int i = 0; i < 10; i++) {
            // Each direction gets Gaussian jitter scaled by 0.09 and is renormalised, so only the
            // angle varies.
            class_243 v = dir.method_1031(r.method_43059() * 0.09, r.method_43059() * 0.09, r.method_43059() * 0.09)
                    .method_1029();
            double vitesse = 0.55 + r.method_43058() * 0.45;
            // Speed scales with range divided by 10, so a longer range throws particles farther.
            sl.method_14199(particule(c, i), origine.field_1352, origine.field_1351, origine.field_1350, 0,
                    v.field_1352, v.field_1351, v.field_1350, vitesse * (portee / 10.0));
        }
        // toutes les 4 ticks : son, dégâts et effets sur le décor
        if ((dragon.souffleFin() - sl.method_8510()) % 4 == 0) {
            sl.method_43128(null, origine.field_1352, origine.field_1351, origine.field_1350, son(c),
                    class_3419.field_15254, 0.7f, 0.8f + r.method_43057() * 0.3f);
            toucher(dragon, sl, origine, dir, portee);
            blocs(dragon, sl, origine, dir, portee);
        }
    }

    /** Direction du souffle : le regard du cavalier s'il y en a un, sinon la tête du dragon. */
    public static class_243 direction(DragonEntite dragon) {
        // Only a player rider's look is used; any other controller falls back to the dragon's own
        // pitch and head yaw.
        return dragon.method_5642() instanceof class_1657 p
                ? p.method_5720() : class_243.method_1030(dragon.method_36455(), dragon.method_5791());
    }

    /** Point de départ du jet de souffle (et origine des raycasts) : la bouche, devant la tête. */
    public static class_243 bouche(DragonEntite dragon, class_243 dir) {
        // Les décalages suivent la taille du dragon.
        float mult = dragon.echelle();
        // Offsets grow with echelle. At scale 1 the mouth is 2.1 ahead along body yaw, 1.75 up,
        // then 0.6 along the breath direction.
        return dragon.method_19538()
                .method_1019(class_243.method_1030(0F, dragon.method_36454()).method_1021(2.1 * mult)) // devant le corps
                .method_1031(0, 1.75 * mult, 0) // un peu plus haut
                .method_1019(dir.method_1021(0.6 * mult)); // puis vers l'avant
    }

    // === Rendu (par couleur) ===

    private static class_2394 particule(Couleur c, int i) {
        return switch (c) {
            // Out of ten particles, indices 4 and 9 use the second kind.
            case ROUGE -> i % 5 == 4 ? class_2398.field_11237
                    : class_2398.field_11240;
            case BLEU -> i % 3 == 2 ? class_2398.field_11204
                    : class_2398.field_28013;
            case VERT -> i % 2 == 0 ? class_2398.field_11234 : POISON;
            case NOIR -> i % 3 == 2 ? OMBRE : class_2398.field_11233;
        };
    }

    /**
     * Colour as RGB from 0 to 1, then particle size.
     */
    private static final class_2390 POISON = new class_2390(
            new Vector3f(0.45f, 0.85f, 0.15f), 1.6f);
    private static final class_2390 OMBRE = new class_2390(
            new Vector3f(0.45f, 0.10f, 0.65f), 1.8f);

    private static class_3414 son(Couleur c) {
        return switch (c) {
            case ROUGE -> class_3417.field_14970;
            case BLEU -> class_3417.field_27853;
            case VERT -> class_3417.field_14789;
            case NOIR -> class_3417.field_14588;
        };
    }

    // === Effets sur les cibles ===

    private static float degatsDeBase(Couleur c) {
        return switch (c) {
            case ROUGE -> 4.0f;
            case BLEU -> 3.0f;
            case VERT -> 2.5f;
            case NOIR -> 3.0f;
        };
    }

    private static void toucher(DragonEntite dragon, class_3218 sl, class_243 origine, class_243 dir, double portee) {
        UUID proprio = dragon.method_6139();
        class_1657 cavalier = dragon.method_5642() instanceof class_1657 p ? p : null;
        Couleur c = dragon.getCouleur();
        // Base damage times the config multiplier: red 4.0 with a multiplier of 1.5 gives 6.
        float degats = (float) (degatsDeBase(c) * Creatures.config.souffleDegats);
        // A cube around the mouth, one block wider than the range. The real distance and cone
        // checks follow.
        class_238 zone = new class_238(origine, origine).method_1014(portee + 1.0);
        for (class_1309 cible : sl.method_8390(class_1309.class, zone,
                e -> e.method_5805() && e != dragon && !dragon.method_5626(e))) {

            if (!cible(dragon, cible, proprio)) continue;
            class_243 milieu = cible.method_5829().method_1005();
            class_243 vers = milieu.method_1020(origine);
            double dist = vers.method_1033();
            // Measured to the target's centre with half its width added, so a large target whose
            // edge is in range still counts.
            if (dist > portee + cible.method_17681() / 2) continue;
            // Within 1.5 blocks the angle is ignored. Beyond that, a cosine of at least 0.85 means
            // within about 32 degrees of the axis.
            if (dist > 1.5 && vers.method_1021(1.0 / dist).method_1026(dir) < 0.85) continue; // pas dans le cône de flammes
            // ligne de vue : un mur ou un rocher bloque le souffle (évite de traverser la montagne)
            var bloc = sl.method_17742(new class_3959(origine, milieu,
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348, dragon));
            // The -1 lets through a block hit right at the target itself. Example: at distance 5,
            // only a hit under squared distance 24 (about 4.9 blocks) stops it.
            if (bloc.method_17783() == class_239.class_240.field_1332
                    && bloc.method_17784().method_1025(origine) < dist * dist - 1.0) continue;
            // joueurs épargnés : créatif, spectateur, PvP désactivé, ou protégés vis-à-vis du propriétaire
            if (cible instanceof class_3222 j && (j.method_7337() || j.method_7325()
                    || !sl.method_8503().method_3852() || proprio != null
                            && (Compat.memeGuilde(proprio, j.method_5667()) || !Compat.pvpPermis(proprio, j)))) continue;
            if (c == Couleur.ROUGE && cible.method_5753()) continue; // insensible au feu
            // une cible qui ne peut pas être empoisonnée subit le double de dégâts du venin
            boolean immunise = c == Couleur.VERT && !cible.method_6049(new class_1293(class_1294.field_5899, 100, 1));
            // Set before damage so the kill is credited to the rider.
            if (cavalier != null) cible.method_29505(cavalier); // crédite le joueur (pas le dragon)
            boolean touche = cible.method_5643(
                    dragon.method_48923().method_48812(dragon), immunise ? degats * 2 : degats);
            if (!touche) continue; // les effets ne s'appliquent que si le coup a porté
            touches++;
            switch (c) {
                case ROUGE -> cible.method_5639(5.0f);
                case BLEU -> {
                    cible.method_5646();
                    cible.method_37222(new class_1293(class_1294.field_5909, 60, 2), dragon);
                    // givre : la cible se met à geler
                    if (cible.method_32316()) cible.method_32317(Math.max(cible.method_32312(),
                            cible.method_32315() + 40));
                }
                case VERT -> {
                    // une cible qui ne peut pas être empoisonnée est affaiblie à la place
                    if (immunise) cible.method_37222(new class_1293(class_1294.field_5911, 100, 1), dragon);
                    else cible.method_37222(new class_1293(class_1294.field_5899, 100, 1), dragon);
                }
                case NOIR -> {
                    cible.method_37222(new class_1293(class_1294.field_5920, 60, 1), dragon);
                    cible.method_37222(new class_1293(class_1294.field_5919, 40, 0), dragon);
                }
            }
        }
    }

    /**
     * Le souffle blesse tout, sauf les porte-armures et ce qui est lié au propriétaire du dragon
     * (lui-même, ses bêtes, ses mercenaires, les passagers du dragon).
     */
    static boolean cible(DragonEntite dragon, class_1309 cible, UUID prop) {
        // Checked before the owner test, so armour stands are spared even by an ownerless dragon.
        if (cible instanceof class_1531) return false; // porte-armure jamais touché
        if (prop == null) return true; // sans propriétaire : portée complète
        if (prop.equals(cible.method_5667())) return false; // le propriétaire lui-même est protégé
        if (cible instanceof class_1321 t && prop.equals(t.method_6139())) return false; // ses autres bêtes
        if (cible instanceof MercenaireEntite m && prop.equals(m.patron())) return false; // ses mercenaires
        // Passengers of this dragon are spared even if they are not linked to the owner.
        if (cible.method_5854() == dragon) return false;
        return true;
    }

    // === Modification du décor ===

    private static void blocs(DragonEntite dragon, class_3218 sl, class_243 depart, class_243 dir, double portee) {
        Couleur c = dragon.getCouleur();
        // le rouge allume des feux, le bleu éteint les feux et gèle l'eau, selon la configuration
        boolean brule = c == Couleur.ROUGE && Creatures.config.feuBruleBlocs;
        boolean gele = c == Couleur.BLEU && Creatures.config.glaceGeleEau;
        if (!brule && !gele) return;
        // When this world game rule is off, the breath changes no blocks at all.
        if (!sl.method_8450().method_8355(class_1928.field_19388)) return;
        UUID prop = dragon.method_6139();
        class_5819 r = dragon.method_59922();
        // Three rays per pulse, each jittered by 0.12 and cast to full range.
        for (int i = 0; i < 3; i++) {
            class_243 extremite = depart.method_1019(dir.method_1031(r.method_43059() * 0.12, r.method_43059() * 0.12,
                    r.method_43059() * 0.12).method_1029().method_1021(portee));
            var bloc = sl.method_17742(new class_3959(depart, extremite,
                    class_3959.class_3960.field_17558,
                    gele ? class_3959.class_242.field_1345
                            : class_3959.class_242.field_1348, dragon));
            if (bloc.method_17783() != class_239.class_240.field_1332) continue;
            class_2338 pos = bloc.method_17777();
            // Positions that are not loaded are skipped.
            if (!sl.method_22340(pos)) continue;
            if (brule) {
                // le feu se pose contre la face touchée
                class_2338 dessus = pos.method_10093(bloc.method_17780());
                if (Compat.peutAbimer(prop, sl, dessus) && sl.method_8320(dessus).method_26215()
                        && class_4770.method_30032(sl, dessus, bloc.method_17780().method_10153())) {
                    // Flag 11 = 1 + 2 + 8: notify neighbours, send to clients, and re-render on
                    // the main thread.
                    sl.method_8652(dessus, class_4770.method_24416(sl, dessus), 11);
                    blocsAllumes++;
                }
            } else if (Compat.peutAbimer(prop, sl, pos)) {
                class_2680 st = sl.method_8320(pos);
                // Fire has no collision shape, so the ray stops on the block it rests against.
                class_2338 feu = pos.method_10093(bloc.method_17780());
                if (sl.method_8320(feu).method_26164(class_3481.field_21952)) sl.method_8650(feu, false); // éteint le feu
                else if (st.method_27852(class_2246.field_10382) && sl.method_8316(pos).method_39360(class_3612.field_15910)
                        && sl.method_8316(pos).method_15771() && sl.method_8320(pos.method_10084()).method_26215()) {
                    sl.method_8501(pos, class_2246.field_10110.method_9564());
                    // A block tick is scheduled on the new ice after a random 60 to 120 ticks.
                    sl.method_39279(pos, class_2246.field_10110, class_3532.method_15395(r, 60, 120));
                    blocsGeles++;
                }
            }
        }
    }
}
