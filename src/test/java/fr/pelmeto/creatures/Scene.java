package fr.pelmeto.creatures;

import hote.Hote;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Le décor commun des tests : le mod chargé par l'hôte d'exemple, un serveur et un joueur (une JVM par classe). */
public final class Scene {
    public static Path dossier;
    public static MinecraftServer serveur;
    public static class_3222 joueur;

    private Scene() {}

    public static void monter(int niveau) throws Exception {
        dossier = Files.createTempDirectory("creatures");
        FabricLoader.getInstance().dossierConfig = dossier.resolve("config");
        Hote.chargerMod();
        serveur = Hote.demarrer(dossier.resolve("world"));
        joueur = Hote.rejoindre(serveur, "Alice", niveau);
        Hote.enregistrerCommandes(serveur);
    }

    public static void ticks(int n) {
        for (int i = 0; i < n; i++) Hote.tick(serveur);
    }

    /** Le texte du dernier message reçu par ce joueur. */
    public static String dernier(class_3222 j) {
        List<class_3222.Message> m = j.messages;
        return m.isEmpty() ? "" : m.get(m.size() - 1).texte().getString();
    }
}
