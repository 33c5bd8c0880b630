/*
 * Builds the table of mechanical and logistics prop blocks, registers a block and an item for each
 * entry, and publishes them as fixed per-group and combined lists. In the static block,
 * createSpecs first expands each template row into one spec per finish, with numeric IDs that
 * count upward from its group's first ID. Each spec is then registered, sorted into its group's
 * list, and recorded in the alias map. The group lists are joined into the series lists, and
 * validateManifest checks the counts and the ID endpoints, so any mismatch stops class loading.
 * Freight decks are built through the MTR platform factory and get platform items with tooltips.
 * addAliases later reads the finished alias map and must be called on a register that already
 * holds the numeric IDs.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.compat.mtr.CytetoMtrPlatformFactory;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Mechanical and logistics facility props: static directional blocks whose shapes come from shared
 * templates, registered under numeric IDs with readable aliases.
 *
 * <ul>
 *   <li>Mechanical, {@code 20000..20319} with gaps: HVAC {@code 20000..20035}, ventilation
 *   {@code 20060..20101}, ductwork {@code 20120..20167}, power and control {@code 20180..20215},
 *   utility {@code 20240..20279}, service {@code 20288..20319}; 78 templates.</li>
 *   <li>Logistics, {@code 21000..21231} contiguous: pallets and crates {@code 21000..21047},
 *   packages and reels {@code 21048..21095}, racks and storage {@code 21096..21143}, containers
 *   {@code 21144..21183}, loading fittings {@code 21184..21203}, freight platform decks
 *   {@code 21204..21223}, container base extensions {@code 21224..21231}; 58 templates.</li>
 * </ul>
 *
 * <p>Each table row is one template: its name, the finishes it is made in, and its boxes. A group
 * lists its rows in ID order, one block per finish, so a template with three finishes takes three
 * consecutive IDs. The block model {@code block/<id>} has the parent
 * {@code block/templates/facility/<series>/<template>}, whose every face uses the single slot
 * {@code #body}; the block model binds {@code body} and {@code particle} to
 * {@code block/facility_<finish>}. The alias is {@code <series>_<template>_<finish>}.
 */
public final class CytetoFacilityBlocks {
    /**
     * 234 mechanical blocks plus 232 logistics blocks; validateManifest checks it against SPECS,
     * ALL and ALIASES.
     */
    public static final int BLOCK_COUNT = 466;

    /**
     * Specs in registration order, which is also ascending ID order, because createSpecs fills the
     * groups in enum order and each group numbers upward from its first ID.
     */
    public static final List<FacilitySpec> SPECS;

    /**
     * Each per-group list holds that group's blocks in ID order, and its size equals
     * FacilityGroup.size, for example 36 for HVAC.
     */
    public static final List<DeferredBlock<? extends Block>> MECHANICAL_HVAC;
    public static final List<DeferredBlock<? extends Block>> MECHANICAL_VENTILATION;
    public static final List<DeferredBlock<? extends Block>> MECHANICAL_DUCTWORK;
    public static final List<DeferredBlock<? extends Block>> MECHANICAL_POWER_CONTROL;
    public static final List<DeferredBlock<? extends Block>> MECHANICAL_UTILITY;
    public static final List<DeferredBlock<? extends Block>> MECHANICAL_SERVICE;
    /**
     * The six mechanical groups joined in enum order: 234 blocks from 20000 to 20319, skipping the
     * unused IDs between groups.
     */
    public static final List<DeferredBlock<? extends Block>> MECHANICAL;

    /**
     * The four-finish logistics groups start here; their IDs run without gaps, so each list starts
     * right after the previous one ends.
     */
    public static final List<DeferredBlock<? extends Block>> LOGISTICS_PALLETS_CRATES;
    public static final List<DeferredBlock<? extends Block>> LOGISTICS_PACKAGES_REELS;
    public static final List<DeferredBlock<? extends Block>> LOGISTICS_RACKS_STORAGE;
    public static final List<DeferredBlock<? extends Block>> LOGISTICS_CONTAINERS;
    public static final List<DeferredBlock<? extends Block>> LOGISTICS_LOADING_FITTINGS;
    /**
     * Decks 21204..21223, built by the MTR platform factory rather than as plain directional
     * blocks.
     */
    public static final List<DeferredBlock<? extends Block>> LOGISTICS_FREIGHT_PLATFORMS;
    /** Loading fittings, then freight platform decks. */
    public static final List<DeferredBlock<? extends Block>> LOGISTICS_LOADING_DOCK;
    /**
     * Two templates in the four container finishes, 21224..21231.
     */
    public static final List<DeferredBlock<? extends Block>> LOGISTICS_CONTAINER_BASE_EXTENSIONS;
    /** Every logistics block in ID order: 21000 first, 21231 last. */
    public static final List<DeferredBlock<? extends Block>> LOGISTICS;
    /**
     * The logistics creative page. Freight decks are shown with the rail-transit platforms
     * instead, and base extensions sit right after the containers they extend.
     */
    public static final List<DeferredBlock<? extends Block>> LOGISTICS_DISPLAY;
    /**
     * Mechanical then logistics: 466 blocks in ascending ID order, 20000 first and 21231 last.
     */
    public static final List<DeferredBlock<? extends Block>> ALL;

    /**
     * Maps an alias path to its numeric ID path, for example
     * mechanical_air_handler_galvanized_steel to 20000, in registration order; addAliases reads
     * it.
     */
    private static final Map<String, String> ALIASES;

    /**
     * A group's default finishes apply to every row that gives no list of its own; their order
     * sets the ID order within each template.
     */
    private static final List<String> HVAC_FINISHES = List.of("galvanized_steel", "white_enamel", "gray_enamel");
    private static final List<String> VENTILATION_FINISHES = List.of("galvanized_steel", "aluminum", "black_enamel");
    private static final List<String> DUCT_FINISHES = List.of("galvanized_steel", "aluminum", "insulated_foil");
    private static final List<String> CONTROL_FINISHES = List.of("gray_enamel", "beige_enamel", "stainless_steel");
    private static final List<String> UTILITY_FINISHES = List.of("blue_enamel", "red_enamel", "galvanized_steel");
    private static final List<String> SERVICE_FINISHES = List.of("safety_yellow", "galvanized_steel", "gray_enamel");
    private static final List<String> PALLET_FINISHES = List.of("pine_wood", "oak_wood", "blue_plastic", "gray_plastic");
    private static final List<String> PACKAGE_FINISHES = List.of("kraft_cardboard", "white_cardboard", "blue_plastic", "orange_plastic");
    private static final List<String> RACK_FINISHES = List.of("orange_steel", "blue_steel", "galvanized_steel", "green_steel");
    /**
     * Container base extensions reuse this list, so they come in the same four corrugated steel
     * colours as the containers.
     */
    private static final List<String> CONTAINER_FINISHES = List.of("red_corrugated_steel", "blue_corrugated_steel", "green_corrugated_steel", "white_corrugated_steel");
    private static final List<String> FITTING_FINISHES = List.of("safety_yellow", "safety_orange", "black_rubber", "gray_enamel");
    private static final List<String> DECK_FINISHES = List.of("gray_concrete", "light_gray_concrete", "galvanized_steel", "safety_yellow");

    static {
        // All specs, and so all IDs, are fixed before any block is registered.
        List<FacilitySpec> specs = createSpecs();
        // Every group gets an empty list up front, so grouped.get below never returns null, even
        // for a group that has no specs.
        Map<FacilityGroup, List<DeferredBlock<? extends Block>>> grouped = new EnumMap<>(FacilityGroup.class);
        for (FacilityGroup group : FacilityGroup.values()) {
            grouped.put(group, new ArrayList<>());
        }
        // Insertion order is kept, so the published alias map iterates in ID order.
        Map<String, String> aliases = new LinkedHashMap<>();

        for (FacilitySpec spec : specs) {
            // The deferred register keeps the supplier and calls it when it builds the block, so
            // createBlock runs later, not during this loop.
            DeferredBlock<Block> block = CytetoBlocks.BLOCKS.register(spec.registryId(), () -> createBlock(spec));
            // Freight decks carry the platform item so their tooltip names them as MTR-capable
            // decks; they are not part of the passenger tactile range.
            if (spec.group() == FacilityGroup.FREIGHT_PLATFORMS) {
                // The deck's template name feeds the tooltip key, so all four finishes of one deck
                // share a single tooltip entry.
                CytetoItems.registerPlatformBlockItem(spec.registryId(), block, spec.tooltipKey(), false);
            } else {
                CytetoItems.registerBlockItem(spec.registryId(), block);
            }
            // Specs arrive in ID order, so each group list ends up in ID order too.
            grouped.get(spec.group()).add(block);
            // put returns the earlier target when the alias is already present; two rows with the
            // same series, template and finish would collide here and fail class loading.
            if (aliases.put(spec.alias(), spec.registryId()) != null) {
                throw new IllegalStateException("Duplicate facility alias " + spec.alias());
            }
        }

        // Copies into unmodifiable lists, so the public fields cannot be changed by callers.
        SPECS = List.copyOf(specs);
        MECHANICAL_HVAC = List.copyOf(grouped.get(FacilityGroup.HVAC));
        MECHANICAL_VENTILATION = List.copyOf(grouped.get(FacilityGroup.VENTILATION));
        MECHANICAL_DUCTWORK = List.copyOf(grouped.get(FacilityGroup.DUCTWORK));
        MECHANICAL_POWER_CONTROL = List.copyOf(grouped.get(FacilityGroup.POWER_CONTROL));
        MECHANICAL_UTILITY = List.copyOf(grouped.get(FacilityGroup.UTILITY));
        MECHANICAL_SERVICE = List.copyOf(grouped.get(FacilityGroup.SERVICE));
        MECHANICAL = concat(MECHANICAL_HVAC, MECHANICAL_VENTILATION, MECHANICAL_DUCTWORK,
                MECHANICAL_POWER_CONTROL, MECHANICAL_UTILITY, MECHANICAL_SERVICE);
        LOGISTICS_PALLETS_CRATES = List.copyOf(grouped.get(FacilityGroup.PALLETS_CRATES));
        LOGISTICS_PACKAGES_REELS = List.copyOf(grouped.get(FacilityGroup.PACKAGES_REELS));
        LOGISTICS_RACKS_STORAGE = List.copyOf(grouped.get(FacilityGroup.RACKS_STORAGE));
        LOGISTICS_CONTAINERS = List.copyOf(grouped.get(FacilityGroup.CONTAINERS));
        LOGISTICS_LOADING_FITTINGS = List.copyOf(grouped.get(FacilityGroup.LOADING_FITTINGS));
        LOGISTICS_FREIGHT_PLATFORMS = List.copyOf(grouped.get(FacilityGroup.FREIGHT_PLATFORMS));
        // Fittings 21184..21203 followed by decks 21204..21223, a continuous ID range.
        LOGISTICS_LOADING_DOCK = concat(LOGISTICS_LOADING_FITTINGS, LOGISTICS_FREIGHT_PLATFORMS);
        LOGISTICS_CONTAINER_BASE_EXTENSIONS = List.copyOf(grouped.get(FacilityGroup.CONTAINER_BASE_EXTENSIONS));
        // Joined in ID order; the loading dock list sits between the containers and the base
        // extensions, as its IDs do.
        LOGISTICS = concat(LOGISTICS_PALLETS_CRATES, LOGISTICS_PACKAGES_REELS, LOGISTICS_RACKS_STORAGE,
                LOGISTICS_CONTAINERS, LOGISTICS_LOADING_DOCK, LOGISTICS_CONTAINER_BASE_EXTENSIONS);
        // Leaves out the 20 freight decks, so it holds 232 - 20 = 212 blocks, a count
        // validateManifest checks; base extensions come before the loading fittings even though
        // their IDs are higher.
        LOGISTICS_DISPLAY = concat(LOGISTICS_PALLETS_CRATES, LOGISTICS_PACKAGES_REELS, LOGISTICS_RACKS_STORAGE,
                LOGISTICS_CONTAINERS, LOGISTICS_CONTAINER_BASE_EXTENSIONS, LOGISTICS_LOADING_FITTINGS);
        ALL = concat(MECHANICAL, LOGISTICS);
        // Copied into a new LinkedHashMap and wrapped, so later edits to the local map cannot
        // reach it and readers cannot change it.
        ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
        // Runs last, because it reads every list assigned above.
        validateManifest();
    }

    /**
     * Holds static data only and is never instantiated.
     */
    private CytetoFacilityBlocks() {
    }

    /**
     * Every alias target must already be registered in the given register; kind only labels the
     * error message.
     */
    static void addAliases(DeferredRegister<?> register, String kind) {
        // Only entry paths are collected, so a target matches by path whatever its namespace.
        Set<String> targets = new HashSet<>();
        register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));
        for (Map.Entry<String, String> alias : ALIASES.entrySet()) {
            // Stops at the first alias whose numeric target is not registered; aliases processed
            // before it have already been added to the register.
            if (!targets.contains(alias.getValue())) {
                throw new IllegalStateException("Invalid facility " + kind + " alias target: "
                        + alias.getKey() + " -> " + alias.getValue());
            }
            // Both sides are placed in the cyteto_neo namespace by location.
            register.addAlias(location(alias.getKey()), location(alias.getValue()));
        }
    }

    /**
     * Boxes are {x1, y1, z1, x2, y2, z2} in sixteenths of a block, authored facing north; they may
     * reach one block past the anchor cell (-16..32) and never overlap one another.
     */
    private static List<FacilitySpec> createSpecs() {
        // Presized to the expected total of 466, the size validateManifest later checks.
        List<FacilitySpec> specs = new ArrayList<>(BLOCK_COUNT);

        // HVAC example: air_handler takes 20000..20002 in galvanized_steel, white_enamel and
        // gray_enamel; rooftop_unit starts at 20003; humidifier_cabinet ends the group at
        // 20033..20035.
        group(specs, FacilityGroup.HVAC, HVAC_FINISHES,
                row("air_handler", box(0, 0, 2, 16, 14, 14), box(2, 14, 4, 14, 16, 12)),
                row("rooftop_unit", box(0, 0, 0, 16, 12, 16), box(3, 12, 3, 13, 13, 13)),
                row("condenser_unit", box(1, 0, 1, 15, 2, 15), box(1, 2, 1, 15, 14, 15), box(4, 14, 4, 12, 15, 12)),
                row("split_indoor_unit", box(1, 10, 12, 15, 15, 16)),
                row("fan_coil_unit", box(0, 0, 9, 16, 10, 16), box(1, 10, 10, 15, 11, 15)),
                row("chiller_module", box(0, 0, 0, 16, 3, 16), box(0, 3, 1, 16, 15, 15), box(2, 15, 2, 14, 16, 14)),
                row("cooling_tower_cell", box(0, 0, 0, 16, 16, 16), box(1, 16, 1, 15, 24, 15), box(3, 24, 3, 13, 26, 13)),
                row("heat_pump", box(2, 0, 2, 14, 2, 14), box(1, 2, 1, 15, 13, 15)),
                row("boiler", box(2, 0, 2, 14, 1, 14), box(3, 1, 3, 13, 14, 13), box(7, 14, 7, 9, 20, 9)),
                row("expansion_tank", box(5, 0, 5, 11, 2, 11), box(4, 2, 4, 12, 12, 12)),
                row("heat_exchanger", box(0, 0, 4, 16, 4, 12), box(1, 4, 5, 15, 12, 11)),
                row("humidifier_cabinet", box(2, 0, 8, 14, 16, 16)));

        // 14 templates in three finishes give 42 blocks, 20060..20101; axial_fan and fire_damper
        // use four edge boxes to leave an open frame.
        group(specs, FacilityGroup.VENTILATION, VENTILATION_FINISHES,
                row("axial_fan", box(0, 0, 6, 16, 2, 10), box(0, 14, 6, 16, 16, 10), box(0, 2, 6, 2, 14, 10), box(14, 2, 6, 16, 14, 10), box(6, 6, 7, 10, 10, 9)),
                row("inline_fan", box(4, 4, 0, 12, 12, 4), box(3, 3, 4, 13, 13, 12), box(4, 4, 12, 12, 12, 16)),
                row("roof_exhaust_hood", box(2, 0, 2, 14, 6, 14), box(0, 6, 0, 16, 9, 16), box(3, 9, 3, 13, 11, 13)),
                row("wall_louver", box(0, 0, 14, 16, 16, 16)),
                row("supply_diffuser", box(2, 14, 2, 14, 16, 14), box(4, 13, 4, 12, 14, 12)),
                row("return_grille", box(1, 1, 15, 15, 15, 16)),
                row("ceiling_exhaust_fan", box(3, 14, 3, 13, 16, 13), box(2, 13, 2, 14, 14, 14)),
                row("mushroom_vent", box(6, 0, 6, 10, 8, 10), box(3, 8, 3, 13, 11, 13)),
                row("gooseneck_vent", box(6, 0, 6, 10, 12, 10), box(6, 12, 2, 10, 16, 10), box(6, 8, 2, 10, 12, 6)),
                row("fire_damper", box(0, 0, 6, 16, 2, 10), box(0, 14, 6, 16, 16, 10), box(0, 2, 7, 16, 14, 9)),
                row("volume_damper", box(4, 4, 0, 12, 12, 16), box(12, 7, 7, 14, 9, 9)),
                row("air_curtain", box(0, 12, 10, 16, 16, 16)),
                row("ventilator_turret", box(4, 0, 4, 12, 10, 12), box(2, 10, 2, 14, 14, 14), box(5, 14, 5, 11, 16, 11)),
                row("smoke_extract_fan", box(1, 0, 1, 15, 3, 15), box(2, 3, 2, 14, 12, 14), box(0, 12, 0, 16, 14, 16)));

        // 16 templates times 3 finishes give 48 blocks, 20120..20167; straight ducts run along z,
        // the axis the boxes are authored in facing north.
        group(specs, FacilityGroup.DUCTWORK, DUCT_FINISHES,
                row("duct_straight", box(2, 4, 0, 14, 12, 16)),
                row("duct_elbow", box(2, 4, 0, 14, 12, 14), box(14, 4, 2, 16, 12, 14)),
                row("duct_tee", box(2, 4, 0, 14, 12, 16), box(14, 4, 4, 16, 12, 12)),
                row("duct_cross", box(2, 4, 0, 14, 12, 16), box(14, 4, 4, 16, 12, 12), box(0, 4, 4, 2, 12, 12)),
                row("duct_reducer", box(2, 4, 0, 14, 12, 6), box(3, 5, 6, 13, 11, 10), box(4, 6, 10, 12, 10, 16)),
                row("duct_riser", box(3, 0, 3, 13, 16, 13)),
                row("duct_end_cap", box(2, 4, 0, 14, 12, 12), box(1, 3, 12, 15, 13, 14)),
                row("round_duct_straight", box(4, 5, 0, 12, 11, 16), box(5, 4, 0, 11, 5, 16), box(5, 11, 0, 11, 12, 16)),
                row("round_duct_elbow", box(4, 5, 0, 12, 11, 12), box(12, 5, 4, 16, 11, 12)),
                row("flexible_duct", box(5, 5, 0, 11, 11, 4), box(4, 4, 4, 12, 12, 8), box(5, 5, 8, 11, 11, 12), box(4, 4, 12, 12, 12, 16)),
                row("duct_hanger", box(1, 2, 6, 15, 4, 10), box(1, 4, 7, 2, 16, 9), box(14, 4, 7, 15, 16, 9)),
                row("duct_access_door", box(2, 4, 0, 14, 12, 16), box(14, 5, 4, 15, 11, 12)),
                row("duct_silencer", box(2, 4, 0, 14, 12, 3), box(1, 3, 3, 15, 13, 13), box(2, 4, 13, 14, 12, 16)),
                row("plenum_box", box(0, 2, 0, 16, 14, 16)),
                row("duct_offset", box(2, 0, 0, 14, 8, 8), box(2, 8, 8, 14, 16, 16)),
                row("duct_wall_sleeve", box(2, 4, 0, 14, 12, 12), box(1, 3, 12, 15, 13, 16)));

        // 12 templates give 36 blocks, 20180..20215; switchgear_cabinet reaches y 28 and
        // ups_cabinet y 18, above their anchor cell but within the allowed range.
        group(specs, FacilityGroup.POWER_CONTROL, CONTROL_FINISHES,
                row("distribution_panel", box(2, 2, 13, 14, 16, 16)),
                row("switchgear_cabinet", box(0, 0, 4, 16, 2, 16), box(0, 2, 4, 16, 28, 16)),
                row("control_cabinet", box(1, 0, 6, 15, 16, 16), box(3, 4, 5, 13, 12, 6)),
                row("transformer", box(1, 0, 1, 15, 2, 15), box(2, 2, 2, 14, 13, 14), box(4, 13, 4, 12, 16, 12)),
                row("motor_starter", box(4, 4, 12, 12, 14, 16)),
                row("disconnect_switch", box(4, 4, 12, 12, 12, 16), box(12, 6, 13, 14, 10, 15)),
                row("meter_bank", box(0, 2, 13, 16, 14, 16), box(2, 5, 11, 6, 9, 13), box(10, 5, 11, 14, 9, 13)),
                row("cable_tray", box(0, 12, 2, 16, 13, 14), box(0, 13, 2, 16, 15, 3), box(0, 13, 13, 16, 15, 14)),
                row("conduit_run", box(0, 12, 13, 16, 14, 15), box(0, 9, 13, 16, 11, 15)),
                row("junction_box", box(5, 5, 13, 11, 11, 16)),
                row("ups_cabinet", box(2, 0, 2, 14, 18, 14)),
                row("generator_set", box(0, 0, 0, 16, 3, 16), box(1, 3, 1, 15, 14, 15), box(5, 14, 5, 8, 20, 8)));

        // 40 blocks from 13 templates: the valve manifold also comes in green.
        group(specs, FacilityGroup.UTILITY, UTILITY_FINISHES,
                row("water_heater", box(3, 0, 3, 13, 1, 13), box(2, 1, 2, 14, 18, 14), box(7, 18, 7, 9, 20, 9)),
                row("pressure_tank", box(4, 0, 4, 12, 2, 12), box(3, 2, 3, 13, 14, 13)),
                row("booster_pump", box(1, 0, 3, 15, 2, 13), box(2, 2, 5, 9, 8, 11), box(9, 2, 4, 15, 10, 12)),
                row("inline_pump", box(6, 6, 0, 10, 10, 4), box(4, 2, 4, 12, 14, 12), box(6, 6, 12, 10, 10, 16)),
                row("valve_manifold", List.of("blue_enamel", "red_enamel", "galvanized_steel", "green_enamel"),
                        box(0, 4, 6, 16, 8, 10), box(2, 8, 7, 4, 12, 9), box(7, 8, 7, 9, 12, 9), box(12, 8, 7, 14, 12, 9)),
                row("backflow_preventer", box(0, 6, 6, 16, 10, 10), box(5, 10, 5, 11, 14, 11), box(5, 2, 6, 11, 6, 10)),
                row("water_meter", box(0, 2, 6, 16, 6, 10), box(5, 6, 5, 11, 10, 11)),
                row("gas_meter", box(3, 2, 12, 13, 14, 16), box(6, 0, 13, 8, 2, 15)),
                row("pipe_rack", box(0, 0, 7, 2, 14, 9), box(14, 0, 7, 16, 14, 9), box(0, 14, 7, 16, 16, 9), box(2, 16, 0, 5, 19, 16), box(7, 16, 0, 10, 19, 16)),
                row("sump_pit", box(0, 0, 0, 16, 2, 16), box(6, 2, 6, 10, 12, 10)),
                row("filter_housing", box(4, 0, 4, 12, 2, 12), box(5, 2, 5, 11, 14, 11), box(4, 14, 4, 12, 16, 12)),
                row("compressed_air_receiver", box(2, 0, 5, 14, 2, 11), box(0, 2, 4, 16, 10, 12)),
                row("fire_sprinkler_riser", box(7, 0, 7, 9, 10, 9), box(5, 10, 5, 11, 14, 11), box(7, 14, 7, 9, 16, 9)));

        // 32 blocks from 11 templates: the access hatch has no gray finish.
        group(specs, FacilityGroup.SERVICE, SERVICE_FINISHES,
                row("service_ladder", box(1, 0, 14, 2, 16, 16), box(14, 0, 14, 15, 16, 16), box(2, 3, 14, 14, 4, 15), box(2, 8, 14, 14, 9, 15), box(2, 13, 14, 14, 14, 15)),
                row("access_platform", box(0, 14, 0, 16, 16, 16), box(0, 0, 0, 2, 14, 2), box(14, 0, 0, 16, 14, 2), box(0, 0, 14, 2, 14, 16), box(14, 0, 14, 16, 14, 16)),
                row("catwalk_section", box(0, 0, 0, 16, 1, 16), box(0, 1, 0, 1, 16, 16), box(15, 1, 0, 16, 16, 16)),
                row("equipment_curb", box(0, 0, 0, 16, 4, 16)),
                row("maintenance_cart", box(2, 0, 4, 14, 2, 12), box(1, 2, 3, 15, 4, 13), box(1, 4, 3, 2, 12, 4), box(1, 12, 3, 15, 13, 13)),
                row("tool_cabinet", box(1, 0, 8, 15, 14, 16)),
                row("spill_kit_station", box(3, 0, 3, 13, 12, 13), box(2, 12, 2, 14, 13, 14)),
                row("eyewash_station", box(7, 0, 7, 9, 12, 9), box(4, 12, 4, 12, 13, 12)),
                row("fire_extinguisher_cabinet", box(4, 2, 12, 12, 16, 16)),
                row("access_hatch", List.of("safety_yellow", "galvanized_steel"),
                        box(0, 0, 0, 16, 1, 16), box(4, 1, 4, 12, 2, 12)),
                row("safety_cage", box(0, 0, 0, 1, 16, 1), box(15, 0, 0, 16, 16, 1), box(0, 0, 15, 1, 16, 16), box(15, 0, 15, 16, 16, 16), box(0, 16, 0, 16, 17, 16)));

        // 12 templates times 4 finishes give 48 blocks, 21000..21047; crate_stack reaches y 20, so
        // it stands taller than one block.
        group(specs, FacilityGroup.PALLETS_CRATES, PALLET_FINISHES,
                row("pallet_flat", box(0, 0, 1, 16, 1, 3), box(0, 0, 7, 16, 1, 9), box(0, 0, 13, 16, 1, 15), box(0, 1, 0, 16, 2, 16)),
                row("pallet_stack", box(0, 0, 0, 16, 2, 16), box(0, 2, 0, 16, 4, 16), box(0, 4, 0, 16, 6, 16)),
                row("pallet_loaded_boxes", box(0, 0, 0, 16, 2, 16), box(1, 2, 1, 8, 8, 8), box(8, 2, 1, 15, 8, 8), box(1, 2, 8, 15, 12, 15)),
                row("pallet_wrapped_load", box(0, 0, 0, 16, 2, 16), box(1, 2, 1, 15, 16, 15)),
                row("crate_small", box(3, 0, 3, 13, 10, 13)),
                row("crate_large", box(0, 0, 0, 16, 16, 16)),
                row("crate_open", box(1, 0, 1, 15, 1, 15), box(1, 1, 1, 15, 10, 2), box(1, 1, 14, 15, 10, 15), box(1, 1, 2, 2, 10, 14), box(14, 1, 2, 15, 10, 14)),
                row("crate_slatted", box(2, 0, 2, 14, 12, 14), box(1, 12, 1, 15, 13, 15)),
                row("crate_stack", box(0, 0, 0, 16, 10, 16), box(2, 10, 2, 14, 20, 14)),
                row("bin_crate", box(2, 0, 2, 14, 2, 14), box(0, 2, 0, 16, 14, 16)),
                row("pallet_collar", box(0, 0, 0, 16, 2, 16), box(0, 2, 0, 16, 8, 1), box(0, 2, 15, 16, 8, 16), box(0, 2, 1, 1, 8, 15), box(15, 2, 1, 16, 8, 15)),
                row("drum_pallet", box(0, 0, 0, 16, 2, 16), box(1, 2, 1, 7, 14, 7), box(9, 2, 1, 15, 14, 7), box(1, 2, 9, 7, 14, 15), box(9, 2, 9, 15, 14, 15)));

        // 12 templates give 48 blocks, 21048..21095; cable_reel_large spans x -4..20 and y 0..24,
        // so it overhangs into the cells on both sides and the one above.
        group(specs, FacilityGroup.PACKAGES_REELS, PACKAGE_FINISHES,
                row("parcel_small", box(4, 0, 4, 12, 6, 12)),
                row("parcel_large", box(1, 0, 1, 15, 12, 15)),
                row("parcel_pile", box(0, 0, 0, 8, 6, 8), box(8, 0, 2, 16, 8, 14), box(1, 0, 9, 7, 5, 15), box(2, 6, 1, 7, 10, 6)),
                row("sack_stack", box(1, 0, 1, 15, 4, 8), box(1, 0, 8, 15, 4, 15), box(2, 4, 2, 14, 8, 14)),
                row("bulk_bag", box(1, 0, 1, 15, 14, 15), box(1, 14, 1, 3, 16, 3), box(13, 14, 13, 15, 16, 15)),
                row("cable_reel_small", box(2, 0, 4, 14, 12, 6), box(2, 0, 10, 14, 12, 12), box(4, 2, 6, 12, 10, 10)),
                row("cable_reel_large", box(-4, 0, 2, 20, 24, 4), box(-4, 0, 12, 20, 24, 14), box(0, 4, 4, 16, 20, 12)),
                row("hose_reel", box(3, 3, 14, 13, 13, 16), box(4, 4, 9, 12, 12, 14)),
                row("barrel", box(3, 0, 3, 13, 14, 13)),
                row("drum_cluster", box(0, 0, 0, 7, 12, 7), box(9, 0, 0, 16, 12, 7), box(0, 0, 9, 7, 12, 16), box(9, 0, 9, 16, 12, 16)),
                row("tote_box", box(2, 0, 3, 14, 6, 13), box(1, 6, 2, 15, 7, 14)),
                row("gas_cylinder_rack", box(0, 0, 0, 16, 1, 16), box(1, 1, 6, 4, 18, 9), box(6, 1, 6, 9, 18, 9), box(11, 1, 6, 14, 18, 9), box(0, 8, 9, 16, 10, 10)));

        // 12 templates give 48 blocks, 21096..21143; most rack shapes are up to 32 high, two full
        // cells above the anchor.
        group(specs, FacilityGroup.RACKS_STORAGE, RACK_FINISHES,
                row("pallet_rack_bay", box(0, 0, 0, 1, 32, 2), box(15, 0, 0, 16, 32, 2), box(1, 14, 0, 15, 16, 2), box(1, 30, 0, 15, 32, 2)),
                row("pallet_rack_end", box(0, 0, 0, 2, 32, 1), box(0, 0, 15, 2, 32, 16), box(0, 10, 1, 1, 11, 15), box(0, 22, 1, 1, 23, 15)),
                row("shelving_unit", box(0, 0, 8, 1, 30, 16), box(15, 0, 8, 16, 30, 16), box(1, 2, 8, 15, 3, 16), box(1, 14, 8, 15, 15, 16), box(1, 26, 8, 15, 27, 16)),
                row("cantilever_rack", box(6, 0, 0, 10, 2, 16), box(6, 2, 12, 10, 32, 16), box(6, 12, 0, 10, 14, 12), box(6, 24, 0, 10, 26, 12)),
                row("mesh_cage", box(0, 0, 0, 16, 1, 16), box(0, 1, 0, 16, 16, 1), box(0, 1, 15, 16, 16, 16), box(0, 1, 1, 1, 16, 15), box(15, 1, 1, 16, 16, 15)),
                row("wire_shelf", box(0, 8, 8, 16, 9, 16), box(1, 4, 15, 2, 8, 16), box(14, 4, 15, 15, 8, 16)),
                row("bin_shelf", box(0, 0, 10, 16, 16, 16), box(1, 1, 6, 7, 5, 10), box(9, 1, 6, 15, 5, 10), box(1, 8, 6, 7, 12, 10), box(9, 8, 6, 15, 12, 10)),
                row("roll_cage", box(1, 0, 1, 15, 2, 15), box(1, 2, 1, 2, 18, 15), box(14, 2, 1, 15, 18, 15), box(2, 2, 14, 14, 18, 15)),
                row("storage_locker", box(1, 0, 4, 15, 30, 16)),
                row("flow_rack", box(0, 0, 0, 1, 20, 16), box(15, 0, 0, 16, 20, 16), box(1, 4, 0, 15, 5, 16), box(1, 12, 0, 15, 13, 16)),
                row("tire_rack", box(0, 0, 7, 1, 16, 9), box(15, 0, 7, 16, 16, 9), box(1, 6, 7, 15, 7, 9), box(2, 7, 3, 14, 13, 13)),
                row("mezzanine_column", box(4, 0, 4, 12, 1, 12), box(6, 1, 6, 10, 31, 10), box(3, 31, 3, 13, 32, 13)));

        // 10 templates give 40 blocks, 21144..21183; the wall-like pieces stay near one face, so
        // they can line up into a container shell.
        group(specs, FacilityGroup.CONTAINERS, CONTAINER_FINISHES,
                row("container_door_end", box(0, 0, 1, 16, 16, 16), box(3, 2, 0, 4, 14, 1), box(12, 2, 0, 13, 14, 1)),
                row("container_corrugated_side", box(0, 0, 15, 16, 16, 16), box(1, 0, 14, 3, 16, 15), box(7, 0, 14, 9, 16, 15), box(13, 0, 14, 15, 16, 15)),
                row("container_corner_post", box(0, 0, 0, 3, 16, 3), box(0, 0, 3, 1, 16, 16), box(3, 0, 0, 16, 16, 1)),
                row("container_roof_panel", box(0, 13, 0, 16, 16, 16)),
                row("container_floor_section", box(0, 0, 0, 16, 3, 16)),
                row("reefer_unit_end", box(0, 0, 8, 16, 16, 16), box(1, 1, 6, 15, 15, 8)),
                row("tank_container_frame", box(0, 0, 0, 2, 16, 2), box(14, 0, 0, 16, 16, 2), box(0, 0, 14, 2, 16, 16), box(14, 0, 14, 16, 16, 16), box(2, 2, 2, 14, 14, 14)),
                row("flat_rack_section", box(0, 0, 0, 16, 3, 16), box(0, 3, 0, 2, 16, 2), box(14, 3, 0, 16, 16, 2)),
                row("open_top_section", box(0, 0, 0, 16, 2, 16), box(0, 2, 0, 16, 16, 1), box(0, 2, 15, 16, 16, 16)),
                row("mini_container", box(2, 0, 2, 14, 10, 14)));

        // 5 templates times 4 finishes give 20 blocks, 21184..21203; dock_seal rises to 32, two
        // cells tall.
        group(specs, FacilityGroup.LOADING_FITTINGS, FITTING_FINISHES,
                row("dock_bumper", box(2, 2, 12, 14, 12, 16), box(3, 3, 10, 13, 11, 12)),
                row("dock_light", box(7, 8, 14, 9, 10, 16), box(7, 9, 6, 9, 10, 14), box(5, 7, 3, 11, 11, 6)),
                row("wheel_chock", box(3, 0, 2, 13, 2, 14), box(3, 2, 5, 13, 5, 11)),
                row("dock_seal", box(0, 0, 12, 3, 32, 16), box(13, 0, 12, 16, 32, 16), box(3, 28, 12, 13, 32, 16)),
                row("bollard_guard", box(3, 0, 3, 13, 1, 13), box(5, 1, 5, 11, 18, 11)));

        // Decks stay grounded and one block high, so platform screen doors stand on them.
        group(specs, FacilityGroup.FREIGHT_PLATFORMS, DECK_FINISHES,
                row("freight_deck_plain", box(0, 0, 0, 16, 16, 16)),
                row("freight_deck_edge", box(0, 0, 2, 16, 16, 16), box(0, 0, 0, 16, 14, 2)),
                row("freight_deck_leveler", box(0, 0, 0, 16, 15, 16), box(1, 15, 0, 15, 16, 16)),
                row("freight_deck_grating", box(0, 0, 0, 16, 14, 16), box(0, 14, 0, 16, 16, 1), box(0, 14, 15, 16, 16, 16), box(0, 14, 1, 1, 16, 15), box(15, 14, 1, 16, 16, 15)),
                row("freight_deck_bumper_edge", box(0, 0, 3, 16, 16, 16), box(2, 4, 0, 14, 12, 3)));

        // 2 templates times 4 container finishes give 8 blocks, 21224..21231.
        group(specs, FacilityGroup.CONTAINER_BASE_EXTENSIONS, CONTAINER_FINISHES,
                row("container_base_skid", box(0, 0, 1, 16, 3, 3), box(0, 0, 13, 16, 3, 15), box(0, 3, 0, 16, 4, 16)),
                row("container_twistlock_base", box(0, 0, 0, 16, 4, 16), box(6, 4, 6, 10, 6, 10)));

        // Returns the list in ID order, which the static block relies on for every group list and
        // for the alias order.
        return specs;
    }

    /**
     * Appends one block per template finish, numbering from the group's first ID in row order.
     */
    private static void group(List<FacilitySpec> specs, FacilityGroup group, List<String> finishes, Row... rows) {
        // One counter runs across all rows, so each row continues where the previous row stopped.
        int id = group.firstId();
        for (Row row : rows) {
            // A null row list means the row takes the group's finishes; valve_manifold lists four,
            // taking 20252..20255 with green_enamel last, which moves backflow_preventer to 20256.
            for (String finish : row.finishes() == null ? finishes : row.finishes()) {
                // The alias joins series, template and finish with underscores, and the registry
                // ID is the counter as a decimal string, for example 21000 for
                // logistics_pallet_flat_pine_wood.
                specs.add(new FacilitySpec(group.series() + "_" + row.template().name() + "_" + finish,
                        Integer.toString(id++), group, row.template(), finish));
            }
        }
    }

    private static Row row(String template, double[]... boxes) {
        // A null finish list marks the row as taking its group's default finishes.
        return new Row(new FacilityTemplate(template, boxes), null);
    }

    /**
     * The row's own list replaces the group default entirely, which lets a template add a finish
     * or drop one.
     */
    private static Row row(String template, List<String> finishes, double[]... boxes) {
        return new Row(new FacilityTemplate(template, boxes), finishes);
    }

    /**
     * Order is min x, min y, min z, then max x, max y, max z, in sixteenths of a block.
     */
    private static double[] box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new double[]{x1, y1, z1, x2, y2, z2};
    }

    /**
     * Rows with the same template share one box array, so their blocks also share the compiled
     * directional shapes.
     */
    private static Block createBlock(FacilitySpec spec) {
        // The properties depend only on the group, so every block in a group shares the same map
        // colour, strength and sound.
        BlockBehaviour.Properties properties = properties(spec.group());
        // Freight decks are the only group whose blocks come from the MTR platform factory.
        if (spec.group() == FacilityGroup.FREIGHT_PLATFORMS) {
            // Reads the record field directly instead of the copying boxes() accessor, so every
            // finish of a template gets the same array instance.
            return CytetoMtrPlatformFactory.create(properties, spec.template().boxes);
        }
        return new CytetoDirectionalBlock(properties, spec.template().boxes);
    }

    private static BlockBehaviour.Properties properties(FacilityGroup group) {
        return BlockBehaviour.Properties.of()
                .mapColor(switch (group) {
                    // Pallets, crates, packages and reels map as wood, whatever their finish.
                    case PALLETS_CRATES, PACKAGES_REELS -> MapColor.WOOD;
                    // Freight decks map light gray; racks, containers, fittings and every
                    // mechanical group fall to metal.
                    case FREIGHT_PLATFORMS -> MapColor.COLOR_LIGHT_GRAY;
                    default -> MapColor.METAL;
                })
                .strength(2.0F, 6.0F)
                .sound(switch (group) {
                    case PALLETS_CRATES, PACKAGES_REELS -> SoundType.WOOD;
                    case FREIGHT_PLATFORMS -> SoundType.STONE;
                    default -> SoundType.METAL;
                })
                .noOcclusion()
                .dynamicShape();
    }

    @SafeVarargs
    private static List<DeferredBlock<? extends Block>> concat(List<DeferredBlock<? extends Block>>... parts) {
        // Parts are appended in argument order, so the result keeps their ID order when the parts
        // are passed in ID order.
        List<DeferredBlock<? extends Block>> all = new ArrayList<>();
        for (List<DeferredBlock<? extends Block>> part : parts) {
            all.addAll(part);
        }
        // The result is unmodifiable, like the group lists it joins.
        return List.copyOf(all);
    }

    /**
     * Fails class loading when a group size, the ID endpoints or the template counts (78
     * mechanical, 58 logistics) drift.
     */
    private static void validateManifest() {
        // Sets count distinct names, so a template made in several finishes counts once, and a
        // name used twice in one series would also count once.
        Set<String> mechanicalTemplates = new HashSet<>();
        Set<String> logisticsTemplates = new HashSet<>();
        Map<FacilityGroup, Integer> sizes = new EnumMap<>(FacilityGroup.class);
        for (FacilitySpec spec : SPECS) {
            // Counts the blocks each group actually produced.
            sizes.merge(spec.group(), 1, Integer::sum);
            (spec.group().series().equals("mechanical") ? mechanicalTemplates : logisticsTemplates)
                    .add(spec.template().name());
        }
        for (FacilityGroup group : FacilityGroup.values()) {
            // getOrDefault turns a group with no specs into a count of 0, which fails against its
            // expected size.
            if (sizes.getOrDefault(group, 0) != group.size()) {
                throw new IllegalStateException("Facility group " + group + " must contain " + group.size() + " blocks");
            }
        }
        // One check covers the totals: 466 overall, 234 mechanical, 232 logistics, 212 on the
        // logistics display page, 78 and 58 templates.
        if (SPECS.size() != BLOCK_COUNT || ALL.size() != BLOCK_COUNT || ALIASES.size() != BLOCK_COUNT
                || MECHANICAL.size() != 234 || LOGISTICS.size() != 232 || LOGISTICS_DISPLAY.size() != 212
                || mechanicalTemplates.size() != 78 || logisticsTemplates.size() != 58) {
            throw new IllegalStateException("Facility registry must hold 234 mechanical blocks on 78 templates"
                    + " and 232 logistics blocks on 58 templates");
        }
        // Only the two ends of each series are compared; the per-group size check above covers the
        // counts in between.
        if (!MECHANICAL.getFirst().getId().getPath().equals("20000")
                || !MECHANICAL.getLast().getId().getPath().equals("20319")
                || !LOGISTICS.getFirst().getId().getPath().equals("21000")
                || !LOGISTICS.getLast().getId().getPath().equals("21231")) {
            throw new IllegalStateException("Facility IDs must span 20000-20319 and 21000-21231");
        }
    }

    private static ResourceLocation location(String path) {
        // Every alias and every alias target lives in the cyteto_neo namespace.
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }

    /**
     * Groups in registration order, each with its series, first ID and block count.
     */
    public enum FacilityGroup {
        /**
         * Mechanical groups leave unused IDs between them: HVAC ends at 20035 and ventilation
         * starts at 20060.
         */
        HVAC("mechanical", 20_000, 36),
        VENTILATION("mechanical", 20_060, 42),
        DUCTWORK("mechanical", 20_120, 48),
        POWER_CONTROL("mechanical", 20_180, 36),
        UTILITY("mechanical", 20_240, 40),
        /**
         * 20288 + 32 - 1 = 20319, the last mechanical ID that validateManifest expects.
         */
        SERVICE("mechanical", 20_288, 32),
        /**
         * Logistics groups are contiguous: each first ID is the previous first ID plus its size,
         * for example 21000 + 48 = 21048.
         */
        PALLETS_CRATES("logistics", 21_000, 48),
        PACKAGES_REELS("logistics", 21_048, 48),
        RACKS_STORAGE("logistics", 21_096, 48),
        CONTAINERS("logistics", 21_144, 40),
        LOADING_FITTINGS("logistics", 21_184, 20),
        FREIGHT_PLATFORMS("logistics", 21_204, 20),
        /**
         * 21224 + 8 - 1 = 21231, the last logistics ID that validateManifest expects.
         */
        CONTAINER_BASE_EXTENSIONS("logistics", 21_224, 8);

        /**
         * Used both as the template folder name and as the first part of each alias.
         */
        private final String series;
        /**
         * The group's first ID; group() counts upward from it, one ID per block.
         */
        private final int firstId;
        /**
         * The expected block count, checked by validateManifest, not a limit that group()
         * enforces.
         */
        private final int size;

        FacilityGroup(String series, int firstId, int size) {
            this.series = series;
            this.firstId = firstId;
            this.size = size;
        }

        /** Template folder under {@code block/templates/facility/}: mechanical or logistics. */
        public String series() {
            return series;
        }

        public int firstId() {
            return firstId;
        }

        public int size() {
            return size;
        }
    }

    /**
     * One template model, named by its file under the group's series folder.
     */
    public record FacilityTemplate(String name, double[][] boxes) {
        /** Copies the rows, so callers cannot change the boxes the blocks share. */
        @Override
        public double[][] boxes() {
            // Each call builds a new outer array; a template with no boxes gives back an empty
            // array.
            double[][] copy = new double[boxes.length][];
            for (int index = 0; index < boxes.length; index++) {
                // Each row is cloned too, so editing a returned row leaves the array the blocks
                // share unchanged.
                copy[index] = boxes[index].clone();
            }
            return copy;
        }
    }

    /**
     * One block: finish names both its texture {@code block/facility_<finish>} and the last part
     * of its alias.
     */
    public record FacilitySpec(String alias, String registryId, FacilityGroup group,
            FacilityTemplate template, String finish) {
        /** Lang key of the tooltip on freight deck items, shared by the finishes of one deck. */
        public String tooltipKey() {
            // For example, freight_deck_plain gives
            // item.cyteto_neo.facility.freight_deck_plain.tooltip for all four of its finishes.
            return "item.cyteto_neo.facility." + this.template.name() + ".tooltip";
        }
    }

    /**
     * A null finish list means the row uses its group's default finishes.
     */
    private record Row(FacilityTemplate template, List<String> finishes) {
    }
}
