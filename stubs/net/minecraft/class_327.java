// Stand-in for Minecraft's TextRenderer: nothing is measured or drawn.
package net.minecraft;

public class class_327 {
}
