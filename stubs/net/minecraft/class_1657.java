// Stand-in for Minecraft's PlayerEntity: inventory (main hand = selected slot), abilities, stats.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1657 extends class_1309 {
    private final class_1661 inventaire = new class_1661(this);
    private final class_1656 capacites = new class_1656();
    private final String nom;
    public boolean spectateur;
    public final Map<class_2960, Integer> stats = new HashMap<>();

    public class_1657(class_1937 monde, String nom) {
        super(null, monde);
        this.nom = nom;
        // The UUID is derived from the name as for offline-mode players; Minecraft takes it from
        // the player's game profile.
        setUuid(UUID.nameUUIDFromBytes(("OfflinePlayer:" + nom).getBytes(StandardCharsets.UTF_8)));
    }

    public class_1661 method_31548() { return inventaire; }
    public class_1656 method_31549() { return capacites; }
    public boolean method_7337() { return capacites.field_7477; }
    @Override public boolean method_7325() { return spectateur; }
    public boolean isMainPlayer() { return false; }
    public void method_7281(class_2960 stat) { stats.merge(stat, 1, Integer::sum); }
    /**
     * Discards the message; Minecraft shows it in chat, or above the hotbar when the flag is true.
     */
    public void method_7353(class_2561 texte, boolean barre) {}
    @Override public class_2561 method_5477() { return class_2561.method_43470(nom); }

    @Override public class_1799 method_6047() { return inventaire.getMainHandStack(); }
    @Override public class_1799 method_6079() { return inventaire.offHand.get(0); }

    @Override
    public void method_5673(class_1304 s, class_1799 pile) {
        if (s == class_1304.field_6173) inventaire.field_7547.set(inventaire.selectedSlot, pile);
        else if (s == class_1304.field_6171) inventaire.offHand.set(0, pile);
        else super.method_5673(s, pile);
    }

    @Override
    public class_1799 method_6118(class_1304 s) {
        return s == class_1304.field_6173 ? method_6047() : s == class_1304.field_6171 ? method_6079() : super.method_6118(s);
    }
}
