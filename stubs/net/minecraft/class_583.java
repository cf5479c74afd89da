// Stand-in for Minecraft's EntityModel: a model posed from an entity each frame.
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    public abstract void method_2819(T entite, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);
}
