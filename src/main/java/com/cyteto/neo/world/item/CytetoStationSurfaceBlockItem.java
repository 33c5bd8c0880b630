/*
 * Adds one translated line to a station surface item's hover text, using the key fixed at
 * construction; tooltipKey() hands that key back to callers.
 */
package com.cyteto.neo.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

/**
 * Station surface item that shows one translated tooltip line under its name.
 */
public final class CytetoStationSurfaceBlockItem extends BlockItem {
    private final String tooltipKey;

    public CytetoStationSurfaceBlockItem(Block block, Item.Properties properties, String tooltipKey) {
        super(block, properties);
        this.tooltipKey = tooltipKey;
    }

    public String tooltipKey() {
        return tooltipKey;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        // The parent's lines are added first, so this key's line comes after them.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        // A key with no translation shows as the raw key text.
        tooltipComponents.add(Component.translatable(tooltipKey));
    }
}
