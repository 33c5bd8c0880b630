/*
 * Contract for blocks that let a player cycle a visual offset along the X or Z axis; by default
 * canCycleVisualOffset allows every axis unless a block overrides it.
 */
package com.cyteto.neo.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Contract for Cyteto blocks whose visual offset can be cycled along an axis.
 */
public interface CytetoVisualOffsetBlock {
    default boolean canCycleVisualOffset(
            BlockState state,
            CytetoVisualOffsetAxis axis
    ) {
        return true;
    }

    /**
     * May return null instead of a new state.
     */
    @Nullable
    BlockState cycleVisualOffset(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            CytetoVisualOffsetAxis axis
    );
}
