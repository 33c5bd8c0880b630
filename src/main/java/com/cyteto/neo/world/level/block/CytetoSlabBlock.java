/*
 * Slab that keeps vanilla top, bottom and double behaviour but can also be completed into a
 * separate full block and flipped between its top and bottom halves. canBeReplaced widens
 * placement so a half can be merged into fullBlock. cycleShape and canCycleShape toggle the TYPE
 * property and leave double slabs alone.
 */
package com.cyteto.neo.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Base-game slab shape that can be completed into its full block and cycled
 * between top and bottom.
 */
public class CytetoSlabBlock extends SlabBlock
        implements CytetoMergeableHalfBlock, CytetoShapeCyclableBlock {
    /**
     * The block a completed half turns into; canBeReplaced passes it to
     * CytetoHalfBlocks.canComplete.
     */
    private final Block fullBlock;

    public CytetoSlabBlock(Block fullBlock, BlockBehaviour.Properties properties) {
        super(properties);
        this.fullBlock = fullBlock;
    }

    @Override
    public Block fullBlock() {
        return fullBlock;
    }

    @Override
    public SlabType slabType(BlockState state) {
        return state.getValue(TYPE);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return super.getStateForPlacement(context);
    }

    /**
     * Also lets a half be replaced when CytetoHalfBlocks decides the placement completes it
     * into fullBlock, on top of the vanilla slab-doubling case.
     */
    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        return super.canBeReplaced(state, context)
                || CytetoHalfBlocks.canComplete(state, context, fullBlock);
    }

    @Override
    @Nullable
    public BlockState cycleShape(BlockState state, Level level, BlockPos pos, Player player) {
        // A double slab has no other half to flip to, so null means no cycle happens;
        // canCycleShape reports the same case as false, so callers can check first.
        SlabType currentType = state.getValue(TYPE);
        if (currentType == SlabType.DOUBLE) {
            return null;
        }

        // Bottom becomes top and top becomes bottom, so two calls in a row give back the original
        // state.
        return state.setValue(
                TYPE,
                currentType == SlabType.BOTTOM ? SlabType.TOP : SlabType.BOTTOM
        );
    }

    @Override
    public boolean canCycleShape(BlockState state) {
        return state.getValue(TYPE) != SlabType.DOUBLE;
    }
}
