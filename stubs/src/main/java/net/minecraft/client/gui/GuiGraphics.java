// Stand-in for Minecraft's GuiGraphics, written from this mod's calls: it keeps the pose stack and
// posts the tooltip event, and draws nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Posts tooltip events but draws nothing, unlike Minecraft's GuiGraphics, which paints fills,
 * items, text and tooltips.
 */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void renderItem(ItemStack stack, int x, int y) {
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        return x + font.width(text);
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        NeoForge.EVENT_BUS.post(new RenderTooltipEvent.Pre(ItemStack.EMPTY, this, mouseX, mouseY, font));
    }

    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
        NeoForge.EVENT_BUS.post(new RenderTooltipEvent.Pre(stack, this, mouseX, mouseY, font));
    }
}
