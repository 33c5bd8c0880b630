/*
 * Glass pane that skips drawing any face touching another pane of the same block, and leaves all
 * its other rendering and connection behaviour to the vanilla iron-bars logic it extends.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CytetoGlassPaneBlock extends IronBarsBlock {
    public CytetoGlassPaneBlock(final BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean skipRendering(final BlockState state, final BlockState adjacentState, final Direction side) {
        return adjacentState.getBlock() == state.getBlock() || super.skipRendering(state, adjacentState, side);
    }
}
