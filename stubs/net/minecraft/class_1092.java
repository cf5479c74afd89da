// Stand-in for Minecraft's BakedModelManager: holds no models.
package net.minecraft;

public class class_1092 {
}
