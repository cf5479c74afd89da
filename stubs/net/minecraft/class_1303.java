// Stand-in for Minecraft's ExperienceOrbEntity.
package net.minecraft;

public class class_1303 extends class_1297 {
    public final int quantite;

    public class_1303(class_1937 monde, double x, double y, double z, int quantite) {
        // Null type and no random velocity, unlike Minecraft.
        super(null, monde);
        this.quantite = quantite;
        setPosition(x, y, z);
    }

    @Override public class_4048 getDimensions() { return new class_4048(0.5f, 0.5f); }
}
