package com.cyteto.neo.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Adds nothing to CytetoDirectionalBlock; the boxes are passed through unchanged.
 */
public class CytetoPlatformBlock extends CytetoDirectionalBlock {
    public CytetoPlatformBlock(BlockBehaviour.Properties properties, double[][] boxes) {
        super(properties, boxes);
    }
}
