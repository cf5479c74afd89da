/*
 * Declares the mod's two custom play payloads and sends one of them. Souffle carries no data and
 * goes from client to server. Reglages carries the dragon flight speeds from server to client.
 * Both use identifiers in the "creatures" namespace built by id, and envoyerReglages reads the
 * current config and sends only when the client has registered a receiver for Reglages.
 */
package fr.pelmeto.creatures;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Paquets du mod. */
public final class Reseau {
    private Reseau() {
    }

    /**
     * Same namespace as Registre.id, so Souffle is identified as creatures:souffle.
     */
    private static <T extends class_8710> class_8710.class_9154<T> id(final String nom) {
        return new class_8710.class_9154<>(class_2960.method_60655("creatures", nom));
    }

    /** Client → serveur : touche souffle. */
    public record Souffle() implements class_8710 {
        public static final Souffle INSTANCE = new Souffle();
        public static final class_8710.class_9154<Souffle> ID = id("souffle");
        /**
         * Built from the single INSTANCE, so no data is written and every decoded Souffle is that
         * same object.
         */
        public static final class_9139<class_9129, Souffle> CODEC = class_9139.method_56431(INSTANCE);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /** Serveur → client : réglages de vol actuels (config). */
    public record Reglages(float vitesseVol, float vitesseSprint) implements class_8710 {
        public static final class_8710.class_9154<Reglages> ID = id("reglages");
        /**
         * Values are written and read in this order, vitesseVol then vitesseSprint; changing the
         * order on one side only would swap the two speeds.
         */
        public static final class_9139<class_9129, Reglages> CODEC = class_9139.method_56435(
                class_9135.field_48552, Reglages::vitesseVol,
                class_9135.field_48552, Reglages::vitesseSprint,
                Reglages::new);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /** Envoie les réglages si le client les accepte. */
    public static void envoyerReglages(final class_3222 joueur) {
        // A client with no receiver for Reglages gets nothing instead of an unknown packet; the
        // config doubles are narrowed to float for the payload.
        if (ServerPlayNetworking.canSend(joueur, Reglages.ID)) {
            ServerPlayNetworking.send(joueur, new Reglages(
                    (float) Creatures.config.dragonVitesseVol,
                    (float) Creatures.config.dragonVitesseVolSprint));
        }
    }
}
