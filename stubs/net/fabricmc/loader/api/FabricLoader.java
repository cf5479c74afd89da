// Stand-in for Fabric Loader: the config folder (setting fabric.configDir, default run/config) and the mods loaded
// (this mod and the game; guildes and monde only when the setting fabric.mods names them, e.g. -Dfabric.mods=guildes,monde).
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public Path dossierConfig = Path.of(System.getProperty("fabric.configDir", "run/config"));

    private FabricLoader() {}

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return dossierConfig; }

    public boolean isModLoaded(String id) {
        if (Set.of("creatures", "minecraft", "fabricloader", "fabric-api", "java").contains(id)) return true;
        return Set.of(System.getProperty("fabric.mods", "").split(",")).contains(id);
    }
}
