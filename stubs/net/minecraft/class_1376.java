// Stand-in for Minecraft's LookAroundGoal.
package net.minecraft;

import java.util.EnumSet;

public class class_1376 extends class_1352 {
    private final class_1308 mob;

    public class_1376(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override public boolean method_6264() { return mob.method_59922().method_43057() < 0.02f; }
    /**
     * Ends at once without turning; Minecraft's goal looks around for 20 to 39 ticks.
     */
    @Override public boolean method_6266() { return false; }
}
