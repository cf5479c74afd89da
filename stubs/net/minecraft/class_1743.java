// Stand-in for Minecraft's AxeItem.
package net.minecraft;

public class class_1743 extends class_1792 {
    public class_1743(class_1793 reglages) { super(reglages); }
}
