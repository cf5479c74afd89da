package fr.pelmeto.creatures.marchand;

import fr.pelmeto.creatures.Creatures;
import fr.pelmeto.creatures.Donnees;
import fr.pelmeto.creatures.Registre;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

/**
 * Fait venir un marchand périodiquement (toutes les {@code marchandJours} jours),
 * dans la première partie de la journée, près d'un joueur, et l'annonce au serveur.
 */
public final class Passages {
    /** Nombre de marchands venus. */
    public static int venues = 0;

    private Passages() {}

    /** Appelé à chaque tick du serveur. */
    public static void tick(MinecraftServer serveur) {
        int tous = Creatures.config.marchandJours;
        // A value of 0 or less disables visits entirely.
        if (tous <= 0) return;
        class_3218 monde = serveur.method_30002();
        long temps = monde.method_8532();
        // floorDiv and floorMod keep time-of-day in 0..23999 even for negative world time.
        // Example: 50000 gives day 2, time 2000.
        long jour = Math.floorDiv(temps, 24_000L);
        long heure = Math.floorMod(temps, 24_000L); // heure du jour en ticks

        if (Donnees.marchandDernierJour < 0 || Donnees.marchandDernierJour > jour) {
            // premier lancement (ou retour arrière) : premier passage dès la prochaine matinée possible
            Donnees.marchandDernierJour = jour - tous + (heure < 9_000 ? 0 : 1);
            Donnees.marquer();
        }
        if (jour - Donnees.marchandDernierJour < tous) return;
        // Arrivals only happen at times 0..8999 of the day.
        if (heure >= 9_000) return; // seulement dans la première partie de la journée
        // arrive près d'un joueur vivant et non spectateur
        List<class_3222> eligibles = monde.method_18766(p -> p.method_5805() && !p.method_7325());
        if (eligibles.isEmpty()) return; // on réessaiera au prochain tick
        class_3222 cible = eligibles.get(monde.field_9229.method_43048(eligibles.size()));
        MarchandEntite marchand = faireVenir(monde, cible);
        // The day is recorded only on a successful spawn; a failure retries next tick while the
        // morning window lasts.
        if (marchand != null) {
            Donnees.marchandDernierJour = jour;
            Donnees.marquer();
        }
    }

    /** Fait apparaître un marchand près du joueur et l'annonce. */
    public static MarchandEntite faireVenir(class_3218 monde, class_3222 joueur) {
        class_2338 pos = trouverPlace(monde, joueur.method_24515());
        MarchandEntite marchand = Registre.MARCHAND.method_5883(monde);
        if (marchand == null) return null;
        marchand.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
            monde.field_9229.method_43057() * 360f, 0f);
        marchand.method_5943(monde, monde.method_8404(pos), class_3730.field_16467, null);
        // repart au bout de 24000 ticks (un jour)
        marchand.method_18013(24_000);
        marchand.method_18069(joueur.method_24515());
        // 400 ticks, i.e. 20 s.
        marchand.method_6092(new class_1293(class_1294.field_5912, 400, 0, false, false));
        monde.method_8649(marchand);
        // Counter lives only in memory and is not saved.
        venues++;
        monde.method_8396(null, pos, class_3417.field_18314, class_3419.field_15254, 1f, 0.8f);

        class_5250 annonce = class_2561.method_43470("✦ Un marchand mystérieux est arrivé près de "
            + joueur.method_5477().getString() + " ! Il vend des objets rares et repart dans un jour.")
            .method_27692(class_124.field_1076);
        for (class_3222 destinataire : monde.method_8503().method_3760().method_14571()) {
            destinataire.method_7353(annonce, false);
        }
        return marchand;
    }

    /** Trouve une case praticable à ~6-18 blocs du joueur (repli : à côté de lui). */
    private static class_2338 trouverPlace(class_3218 monde, class_2338 centre) {
        for (int i = 0; i < 20; i++) {
            double angle = monde.field_9229.method_43058() * Math.PI * 2.0;
            // Distance ranges from 6 to 17 blocks.
            int distance = 6 + monde.field_9229.method_43048(12);
            int x = centre.method_10263() + (int) Math.round(Math.cos(angle) * distance);
            int z = centre.method_10260() + (int) Math.round(Math.sin(angle) * distance);
            // x >> 4 and z >> 4 are chunk coordinates; unloaded chunks are skipped rather than
            // loaded.
            if (!monde.method_8393(x >> 4, z >> 4)) continue;
            int y = monde.method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 pos = new class_2338(x, y, z);
            if (Math.abs(y - centre.method_10264()) > 12) continue;
            // The spot needs no fluid there or below, a solid top face underneath, and two
            // collision-free blocks.
            if (!monde.method_8316(pos).method_15769() || !monde.method_8316(pos.method_10074()).method_15769()) continue;
            if (!monde.method_8320(pos.method_10074()).method_26206(monde, pos.method_10074(), class_2350.field_11036)) continue;
            if (!monde.method_8320(pos).method_26220(monde, pos).method_1110()
                || !monde.method_8320(pos.method_10084()).method_26220(monde, pos.method_10084()).method_1110()) continue;
            return pos;
        }
        // After 20 failed tries, the player's own position is used without checks.
        return centre;
    }
}
