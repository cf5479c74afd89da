/*
 * Registers everything the mod adds under the "creatures" namespace: four entity types with their
 * default attributes, the goblin's spawn rules, one dragon egg block and block item per Couleur
 * value, one block entity type shared by all egg blocks, a contract item, three spawn eggs and a
 * creative tab that lists them. The public static fields stay null until init runs. init fills
 * them in an order later steps rely on: entity types come before attributes, spawn rules and spawn
 * eggs, and the egg array comes before the block entity type and the tab icon.
 */
package fr.pelmeto.creatures;

import fr.pelmeto.creatures.dragon.Couleur;
import fr.pelmeto.creatures.dragon.DragonEntite;
import fr.pelmeto.creatures.dragon.OeufBlock;
import fr.pelmeto.creatures.dragon.OeufEntite;
import fr.pelmeto.creatures.gobelin.GobelinEntite;
import fr.pelmeto.creatures.marchand.MarchandEntite;
import fr.pelmeto.creatures.mercenaire.ContratItem;
import fr.pelmeto.creatures.mercenaire.MercenaireEntite;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

/** Enregistrements : entités, blocs, items, groupe d'items. */
public final class Registre {
    private Registre() {
    }

    /**
     * Builds identifiers in the "creatures" namespace, so id("dragon") gives creatures:dragon;
     * registrations here and the client's model layers go through it.
     */
    public static class_2960 id(final String nom) {
        return class_2960.method_60655("creatures", nom);
    }

    /**
     * Registers the object in the same registry as the egg block items and returns it with its own
     * type, so callers keep ContratItem or spawn egg typing without a cast.
     */
    private static <T extends class_1792> T item(final String nom, final T objet) {
        return class_2378.method_10230(class_7923.field_41178, id(nom), objet);
    }

    /** Les œufs, indexés par ordinal de couleur. */
    public static final OeufBlock[] OEUFS = new OeufBlock[Couleur.values().length];

    /**
     * Null until init runs, so any code that reads these fields earlier, such as renderer
     * registration, sees null.
     */
    public static class_1299<DragonEntite> DRAGON;
    public static class_1299<GobelinEntite> GOBELIN;
    public static class_1299<MarchandEntite> MARCHAND;
    public static class_1299<MercenaireEntite> MERCENAIRE;
    public static class_2591<OeufEntite> OEUF_BE;
    public static class_1792 CONTRAT;
    public static class_1792 OEUF_GOBELIN;
    public static class_1792 OEUF_MARCHAND;
    public static class_1792 OEUF_MERCENAIRE;

    /**
     * Finds the block by the colour's ordinal, so it returns null before init has filled OEUFS.
     */
    public static OeufBlock oeuf(final Couleur couleur) {
        return OEUFS[couleur.ordinal()];
    }

    /**
     * Must run before any code reads the fields above. Each entity type is built with its spawn
     * group, hitbox width and height (2.4 by 1.9 for the dragon) and the value given to
     * method_27299, then registered under the name it is built with.
     */
    public static void init() {
        DRAGON = class_2378.method_10230(class_7923.field_41177, id("dragon"),
                class_1299.class_1300.method_5903(DragonEntite::new, class_1311.field_6294)
                        .method_17687(2.4f, 1.9f).method_19947().method_27299(10).method_5905("dragon"));
        GOBELIN = class_2378.method_10230(class_7923.field_41177, id("gobelin"),
                class_1299.class_1300.method_5903(GobelinEntite::new, class_1311.field_6302)
                        .method_17687(0.5f, 1.25f).method_27299(8).method_5905("gobelin"));
        MARCHAND = class_2378.method_10230(class_7923.field_41177, id("marchand"),
                class_1299.class_1300.method_5903(MarchandEntite::new, class_1311.field_6294)
                        .method_17687(0.6f, 1.95f).method_27299(10).method_5905("marchand"));
        MERCENAIRE = class_2378.method_10230(class_7923.field_41177, id("mercenaire"),
                class_1299.class_1300.method_5903(MercenaireEntite::new, class_1311.field_17715)
                        .method_17687(0.6f, 1.8f).method_27299(10).method_5905("mercenaire"));

        // Attributes come right after the types because register needs the non-null type fields;
        // each entity class supplies its own builder through attributs().
        FabricDefaultAttributeRegistry.register(DRAGON, DragonEntite.attributs());
        FabricDefaultAttributeRegistry.register(GOBELIN, GobelinEntite.attributs());
        FabricDefaultAttributeRegistry.register(MARCHAND, MarchandEntite.attributs());
        FabricDefaultAttributeRegistry.register(MERCENAIRE, MercenaireEntite.attributs());

        // Goblin spawn checks go through GobelinEntite.peutApparaitre, together with the placement
        // and heightmap choices given here.
        class_1317.method_20637(GOBELIN, class_9169.field_48745, class_2902.class_2903.field_13203,
                GobelinEntite::peutApparaitre);
        // A config weight of zero or less adds no natural Overworld spawn at all; otherwise
        // goblins appear alone, since both minimum and maximum group size are 1.
        if (Creatures.config.gobelinPoids > 0) {
            BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(), class_1311.field_6302, GOBELIN,
                    Creatures.config.gobelinPoids, 1, 1);
        }

        // Un œuf par couleur.
        for (final Couleur couleur : Couleur.values()) {
            final String nom = "oeuf_dragon_" + couleur.id;
            // Every colour gets the same block settings, and only the Couleur and the name differ,
            // e.g. "oeuf_dragon_" followed by couleur.id; the lambda yields 1 for every block
            // state.
            final OeufBlock bloc = new OeufBlock(couleur, class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16009).method_9629(1.5f, 9.0f)
                    .method_9626(class_2498.field_11544).method_22488().method_50012(class_3619.field_15971)
                    .method_9631(etat -> 1));
            // The block and its block item share one identifier, and the item stacks to 16.
            class_2378.method_10230(class_7923.field_41175, id(nom), bloc);
            class_2378.method_10230(class_7923.field_41178, id(nom),
                    new class_1747(bloc, new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8904)));
            // Stored by ordinal so that oeuf(couleur) returns the block built for that colour.
            OEUFS[couleur.ordinal()] = bloc;
        }
        // Built from the whole OEUFS array, so it must come after the loop has filled every slot;
        // one type, creatures:oeuf_dragon, serves the egg blocks of all colours.
        OEUF_BE = class_2378.method_10230(class_7923.field_41181, id("oeuf_dragon"),
                class_2591.class_2592.method_20528(OeufEntite::new, OEUFS).method_11034(null));

        CONTRAT = item("contrat_mercenaire", new ContratItem(new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8907)));
        // Spawn eggs need the entity types registered above, plus two 0xRRGGBB colours each.
        OEUF_GOBELIN = item("gobelin_spawn_egg", new class_1826(GOBELIN, 0x3E7A2E, 0x6B4A2B, new class_1792.class_1793()));
        OEUF_MARCHAND = item("marchand_spawn_egg", new class_1826(MARCHAND, 0x3B1F5A, 0xE0B040, new class_1792.class_1793()));
        OEUF_MERCENAIRE = item("mercenaire_spawn_egg", new class_1826(MERCENAIRE, 0x6A6A70, 0xA02020, new class_1792.class_1793()));

        // The tab icon is the first colour's egg, and the title is literal text rather than a
        // translation key.
        final class_1761 groupe = FabricItemGroup.builder()
                .method_47320(() -> new class_1799(OEUFS[0]))
                .method_47321(class_2561.method_43470("Créatures"))
                .method_47317((contexte, entrees) -> {
                    // Tab order: eggs in Couleur order, then the contract, then the three spawn
                    // eggs.
                    for (final OeufBlock bloc : OEUFS) entrees.method_45421(bloc);
                    entrees.method_45421(CONTRAT);
                    entrees.method_45421(OEUF_GOBELIN);
                    entrees.method_45421(OEUF_MARCHAND);
                    entrees.method_45421(OEUF_MERCENAIRE);
                })
                .method_47324();
        // The tab appears only once registered, here under creatures:groupe.
        class_2378.method_10230(class_7923.field_44687, id("groupe"), groupe);
    }
}
