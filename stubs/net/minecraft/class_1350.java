// Stand-in for Minecraft's FollowOwnerGoal.
package net.minecraft;

import java.util.EnumSet;

public class class_1350 extends class_1352 {
    private final class_1321 animal;
    private final float min, max;

    public class_1350(class_1321 animal, double vitesse, float min, float max) {
        this.animal = animal;
        this.min = min;
        this.max = max;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 p = animal.method_35057();
        return p != null && !animal.method_24345() && animal.method_5858(p) > min * min;
    }

    @Override
    public boolean method_6266() {
        class_1309 p = animal.method_35057();
        return p != null && !animal.method_24345() && animal.method_5858(p) > max * max;
    }

    /**
     * No teleport here; Minecraft moves the pet beside its owner once it falls about 12 blocks
     * behind.
     */
    @Override public void method_6268() { animal.method_5942().method_6335(animal.method_35057(), 1.0); }
    @Override public void method_6270() { animal.method_5942().method_6340(); }
}
