// Stand-in for Minecraft's LevelAccessor, written from this mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft);

    default boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    boolean destroyBlock(BlockPos pos, boolean dropBlock, int recursionLeft);

    default boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return destroyBlock(pos, dropBlock, 512);
    }

    long getGameTime();

    /**
     * Fluids here do not flow, so a scheduled fluid tick has nothing to do.
     */
    default void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
    }

    default void neighborShapeChanged(Direction direction, BlockState neighborState, BlockPos pos,
            BlockPos neighborPos, int flags, int recursionLeft) {
        BlockState current = getBlockState(pos);
        BlockState updated = current.updateShape(direction, neighborState, this, pos, neighborPos);
        Block.updateOrDestroy(current, updated, this, pos, flags, recursionLeft);
    }
}
