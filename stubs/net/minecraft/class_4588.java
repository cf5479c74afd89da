// Stand-in for Minecraft's VertexConsumer: receives whole model parts instead of vertices.
package net.minecraft;

@FunctionalInterface
public interface class_4588 {
    void drawPart(class_630 part, int lumiere, int superposition);
}
