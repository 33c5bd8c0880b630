// Stand-in for Minecraft's ClientLevel, written from this mod's calls: the core level's block map,
// read through chunks. A host that passes the server level's map sees the server's blocks at once.
package net.minecraft.client.multiplayer;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final ClientChunkCache chunkSource = new ClientChunkCache(this);

    public ClientLevel(Map<BlockPos, BlockState> blocks) {
        super(true, blocks);
    }

    public ClientChunkCache getChunkSource() {
        return chunkSource;
    }
}
