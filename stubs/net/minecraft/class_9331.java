// Stand-in for Minecraft's ComponentType (a data component key).
package net.minecraft;

public record class_9331<T>(String nom) {
}
