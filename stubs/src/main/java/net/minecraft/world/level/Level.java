// Stand-in for Minecraft's Level, written from this mod's calls: an unbounded map of block states
// that sends shape updates to the six neighbours of every change, as the game does.
package net.minecraft.world.level;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
    private static final Direction[] UPDATE_SHAPE_ORDER = {
            Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP
    };

    protected final Map<BlockPos, BlockState> blocks;
    private final boolean isClientSide;
    protected long gameTime;

    protected Level(boolean isClientSide, Map<BlockPos, BlockState> blocks) {
        this.isClientSide = isClientSide;
        this.blocks = blocks;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos.getY())) {
            return Blocks.VOID_AIR.defaultBlockState();
        }
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (isOutsideBuildHeight(pos.getY())) {
            return false;
        }
        BlockPos key = pos.immutable();
        BlockState previous = getBlockState(key);
        if (previous == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
        // Only shape updates run here; the game's Level also runs onPlace, onRemove,
        // neighbour-changed calls and light updates.
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
            int neighbourFlags = flags & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS);
            for (Direction direction : UPDATE_SHAPE_ORDER) {
                neighborShapeChanged(direction.getOpposite(), state, key.relative(direction), key,
                        neighbourFlags, recursionLeft - 1);
            }
        }
        return true;
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        // Ignores dropBlock: nothing drops and no break effect is sent, unlike the game's Level.
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
    }

    @Override
    public long getGameTime() {
        return gameTime;
    }

    public void tickTime() {
        gameTime++;
    }
}
