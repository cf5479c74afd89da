// Stand-in for Fabric API's LootTableEvents.
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = new Event<>(l -> (k, b, s, r) -> l.forEach(a -> a.modifyLootTable(k, b, s, r)));

    private LootTableEvents() {}

    public interface Modify {
        void modifyLootTable(class_5321<class_52> cle, class_52.class_53 table, LootTableSource source, class_7225.class_7874 registres);
    }
}
