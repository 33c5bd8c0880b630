/*
 * Holds the deferred handles for one material family's block set together with its spec: full
 * block, stairs, slab, vertical slab, a luminous variant and two wall variants.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoLuminousBlock;
import com.cyteto.neo.world.level.block.CytetoSlabBlock;
import com.cyteto.neo.world.level.block.CytetoStairBlock;
import com.cyteto.neo.world.level.block.CytetoVerticalSlabBlock;
import com.cyteto.neo.world.level.block.CytetoWallBlock;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Only the two wall handles are marked Nullable, so only they may be absent.
 */
public record MaterialFamilyBlocks(
        MaterialFamilySpec spec,
        DeferredBlock<Block> fullBlock,
        DeferredBlock<CytetoStairBlock> stairs,
        DeferredBlock<CytetoSlabBlock> slab,
        DeferredBlock<CytetoVerticalSlabBlock> verticalSlab,
        DeferredBlock<CytetoLuminousBlock> luminous,
        @Nullable DeferredBlock<CytetoWallBlock> thinWall,
        @Nullable DeferredBlock<CytetoWallBlock> thickWall
) {
}
