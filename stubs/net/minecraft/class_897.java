// Stand-in for Minecraft's EntityRenderer: draws nothing of its own (no name label, no shadow).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 contexte) {}

    public abstract class_2960 method_3931(T entite);

    public void method_4054(T entite, float yaw, float tickDelta, class_4587 matrices, class_4597 sommets, int lumiere) {}
}
