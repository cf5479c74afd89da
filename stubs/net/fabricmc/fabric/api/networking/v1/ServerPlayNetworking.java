// Stand-in for Fabric API's ServerPlayNetworking: in-process delivery to and from the client of this process.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEPTEURS = new HashMap<>();

    private ServerPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> recepteur) {
        return RECEPTEURS.putIfAbsent(id, recepteur) == null;
    }

    public static boolean hasReceiver(class_8710.class_9154<?> id) { return RECEPTEURS.containsKey(id); }

    /** True when that player is this process's client and it registered a receiver for the id. */
    public static boolean canSend(class_3222 joueur, class_8710.class_9154<?> id) {
        return joueur != null && joueur == ClientPlayNetworking.joueurServeur && ClientPlayNetworking.hasReceiver(id);
    }

    public static void send(class_3222 joueur, class_8710 paquet) {
        // Drops the payload silently when canSend is false, while Fabric's send writes it to the
        // player's connection without that check.
        if (canSend(joueur, paquet.method_56479())) ClientPlayNetworking.recevoir(PayloadTypeRegistry.playS2C().transmettre(paquet));
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void recevoir(T paquet, class_3222 joueur) {
        PlayPayloadHandler<T> r = (PlayPayloadHandler<T>) RECEPTEURS.get(paquet.method_56479());
        if (r != null) r.receive(paquet, () -> joueur);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T paquet, Context contexte);
    }

    public interface Context {
        class_3222 player();
    }
}
