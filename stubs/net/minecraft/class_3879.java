// Stand-in for Minecraft's Model: something rendered into a vertex consumer.
package net.minecraft;

public abstract class class_3879 {
    public abstract void method_60879(class_4587 matrices, class_4588 sommets, int lumiere, int superposition);
}
