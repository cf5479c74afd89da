// Stand-in for Minecraft's ItemUsageContext: who used which stack on which block face.
package net.minecraft;

public class class_1838 {
    private final class_1937 monde;
    private final class_1657 joueur;
    private final class_1799 pile;
    private final class_3965 impact;

    public class_1838(class_1657 joueur, class_1268 main, class_3965 impact) {
        this(joueur.method_37908(), joueur, main, joueur.method_5998(main), impact);
    }

    public class_1838(class_1937 monde, class_1657 joueur, class_1268 main, class_1799 pile, class_3965 impact) {
        this.monde = monde;
        this.joueur = joueur;
        this.pile = pile;
        this.impact = impact;
    }

    public class_1657 method_8036() { return joueur; }
    public class_2338 method_8037() { return impact.method_17777(); }
    public class_2350 method_8038() { return impact.method_17780(); }
    public class_1799 method_8041() { return pile; }
    public class_1937 method_8045() { return monde; }
}
