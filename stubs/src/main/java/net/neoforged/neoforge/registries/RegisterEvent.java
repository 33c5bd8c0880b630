// Stand-in for NeoForge's RegisterEvent, written from this mod's calls.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Holds one registry key; register and addAlias act only when given that same key and otherwise do
 * nothing.
 */
public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registryKey;
    }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> valueSupplier) {
        if (this.registryKey.equals(registryKey)) {
            BuiltInRegistries.registry(registryKey).register(name, valueSupplier.get());
        }
    }

    public <T> void addAlias(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation from, ResourceLocation to) {
        if (this.registryKey.equals(registryKey)) {
            MappedRegistry<T> registry = BuiltInRegistries.registry(registryKey);
            registry.addAlias(from, to);
        }
    }
}
