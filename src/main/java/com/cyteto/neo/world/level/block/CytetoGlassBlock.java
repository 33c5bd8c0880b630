/*
 * A transparent block that hides a face against another block of the same kind, or against a glass
 * slab made from this block when slabsTouch reports contact on that side.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;

public class CytetoGlassBlock extends TransparentBlock {
  public CytetoGlassBlock(Properties properties) {
    super(properties);
  }

  @Override
  protected boolean skipRendering(BlockState state, BlockState adjacentState, Direction side) {
    if (adjacentState.getBlock() == state.getBlock()) {
      return true;
    }
    // Passing DOUBLE treats this full block as a slab filling both halves when testing contact.
    if (adjacentState.getBlock() instanceof CytetoGlassSlabBlock slab
        && slab.fullBlock() == this
        && CytetoGlassSlabBlock.slabsTouch(
          SlabType.DOUBLE,
          adjacentState.getValue(CytetoGlassSlabBlock.TYPE),
          side)) {
      return true;
    }
    return super.skipRendering(state, adjacentState, side);
  }
}
