/*
 * Builds the 60 platform-accessory blocks from a fixed manifest of specs, registering each under
 * its numeric registry ID through CytetoBlocks.BLOCKS with a matching item through CytetoItems.
 * Registered blocks are then grouped into immutable per-family and combined lists. The static
 * initializer walks the manifest in order. It creates each block lazily through the MTR platform
 * factory, using properties derived from the spec's material and collision boxes from its resolved
 * geometry, and records alias-to-ID pairs that addAliases later applies to a register.
 * validateManifest runs last and aborts class loading with an IllegalStateException if counts, ID
 * order or geometry IDs disagree with EXPECTED_IDS.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.compat.mtr.CytetoMtrPlatformFactory;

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
 * Transportation platform-accessory blocks, created through the MTR platform factory.
 *
 * <p>Registry-ID sequence: {@code 11466–11551}, total {@code 60}.
 */
public final class CytetoPlatformBlocks {
    /**
     * The bounds do not enclose a contiguous run. 11466–11521 gives 56 IDs and 11548–11551 adds 4,
     * so BLOCK_COUNT is 60 rather than LAST_ID - FIRST_ID + 1 = 86.
     */
    public static final int FIRST_ID = 11466;
    public static final int LAST_ID = 11551;
    public static final int BLOCK_COUNT = 60;

    /** Canonical registry-ID order the specs must follow. */
    public static final List<String> EXPECTED_IDS = createExpectedIds();

    /**
     * A block's family decides which per-family list it joins. validateManifest expects 6, 6, 6,
     * 6, 16 and 20 members in declaration order, summing to 60.
     */
    public enum PlatformFamily {
        /** Edge / trackside borders (IDs 11466–11471). */
        TRACK_EDGES,
        /** Platform decking (IDs 11472–11477). */
        DECKS,
        /** Accessibility / wayfinding (IDs 11478–11483). */
        ACCESSIBILITY,
        /** Terminal / egress detail (IDs 11484–11489). */
        TERMINALS_AND_EGRESS,
        /** Beijing metro station-platform components (IDs 11490–11505). */
        CHINESE_METRO,
        /** High-speed-rail station platform/decking components (IDs 11506–11521, 11548–11551). */
        CHINESE_HIGH_SPEED_RAIL
    }

    /**
     * properties() maps CONCRETE and STONE to light gray, METAL to gray and WARNING to yellow.
     * Only METAL gets the metal sound; the others use stone.
     */
    public enum Material {
        CONCRETE,
        METAL,
        WARNING,
        STONE
    }

    /**
     * Metadata for one platform accessory block.
     *
     * @param alias        Alias path registered for the block (also used in lang keys)
     * @param registryId   Stable numeric ID string in {@code 11466–11551}
     * @param family       Family grouping
     * @param material     Material — drives map color and sound
     */
    public record PlatformSpec(
            String alias,
            String registryId,
            PlatformFamily family,
            Material material) {

        /** Resolved geometry for this registry ID. */
        public CytetoPlatformGeometry.PlatformGeometry geometry() {
            // Resolves the geometry by numeric ID on each call. The block supplier uses its
            // collision boxes, and validateManifest checks that its id matches the spec's.
            return CytetoPlatformGeometry.byId(this.registryId);
        }

        /** Lang key for the per-block tooltip hint line. */
        public String tooltipKey() {
            // The key uses the alias, not the numeric ID: platform_hsr_large_slab_deck gives
            // item.cyteto_neo.platform.platform_hsr_large_slab_deck.tooltip.
            return "item.cyteto_neo.platform." + this.alias + ".tooltip";
        }

        /** Whether this block emits the shared tactile-guidance line. */
        public boolean showTactileGuidance() {
            // A non-numeric registryId throws NumberFormatException here. 11489 is the last
            // TERMINALS_AND_EGRESS ID, so IDs 11466–11489 (24 blocks, e.g. 11478) show the line,
            // while 11490 and 11548 do not.
            int id = Integer.parseInt(this.registryId);
            return id <= 11489;
        }
    }

    /**
     * Kept in registration order, so index i here matches index i of EXPECTED_IDS and of ALL.
     */
    public static final List<PlatformSpec> SPECS;

    public static final List<DeferredBlock<? extends Block>> TRACK_EDGES;
    public static final List<DeferredBlock<? extends Block>> DECKS;
    public static final List<DeferredBlock<? extends Block>> ACCESSIBILITY;
    public static final List<DeferredBlock<? extends Block>> TERMINALS_AND_EGRESS;
    public static final List<DeferredBlock<? extends Block>> CHINESE_METRO;
    public static final List<DeferredBlock<? extends Block>> CHINESE_HIGH_SPEED_RAIL;
    /**
     * The first 24 registered blocks, which in manifest order are the TRACK_EDGES, DECKS,
     * ACCESSIBILITY and TERMINALS_AND_EGRESS families (IDs 11466–11489).
     */
    public static final List<DeferredBlock<? extends Block>> LEGACY_ALL;
    public static final List<DeferredBlock<? extends Block>> ALL;

    /**
     * Maps each alias path to its numeric ID path in manifest order, with one entry per block;
     * addAliases applies it.
     */
    private static final Map<String, String> ALIASES;

    static {
        // EXPECTED_IDS is declared earlier, so it is already initialized when validateManifest
        // runs at the end of this block. Moving that field below the block would leave it null
        // during validation.
        List<PlatformSpec> specs = createSpecs();
        // Every family gets an empty list up front, so grouped.get never returns null, even for a
        // family with no specs.
        Map<PlatformFamily, List<DeferredBlock<? extends Block>>> grouped = new EnumMap<>(PlatformFamily.class);
        for (PlatformFamily family : PlatformFamily.values()) {
            grouped.put(family, new ArrayList<>());
        }
        List<DeferredBlock<? extends Block>> all = new ArrayList<>(BLOCK_COUNT);
        Map<String, String> aliases = new LinkedHashMap<>();

        for (PlatformSpec spec : specs) {
            // The block's path is the numeric ID. The supplier defers the factory call, the
            // properties and the geometry lookup until the register actually creates the entry.
            DeferredBlock<Block> block = CytetoBlocks.BLOCKS.register(
                    spec.registryId(),
                    () -> CytetoMtrPlatformFactory.create(properties(spec), spec.geometry().collisionBoxes()));
            // The item is registered right after its block under the same numeric ID, so block and
            // item share a path.
            CytetoItems.registerPlatformBlockItem(spec.registryId(), block, spec.tooltipKey(), spec.showTactileGuidance());
            all.add(block);
            grouped.get(spec.family()).add(block);
            // Map.put returns the previous value, so a non-null result means two specs share an
            // alias. The throw happens during class loading, after earlier blocks were already
            // handed to the register.
            if (aliases.put(spec.alias(), spec.registryId()) != null) {
                throw new IllegalStateException("Duplicate platform alias " + spec.alias());
            }
        }

        SPECS = List.copyOf(specs);
        TRACK_EDGES = copy(grouped, PlatformFamily.TRACK_EDGES);
        DECKS = copy(grouped, PlatformFamily.DECKS);
        ACCESSIBILITY = copy(grouped, PlatformFamily.ACCESSIBILITY);
        TERMINALS_AND_EGRESS = copy(grouped, PlatformFamily.TERMINALS_AND_EGRESS);
        CHINESE_METRO = copy(grouped, PlatformFamily.CHINESE_METRO);
        CHINESE_HIGH_SPEED_RAIL = copy(grouped, PlatformFamily.CHINESE_HIGH_SPEED_RAIL);
        // This relies on manifest order, with IDs 11466–11489 first. With fewer than 24 specs,
        // subList throws IndexOutOfBoundsException before validation runs.
        LEGACY_ALL = List.copyOf(all.subList(0, 24));
        ALL = List.copyOf(all);
        // Copying into a LinkedHashMap keeps manifest order for addAliases' iteration; the wrapper
        // rejects writes.
        ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
        // Must come after every field above is assigned, because it reads SPECS, ALL, LEGACY_ALL,
        // each family list and ALIASES.
        validateManifest();
    }

    private CytetoPlatformBlocks() {
    }

    /**
     * Collects the path of every entry already in the register, so call this only after the
     * platform entries are registered there. Aliases are checked one at a time, so those before a
     * failing one are already added. For example, kind "block" yields "Invalid platform block
     * alias target: alias -> id".
     */
    static void addAliases(DeferredRegister<?> register, String kind) {
        Set<String> targets = new HashSet<>();
        register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));
        for (Map.Entry<String, String> alias : ALIASES.entrySet()) {
            if (!targets.contains(alias.getValue())) {
                throw new IllegalStateException("Invalid platform " + kind + " alias target: "
                        + alias.getKey() + " -> " + alias.getValue());
            }
            // Maps cyteto_neo:alias to cyteto_neo:numericId.
            register.addAlias(location(alias.getKey()), location(alias.getValue()));
        }
    }

    // ---------------------------------------------------------------------------
    // Manifest factory — authoritative alias, numeric id, family, material
    // ---------------------------------------------------------------------------

    private static List<PlatformSpec> createSpecs() {
        // List order is registration order and must match EXPECTED_IDS position by position, with
        // the HSR family resuming at 11548 after 11521. A new spec also needs BLOCK_COUNT, the
        // family counts in validateManifest and createExpectedIds updated.
        return List.of(
                // === TRACK_EDGES (11466–11471) ===
                spec("platform_subway_tactile_edge", "11466", PlatformFamily.TRACK_EDGES, Material.CONCRETE),
                spec("platform_high_speed_bevel_edge", "11467", PlatformFamily.TRACK_EDGES, Material.CONCRETE),
                spec("platform_screen_door_plinth_edge", "11468", PlatformFamily.TRACK_EDGES, Material.METAL),
                spec("platform_drainage_channel_edge", "11469", PlatformFamily.TRACK_EDGES, Material.CONCRETE),
                spec("platform_anti_slip_steel_edge", "11470", PlatformFamily.TRACK_EDGES, Material.METAL),
                spec("platform_cable_inspection_edge", "11471", PlatformFamily.TRACK_EDGES, Material.METAL),

                // === DECKS (11472–11477) ===
                spec("platform_broom_concrete_deck", "11472", PlatformFamily.DECKS, Material.CONCRETE),
                spec("platform_exposed_aggregate_deck", "11473", PlatformFamily.DECKS, Material.CONCRETE),
                spec("platform_expansion_joint_deck", "11474", PlatformFamily.DECKS, Material.CONCRETE),
                spec("platform_guidance_strip_deck", "11475", PlatformFamily.DECKS, Material.CONCRETE),
                spec("platform_access_hatch_deck", "11476", PlatformFamily.DECKS, Material.METAL),
                spec("platform_grating_drain_deck", "11477", PlatformFamily.DECKS, Material.METAL),

                // === ACCESSIBILITY (11478–11483) ===
                spec("platform_warning_tactile_boarding", "11478", PlatformFamily.ACCESSIBILITY, Material.WARNING),
                spec("platform_guidance_tactile_wayfinding", "11479", PlatformFamily.ACCESSIBILITY, Material.WARNING),
                spec("platform_wheelchair_boarding_zone", "11480", PlatformFamily.ACCESSIBILITY, Material.CONCRETE),
                spec("platform_accessible_ramp_landing", "11481", PlatformFamily.ACCESSIBILITY, Material.CONCRETE),
                spec("platform_elevator_approach_zone", "11482", PlatformFamily.ACCESSIBILITY, Material.CONCRETE),
                spec("platform_flush_transfer_plate", "11483", PlatformFamily.ACCESSIBILITY, Material.METAL),

                // === TERMINALS_AND_EGRESS (11484–11489) ===
                spec("platform_terminal_warning_zone", "11484", PlatformFamily.TERMINALS_AND_EGRESS, Material.WARNING),
                spec("platform_emergency_egress_deck", "11485", PlatformFamily.TERMINALS_AND_EGRESS, Material.CONCRETE),
                spec("platform_cross_passage_deck", "11486", PlatformFamily.TERMINALS_AND_EGRESS, Material.CONCRETE),
                spec("platform_buffer_transition_deck", "11487", PlatformFamily.TERMINALS_AND_EGRESS, Material.CONCRETE),
                spec("platform_fire_inspection_deck", "11488", PlatformFamily.TERMINALS_AND_EGRESS, Material.METAL),
                spec("platform_terminal_drainage_deck", "11489", PlatformFamily.TERMINALS_AND_EGRESS, Material.CONCRETE),
                // === CHINESE_METRO (11490–11505) — Beijing station platform/support components ===
                spec("platform_beijing_full_height_psd_plinth_edge", "11490", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_half_height_gate_plinth_edge", "11491", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_island_drain_edge", "11492", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_elevated_open_edge", "11493", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_trackside_cable_edge", "11494", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_emergency_door_threshold", "11495", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_cool_gray_granite_deck", "11496", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_ivory_granite_deck", "11497", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_blue_gray_porcelain_deck", "11498", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_linear_granite_deck", "11499", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_square_column_foot_deck", "11500", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_twin_column_foot_deck", "11501", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_equipment_hatch_deck", "11502", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_expansion_joint_deck", "11503", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_cross_passage_deck", "11504", PlatformFamily.CHINESE_METRO, Material.STONE),
                spec("platform_beijing_concourse_transition_deck", "11505", PlatformFamily.CHINESE_METRO, Material.STONE),
                // === CHINESE_HIGH_SPEED_RAIL (11506–11521, 11548–11551) ===
                spec("platform_hsr_high_platform_cap_edge", "11506", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_cantilever_nose_edge", "11507", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_open_drain_edge", "11508", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_bridge_platform_edge", "11509", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_trackside_service_edge", "11510", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_platform_end_transition", "11511", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_flamed_granite_deck", "11512", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_warm_gray_granite_deck", "11513", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_large_slab_deck", "11514", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_bush_hammered_deck", "11515", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_canopy_column_foot_deck", "11516", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_twin_canopy_column_foot_deck", "11517", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_utility_cover_deck", "11518", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_expansion_joint_deck", "11519", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_overpass_transition_deck", "11520", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_rainwater_downpipe_apron", "11521", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_warm_red_paving_deck", "11548", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_warm_red_paving_offset_deck", "11549", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_cantilever_platform_nose", "11550", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE),
                spec("platform_hsr_rear_half_platform_core", "11551", PlatformFamily.CHINESE_HIGH_SPEED_RAIL, Material.STONE)
        );
    }

    /**
     * Produces 11466 through 11521 (56 entries) and then 11548–11551, for 60 IDs. It reads only
     * compile-time constants, so it can run as a field initializer ahead of the static block.
     */
    private static List<String> createExpectedIds() {
        List<String> ids = new ArrayList<>(BLOCK_COUNT);
        for (int id = FIRST_ID; id <= 11521; id++) ids.add(Integer.toString(id));
        ids.addAll(List.of("11548", "11549", "11550", "11551"));
        return List.copyOf(ids);
    }

    private static PlatformSpec spec(String alias, String registryId, PlatformFamily family, Material material) {
        return new PlatformSpec(alias, registryId, family, material);
    }

    private static List<DeferredBlock<? extends Block>> copy(
            Map<PlatformFamily, List<DeferredBlock<? extends Block>>> grouped,
            PlatformFamily family) {
        return List.copyOf(grouped.get(family));
    }

    /**
     * Derives per-block properties from the material. For example, METAL gives gray with metal
     * sound, WARNING gives yellow with stone sound, and every material gets hardness 2.0 and blast
     * resistance 6.0.
     */
    private static BlockBehaviour.Properties properties(PlatformSpec spec) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.of()
                .mapColor(switch (spec.material()) {
                    // The switch expression names every Material constant, so adding a constant
                    // without a case here stops compilation.
                    case CONCRETE -> MapColor.COLOR_LIGHT_GRAY;
                    case METAL -> MapColor.COLOR_GRAY;
                    case WARNING -> MapColor.COLOR_YELLOW;
                    case STONE -> MapColor.COLOR_LIGHT_GRAY;
                })
                .strength(2.0F, 6.0F)
                .sound(spec.material() == Material.METAL ? SoundType.METAL : SoundType.STONE)
                .noOcclusion();
        // noOcclusion keeps neighbouring faces rendered beside these partial shapes, and
        // dynamicShape tells the game the shape may vary, so cached per-state shapes are not
        // relied on.
        return properties.dynamicShape();
    }

    // ---------------------------------------------------------------------------
    // Structural validation — fails loudly on sequence drift
    // ---------------------------------------------------------------------------

    private static void validateManifest() {
        // 6+6+6+6+16+20 must total 60. ALIASES must also hold 60, which together with the
        // duplicate check in the initializer means every spec had a distinct alias.
        if (SPECS.size() != BLOCK_COUNT
                || ALL.size() != BLOCK_COUNT
                || LEGACY_ALL.size() != 24
                || TRACK_EDGES.size() != 6
                || DECKS.size() != 6
                || ACCESSIBILITY.size() != 6
                || TERMINALS_AND_EGRESS.size() != 6
                || CHINESE_METRO.size() != 16
                || CHINESE_HIGH_SPEED_RAIL.size() != 20
                || ALIASES.size() != BLOCK_COUNT) {
            throw new IllegalStateException("Platform family counts drifted from the 60-block manifest");
        }

        // Guards EXPECTED_IDS itself as 60 entries with no repeats, so the positional loop
        // compares against a sound sequence.
        if (EXPECTED_IDS.size() != BLOCK_COUNT
                || new HashSet<>(EXPECTED_IDS).size() != BLOCK_COUNT) {
            throw new IllegalStateException("Platform expected ID manifest is not a unique 60-entry sequence");
        }
        // Compares by position. For example, SPECS.get(5) must carry 11471 and SPECS.get(56) must
        // carry 11548, and each spec's resolved geometry must report the same ID.
        for (int index = 0; index < SPECS.size(); index++) {
            String expectedId = EXPECTED_IDS.get(index);
            PlatformSpec spec = SPECS.get(index);
            if (!expectedId.equals(spec.registryId())
                    || !expectedId.equals(spec.geometry().id())) {
                throw new IllegalStateException("Platform ID sequence breaks at " + expectedId);
            }
        }
    }

    /**
     * Alias sources and targets all live in the cyteto_neo namespace.
     */
    private static ResourceLocation location(String path) {
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }
}
