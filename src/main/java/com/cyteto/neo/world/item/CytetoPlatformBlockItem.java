/*
 * Adds translated lines to a platform item's hover text. The parent's lines come first, then the
 * line for the key given at construction, then, only when the guidance flag was set, one more line
 * whose key is the same for every platform item.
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
 * Platform item with a per-block tooltip hint line; when showTactileGuidance is set, the shared
 * tactile-guidance line follows it.
 */
public final class CytetoPlatformBlockItem extends BlockItem {
    /**
     * One key shared by all platform items, so the guidance text is translated in one place.
     */
    private static final String TACTILE_SEPARATE_TOOLTIP_KEY = "item.cyteto_neo.platform.tactile_separate";

    private final String tooltipKey;
    private final boolean showTactileGuidance;

    public CytetoPlatformBlockItem(Block block, Item.Properties properties, String tooltipKey,
            boolean showTactileGuidance) {
        super(block, properties);
        this.tooltipKey = tooltipKey;
        this.showTactileGuidance = showTactileGuidance;
    }

    public String tooltipKey() {
        return tooltipKey;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        // Parent lines stay on top, so the hint always follows the base tooltip.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        tooltipComponents.add(Component.translatable(tooltipKey));
        if (showTactileGuidance) {
            tooltipComponents.add(Component.translatable(TACTILE_SEPARATE_TOOLTIP_KEY));
        }
    }
}
