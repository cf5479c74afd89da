// Stand-in for Minecraft's ArmorItem.
package net.minecraft;

/**
 * Holds only a slot; Minecraft's armor also has a material and protection.
 */
public class class_1738 extends class_1792 implements class_5151 {
    private final class_1304 emplacement;

    public class_1738(class_1304 emplacement, class_1793 reglages) {
        super(reglages);
        this.emplacement = emplacement;
    }

    @Override public class_1304 method_7685() { return emplacement; }
}
