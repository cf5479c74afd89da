// Stand-in for Minecraft's RenderLayer: a layer kind and its texture; equal layers compare equal, as the game's cached ones.
package net.minecraft;

public record class_1921(String name, class_2960 texture) {
    public static class_1921 method_23026(class_2960 texture) { return new class_1921("eyes", texture); }

    public static class_1921 getEntityCutoutNoCull(class_2960 texture) { return new class_1921("entity_cutout_no_cull", texture); }
}
