// Stand-in for Minecraft's Text: plain strings.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String texte) { return new class_5250(texte); }
    /** A translatable text shows its key. */
    static class_5250 method_43471(String cle) { return new class_5250(cle); }
    static class_5250 method_43473() { return new class_5250(""); }
}
