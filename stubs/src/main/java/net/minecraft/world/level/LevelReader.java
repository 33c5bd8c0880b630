// Stand-in for Minecraft's LevelReader, written from this mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();

    default boolean hasChunkAt(BlockPos pos) {
        // Any position inside build height counts as loaded; the game asks whether its chunk is
        // loaded.
        return !isOutsideBuildHeight(pos.getY());
    }

    default boolean isLoaded(BlockPos pos) {
        return hasChunkAt(pos);
    }
}
