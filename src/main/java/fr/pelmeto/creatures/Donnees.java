package fr.pelmeto.creatures;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * État persistant du mod, sauvegardé dans creatures.json du dossier du monde.
 *
 * <p>On stocke uniquement l'essentiel : le moment de la dernière visite du marchand, et les
 * contrats des mercenaires.
 */
public final class Donnees {
    /** Jour du dernier passage du marchand (-1 = jamais). */
    public static long marchandDernierJour = -1;

    /** joueur → (mercenaire → temps du monde à la fin du contrat). */
    public static final Map<UUID, Map<UUID, Long>> contrats = new HashMap<>();

    /**
     * Null before demarrage and after arret, which turns sauver into a no-op.
     */
    private static Path fichier;
    private static boolean modifie = false;
    public static MinecraftServer serveur;

    private Donnees() {
    }

    public static void marquer() {
        modifie = true;
    }

    /** Charge les données du monde, au démarrage du serveur. */
    public static void demarrage(MinecraftServer s) {
        // Statics are reset first so state from a previously loaded world does not carry into this
        // one.
        serveur = s;
        fichier = s.method_27050(class_5218.field_24188).resolve("creatures.json");
        marchandDernierJour = -1;
        contrats.clear();

        JsonObject r = Fichiers.lire(fichier);
        if (r != null) {
            marchandDernierJour = Fichiers.lng(r, "marchand_dernier_jour", -1);
            JsonObject cj = Fichiers.objet(r, "contrats");
            for (String joueur : cj.keySet()) {
                // A single bad UUID, whether the owner's or a mercenary's, drops all of that
                // owner's contracts. An end time that is not a number becomes 0, which the next
                // count treats as expired.
                try {
                    UUID proprio = UUID.fromString(joueur);
                    Map<UUID, Long> liste = new LinkedHashMap<>();
                    JsonObject c = Fichiers.objet(cj, joueur);
                    for (String mercenaire : c.keySet()) {
                        liste.put(UUID.fromString(mercenaire), Fichiers.lng(c, mercenaire, 0));
                    }
                    if (!liste.isEmpty()) {
                        contrats.put(proprio, liste);
                    }
                } catch (Exception ignore) {
                }
            }
        }
        // Freshly loaded state counts as unchanged, so nothing is written until marquer is called.
        modifie = false;
    }

    /** Sauvegarde seulement si les données ont changé. */
    public static void sauverSiModifie() {
        if (modifie) {
            sauver();
        }
    }

    public static void sauver() {
        if (fichier == null) {
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("marchand_dernier_jour", marchandDernierJour);
        JsonObject cj = new JsonObject();
        for (Map.Entry<UUID, Map<UUID, Long>> e : contrats.entrySet()) {
            JsonObject c = new JsonObject();
            for (Map.Entry<UUID, Long> m : e.getValue().entrySet()) {
                c.addProperty(m.getKey().toString(), m.getValue());
            }
            // Owners whose map has become empty are left out of the file.
            if (c.size() > 0) {
                cj.add(e.getKey().toString(), c);
            }
        }
        r.add("contrats", cj);
        Fichiers.ecrire(fichier, r);
        modifie = false;
    }

    public static void arret() {
        sauver();
        fichier = null;
        serveur = null;
    }

    /** Nombre de mercenaires sous contrat du joueur (contrats expirés retirés). */
    public static int nombreMercenaires(UUID joueur, long maintenant) {
        Map<UUID, Long> liste = contrats.get(joueur);
        if (liste == null) {
            return 0;
        }
        // A contract ending at the current time already counts as expired: with end 10 at time 10,
        // the contract is removed. Removing through values() deletes the entries from the map
        // itself.
        if (liste.values().removeIf(fin -> fin <= maintenant)) {
            marquer();
        }
        return liste.size();
    }

    public static void noterContrat(UUID joueur, UUID mercenaire, long fin) {
        contrats.computeIfAbsent(joueur, k -> new LinkedHashMap<>()).put(mercenaire, fin);
        marquer();
    }

    public static void oublierContrat(UUID joueur, UUID mercenaire) {
        if (joueur == null) {
            return;
        }
        Map<UUID, Long> liste = contrats.get(joueur);
        // Marks for saving only when a contract was actually removed. The owner is dropped once no
        // contract is left.
        if (liste != null && liste.remove(mercenaire) != null) {
            if (liste.isEmpty()) {
                contrats.remove(joueur);
            }
            marquer();
        }
    }
}
