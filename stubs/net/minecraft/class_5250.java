// Stand-in for Minecraft's MutableText: a string, its style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String contenu;
    public final List<class_2561> enfants = new ArrayList<>();
    public class_2583 style = new class_2583(null, null, null);

    class_5250(String contenu) { this.contenu = contenu; }

    public class_5250 method_10852(class_2561 t) { enfants.add(t); return this; }
    public class_5250 method_27692(class_124 f) { style = style.method_10977(f); return this; }
    public class_5250 method_27694(UnaryOperator<class_2583> f) { style = f.apply(style); return this; }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(contenu);
        for (class_2561 t : enfants) sb.append(t.getString());
        return sb.toString();
    }

    /**
     * Gives plain text here, while the game's toString shows content, siblings and style.
     */
    @Override public String toString() { return getString(); }
}
