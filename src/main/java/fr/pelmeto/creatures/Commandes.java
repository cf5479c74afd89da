/*
 * Builds and registers the /creatures command tree. Any player can list, pay and dismiss
 * mercenaries. Spawning a trader, a dragon or an egg, and reloading the settings, require
 * permission level 2. The mercenary subcommands take a UUID string and resolve it to a live entity
 * through trouver. Each handler returns 0 on refusal and otherwise a positive count (mercenaries
 * listed, days paid, or 1).
 */
package fr.pelmeto.creatures;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import fr.pelmeto.creatures.compat.Compat;
import fr.pelmeto.creatures.dragon.Couleur;
import fr.pelmeto.creatures.dragon.DragonEntite;
import fr.pelmeto.creatures.marchand.Passages;
import fr.pelmeto.creatures.mercenaire.MercenaireEntite;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_7157;

public final class Commandes {

    /**
     * Suggests the id of every Couleur. The handlers still parse the word themselves, because
     * suggestions do not restrict what can be typed.
     */
    private static final SuggestionProvider<class_2168> COULEURS =
            (ctx, builder) -> class_2172.method_9265(
                    Arrays.stream(Couleur.values()).map(c -> c.id).toList(), builder);

    private Commandes() {}

    public static void enregistrer(CommandDispatcher<class_2168> d, class_7157 acces) {
        // Under "dragon", the bare colour form and the "adulte" form both spawn an adult, and only
        // "bebe" spawns a baby. The "jours" argument of "payer" is limited to 1 through 64 before
        // payer ever runs.
        d.register(class_2170.method_9247("creatures")
                .then(class_2170.method_9247("mercenaires").executes(Commandes::mercenaires))
                .then(class_2170.method_9247("payer")
                        .then(class_2170.method_9244("mercenaire", StringArgumentType.word())
                                .then(class_2170.method_9244("jours", IntegerArgumentType.integer(1, 64))
                                        .executes(ctx -> payer(ctx,
                                                StringArgumentType.getString(ctx, "mercenaire"),
                                                IntegerArgumentType.getInteger(ctx, "jours"))))))
                .then(class_2170.method_9247("congedier")
                        .then(class_2170.method_9244("mercenaire", StringArgumentType.word())
                                .executes(ctx -> congedier(ctx,
                                        StringArgumentType.getString(ctx, "mercenaire")))))
                .then(class_2170.method_9247("marchand")
                        .requires(s -> s.method_9259(2))
                        .executes(Commandes::marchand))
                .then(class_2170.method_9247("dragon")
                        .requires(s -> s.method_9259(2))
                        .then(class_2170.method_9244("couleur", StringArgumentType.word())
                                .suggests(COULEURS)
                                .executes(ctx -> dragon(ctx,
                                        StringArgumentType.getString(ctx, "couleur"), true))
                                .then(class_2170.method_9247("adulte")
                                        .executes(ctx -> dragon(ctx,
                                                StringArgumentType.getString(ctx, "couleur"), true)))
                                .then(class_2170.method_9247("bebe")
                                        .executes(ctx -> dragon(ctx,
                                                StringArgumentType.getString(ctx, "couleur"), false)))))
                .then(class_2170.method_9247("oeuf")
                        .requires(s -> s.method_9259(2))
                        .then(class_2170.method_9244("couleur", StringArgumentType.word())
                                .suggests(COULEURS)
                                .executes(ctx -> oeuf(ctx,
                                        StringArgumentType.getString(ctx, "couleur")))))
                .then(class_2170.method_9247("recharger")
                        .requires(s -> s.method_9259(2))
                        .executes(ctx -> {
                            // The config is reloaded first so that the settings then sent to every
                            // connected player are the new ones.
                            Creatures.recharger();
                            // Renvoyer les réglages à tous les joueurs
                            for (class_3222 joueur : ctx.getSource().method_9211().method_3760().method_14571()) {
                                Reseau.envoyerReglages(joueur);
                            }
                            ctx.getSource().method_9226(() -> class_2561.method_43470(
                                    "Réglages de Créatures rechargés (le poids des gobelins demande un redémarrage).")
                                    .method_27692(class_124.field_1060), true);
                            return 1;
                        })));
    }

    /** Recherche d'un mercenaire vivant par UUID, dans toutes les dimensions. */
    private static MercenaireEntite trouver(class_2168 source, String uuidStr) {
        // A malformed UUID string is caught and reported as null, exactly like a mercenary that is
        // not found.
        UUID uuid;
        try {
            uuid = UUID.fromString(uuidStr);
        } catch (Exception e) {
            return null;
        }
        // Every loaded world is searched, and the first match that is a MercenaireEntite and
        // passes method_5805 is returned. An entity in an unloaded area is not found.
        for (class_3218 monde : source.method_9211().method_3738()) {
            if (monde.method_14190(uuid) instanceof MercenaireEntite m && m.method_5805()) {
                return m;
            }
        }
        return null;
    }

    private static int mercenaires(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 joueur = ctx.getSource().method_9207();
        long maintenant = joueur.method_51469().method_8510();
        // The count comes from Donnees, while the per-mercenary lines come from the contrats map.
        // When either is empty or missing, the player gets the "no mercenary" message instead.
        int total = Donnees.nombreMercenaires(joueur.method_5667(), maintenant);
        Map<UUID, Long> mes = Donnees.contrats.get(joueur.method_5667());
        if (total == 0 || mes == null) {
            joueur.method_7353(class_2561.method_43470(
                    "Tu n'as aucun mercenaire. Fabrique un contrat de mercenaire et fais clic droit sur le sol.")
                    .method_27692(class_124.field_1080), false);
            return 0;
        }
        joueur.method_7353(class_2561.method_43470(
                "⚔ Tes mercenaires (" + total + "/" + Creatures.config.mercenaireMaxParJoueur + ") :")
                .method_27692(class_124.field_1065), false);
        // Each contract value is an end time in world ticks, so the time left is that value minus
        // the current time. An entry whose entity is not loaded is still listed, marked as too far
        // away.
        for (Map.Entry<UUID, Long> e : mes.entrySet()) {
            MercenaireEntite m = trouver(ctx.getSource(), e.getKey().toString());
            String etat = m == null ? "trop loin (zone non chargée)"
                    : m.suit() ? "te suit" : "garde " + m.poste().method_23854();
            String reste = MercenaireEntite.duree(e.getValue() - maintenant);
            joueur.method_7353(class_2561.method_43470(" • " + etat + " — encore " + reste)
                    .method_27692(class_124.field_1054), false);
        }
        return total;
    }

    private static int payer(CommandContext<class_2168> ctx, String uuidStr, int jours)
            throws CommandSyntaxException {
        class_3222 joueur = ctx.getSource().method_9207();
        MercenaireEntite merc = trouver(ctx.getSource(), uuidStr);
        // A contract end of zero or less is handled the same as a missing mercenary.
        if (merc == null || merc.fin() <= 0) {
            joueur.method_7353(class_2561.method_43470("Ce mercenaire est introuvable (trop loin ?).")
                    .method_27692(class_124.field_1061), false);
            return 0;
        }
        // The daily price is raised to at least 1, so paying never costs nothing.
        int prixJour = Math.max(1, merc.prixJour());
        long maintenant = merc.method_37908().method_8510();
        // The extension starts from whichever is later, the current contract end or now, so an
        // expired contract restarts from the present.
        long ancre = Math.max(merc.fin(), maintenant);
        int joursMax = Creatures.config.mercenaireJoursMax;
        // JOUR is a long, so a large day limit does not overflow an int.
        long finMax = maintenant + joursMax * MercenaireEntite.JOUR;
        // Integer division rounds down to whole days. For example, with a limit of 30 days and a
        // contract ending 28.5 days from now, finMax minus ancre is 1.5 days, which gives 1. A
        // request for 5 days is then cut to 1.
        int ajoutable = (int) Math.max(0, (finMax - ancre) / MercenaireEntite.JOUR);
        jours = Math.min(jours, ajoutable);
        if (jours <= 0) {
            joueur.method_7353(class_2561.method_43470(
                    "Son contrat est déjà au maximum (" + joursMax + " jours).")
                    .method_27692(class_124.field_1054), false);
            return 0;
        }
        // The cost is computed as a long so that large day counts times the price cannot overflow.
        long cout = (long) jours * prixJour;
        // If the payment fails, the contract is left unchanged and the message shows the amount
        // needed and the player's current funds.
        if (!Compat.payer(joueur, cout)) {
            joueur.method_7353(class_2561.method_43470("Pas assez d'argent : il faut "
                    + Compat.nomMonnaie(cout)
                    + " (tu as " + Compat.fortune(joueur) + ").")
                    .method_27692(class_124.field_1061), false);
            return 0;
        }
        // The contract is extended only after the payment has succeeded, and the remaining time
        // shown next reads the updated end.
        merc.prolonger(jours);
        joueur.method_7353(class_2561.method_43470("⚔ Payé "
                + Compat.nomMonnaie(cout)
                + " : +" + jours + (jours > 1 ? " jours" : " jour") + ". Il reste "
                + MercenaireEntite.duree(merc.fin() - maintenant) + ".")
                .method_27692(class_124.field_1065), false);
        return jours;
    }

    private static int congedier(CommandContext<class_2168> ctx, String uuidStr)
            throws CommandSyntaxException {
        class_3222 joueur = ctx.getSource().method_9207();
        MercenaireEntite merc = trouver(ctx.getSource(), uuidStr);
        if (merc == null) {
            joueur.method_7353(class_2561.method_43470("Ce mercenaire est introuvable.")
                    .method_27692(class_124.field_1061), false);
            return 0;
        }
        // A player can dismiss a mercenary whose patron is their own UUID, and anyone passing
        // method_5687(2) can dismiss any mercenary.
        if (!joueur.method_5667().equals(merc.patron()) && !joueur.method_5687(2)) {
            joueur.method_7353(class_2561.method_43470("Ce n'est pas ton mercenaire.")
                    .method_27692(class_124.field_1061), false);
            return 0;
        }
        merc.partir("tu l'as congédié");
        return 1;
    }

    private static int marchand(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 joueur = ctx.getSource().method_9207();
        // Success is reported only when faireVenir returns a non-null value.
        return Passages.faireVenir(joueur.method_51469(), joueur) != null ? 1 : 0;
    }

    private static int dragon(CommandContext<class_2168> ctx, String couleurStr, boolean adulte)
            throws CommandSyntaxException {
        class_3222 joueur = ctx.getSource().method_9207();
        Couleur couleur = Couleur.parId(couleurStr);
        if (couleur == null) {
            ctx.getSource().method_9213(class_2561.method_43470("Couleur inconnue : rouge, bleu, vert ou noir."));
            return 0;
        }
        class_3218 monde = joueur.method_51469();
        DragonEntite dragon = Registre.DRAGON.method_5883(monde);
        // If the entity cannot be created, the command returns 0 without any message.
        if (dragon == null) return 0;
        // The dragon is placed at the player's position, facing the player's yaw, with a pitch of
        // 0.
        dragon.method_5808(joueur.method_23317(), joueur.method_23318(), joueur.method_23321(),
                joueur.method_36454(), 0f);
        // method_5943 runs before the colour, age and owner are set, so those later values are
        // applied after it.
        dragon.method_5943(monde, monde.method_8404(joueur.method_24515()),
                class_3730.field_16462, null);
        dragon.setCouleur(couleur);
        // An adult gets an age of 0. A baby gets a negative value whose size is
        // dragonCroissanceTicks, but never smaller than 1. For example, a setting of 0 still gives
        // -1.
        dragon.method_5614(adulte ? 0 : -Math.max(1, Creatures.config.dragonCroissanceTicks));
        // Apprivoisé au nom du joueur
        dragon.method_6170(joueur);
        dragon.appliquerConfig();
        // Health is set from method_6063 only after appliquerConfig, so it is read after the
        // settings have been applied.
        dragon.method_6033(dragon.method_6063());
        monde.method_8649(dragon);
        ctx.getSource().method_9226(() -> class_2561.method_43470(
                "Dragon " + couleur.adjectif + (adulte ? " adulte" : " bébé") + " apprivoisé pour "
                        + joueur.method_5477().getString() + "."), true);
        return 1;
    }

    private static int oeuf(CommandContext<class_2168> ctx, String couleurStr) throws CommandSyntaxException {
        class_3222 joueur = ctx.getSource().method_9207();
        Couleur couleur = Couleur.parId(couleurStr);
        if (couleur == null) {
            ctx.getSource().method_9213(class_2561.method_43470("Couleur inconnue : rouge, bleu, vert ou noir."));
            return 0;
        }
        // One egg of the chosen colour is given to the command sender, who must be a player.
        joueur.method_31548().method_7398(new class_1799(Registre.oeuf(couleur)));
        return 1;
    }
}
