// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id, per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry(), S2C = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistry() {}

    public static PayloadTypeRegistry playC2S() { return C2S; }
    public static PayloadTypeRegistry playS2C() { return S2C; }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Paquet déjà enregistré : " + id.id());
    }

    /** What crossing the network does to a payload: encoded with its codec, then decoded on the other side. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> T transmettre(T paquet) {
        class_9139<? super class_9129, T> codec = (class_9139<? super class_9129, T>) codecs.get(paquet.method_56479());
        if (codec == null) throw new IllegalStateException("Paquet non enregistré : " + paquet.method_56479().id());
        class_9129 buf = new class_9129();
        codec.encode(buf, paquet);
        return codec.decode(buf.flip());
    }
}
