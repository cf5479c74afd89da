// Stand-in for Minecraft's RaycastContext: a segment to walk through the world's blocks.
package net.minecraft;

public class class_3959 {
    public final class_243 debut, fin;
    public final class_242 fluides;

    public class_3959(class_243 debut, class_243 fin, class_3960 forme, class_242 fluides, class_1297 entite) {
        this.debut = debut;
        this.fin = fin;
        this.fluides = fluides;
    }

    public enum class_3960 { field_17558 }
    public enum class_242 { field_1348, field_1345 }
}
