// Stand-in for Minecraft's FluidTags.
package net.minecraft;

import java.util.Set;

public final class class_3486 {
    /**
     * Holds one lava fluid here, while the game's lava tag holds both still and flowing lava.
     */
    public static final class_6862<class_3611> field_15518 = new class_6862<>("lava", Set.of(class_3612.LAVA));

    private class_3486() {}
}
