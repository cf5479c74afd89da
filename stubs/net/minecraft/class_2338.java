// Stand-in for Minecraft's BlockPos (with its Mutable variant).
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10093(class_2350 d) { return new class_2338(x + d.dx, y + d.dy, z + d.dz); }
    public class_2338 method_10084() { return method_10093(class_2350.field_11036); }
    public class_2338 method_10074() { return method_10093(class_2350.DOWN); }
    public class_243 method_46558() { return new class_243(x + 0.5, y + 0.5, z + 0.5); }
    /**
     * Returns a new equal position, where Minecraft's BlockPos returns this same instance, so
     * identity checks differ.
     */
    public class_2338 toImmutable() { return new class_2338(x, y, z); }

    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override public class_2338 toImmutable() { return new class_2338(x, y, z); }
    }
}
