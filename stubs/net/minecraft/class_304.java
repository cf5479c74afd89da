// Stand-in for Minecraft's KeyBinding: held state and a queue of presses that wasPressed consumes one at a time.
package net.minecraft;

public class class_304 {
    private final String cle, categorie;
    private final class_3675.class_307 type;
    private int code;
    private boolean enfonce;
    private int appuis;

    public class_304(String cle, class_3675.class_307 type, int code, String categorie) {
        this.cle = cle;
        this.type = type;
        this.code = code;
        this.categorie = categorie;
    }

    public boolean method_1434() { return enfonce; }

    public boolean method_1436() {
        if (appuis == 0) return false;
        appuis--;
        return true;
    }

    /** Letters and digits show themselves; other keys show a translation key. */
    public class_2561 method_16007() {
        boolean imprimable = type == class_3675.class_307.field_1668 && (code >= 65 && code <= 90 || code >= 48 && code <= 57);
        return imprimable ? class_2561.method_43470(String.valueOf((char) code)) : class_2561.method_43471("key.keyboard.unknown");
    }

    /** Going down queues one press; going up only releases. */
    public void setPressed(boolean enfonce) {
        if (enfonce && !this.enfonce) appuis++;
        this.enfonce = enfonce;
    }

    public String getTranslationKey() { return cle; }
}
