// Stand-in for Minecraft's DefaultedRegistry: a registry answering a default value for unknown ids.
package net.minecraft;

import java.util.function.Supplier;

public class class_7922<T> extends class_2378<T> {
    private final Supplier<T> defaut;

    public class_7922(Supplier<T> defaut) { this.defaut = defaut; }

    @Override public T method_10223(class_2960 id) {
        T v = valeurs.get(id);
        return v != null ? v : defaut.get();
    }
}
