// Stand-in for Minecraft's HostileEntity, with the monster spawn rule.
package net.minecraft;

public class class_1588 extends class_1314 implements class_1569 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 monde) { super(type, monde); }

    public static class_5132.class_5133 method_26918() { return class_1308.method_26828().method_26868(class_5134.field_23721, 2); }

    /** Monsters spawn in the dark: at night, or under a roof. */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 monde, class_3730 raison, class_2338 pos,
            class_5819 r) {
        class_3218 m = monde.method_8410();
        return !m.method_8530() || !m.method_8311(pos);
    }
}
