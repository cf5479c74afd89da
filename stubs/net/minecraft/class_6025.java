// Stand-in for Minecraft's Tameable.
package net.minecraft;

import java.util.UUID;

public interface class_6025 {
    UUID method_6139();
    class_1924 method_48926();

    default class_1309 method_35057() {
        UUID id = method_6139();
        if (id == null) return null;
        for (class_1657 j : ((class_1937) method_48926()).getPlayers()) if (id.equals(j.method_5667())) return j;
        return null;
    }
}
