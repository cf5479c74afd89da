// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 pile;

    public class_1542(class_1937 monde, double x, double y, double z, class_1799 pile) {
        super(null, monde);
        this.pile = pile;
        setPosition(x, y, z);
    }

    public class_1799 getStack() { return pile; }
    @Override public class_4048 getDimensions() { return new class_4048(0.25f, 0.25f); }
}
