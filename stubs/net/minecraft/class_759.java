// Stand-in for Minecraft's HeldItemRenderer: draws nothing.
package net.minecraft;

public class class_759 {
}
