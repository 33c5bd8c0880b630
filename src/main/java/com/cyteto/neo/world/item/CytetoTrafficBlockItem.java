package com.cyteto.neo.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

/**
 * Traffic item whose tooltip line hints how the piece fits into an assembly. Pieces without a hint
 * use a plain BlockItem instead.
 */
public final class CytetoTrafficBlockItem extends BlockItem {
    private final String tooltipKey;

    /**
     * tooltipKey is a translation key for the assembly hint. An untranslated key shows as its raw
     * text.
     */
    public CytetoTrafficBlockItem(Block block, Item.Properties properties, String tooltipKey) {
        super(block, properties);
        this.tooltipKey = tooltipKey;
    }

    /**
     * Returns the hint key passed at construction.
     */
    public String tooltipKey() {
        return tooltipKey;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        // Added after super's lines, so the hint sits at the bottom of the tooltip.
        tooltipComponents.add(Component.translatable(tooltipKey));
    }
}
