/*
 * Client-only wiring, called from the mod constructor. It adds render layer setup and key mapping
 * registration to the mod bus. It sends game-bus screen, tooltip, mouse, tick, interaction and
 * logout events to the creative inventory, road sign, shape cycling, glass seam and colored light
 * handlers. It keeps no state of its own.
 */
package com.cyteto.neo.client;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class CytetoClient {
    private CytetoClient() {
    }

    public static void init(IEventBus modBus) {
        modBus.addListener(CytetoRenderLayers::onClientSetup);
        modBus.addListener(CytetoKeyMappings::register);

        // The creative inventory handlers see each screen after init, before and after rendering,
        // at the container foreground layer, before tooltips, and before mouse clicks and scrolls;
        // the explicit event class picks the exact phase each one receives.
        NeoForge.EVENT_BUS.addListener(ScreenEvent.Init.Post.class, CytetoCreativeInventoryEvents::onScreenInit);
        NeoForge.EVENT_BUS.addListener(ScreenEvent.Render.Pre.class, CytetoCreativeInventoryEvents::onScreenRenderPre);
        NeoForge.EVENT_BUS.addListener(ScreenEvent.Render.Post.class, CytetoCreativeInventoryEvents::onScreenRender);
        NeoForge.EVENT_BUS.addListener(ContainerScreenEvent.Render.Foreground.class, CytetoCreativeInventoryEvents::onContainerForeground);
        NeoForge.EVENT_BUS.addListener(RenderTooltipEvent.Pre.class, CytetoCreativeInventoryEvents::onRenderTooltipPre);
        NeoForge.EVENT_BUS.addListener(ScreenEvent.MouseButtonPressed.Pre.class, CytetoCreativeInventoryEvents::onMouseButtonPressed);
        NeoForge.EVENT_BUS.addListener(ScreenEvent.MouseScrolled.Pre.class, CytetoCreativeInventoryEvents::onMouseScrolled);
        NeoForge.EVENT_BUS.addListener(CytetoRoadSignHitTarget::onClientTick);
        NeoForge.EVENT_BUS.addListener(CytetoRoadSignHitTarget::onInteractionKey);
        NeoForge.EVENT_BUS.addListener(CytetoShapeCycleInput::onInteractionKey);
        // Glass seam input and colored lights each pair a per-tick handler with a logout handler
        // that clears their state.
        NeoForge.EVENT_BUS.addListener(CytetoGlassSeamPlacementInput::onClientTick);
        NeoForge.EVENT_BUS.addListener(CytetoGlassSeamPlacementInput::onLoggingOut);
        // Drives colored-light scanning and bridge syncing.
        NeoForge.EVENT_BUS.addListener(CytetoColoredLights::onClientTick);
        NeoForge.EVENT_BUS.addListener(CytetoColoredLights::onLoggingOut);
    }

}
