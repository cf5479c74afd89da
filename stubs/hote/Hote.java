// The host example: plays the game's part around the mod on the stand-ins (loads the mod from fabric.mod.json, starts a
// server with one player and a client, runs typed lines as that player's commands).
package hote;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class Hote {
    private static boolean charge;

    private Hote() {}

    /** Reads fabric.mod.json from the classpath and runs its main, then client, entry points (once per process). */
    public static synchronized void chargerMod() throws Exception {
        if (charge) return;
        charge = true;
        // The linked mods the loader reports loaded start first: Monde registers its coin.
        if (FabricLoader.getInstance().isModLoaded("monde")) new fr.pelmeto.monde.Monde().onInitialize();
        JsonObject points;
        try (Reader r = new InputStreamReader(Hote.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            points = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (var e : points.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (var e : points.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    /** A server with an overworld saving under that folder; SERVER_STARTED fires. */
    public static MinecraftServer demarrer(Path dossierMonde) {
        MinecraftServer serveur = new MinecraftServer(dossierMonde);
        // The game fires SERVER_STARTING before SERVER_STARTED; only SERVER_STARTED fires here.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(serveur);
        return serveur;
    }

    /** The player joins the overworld and this process's client plays him; JOIN fires. */
    public static class_3222 rejoindre(MinecraftServer serveur, String nom, int niveau) {
        class_3222 joueur = new class_3222(serveur, serveur.method_30002(), nom, niveau);
        serveur.method_30002().method_8649(joueur);
        serveur.method_3760().method_14571().add(joueur);
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, nom);
        ClientPlayNetworking.joueurServeur = joueur;
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(joueur.networkHandler, new net.fabricmc.fabric.api.networking.v1.PacketSender() {}, serveur);
        return joueur;
    }

    public static void enregistrerCommandes(MinecraftServer serveur) {
        // The game fires this callback while building its commands, before SERVER_STARTED and any
        // JOIN, and with a dedicated or integrated environment rather than ALL.
        CommandRegistrationCallback.EVENT.invoker().register(serveur.commandes, new class_7157(), class_2170.class_5364.ALL);
    }

    /** Runs a typed line as that player's command. */
    public static int commande(class_3222 joueur, String ligne) throws CommandSyntaxException {
        String c = ligne.startsWith("/") ? ligne.substring(1) : ligne;
        return joueur.getServer().commandes.execute(c, new class_2168(joueur));
    }

    /** One tick of the server, then of the client. */
    public static void tick(MinecraftServer serveur) {
        serveur.tick();
        class_310.method_1551().tick();
        class_310.method_1551().render();
    }

    public static void arreter(MinecraftServer serveur) {
        // The game also fires SERVER_STOPPED after SERVER_STOPPING, and DISCONNECT receives the
        // client's network handler, not null.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(serveur);
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, class_310.method_1551());
        ClientPlayNetworking.joueurServeur = null;
    }

    /** Arguments: the player's name, then his permission level (0 to 4). */
    public static void main(String[] args) throws Exception {
        String nom = args.length > 0 ? args[0] : "Joueur";
        int niveau = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        chargerMod();
        MinecraftServer serveur = demarrer(Path.of("run/world"));
        serveur.journal = System.out::println;
        class_3222 joueur = rejoindre(serveur, nom, niveau);
        enregistrerCommandes(serveur);

        BlockingQueue<String> lignes = new LinkedBlockingQueue<>();
        String fin = new String("fin");
        Thread lecteur = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String l; (l = in.readLine()) != null; ) lignes.add(l);
            } catch (Exception ignore) {
            }
            lignes.add(fin);
        });
        lecteur.setDaemon(true);
        lecteur.start();
        while (true) {
            long debut = System.nanoTime();
            tick(serveur);
            for (String l; (l = lignes.poll()) != null; ) {
                if (l == fin) {
                    arreter(serveur);
                    return;
                }
                if (l.isBlank()) continue;
                System.out.println("> " + l);
                try {
                    commande(joueur, l.trim());
                } catch (CommandSyntaxException e) {
                    System.out.println("Erreur : " + e.getMessage());
                }
            }
            Thread.sleep(Math.max(0, 50 - (System.nanoTime() - debut) / 1_000_000));
        }
    }

}
