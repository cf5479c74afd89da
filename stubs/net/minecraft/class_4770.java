// Stand-in for Minecraft's AbstractFireBlock.
package net.minecraft;

public class class_4770 extends class_2248 {
    public class_4770(class_2251 reglages) { super(reglages); }

    public static class_2680 method_24416(class_1922 monde, class_2338 pos) { return class_2246.FIRE.method_9564(); }

    /** Fire goes into air, resting against a solid block on the given side. */
    public static boolean method_30032(class_1937 monde, class_2338 pos, class_2350 cote) {
        class_2338 appui = pos.method_10093(cote);
        return monde.method_8320(pos).method_26215()
                && !monde.method_8320(appui).method_26220(monde, appui).method_1110();
    }
}
