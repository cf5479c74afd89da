// Stand-in for Minecraft's BredAnimalsCriterion (advancements are not kept).
package net.minecraft;

public class class_196 {
    public void method_855(class_3222 joueur, class_1429 parent, class_1429 partenaire, class_1296 petit) {}
}
