// Stand-in for Minecraft's FeatureRendererContext: what a feature renderer reads from the renderer it belongs to.
package net.minecraft;

public interface class_3883<T extends class_1297, M extends class_583<T>> {
    M method_4038();

    class_2960 method_3931(T entite);
}
