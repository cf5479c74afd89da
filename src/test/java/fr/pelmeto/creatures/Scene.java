package fr.pelmeto.creatures;

import hote.Hote;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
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

    public static class_3218 monde() { return serveur.method_30002(); }

    /** Default settings, and every entity but the players gone. */
    public static void vider() {
        Creatures.config = new CreaturesConfig();
        monde().getEntities().stream().filter(e -> !(e instanceof class_3222)).forEach(class_1297::method_31472);
    }

    /** A stone floor whose top is at y = 64. */
    public static void sol(int x1, int z1, int x2, int z2) {
        for (int x = x1; x <= x2; x++)
            for (int z = z1; z <= z2; z++) monde().method_8501(new class_2338(x, 63, z), class_2246.STONE.method_9564());
    }

    /** The player right-clicks the entity holding that stack. */
    public static class_1269 clic(class_1657 j, class_1297 e, class_1799 pile) {
        j.method_31548().field_7547.set(j.method_31548().selectedSlot, pile);
        return e.method_5688(j, class_1268.field_5808);
    }

    /** Le texte du dernier message reçu par ce joueur. */
    public static String dernier(class_3222 j) {
        List<class_3222.Message> m = j.messages;
        return m.isEmpty() ? "" : m.get(m.size() - 1).texte().getString();
    }
}
