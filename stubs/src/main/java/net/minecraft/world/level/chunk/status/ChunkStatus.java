// Stand-in for Minecraft's ChunkStatus, written from this mod's calls; chunks here are always
// complete, so FULL is the one status.
package net.minecraft.world.level.chunk.status;

public class ChunkStatus {
    public static final ChunkStatus FULL = new ChunkStatus("full");

    private final String name;

    private ChunkStatus(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
