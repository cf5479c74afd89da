/*
 * Runs the mod's checks against one shared server that Scene.monter starts once, with player Alice
 * at level 4. The checks cover registrations, loot added to game chests, per-world data loading
 * and saving, contract bookkeeping, flight-speed sync, the /creatures commands and skin
 * propagation. Tests share static state such as Creatures.config, Donnees and Scene.serveur within
 * the class's JVM. That is why some tests put values back, such as chanceOeufs, or call
 * Donnees.demarrage on the shared server again.
 */
package fr.pelmeto.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import fr.pelmeto.creatures.dragon.Couleur;
import fr.pelmeto.creatures.dragon.DragonEntite;
import fr.pelmeto.creatures.mercenaire.MercenaireEntite;

import hote.Hote;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_219;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServeurTest {
    /**
     * Runs once for the whole class, so every test uses the same server, player and command setup.
     */
    @BeforeAll
    static void monter() throws Exception {
        Scene.monter(4);
    }

    /**
     * Fires every listener of Fabric's MODIFY loot event on a fresh empty builder for table
     * ns:chemin from the given source. The pools found in the returned builder are therefore only
     * those the mod added. PoidsNulTest reuses it.
     */
    static class_52.class_53 coffre(String ns, String chemin, LootTableSource source) {
        class_52.class_53 table = new class_52.class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(new class_5321<>(class_2960.method_60655(ns, chemin)), table, source, null);
        return table;
    }

    @Test
    void lesEnregistrementsSeRetrouventParIdentifiant() {
        assertEquals(Registre.DRAGON, class_7923.field_41177.method_10223(Registre.id("dragon")));
        JsonObject noms = JsonParser.parseReader(new InputStreamReader(ServeurTest.class.getResourceAsStream("/assets/creatures/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Each of the four entity types needs its translation key in the bundled English lang
        // file. The key is passed as the failure message, so a failure names the missing entry.
        for (class_1299<?> t : List.of(Registre.DRAGON, Registre.GOBELIN, Registre.MARCHAND, Registre.MERCENAIRE)) assertTrue(noms.has(t.getTranslationKey()), t.getTranslationKey());
        assertEquals(Registre.oeuf(Couleur.NOIR), class_7923.field_41175.method_10223(Registre.id("oeuf_dragon_noir")));
        for (Couleur c : Couleur.values()) {
            // A mined egg drops its item.
            var table = ServeurTest.class.getResourceAsStream("/data/creatures/loot_table/blocks/oeuf_dragon_" + c.id + ".json");
            // Parsing and re-serialising with Gson first means the file's formatting does not
            // matter, only that the quoted id of this colour's egg appears.
            assertTrue(JsonParser.parseReader(new InputStreamReader(table, StandardCharsets.UTF_8)).toString().contains("\"creatures:oeuf_dragon_" + c.id + "\""));
        }
        // The item registered under the egg's id must be a block item whose block is that same egg
        // block.
        assertEquals(Registre.oeuf(Couleur.NOIR), ((net.minecraft.class_1747) class_7923.field_41178.method_10223(Registre.id("oeuf_dragon_noir"))).getBlock());
        assertEquals(Registre.OEUF_BE, class_7923.field_41181.method_10223(Registre.id("oeuf_dragon")));
        assertEquals(Registre.CONTRAT, class_7923.field_41178.method_10223(Registre.id("contrat_mercenaire")));
        List<String> onglet = class_7923.field_44687.method_10223(Registre.id("groupe")).getDisplayStacks().stream()
                .map(p -> class_7923.field_41178.getId(p.method_7909()).method_12832()).toList();
        // The creative tab is compared as id paths in this exact order: the four eggs, the
        // contract, then the three spawn eggs.
        assertEquals(List.of("oeuf_dragon_rouge", "oeuf_dragon_bleu", "oeuf_dragon_vert", "oeuf_dragon_noir", "contrat_mercenaire",
                "gobelin_spawn_egg", "marchand_spawn_egg", "mercenaire_spawn_egg"), onglet);
        assertEquals(14.0f, Registre.GOBELIN.method_5883(Scene.serveur.method_30002()).method_6063());
        assertEquals(30.0f, Registre.MERCENAIRE.method_5883(Scene.serveur.method_30002()).method_6063());
        BiomeModifications.Apparition a = BiomeModifications.APPARITIONS.get(0);
        // The three values are checked together as one list, so a failure shows type, weight 8 and
        // the overworld test side by side.
        assertEquals(List.of(Registre.GOBELIN, 8, true), List.of(a.type(), a.poids(), a.biomes().test("minecraft:overworld")));
        // The gobelin's rule is asked: at noon under the open sky, no spawn.
        Scene.serveur.method_30002().setTimeOfDay(6000);
        // No blocks were placed at 0, 64, 0, and the test expects the spawn check at that point to
        // refuse the gobelin.
        assertFalse(class_1317.canSpawn(Registre.GOBELIN, Scene.serveur.method_30002(), class_3730.field_16459, new class_2338(0, 64, 0), new class_5819()));
    }

    @Test
    void lesCoffresDuJeuRecoiventUnOeufBorneA1() {
        // With the settings at this point, the vanilla bastion table gets exactly one pool: one
        // roll, a chance condition of 0.2 and a single entry for the red egg's item.
        class_52.class_53 table = coffre("minecraft", "chests/bastion_treasure", LootTableSource.VANILLA);
        assertEquals(1, table.pools.size());
        var p = table.pools.get(0);
        assertEquals(1.0f, ((class_44) p.rolls).valeur());
        assertEquals(0.2f, ((class_219) p.conditions.get(0)).chance());
        assertEquals(List.of(new class_77(Registre.oeuf(Couleur.ROUGE).method_8389())), p.entries);
        assertEquals(4, coffre("minecraft", "chests/simple_dungeon", LootTableSource.VANILLA).pools.get(0).entries.size());
        // The same path from a data pack gives nothing, as does another namespace or the vanilla
        // village_weaponsmith chest. So only listed vanilla chests in the minecraft namespace are
        // changed.
        assertTrue(coffre("minecraft", "chests/bastion_treasure", LootTableSource.DATA_PACK).pools.isEmpty());
        assertTrue(coffre("autre", "chests/bastion_treasure", LootTableSource.MOD).pools.isEmpty());
        assertTrue(coffre("minecraft", "chests/village_weaponsmith", LootTableSource.VANILLA).pools.isEmpty());
        Creatures.config.chanceOeufs = 6;
        // With chanceOeufs at 6 the test expects exactly 1.0, not 0.2 × 6 = 1.2: the chance stays
        // capped at 1, as the test name says.
        assertEquals(1.0f, ((class_219) coffre("minecraft", "chests/bastion_treasure", LootTableSource.VANILLA).pools.get(0).conditions.get(0)).chance());
        // Put back because Creatures.config is shared with the tests that follow.
        Creatures.config.chanceOeufs = 1;
        // A chest path that Butin has no entry for gives a chance of 0.
        assertEquals(0f, Butin.chance("chests/unknown"));
    }

    @Test
    void lesDonneesDuMondeSeChargentEtSeSauvent() throws Exception {
        Path dossier = Files.createTempDirectory("monde");
        UUID j = UUID.randomUUID(), m = UUID.randomUUID();
        // Seeds a world file with last merchant day 5 and one contract of mercenary m for player
        // j, with value 99000. A second server is then started on that folder.
        Files.writeString(dossier.resolve("creatures.json"),
                "{\"marchand_dernier_jour\": 5, \"contrats\": {\"" + j + "\": {\"" + m + "\": 99000}}}");
        MinecraftServer s = Hote.demarrer(dossier);
        assertEquals(5, Donnees.marchandDernierJour);
        assertEquals(Map.of(m, 99000L), Donnees.contrats.get(j));
        Donnees.oublierContrat(j, m);
        // Runs 6001 ticks, counting 0 through 6000. The test expects this to be enough for the
        // data to be written without stopping the server, so j must be gone from the file.
        for (int i = 0; i <= 6000; i++) s.tick();
        assertFalse(Files.readString(dossier.resolve("creatures.json")).contains(j.toString()));
        Donnees.marchandDernierJour = 12;
        Hote.arreter(s);
        // Stopping writes too: the new day 12 must appear with exactly this key and spacing.
        assertTrue(Files.readString(dossier.resolve("creatures.json")).contains("\"marchand_dernier_jour\": 12"));

        // Unreadable JSON makes loading fall back to day -1 and no contracts. The bad text is kept
        // unchanged in creatures.json.illisible.
        Files.writeString(dossier.resolve("creatures.json"), "[[[");
        Hote.demarrer(dossier);
        assertEquals(-1, Donnees.marchandDernierJour);
        assertTrue(Donnees.contrats.isEmpty());
        assertEquals("[[[", Files.readString(dossier.resolve("creatures.json.illisible")));
        // A folder with no data file gives the same defaults.
        Hote.demarrer(Files.createTempDirectory("vide"));
        assertEquals(-1, Donnees.marchandDernierJour);
        // Loads the data again for the shared server, so later tests do not see what these
        // temporary servers left.
        Donnees.demarrage(Scene.serveur);
    }

    @Test
    void lesContratsExpiresNeComptentPlusEtUnPatronSansContratEstOublie() {
        UUID j = UUID.randomUUID(), a = UUID.randomUUID(), b = UUID.randomUUID();
        Donnees.noterContrat(j, a, 100);
        Donnees.noterContrat(j, b, 101);
        // The contracts have values 100 and 101, and at time 100 only one counts. So a contract
        // whose value equals the current time already counts as expired.
        assertEquals(1, Donnees.nombreMercenaires(j, 100));
        Donnees.oublierContrat(j, b);
        // After b is forgotten, j has only the expired contract a left, and the test expects j's
        // whole entry to be removed.
        assertFalse(Donnees.contrats.containsKey(j));
        assertEquals(0, Donnees.nombreMercenaires(j, 0));
    }

    @Test
    void lesReglagesDeVolPartentALArriveeEtAuRechargement() throws Exception {
        Creatures.config.dragonVitesseVol = 1.5;
        class_3222 carl = Hote.rejoindre(Scene.serveur, "Carl", 4);
        // Joining sends the current setting, read back here from DragonEntite.vitesseVolClient.
        assertEquals(1.5f, DragonEntite.vitesseVolClient);
        // A player whose client has no receiver gets nothing.
        Creatures.config.dragonVitesseVol = 2.5;
        class_3222 sansClient = new class_3222(Scene.serveur, Scene.serveur.method_30002(), "Dan", 0);
        // Dan is built directly rather than through Hote.rejoindre, and the JOIN event is fired by
        // hand. The value staying 1.5 instead of 2.5 shows nothing was sent.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(sansClient.networkHandler, null, Scene.serveur);
        assertEquals(1.5f, DragonEntite.vitesseVolClient);
        Files.writeString(Scene.dossier.resolve("config/creatures.json"), "{\"version\": 1, \"dragons\": {\"vitesse_vol\": 2.0}}");
        // Rewriting the config file and running the reload command as Carl must push 2.0 to the
        // client and reply with the reload message.
        Hote.commande(carl, "/creatures recharger");
        assertEquals(2.0f, DragonEntite.vitesseVolClient);
        assertTrue(Scene.dernier(carl).startsWith("Réglages de Créatures rechargés"));
    }

    @Test
    void laCommandeOeufDonneUnOeufEtSuggereLesCouleurs() throws Exception {
        // A known colour returns 1 and gives the green egg's item. An unknown one returns 0 and
        // replies with the list of colours.
        assertEquals(1, Hote.commande(Scene.joueur, "/creatures oeuf vert"));
        assertTrue(Scene.joueur.method_31548().field_7547.stream().anyMatch(p -> p.method_31574(Registre.oeuf(Couleur.VERT).method_8389())));
        assertEquals(0, Hote.commande(Scene.joueur, "/creatures oeuf violet"));
        assertEquals("Couleur inconnue : rouge, bleu, vert ou noir.", Scene.dernier(Scene.joueur));
        // Completion text has no leading slash, unlike the lines passed to Hote.commande. Only
        // bleu starts with b.
        assertEquals(List.of("bleu"), Scene.serveur.commandes.getCompletionSuggestions("creatures oeuf b",
                new net.minecraft.class_2168(Scene.joueur)).get().getList());
    }

    @Test
    void lesPeauxSuiventLeMaitre() throws Exception {
        // The skin lookup is replaced before the dragon is summoned: "or" for Alice, "" for anyone
        // else. The dragon must already carry Alice's skin.
        Skins.dragon = id -> id.equals(Scene.joueur.method_5667()) ? "or" : "";
        Hote.commande(Scene.joueur, "/creatures dragon bleu");
        List<DragonEntite> dragons = Scene.serveur.method_30002().method_8390(DragonEntite.class,
                Scene.joueur.method_5829().method_1014(2), d -> d.method_6171(Scene.joueur));
        assertTrue(dragons.stream().allMatch(d -> d.getSkin().equals("or")));
        MercenaireEntite merc = Registre.MERCENAIRE.method_5883(Scene.serveur.method_30002());
        merc.engager(Scene.joueur, new class_2338(0, 64, 0), 1000);
        Scene.serveur.method_30002().method_8649(merc);
        // appliquer returns how many entities it changed: every dragon found plus the hired
        // mercenary. Dragons take the first skin, argent, and the mercenary the second, cuir.
        assertEquals(dragons.size() + 1, Skins.appliquer(Scene.serveur, Scene.joueur.method_5667(), "argent", "cuir"));
        assertEquals("cuir", merc.getSkin());
        assertEquals("argent", dragons.get(0).getSkin());
    }
}
