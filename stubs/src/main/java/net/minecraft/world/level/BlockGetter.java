// Stand-in for Minecraft's BlockGetter, written from this mod's calls.
package net.minecraft.world.level;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
    BlockState getBlockState(BlockPos pos);

    default FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    default int getMaxLightLevel() {
        return 15;
    }

    /**
     * Fixed here at -64 up to 320; in the game a level takes its height and minimum from its
     * dimension type.
     */
    @Override
    default int getHeight() {
        return 384;
    }

    @Override
    default int getMinBuildHeight() {
        return -64;
    }

    /**
     * Walks the cells the segment from start to end crosses, in order, until the visitor returns
     * a value; the miss factory gives the result when none does.
     */
    static <T, C> T traverseBlocks(Vec3 start, Vec3 end, C context, BiFunction<C, BlockPos, T> visitor,
            Function<C, T> missFactory) {
        if (start.equals(end)) {
            return missFactory.apply(context);
        }
        double endX = Mth.lerp(-1.0E-7D, end.x, start.x);
        double endY = Mth.lerp(-1.0E-7D, end.y, start.y);
        double endZ = Mth.lerp(-1.0E-7D, end.z, start.z);
        double startX = Mth.lerp(-1.0E-7D, start.x, end.x);
        double startY = Mth.lerp(-1.0E-7D, start.y, end.y);
        double startZ = Mth.lerp(-1.0E-7D, start.z, end.z);
        int x = Mth.floor(startX);
        int y = Mth.floor(startY);
        int z = Mth.floor(startZ);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, y, z);
        T first = visitor.apply(context, pos);
        if (first != null) {
            return first;
        }
        double dx = endX - startX;
        double dy = endY - startY;
        double dz = endZ - startZ;
        int stepX = (int) Math.signum(dx);
        int stepY = (int) Math.signum(dy);
        int stepZ = (int) Math.signum(dz);
        double deltaX = stepX == 0 ? Double.MAX_VALUE : stepX / dx;
        double deltaY = stepY == 0 ? Double.MAX_VALUE : stepY / dy;
        double deltaZ = stepZ == 0 ? Double.MAX_VALUE : stepZ / dz;
        double nextX = deltaX * (stepX > 0 ? 1.0D - frac(startX) : frac(startX));
        double nextY = deltaY * (stepY > 0 ? 1.0D - frac(startY) : frac(startY));
        double nextZ = deltaZ * (stepZ > 0 ? 1.0D - frac(startZ) : frac(startZ));
        while (nextX <= 1.0D || nextY <= 1.0D || nextZ <= 1.0D) {
            if (nextX < nextY) {
                if (nextX < nextZ) {
                    x += stepX;
                    nextX += deltaX;
                } else {
                    z += stepZ;
                    nextZ += deltaZ;
                }
            } else if (nextY < nextZ) {
                y += stepY;
                nextY += deltaY;
            } else {
                z += stepZ;
                nextZ += deltaZ;
            }
            T result = visitor.apply(context, pos.set(x, y, z));
            if (result != null) {
                return result;
            }
        }
        return missFactory.apply(context);
    }

    private static double frac(double value) {
        return value - Math.floor(value);
    }
}
