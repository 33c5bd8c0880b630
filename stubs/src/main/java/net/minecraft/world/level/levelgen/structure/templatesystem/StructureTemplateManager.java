// Stand-in for Minecraft's StructureTemplateManager, written from this mod's calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> structures = new ConcurrentHashMap<>();

    public StructureTemplate getOrCreate(ResourceLocation id) {
        return structures.computeIfAbsent(id, key -> new StructureTemplate());
    }

    /**
     * Sees only templates made by getOrCreate; the game's manager also loads missing ones from
     * resources.
     */
    public Optional<StructureTemplate> get(ResourceLocation id) {
        return Optional.ofNullable(structures.get(id));
    }
}
