// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    void encode(B buf, V valeur);
    V decode(B buf);

    static <B, V> class_9139<B, V> method_56431(V valeur) {
        return new class_9139<>() {
            // Ignores the value here; Minecraft's unit codec throws when it differs from the unit
            // value.
            @Override public void encode(B buf, V v) {}
            @Override public V decode(B buf) { return valeur; }
        };
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<C, T1> f1,
            class_9139<? super B, T2> c2, Function<C, T2> f2, BiFunction<T1, T2, C> fabrique) {
        return new class_9139<>() {
            @Override public void encode(B buf, C v) {
                c1.encode(buf, f1.apply(v));
                c2.encode(buf, f2.apply(v));
            }

            @Override public C decode(B buf) { return fabrique.apply(c1.decode(buf), c2.decode(buf)); }
        };
    }
}
