// Stand-in for Minecraft's AnimalMateGoal: an animal in love pairs with a nearby partner that canBreedWith accepts, then breeds.
package net.minecraft;

import java.util.EnumSet;

public class class_1341 extends class_1352 {
    private final class_1429 animal;
    private class_1429 partenaire;
    private int minuteur;

    public class_1341(class_1429 animal, double vitesse) {
        this.animal = animal;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (!animal.method_6479()) return false;
        partenaire = null;
        double d = Double.MAX_VALUE;
        for (class_1429 a : animal.method_37908().method_8390(class_1429.class, animal.method_5829().method_1014(8), animal::method_6474)) {
            if (animal.method_5858(a) < d) { d = animal.method_5858(a); partenaire = a; }
        }
        return partenaire != null;
    }

    @Override public boolean method_6266() { return partenaire.method_5805() && partenaire.method_6479() && minuteur < 60; }
    @Override public void method_6269() { minuteur = 0; }

    @Override
    public void method_6268() {
        animal.method_5942().method_6335(partenaire, 1.0);
        // Breeds after 60 ticks whatever the distance; Minecraft also requires the partner within
        // 3 blocks.
        if (++minuteur >= 60 && animal.method_37908() instanceof class_3218 monde) animal.method_24650(monde, partenaire);
    }
}
