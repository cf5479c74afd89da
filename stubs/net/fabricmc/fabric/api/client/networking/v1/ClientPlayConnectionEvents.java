// Stand-in for Fabric API's ClientPlayConnectionEvents.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientPlayConnectionEvents {
    public static final Event<Disconnect> DISCONNECT = new Event<>(l -> (g, c) -> l.forEach(a -> a.onPlayDisconnect(g, c)));

    private ClientPlayConnectionEvents() {}

    public interface Disconnect {
        /**
         * Fabric types the handler as ClientPlayNetworkHandler.
         */
        void onPlayDisconnect(Object gestionnaire, class_310 client);
    }
}
