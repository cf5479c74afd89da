/*
 * The mod's initializer. It loads the config, registers the mod's content, the loot hook, the
 * network payloads and the commands, and connects game events to the mod's handlers. The static
 * config field is shared: Butin and Commandes read it, and recharger replaces it. Registration
 * order matters, because the config is loaded before Registre and Butin initialize. Periodic work
 * runs from the end-of-tick callback, based on the server tick counter.
 */
package fr.pelmeto.creatures;

import fr.pelmeto.creatures.dragon.Souffle;
import fr.pelmeto.creatures.marchand.Passages;
import fr.pelmeto.creatures.mercenaire.MercenaireEntite;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Point d'entrée du mod Créatures.
 */
public final class Creatures implements ModInitializer {

    public static final String ID = "creatures";
    public static final Logger LOGGER = LoggerFactory.getLogger("Creatures");
    /**
     * The default instance is a placeholder until onInitialize loads the real one. Code reading
     * config always sees the latest reference, since recharger swaps the whole object.
     */
    public static CreaturesConfig config = new CreaturesConfig();

    @Override
    public void onInitialize() {
        config = CreaturesConfig.charger();
        Registre.init();
        Butin.init();

        // Both payload types are registered before the receiver for Souffle is attached to its id.
        PayloadTypeRegistry.playC2S().register(Reseau.Souffle.ID, Reseau.Souffle.CODEC);
        PayloadTypeRegistry.playS2C().register(Reseau.Reglages.ID, Reseau.Reglages.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(Reseau.Souffle.ID,
                (payload, contexte) -> Souffle.demande(contexte.player()));
        // Envoi des réglages au joueur dès sa connexion
        ServerPlayConnectionEvents.JOIN.register((gestionnaire, sender, server) ->
                Reseau.envoyerReglages(gestionnaire.field_14140));

        CommandRegistrationCallback.EVENT.register(
                (dispatcher, acces, environnement) -> Commandes.enregistrer(dispatcher, acces));

        // Donnees is started when the server has started and stopped as it shuts down, matching
        // its save cycle to the server's.
        ServerLifecycleEvents.SERVER_STARTED.register(Donnees::demarrage);
        ServerLifecycleEvents.SERVER_STOPPING.register(s -> Donnees.arret());
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // At 20 ticks per second, 100 ticks is 5 s and 6000 ticks is 5 min. Because 6000 is a
            // multiple of 100, both tasks run on the same tick every 5 minutes, and both also run
            // at tick 0.
            int t = server.method_3780();
            if (t % 100 == 0) Passages.tick(server); // toutes les 5 s
            if (t % 6000 == 0) Donnees.sauverSiModifie(); // sauvegarde toutes les 5 min
        });

        // Every entity loaded on the server is passed to Skins, not only the mod's own creatures.
        ServerEntityEvents.ENTITY_LOAD.register((entite, monde) -> Skins.entiteChargee(entite));

        // Un joueur blessé par une créature : ses mercenaires sont prévenus
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entite, source, montant, subi, bloque) -> {
            // The alert fires only when a player is hurt by a living entity other than themselves.
            // Damage with no living source, or self-inflicted damage, is ignored.
            if (entite instanceof class_3222 joueur
                    && source.method_5529() instanceof class_1309 attaquant
                    && attaquant != joueur) {
                MercenaireEntite.patronAttaque(joueur, attaquant);
            }
        });
    }

    /** Recharge le fichier de configuration (commande /creatures recharger). */
    public static void recharger() {
        // Only the field is replaced here. Sending the new settings to connected players is done
        // by the caller in Commandes.
        config = CreaturesConfig.charger();
    }
}
