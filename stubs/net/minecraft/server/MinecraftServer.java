// Stand-in for Minecraft's MinecraftServer: an overworld, its players, a save folder and the tick loop.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5218;

public class MinecraftServer {
    private final Path dossierMonde;
    private final class_3218 monde = new class_3218(this);
    private final class_3324 joueurs = new class_3324();
    public final CommandDispatcher<class_2168> commandes = new CommandDispatcher<>();
    private int ticks;
    public boolean pvp = true;
    /** Where the messages players receive are shown. */
    public Consumer<String> journal = s -> {};

    public MinecraftServer(Path dossierMonde) { this.dossierMonde = dossierMonde; }

    public Path method_27050(class_5218 chemin) { return dossierMonde.resolve(chemin.relatif()).normalize(); }
    public class_3218 method_30002() { return monde; }
    public Iterable<class_3218> method_3738() { return List.of(monde); }
    public class_3324 method_3760() { return joueurs; }
    public int method_3780() { return ticks; }
    public boolean method_3852() { return pvp; }

    /** One server tick: END_SERVER_TICK, then the world with its entities and block entities. */
    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        ticks++;
        monde.tick();
    }
}
