// Stand-in for the Guildes mod's Donnees: the guilds and the chunks each one has claimed, per world.
package fr.pelmeto.guildes;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public final class Donnees {
    public static final Map<String, Guilde> guildes = new LinkedHashMap<>();
    public static final Map<class_1937, Map<Long, Guilde>> terres = new IdentityHashMap<>();

    private Donnees() {
    }

    public static Guilde de(UUID joueur) {
        if (joueur == null)
            return null;
        for (Guilde g : guildes.values())
            if (g.estMembre(joueur))
                return g;
        return null;
    }

    public static Guilde proprietaire(class_1937 monde, class_2338 pos) {
        Map<Long, Guilde> parcelles = terres.get(monde);
        return parcelles == null ? null : parcelles.get(parcelle(pos));
    }

    public static Guilde creer(String nom) {
        return guildes.computeIfAbsent(nom, Guilde::new);
    }

    public static void revendiquer(Guilde guilde, class_1937 monde, class_2338 pos) {
        terres.computeIfAbsent(monde, m -> new HashMap<>()).put(parcelle(pos), guilde);
    }

    public static void vider() {
        guildes.clear();
        terres.clear();
    }

    private static long parcelle(class_2338 pos) {
        long x = pos.method_10263() >> 4;
        long z = pos.method_10260() >> 4;
        return (x << 32) | (z & 0xFFFFFFFFL);
    }
}
