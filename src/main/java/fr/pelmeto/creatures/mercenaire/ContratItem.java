/*
 * Lets a player place a hired mercenary by using this item on a block: the entity spawns on the
 * block next to the clicked face and is bound to that player and spot until a computed contract
 * end time. The use handler refuses players already at the configured limit, then places the
 * entity, checks for room, initialises and engages it, adds it to the world and records the
 * contract in Donnees. One item is then consumed, and particles, a sound and a chat message
 * follow. The tooltip reads the same config for contract length and daily price.
 */
package fr.pelmeto.creatures.mercenaire;

import fr.pelmeto.creatures.Creatures;
import fr.pelmeto.creatures.Donnees;
import fr.pelmeto.creatures.Registre;
import fr.pelmeto.creatures.compat.Compat;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

/** L'objet à utiliser (clic droit) pour engager un mercenaire sur le lieu cliqué. */
public class ContratItem extends class_1792 {

  public ContratItem(class_1792.class_1793 parametres) {
    super(parametres);
  }

  @Override
  public class_1269 method_7884(class_1838 contexte) {
    // Only a class_3218 world goes further; any other returns field_5812 with nothing spawned,
    // recorded or consumed.
    if (!(contexte.method_8045() instanceof class_3218 monde)) return class_1269.field_5812;
    class_1657 joueur = contexte.method_8036();
    if (joueur == null) return class_1269.field_5811;

    long temps = monde.method_8510();
    int mercenaireMaxParJoueur = Creatures.config.mercenaireMaxParJoueur;
    // The current world time is passed along with the player's id; a maximum of 0 refuses every
    // use.
    if (Donnees.nombreMercenaires(joueur.method_5667(), temps) >= mercenaireMaxParJoueur) {
      joueur.method_7353(class_2561.method_43470("Tu as déjà " + mercenaireMaxParJoueur
          + (mercenaireMaxParJoueur > 1 ? " mercenaires" : " mercenaire") + " sous contrat.")
              .method_27692(class_124.field_1061), true);
      return class_1269.field_5814;
    }

    // The spawn block is the neighbour on the clicked face, e.g. clicking the top of a block at
    // y=64 gives y=65.
    class_2338 position = contexte.method_8037().method_10093(contexte.method_8038());
    MercenaireEntite entite = Registre.MERCENAIRE.method_5883(monde);
    if (entite == null) return class_1269.field_5814;
    // Centred on the block (x+0.5, z+0.5), with its yaw turned 180 degrees from the player's so it
    // faces them.
    entite.method_5808(position.method_10263() + 0.5, position.method_10264(), position.method_10260() + 0.5,
        joueur.method_36454() + 180f, 0f);
    // This check comes before any engagement, recording or item use, so a refusal leaves the item
    // and Donnees unchanged.
    if (!monde.method_17892(entite)) {
      joueur.method_7353(class_2561.method_43470("Pas assez de place ici.")
          .method_27692(class_124.field_1061), true);
      return class_1269.field_5814;
    }
    entite.method_5943(monde, monde.method_8404(position), class_3730.field_16465, null);
    // End time is now plus whole days, e.g. time 1000 with 3 days gives 1000 + 3 × JOUR.
    long finContrat = temps + Creatures.config.mercenaireJoursContrat * MercenaireEntite.JOUR;
    entite.engager(joueur, position, finContrat);
    monde.method_8649(entite);
    // The same end time goes to the entity and to Donnees, keyed by the player's and the
    // mercenary's ids.
    Donnees.noterContrat(joueur.method_5667(), entite.method_5667(), finContrat);
    // When the field_7477 ability flag is set, the stack is left whole.
    if (!joueur.method_31549().field_7477) contexte.method_8041().method_7934(1);

    monde.method_14199(class_2398.field_11203, entite.method_23317(), entite.method_23323(0.5),
        entite.method_23321(), 15, 0.3, 0.5, 0.3, 0.02);
    monde.method_8396(null, position, class_3417.field_19152, class_3419.field_15254, 1.0f, 0.7f);
    int mercenaireJoursContrat = Creatures.config.mercenaireJoursContrat;
    joueur.method_7353(class_2561.method_43470("⚔ Un mercenaire arrive ! Il garde cet endroit ("
            + Creatures.config.mercenaireRayon + " blocs autour) pendant " + mercenaireJoursContrat
            + (mercenaireJoursContrat > 1 ? " jours" : " jour") + ". "
            + "Clic droit dessus (main vide) pour le payer ou lui donner des ordres.")
        .method_27692(class_124.field_1065), false);
    return class_1269.field_21466;
  }

  @Override
  public void method_7851(class_1799 pile, class_1792.class_9635 contexteTooltip,
      List<class_2561> list, class_1836 typeTooltip) {
    int mercenaireJoursContrat = Creatures.config.mercenaireJoursContrat;
    list.add(class_2561.method_43470("Clic droit sur le sol : un mercenaire vient garder").method_27692(class_124.field_1080));
    list.add(class_2561.method_43470("cet endroit pendant " + mercenaireJoursContrat
        + (mercenaireJoursContrat > 1 ? " jours" : " jour") + ".").method_27692(class_124.field_1080));
    // The price comes from the coin setting when Compat.avecPieces() is true, else from emeralds,
    // and is shown as at least 1 even if configured as 0 or less.
    list.add(class_2561.method_43470("Paie-le pour qu'il reste : "
        + Compat.nomMonnaie(Math.max(1, Compat.avecPieces() ? Creatures.config.mercenairePrixJourPieces
            : Creatures.config.mercenairePrixJourEmeraudes)) + " par jour.").method_27692(class_124.field_1063));
  }
}
