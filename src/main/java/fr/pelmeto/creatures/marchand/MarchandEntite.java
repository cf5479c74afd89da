/*
 * Fills a trader's offer list when it is asked for: always one saddle, then up to a configured
 * number of items drawn at random from the configured pool, then sometimes one dragon egg of a
 * random colour. Every offer is priced in the currency given by Compat through offre, which clamps
 * the price and splits it over two stacks. objet turns a config entry into a stack and returns an
 * empty stack for an unusable entry, which the drawing loop skips.
 */
package fr.pelmeto.creatures.marchand;

import fr.pelmeto.creatures.Creatures;
import fr.pelmeto.creatures.CreaturesConfig;
import fr.pelmeto.creatures.Registre;
import fr.pelmeto.creatures.compat.Compat;
import fr.pelmeto.creatures.dragon.Couleur;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3989;
import net.minecraft.class_5132;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

/** Marchand errant : vend une selle, des objets rares (parfois enchantés) et parfois un œuf de dragon. */
public class MarchandEntite extends class_3989 {

    public MarchandEntite(class_1299<? extends MarchandEntite> type, class_1937 monde) {
        super(type, monde);
    }

    /**
     * Reuses the attribute set from class_1308 unchanged, with no override of its own.
     */
    public static class_5132.class_5133 attributs() {
        return class_1308.method_26828();
    }

    @Override
    protected class_2561 method_23315() {
        return class_2561.method_43471("entity.creatures.marchand");
    }

    @Override
    protected void method_7237() {
        class_1916 offres = this.method_8264();
        CreaturesConfig cfg = Creatures.config;
        class_1792 monnaie = Compat.monnaie();
        // Unlike the drawn items, which allow one use each, the saddle offer allows three.
        offres.add(offre(new class_1799(class_1802.field_8175), monnaie, cfg.marchandPrixSelle, 3)); // selle
        // quelques objets tirés (selon la config) dans la liste configurable
        List<CreaturesConfig.Offre> pool = new ArrayList<>(cfg.marchandObjets);
        // Seeding the shuffle from the entity's own random source gives each trader its own order
        // of the pool, so traders differ in what they sell.
        Collections.shuffle(pool, new Random(this.field_5974.method_43055()));
        int tires = 0;
        for (CreaturesConfig.Offre o : pool) {
            if (tires >= cfg.marchandNombreObjets) break;
            class_1799 stack = objet(o);
            // An unusable entry is skipped without counting, so fewer offers than
            // marchandNombreObjets appear only when the pool runs out of valid entries.
            if (stack.method_7960()) continue;
            offres.add(offre(stack, monnaie, o.prix, 1));
            tires++;
        }
        // parfois un œuf de dragon dans les offres
        if (this.field_5974.method_43058() < cfg.marchandChanceOeuf) {
            Couleur[] couleurs = Couleur.values();
            offres.add(offre(new class_1799(Registre.oeuf(couleurs[this.field_5974.method_43048(couleurs.length)])),
                    monnaie, cfg.marchandPrixOeuf, 1));
        }
    }

    /** Construit une offre payée en monnaie (prix borné à 128, en deux piles au-delà de 64). */
    private static class_1914 offre(class_1799 vendu, class_1792 monnaie, int prix, int utilisations) {
        // The price is clamped to 1..128 and paid in up to two stacks of at most 64: a price of
        // 100 gives 64 + 36, 200 gives 64 + 64, and 0 gives a single coin.
        int p = Math.max(1, Math.min(128, prix));
        class_9306 premier = new class_9306(monnaie, Math.min(64, p));
        Optional<class_9306> second = p > 64
            ? Optional.of(new class_9306(monnaie, p - 64)) : Optional.empty();
        return new class_1914(premier, second, vendu, utilisations, 0, 0f);
    }

    /** Construit une pile depuis une entrée de la config (objet + enchantement optionnel par identifiant). */
    private class_1799 objet(CreaturesConfig.Offre o) {
        class_2960 idObjet = class_2960.method_12829(o.objet);
        // An unparsable or unregistered item id gives an empty stack, so the entry is dropped.
        if (idObjet == null || !class_7923.field_41178.method_10250(idObjet)) return class_1799.field_8037;
        class_1799 vendu = new class_1799(class_7923.field_41178.method_10223(idObjet), Math.max(1, o.quantite));
        // A stack no larger than its item allows, which the game could not save: 32 pearls sell as 16.
        vendu = vendu.method_46651(Math.min(vendu.method_7947(), vendu.method_7914()));
        if (o.enchantement != null && !o.enchantement.isEmpty()) {
            class_2960 idEnch = class_2960.method_12829(o.enchantement);
            if (idEnch == null) return class_1799.field_8037;
            // The enchantment is looked up in the registry reached through this entity; an unknown
            // id drops the whole entry rather than selling the item unenchanted.
            var ref = this.method_56673().method_30530(class_7924.field_41265).method_55841(idEnch);
            if (ref.isEmpty()) return class_1799.field_8037;
            class_9304.class_9305 table = new class_9304.class_9305(class_9304.field_49385);
            table.method_57547(ref.get(), o.niveau);
            // For class_1802.field_8598 the table is stored under component field_49643, and for
            // any other item under field_49633.
            vendu.method_57379(vendu.method_31574(class_1802.field_8598)
                ? class_9334.field_49643 : class_9334.field_49633, table.method_57549());
        }
        return vendu;
    }
}
