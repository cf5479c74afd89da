// Stand-in for Minecraft's DrawContext: a fixed-size scaled window that records the texts and rectangles drawn on it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<DrawnText> texts = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int couleur) { fills.add(new Fill(x1, y1, x2, y2, couleur)); }

    public void method_25300(class_327 rendu, String texte, int x, int y, int couleur) { texts.add(new DrawnText(texte, x, y, couleur)); }

    public int method_51421() { return 427; }
    public int method_51443() { return 240; }

    /** A text drawn centred on x. */
    public record DrawnText(String text, int x, int y, int color) {}

    public record Fill(int x1, int y1, int x2, int y2, int color) {}
}
