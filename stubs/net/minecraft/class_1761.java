// Stand-in for Minecraft's ItemGroup (a creative tab).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_7914 collecteur;

    private class_1761(class_7913 b) { this.collecteur = b.collecteur; }

    /** Collects the tab's entries as the game does when the tab is shown. */
    public List<class_1799> getDisplayStacks() {
        List<class_1799> piles = new ArrayList<>();
        if (collecteur != null) collecteur.accept(new class_8128(), o -> piles.add(new class_1799(o)));
        return piles;
    }

    public static class class_7913 {
        private class_7914 collecteur;

        /**
         * The icon and name are dropped here, while Minecraft's builder keeps both for the tab.
         */
        public class_7913 method_47320(Supplier<class_1799> icone) { return this; }
        public class_7913 method_47321(class_2561 nom) { return this; }
        public class_7913 method_47317(class_7914 collecteur) { this.collecteur = collecteur; return this; }
        public class_1761 method_47324() { return new class_1761(this); }
    }

    public interface class_7914 {
        void accept(class_8128 contexte, class_7704 entrees);
    }

    public interface class_7704 {
        void method_45421(class_1935 objet);
    }

    public static class class_8128 {
    }
}
