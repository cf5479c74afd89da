// Stand-in for Fabric API's KeyBindingHelper: registered key bindings are kept in order.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 touche) {
        KEY_BINDINGS.add(touche);
        return touche;
    }
}
