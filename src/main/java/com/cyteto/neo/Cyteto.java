/*
 * Mod entry point: the constructor registers blocks, items, creative tabs and networking on the
 * mod event bus. It then attaches data generation, game test registration and a built-in resource
 * pack finder to the mod bus, and a player logout handler and a game test template handler to the
 * game bus. Client-only setup runs only when the loaded distribution is the client.
 */
package com.cyteto.neo;

import com.cyteto.neo.client.CytetoClient;
import com.cyteto.neo.data.CytetoDataGenerators;
import com.cyteto.neo.gametest.CytetoGameTests;
import com.cyteto.neo.network.CytetoNetworking;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoCreativeTabs;
import com.cyteto.neo.registry.CytetoItems;
import com.cyteto.neo.world.level.block.CytetoGlassSeamPlacementMode;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;

@Mod(Cyteto.MOD_ID)
public final class Cyteto {
    public static final String MOD_ID = "cyteto_neo";

    public Cyteto(IEventBus modBus) {
        CytetoBlocks.register(modBus);
        CytetoItems.register(modBus);
        CytetoCreativeTabs.register(modBus);
        CytetoNetworking.register(modBus);

        modBus.addListener(CytetoDataGenerators::gatherData);
        modBus.addListener(CytetoGameTests::register);
        modBus.addListener(Cyteto::registerBuiltInResourcePacks);
        NeoForge.EVENT_BUS.addListener(CytetoGlassSeamPlacementMode::onPlayerLoggedOut);
        NeoForge.EVENT_BUS.addListener(CytetoGameTests::registerTemplate);
        // The dist check keeps the client-only event classes referenced by CytetoClient from being
        // touched on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CytetoClient.init(modBus);
        }
    }

    /**
     * Offers the mod's resourcepacks/cyteto_pbr folder as a built-in client resource pack named by
     * a translation key. The false flag means it is not forced always-on, and it is placed at the
     * top of the pack order.
     */
    private static void registerBuiltInResourcePacks(AddPackFindersEvent event) {
        event.addPackFinders(
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "resourcepacks/cyteto_pbr"),
                PackType.CLIENT_RESOURCES,
                Component.translatable("pack.cyteto_neo.pbr.name"),
                PackSource.BUILT_IN,
                false,
                Pack.Position.TOP
        );
    }
}
