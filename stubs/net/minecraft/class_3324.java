// Stand-in for Minecraft's PlayerManager: the players online.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> joueurs = new ArrayList<>();

    public List<class_3222> method_14571() { return joueurs; }

    public class_3222 method_14602(UUID id) {
        for (class_3222 j : joueurs) if (j.method_5667().equals(id)) return j;
        return null;
    }
}
