/*
 * Keeps two replaceable lookups from an owner UUID to a skin name, one for dragons and one for
 * mercenaries, and applies them to entities. entiteChargee handles a single entity as it loads and
 * writes only when the looked-up skin differs from the current one. appliquer instead pushes given
 * skins to every already loaded entity of one owner across all server worlds.
 */
package fr.pelmeto.creatures;

import fr.pelmeto.creatures.dragon.DragonEntite;
import fr.pelmeto.creatures.mercenaire.MercenaireEntite;

import java.util.UUID;
import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/** Peaux des entités, choisies d'après leur maître. */
public final class Skins {
    /** Par défaut, aucune peau. */
    public static Function<UUID, String> dragon = id -> "";
    /**
     * Both lookups are public and can be swapped by other code; the defaults return "" for any
     * owner.
     */
    public static Function<UUID, String> mercenaire = id -> "";

    private Skins() {
    }

    /** Une entité chargée dans le monde adopte tout de suite la peau de son maître. */
    static void entiteChargee(final class_1297 quelconque) {
        // Entities with no owner keep their skin; Skins.dragon is qualified because the pattern
        // variable dragon hides the field here.
        if (quelconque instanceof DragonEntite dragon && dragon.method_6139() != null) {
            final String peau = Skins.dragon.apply(dragon.method_6139());
            // A null result is compared as "", so an entity that already has "" is left untouched.
            if (!dragon.getSkin().equals(peau == null ? "" : peau)) {
                dragon.setSkin(peau);
            }
        } else if (quelconque instanceof MercenaireEntite merc && merc.patron() != null) {
            final String peau = mercenaire.apply(merc.patron());
            if (!merc.getSkin().equals(peau == null ? "" : peau)) {
                merc.setSkin(peau);
            }
        }
    }

    /** Met à jour les entités d'un joueur déjà chargées. */
    public static int appliquer(final MinecraftServer server, final UUID joueur,
                                final String peauDragon, final String peauMercenaire) {
        // Sets the given skins directly without consulting the lookups, and counts each entity
        // changed: an owner with two dragons and one mercenary loaded gives 3. Entities without an
        // owner never match, since joueur.equals(null) is false.
        int touches = 0;
        for (final class_3218 monde : server.method_3738()) {
            for (final class_1297 e : monde.method_27909()) {
                if (e instanceof DragonEntite dragon && joueur.equals(dragon.method_6139())) {
                    dragon.setSkin(peauDragon);
                    touches++;
                } else if (e instanceof MercenaireEntite merc && joueur.equals(merc.patron())) {
                    merc.setSkin(peauMercenaire);
                    touches++;
                }
            }
        }
        return touches;
    }
}
