/*
 * Holds every tunable of the mod as public fields with built-in defaults, and moves them to and
 * from a JSON file in the loader's config directory. charger builds a default instance, overlays
 * what lireJson takes from the file when its version matches VERSION, then always writes
 * versJson's output back, so the file on disk ends up listing every setting with its bounded
 * value. lireJson and versJson must use the same sections and keys; a key written by one but not
 * read by the other reverts to its default at each load. A missing, unreadable or differently
 * versioned file leaves the defaults in place.
 */
package fr.pelmeto.creatures;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Les réglages du mod lus dans <b>config/creatures.json</b>. On les modifie avec un éditeur de
 * texte, puis « /creatures recharger » les applique sans redémarrer. Le fichier est réécrit au
 * format courant au chargement (celui d'une autre version est gardé en .ancien).
 */
public final class CreaturesConfig {
    /**
     * Compared with the file's "version" key; a file without that key reads as 0 and so never
     * matches.
     */
    public static final int VERSION = 1;

    /** Une offre du marchand errant : objet, quantité et prix. */
    public static final class Offre {
        public String objet;
        public int quantite;
        public int prix;
        /** Si renseigné, l’objet est un livre enchanté de cet enchantement. */
        public String enchantement = "";
        /**
         * Only written to the file when enchantement is non-empty; an offer without one reads back
         * with niveau 1.
         */
        public int niveau = 1;

        public Offre(String objet, int quantite, int prix) {
            this.objet = objet;
            this.quantite = quantite;
            this.prix = prix;
        }

        /**
         * Builds a one-book offer whose item id is fixed; the enchantment and level travel in the
         * separate fields, which versJson writes as « enchantement » and « niveau ».
         */
        static Offre livre(String enchantement, int niveau, int prix) {
            Offre o = new Offre("minecraft:enchanted_book", 1, prix);
            o.enchantement = enchantement;
            o.niveau = niveau;
            return o;
        }
    }

    // --- Dragons ---
    public int dragonCroissanceTicks = 48000;
    /**
     * Share of full growth gained per piece of meat, clamped to 0..1 on load; at 0.10, ten pieces
     * add up to a whole growth.
     */
    public double dragonViandeCroissance = 0.10;
    /** Temps passé au chaud avant l'éclosion, en secondes (feu, lave, magma, feu de camp). */
    public int dragonEclosionSecondes = 300;

    public double dragonSante = 60.0;
    public double dragonVitesseVol = 0.7;
    public double dragonVitesseVolSprint = 1.1;

    /**
     * Length of one breath in ticks (20 ticks is one second per the file's help text); loading
     * keeps it at 4 or more.
     */
    public int souffleDureeTicks = 20;
    public int souffleRechargeTicks = 80;
    public double souffleDegats = 1.0;
    public double soufflePortee = 10.0;
    public boolean feuBruleBlocs = true;
    public boolean glaceGeleEau = true;
    /**
     * Multiplier with only a lower bound of 0 on load, so values above 1.0 are kept as written.
     */
    public double chanceOeufs = 1.0;

    // --- Gobelins ---
    public int gobelinPoids = 8;
    public int gobelinObjetsMin = 1;
    public int gobelinObjetsMax = 8;
    public int gobelinFuiteSecondes = 60;

    // --- Marchand errant ---
    public int marchandJours = 7;
    public int marchandNombreObjets = 4;
    public double marchandChanceOeuf = 0.4;
    public int marchandPrixSelle = 8;
    public int marchandPrixOeuf = 60;
    /**
     * Default offers in a mutable list; a file with an « objets » array replaces this list
     * wholesale rather than merging, so an empty array leaves no offers at all.
     */
    public List<Offre> marchandObjets = new ArrayList<>(List.of(
            new Offre("minecraft:enchanted_golden_apple", 1, 40),
            new Offre("minecraft:totem_of_undying", 1, 45),
            new Offre("minecraft:netherite_scrap", 2, 30),
            new Offre("minecraft:diamond", 4, 20),
            new Offre("minecraft:heart_of_the_sea", 1, 35),
            new Offre("minecraft:trident", 1, 50),
            new Offre("minecraft:name_tag", 2, 6),
            new Offre("minecraft:experience_bottle", 16, 12),
            new Offre("minecraft:ender_pearl", 8, 10),
            new Offre("minecraft:shulker_shell", 2, 30),
            new Offre("minecraft:elytra", 1, 120),
            new Offre("minecraft:sniffer_egg", 1, 25),
            new Offre("minecraft:music_disc_pigstep", 1, 15),
            new Offre("minecraft:golden_carrot", 16, 8),
            Offre.livre("minecraft:mending", 1, 35),
            Offre.livre("minecraft:unbreaking", 3, 18),
            Offre.livre("minecraft:fortune", 3, 28),
            Offre.livre("minecraft:looting", 3, 28),
            Offre.livre("minecraft:efficiency", 5, 22),
            Offre.livre("minecraft:protection", 4, 20),
            Offre.livre("minecraft:sharpness", 5, 22),
            Offre.livre("minecraft:feather_falling", 4, 14)));

    // --- Mercenaires ---
    public int mercenaireMaxParJoueur = 3;
    public int mercenaireJoursContrat = 3;
    public int mercenaireJoursMax = 64;
    public int mercenairePrixJourPieces = 2;
    public int mercenairePrixJourEmeraudes = 1;
    public int mercenaireRayon = 16;
    public double mercenaireSante = 30.0;

    /**
     * Resolved afresh on each call from the loader's config directory; charger reads and writes
     * this same path.
     */
    public static Path chemin() {
        return FabricLoader.getInstance().getConfigDir().resolve("creatures.json");
    }

    /**
     * Starts from defaults so any key the file lacks keeps its built-in value. When the stored
     * version differs, nothing from the file is read: it is copied to creatures.json.ancien and
     * then overwritten with defaults, so the old settings survive only in that copy. A failed copy
     * is ignored and the overwrite still happens.
     */
    public static CreaturesConfig charger() {
        CreaturesConfig c = new CreaturesConfig();
        Path fichier = chemin();
        // Null when the file is absent or not a JSON object; Fichiers.lire also sets aside a file
        // it cannot parse, and the defaults are then written in its place.
        JsonObject racine = Fichiers.lire(fichier);
        if (racine != null) {
            if (Fichiers.entier(racine, "version", 0) != VERSION) {
                try {
                    Files.copy(fichier, fichier.resolveSibling("creatures.json.ancien"),
                            StandardCopyOption.REPLACE_EXISTING);
                } catch (Exception ignore) {
                }
            } else {
                c.lireJson(racine);
            }
        }
        // Réécriture propre (ajoute les nouveaux réglages, normalise les valeurs bornées).
        Fichiers.ecrire(fichier, c.versJson());
        return c;
    }

    /**
     * Each setting is read with its current default as fallback and then clamped, so a missing
     * section or wrong type leaves the default and an out-of-range number is pulled to the nearest
     * bound: viande_croissance 1.5 becomes 1, souffle_portee 50 becomes 32. Fichiers.objet returns
     * an empty object for a missing section, so the reads below need no null checks.
     */
    private void lireJson(JsonObject r) {
        JsonObject dragons = Fichiers.objet(r, "dragons");
        dragonCroissanceTicks = Math.max(20, Fichiers.entier(dragons, "croissance_ticks", dragonCroissanceTicks));
        dragonViandeCroissance = Math.max(0, Math.min(1, Fichiers.dbl(dragons, "viande_croissance", dragonViandeCroissance)));
        dragonEclosionSecondes = Math.max(1, Fichiers.entier(dragons, "eclosion_secondes", dragonEclosionSecondes));
        dragonSante = Math.max(1, Fichiers.dbl(dragons, "sante", dragonSante));
        dragonVitesseVol = Math.max(0.1, Math.min(3, Fichiers.dbl(dragons, "vitesse_vol", dragonVitesseVol)));
        dragonVitesseVolSprint = Math.max(0.1, Math.min(4, Fichiers.dbl(dragons, "vitesse_vol_sprint", dragonVitesseVolSprint)));
        souffleDureeTicks = Math.max(4, Fichiers.entier(dragons, "souffle_duree_ticks", souffleDureeTicks));
        souffleRechargeTicks = Math.max(0, Fichiers.entier(dragons, "souffle_recharge_ticks", souffleRechargeTicks));
        souffleDegats = Math.max(0, Fichiers.dbl(dragons, "souffle_degats", souffleDegats));
        soufflePortee = Math.max(2, Math.min(32, Fichiers.dbl(dragons, "souffle_portee", soufflePortee)));
        feuBruleBlocs = Fichiers.bool(dragons, "feu_brule_blocs", feuBruleBlocs);
        glaceGeleEau = Fichiers.bool(dragons, "glace_gele_eau", glaceGeleEau);
        chanceOeufs = Math.max(0, Fichiers.dbl(dragons, "chance_oeufs", chanceOeufs));

        JsonObject g = Fichiers.objet(r, "gobelins");
        gobelinPoids = Math.max(0, Fichiers.entier(g, "poids", gobelinPoids));
        gobelinObjetsMin = Math.max(1, Fichiers.entier(g, "objets_min", gobelinObjetsMin));
        // Read after gobelinObjetsMin so the maximum can never fall below it: with objets_min 5
        // and objets_max 3, both end as 5. Swapping these two lines would break that.
        gobelinObjetsMax = Math.max(gobelinObjetsMin, Fichiers.entier(g, "objets_max", gobelinObjetsMax));
        gobelinFuiteSecondes = Math.max(5, Fichiers.entier(g, "fuite_secondes", gobelinFuiteSecondes));

        JsonObject m = Fichiers.objet(r, "marchand");
        marchandJours = Math.max(0, Fichiers.entier(m, "jours", marchandJours));
        marchandNombreObjets = Math.max(0, Fichiers.entier(m, "nombre_objets", marchandNombreObjets));
        marchandChanceOeuf = Math.max(0, Math.min(1, Fichiers.dbl(m, "chance_oeuf", marchandChanceOeuf)));
        // Both prices share the 1..128 range stated in the file's help text; 200 becomes 128 and 0
        // becomes 1.
        marchandPrixSelle = Math.max(1, Math.min(128, Fichiers.entier(m, "prix_selle", marchandPrixSelle)));
        marchandPrixOeuf = Math.max(1, Math.min(128, Fichiers.entier(m, "prix_oeuf", marchandPrixOeuf)));
        // The list is replaced only when « objets » is an array; if the key is missing or of
        // another type, the current list, holding the defaults, is kept.
        if (m.has("objets") && m.get("objets").isJsonArray()) {
            List<Offre> liste = new ArrayList<>();
            for (JsonElement el : m.getAsJsonArray("objets")) {
                // Non-object entries and entries without an item id are skipped silently, so an
                // array with no valid entries yields an empty offer list.
                if (!el.isJsonObject()) continue;
                JsonObject o = el.getAsJsonObject();
                String objet = Fichiers.chaine(o, "objet", "");
                if (objet.isEmpty()) continue;
                // Quantity is clamped to 1..64 with 1 as fallback and price to 1..128 with 10 as
                // fallback; quantite 100 becomes 64.
                Offre offre = new Offre(objet,
                        Math.max(1, Math.min(64, Fichiers.entier(o, "quantite", 1))),
                        Math.max(1, Math.min(128, Fichiers.entier(o, "prix", 10))));
                offre.enchantement = Fichiers.chaine(o, "enchantement", "");
                // Level has only a lower bound and is read even for offers without an enchantment.
                offre.niveau = Math.max(1, Fichiers.entier(o, "niveau", 1));
                liste.add(offre);
            }
            marchandObjets = liste;
        }

        JsonObject mc = Fichiers.objet(r, "mercenaires");
        mercenaireMaxParJoueur = Math.max(0, Fichiers.entier(mc, "max_par_joueur", mercenaireMaxParJoueur));
        mercenaireJoursContrat = Math.max(1, Fichiers.entier(mc, "jours_contrat", mercenaireJoursContrat));
        mercenaireJoursMax = Math.max(1, Fichiers.entier(mc, "jours_max", mercenaireJoursMax));
        mercenairePrixJourPieces = Math.max(0, Fichiers.entier(mc, "prix_jour_pieces", mercenairePrixJourPieces));
        mercenairePrixJourEmeraudes = Math.max(0, Fichiers.entier(mc, "prix_jour_emeraudes", mercenairePrixJourEmeraudes));
        // Guard radius kept within 4..64 blocks; the JSON key is rayon_garde, not a name matching
        // the field.
        mercenaireRayon = Math.max(4, Math.min(64, Fichiers.entier(mc, "rayon_garde", mercenaireRayon)));
        mercenaireSante = Math.max(1, Fichiers.dbl(mc, "sante", mercenaireSante));
    }

    /**
     * Builds the document in a fixed order with a help string ahead of each group; keys starting
     * with "_aide" are never read back by lireJson. Every field is written from its current,
     * already clamped value.
     */
    private JsonObject versJson() {
        JsonObject r = new JsonObject();
        r.addProperty("version", VERSION);
        r.addProperty("_aide", "Réglages du mod Créatures. Après une modification : /creatures recharger (ou redémarrer le serveur). 20 ticks = 1 seconde, 24000 ticks = 1 jour Minecraft (20 min).");

        JsonObject dragons = new JsonObject();
        dragons.addProperty("_aide_croissance", "Temps pour qu'un bébé dragon devienne adulte (en ticks), et part gagnée par morceau de viande crue.");
        dragons.addProperty("croissance_ticks", dragonCroissanceTicks);
        dragons.addProperty("viande_croissance", dragonViandeCroissance);
        dragons.addProperty("_aide_eclosion", "Temps passé au chaud (feu, lave, feu de camp, magma à 2 blocs) pour qu'un œuf éclose.");
        dragons.addProperty("eclosion_secondes", dragonEclosionSecondes);
        dragons.addProperty("sante", dragonSante);
        dragons.addProperty("_aide_vol", "Vitesse de vol en blocs par tick (0.7 = 14 blocs par seconde) ; la deuxième avec la touche Sprint.");
        dragons.addProperty("vitesse_vol", dragonVitesseVol);
        dragons.addProperty("vitesse_vol_sprint", dragonVitesseVolSprint);
        dragons.addProperty("_aide_souffle", "Souffle (touche R) : durée d'un jet, temps de recharge, multiplicateur de dégâts et portée en blocs.");
        dragons.addProperty("souffle_duree_ticks", souffleDureeTicks);
        dragons.addProperty("souffle_recharge_ticks", souffleRechargeTicks);
        dragons.addProperty("souffle_degats", souffleDegats);
        dragons.addProperty("souffle_portee", soufflePortee);
        dragons.addProperty("_aide_blocs", "Le feu du dragon rouge allume les blocs et la glace du bleu gèle l'eau, seulement si la règle mobGriefing est activée (et jamais dans la zone d'une autre guilde hors bataille).");
        dragons.addProperty("feu_brule_blocs", feuBruleBlocs);
        dragons.addProperty("glace_gele_eau", glaceGeleEau);
        dragons.addProperty("_aide_oeufs", "Multiplie les chances de trouver un œuf de dragon dans les coffres des structures (0 = jamais).");
        dragons.addProperty("chance_oeufs", chanceOeufs);
        r.add("dragons", dragons);

        JsonObject g = new JsonObject();
        g.addProperty("_aide", "Poids d'apparition parmi les monstres (zombie = 95, squelette = 100 ; 0 = pas de gobelins), objets volés, et temps avant qu'il disparaisse avec son butin.");
        g.addProperty("poids", gobelinPoids);
        g.addProperty("objets_min", gobelinObjetsMin);
        g.addProperty("objets_max", gobelinObjetsMax);
        g.addProperty("fuite_secondes", gobelinFuiteSecondes);
        r.add("gobelins", g);

        JsonObject m = new JsonObject();
        m.addProperty("_aide", "Le marchand vient tous les « jours » jours Minecraft (0 = jamais tout seul). Prix en pièces d'or de Monde (en émeraudes si Monde n'est pas installé), 128 au maximum. Un livre se décrit avec « enchantement » et « niveau ».");
        m.addProperty("jours", marchandJours);
        m.addProperty("nombre_objets", marchandNombreObjets);
        m.addProperty("chance_oeuf", marchandChanceOeuf);
        m.addProperty("prix_selle", marchandPrixSelle);
        m.addProperty("prix_oeuf", marchandPrixOeuf);
        JsonArray objets = new JsonArray();
        for (Offre o : marchandObjets) {
            JsonObject oj = new JsonObject();
            oj.addProperty("objet", o.objet);
            oj.addProperty("quantite", o.quantite);
            oj.addProperty("prix", o.prix);
            // Plain offers get no enchantement or niveau keys; on reading, the missing keys give
            // "" and 1, which round-trips to the same offer.
            if (!o.enchantement.isEmpty()) {
                oj.addProperty("enchantement", o.enchantement);
                oj.addProperty("niveau", o.niveau);
            }
            objets.add(oj);
        }
        m.add("objets", objets);
        r.add("marchand", m);

        JsonObject mc = new JsonObject();
        mc.addProperty("_aide", "Contrat : nombre de jours au départ, maximum payable d'avance, prix d'un jour en pièces d'or (avec Monde) ou en émeraudes (sans Monde), rayon de garde en blocs.");
        mc.addProperty("max_par_joueur", mercenaireMaxParJoueur);
        mc.addProperty("jours_contrat", mercenaireJoursContrat);
        mc.addProperty("jours_max", mercenaireJoursMax);
        mc.addProperty("prix_jour_pieces", mercenairePrixJourPieces);
        mc.addProperty("prix_jour_emeraudes", mercenairePrixJourEmeraudes);
        mc.addProperty("rayon_garde", mercenaireRayon);
        mc.addProperty("sante", mercenaireSante);
        r.add("mercenaires", mc);

        return r;
    }
}
