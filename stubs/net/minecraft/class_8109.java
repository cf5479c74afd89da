// Stand-in for Minecraft's DamageSources.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48812(class_1309 attaquant) { return new class_1282(attaquant); }
    public class_1282 generic() { return new class_1282(null); }
}
