/*
 * Glass slab that blocks light the way CytetoTintedGlassBlock does, returning the same skylight
 * and light-absorption values. It keeps its slab behaviour and its link to fullBlock from the
 * parent class.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Glass-slab counterpart of Minecraft tinted glass.
 */
public final class CytetoTintedGlassSlabBlock extends CytetoGlassSlabBlock {
    public CytetoTintedGlassSlabBlock(
            Block fullBlock,
            BlockBehaviour.Properties properties
    ) {
        super(fullBlock, properties);
    }

    @Override
    protected boolean propagatesSkylightDown(
            BlockState state,
            BlockGetter level,
            BlockPos pos
    ) {
        // Skylight stops at this slab instead of passing down to the blocks below it, whatever the
        // slab type.
        return false;
    }

    @Override
    protected int getLightBlock(
            BlockState state,
            BlockGetter level,
            BlockPos pos
    ) {
        return level.getMaxLightLevel();
    }
}
