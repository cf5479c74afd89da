// Stand-in for Minecraft's Random: backed by java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * A class here; the game's Random is an interface.
 */
public class class_5819 {
    private final Random r;

    public class_5819() { this.r = new Random(); }
    public class_5819(long graine) { this.r = new Random(graine); }

    public int method_43048(int n) { return r.nextInt(n); }
    public long method_43055() { return r.nextLong(); }
    public boolean method_43056() { return r.nextBoolean(); }
    public float method_43057() { return r.nextFloat(); }
    public double method_43058() { return r.nextDouble(); }
    public double method_43059() { return r.nextGaussian(); }
}
