// Stand-in for Minecraft's VoxelShape: a box in block units, or empty.
package net.minecraft;

public class class_265 {
    public static final class_265 VIDE = new class_265(null);
    public static final class_265 PLEIN = new class_265(new class_238(0, 0, 0, 1, 1, 1));
    public final class_238 boite;

    public class_265(class_238 boite) { this.boite = boite; }

    public boolean method_1110() { return boite == null; }
}
