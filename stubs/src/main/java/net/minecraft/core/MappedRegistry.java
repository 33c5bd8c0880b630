// Stand-in for Minecraft's MappedRegistry, written from this mod's calls: ids in registration
// order, values by identity, aliases that resolve to their target.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byLocation = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, ResourceLocation> aliases = new LinkedHashMap<>();
    private final Consumer<T> onAdd;
    @Nullable
    private final ResourceLocation defaultKey;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, @Nullable ResourceLocation defaultKey, Consumer<T> onAdd) {
        this.key = key;
        this.defaultKey = defaultKey;
        this.onAdd = onAdd;
    }

    /**
     * Minecraft's registry refuses new entries once it is frozen. This stub has no freeze and
     * accepts registration at any time, though a duplicate name or value still throws.
     */
    public synchronized void register(ResourceLocation name, T value) {
        if (byLocation.containsKey(name)) {
            throw new IllegalStateException("Adding duplicate key '" + name + "' to registry " + key.location());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.location());
        }
        byLocation.put(name, value);
        byValue.put(value, name);
        onAdd.accept(value);
    }

    public synchronized void addAlias(ResourceLocation from, ResourceLocation to) {
        if (from.equals(to)) {
            return;
        }
        aliases.putIfAbsent(from, to);
    }

    public ResourceLocation resolve(ResourceLocation name) {
        ResourceLocation resolved = name;
        for (int step = 0; step < 64 && !byLocation.containsKey(resolved) && aliases.containsKey(resolved); step++) {
            resolved = aliases.get(resolved);
        }
        return resolved;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Nullable
    @Override
    public ResourceLocation getKey(T value) {
        ResourceLocation name = byValue.get(value);
        return name != null ? name : defaultKey;
    }

    @Nullable
    @Override
    public T get(@Nullable ResourceLocation name) {
        T value = name == null ? null : byLocation.get(resolve(name));
        return value != null || defaultKey == null ? value : byLocation.get(defaultKey);
    }

    @Override
    public boolean containsKey(ResourceLocation name) {
        return byLocation.containsKey(resolve(name));
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return java.util.Collections.unmodifiableSet(byLocation.keySet());
    }

    @Override
    public Stream<T> stream() {
        return byLocation.values().stream();
    }

    @Override
    public int size() {
        return byLocation.size();
    }

    @Override
    public Iterator<T> iterator() {
        return byLocation.values().iterator();
    }
}
