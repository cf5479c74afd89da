// Stand-in for Minecraft's PassiveEntity: a breeding age, negative for babies, that moves one step toward 0 each tick.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    private int age;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 monde) { super(type, monde); }

    public abstract class_1296 method_5613(class_3218 monde, class_1296 autre);

    public int method_5618() { return age; }
    @Override public boolean method_6109() { return age < 0; }

    public void method_5614(int nouvel) {
        int ancien = age;
        age = nouvel;
        if (ancien < 0 != nouvel < 0) method_5619();
    }

    protected void method_5619() {}

    /** Grows by that many seconds, never past adulthood. */
    public void method_5620(int secondes, boolean force) {
        // The force flag is ignored here, while in Minecraft it also raises a forced age that the
        // entity is reset to on reaching 0.
        int a = method_5618();
        if (a < 0) method_5614(Math.min(0, a + secondes * 20));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().method_8608() && method_5805()) {
            if (age < 0) method_5614(age + 1);
            else if (age > 0) method_5614(age - 1);
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Age", age);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        method_5614(nbt.method_10550("Age"));
    }
}
