// Stand-in for Minecraft's FluidState.
package net.minecraft;

/**
 * Keeps only a fluid and a source flag, and the empty state has a null fluid, unlike the game's
 * EMPTY fluid.
 */
public record class_3610(class_3611 fluide, boolean source) {
    public static final class_3610 VIDE = new class_3610(null, false);

    public boolean method_15767(class_6862<class_3611> tag) { return tag.contient(fluide); }
    public boolean method_15769() { return fluide == null; }
    public boolean method_15771() { return source; }
    public boolean method_39360(class_3611 f) { return fluide == f; }
}
