// Stand-in for Minecraft's ModelPartData: cuboids, transform and named children of one part, baked into a ModelPart.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_5610 {
    private final List<class_630.Cuboid> paves;
    private final class_5603 transform;
    private final Map<String, class_5610> enfants = new LinkedHashMap<>();

    class_5610(List<class_630.Cuboid> paves, class_5603 transform) {
        this.paves = paves;
        this.transform = transform;
    }

    /** A child added under a name already taken replaces the old one. */
    public class_5610 method_32117(String nom, class_5606 constructeur, class_5603 transform) {
        class_5610 enfant = new class_5610(constructeur.build(), transform);
        enfants.put(nom, enfant);
        return enfant;
    }

    /** Null when there is no such child. */
    public class_5610 method_32116(String nom) { return enfants.get(nom); }

    public class_630 createPart() {
        Map<String, class_630> parts = new LinkedHashMap<>();
        enfants.forEach((nom, enfant) -> parts.put(nom, enfant.createPart()));
        class_630 part = new class_630(paves, parts);
        part.setDefaultTransform(transform);
        part.method_41923();
        return part;
    }
}
