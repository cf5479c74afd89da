// Stand-in for DataFixerUpper's MapCodec: here only a factory that rebuilds a value, such as a block.
package com.mojang.serialization;

import java.util.function.Supplier;

public final class MapCodec<A> {
    private final Supplier<? extends A> factory;

    private MapCodec(Supplier<? extends A> factory) {
        this.factory = factory;
    }

    public static <A> MapCodec<A> of(Supplier<? extends A> factory) {
        return new MapCodec<>(factory);
    }

    public A create() {
        return factory.get();
    }
}
