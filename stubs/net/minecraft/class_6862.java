// Stand-in for Minecraft's TagKey: a named set of members.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(String nom, Set<T> membres) {
    public boolean contient(Object o) { return o != null && membres.contains(o); }
}
