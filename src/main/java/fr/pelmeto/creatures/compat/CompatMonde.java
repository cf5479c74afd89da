package fr.pelmeto.creatures.compat;

import fr.pelmeto.monde.Banque;

import net.minecraft.class_3222;

/**
 * Tout le code qui touche aux classes du mod Monde, isolé ici pour ne pas
 * être chargé quand ce mod n'est pas installé.
 */
final class CompatMonde {
    private CompatMonde() {
    }

    /**
     * Any error thrown here is caught by Compat, which then falls back to counting the inventory.
     */
    static boolean payer(class_3222 joueur, long montant) {
        return Banque.payer(joueur, montant);
    }

    static long fortune(class_3222 joueur) {
        return Banque.fortune(joueur);
    }
}
