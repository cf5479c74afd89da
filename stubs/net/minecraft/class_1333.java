// Stand-in for Minecraft's LookControl: turns the mob toward what it looks at.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;

    public class_1333(class_1308 mob) { this.mob = mob; }

    public void method_6226(class_1297 e, float lacetMax, float tangageMax) {
        double dx = e.method_23317() - mob.method_23317(), dz = e.method_23321() - mob.method_23321();
        mob.field_6241 = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
    }
}
