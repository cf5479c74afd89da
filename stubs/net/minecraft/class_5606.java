// Stand-in for Minecraft's ModelPartBuilder: collects the cuboids of one part.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    private final List<class_630.Cuboid> paves = new ArrayList<>();
    private int u, v;
    private boolean miroir;

    public static class_5606 method_32108() { return new class_5606(); }

    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public class_5606 method_32097(float x, float y, float z, float dx, float dy, float dz) {
        paves.add(new class_630.Cuboid(u, v, x, y, z, dx, dy, dz, miroir));
        return this;
    }

    public class_5606 method_32096() { return method_32106(true); }

    public class_5606 method_32106(boolean miroir) {
        this.miroir = miroir;
        return this;
    }

    public List<class_630.Cuboid> build() { return List.copyOf(paves); }
}
