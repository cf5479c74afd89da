// Stand-in for Minecraft's GameOptions: the HUD switch and the movement keys the mod reads.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public boolean field_1842;
    public final class_304 field_1867 = new class_304("key.sprint", class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_LEFT_CONTROL, "key.categories.movement");
    public final class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_SPACE, "key.categories.movement");
}
