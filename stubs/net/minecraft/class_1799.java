// Stand-in for Minecraft's ItemStack: an item, a count and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 objet;
    private int nombre;
    private final Map<class_9331<?>, Object> composants = new HashMap<>();

    public class_1799(class_1935 objet) { this(objet, 1); }

    public class_1799(class_1935 objet, int nombre) {
        this.objet = objet == null ? null : objet.method_8389();
        this.nombre = nombre;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : objet; }
    public boolean method_7960() { return objet == null || objet == class_1802.field_8162 || nombre <= 0; }
    public boolean method_31574(class_1792 o) { return method_7909() == o; }
    public int method_7947() { return method_7960() ? 0 : nombre; }
    public void setCount(int n) { if (this != field_8037) nombre = n; }
    public void method_7934(int n) { setCount(nombre - n); }
    public int method_7914() { return method_7960() ? 64 : objet.getMaxCount(); }

    public class_1799 copy() { return method_46651(nombre); }

    public class_1799 method_46651(int n) {
        if (method_7960()) return field_8037;
        class_1799 c = new class_1799(objet, n);
        c.composants.putAll(composants);
        return c;
    }

    public class_1799 method_7971(int n) {
        int pris = Math.min(n, method_7947());
        class_1799 c = method_46651(pris);
        method_7934(pris);
        return c;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T valeur) { return (T) composants.put(type, valeur); }

    /**
     * Only values set through method_57379 come back, with null for the rest; Minecraft's stack
     * also reports its item's default components.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(class_9331<? extends T> type) { return (T) composants.get(type); }

    public class_2561 method_7964() { return class_2561.method_43471(method_7909().getTranslationKey()); }

    public class_1269 method_7981(class_1838 contexte) { return method_7909().method_7884(contexte); }

    /**
     * Only id and count are written, so set components are lost on a round trip, unlike
     * Minecraft's encoding.
     */
    public class_2520 method_57358(class_7225.class_7874 registres) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.getId(method_7909())));
        nbt.method_10569("count", method_7947());
        return nbt;
    }

    public static Optional<class_1799> method_57360(class_7225.class_7874 registres, class_2520 element) {
        if (!(element instanceof class_2487 nbt)) return Optional.empty();
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null || !class_7923.field_41178.method_10250(id)) return Optional.empty();
        return Optional.of(new class_1799(class_7923.field_41178.method_10223(id), nbt.method_10550("count")));
    }

    @Override public String toString() { return method_7947() + " " + method_7909().getTranslationKey(); }
}
