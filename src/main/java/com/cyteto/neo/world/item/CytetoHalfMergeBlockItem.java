package com.cyteto.neo.world.item;

import javax.annotation.Nullable;

import com.cyteto.neo.world.level.block.CytetoHalfBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Item for a partial block paired with the given full block. Used on the open half of another
 * half block of the same full block, it places that full block.
 */
public final class CytetoHalfMergeBlockItem extends BlockItem {
    /**
     * The block placed when a half of the same full block is completed, instead of this item's
     * half block.
     */
    private final Block fullBlock;

    /**
     * On its own the item places halfBlock like any BlockItem. fullBlock is used only by the
     * completion case.
     */
    public CytetoHalfMergeBlockItem(Block halfBlock, Block fullBlock, Item.Properties properties) {
        super(halfBlock, properties);
        this.fullBlock = fullBlock;
    }

    /**
     * Two halves of this item's own block are left to the block, which merges them into its DOUBLE
     * state and keeps that state's properties. Only a different half of the same full block is
     * completed here, as the half block alone would replace it with a new half.
     */
    @Override
    @Nullable
    protected BlockState getPlacementState(BlockPlaceContext context) {
        BlockState currentState = context.getLevel().getBlockState(context.getClickedPos());
        // The click on a cell that already holds this item's own block is excluded first, so the
        // block's own merging handles it.
        if (!currentState.is(getBlock()) && CytetoHalfBlocks.canComplete(currentState, context, fullBlock)) {
            BlockState fullState = fullBlock.getStateForPlacement(context);
            // A null state or a failed canPlace returns null, which cancels the use. It does not
            // fall back to placing a new half over the existing one.
            return fullState != null && canPlace(context, fullState) ? fullState : null;
        }
        // Every other case is a normal half placement.
        return super.getPlacementState(context);
    }
}
