// Stand-in for Minecraft's Registry, written from this mod's calls.
package net.minecraft.core;

import java.util.Set;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable
    ResourceLocation getKey(T value);

    @Nullable
    T get(@Nullable ResourceLocation name);

    boolean containsKey(ResourceLocation name);

    Set<ResourceLocation> keySet();

    Stream<T> stream();

    int size();

    static <T, V extends T> V register(Registry<T> registry, ResourceLocation name, V value) {
        ((MappedRegistry<T>) registry).register(name, value);
        return value;
    }
}
