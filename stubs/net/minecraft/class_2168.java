// Stand-in for Minecraft's ServerCommandSource: a player running a command; feedback and errors go to his chat.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer serveur;
    private final class_3222 joueur;
    private final int niveau;

    public class_2168(MinecraftServer serveur, class_3222 joueur, int niveau) {
        this.serveur = serveur;
        this.joueur = joueur;
        this.niveau = niveau;
    }

    public class_2168(class_3222 joueur) { this(joueur.getServer(), joueur, joueur.niveauPermission); }

    @Override public boolean method_9259(int n) { return niveau >= n; }
    public MinecraftServer method_9211() { return serveur; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (joueur == null) throw new CommandSyntaxException("Un joueur est requis pour cette commande");
        return joueur;
    }

    /**
     * The broadcast flag is ignored; Minecraft also tells operators when it is set.
     */
    public void method_9226(Supplier<class_2561> texte, boolean diffuser) { envoyer(texte.get()); }
    public void method_9213(class_2561 texte) { envoyer(class_2561.method_43473().method_10852(texte).method_27692(class_124.field_1061)); }

    private void envoyer(class_2561 texte) {
        if (joueur != null) joueur.method_7353(texte, false);
        else serveur.journal.accept(texte.getString());
    }
}
