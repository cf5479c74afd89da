// Stand-in for Minecraft's GoalSelector: in priority order, a goal starts when canStart says so and no running goal of
// the same or a higher priority holds one of its controls; it ticks while it may continue, then stops.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private record Entree(int priorite, class_1352 but) {}

    private final List<Entree> buts = new ArrayList<>();
    private final List<Entree> actifs = new ArrayList<>();

    public void method_6277(int priorite, class_1352 but) {
        buts.add(new Entree(priorite, but));
        buts.sort(Comparator.comparingInt(Entree::priorite));
    }

    public void tick() {
        for (Entree e : new ArrayList<>(actifs)) {
            if (!e.but().method_6266()) arreter(e);
        }
        for (Entree e : buts) {
            if (actifs.contains(e) || bloque(e) || !e.but().method_6264()) continue;
            for (Entree a : new ArrayList<>(actifs)) {
                if (a.priorite() > e.priorite() && partage(a, e)) arreter(a);
            }
            actifs.add(e);
            e.but().method_6269();
        }
        for (Entree e : new ArrayList<>(actifs)) e.but().method_6268();
    }

    private boolean bloque(Entree e) {
        return actifs.stream().anyMatch(a -> a.priorite() <= e.priorite() && partage(a, e));
    }

    private static boolean partage(Entree a, Entree b) {
        return a.but().getControls().stream().anyMatch(b.but().getControls()::contains);
    }

    private void arreter(Entree e) {
        actifs.remove(e);
        e.but().method_6270();
    }
}
