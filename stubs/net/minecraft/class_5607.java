// Stand-in for Minecraft's TexturedModelData: a model tree and the size of its texture.
package net.minecraft;

public final class class_5607 {
    private final class_5609 donnees;
    private final int largeur, hauteur;

    private class_5607(class_5609 donnees, int largeur, int hauteur) {
        this.donnees = donnees;
        this.largeur = largeur;
        this.hauteur = hauteur;
    }

    public static class_5607 method_32110(class_5609 donnees, int largeur, int hauteur) { return new class_5607(donnees, largeur, hauteur); }

    /** Bakes a fresh part tree, each part at its default transform. */
    public class_630 createModel() { return donnees.method_32111().createPart(); }
}
