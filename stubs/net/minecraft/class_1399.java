// Stand-in for Minecraft's RevengeGoal: targets the last living attacker, except those of the classes given.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
    private final class_1314 mob;
    private final Class<?>[] epargnes;
    private int dernier;

    public class_1399(class_1314 mob, Class<?>... epargnes) {
        this.mob = mob;
        this.epargnes = epargnes;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        class_1309 a = mob.getAttacker();
        if (a == null || !a.method_5805() || mob.getLastAttackedTime() == dernier) return false;
        for (Class<?> c : epargnes) if (c.isInstance(a)) return false;
        return true;
    }

    @Override
    public void method_6269() {
        dernier = mob.getLastAttackedTime();
        mob.method_5980(mob.getAttacker());
    }

    /**
     * Ends after one tick but leaves the target set; Minecraft keeps it while valid and clears it
     * on stop.
     */
    @Override public boolean method_6266() { return false; }
}
