/*
 * Glass slab that hides faces pressed against itself or its full block only where the two surfaces
 * actually meet. Otherwise it behaves like glass, with an empty visual shape, full shade
 * brightness and skylight passing down.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CytetoGlassSlabBlock extends CytetoSlabBlock {
    public CytetoGlassSlabBlock(final Block fullBlock, final BlockBehaviour.Properties properties) {
        super(fullBlock, properties);
    }

    @Override
    protected boolean skipRendering(final BlockState state, final BlockState adjacentState, final Direction side) {
        final SlabType adjacentType;
        // The full block is treated as a DOUBLE slab, so one touch test covers both kinds of
        // neighbour; any other block gets the default rule.
        if (adjacentState.is(this)) {
            adjacentType = adjacentState.getValue(TYPE);
        } else if (adjacentState.is(fullBlock())) {
            adjacentType = SlabType.DOUBLE;
        } else {
            return super.skipRendering(state, adjacentState, side);
        }

        return slabsTouch(state.getValue(TYPE), adjacentType, side) || super.skipRendering(state, adjacentState, side);
    }

    /**
     * Checks whether the two faces meet across the whole side. On a horizontal side the halves
     * must match, or a half slab must sit beside a double that covers it. So BOTTOM beside TOP is
     * drawn, and DOUBLE beside BOTTOM is drawn too, because the double's upper half is exposed.
     * Vertically, the current slab must reach the shared plane and the neighbour must fill it, so
     * the UP side of a BOTTOM slab is never hidden.
     */
    public static boolean slabsTouch(final SlabType current,
                                     final SlabType adjacent,
                                     final Direction side) {
        if (side.getAxis().isHorizontal()) {
            return current == adjacent || current != SlabType.DOUBLE
                    && adjacent == SlabType.DOUBLE;
        }
        if (side == Direction.UP) {
            return reachesTop(current) && reachesBottom(adjacent);
        }
        return reachesBottom(current) && reachesTop(adjacent);
    }

    @Override
    protected VoxelShape getVisualShape(final BlockState state, final BlockGetter level, final BlockPos pos, final CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    protected float getShadeBrightness(final BlockState state, final BlockGetter level, final BlockPos pos) {
        return 1.0F;
    }

    @Override
    protected boolean propagatesSkylightDown(final BlockState state, final BlockGetter level, final BlockPos pos) {
        return true;
    }

    private static boolean reachesBottom(final SlabType type) {
        return type == SlabType.BOTTOM
                || type == SlabType.DOUBLE;
    }

    private static boolean reachesTop(final SlabType type) {
        return type == SlabType.TOP
                || type == SlabType.DOUBLE;
    }
}
