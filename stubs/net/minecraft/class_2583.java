// Stand-in for Minecraft's Style: colour, click and hover events.
package net.minecraft;

public record class_2583(class_124 couleur, class_2558 clic, class_2568 survol) {
    public class_2583 method_10977(class_124 c) { return new class_2583(c, clic, survol); }
    public class_2583 method_10958(class_2558 c) { return new class_2583(couleur, c, survol); }
    public class_2583 method_10949(class_2568 h) { return new class_2583(couleur, clic, h); }
}
