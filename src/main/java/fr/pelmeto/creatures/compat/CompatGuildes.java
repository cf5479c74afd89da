package fr.pelmeto.creatures.compat;

import fr.pelmeto.guildes.Donnees;
import fr.pelmeto.guildes.Guilde;
import fr.pelmeto.guildes.Raids;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

/** Tout le code qui touche aux classes du mod Guildes, isolé ici pour ne pas
 * être chargé quand ce mod n'est pas installé. */
final class CompatGuildes {
    private CompatGuildes() {
    }

    static boolean zone(class_1937 monde, class_2338 pos) {
        return Donnees.proprietaire(monde, pos) != null;
    }

    static boolean peutAbimer(UUID joueur, class_1937 monde, class_2338 pos) {
        Guilde g = Donnees.proprietaire(monde, pos);
        // Unclaimed land, or an unknown player, is open to damage.
        if (g == null || joueur == null)
            return true;
        if (g.estMembre(joueur))
            return true;
        // An outsider may damage only while their guild is in battle with the owner.
        return Raids.enBataille(Donnees.de(joueur), g);
    }

    static boolean memeGuilde(UUID a, UUID b) {
        Guilde g = Donnees.de(a);
        return g != null && g.estMembre(b);
    }

    static boolean pvpPermis(UUID milicien, class_3222 cible) {
        Guilde sienne = Donnees.de(cible.method_5667());
        if (sienne == null)
            return true; // pas de guilde = pas de règle
        // la cible est-elle sur les terres de sa guilde ?
        Guilde ici = Donnees.proprietaire(cible.method_37908(), cible.method_24515());
        // Outside their own guild's land, including unclaimed land, the target has no protection.
        if (ici != sienne)
            return true;
        if (sienne.estMembre(milicien))
            return true;
        Guilde autre = Donnees.de(milicien);
        // ailleurs que chez les siens, pas de PvP sans bataille entre les deux guildes
        return Raids.enBataille(autre, sienne) || Raids.enBataille(sienne, autre);
    }

    static boolean ennemiDeGuerre(UUID milicien, class_3222 cible) {
        Guilde sienne = Donnees.de(milicien);
        if (sienne == null || !Raids.zoneEnBataille(sienne))
            return false;
        Raids.Attaque atk = Raids.attaqueDe(sienne);
        // Applies only when the milicien's guild is the defender and the attack is in its battle
        // phase.
        if (atk == null || atk.defenseur != sienne || !atk.bataille)
            return false;
        // la cible doit appartenir à la guilde qui ATTAQUE et se trouver sur les
        // terres de la guilde qui DÉFEND
        return atk.attaquant.estMembre(cible.method_5667())
                && Donnees.proprietaire(cible.method_37908(), cible.method_24515()) == sienne;
    }

    static boolean monstreDeRaid(class_1309 entite) {
        return Raids.estMonstreDeRaid(entite);
    }
}
