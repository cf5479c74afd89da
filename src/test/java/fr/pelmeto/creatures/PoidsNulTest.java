/*
 * Writes a config with gobelin weight 0 and egg chance 0 into a temporary folder and points the
 * loader at it. It then loads the mod and expects no biome spawn entries and no pool added to the
 * vanilla bastion treasure table.
 */
package fr.pelmeto.creatures;

import static org.junit.jupiter.api.Assertions.assertTrue;

import hote.Hote;

import java.nio.file.Files;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

/** A first start with a gobelin weight of 0 and an egg multiplier of 0. */
class PoidsNulTest {
    @Test
    void aucunGobelinNaturelNiOeufDansLesCoffres() throws Exception {
        var dossier = Files.createTempDirectory("config");
        Files.writeString(dossier.resolve("creatures.json"),
                "{\"version\": 1, \"gobelins\": {\"poids\": 0}, \"dragons\": {\"chance_oeufs\": 0}}");
        // Set before chargerMod, since the test expects the mod to read this creatures.json when
        // it loads.
        FabricLoader.getInstance().dossierConfig = dossier;
        Hote.chargerMod();
        assertTrue(BiomeModifications.APPARITIONS.isEmpty());
        assertTrue(ServeurTest.coffre("minecraft", "chests/bastion_treasure", LootTableSource.VANILLA).pools.isEmpty());
    }
}
