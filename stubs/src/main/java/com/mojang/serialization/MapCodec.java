// Stand-in for Mojang's MapCodec, written from this mod's calls: it only keeps the factory of a
// block type, since nothing here serialises blocks.
package com.mojang.serialization;

import java.util.function.Function;

public final class MapCodec<A> {
    private final Function<?, A> factory;

    private MapCodec(Function<?, A> factory) {
        this.factory = factory;
    }

    public static <P, A> MapCodec<A> unit(Function<P, A> factory) {
        return new MapCodec<>(factory);
    }
}
