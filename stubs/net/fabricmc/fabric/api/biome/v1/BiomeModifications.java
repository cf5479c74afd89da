// Stand-in for Fabric API's BiomeModifications: the spawn entries added.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

public final class BiomeModifications {
    public record Apparition(Predicate<String> biomes, class_1311 groupe, class_1299<?> type, int poids, int min, int max) {}

    public static final List<Apparition> APPARITIONS = new ArrayList<>();

    private BiomeModifications() {}

    public static void addSpawn(Predicate<String> biomes, class_1311 groupe, class_1299<?> type, int poids, int min, int max) {
        // Only recorded here; Fabric API adds the spawn to each matching biome.
        APPARITIONS.add(new Apparition(biomes, groupe, type, poids, min, max));
    }
}
