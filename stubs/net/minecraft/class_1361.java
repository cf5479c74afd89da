// Stand-in for Minecraft's LookAtEntityGoal.
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
    private final class_1308 mob;
    private final Class<? extends class_1309> classe;
    private final float portee;
    private class_1309 cible;

    public class_1361(class_1308 mob, Class<? extends class_1309> classe, float portee) {
        this.mob = mob;
        this.classe = classe;
        this.portee = portee;
        method_6265(EnumSet.of(class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (mob.method_59922().method_43057() >= 0.02f) return false;
        cible = null;
        for (class_1309 e : mob.method_37908().method_8390(classe, mob.method_5829().method_1014(portee), e -> e != mob)) {
            if (cible == null || mob.method_5858(e) < mob.method_5858(cible)) cible = e;
        }
        return cible != null;
    }

    /**
     * Ends after one tick; Minecraft keeps looking for 40 to 79 ticks while the target stays alive
     * and in range.
     */
    @Override public boolean method_6266() { return false; }
    @Override public void method_6268() { mob.method_5988().method_6226(cible, 10f, 10f); }
}
