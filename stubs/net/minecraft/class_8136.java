// Stand-in for Minecraft's ArmorEntityModel: a biped drawn over another with a dilation.
package net.minecraft;

public class class_8136<T extends class_1309> extends class_572<T> {
    public class_8136(class_630 racine) { super(racine); }

    public static class_5609 getModelData(class_5605 dilatation) { return class_572.method_32011(dilatation, 0f); }
}
