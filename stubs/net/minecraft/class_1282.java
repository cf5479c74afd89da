// Stand-in for Minecraft's DamageSource.
package net.minecraft;

public class class_1282 {
    private final class_1297 attaquant;

    /**
     * Holds only an attacker, no damage type.
     */
    public class_1282(class_1297 attaquant) { this.attaquant = attaquant; }

    public class_1297 method_5529() { return attaquant; }
}
