// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer serveur;
    public int particules;

    public class_3218(MinecraftServer serveur) {
        super(false);
        this.serveur = serveur;
    }

    @Override public MinecraftServer method_8503() { return serveur; }
    @Override public class_3218 method_8410() { return this; }

    @Override
    public boolean method_8649(class_1297 e) {
        boolean nouveau = !entites.contains(e);
        super.method_8649(e);
        if (nouveau) ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(e, this);
        return true;
    }

    public class_1297 method_14190(UUID id) {
        for (class_1297 e : entites) if (e.method_5667().equals(id) && !e.method_31481()) return e;
        return null;
    }

    /**
     * Counts particles, at least one per call, instead of sending them, and returns the requested
     * count, where Minecraft returns how many players received them.
     */
    public int method_14199(class_2394 particule, double x, double y, double z, int nombre, double dx, double dy, double dz, double v) {
        particules += Math.max(1, nombre);
        return nombre;
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> filtre) {
        List<class_3222> l = new ArrayList<>();
        for (class_1657 j : getPlayers()) if (j instanceof class_3222 s && filtre.test(s)) l.add(s);
        return l;
    }

    public Iterable<class_1297> method_27909() { return getEntities(); }
}
