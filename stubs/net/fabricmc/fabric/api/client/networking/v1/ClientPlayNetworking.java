// Stand-in for Fabric API's ClientPlayNetworking: in-process delivery to and from the server of this process.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEPTEURS = new HashMap<>();
    /** The server player of this client, once it has joined. */
    public static class_3222 joueurServeur;

    private ClientPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> recepteur) {
        return RECEPTEURS.putIfAbsent(id, recepteur) == null;
    }

    public static boolean hasReceiver(class_8710.class_9154<?> id) { return RECEPTEURS.containsKey(id); }
    public static boolean canSend(class_8710.class_9154<?> id) { return joueurServeur != null && ServerPlayNetworking.hasReceiver(id); }

    public static void send(class_8710 paquet) {
        // Fabric sends whenever the client is in game and throws when it is not; this stub
        // silently drops the payload unless a player has joined and the server side has a receiver
        // for its id.
        if (canSend(paquet.method_56479())) ServerPlayNetworking.recevoir(PayloadTypeRegistry.playC2S().transmettre(paquet), joueurServeur);
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void recevoir(T paquet) {
        PlayPayloadHandler<T> r = (PlayPayloadHandler<T>) RECEPTEURS.get(paquet.method_56479());
        if (r != null) r.receive(paquet, class_310::method_1551);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T paquet, Context contexte);
    }

    public interface Context {
        class_310 client();
    }
}
