// Stand-in for Minecraft's BlockWithEntity.
package net.minecraft;

public abstract class class_2237 extends class_2248 implements class_2343 {
    protected class_2237(class_2251 reglages) { super(reglages); }

    class_2237(class_2251 reglages, class_2769<?>... proprietes) { super(reglages, class_3610.VIDE, proprietes); }

    @SuppressWarnings("unchecked")
    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> donne,
            class_2591<E> attendu, class_5558<? super E> ticker) {
        return attendu == donne ? (class_5558<A>) ticker : null;
    }
}
