/*
 * Registers four creative mode tabs through one deferred register and fills each with blocks from
 * CytetoBlocks lists. Each tab's key is built by createKey from the same aliased ID and namespace
 * used to register that tab. Because of this, the withTabsBefore call on each later tab points at
 * the tab registered just before it, and the whole chain sits after the vanilla spawn eggs tab.
 * Tab contents are built lazily in displayItems callbacks, and the order of accept calls is the
 * order items appear. register must be called with the mod bus for any of the tabs, or their
 * aliases, to exist.
 */
package com.cyteto.neo.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Creative tab menu ownership for Cyteto.
 *
 * <p>The four tabs follow the spawn eggs tab and each other in a fixed chain:
 * main blocks, Building Materials, Roads, then Functional. Roads owns road
 * shapes, traffic fixtures, rail/transit, and sidewalks. The functional tab
 * lists rail/transit and physics blocks.</p>
 */
public final class CytetoCreativeTabs {
    /**
     * All tabs register into the cyteto_neo namespace; createKey hard-codes the same namespace so
     * its keys match these entries.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB,
            "cyteto_neo");

    /**
     * Keys are kept apart from the holders because withTabsBefore takes a ResourceKey. Each key
     * passes its name through CytetoIdAliases.creativeTabId exactly as the matching register call
     * does, so renaming a tab means changing both places.
     */
    @SuppressWarnings("removal")
    public static final ResourceKey<CreativeModeTab> MAIN_TAB_KEY = createKey("b_cyteto_neo");
    public static final ResourceKey<CreativeModeTab> BUILDING_MATERIALS_TAB_KEY = createKey(
            "c_cyteto_building_materials");
    public static final ResourceKey<CreativeModeTab> ROADS_TAB_KEY = createKey("d_cyteto_roads");
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_TAB_KEY = createKey("e_cyteto_functional");

    /**
     * Placed after vanilla spawn eggs. The icon supplier resolves G0 only when the icon is first
     * needed, after blocks exist.
     */
    @SuppressWarnings("removal")
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB = CREATIVE_TABS.register(
            CytetoIdAliases.creativeTabId("b_cyteto_neo"),
            () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.SPAWN_EGGS)
                    .icon(() -> CytetoBlocks.G0.get().asItem().getDefaultInstance())
                    .title(Component.translatable("itemGroup.cyteto_neo"))
                    .displayItems((parameters, output) -> {
                        // Entries appear in the order accepted: full blocks, then prefab blocks,
                        // columns and supports, and beams and slabs. The stairs, slabs, vertical
                        // slabs, luminous blocks, walls and LEDs accepted in between reach only
                        // the search tab.
                        CytetoBlocks.FULL_BLOCKS.forEach(block -> output.accept(block.get()));
                        // Shape variants are listed only in the search tab.
                        CytetoBlocks.STAIRS.forEach(block -> output.accept(block.get(),
                                CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY));
                        CytetoBlocks.SLABS.forEach(block -> output.accept(block.get(),
                                CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY));
                        CytetoBlocks.VERTICAL_SLABS.forEach(block -> output.accept(block.get(),
                                CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY));
                        // Luminous blocks are hidden from this tab's grid as well, not only the
                        // shape variants.
                        CytetoBlocks.LUMINOUS_BLOCKS.forEach(block -> output.accept(block.get(),
                                CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY));
                        // The sequence returned by interleave, not the list's own order, sets
                        // where prefab blocks appear.
                        CytetoPairedSlabBlocks.interleave(CytetoBlocks.PREFAB_BLOCKS)
                                .forEach(block -> output.accept(block.get()));
                        CytetoBlocks.ARCHITECTURAL_COLUMNS_AND_SUPPORTS
                                .forEach(block -> output.accept(block.get()));
                        CytetoBlocks.ARCHITECTURAL_BEAMS_AND_SLABS
                                .forEach(block -> output.accept(block.get()));
                        // Walls and LEDs are also search-only, so where they sit in this callback
                        // does not change this tab's visible layout.
                        CytetoBlocks.WALLS.forEach(block -> output.accept(block.get(),
                                CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY));
                        CytetoBlocks.LEDS.forEach(block -> output.accept(block.get(),
                                CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY));
                    })
                    .build());

    /**
     * Placed after MAIN_TAB via its key. The icon is the first decorative floor, so
     * DECORATIVE_FLOORS must not be empty when the icon is built, or get(0) throws.
     */
    @SuppressWarnings("removal")
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BUILDING_MATERIALS_TAB =
            CREATIVE_TABS.register(
            CytetoIdAliases.creativeTabId("c_cyteto_building_materials"),
            () -> CreativeModeTab.builder()
                    .withTabsBefore(MAIN_TAB_KEY)
                    .icon(() -> CytetoBlocks.DECORATIVE_FLOORS.get(0).get().asItem().getDefaultInstance())
                    .title(Component.translatable("itemGroup.cyteto_neo.building_materials"))
                    .displayItems((parameters, output) -> {
                        // Floors, pavers, wall surfaces and metals each go through interleave,
                        // whose returned order is what the tab shows. Curtain walls, railings and
                        // furniture below are shown in plain list order.
                        CytetoPairedSlabBlocks.interleave(CytetoBlocks.DECORATIVE_FLOORS)
                                .forEach(block -> output.accept(block.get()));
                        CytetoPairedSlabBlocks.interleave(CytetoBlocks.DECORATIVE_PAVERS)
                                .forEach(block -> output.accept(block.get()));
                        CytetoPairedSlabBlocks.interleave(CytetoBlocks.DECORATIVE_WALL_SURFACES)
                                .forEach(block -> output.accept(block.get()));
                        CytetoPairedSlabBlocks.interleave(CytetoBlocks.DECORATIVE_METALS)
                                .forEach(block -> output.accept(block.get()));

                        CytetoBlocks.DECORATIVE_CURTAIN_WALLS
                                .forEach(block -> output.accept(block.get()));
                        CytetoBlocks.DECORATIVE_RAILINGS
                                .forEach(block -> output.accept(block.get()));
                        CytetoBlocks.DECORATIVE_FURNITURE
                                .forEach(block -> output.accept(block.get()));
                        CytetoPairedSlabBlocks.interleave(CytetoBlocks.DECORATIVE_GLASS)
                                .forEach(block -> output.accept(block.get()));
                        CytetoBlocks.DECORATIVE_OTHER
                                .forEach(block -> output.accept(block.get()));

                        // Trims, facade parts, fittings and glass seams follow all decorative
                        // groups, before the facility decorations close the tab.
                        CytetoBlocks.ARCHITECTURAL_TRIMS_AND_MOLDINGS
                                .forEach(block -> output.accept(block.get()));
                        CytetoBlocks.ARCHITECTURAL_FACADE_COMPONENTS
                                .forEach(block -> output.accept(block.get()));
                        CytetoBlocks.METAL_FITTINGS
                                .forEach(block -> output.accept(block.get()));
                        CytetoBlocks.DECORATIVE_GLASS_SEAMS
                                .forEach(block -> output.accept(block.get()));

                        // Facility decorations: mechanical equipment, then logistics.
                        CytetoBlocks.FACILITY_MECHANICAL
                                .forEach(block -> output.accept(block.get()));
                        CytetoBlocks.FACILITY_LOGISTICS
                                .forEach(block -> output.accept(block.get()));
                    })
                    .build());

    /**
     * Placed after the building materials tab, with the light concrete road block as its icon.
     */
    @SuppressWarnings("removal")
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ROADS_TAB = CREATIVE_TABS.register(
            CytetoIdAliases.creativeTabId("d_cyteto_roads"),
            () -> CreativeModeTab.builder()
                    .withTabsBefore(BUILDING_MATERIALS_TAB_KEY)
                    .icon(() -> CytetoBlocks.CONCRETE_ROAD_LIGHT.get().asItem().getDefaultInstance())
                    .title(Component.translatable("itemGroup.cyteto_neo.roads"))
                    .displayItems((parameters, output) -> {
                        // Road shapes, traffic fixtures, rail/transit, then sidewalks.
                        CytetoPairedSlabBlocks.interleave(CytetoBlocks.ROADS)
                                .forEach(block -> output.accept(block.get()));
                        // Traffic and rail/transit blocks go in plain list order, between the
                        // interleaved road and sidewalk sequences.
                        CytetoBlocks.TRAFFIC_BLOCKS.forEach(block -> output.accept(block.get()));
                        // RAIL_TRANSIT_BLOCKS is listed again in the functional tab, so each of
                        // these items appears in both tabs.
                        CytetoBlocks.RAIL_TRANSIT_BLOCKS.forEach(block -> output.accept(block.get()));
                        CytetoPairedSlabBlocks.interleave(CytetoBlocks.SIDEWALK_ALL)
                                .forEach(block -> output.accept(block.get()));
                    })
                    .build());

    /**
     * Last tab in the chain, placed after the roads tab. getFirst on PLATFORM_BLOCKS throws if
     * that list is empty when the icon is built.
     */
    @SuppressWarnings("removal")
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FUNCTIONAL_TAB = CREATIVE_TABS.register(
            CytetoIdAliases.creativeTabId("e_cyteto_functional"),
            () -> CreativeModeTab.builder()
                    .withTabsBefore(ROADS_TAB_KEY)
                    .icon(() -> CytetoBlocks.PLATFORM_BLOCKS.getFirst().get().asItem().getDefaultInstance())
                    .title(Component.translatable("itemGroup.cyteto_neo.functional"))
                    .displayItems((parameters, output) -> {
                        // Rail/transit blocks come first, followed by physics blocks.
                        CytetoBlocks.RAIL_TRANSIT_BLOCKS.forEach(block -> output.accept(block.get()));
                        CytetoBlocks.PHYSICS_BLOCKS.forEach(block -> output.accept(block.get()));
                    })
                    .build());

    /**
     * Private constructor; the class is used only through its static fields and methods.
     */
    private CytetoCreativeTabs() {
    }

    /**
     * Aliases are attached to the deferred register before it is hooked to the mod bus, so they
     * are in place when its entries are registered.
     */
    public static void register(IEventBus modBus) {
        CytetoIdAliases.addCreativeTabAliases(CREATIVE_TABS);
        CREATIVE_TABS.register(modBus);
    }

    /**
     * Builds the key for a tab name. For example, "d_cyteto_roads" yields a creative tab key with
     * namespace cyteto_neo and path creativeTabId("d_cyteto_roads"), the same ID ROADS_TAB
     * registers under.
     */
    private static ResourceKey<CreativeModeTab> createKey(String name) {
        return ResourceKey.create(
                Registries.CREATIVE_MODE_TAB,
                ResourceLocation.fromNamespaceAndPath("cyteto_neo",
                        CytetoIdAliases.creativeTabId(name)));
    }
}
