/*
 * Shared placement rules for half blocks that merge into a full block: which half a new placement
 * takes, and whether clicking an existing half with a matching item completes it.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;

public final class CytetoHalfBlocks {
    private CytetoHalfBlocks() {
    }

    /**
     * Requires four things: the clicked block is a mergeable half of the same full block, it is
     * not already DOUBLE, the held item's block is a half of that full block, and the click is
     * aimed at the missing half.
     */
    public static boolean canComplete(final BlockState currentState, final BlockPlaceContext context, final Block fullBlock) {
        if (!(currentState.getBlock() instanceof CytetoMergeableHalfBlock currentHalf)
                || currentHalf.fullBlock() != fullBlock) {
            return false;
        }

        final SlabType currentType = currentHalf.slabType(currentState);
        return currentType != SlabType.DOUBLE
                && isMergeableItem(context.getItemInHand(), fullBlock)
                && isOppositeHalfClick(currentType, context);
    }

    /**
     * A click on a block's underside, or on a side above its midpoint, gives TOP; top-face clicks
     * and lower side clicks give BOTTOM. Example: hitting a side at y offset 0.7 gives TOP, while
     * exactly 0.5 gives BOTTOM.
     */
    public static SlabType placementType(final BlockPlaceContext context) {
        final Direction direction = context.getClickedFace();
        final boolean topHalfClick = context.getClickLocation().y - context.getClickedPos().getY() > 0.5D;
        return direction == Direction.DOWN || direction != Direction.UP && topHalfClick
                ? SlabType.TOP
                : SlabType.BOTTOM;
    }

    private static boolean isMergeableItem(final ItemStack stack, final Block fullBlock) {
        return stack.getItem() instanceof final BlockItem blockItem
                && blockItem.getBlock() instanceof final CytetoMergeableHalfBlock halfBlock
                && halfBlock.fullBlock() == fullBlock;
    }

    public static boolean isOppositeHalfClick(final SlabType currentType, final BlockPlaceContext context) {
        // When the click lands on a neighbour and the new block goes into this space, any click
        // counts as aimed at the other half.
        if (!context.replacingClickedOnBlock()) {
            return true;
        }

        final boolean topHalfClick = context.getClickLocation().y - context.getClickedPos().getY() > 0.5D;
        final Direction direction = context.getClickedFace();
        // A BOTTOM half completes from its top face or the upper half of a side, and a TOP half
        // from its bottom face or the lower half of a side. Clicking the opposite cap face does
        // not merge.
        return currentType == SlabType.BOTTOM
                ? direction == Direction.UP || topHalfClick && direction.getAxis().isHorizontal()
                : direction == Direction.DOWN || !topHalfClick && direction.getAxis().isHorizontal();
    }
}
