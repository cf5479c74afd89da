// Stand-in for Minecraft's ModelPart: transform, visibility, cuboids and named children; rendering hands each visible part
// with cuboids to the vertex consumer.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class class_630 {
    public float pivotX, field_3656, pivotZ;
    public float field_3654, field_3675, field_3674;
    public boolean field_3665 = true;
    public final List<Cuboid> cuboids;
    private final Map<String, class_630> enfants;
    private class_5603 transformDefaut = class_5603.field_27701;

    public class_630(List<Cuboid> cuboids, Map<String, class_630> enfants) {
        this.cuboids = List.copyOf(cuboids);
        this.enfants = enfants;
    }

    public class_630 method_32086(String nom) {
        class_630 enfant = enfants.get(nom);
        if (enfant == null) throw new NoSuchElementException("Can't find part " + nom);
        return enfant;
    }

    /** This part, then all its descendants. */
    public Stream<class_630> method_32088() { return Stream.concat(Stream.of(this), enfants.values().stream().flatMap(class_630::method_32088)); }

    public void method_33425(float pitch, float yaw, float roll) {
        field_3654 = pitch;
        field_3675 = yaw;
        field_3674 = roll;
    }

    public void method_41923() { setTransform(transformDefaut); }

    public class_5603 getTransform() { return class_5603.method_32091(pivotX, field_3656, pivotZ, field_3654, field_3675, field_3674); }
    public void setDefaultTransform(class_5603 t) { transformDefaut = t; }

    public void setTransform(class_5603 t) {
        pivotX = t.pivotX; field_3656 = t.pivotY; pivotZ = t.pivotZ;
        method_33425(t.pitch, t.yaw, t.roll);
    }

    public void copyTransform(class_630 autre) { setTransform(autre.getTransform()); }

    /** A hidden part hides its children too. */
    public void render(class_4587 matrices, class_4588 sommets, int lumiere, int superposition) {
        if (!field_3665) return;
        if (!cuboids.isEmpty()) sommets.drawPart(this, lumiere, superposition);
        for (class_630 enfant : enfants.values()) enfant.render(matrices, sommets, lumiere, superposition);
    }

    /** A box as given to the builder: texture offset, corner, size, mirroring. */
    public record Cuboid(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, boolean mirror) {}
}
