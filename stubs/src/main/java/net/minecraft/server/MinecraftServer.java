// Stand-in for Minecraft's MinecraftServer, written from this mod's calls: one overworld, its
// players and the structure templates.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private final Map<UUID, ServerPlayer> players = new LinkedHashMap<>();

    public MinecraftServer(ServerLevel overworld) {
        this.overworld = overworld;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public StructureTemplateManager getStructureManager() {
        return structureManager;
    }

    /**
     * Always returns the fixed built-in registries, where Minecraft's server gives the access
     * loaded with its data packs.
     */
    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILT_IN;
    }

    public void addPlayer(ServerPlayer player) {
        players.put(player.getUUID(), player);
    }

    @Nullable
    public ServerPlayer getPlayer(UUID uuid) {
        return players.get(uuid);
    }
}
