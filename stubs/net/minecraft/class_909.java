// Stand-in for Minecraft's BipedEntityRenderer: a mob renderer that shows held items.
package net.minecraft;

public abstract class class_909<T extends class_1308, M extends class_572<T>> extends class_927<T, M> {
    public class_909(class_5617.class_5618 contexte, M modele, float ombre) {
        super(contexte, modele, ombre);
        method_4046(new class_989<>(this, contexte.method_43338()));
    }
}
