/*
 * Checks config/creatures.json under the scene folder. The tests cover default values after start,
 * clamping and rewrite on /creatures recharger, and the side files kept for a wrong version or
 * unreadable text. Each test that writes the file reloads through the command, which leaves a
 * rewritten file for the next test.
 */
package fr.pelmeto.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hote.Hote;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    static Path fichier;

    @BeforeAll
    static void monter() throws Exception {
        Scene.monter(4);
        // The first test reads this file without writing it, so it must already exist after
        // Scene.monter.
        fichier = Scene.dossier.resolve("config/creatures.json");
    }

    static JsonObject lire(Path p) throws Exception {
        return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
    }

    static void recharger() throws Exception {
        Hote.commande(Scene.joueur, "/creatures recharger");
    }

    @Test
    void premierDemarrageEcritLesValeursParDefaut() throws Exception {
        JsonObject r = lire(fichier);
        assertEquals(CreaturesConfig.VERSION, r.get("version").getAsInt());
        assertEquals(48000, r.getAsJsonObject("dragons").get("croissance_ticks").getAsInt());
        assertEquals(8, r.getAsJsonObject("gobelins").get("poids").getAsInt());
        assertEquals(22, r.getAsJsonObject("marchand").getAsJsonArray("objets").size());
        assertEquals(16, r.getAsJsonObject("mercenaires").get("rayon_garde").getAsInt());
    }

    @Test
    void lesValeursSontBorneesAuChargementEtReecrites() throws Exception {
        // Out-of-range input. viande_croissance 2 is capped to 1.0 and souffle_portee 100 to 32.0.
        // rayon_garde 1 is raised to 4, and objets_max 3, below objets_min 5, is raised to 5.
        Files.writeString(fichier, "{\"version\": 1, \"dragons\": {\"viande_croissance\": 2, \"souffle_portee\": 100},"
                + " \"gobelins\": {\"objets_min\": 5, \"objets_max\": 3}, \"mercenaires\": {\"rayon_garde\": 1}}");
        recharger();
        assertEquals(1.0, Creatures.config.dragonViandeCroissance);
        assertEquals(32.0, Creatures.config.soufflePortee);
        assertEquals(5, Creatures.config.gobelinObjetsMin);
        assertEquals(5, Creatures.config.gobelinObjetsMax);
        assertEquals(4, Creatures.config.mercenaireRayon);
        // The clamped value is written back to the file as well as held in Creatures.config.
        assertEquals(1.0, lire(fichier).getAsJsonObject("dragons").get("viande_croissance").getAsDouble());
        assertTrue(Scene.dernier(Scene.joueur).startsWith("Réglages de Créatures rechargés"));
    }

    @Test
    void unFichierDUneAutreVersionEstGardeEnAncienEtRemplace() throws Exception {
        // Version 0 differs from CreaturesConfig.VERSION. The text is kept as
        // creatures.json.ancien, its sante 5 is ignored, and the default 60 applies.
        Files.writeString(fichier, "{\"version\": 0, \"dragons\": {\"sante\": 5}}");
        recharger();
        assertEquals(60.0, Creatures.config.dragonSante);
        assertEquals(5, lire(fichier.resolveSibling("creatures.json.ancien")).getAsJsonObject("dragons").get("sante").getAsInt());
        assertEquals(CreaturesConfig.VERSION, lire(fichier).get("version").getAsInt());
    }

    @Test
    void unFichierIllisibleEstMisDeCote() throws Exception {
        // Unparsable text is moved aside unchanged to creatures.json.illisible, defaults such as
        // 0.7 for dragonVitesseVol load, and a new file with the current version is written.
        Files.writeString(fichier, "{pas du json");
        recharger();
        assertEquals("{pas du json", Files.readString(fichier.resolveSibling("creatures.json.illisible")));
        assertEquals(0.7, Creatures.config.dragonVitesseVol);
        assertEquals(CreaturesConfig.VERSION, lire(fichier).get("version").getAsInt());
    }
}
