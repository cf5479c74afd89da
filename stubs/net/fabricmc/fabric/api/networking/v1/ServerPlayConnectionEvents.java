// Stand-in for Fabric API's ServerPlayConnectionEvents.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(l -> (g, e, s) -> l.forEach(a -> a.onPlayReady(g, e, s)));

    private ServerPlayConnectionEvents() {}

    public interface Join {
        void onPlayReady(class_3244 gestionnaire, PacketSender envoi, MinecraftServer serveur);
    }
}
