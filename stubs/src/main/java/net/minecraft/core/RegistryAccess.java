// Stand-in for Minecraft's RegistryAccess, written from this mod's calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    RegistryAccess BUILT_IN = new RegistryAccess() {
    };

    default <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        return new HolderGetter<>() {
        };
    }
}
