// Stand-in for Minecraft's SitGoal.
package net.minecraft;

import java.util.EnumSet;

public class class_1386 extends class_1352 {
    private final class_1321 animal;

    public class_1386(class_1321 animal) {
        this.animal = animal;
        method_6265(EnumSet.of(class_4134.JUMP, class_4134.field_18405));
    }

    /**
     * Skips Minecraft's checks that the pet is on the ground and out of water.
     */
    @Override public boolean method_6264() { return animal.method_6181() && animal.method_24345(); }

    @Override public void method_6269() {
        animal.method_5942().method_6340();
        animal.method_6179(true);
    }

    @Override public void method_6270() { animal.method_6179(false); }
}
