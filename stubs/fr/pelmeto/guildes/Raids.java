// Stand-in for the Guildes mod's Raids: attacks between guilds, their battle phase, and raid monsters.
package fr.pelmeto.guildes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1309;

public final class Raids {
    public static final Map<Guilde, Attaque> attaques = new HashMap<>();
    public static final Set<UUID> monstres = new HashSet<>();

    private Raids() {
    }

    public static final class Attaque {
        public final Guilde attaquant;
        public final Guilde defenseur;
        public boolean bataille;

        public Attaque(Guilde attaquant, Guilde defenseur) {
            this.attaquant = attaquant;
            this.defenseur = defenseur;
        }
    }

    public static Attaque attaquer(Guilde attaquant, Guilde defenseur) {
        Attaque attaque = new Attaque(attaquant, defenseur);
        attaques.put(defenseur, attaque);
        return attaque;
    }

    public static Attaque attaqueDe(Guilde defenseur) {
        return defenseur == null ? null : attaques.get(defenseur);
    }

    public static boolean enBataille(Guilde a, Guilde b) {
        if (a == null || b == null)
            return false;
        return enBataille(attaques.get(b), a) || enBataille(attaques.get(a), b);
    }

    private static boolean enBataille(Attaque attaque, Guilde attaquant) {
        return attaque != null && attaque.bataille && attaque.attaquant == attaquant;
    }

    public static boolean zoneEnBataille(Guilde guilde) {
        Attaque attaque = attaqueDe(guilde);
        return attaque != null && attaque.bataille;
    }

    public static void marquerMonstre(class_1309 entite) {
        monstres.add(entite.method_5667());
    }

    public static boolean estMonstreDeRaid(class_1309 entite) {
        return entite != null && monstres.contains(entite.method_5667());
    }

    public static void vider() {
        attaques.clear();
        monstres.clear();
    }
}
