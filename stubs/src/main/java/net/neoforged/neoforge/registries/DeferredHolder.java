// Stand-in for NeoForge's DeferredHolder, written from this mod's calls.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    /**
     * Looks the value up in its registry, following aliases, so it works once registration ran.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (!isBound()) {
            throw new NullPointerException("Trying to access unbound value: " + key);
        }
        // Unlike NeoForge, which binds the registry holder once and keeps it, this stub looks the
        // value up by id on every call.
        return (T) BuiltInRegistries.registry(registryKey()).get(key.location());
    }

    @SuppressWarnings("unchecked")
    private ResourceKey<? extends Registry<R>> registryKey() {
        return (ResourceKey<? extends Registry<R>>) (ResourceKey<?>) ResourceKey.createRegistryKey(key.registry());
    }

    @Override
    public R value() {
        return get();
    }

    @Override
    public boolean isBound() {
        return BuiltInRegistries.registry(registryKey()).containsKey(key.location());
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof DeferredHolder<?, ?> holder && holder.key == key;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}
