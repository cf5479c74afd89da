// Stand-in for Minecraft's Identifier: namespace:path.
package net.minecraft;

public final class class_2960 {
    private final String espace, chemin;

    private class_2960(String espace, String chemin) { this.espace = espace; this.chemin = chemin; }

    public static class_2960 method_60655(String espace, String chemin) {
        class_2960 id = method_12829(espace + ":" + chemin);
        if (id == null) throw new IllegalArgumentException("Identifiant invalide : " + espace + ":" + chemin);
        return id;
    }

    /** Parses "ns:path" or "path" (minecraft namespace); null when invalid. */
    public static class_2960 method_12829(String texte) {
        if (texte == null) return null;
        int i = texte.indexOf(':');
        String ns = i >= 0 ? texte.substring(0, i) : "minecraft";
        String p = i >= 0 ? texte.substring(i + 1) : texte;
        // Empty parts are rejected, so ":x" and "x:" give null, where Minecraft reads ":x" as
        // minecraft:x and accepts an empty path.
        if (!ns.matches("[a-z0-9_.-]+") || !p.matches("[a-z0-9_./-]+")) return null;
        return new class_2960(ns, p);
    }

    public String method_12836() { return espace; }
    public String method_12832() { return chemin; }

    @Override public boolean equals(Object o) { return o instanceof class_2960 i && i.espace.equals(espace) && i.chemin.equals(chemin); }
    @Override public int hashCode() { return 31 * espace.hashCode() + chemin.hashCode(); }
    @Override public String toString() { return espace + ":" + chemin; }
}
