package com.cyteto.neo.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Lets a block opt into shape cycling: it declares whether a state can cycle and returns the next
 * full {@link BlockState}, or {@code null}.
 */
public interface CytetoShapeCyclableBlock {
    /**
     * Defaults to true; override to refuse cycling for some states.
     */
    default boolean canCycleShape(BlockState state) {
        return true;
    }

    /**
     * Returns null when there is no next shape.
     */
    @Nullable
    BlockState cycleShape(BlockState state, Level level, BlockPos pos, Player player);
}
