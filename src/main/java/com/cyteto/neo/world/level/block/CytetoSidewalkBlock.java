/*
 * Plain block that adds no state, shape or behaviour beyond its given properties.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class CytetoSidewalkBlock extends Block {
    public CytetoSidewalkBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
