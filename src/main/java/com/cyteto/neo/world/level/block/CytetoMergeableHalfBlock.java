/*
 * Interface for half blocks that exposes a related full Block and the SlabType a given state
 * represents.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;

public interface CytetoMergeableHalfBlock {
    Block fullBlock();

    SlabType slabType(BlockState state);
}
