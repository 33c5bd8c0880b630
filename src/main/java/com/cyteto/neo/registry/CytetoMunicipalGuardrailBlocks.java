/*
 * Registers twenty-three metal guardrail blocks and their block items in one static initializer,
 * driven by a fixed spec list whose numeric IDs run from 11443 to 11465. Each spec yields a
 * CytetoDirectionalBlock built with geometry from CytetoRailingGeometry for that ID, plus an alias
 * from its descriptive name to the ID. Once the public lists are frozen, validateMatrix checks the
 * counts and the unbroken ID sequence, so any mistake fails class loading. addAliases later
 * applies the stored aliases to a deferred register and needs that register's entries to exist
 * first.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;

import java.util.ArrayList;
import java.util.Collections;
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
 * Twenty-three municipal guardrail blocks.
 *
 * <p>Each block is registered under its numeric ID, with its descriptive name
 * kept as a registry alias.</p>
 */
public final class CytetoMunicipalGuardrailBlocks {
    /**
     * BLOCK_COUNT matches the span: 11465 - 11443 + 1 = 23.
     */
    public static final int FIRST_ID = 11443;
    public static final int LAST_ID = 11465;
    public static final int BLOCK_COUNT = 23;

    /**
     * SPECS and ALL share an index: ALL.get(i) is the block built from SPECS.get(i).
     */
    public static final List<MunicipalGuardrailSpec> SPECS;
    public static final List<DeferredBlock<? extends Block>> ALL;
    /**
     * Maps each descriptive alias to its numeric ID, kept in spec order.
     */
    private static final Map<String, String> ALIASES;

    static {
        List<MunicipalGuardrailSpec> specs = createSpecs();
        List<DeferredBlock<? extends Block>> registered = new ArrayList<>(BLOCK_COUNT);
        Map<String, String> aliases = new LinkedHashMap<>();
        for (MunicipalGuardrailSpec spec : specs) {
            // Geometry is looked up once per spec here, outside the supplier, and the same array
            // is handed to the block when the supplier later runs.
            double[][] reach = CytetoRailingGeometry.municipal(spec.registryId());
            DeferredBlock<CytetoDirectionalBlock> block = CytetoBlocks.BLOCKS.register(
                    spec.registryId(),
                    () -> new CytetoDirectionalBlock(properties(spec), reach));
            // The item is registered under the same numeric ID as its block.
            CytetoItems.registerBlockItem(spec.registryId(), block);
            registered.add(block);

            // put returns the previous target when an alias repeats, which aborts loading instead
            // of silently replacing the first mapping.
            if (aliases.put(spec.alias(), spec.registryId()) != null) {
                throw new IllegalStateException("Duplicate municipal guardrail alias: " + spec.alias());
            }
        }
        // The fields are assigned before validateMatrix runs, because it reads them rather than
        // the locals.
        SPECS = List.copyOf(specs);
        ALL = List.copyOf(registered);
        ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
        // An exception thrown here during static initialization leaves the class unusable, so a
        // bad list stops loading.
        validateMatrix();
    }

    private CytetoMunicipalGuardrailBlocks() {
    }

    /**
     * Gathers every entry path already in the register, then adds each alias only if its target
     * path is present; otherwise it throws, with kind in the message. For example,
     * municipal_bike_lane_separator is aliased to cyteto_neo:11449 only when 11449 is registered.
     * Only paths are compared, not namespaces.
     */
    public static void addAliases(DeferredRegister<?> register, String kind) {
        Set<String> targets = new HashSet<>();
        register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));
        ALIASES.forEach((alias, target) -> {
            if (!targets.contains(target)) {
                throw new IllegalStateException("Invalid municipal guardrail " + kind + " alias target: "
                        + alias + " -> " + target);
            }
            register.addAlias(location(alias), location(target));
        });
    }

    private static List<MunicipalGuardrailSpec> createSpecs() {
        // Order matters: validateMatrix requires the entry at index i to carry ID FIRST_ID + i. A
        // new guardrail must be appended with the next ID, with BLOCK_COUNT, LAST_ID and the count
        // message raised to match.
        return List.of(
                spec("municipal_pedestrian_overpass_anti_throw_screen", "11443"),
                spec("municipal_bridge_double_rail", "11444"),
                spec("municipal_river_fall_protection", "11445"),
                spec("municipal_waterfront_low_guardrail", "11446"),
                spec("municipal_bus_platform_barrier", "11447"),
                spec("municipal_queue_guide_rail", "11448"),
                spec("municipal_bike_lane_separator", "11449"),
                spec("municipal_median_anti_cross_guardrail", "11450"),
                spec("municipal_crosswalk_guide_rail", "11451"),
                spec("municipal_roadside_three_rail_guardrail", "11452"),
                spec("municipal_arch_top_road_guardrail", "11453"),
                spec("municipal_drainage_channel_safety_rail", "11454"),
                spec("municipal_utility_well_enclosure", "11455"),
                spec("municipal_power_equipment_mesh_guard", "11456"),
                spec("municipal_construction_panel_guardrail", "11457"),
                spec("municipal_maintenance_access_handrail", "11458"),
                spec("municipal_rooftop_edge_guardrail", "11459"),
                spec("municipal_stair_landing_guardrail", "11460"),
                spec("municipal_accessible_dual_handrail", "11461"),
                spec("municipal_park_riverside_rail", "11462"),
                spec("municipal_bollard_link_rail", "11463"),
                spec("municipal_removable_maintenance_rail", "11464"),
                spec("municipal_emergency_egress_rail", "11465"));
    }

    /**
     * Every guardrail gets metal map color and metal sounds; only the alias and ID vary.
     */
    private static MunicipalGuardrailSpec spec(String alias, String registryId) {
        return new MunicipalGuardrailSpec(alias, registryId, MapColor.METAL, SoundType.METAL);
    }

    /**
     * Hardness 3.0 and blast resistance 6.0. noOcclusion keeps neighbouring faces from being
     * culled behind the rail, and dynamicShape marks the shape as state-dependent so it is not
     * cached.
     */
    private static BlockBehaviour.Properties properties(MunicipalGuardrailSpec spec) {
        return BlockBehaviour.Properties.of()
                .mapColor(spec.mapColor())
                .strength(3.0F, 6.0F)
                .sound(spec.soundType())
                .noOcclusion()
                .dynamicShape();
    }

    /**
     * Checks that all three collections hold 23 entries and that the ends are 11443 and 11465. It
     * then checks that each index i holds ID FIRST_ID + i in both the spec and the registered
     * block's path; for example, index 5 must be 11448.
     */
    private static void validateMatrix() {
        if (SPECS.size() != BLOCK_COUNT || ALL.size() != BLOCK_COUNT || ALIASES.size() != BLOCK_COUNT) {
            throw new IllegalStateException("Municipal guardrail matrix must contain exactly 23 blocks");
        }
        if (!SPECS.getFirst().registryId().equals(Integer.toString(FIRST_ID))
                || !SPECS.getLast().registryId().equals(Integer.toString(LAST_ID))) {
            throw new IllegalStateException("Municipal guardrail IDs must span 11443-11465");
        }
        for (int index = 0; index < BLOCK_COUNT; index++) {
            String expected = Integer.toString(FIRST_ID + index);
            if (!SPECS.get(index).registryId().equals(expected)
                    || !ALL.get(index).getId().getPath().equals(expected)) {
                throw new IllegalStateException(
                        "Municipal guardrail registry ID sequence breaks at " + expected);
            }
        }
    }

    /**
     * Both aliases and their targets live in the cyteto_neo namespace.
     */
    private static ResourceLocation location(String path) {
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }

    public record MunicipalGuardrailSpec(
            String alias,
            String registryId,
            MapColor mapColor,
            SoundType soundType) {
    }
}
