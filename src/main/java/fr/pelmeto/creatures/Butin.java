/*
 * Adds a chance of a dragon egg to some built-in chest loot tables. COFFRES maps a chest table
 * path to a base probability and the egg colours it can give. init registers a loot-table hook
 * that scales that base chance by the configured multiplier and appends one extra pool. chance
 * exposes the unscaled base value for other code.
 */
package fr.pelmeto.creatures;

import fr.pelmeto.creatures.dragon.Couleur;

import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_219;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

/**
 * Certains coffres du jeu (donjons, temples, mines, cités…) contiennent parfois un œuf.
 * Probabilités ajoutées aux tables de loot du jeu.
 */
public final class Butin {

    /**
     * The varargs lets one entry list either a single colour or every colour, as in the last two
     * entries, which pass Couleur.values().
     */
    private record Chance(float chance, Couleur... couleurs) {}

    /**
     * Keys are table paths without a namespace. The namespace is checked separately in init, so a
     * key such as "chests/igloo_chest" only ever matches the table of that path in the "minecraft"
     * namespace.
     */
    private static final Map<String, Chance> COFFRES = Map.ofEntries(
            // Rouge
            Map.entry("chests/desert_pyramid", new Chance(0.10f, Couleur.ROUGE)),
            Map.entry("chests/bastion_treasure", new Chance(0.20f, Couleur.ROUGE)),
            Map.entry("chests/nether_bridge", new Chance(0.08f, Couleur.ROUGE)),
            Map.entry("chests/ruined_portal", new Chance(0.05f, Couleur.ROUGE)),
            // Bleu
            Map.entry("chests/igloo_chest", new Chance(0.25f, Couleur.BLEU)),
            Map.entry("chests/shipwreck_treasure", new Chance(0.08f, Couleur.BLEU)),
            Map.entry("chests/buried_treasure", new Chance(0.10f, Couleur.BLEU)),
            // Vert
            Map.entry("chests/jungle_temple", new Chance(0.12f, Couleur.VERT)),
            Map.entry("chests/pillager_outpost", new Chance(0.06f, Couleur.VERT)),
            Map.entry("chests/abandoned_mineshaft", new Chance(0.03f, Couleur.VERT)),
            // Noir
            Map.entry("chests/end_city_treasure", new Chance(0.12f, Couleur.NOIR)),
            Map.entry("chests/ancient_city", new Chance(0.08f, Couleur.NOIR)),
            Map.entry("chests/woodland_mansion", new Chance(0.15f, Couleur.NOIR)),
            Map.entry("chests/stronghold_corridor", new Chance(0.05f, Couleur.NOIR)),
            // Toutes les couleurs
            Map.entry("chests/simple_dungeon", new Chance(0.05f, Couleur.values())),
            Map.entry("chests/trial_chambers/reward_rare", new Chance(0.04f, Couleur.values())));

    private Butin() {}

    public static void init() {
        LootTableEvents.MODIFY.register((cle, tableBuilder, source, registres) -> {
            // Tables that are not built in, such as replacements from data packs, are left
            // untouched.
            if (!source.isBuiltin()) return;
            Chance chance = COFFRES.get(cle.method_29177().method_12832());
            // A table from another namespace that shares a listed path is skipped here.
            if (chance == null || !"minecraft".equals(cle.method_29177().method_12836())) return;
            // The base chance is multiplied by the config value and capped at 1. For example, 0.10
            // with a multiplier of 2 gives 0.20, while 0.25 with a multiplier of 5 gives 1.25,
            // which is capped to 1.0.
            float p = (float) Math.min(1.0, chance.chance() * Creatures.config.chanceOeufs);
            // A multiplier of zero or below disables the eggs without removing the hook.
            if (p <= 0) return;
            class_55.class_56 pool = class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_356(class_219.method_932(p));
            // Each listed colour adds its own egg entry to the same pool, so the all-colour chests
            // offer all four eggs as candidates.
            for (Couleur couleur : chance.couleurs()) {
                pool.method_351(class_77.method_411(Registre.oeuf(couleur)));
            }
            tableBuilder.method_336(pool);
        });
    }

    /**
     * Returns the base chance without the config multiplier, and 0 for any path not in COFFRES.
     */
    public static float chance(String coffre) {
        Chance c = COFFRES.get(coffre);
        return c == null ? 0f : c.chance();
    }
}
