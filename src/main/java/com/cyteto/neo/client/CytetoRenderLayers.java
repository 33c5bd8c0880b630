/*
 * Gives the translucent render layer to the mod's decorative blocks and paired slabs listed as
 * translucent, during client setup.
 */
package com.cyteto.neo.client;

import com.cyteto.neo.registry.CytetoDecorativeBlocks;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredBlock;

public final class CytetoRenderLayers {
    private CytetoRenderLayers() {
    }

    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread instead of running it on the
        // parallel setup worker.
        event.enqueueWork(CytetoRenderLayers::registerTranslucentBlocks);
    }

    private static void registerTranslucentBlocks() {
        CytetoDecorativeBlocks.TRANSLUCENT_BLOCKS.forEach(CytetoRenderLayers::registerTranslucent);
        CytetoPairedSlabBlocks.TRANSLUCENT.forEach(CytetoRenderLayers::registerTranslucent);
    }

    private static void registerTranslucent(DeferredBlock<? extends Block> block) {
        // block.get() resolves the deferred block, so this must run after block registration,
        // which client setup follows.
        ItemBlockRenderTypes.setRenderLayer(block.get(), RenderType.translucent());
    }
}
