// Stand-in for Minecraft's HoverEvent.
package net.minecraft;

public class class_2568 {
    public final Object contenu;

    /**
     * The action is dropped; only the content is kept.
     */
    public <T> class_2568(class_5247<T> action, T contenu) { this.contenu = contenu; }

    public static final class class_5247<T> {
        public static final class_5247<class_2561> field_24342 = new class_5247<>();
    }
}
