// Stand-in for Minecraft's RegistryEntry: a holder of a registered value.
package net.minecraft;

public final class class_6880<T> {
    private final T valeur;

    public class_6880(T valeur) { this.valeur = valeur; }

    public T comp_349() { return valeur; }

    @Override public boolean equals(Object o) { return o instanceof class_6880<?> e && e.valeur == valeur; }
    @Override public int hashCode() { return System.identityHashCode(valeur); }
}
