// Stand-in for Minecraft's DataTracked.
package net.minecraft;

public interface class_9221 {
    void method_5674(class_2940<?> donnee);
}
