// Stand-in for Minecraft's World: block states, block entities, entities, time and game rules, ticked by tick().
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

/**
 * Blocks, block entities and entities sit in two maps and a list, with no chunks, light or server
 * behind them; getServer gives null and every chunk reads as loaded, unlike a Minecraft world.
 */
public abstract class class_1937 implements class_1922, class_1924 {
    public final class_5819 field_9229 = new class_5819();
    private final boolean client;
    private long temps, heure;
    private final class_1928 regles = new class_1928();
    private final class_8109 degats = new class_8109();
    private final Map<class_2338, class_2680> blocs = new HashMap<>();
    private final Map<class_2338, class_2586> entitesBloc = new LinkedHashMap<>();
    protected final List<class_1297> entites = new ArrayList<>();

    protected class_1937(boolean client) { this.client = client; }

    public boolean method_8608() { return client; }
    public long method_8510() { return temps; }
    public long method_8532() { return heure; }
    public void setTime(long t) { temps = t; }
    public void setTimeOfDay(long t) { heure = t; }
    /**
     * Only the time of day counts here; Minecraft's check reads ambient darkness, so weather and
     * fixed-time dimensions give other answers there.
     */
    public boolean method_8530() { return Math.floorMod(heure, 24000L) < 13000; }
    /** Nothing solid or liquid above the position. */
    public boolean method_8311(class_2338 pos) {
        // Column contents decide here, where Minecraft reads sky light, so a glass roof hides the
        // sky only in this stub.
        return method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260()) <= pos.method_10264();
    }
    public class_1928 method_8450() { return regles; }
    public class_8109 getDamageSources() { return degats; }
    public class_5455 getRegistryManager() { return class_5455.INSTANCE; }
    public MinecraftServer method_8503() { return null; }
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); }
    public boolean method_22340(class_2338 pos) { return true; }
    public boolean method_8393(int x, int z) { return true; }
    public void method_8421(class_1297 e, byte statut) {}
    public void method_8396(class_1657 joueur, class_2338 pos, class_3414 son, class_3419 cat, float vol, float ton) {}
    public void method_43128(class_1657 joueur, double x, double y, double z, class_3414 son, class_3419 cat, float vol, float ton) {}
    public void method_43129(class_1657 joueur, class_1297 e, class_3414 son, class_3419 cat, float vol, float ton) {}
    public void method_8486(double x, double y, double z, class_3414 son, class_3419 cat, float vol, float ton, boolean d) {}
    public void method_39279(class_2338 pos, class_2248 bloc, int delai) {}

    // --- blocks ---

    @Override public class_2680 method_8320(class_2338 pos) { return blocs.getOrDefault(pos, class_2246.AIR.method_9564()); }
    @Override public class_3610 method_8316(class_2338 pos) { return method_8320(pos).getFluidState(); }
    @Override public class_2586 method_8321(class_2338 pos) { return entitesBloc.get(pos); }
    public boolean method_8501(class_2338 pos, class_2680 etat) { return method_8652(pos, etat, 3); }
    public boolean method_8650(class_2338 pos, boolean bouge) { return method_8501(pos, class_2246.AIR.method_9564()); }

    /**
     * Flags are ignored, neighbors get no update and true comes back even for an unchanged state,
     * unlike Minecraft.
     */
    public boolean method_8652(class_2338 pos, class_2680 etat, int drapeaux) {
        pos = pos.toImmutable();
        class_2680 ancien = method_8320(pos);
        if (etat.method_26215()) blocs.remove(pos); else blocs.put(pos, etat);
        if (ancien.method_26204() != etat.method_26204()) {
            entitesBloc.remove(pos);
            if (etat.method_26204() instanceof class_2343 p) {
                class_2586 be = p.method_10123(pos, etat);
                if (be != null) entitesBloc.put(pos, be);
            }
        }
        return true;
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int haut = -64;
        for (Map.Entry<class_2338, class_2680> e : blocs.entrySet()) {
            class_2338 p = e.getKey();
            if (p.method_10263() == x && p.method_10260() == z && p.method_10264() + 1 > haut
                    && (!e.getValue().method_26220(this, p).method_1110() || !e.getValue().getFluidState().method_15769())) {
                haut = p.method_10264() + 1;
            }
        }
        return haut;
    }

    /** No block with a collision shape inside the entity's box. */
    public boolean method_17892(class_1297 e) {
        // Any collision shape fills its whole cell here, and entities and the world border go
        // unchecked, unlike Minecraft.
        class_238 b = e.method_5829();
        for (int x = (int) Math.floor(b.minX); x < b.maxX; x++)
            for (int y = (int) Math.floor(b.minY); y < b.maxY; y++)
                for (int z = (int) Math.floor(b.minZ); z < b.maxZ; z++) {
                    class_2338 p = new class_2338(x, y, z);
                    if (!method_8320(p).method_26220(this, p).method_1110()) return false;
                }
        return true;
    }

    /** Walks the segment block by block; stops at a block with a collision shape (or a fluid source, if asked). */
    @Override
    public class_3965 method_17742(class_3959 c) {
        // A hit block counts as a full cube, hit where the ray enters its cell, unlike Minecraft's
        // exact shapes.
        class_243 a = c.debut, d = c.fin.method_1020(a);
        int x = (int) Math.floor(a.field_1352), y = (int) Math.floor(a.field_1351), z = (int) Math.floor(a.field_1350);
        int sx = (int) Math.signum(d.field_1352), sy = (int) Math.signum(d.field_1351), sz = (int) Math.signum(d.field_1350);
        double tx = pas(a.field_1352, x, sx, d.field_1352), ty = pas(a.field_1351, y, sy, d.field_1351), tz = pas(a.field_1350, z, sz, d.field_1350);
        double dx = sx == 0 ? Double.MAX_VALUE : 1 / Math.abs(d.field_1352);
        double dy = sy == 0 ? Double.MAX_VALUE : 1 / Math.abs(d.field_1351);
        double dz = sz == 0 ? Double.MAX_VALUE : 1 / Math.abs(d.field_1350);
        double t = 0;
        class_2350 face = class_2350.field_11036;
        while (t <= 1) {
            class_2338 p = new class_2338(x, y, z);
            class_3610 f = method_8316(p);
            if (!method_8320(p).method_26220(this, p).method_1110()
                    || c.fluides == class_3959.class_242.field_1345 && f.method_15771()) {
                return new class_3965(a.method_1019(d.method_1021(t)), face, p, false);
            }
            if (tx <= ty && tx <= tz) { t = tx; x += sx; tx += dx; face = sx > 0 ? class_2350.WEST : class_2350.EAST; }
            else if (ty <= tz) { t = ty; y += sy; ty += dy; face = sy > 0 ? class_2350.DOWN : class_2350.field_11036; }
            else { t = tz; z += sz; tz += dz; face = sz > 0 ? class_2350.NORTH : class_2350.SOUTH; }
        }
        return new class_3965(c.fin, face, class_2338.ofFloored(c.fin.field_1352, c.fin.field_1351, c.fin.field_1350), true);
    }

    private static double pas(double depart, int case_, int sens, double delta) {
        if (sens == 0) return Double.MAX_VALUE;
        return (sens > 0 ? case_ + 1 - depart : depart - case_) / Math.abs(delta);
    }

    // --- entities ---

    public boolean method_8649(class_1297 e) {
        e.monde = this;
        if (!entites.contains(e)) entites.add(e);
        return true;
    }

    public List<class_1297> getEntities() { return new ArrayList<>(entites); }

    public List<class_1657> getPlayers() {
        List<class_1657> l = new ArrayList<>();
        for (class_1297 e : entites) if (e instanceof class_1657 j && !e.method_31481()) l.add(j);
        return l;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> classe, class_238 zone, Predicate<? super T> filtre) {
        List<T> l = new ArrayList<>();
        for (class_1297 e : entites) {
            if (classe.isInstance(e) && !e.method_31481() && e.method_5829().intersects(zone) && filtre.test(classe.cast(e))) {
                l.add(classe.cast(e));
            }
        }
        return l;
    }

    /** One game tick: time, then entities (a vehicle, then its passengers), then block-entity tickers. */
    public void tick() {
        // Weather, random and scheduled block ticks and mob spawning never happen, unlike a
        // Minecraft world tick.
        temps++;
        heure++;
        for (class_1297 e : new ArrayList<>(entites)) {
            if (e.method_31481() || e.method_5854() != null) continue;
            e.method_5773();
            for (class_1297 p : e.method_5685()) {
                if (p.method_31481()) continue;
                p.method_5773();
                if (p.method_5854() == e) e.updatePassengerPosition(p);
            }
        }
        entites.removeIf(class_1297::method_31481);
        for (class_2586 be : new ArrayList<>(entitesBloc.values())) {
            if (entitesBloc.get(be.getPos()) != be) continue;
            class_2680 etat = method_8320(be.getPos());
            if (etat.method_26204() instanceof class_2343 p) {
                tickerBloc(p, etat, be);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickerBloc(class_2343 p, class_2680 etat, T be) {
        class_5558<T> t = p.method_31645(this, etat, (class_2591<T>) be.getType());
        if (t != null) t.tick(this, be.getPos(), etat, be);
    }
}
