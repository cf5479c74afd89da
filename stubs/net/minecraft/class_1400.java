// Stand-in for Minecraft's ActiveTargetGoal: targets the nearest visible entity of that class within the follow range
// (creative and spectator players left out).
package net.minecraft;

import java.util.EnumSet;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> classe;
    private final boolean vue;
    private T cible;

    public class_1400(class_1308 mob, Class<T> classe, boolean vue) {
        this.mob = mob;
        this.classe = classe;
        this.vue = vue;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    private boolean valable(class_1309 e) {
        return e != mob && e.method_5805() && !e.method_7325() && !(e instanceof class_1657 j && j.method_7337())
                && (!vue || mob.method_6057(e));
    }

    private double portee() { return mob.method_45325(class_5134.field_23717); }

    /**
     * Searches on every call; Minecraft's goal by default tries only about one tick in ten.
     */
    @Override
    public boolean method_6264() {
        cible = null;
        for (T e : mob.method_37908().method_8390(classe, mob.method_5829().method_1014(portee()), this::valable)) {
            if (cible == null || mob.method_5858(e) < mob.method_5858(cible)) cible = e;
        }
        return cible != null;
    }

    @Override
    public boolean method_6266() {
        class_1309 c = mob.method_5968();
        // Drops the target once it is unseen; Minecraft allows it up to 60 ticks out of sight.
        return c != null && c == cible && valable(c) && mob.method_5858(c) <= portee() * portee();
    }

    @Override public void method_6269() { mob.method_5980(cible); }
    @Override public void method_6270() { mob.method_5980(null); }
}
