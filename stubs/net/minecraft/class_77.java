// Stand-in for Minecraft's ItemEntry.
package net.minecraft;

/**
 * Gives the entry itself as its builder, so no weight or conditions can be set, unlike Minecraft's
 * builder.
 */
public record class_77(class_1792 objet) implements class_85.class_86 {
    public static class_85.class_86 method_411(class_1935 objet) { return new class_77(objet.method_8389()); }
}
