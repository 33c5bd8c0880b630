/*
 * Plain Block subclass that adds nothing; all behaviour comes from the Properties it is given.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CytetoLuminousBlock extends Block {
    public CytetoLuminousBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
