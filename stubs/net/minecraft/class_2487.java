// Stand-in for Minecraft's NbtCompound: a map of named values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, Object> valeurs = new LinkedHashMap<>();

    private <T> T lire(String cle, Class<T> type, T defaut) {
        Object v = valeurs.get(cle);
        return type.isInstance(v) ? type.cast(v) : defaut;
    }

    public boolean method_10545(String cle) { return valeurs.containsKey(cle); }
    public class_2520 method_10566(String cle, class_2520 v) { valeurs.put(cle, v); return v; }
    public void method_10569(String cle, int v) { valeurs.put(cle, v); }
    public void method_10544(String cle, long v) { valeurs.put(cle, v); }
    public void method_10556(String cle, boolean v) { valeurs.put(cle, v); }
    public void method_10582(String cle, String v) { valeurs.put(cle, v); }
    public void method_25927(String cle, UUID v) { valeurs.put(cle, v); }
    public void putFloat(String cle, float v) { valeurs.put(cle, v); }
    public int method_10550(String cle) { return lire(cle, Integer.class, 0); }
    public long method_10537(String cle) { return lire(cle, Long.class, 0L); }
    public boolean method_10577(String cle) { return lire(cle, Boolean.class, false); }
    public String method_10558(String cle) { return lire(cle, String.class, ""); }
    public float getFloat(String cle) { return lire(cle, Float.class, 0f); }
    public UUID method_25926(String cle) { return lire(cle, UUID.class, null); }
    public boolean method_25928(String cle) { return valeurs.get(cle) instanceof UUID; }

    /** The list under that key when its elements are of that type (10: compounds), else an empty one. */
    public class_2499 method_10554(String cle, int type) {
        class_2499 l = lire(cle, class_2499.class, null);
        // Only type 10 is checked, and only against the first element; for any other type the
        // stored list is returned whatever it holds, where Minecraft compares the list's own
        // element type.
        return l != null && (l.isEmpty() || type != 10 || l.get(0) instanceof class_2487) ? l : new class_2499();
    }
}
