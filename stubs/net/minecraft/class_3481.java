// Stand-in for Minecraft's BlockTags.
package net.minecraft;

import java.util.Set;

public final class class_3481 {
    /**
     * Lacks soul fire, unlike Minecraft.
     */
    public static final class_6862<class_2248> field_21952 = new class_6862<>("fire", Set.of(class_2246.FIRE));

    private class_3481() {}
}
