// Stand-in for Minecraft's AnimalEntity: love mode and breeding.
package net.minecraft;

import java.util.UUID;

public abstract class class_1429 extends class_1296 {
    private int amour;
    private UUID amoureux;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 monde) { super(type, monde); }

    public boolean method_6481(class_1799 pile) { return false; }
    public boolean method_6482() { return amour <= 0; }
    public boolean method_6479() { return amour > 0; }
    public void method_6477() { amour = 0; }

    public void method_6480(class_1657 joueur) {
        amour = 600;
        amoureux = joueur == null ? null : joueur.method_5667();
    }

    public class_3222 method_6478() {
        if (amoureux == null || method_37908().method_8503() == null) return null;
        return method_37908().method_8503().method_3760().method_14602(amoureux);
    }

    public boolean method_6474(class_1429 autre) {
        return autre != this && autre.getClass() == getClass() && method_6479() && autre.method_6479();
    }

    /**
     * Gives no experience, statistics or advancements; Minecraft grants these and drops experience
     * orbs when animals breed.
     */
    public void method_24650(class_3218 monde, class_1429 autre) {
        class_1296 petit = method_5613(monde, autre);
        if (petit == null) return;
        method_5614(6000);
        autre.method_5614(6000);
        method_6477();
        autre.method_6477();
        petit.method_5614(-24000);
        petit.method_5808(method_23317(), method_23318(), method_23321(), 0, 0);
        monde.method_8649(petit);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_5618() != 0) amour = 0;
        if (amour > 0) amour--;
    }
}
