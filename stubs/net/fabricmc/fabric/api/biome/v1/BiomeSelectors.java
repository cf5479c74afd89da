// Stand-in for Fabric API's BiomeSelectors: a biome is named here by its dimension's id.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

public final class BiomeSelectors {
    private BiomeSelectors() {}

    public static Predicate<String> foundInOverworld() { return "minecraft:overworld"::equals; }
}
