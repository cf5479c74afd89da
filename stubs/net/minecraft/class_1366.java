// Stand-in for Minecraft's MeleeAttackGoal: walks nowhere, but strikes its target through tryAttack when in reach, once a second.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private int attente;

    /**
     * Speed and the pursue flag are ignored and the mob never paths to its target; Minecraft's
     * goal chases it.
     */
    public class_1366(class_1314 mob, double vitesse, boolean suivreMemeSansVoir) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override public boolean method_6264() { return mob.method_5968() != null && mob.method_5968().method_5805(); }
    @Override public void method_6269() { attente = 0; }

    @Override
    public void method_6268() {
        class_1309 c = mob.method_5968();
        if (c == null) return;
        if (attente > 0) attente--;
        double portee = mob.method_17681() * 2.0 * mob.method_17681() * 2.0 + c.method_17681();
        if (attente <= 0 && mob.method_5858(c) <= portee) {
            attente = 20;
            mob.method_6104(class_1268.field_5808);
            mob.method_6121(c);
        }
    }
}
