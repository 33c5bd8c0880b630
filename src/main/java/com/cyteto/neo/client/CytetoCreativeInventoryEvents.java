/*
 * Attaches a category panel to every creative inventory screen and passes NeoForge screen,
 * container and tooltip events to it. onScreenInit creates the panel, stores it in PANELS under
 * its screen and registers it as a listener. Every other handler looks the panel up and does
 * nothing when there is none. The panel can consume clicks and scrolls. While the pointer is over
 * the area the panel reports as blocking, the foreground and tooltip handlers suppress slot hover
 * and tooltips. Render pre lets the panel prepare before the creative screen draws, and render
 * post draws the panel's tooltip on top.
 */
package com.cyteto.neo.client;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

public final class CytetoCreativeInventoryEvents {
    /**
     * Weak keys let a closed screen and its panel be collected without explicit removal; a screen
     * that is initialised again replaces its earlier panel entry.
     */
    private static final Map<CreativeModeInventoryScreen, CytetoCreativeCategoryPanel> PANELS =
            new WeakHashMap<>();

    private CytetoCreativeInventoryEvents() {
    }

    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
            CytetoCreativeCategoryPanel panel = new CytetoCreativeCategoryPanel(screen);
            PANELS.put(screen, panel);
            event.addListener(panel);
        }
    }

    public static void onScreenRenderPre(ScreenEvent.Render.Pre event) {
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
            CytetoCreativeCategoryPanel panel = PANELS.get(screen);
            if (panel != null) {
                panel.prepareForCreativeRender();
            }
        }
    }

    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
            CytetoCreativeCategoryPanel panel = PANELS.get(screen);
            if (panel != null) {
                panel.renderTooltip(event.getGuiGraphics(), event.getMouseX(), event.getMouseY());
            }
        }
    }

    public static void onMouseButtonPressed(ScreenEvent.MouseButtonPressed.Pre event) {
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
            CytetoCreativeCategoryPanel panel = PANELS.get(screen);
            // Cancelling the pre event keeps the creative screen from also handling a click that
            // lands on the panel's banner area.
            if (panel != null && panel.blocksSectionBannerClick(event.getMouseX(), event.getMouseY())) {
                event.setCanceled(true);
            }
        }
    }

    public static void onMouseScrolled(ScreenEvent.MouseScrolled.Pre event) {
        if (event.getScreen() instanceof CreativeModeInventoryScreen screen) {
            CytetoCreativeCategoryPanel panel = PANELS.get(screen);
            // scrollCategories returns true when it used the scroll, and cancelling then stops the
            // creative item grid from scrolling as well.
            if (panel != null && panel.scrollCategories(event.getMouseX(), event.getMouseY(), event.getScrollDeltaY())) {
                event.setCanceled(true);
            }
        }
    }

    public static void onContainerForeground(ContainerScreenEvent.Render.Foreground event) {
        if (event.getContainerScreen() instanceof CreativeModeInventoryScreen screen) {
            CytetoCreativeCategoryPanel panel = PANELS.get(screen);
            if (panel != null) {
                if (panel.blocksSectionBannerClick(event.getMouseX(), event.getMouseY())) {
                    // Dropping the hovered slot before the overlay is drawn stops the screen from
                    // highlighting or showing a grid slot that lies under the banner.
                    clearHoveredSlot(screen);
                }
                panel.renderOverlay(event.getGuiGraphics(), event.getMouseX(), event.getMouseY(), true);
            }
        }
    }

    public static void onRenderTooltipPre(RenderTooltipEvent.Pre event) {
        Minecraft minecraft = Minecraft.getInstance();
        // RenderTooltipEvent carries no screen, so the open screen is read from Minecraft instead,
        // and the tooltip is cancelled when its position falls in the blocking area.
        if (minecraft.screen instanceof CreativeModeInventoryScreen screen) {
            CytetoCreativeCategoryPanel panel = PANELS.get(screen);
            if (panel != null && panel.blocksSectionBannerClick(event.getX(), event.getY())) {
                event.setCanceled(true);
            }
        }
    }

    private static void clearHoveredSlot(CreativeModeInventoryScreen screen) {
        Slot hoveredSlot = screen.hoveredSlot;
        // Only slots of the creative item grid are cleared.
        if (hoveredSlot != null && hoveredSlot.index < 45) {
            screen.hoveredSlot = null;
        }
    }
}
