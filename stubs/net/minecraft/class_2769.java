// Stand-in for Minecraft's Property.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
    private final String nom;

    public class_2769(String nom) { this.nom = nom; }

    public String nom() { return nom; }
}
