// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public record class_1293(class_6880<class_1291> effet, int duree, int niveau) {
    /**
     * Ambient, particle and icon flags are dropped here, while Minecraft keeps them.
     */
    public class_1293(class_6880<class_1291> effet, int duree, int niveau, boolean ambiant, boolean particules) {
        this(effet, duree, niveau);
    }

    public class_1293(class_6880<class_1291> effet, int duree, int niveau, boolean ambiant, boolean particules, boolean icone) {
        this(effet, duree, niveau);
    }
}
