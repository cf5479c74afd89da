// Stand-in for Fabric API's LootTableSource.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
    VANILLA(true), MOD(true), DATA_PACK(false), REPLACED(false);

    private final boolean integre;

    LootTableSource(boolean integre) { this.integre = integre; }

    public boolean isBuiltin() { return integre; }
}
