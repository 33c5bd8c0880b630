/*
 * Builds and registers the traffic-equipment blocks from one ordered table of specs, and gives
 * each block an item and a descriptive alias. The static initializer walks createSpecs() once.
 * Each spec is registered on CytetoBlocks.BLOCKS with a supplier that builds a
 * CytetoTrafficDirectionalBlock from the spec's geometry and from properties derived from its body
 * material. The spec then gets an item through CytetoItems, is filed into its family list, and has
 * its alias recorded. Once the public lists and the alias map are frozen, validateMatrix checks
 * them against fixed family counts and a fixed ID sequence, so any drift fails class
 * initialization. addAliases needs a register that already holds every numeric path, and it maps
 * each descriptive alias onto that path.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoTrafficDirectionalBlock;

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
 * Holds only static state and exposes lists built once during class initialization. Each list
 * comes from List.copyOf, so callers get unmodifiable views that all share the same DeferredBlock
 * objects.
 */
public final class CytetoTrafficBlocks {
    /**
     * FIRST_ID and LAST_ID bound the main numeric range. 11243 to 11442 spans 200 numbers, but
     * only 160 are registered, because 11263–11286 (24 numbers) and 11291–11306 (16 numbers) are
     * skipped in both createSpecs and EXPECTED_REGISTRY_IDS.
     */
    public static final int FIRST_ID = 11243;
    public static final int LAST_ID = 11442;
    /**
     * 160 is the sum of the main-range families: 20 signal heads, 4 pedestrian signals, 36 poles
     * and arms, 30 cameras, 24 cabinets, 24 signs and 22 safety pieces.
     */
    public static final int BLOCK_COUNT = 160;
    /**
     * The extension range 11530–11535 is contiguous, so its six IDs match EXTENSION_BLOCK_COUNT
     * with no gaps.
     */
    public static final int EXTENSION_FIRST_ID = 11530;
    public static final int EXTENSION_LAST_ID = 11535;
    /**
     * All six extension blocks belong to SIGNAL_POLES_ARMS: three reinforced mast elbows and three
     * portal beam splices, one per pole finish. That is why the pole family is expected to hold 42
     * entries rather than 36.
     */
    public static final int EXTENSION_BLOCK_COUNT = 6;
    /**
     * 166 = 160 + 6. validateMatrix checks SPECS, ALL, ALIASES and EXPECTED_REGISTRY_IDS against
     * this figure. Adding or removing a spec therefore means changing this constant, the expected
     * ID list and the hard-coded family counts together, or class initialization fails.
     */
    public static final int TOTAL_BLOCK_COUNT = 166;

    /**
     * Specs in createSpecs order. Index i here and index i in ALL describe the same block, because
     * both lists are filled in the same loop.
     */
    public static final List<TrafficSpec> SPECS;
    /**
     * The family lists are filtered views of ALL that keep spec order. Each DeferredBlock object
     * appears in exactly one family list and in ALL.
     */
    public static final List<DeferredBlock<? extends Block>> SIGNAL_HEADS;
    public static final List<DeferredBlock<? extends Block>> PED_SIGNALS;
    public static final List<DeferredBlock<? extends Block>> SIGNAL_POLES_ARMS;
    public static final List<DeferredBlock<? extends Block>> CAMERAS_DETECTORS;
    public static final List<DeferredBlock<? extends Block>> CONTROLLERS_CABINETS;
    public static final List<DeferredBlock<? extends Block>> MOUNTED_SIGNS;
    public static final List<DeferredBlock<? extends Block>> SAFETY_HARDWARE;
    /**
     * Every registered traffic block in spec order, from 11243 through 11535.
     */
    public static final List<DeferredBlock<? extends Block>> ALL;

    /**
     * Maps each descriptive alias, such as "traffic_ped_signal_2_ped_walk_stop", to the numeric
     * path actually registered ("11288"). Iteration follows spec order. The field reads null until
     * the static initializer assigns it.
     */
    private static final Map<String, String> ALIASES;
    /**
     * The exact ID order the specs must follow. It is declared as a field initializer above the
     * static block, and Java runs static initializers in textual order, so this list is already
     * set when validateMatrix reads it. Moving it below the static block would leave it null
     * during validation.
     */
    private static final List<String> EXPECTED_REGISTRY_IDS = List.of(
            "11243", "11244", "11245", "11246", "11247", "11248", "11249", "11250",
            "11251", "11252", "11253", "11254", "11255", "11256", "11257", "11258",
            "11259", "11260", "11261", "11262", "11287", "11288", "11289", "11290",
            "11307", "11308", "11309", "11310", "11311", "11312", "11313", "11314",
            "11315", "11316", "11317", "11318", "11319", "11320", "11321", "11322",
            "11323", "11324", "11325", "11326", "11327", "11328", "11329", "11330",
            "11331", "11332", "11333", "11334", "11335", "11336", "11337", "11338",
            "11339", "11340", "11341", "11342", "11343", "11344", "11345", "11346",
            "11347", "11348", "11349", "11350", "11351", "11352", "11353", "11354",
            "11355", "11356", "11357", "11358", "11359", "11360", "11361", "11362",
            "11363", "11364", "11365", "11366", "11367", "11368", "11369", "11370",
            "11371", "11372", "11373", "11374", "11375", "11376", "11377", "11378",
            "11379", "11380", "11381", "11382", "11383", "11384", "11385", "11386",
            "11387", "11388", "11389", "11390", "11391", "11392", "11393", "11394",
            "11395", "11396", "11397", "11398", "11399", "11400", "11401", "11402",
            "11403", "11404", "11405", "11406", "11407", "11408", "11409", "11410",
            "11411", "11412", "11413", "11414", "11415", "11416", "11417", "11418",
            "11419", "11420", "11421", "11422", "11423", "11424", "11425", "11426",
            "11427", "11428", "11429", "11430", "11431", "11432", "11433", "11434",
            "11435", "11436", "11437", "11438", "11439", "11440", "11441", "11442",
            "11530", "11531", "11532", "11533", "11534", "11535");

    static {
        // The spec table is built first because every later step (registration, items, grouping,
        // aliases) is driven by it.
        var specs = createSpecs();
        // Presized to the expected total only to avoid regrowth; the size is checked later, not
        // here.
        var blocks = new ArrayList<DeferredBlock<? extends Block>>(TOTAL_BLOCK_COUNT);
        // EnumMap keys the working lists by family, so looking up a spec's list costs no hashing
        // and the map can hold no stray keys.
        var grouped = new EnumMap<TrafficFamily, List<DeferredBlock<? extends Block>>>(TrafficFamily.class);
        // Every family gets an empty list up front. Without this, grouped.get(spec.family()) would
        // return null for the first spec of a family and the add would throw, and copy() would be
        // handed null for a family that had no specs.
        for (var family : TrafficFamily.values()) {
            grouped.put(family, new ArrayList<>());
        }
        // LinkedHashMap keeps insertion order, so ALIASES and addAliases later walk the aliases in
        // spec order.
        var aliases = new LinkedHashMap<String, String>();
        // Per spec the order is: register the block, register its item, file it into ALL and its
        // family list, then record the alias. A throw part-way leaves the earlier specs already
        // registered.
        for (var spec : specs) {
            // Registration stores only a supplier. properties(spec) and the block constructor run
            // when the registry invokes it, so an unknown body material surfaces then, not during
            // this loop. The lambda captures this iteration's spec, which is a fresh variable on
            // each pass of the enhanced for.
            DeferredBlock<CytetoTrafficDirectionalBlock> block = CytetoBlocks.BLOCKS.register(
                    spec.registryId(), () -> new CytetoTrafficDirectionalBlock(
                            spec.geometry(), properties(spec)));
            // A null tooltipKey selects the plain block item. For example, the camera_detector_1,
            // 5, 8 and 10 geometries, every cabinet, sign and safety piece get plain items, while
            // signal heads, pedestrian signals, poles and the other cameras get the traffic item
            // with their key.
            if (spec.tooltipKey() == null) {
                CytetoItems.registerBlockItem(spec.registryId(), block);
            } else {
                CytetoItems.registerTrafficBlockItem(spec.registryId(), block, spec.tooltipKey());
            }
            // The same DeferredBlock goes into both ALL and its family list, so the two views
            // refer to one registration.
            blocks.add(block);
            grouped.get(spec.family()).add(block);
            // Map.put returns the previous value for the key, so a non-null result means a second
            // spec reused an alias. The error names that alias. That spec's block and item are
            // already registered by this point.
            if (aliases.put(spec.alias(), spec.registryId()) != null) {
                throw new IllegalStateException("Duplicate traffic alias " + spec.alias());
            }
        }
        // List.copyOf yields unmodifiable lists, so later code cannot change SPECS or ALL.
        SPECS = List.copyOf(specs);
        ALL = List.copyOf(blocks);
        // Each family list is frozen separately from the mutable working map, which is dropped
        // when the initializer ends.
        SIGNAL_HEADS = copy(grouped, TrafficFamily.SIGNAL_HEADS);
        PED_SIGNALS = copy(grouped, TrafficFamily.PED_SIGNALS);
        SIGNAL_POLES_ARMS = copy(grouped, TrafficFamily.SIGNAL_POLES_ARMS);
        CAMERAS_DETECTORS = copy(grouped, TrafficFamily.CAMERAS_DETECTORS);
        CONTROLLERS_CABINETS = copy(grouped, TrafficFamily.CONTROLLERS_CABINETS);
        MOUNTED_SIGNS = copy(grouped, TrafficFamily.MOUNTED_SIGNS);
        SAFETY_HARDWARE = copy(grouped, TrafficFamily.SAFETY_HARDWARE);
        // The map is copied into a new LinkedHashMap before wrapping, so the insertion order
        // survives and later changes to the local map cannot show through the read-only view.
        ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
        // Validation comes last because it reads SPECS, ALL, the family lists and ALIASES, all of
        // which must already be assigned. A throw here escapes the static initializer, so the JVM
        // reports an ExceptionInInitializerError and the class cannot be used.
        validateMatrix();
    }

    /**
     * Private and empty, so no instance can be made. All members are static.
     */
    private CytetoTrafficBlocks() {
    }

    /**
     * Returns the numeric registry path for a descriptive alias. An unknown or null alias returns
     * null, which is what the map's get returns for a missing key.
     */
    static String targetForAlias(String alias) {
        // ALIASES reads null only if this method is reached while this class's own static
        // initializer is still running on the same thread, for example from code invoked inside
        // the registration loop. The check then returns null instead of throwing a
        // NullPointerException.
        return ALIASES == null ? null : ALIASES.get(alias);
    }

    /**
     * Links every descriptive alias to its numeric entry in the given register. The register must
     * already hold an entry for each numeric path, so it has to run after the static initializer
     * has registered the blocks or items. kind is used only in the error message. Calling it also
     * triggers this class's initialization if nothing else has.
     */
    static void addAliases(DeferredRegister<?> register, String kind) {
        // Only the paths of existing entries are collected, so the check below compares paths and
        // ignores namespaces.
        Set<String> targets = new HashSet<>();
        // Each entry's id is reduced to its path, for example "11288", which is the form the
        // ALIASES values use.
        register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));
        // Aliases are processed in spec order. Each one is checked and then added before the next
        // is looked at.
        for (var entry : ALIASES.entrySet()) {
            // A target missing from the register stops the loop with an error naming both the
            // alias and the target. Aliases already added before it stay added.
            if (!targets.contains(entry.getValue())) {
                throw new IllegalStateException("Invalid traffic " + kind + " alias target: " + entry.getKey()
                        + " -> " + entry.getValue());
            }
            // Both ends are built in the cyteto_neo namespace. The descriptive alias becomes the
            // source key and the numeric path becomes the key it resolves to.
            register.addAlias(location(entry.getKey()), location(entry.getValue()));
        }
    }

    /**
     * The position of each spec is significant: validateMatrix compares the registry ID at index i
     * with EXPECTED_REGISTRY_IDS at index i. New specs must go where their ID falls in that
     * sequence, and the expected list must be extended to match.
     */
    private static List<TrafficSpec> createSpecs() {
        // List.of produces an unmodifiable list and rejects null elements. spec() always returns a
        // new record, so every element is non-null.
        return List.of(
                spec("traffic_signal_head_1_signal_round_all_lit", "11243",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_round_all_lit", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_round_all_off", "11244",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_round_all_off", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_round_top_red", "11245",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_round_top_red", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_round_middle_amber", "11246",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_round_middle_amber", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_round_bottom_green", "11247",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_round_bottom_green", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_left_all_lit", "11248",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_left_all_lit", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_left_all_off", "11249",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_left_all_off", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_left_top_red", "11250",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_left_top_red", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_left_middle_amber", "11251",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_left_middle_amber", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_left_bottom_green", "11252",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_left_bottom_green", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_right_all_lit", "11253",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_right_all_lit", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_right_all_off", "11254",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_right_all_off", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_right_top_red", "11255",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_right_top_red", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_right_middle_amber", "11256",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_right_middle_amber", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_1_signal_right_bottom_green", "11257",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_1,
                        "signal_right_bottom_green", "near_black", "item.cyteto_neo.traffic.signal_head_1.tooltip"),
                spec("traffic_signal_head_3_signal_single_red", "11258",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_3,
                        "signal_single_red", "near_black", "item.cyteto_neo.traffic.signal_head_3.tooltip"),
                spec("traffic_signal_head_3_signal_single_amber", "11259",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_3,
                        "signal_single_amber", "near_black", "item.cyteto_neo.traffic.signal_head_3.tooltip"),
                spec("traffic_signal_head_3_signal_single_green", "11260",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_3,
                        "signal_single_green", "near_black", "item.cyteto_neo.traffic.signal_head_3.tooltip"),
                spec("traffic_signal_head_3_signal_single_left", "11261",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_3,
                        "signal_single_left", "near_black", "item.cyteto_neo.traffic.signal_head_3.tooltip"),
                spec("traffic_signal_head_3_signal_single_right", "11262",
                        TrafficFamily.SIGNAL_HEADS, CytetoTrafficGeometry.SIGNAL_HEAD_3,
                        "signal_single_right", "near_black", "item.cyteto_neo.traffic.signal_head_3.tooltip"),
                spec("traffic_ped_signal_2_ped_stop_walk", "11287",
                        TrafficFamily.PED_SIGNALS, CytetoTrafficGeometry.PED_SIGNAL_2,
                        "ped_stop_walk", "near_black", "item.cyteto_neo.traffic.ped_signal_2.tooltip"),
                spec("traffic_ped_signal_2_ped_walk_stop", "11288",
                        TrafficFamily.PED_SIGNALS, CytetoTrafficGeometry.PED_SIGNAL_2,
                        "ped_walk_stop", "near_black", "item.cyteto_neo.traffic.ped_signal_2.tooltip"),
                spec("traffic_ped_signal_2_ped_dark_walk", "11289",
                        TrafficFamily.PED_SIGNALS, CytetoTrafficGeometry.PED_SIGNAL_2,
                        "ped_dark_walk", "near_black", "item.cyteto_neo.traffic.ped_signal_2.tooltip"),
                spec("traffic_ped_signal_2_ped_walk_dark", "11290",
                        TrafficFamily.PED_SIGNALS, CytetoTrafficGeometry.PED_SIGNAL_2,
                        "ped_walk_dark", "near_black", "item.cyteto_neo.traffic.ped_signal_2.tooltip"),
                spec("traffic_signal_pole_arm_1_pole_black", "11307",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_1,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_1.tooltip"),
                spec("traffic_signal_pole_arm_1_pole_silver", "11308",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_1,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_1.tooltip"),
                spec("traffic_signal_pole_arm_1_pole_tan", "11309",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_1,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_1.tooltip"),
                spec("traffic_signal_pole_arm_2_pole_black", "11310",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_2,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_2.tooltip"),
                spec("traffic_signal_pole_arm_2_pole_silver", "11311",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_2,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_2.tooltip"),
                spec("traffic_signal_pole_arm_2_pole_tan", "11312",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_2,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_2.tooltip"),
                spec("traffic_signal_pole_arm_3_pole_black", "11313",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_3,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_3.tooltip"),
                spec("traffic_signal_pole_arm_3_pole_silver", "11314",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_3,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_3.tooltip"),
                spec("traffic_signal_pole_arm_3_pole_tan", "11315",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_3,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_3.tooltip"),
                spec("traffic_signal_pole_arm_4_pole_black", "11316",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_4,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_4.tooltip"),
                spec("traffic_signal_pole_arm_4_pole_silver", "11317",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_4,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_4.tooltip"),
                spec("traffic_signal_pole_arm_4_pole_tan", "11318",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_4,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_4.tooltip"),
                spec("traffic_signal_pole_arm_5_pole_black", "11319",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_5,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_5.tooltip"),
                spec("traffic_signal_pole_arm_5_pole_silver", "11320",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_5,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_5.tooltip"),
                spec("traffic_signal_pole_arm_5_pole_tan", "11321",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_5,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_5.tooltip"),
                spec("traffic_signal_pole_arm_6_pole_black", "11322",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_6,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_6.tooltip"),
                spec("traffic_signal_pole_arm_6_pole_silver", "11323",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_6,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_6.tooltip"),
                spec("traffic_signal_pole_arm_6_pole_tan", "11324",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_6,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_6.tooltip"),
                spec("traffic_signal_pole_arm_7_pole_black", "11325",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_7,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_7.tooltip"),
                spec("traffic_signal_pole_arm_7_pole_silver", "11326",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_7,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_7.tooltip"),
                spec("traffic_signal_pole_arm_7_pole_tan", "11327",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_7,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_7.tooltip"),
                spec("traffic_signal_pole_arm_8_pole_black", "11328",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_8,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_8.tooltip"),
                spec("traffic_signal_pole_arm_8_pole_silver", "11329",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_8,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_8.tooltip"),
                spec("traffic_signal_pole_arm_8_pole_tan", "11330",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_8,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_8.tooltip"),
                spec("traffic_signal_pole_arm_9_pole_black", "11331",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_9,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_9.tooltip"),
                spec("traffic_signal_pole_arm_9_pole_silver", "11332",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_9,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_9.tooltip"),
                spec("traffic_signal_pole_arm_9_pole_tan", "11333",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_9,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_9.tooltip"),
                spec("traffic_signal_pole_arm_10_pole_black", "11334",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_10,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_10.tooltip"),
                spec("traffic_signal_pole_arm_10_pole_silver", "11335",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_10,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_10.tooltip"),
                spec("traffic_signal_pole_arm_10_pole_tan", "11336",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_10,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_10.tooltip"),
                spec("traffic_signal_pole_arm_11_pole_black", "11337",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_11,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_11.tooltip"),
                spec("traffic_signal_pole_arm_11_pole_silver", "11338",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_11,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_11.tooltip"),
                spec("traffic_signal_pole_arm_11_pole_tan", "11339",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_11,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_11.tooltip"),
                spec("traffic_signal_pole_arm_12_pole_black", "11340",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_12,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.signal_pole_arm_12.tooltip"),
                spec("traffic_signal_pole_arm_12_pole_silver", "11341",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_12,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.signal_pole_arm_12.tooltip"),
                spec("traffic_signal_pole_arm_12_pole_tan", "11342",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.SIGNAL_POLE_ARM_12,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.signal_pole_arm_12.tooltip"),
                spec("traffic_camera_detector_1_equipment_black", "11343",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_1,
                        "equipment_black", "near_black", null),
                spec("traffic_camera_detector_1_equipment_silver", "11344",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_1,
                        "equipment_silver", "steel", null),
                spec("traffic_camera_detector_1_equipment_white", "11345",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_1,
                        "equipment_white", "white_metal", null),
                spec("traffic_camera_detector_2_equipment_black", "11346",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_2,
                        "equipment_black", "near_black", "item.cyteto_neo.traffic.camera_detector_2.tooltip"),
                spec("traffic_camera_detector_2_equipment_silver", "11347",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_2,
                        "equipment_silver", "steel", "item.cyteto_neo.traffic.camera_detector_2.tooltip"),
                spec("traffic_camera_detector_2_equipment_white", "11348",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_2,
                        "equipment_white", "white_metal", "item.cyteto_neo.traffic.camera_detector_2.tooltip"),
                spec("traffic_camera_detector_3_equipment_black", "11349",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_3,
                        "equipment_black", "near_black", "item.cyteto_neo.traffic.camera_detector_3.tooltip"),
                spec("traffic_camera_detector_3_equipment_silver", "11350",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_3,
                        "equipment_silver", "steel", "item.cyteto_neo.traffic.camera_detector_3.tooltip"),
                spec("traffic_camera_detector_3_equipment_white", "11351",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_3,
                        "equipment_white", "white_metal", "item.cyteto_neo.traffic.camera_detector_3.tooltip"),
                spec("traffic_camera_detector_4_equipment_black", "11352",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_4,
                        "equipment_black", "near_black", "item.cyteto_neo.traffic.camera_detector_4.tooltip"),
                spec("traffic_camera_detector_4_equipment_silver", "11353",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_4,
                        "equipment_silver", "steel", "item.cyteto_neo.traffic.camera_detector_4.tooltip"),
                spec("traffic_camera_detector_4_equipment_white", "11354",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_4,
                        "equipment_white", "white_metal", "item.cyteto_neo.traffic.camera_detector_4.tooltip"),
                spec("traffic_camera_detector_5_equipment_black", "11355",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_5,
                        "equipment_black", "near_black", null),
                spec("traffic_camera_detector_5_equipment_silver", "11356",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_5,
                        "equipment_silver", "steel", null),
                spec("traffic_camera_detector_5_equipment_white", "11357",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_5,
                        "equipment_white", "white_metal", null),
                spec("traffic_camera_detector_6_equipment_black", "11358",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_6,
                        "equipment_black", "near_black", "item.cyteto_neo.traffic.camera_detector_6.tooltip"),
                spec("traffic_camera_detector_6_equipment_silver", "11359",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_6,
                        "equipment_silver", "steel", "item.cyteto_neo.traffic.camera_detector_6.tooltip"),
                spec("traffic_camera_detector_6_equipment_white", "11360",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_6,
                        "equipment_white", "white_metal", "item.cyteto_neo.traffic.camera_detector_6.tooltip"),
                spec("traffic_camera_detector_7_equipment_black", "11361",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_7,
                        "equipment_black", "near_black", "item.cyteto_neo.traffic.camera_detector_7.tooltip"),
                spec("traffic_camera_detector_7_equipment_silver", "11362",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_7,
                        "equipment_silver", "steel", "item.cyteto_neo.traffic.camera_detector_7.tooltip"),
                spec("traffic_camera_detector_7_equipment_white", "11363",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_7,
                        "equipment_white", "white_metal", "item.cyteto_neo.traffic.camera_detector_7.tooltip"),
                spec("traffic_camera_detector_8_equipment_black", "11364",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_8,
                        "equipment_black", "near_black", null),
                spec("traffic_camera_detector_8_equipment_silver", "11365",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_8,
                        "equipment_silver", "steel", null),
                spec("traffic_camera_detector_8_equipment_white", "11366",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_8,
                        "equipment_white", "white_metal", null),
                spec("traffic_camera_detector_9_equipment_black", "11367",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_9,
                        "equipment_black", "near_black", "item.cyteto_neo.traffic.camera_detector_9.tooltip"),
                spec("traffic_camera_detector_9_equipment_silver", "11368",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_9,
                        "equipment_silver", "steel", "item.cyteto_neo.traffic.camera_detector_9.tooltip"),
                spec("traffic_camera_detector_9_equipment_white", "11369",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_9,
                        "equipment_white", "white_metal", "item.cyteto_neo.traffic.camera_detector_9.tooltip"),
                spec("traffic_camera_detector_10_equipment_black", "11370",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_10,
                        "equipment_black", "near_black", null),
                spec("traffic_camera_detector_10_equipment_silver", "11371",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_10,
                        "equipment_silver", "steel", null),
                spec("traffic_camera_detector_10_equipment_white", "11372",
                        TrafficFamily.CAMERAS_DETECTORS, CytetoTrafficGeometry.CAMERA_DETECTOR_10,
                        "equipment_white", "white_metal", null),
                spec("traffic_controller_cabinet_1_cabinet_black", "11373",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_1,
                        "cabinet_black", "near_black", null),
                spec("traffic_controller_cabinet_1_cabinet_silver", "11374",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_1,
                        "cabinet_silver", "steel", null),
                spec("traffic_controller_cabinet_1_cabinet_white", "11375",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_1,
                        "cabinet_white", "white_metal", null),
                spec("traffic_controller_cabinet_2_cabinet_black", "11376",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_2,
                        "cabinet_black", "near_black", null),
                spec("traffic_controller_cabinet_2_cabinet_silver", "11377",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_2,
                        "cabinet_silver", "steel", null),
                spec("traffic_controller_cabinet_2_cabinet_white", "11378",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_2,
                        "cabinet_white", "white_metal", null),
                spec("traffic_controller_cabinet_3_cabinet_black", "11379",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_3,
                        "cabinet_black", "near_black", null),
                spec("traffic_controller_cabinet_3_cabinet_silver", "11380",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_3,
                        "cabinet_silver", "steel", null),
                spec("traffic_controller_cabinet_3_cabinet_white", "11381",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_3,
                        "cabinet_white", "white_metal", null),
                spec("traffic_controller_cabinet_4_cabinet_black", "11382",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_4,
                        "cabinet_black", "near_black", null),
                spec("traffic_controller_cabinet_4_cabinet_silver", "11383",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_4,
                        "cabinet_silver", "steel", null),
                spec("traffic_controller_cabinet_4_cabinet_white", "11384",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_4,
                        "cabinet_white", "white_metal", null),
                spec("traffic_controller_cabinet_5_cabinet_black", "11385",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_5,
                        "cabinet_black", "near_black", null),
                spec("traffic_controller_cabinet_5_cabinet_silver", "11386",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_5,
                        "cabinet_silver", "steel", null),
                spec("traffic_controller_cabinet_5_cabinet_white", "11387",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_5,
                        "cabinet_white", "white_metal", null),
                spec("traffic_controller_cabinet_6_cabinet_black", "11388",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_6,
                        "cabinet_black", "near_black", null),
                spec("traffic_controller_cabinet_6_cabinet_silver", "11389",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_6,
                        "cabinet_silver", "steel", null),
                spec("traffic_controller_cabinet_6_cabinet_white", "11390",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_6,
                        "cabinet_white", "white_metal", null),
                spec("traffic_controller_cabinet_7_cabinet_black", "11391",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_7,
                        "cabinet_black", "near_black", null),
                spec("traffic_controller_cabinet_7_cabinet_silver", "11392",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_7,
                        "cabinet_silver", "steel", null),
                spec("traffic_controller_cabinet_7_cabinet_white", "11393",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_7,
                        "cabinet_white", "white_metal", null),
                spec("traffic_controller_cabinet_8_cabinet_black", "11394",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_8,
                        "cabinet_black", "near_black", null),
                spec("traffic_controller_cabinet_8_cabinet_silver", "11395",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_8,
                        "cabinet_silver", "steel", null),
                spec("traffic_controller_cabinet_8_cabinet_white", "11396",
                        TrafficFamily.CONTROLLERS_CABINETS, CytetoTrafficGeometry.CONTROLLER_CABINET_8,
                        "cabinet_white", "white_metal", null),
                spec("traffic_mounted_sign_1_sign_blue", "11397",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_1,
                        "sign_blue", "near_black", null),
                spec("traffic_mounted_sign_1_sign_green", "11398",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_1,
                        "sign_green", "near_black", null),
                spec("traffic_mounted_sign_1_sign_red", "11399",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_1,
                        "sign_red", "safety_red", null),
                spec("traffic_mounted_sign_1_sign_white", "11400",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_1,
                        "sign_white", "near_black", null),
                spec("traffic_mounted_sign_2_sign_blue", "11401",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_2,
                        "sign_blue", "near_black", null),
                spec("traffic_mounted_sign_2_sign_green", "11402",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_2,
                        "sign_green", "near_black", null),
                spec("traffic_mounted_sign_2_sign_red", "11403",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_2,
                        "sign_red", "safety_red", null),
                spec("traffic_mounted_sign_2_sign_white", "11404",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_2,
                        "sign_white", "near_black", null),
                spec("traffic_mounted_sign_3_sign_blue", "11405",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_3,
                        "sign_blue", "near_black", null),
                spec("traffic_mounted_sign_3_sign_green", "11406",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_3,
                        "sign_green", "near_black", null),
                spec("traffic_mounted_sign_3_sign_red", "11407",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_3,
                        "sign_red", "safety_red", null),
                spec("traffic_mounted_sign_3_sign_white", "11408",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_3,
                        "sign_white", "near_black", null),
                spec("traffic_mounted_sign_4_sign_blue", "11409",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_4,
                        "sign_blue", "near_black", null),
                spec("traffic_mounted_sign_4_sign_green", "11410",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_4,
                        "sign_green", "near_black", null),
                spec("traffic_mounted_sign_4_sign_red", "11411",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_4,
                        "sign_red", "safety_red", null),
                spec("traffic_mounted_sign_4_sign_white", "11412",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_4,
                        "sign_white", "near_black", null),
                spec("traffic_mounted_sign_5_sign_blue", "11413",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_5,
                        "sign_blue", "near_black", null),
                spec("traffic_mounted_sign_5_sign_green", "11414",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_5,
                        "sign_green", "near_black", null),
                spec("traffic_mounted_sign_5_sign_red", "11415",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_5,
                        "sign_red", "safety_red", null),
                spec("traffic_mounted_sign_5_sign_white", "11416",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_5,
                        "sign_white", "near_black", null),
                spec("traffic_mounted_sign_6_sign_blue", "11417",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_6,
                        "sign_blue", "near_black", null),
                spec("traffic_mounted_sign_6_sign_green", "11418",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_6,
                        "sign_green", "near_black", null),
                spec("traffic_mounted_sign_6_sign_red", "11419",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_6,
                        "sign_red", "safety_red", null),
                spec("traffic_mounted_sign_6_sign_white", "11420",
                        TrafficFamily.MOUNTED_SIGNS, CytetoTrafficGeometry.MOUNTED_SIGN_6,
                        "sign_white", "near_black", null),
                spec("traffic_safety_hardware_1_safety_yellow", "11421",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_1,
                        "safety_yellow", "safety_yellow", null),
                spec("traffic_safety_hardware_1_safety_red", "11422",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_1,
                        "safety_red", "safety_red", null),
                spec("traffic_safety_hardware_2_safety_yellow", "11423",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_2,
                        "safety_yellow", "safety_yellow", null),
                spec("traffic_safety_hardware_2_safety_red", "11424",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_2,
                        "safety_red", "safety_red", null),
                spec("traffic_safety_hardware_3_safety_yellow", "11425",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_3,
                        "safety_yellow", "safety_yellow", null),
                spec("traffic_safety_hardware_3_safety_red", "11426",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_3,
                        "safety_red", "safety_red", null),
                spec("traffic_safety_hardware_4_safety_yellow", "11427",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_4,
                        "safety_yellow", "safety_yellow", null),
                spec("traffic_safety_hardware_4_safety_red", "11428",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_4,
                        "safety_red", "safety_red", null),
                spec("traffic_safety_hardware_5_safety_yellow", "11429",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_5,
                        "safety_yellow", "safety_yellow", null),
                spec("traffic_safety_hardware_5_safety_red", "11430",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_5,
                        "safety_red", "safety_red", null),
                spec("traffic_safety_hardware_6_safety_yellow", "11431",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_6,
                        "safety_yellow", "safety_yellow", null),
                spec("traffic_safety_hardware_6_safety_red", "11432",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_6,
                        "safety_red", "safety_red", null),
                spec("traffic_safety_hardware_7_safety_yellow", "11433",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_7,
                        "safety_yellow", "safety_yellow", null),
                spec("traffic_safety_hardware_7_safety_red", "11434",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_7,
                        "safety_red", "safety_red", null),
                spec("traffic_safety_hardware_8_safety_yellow", "11435",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_8,
                        "safety_yellow", "safety_yellow", null),
                spec("traffic_safety_hardware_8_safety_red", "11436",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_8,
                        "safety_red", "safety_red", null),
                spec("traffic_safety_hardware_9_safety_yellow", "11437",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_9,
                        "safety_yellow", "safety_yellow", null),
                spec("traffic_safety_hardware_9_safety_red", "11438",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_9,
                        "safety_red", "safety_red", null),
                spec("traffic_safety_hardware_10_safety_yellow", "11439",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_10,
                        "safety_yellow", "safety_yellow", null),
                spec("traffic_safety_hardware_10_safety_red", "11440",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_10,
                        "safety_red", "safety_red", null),
                spec("traffic_safety_hardware_11_safety_yellow", "11441",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_11,
                        "safety_yellow", "safety_yellow", null),
                spec("traffic_safety_hardware_11_safety_red", "11442",
                        TrafficFamily.SAFETY_HARDWARE, CytetoTrafficGeometry.SAFETY_HARDWARE_11,
                        "safety_red", "safety_red", null),
                spec("traffic_reinforced_mast_elbow_pole_black", "11530",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.REINFORCED_MAST_ELBOW,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.reinforced_mast_elbow.tooltip"),
                spec("traffic_reinforced_mast_elbow_pole_silver", "11531",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.REINFORCED_MAST_ELBOW,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.reinforced_mast_elbow.tooltip"),
                spec("traffic_reinforced_mast_elbow_pole_tan", "11532",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.REINFORCED_MAST_ELBOW,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.reinforced_mast_elbow.tooltip"),
                spec("traffic_portal_beam_splice_pole_black", "11533",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.PORTAL_BEAM_SPLICE,
                        "pole_black", "near_black", "item.cyteto_neo.traffic.portal_beam_splice.tooltip"),
                spec("traffic_portal_beam_splice_pole_silver", "11534",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.PORTAL_BEAM_SPLICE,
                        "pole_silver", "silver", "item.cyteto_neo.traffic.portal_beam_splice.tooltip"),
                spec("traffic_portal_beam_splice_pole_tan", "11535",
                        TrafficFamily.SIGNAL_POLES_ARMS, CytetoTrafficGeometry.PORTAL_BEAM_SPLICE,
                        "pole_tan", "tan", "item.cyteto_neo.traffic.portal_beam_splice.tooltip"));
    }

    /**
     * Pass-through factory that keeps the table rows short. Arguments follow the record's order:
     * alias, registryId, family, geometry, variant, bodyMaterial, tooltipKey. Nothing is checked
     * here. Aliases are checked in the static loop, materials in properties, and IDs and counts in
     * validateMatrix.
     */
    private static TrafficSpec spec(String alias, String registryId, TrafficFamily family,
            CytetoTrafficGeometry geometry, String variant, String bodyMaterial, String tooltipKey) {
        return new TrafficSpec(alias, registryId, family, geometry, variant, bodyMaterial, tooltipKey);
    }

    /**
     * Freezes one family's working list.
     */
    private static List<DeferredBlock<? extends Block>> copy(
            Map<TrafficFamily, List<DeferredBlock<? extends Block>>> grouped,
            TrafficFamily family) {
        // grouped.get never yields null here because the static block put a list under every
        // family before filling them. List.copyOf throws on null elements, and none are added.
        return List.copyOf(grouped.get(family));
    }

    /**
     * Derives the shared block properties from the spec's body material. The material string is
     * read by two separate switches: one picks the map color and one picks the sound.
     */
    private static BlockBehaviour.Properties properties(TrafficSpec spec) {
        // The map color depends only on bodyMaterial. For example, the silver pole has "silver",
        // which gives COLOR_LIGHT_GRAY, and the tan pole has "tan", which gives COLOR_ORANGE.
        MapColor color = switch (spec.bodyMaterial()) {
            // Every signal head, pedestrian signal, black pole and black camera or cabinet, and
            // the blue, green and white signs, use "near_black", so they all show as COLOR_BLACK.
            case "near_black" -> MapColor.COLOR_BLACK;
            // Three materials share one color, so silver poles, "steel" cameras and cabinets, and
            // "white_metal" cameras and cabinets all show the same light gray.
            case "silver", "white_metal", "steel" -> MapColor.COLOR_LIGHT_GRAY;
            case "road_gray" -> MapColor.COLOR_GRAY;
            case "road_dark" -> MapColor.COLOR_BLACK;
            case "sidewalk" -> MapColor.COLOR_LIGHT_GRAY;
            case "tan" -> MapColor.COLOR_ORANGE;
            case "safety_yellow" -> MapColor.COLOR_YELLOW;
            // Red signs use "safety_red" as their body material, so they show red, unlike the
            // other sign colors, which show black.
            case "safety_red" -> MapColor.COLOR_RED;
            // An unlisted material throws here. Because properties runs inside the registration
            // supplier, this fires when the registry constructs the block.
            default -> throw new IllegalStateException("Unknown traffic material " + spec.bodyMaterial());
        };
        // This switch must list the same materials as the color switch above. A material added to
        // only one of them reaches the other's default and throws.
        SoundType sound = switch (spec.bodyMaterial()) {
            // All metal finishes use the metal sound, matching their shared gray or black map
            // colors.
            case "near_black", "silver", "white_metal", "steel" -> SoundType.METAL;
            // The road and sidewalk materials are the only ones here that sound like stone.
            case "road_dark", "road_gray", "sidewalk" -> SoundType.STONE;
            // The safety colors and tan each get their own case, and all resolve to the same metal
            // sound as the metal finishes.
            case "safety_yellow" -> SoundType.METAL;
            case "safety_red" -> SoundType.METAL;
            case "tan" -> SoundType.METAL;
            default -> throw new IllegalStateException("Unknown traffic material " + spec.bodyMaterial());
        };
        // Every traffic block gets the same destroy time of 1.5 and explosion resistance of 3.0,
        // whatever its material. noOcclusion keeps the block from culling neighbouring faces,
        // which a partial model needs. dynamicShape keeps the game from caching the block's shapes
        // per state.
        return BlockBehaviour.Properties.of().mapColor(color).strength(1.5F, 3.0F)
                .sound(sound).noOcclusion().dynamicShape();
    }

    /**
     * Checks the frozen results against fixed numbers. It reads only final static fields, so it
     * depends on being the last step of the static initializer.
     */
    private static void validateMatrix() {
        // The family figures add up to the total: 20 + 4 + 42 + 30 + 24 + 24 + 22 = 166. Any spec
        // moved to another family, added or removed changes at least one of these counts.
        if (SPECS.size() != TOTAL_BLOCK_COUNT
                || ALL.size() != TOTAL_BLOCK_COUNT
                || SIGNAL_HEADS.size() != 20
                || PED_SIGNALS.size() != 4 || SIGNAL_POLES_ARMS.size() != 42
                || CAMERAS_DETECTORS.size() != 30 || CONTROLLERS_CABINETS.size() != 24
                || MOUNTED_SIGNS.size() != 24 || SAFETY_HARDWARE.size() != 22) {
            // The message reports the expected total only, not which family differs, so the family
            // counts must be compared by hand when this fires.
            throw new IllegalStateException("Traffic family counts drifted from the "
                    + TOTAL_BLOCK_COUNT + "-block manifest");
        }
        // Because duplicate aliases already threw in the static loop, an alias map of 166 entries
        // means each spec contributed one. The size check on the expected list also keeps the
        // index loop below from running off the end of either list.
        if (ALIASES.size() != TOTAL_BLOCK_COUNT || EXPECTED_REGISTRY_IDS.size() != TOTAL_BLOCK_COUNT) {
            throw new IllegalStateException("Traffic aliases and ID sequence must contain exactly "
                    + TOTAL_BLOCK_COUNT + " entries");
        }
        // Compares IDs index by index. For example, if the spec at index 20 carried "11263"
        // instead of "11287", the loop would stop there. Since the expected list rises strictly,
        // passing this loop also shows that no two specs share a registry ID.
        for (int index = 0; index < SPECS.size(); index++) {
            if (!SPECS.get(index).registryId().equals(EXPECTED_REGISTRY_IDS.get(index))) {
                // The message names the expected ID at the first mismatch, not the ID the spec
                // actually carries.
                throw new IllegalStateException("Traffic ID sequence breaks at "
                        + EXPECTED_REGISTRY_IDS.get(index));
            }
        }
    }

    /**
     * Every alias and target lives in the cyteto_neo namespace.
     */
    private static ResourceLocation location(String path) {
        // fromNamespaceAndPath rejects paths with characters a resource location does not allow.
        // The aliases and numeric IDs here use only lowercase letters, digits and underscores.
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }

    /**
     * Groups the specs for the public family lists. Its constants key the EnumMap in the static
     * block, so every constant gets a list even if no spec uses it.
     */
    public enum TrafficFamily {
        /**
         * 20 specs, IDs 11243–11262: fifteen on SIGNAL_HEAD_1 (round, left and right faces, five
         * states each) and five on SIGNAL_HEAD_3.
         */
        SIGNAL_HEADS,
        /**
         * 4 specs, IDs 11287–11290, all on PED_SIGNAL_2.
         */
        PED_SIGNALS,
        /**
         * 42 specs: twelve arm geometries times three finishes (black, silver, tan) at
         * 11307–11342, plus the six extension pieces at 11530–11535.
         */
        SIGNAL_POLES_ARMS,
        /**
         * 30 specs, IDs 11343–11372: ten geometries times three finishes (black, silver, white).
         */
        CAMERAS_DETECTORS,
        /**
         * 24 specs, IDs 11373–11396: eight geometries times three finishes, none with a tooltip.
         */
        CONTROLLERS_CABINETS,
        /**
         * 24 specs, IDs 11397–11420: six geometries times four sign colors (blue, green, red,
         * white).
         */
        MOUNTED_SIGNS,
        /**
         * 22 specs, IDs 11421–11442: eleven geometries times two colors (yellow, red).
         */
        SAFETY_HARDWARE
    }

    /**
     * One row of the table. registryId is the path actually registered and checked against the
     * expected sequence. alias is the descriptive name mapped onto it. geometry goes to the block
     * constructor, and bodyMaterial drives the map color and sound. A null tooltipKey selects the
     * plain item, and variant is carried in the record and exposed through SPECS.
     */
    public record TrafficSpec(String alias, String registryId, TrafficFamily family,
            CytetoTrafficGeometry geometry, String variant, String bodyMaterial,
            String tooltipKey) {
    }
}
