/*
 * Full glass block that stops light: skylight does not pass down through it, and its light block
 * value is the level's maximum, so light entering it is fully absorbed.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Full glass block with tinted-glass light behaviour.
 */
public class CytetoTintedGlassBlock extends CytetoGlassBlock {
    public CytetoTintedGlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean propagatesSkylightDown(
            BlockState state,
            BlockGetter level,
            BlockPos pos
    ) {
        return false;
    }

    @Override
    protected int getLightBlock(
            BlockState state,
            BlockGetter level,
            BlockPos pos
    ) {
        // Uses the level's own maximum instead of a constant, so the block absorbs all light at
        // whatever level the world uses.
        return level.getMaxLightLevel();
    }
}
