// Stand-in for Minecraft's WanderAroundGoal: now and then heads for a random point nearby.
package net.minecraft;

import java.util.EnumSet;

public class class_1379 extends class_1352 {
    protected final class_1314 mob;

    public class_1379(class_1314 mob, double vitesse) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    protected class_243 method_6302() {
        class_5819 r = mob.method_59922();
        // Picks any point within 10 blocks at the same height, skipping Minecraft's check that it
        // is walkable.
        return mob.method_19538().method_1031(r.method_43048(21) - 10, 0, r.method_43048(21) - 10);
    }

    @Override
    public boolean method_6264() {
        if (mob.method_59922().method_43048(120) != 0) return false;
        class_243 v = method_6302();
        return v != null && mob.method_5942().method_6337(v.field_1352, v.field_1351, v.field_1350, 1.0);
    }

    @Override public boolean method_6266() { return !mob.method_5942().method_6357(); }
}
