// Stand-in for Minecraft's ClientPlayerEntity: the player of this client.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 monde, String nom) { super(monde, nom); }

    @Override public boolean isMainPlayer() { return class_310.method_1551().field_1724 == this; }
}
