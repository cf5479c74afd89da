// Stand-in for Minecraft's SinglePartEntityModel: a model that is one part tree.
package net.minecraft;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
    public abstract class_630 method_32008();

    @Override
    public void method_60879(class_4587 matrices, class_4588 sommets, int lumiere, int superposition) {
        method_32008().render(matrices, sommets, lumiere, superposition);
    }
}
