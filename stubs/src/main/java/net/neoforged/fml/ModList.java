// Stand-in for NeoForge's ModList, written from this mod's calls; the launcher publishes it.
package net.neoforged.fml;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ModList {
    private static ModList instance;

    private final Map<String, ModContainer> containers;

    private ModList(Map<String, ModContainer> containers) {
        this.containers = Map.copyOf(containers);
    }

    public static ModList get() {
        return instance;
    }

    public static ModList of(Map<String, ModContainer> containers) {
        instance = new ModList(containers);
        return instance;
    }

    public boolean isLoaded(String modId) {
        return containers.containsKey(modId);
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(containers.get(modId));
    }

    public List<String> modIds() {
        return containers.keySet().stream().sorted().toList();
    }
}
