// Stand-in for Minecraft's ClientChunkCache, written from this mod's calls. As in the core level,
// every chunk within build height is loaded, so a chunk is always found.
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class ClientChunkCache {
    private final ClientLevel level;
    private final Map<Long, LevelChunk> chunks = new ConcurrentHashMap<>();

    public ClientChunkCache(ClientLevel level) {
        this.level = level;
    }

    @Nullable
    public LevelChunk getChunk(int x, int z, ChunkStatus status, boolean load) {
        // Ignores status and load; the game's cache gives null or an empty chunk for a missing
        // one.
        return chunks.computeIfAbsent(ChunkPos.asLong(x, z), key -> new LevelChunk(level, new ChunkPos(x, z)));
    }
}
