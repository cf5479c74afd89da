// Stand-in for Minecraft's FleeEntityGoal: heads away from the nearest entity of that class.
package net.minecraft;

import java.util.EnumSet;

public class class_1338<T extends class_1309> extends class_1352 {
    private final class_1314 mob;
    private final Class<T> classe;
    private final float distance;
    private T menace;

    public class_1338(class_1314 mob, Class<T> classe, float distance, double lent, double rapide) {
        this.mob = mob;
        this.classe = classe;
        this.distance = distance;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        menace = null;
        for (T e : mob.method_37908().method_8390(classe, mob.method_5829().method_1014(distance), e -> e != mob && !e.method_7325())) {
            if (menace == null || mob.method_5858(e) < mob.method_5858(menace)) menace = e;
        }
        return menace != null;
    }

    @Override public boolean method_6266() { return !mob.method_5942().method_6357(); }

    @Override
    public void method_6269() {
        // Heads 8 blocks straight away and ignores both speeds; Minecraft picks a reachable spot
        // and speeds up near the threat.
        class_243 loin = mob.method_19538().method_1019(mob.method_19538().method_1020(menace.method_19538()).method_1029().method_1021(8));
        mob.method_5942().method_6337(loin.field_1352, loin.field_1351, loin.field_1350, 1.0);
    }
}
