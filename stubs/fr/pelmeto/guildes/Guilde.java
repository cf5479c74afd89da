// Stand-in for the Guildes mod's Guilde: a named guild and its members.
package fr.pelmeto.guildes;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Guilde {
    public final String nom;
    public final Set<UUID> membres = new HashSet<>();

    public Guilde(String nom) {
        this.nom = nom;
    }

    public boolean estMembre(UUID joueur) {
        return membres.contains(joueur);
    }

    public void ajouter(UUID joueur) {
        membres.add(joueur);
    }
}
