// Stand-in for Fabric API's ServerLivingEntityEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    public static final Event<AfterDamage> AFTER_DAMAGE = new Event<>(l -> (e, s, m, t, b) -> l.forEach(a -> a.afterDamage(e, s, m, t, b)));

    private ServerLivingEntityEvents() {}

    public interface AfterDamage {
        void afterDamage(class_1309 entite, class_1282 source, float montant, float subi, boolean bloque);
    }
}
