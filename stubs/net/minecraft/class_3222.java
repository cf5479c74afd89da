// Stand-in for Minecraft's ServerPlayerEntity: keeps the chat and action-bar messages it receives.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer serveur;
    public final class_3244 networkHandler = new class_3244(this);
    /**
     * A plain field here, where Minecraft asks the server for the player's operator level.
     */
    public int niveauPermission;
    public final List<Message> messages = new ArrayList<>();

    public record Message(class_2561 texte, boolean barre) {
        @Override public String toString() { return (barre ? "[barre] " : "[chat] ") + texte.getString(); }
    }

    public class_3222(MinecraftServer serveur, class_3218 monde, String nom, int niveauPermission) {
        super(monde, nom);
        this.serveur = serveur;
        this.niveauPermission = niveauPermission;
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }
    public MinecraftServer getServer() { return serveur; }
    @Override public boolean method_5687(int niveau) { return niveauPermission >= niveau; }

    @Override
    public void method_7353(class_2561 texte, boolean barre) {
        Message m = new Message(texte, barre);
        messages.add(m);
        serveur.journal.accept(method_5477().getString() + " " + m);
    }
}
