/*
 * Declares the sidewalk series as two ordered spec tables, one for 51 surface blocks and one for
 * 28 grounded fixtures, and turns them into deferred block registrations when the class
 * initializes. The static initializer walks SPECS and then FIXTURE_SPECS. For each entry it
 * registers the block and its block item under the numeric registry ID, files the handle into a
 * per-category list, and records an "sw_" alias. validateMatrix then checks the counts and that
 * the IDs run without gaps from FIRST_ID to LAST_ID, failing class initialization otherwise.
 * addAliases is called later to check each alias target against a register's entries and add the
 * alias to that register.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoDirectionalSidewalkBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkFixtureBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkFixtureProfile;
import com.cyteto.neo.world.level.block.CytetoSidewalkProfile;
import com.cyteto.neo.world.level.block.CytetoSidewalkProfileBlock;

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
 * 51 blocos modulares de calçada com IDs 10486-10536 e 28 elementos urbanos fixados ao
 * solo com IDs 10537-10564.
 */
public final class CytetoSidewalkBlocks {
    /**
     * Registry path of the first SPECS entry. validateMatrix requires the entry at index i of ALL
     * to have the path FIRST_ID + i, so index 0 is "10486" and index 51, the first fixture, is
     * "10537".
     */
    public static final int FIRST_ID = 10486;
    /**
     * Equals FIRST_ID + BLOCK_COUNT + FIXTURE_COUNT - 1, that is 10486 + 51 + 28 - 1 = 10564.
     * validateMatrix compares it with the last fixture's registry ID, so changing the counts
     * without moving this value fails initialization.
     */
    public static final int LAST_ID = 10564;
    /**
     * Expected length of SPECS and BLOCKS, and the initial capacity of the block list. The
     * surface-block shares of the six category sizes checked in validateMatrix add up to it: 16 +
     * 2 + 12 + 10 + 9 + 2.
     */
    public static final int BLOCK_COUNT = 51;
    /**
     * Expected length of FIXTURE_SPECS and FIXTURES. Every fixture is filed under TREE_AND_SAFETY,
     * which is why that category is checked for 2 + 28 = 30 entries.
     */
    public static final int FIXTURE_COUNT = 28;

    /**
     * Groups entries into the six public category lists. Each spec names exactly one category, and
     * the static initializer gives every constant an empty list before any entry is filed.
     */
    public enum SidewalkCategory {
        PAVING,
        ACCESSIBILITY,
        CURBS,
        DRAINAGE,
        UTILITIES,
        TREE_AND_SAFETY
    }

    /**
     * Chooses the block class in registerBlock. PLANE and DIRECTIONAL_PLANE use the surface
     * properties, while PROFILE needs a CytetoSidewalkProfile and gets non-occluding properties.
     * Because registerBlock switches over this enum as an expression, a new constant needs its own
     * case there.
     */
    public enum SidewalkKind {
        PLANE,
        DIRECTIONAL_PLANE,
        PROFILE
    }

    /**
     * One surface block. alias becomes the "sw_" alias and registryId is the numeric path it is
     * registered under. profile is read only for PROFILE kinds, so PLANE and DIRECTIONAL_PLANE
     * entries pass null.
     */
    public record SidewalkSpec(
            String alias,
            String registryId,
            SidewalkCategory category,
            SidewalkKind kind,
            CytetoSidewalkProfile profile,
            MapColor mapColor,
            SoundType soundType) {
    }

    /**
     * One fixture. Unlike SidewalkSpec it has no kind, because every fixture is built as a
     * CytetoSidewalkFixtureBlock from its profile.
     */
    public record FixtureSpec(
            String alias,
            String registryId,
            SidewalkCategory category,
            CytetoSidewalkFixtureProfile profile,
            MapColor mapColor,
            SoundType soundType) {
    }

    /** Ordem física dos números preservada. */
    public static final List<SidewalkSpec> SPECS = List.of(
            spec("concrete_broom", "10486", SidewalkCategory.PAVING, SidewalkKind.PLANE, null, MapColor.COLOR_LIGHT_GRAY, SoundType.STONE),
            spec("concrete_exposed_aggregate", "10487", SidewalkCategory.PAVING, SidewalkKind.PLANE, null, MapColor.COLOR_LIGHT_GRAY, SoundType.STONE),
            spec("concrete_weathered", "10488", SidewalkCategory.PAVING, SidewalkKind.PLANE, null, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("concrete_repair_patch", "10489", SidewalkCategory.PAVING, SidewalkKind.PLANE, null, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("paver_square_gray", "10490", SidewalkCategory.PAVING, SidewalkKind.PLANE, null, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("paver_running_bond_gray", "10491", SidewalkCategory.PAVING, SidewalkKind.DIRECTIONAL_PLANE, null, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("paver_interlocking_i_gray", "10492", SidewalkCategory.PAVING, SidewalkKind.DIRECTIONAL_PLANE, null, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("granite_flame_gray", "10493", SidewalkCategory.PAVING, SidewalkKind.PLANE, null, MapColor.COLOR_LIGHT_GRAY, SoundType.STONE),
            spec("granite_cobble_gray", "10494", SidewalkCategory.PAVING, SidewalkKind.PLANE, null, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("permeable_grid_gray", "10495", SidewalkCategory.PAVING, SidewalkKind.PLANE, null, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("rubber_speckle_dark", "10496", SidewalkCategory.PAVING, SidewalkKind.PLANE, null, MapColor.COLOR_BLACK, SoundType.WOOL),
            spec("boardwalk_grip", "10497", SidewalkCategory.PAVING, SidewalkKind.DIRECTIONAL_PLANE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
            spec("antislip_gray", "10498", SidewalkCategory.PAVING, SidewalkKind.DIRECTIONAL_PLANE, null, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("border_paver_dark", "10499", SidewalkCategory.PAVING, SidewalkKind.DIRECTIONAL_PLANE, null, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("cycleway_green", "10500", SidewalkCategory.PAVING, SidewalkKind.PLANE, null, MapColor.COLOR_GREEN, SoundType.STONE),
            spec("cycleway_red", "10501", SidewalkCategory.PAVING, SidewalkKind.PLANE, null, MapColor.COLOR_RED, SoundType.STONE),
            spec("tactile_guiding", "10502", SidewalkCategory.ACCESSIBILITY, SidewalkKind.DIRECTIONAL_PLANE, null, MapColor.GOLD, SoundType.STONE),
            spec("tactile_warning", "10503", SidewalkCategory.ACCESSIBILITY, SidewalkKind.PLANE, null, MapColor.GOLD, SoundType.STONE),
            spec("drain_cast_iron_parallel", "10504", SidewalkCategory.DRAINAGE, SidewalkKind.DIRECTIONAL_PLANE, null, MapColor.COLOR_BLACK, SoundType.METAL),
            spec("drain_cast_iron_cross", "10505", SidewalkCategory.DRAINAGE, SidewalkKind.PLANE, null, MapColor.COLOR_BLACK, SoundType.METAL),
            spec("drain_cast_iron_diagonal", "10506", SidewalkCategory.DRAINAGE, SidewalkKind.DIRECTIONAL_PLANE, null, MapColor.COLOR_BLACK, SoundType.METAL),
            spec("drain_linear_slot", "10507", SidewalkCategory.DRAINAGE, SidewalkKind.DIRECTIONAL_PLANE, null, MapColor.COLOR_GRAY, SoundType.METAL),
            spec("drain_polymer_slotted", "10508", SidewalkCategory.DRAINAGE, SidewalkKind.DIRECTIONAL_PLANE, null, MapColor.COLOR_BLACK, SoundType.METAL),
            spec("gutter_concrete_v", "10509", SidewalkCategory.DRAINAGE, SidewalkKind.PROFILE, CytetoSidewalkProfile.GUTTER_V, MapColor.COLOR_LIGHT_GRAY, SoundType.STONE),
            spec("gutter_granite_u", "10510", SidewalkCategory.DRAINAGE, SidewalkKind.PROFILE, CytetoSidewalkProfile.GUTTER_U, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("curb_inlet_bars", "10511", SidewalkCategory.DRAINAGE, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_INLET, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("curb_inlet_combined", "10512", SidewalkCategory.DRAINAGE, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_INLET, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("manhole_storm_grille", "10513", SidewalkCategory.DRAINAGE, SidewalkKind.PLANE, null, MapColor.COLOR_GRAY, SoundType.METAL),
            spec("manhole_round_ribbed", "10514", SidewalkCategory.UTILITIES, SidewalkKind.PLANE, null, MapColor.COLOR_GRAY, SoundType.METAL),
            spec("manhole_round_checker", "10515", SidewalkCategory.UTILITIES, SidewalkKind.PLANE, null, MapColor.COLOR_GRAY, SoundType.METAL),
            spec("cover_rect_telecom", "10516", SidewalkCategory.UTILITIES, SidewalkKind.DIRECTIONAL_PLANE, null, MapColor.COLOR_GRAY, SoundType.METAL),
            spec("cover_rect_power", "10517", SidewalkCategory.UTILITIES, SidewalkKind.PLANE, null, MapColor.COLOR_GRAY, SoundType.METAL),
            spec("cover_rect_water", "10518", SidewalkCategory.UTILITIES, SidewalkKind.PLANE, null, MapColor.COLOR_LIGHT_BLUE, SoundType.METAL),
            spec("cover_rect_gas", "10519", SidewalkCategory.UTILITIES, SidewalkKind.PLANE, null, MapColor.GOLD, SoundType.METAL),
            spec("cover_small_cable", "10520", SidewalkCategory.UTILITIES, SidewalkKind.PLANE, null, MapColor.COLOR_GRAY, SoundType.METAL),
            spec("cover_concrete_access", "10521", SidewalkCategory.UTILITIES, SidewalkKind.PLANE, null, MapColor.COLOR_LIGHT_GRAY, SoundType.STONE),
            spec("cover_cast_iron_plain", "10522", SidewalkCategory.UTILITIES, SidewalkKind.PLANE, null, MapColor.COLOR_BLACK, SoundType.METAL),
            spec("curb_concrete_straight", "10523", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_STRAIGHT, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("curb_concrete_corner", "10524", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_CORNER, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("curb_concrete_end", "10525", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_END, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("curb_granite_straight", "10526", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_STRAIGHT, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("curb_granite_corner", "10527", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_CORNER, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("curb_granite_end", "10528", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_END, MapColor.COLOR_GRAY, SoundType.STONE),
            spec("curb_yellow_straight", "10529", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_STRAIGHT, MapColor.GOLD, SoundType.STONE),
            spec("curb_yellow_corner", "10530", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_CORNER, MapColor.GOLD, SoundType.STONE),
            spec("curb_yellow_end", "10531", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_END, MapColor.GOLD, SoundType.STONE),
            spec("curb_yellow_black_straight", "10532", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_STRAIGHT, MapColor.GOLD, SoundType.STONE),
            spec("curb_yellow_black_corner", "10533", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_CORNER, MapColor.GOLD, SoundType.STONE),
            spec("curb_yellow_black_end", "10534", SidewalkCategory.CURBS, SidewalkKind.PROFILE, CytetoSidewalkProfile.CURB_END, MapColor.GOLD, SoundType.STONE),
            spec("tree_grate_square", "10535", SidewalkCategory.TREE_AND_SAFETY, SidewalkKind.PLANE, null, MapColor.COLOR_BLACK, SoundType.METAL),
            spec("tree_grate_round", "10536", SidewalkCategory.TREE_AND_SAFETY, SidewalkKind.PLANE, null, MapColor.COLOR_BLACK, SoundType.METAL)
    );

    /**
     * Fixture IDs continue directly after the last SPECS ID, from 10537 to 10564. The list order
     * must follow them, because validateMatrix checks ALL position by position. Every entry here
     * supplies a non-null profile and the TREE_AND_SAFETY category.
     */
    public static final List<FixtureSpec> FIXTURE_SPECS = List.of(
            fixture("bollard_metal", "10537", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_METAL, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("bollard_concrete", "10538", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_CONCRETE, MapColor.COLOR_GRAY, SoundType.STONE),
            fixture("bollard_flexible", "10539", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_FLEXIBLE, MapColor.GOLD, SoundType.METAL),
            fixture("bike_rack", "10540", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BIKE_RACK, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("pedestrian_guardrail", "10541", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.PEDESTRIAN_GUARDRAIL, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("bollard_stainless_dome", "10542", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_DOME, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("bollard_cast_iron_fluted", "10543", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_FLUTED, MapColor.COLOR_BLACK, SoundType.METAL),
            fixture("bollard_yellow_black_square", "10544", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_SQUARE_WARNING, MapColor.GOLD, SoundType.METAL),
            fixture("bollard_red_white_reflective", "10545", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_REFLECTIVE_ROUND, MapColor.COLOR_RED, SoundType.METAL),
            fixture("bollard_blue_white_municipal", "10546", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_REFLECTIVE_ROUND, MapColor.COLOR_BLUE, SoundType.METAL),
            fixture("bollard_retractable_telescopic", "10547", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_RETRACTABLE, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("bollard_removable_ring", "10548", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_RING_HEAD, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("bollard_square_chamfered", "10549", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_CHAMFERED, MapColor.COLOR_GRAY, SoundType.METAL),
            fixture("bollard_granite_tall", "10550", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_GRANITE_TALL, MapColor.COLOR_GRAY, SoundType.STONE),
            fixture("bollard_stone_low", "10551", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_STONE_LOW, MapColor.COLOR_GRAY, SoundType.STONE),
            fixture("bollard_concrete_reflective", "10552", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_CONCRETE_REFLECTIVE, MapColor.COLOR_GRAY, SoundType.STONE),
            fixture("bollard_greenbelt_low", "10553", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.BOLLARD_GREENBELT_LOW, MapColor.COLOR_GREEN, SoundType.METAL),
            fixture("guardrail_white_blue_municipal", "10554", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.GUARDRAIL_MUNICIPAL_VERTICAL, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("guardrail_red_white_municipal", "10555", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.GUARDRAIL_MUNICIPAL_VERTICAL, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("guardrail_yellow_black_warning", "10556", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.GUARDRAIL_WARNING_HORIZONTAL, MapColor.GOLD, SoundType.METAL),
            fixture("guardrail_galvanized_grid", "10557", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.GUARDRAIL_GALVANIZED_GRID, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("guardrail_black_bronze_park", "10558", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.GUARDRAIL_PARK_STEP_CROSS, MapColor.COLOR_BLACK, SoundType.METAL),
            fixture("guardrail_greenbelt_low", "10559", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.GUARDRAIL_GREENBELT_LOW, MapColor.COLOR_GREEN, SoundType.METAL),
            fixture("guardrail_school_yellow", "10560", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.GUARDRAIL_SCHOOL_VERTICAL, MapColor.GOLD, SoundType.METAL),
            fixture("guardrail_crowd_control", "10561", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.GUARDRAIL_CROWD_CONTROL, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("guardrail_u_parking", "10562", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.GUARDRAIL_U_PARKING, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("guardrail_double_tube", "10563", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.GUARDRAIL_DOUBLE_TUBE, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
            fixture("guardrail_mesh_panel", "10564", SidewalkCategory.TREE_AND_SAFETY, CytetoSidewalkFixtureProfile.GUARDRAIL_MESH_PANEL, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL)
    );

    /**
     * The static initializer fills the per-category lists in registration order, surface blocks
     * before fixtures, and stores them as unmodifiable copies. PAVING holds 16 entries.
     */
    public static final List<DeferredBlock<? extends Block>> PAVING;
    public static final List<DeferredBlock<? extends Block>> ACCESSIBILITY;
    public static final List<DeferredBlock<? extends Block>> CURBS;
    public static final List<DeferredBlock<? extends Block>> DRAINAGE;
    public static final List<DeferredBlock<? extends Block>> UTILITIES;
    public static final List<DeferredBlock<? extends Block>> TREE_AND_SAFETY;
    /**
     * BLOCKS holds the 51 surface blocks in SPECS order, FIXTURES holds the 28 fixtures, and ALL
     * holds both, blocks first, so an entry's index in ALL equals its registry ID minus FIRST_ID.
     */
    public static final List<DeferredBlock<? extends Block>> BLOCKS;
    public static final List<DeferredBlock<? extends Block>> FIXTURES;
    public static final List<DeferredBlock<? extends Block>> ALL;

    /**
     * Maps each "sw_"-prefixed alias to its numeric registry path, for example "sw_concrete_broom"
     * to "10486". Iteration follows insertion order, blocks first.
     */
    private static final Map<String, String> ALIASES;

    static {
        // An EnumMap with a list for each constant means categoryBlocks.get never returns null
        // when an entry is filed below. A category added to the enum would get a list here but no
        // public field unless one is assigned alongside the others.
        Map<SidewalkCategory, List<DeferredBlock<? extends Block>>> categoryBlocks =
                new EnumMap<>(SidewalkCategory.class);
        for (SidewalkCategory category : SidewalkCategory.values()) {
            categoryBlocks.put(category, new ArrayList<>());
        }

        // Sized from the expected counts. The capacities only avoid regrowth; validateMatrix
        // checks the real sizes.
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>(BLOCK_COUNT);
        List<DeferredBlock<? extends Block>> fixtures = new ArrayList<>(FIXTURE_COUNT);
        List<DeferredBlock<? extends Block>> all = new ArrayList<>(BLOCK_COUNT + FIXTURE_COUNT);
        Map<String, String> aliases = new LinkedHashMap<>();

        // This block reads SPECS and FIXTURE_SPECS. That works only because their field
        // initializers appear earlier in the class and Java runs static initializers in textual
        // order; moving them below this block would leave them null here. Each spec is registered,
        // filed in BLOCKS, ALL and its category list, and then given its alias.
        for (SidewalkSpec spec : SPECS) {
            // registerBlock hands a supplier to the register, so no block object exists yet; only
            // the deferred handle is stored.
            DeferredBlock<? extends Block> block = registerBlock(spec);
            blocks.add(block);
            all.add(block);
            categoryBlocks.get(spec.category()).add(block);
            // The "sw_" prefix keeps alias paths apart from the numeric paths they point at. Both
            // loops share one map, so putAlias also rejects an alias repeated between blocks and
            // fixtures.
            putAlias(aliases, "sw_" + spec.alias(), spec.registryId());
        }

        // Fixtures run after all surface blocks so that their IDs follow 10536 in ALL.
        for (FixtureSpec spec : FIXTURE_SPECS) {
            DeferredBlock<CytetoSidewalkFixtureBlock> fixture = registerFixture(spec);
            fixtures.add(fixture);
            all.add(fixture);
            categoryBlocks.get(spec.category()).add(fixture);
            putAlias(aliases, "sw_" + spec.alias(), spec.registryId());
        }

        // List.copyOf produces unmodifiable lists, so callers cannot add to or reorder the series
        // after initialization.
        PAVING = List.copyOf(categoryBlocks.get(SidewalkCategory.PAVING));
        ACCESSIBILITY = List.copyOf(categoryBlocks.get(SidewalkCategory.ACCESSIBILITY));
        CURBS = List.copyOf(categoryBlocks.get(SidewalkCategory.CURBS));
        DRAINAGE = List.copyOf(categoryBlocks.get(SidewalkCategory.DRAINAGE));
        UTILITIES = List.copyOf(categoryBlocks.get(SidewalkCategory.UTILITIES));
        TREE_AND_SAFETY = List.copyOf(categoryBlocks.get(SidewalkCategory.TREE_AND_SAFETY));
        BLOCKS = List.copyOf(blocks);
        FIXTURES = List.copyOf(fixtures);
        ALL = List.copyOf(all);
        // Copied into a LinkedHashMap and wrapped, rather than passed to Map.copyOf, to keep the
        // insertion order that addAliases later iterates.
        ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
        // Must remain the last step. It reads every field assigned above, and an exception here
        // fails initialization of the whole class.
        validateMatrix();
    }

    /**
     * Private constructor; the class only holds static registrations.
     */
    private CytetoSidewalkBlocks() {
    }

    /**
     * This must be called after every entry in this class has been added to the register. It
     * collects the register's current entry paths and throws IllegalStateException for any alias
     * whose target is not among them. The kind argument only appears in that error message. Every
     * alias and target is resolved in the cyteto_neo namespace.
     */
    static void addAliases(DeferredRegister<?> register, String kind) {
        // Only entry paths are compared; the namespace of the register's entries is not checked.
        Set<String> targets = new HashSet<>();
        // Invoking this static method initializes the class first, so the static initializer's
        // registrations have already been made when getEntries is read.
        register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));
        // Iterates in insertion order. The first alias whose target path is missing throws, and
        // any aliases earlier in that order have already been added to the register by then.
        ALIASES.forEach((alias, target) -> {
            if (!targets.contains(target)) {
                throw new IllegalStateException(
                        "Invalid Cyteto sidewalk " + kind + " alias target: " + alias + " -> " + target);
            }
            // For example, "sw_tactile_warning" becomes an alias of "10503", so
            // cyteto_neo:sw_tactile_warning resolves to cyteto_neo:10503.
            register.addAlias(location(alias), location(target));
        });
    }

    /**
     * Registers one surface block under its numeric ID, then its block item under the same ID, and
     * returns the deferred handle for the caller to file.
     */
    private static DeferredBlock<? extends Block> registerBlock(SidewalkSpec spec) {
        // The switch is exhaustive over SidewalkKind. Each branch passes a supplier, so the
        // properties and the block are created only when the register invokes it. requireProfile
        // therefore also fails at that point rather than during class initialization.
        DeferredBlock<? extends Block> block = switch (spec.kind()) {
            case PLANE -> CytetoBlocks.BLOCKS.register(spec.registryId(),
                    () -> new CytetoSidewalkBlock(surfaceProperties(spec)));
            case DIRECTIONAL_PLANE -> CytetoBlocks.BLOCKS.register(spec.registryId(),
                    () -> new CytetoDirectionalSidewalkBlock(surfaceProperties(spec)));
            case PROFILE -> CytetoBlocks.BLOCKS.register(spec.registryId(),
                    () -> new CytetoSidewalkProfileBlock(requireProfile(spec),
                            profileProperties(spec.mapColor(), spec.soundType())));
        };

        // Called for every kind, so each surface block in SPECS gets a matching block item with
        // the same registry ID.
        CytetoItems.registerBlockItem(spec.registryId(), block);
        return block;
    }

    /**
     * This guards PROFILE specs. Without it, a null profile would reach the
     * CytetoSidewalkProfileBlock constructor.
     */
    private static CytetoSidewalkProfile requireProfile(SidewalkSpec spec) {
        // A failure names the spec's alias, such as gutter_concrete_v. Every PROFILE entry in
        // SPECS supplies a profile.
        if (spec.profile() == null) {
            throw new IllegalStateException("Sidewalk profile spec has no profile: " + spec.alias());
        }
        return spec.profile();
    }

    /**
     * Fixtures skip the kind switch. Each becomes a CytetoSidewalkFixtureBlock built from its
     * profile, with the same properties as profile blocks, and gets a block item under the same
     * ID.
     */
    private static DeferredBlock<CytetoSidewalkFixtureBlock> registerFixture(FixtureSpec spec) {
        DeferredBlock<CytetoSidewalkFixtureBlock> block = CytetoBlocks.BLOCKS.register(spec.registryId(),
                () -> new CytetoSidewalkFixtureBlock(spec.profile(),
                        profileProperties(spec.mapColor(), spec.soundType())));
        CytetoItems.registerBlockItem(spec.registryId(), block);
        return block;
    }

    /**
     * Plain surface blocks use hardness 5.0 and blast resistance 6.0 with the spec's map colour
     * and sound, and keep default occlusion.
     */
    private static BlockBehaviour.Properties surfaceProperties(SidewalkSpec spec) {
        return BlockBehaviour.Properties.of()
                .mapColor(spec.mapColor())
                .strength(5.0F, 6.0F)
                .sound(spec.soundType());
    }

    /**
     * Uses the same hardness and resistance as the surfaces, plus noOcclusion so neighbouring
     * faces are not culled behind these partial shapes, and dynamicShape so the shape is not taken
     * from a precomputed cache. It takes colour and sound directly so that both SidewalkSpec and
     * FixtureSpec can use it.
     */
    private static BlockBehaviour.Properties profileProperties(MapColor mapColor, SoundType soundType) {
        return BlockBehaviour.Properties.of()
                .mapColor(mapColor)
                .strength(5.0F, 6.0F)
                .sound(soundType)
                .noOcclusion()
                .dynamicShape();
    }

    /**
     * Short factory that keeps the SPECS table compact. It passes its arguments straight to the
     * record constructor without checks.
     */
    private static SidewalkSpec spec(
            String alias,
            String registryId,
            SidewalkCategory category,
            SidewalkKind kind,
            CytetoSidewalkProfile profile,
            MapColor mapColor,
            SoundType soundType) {
        return new SidewalkSpec(alias, registryId, category, kind, profile, mapColor, soundType);
    }

    /**
     * Counterpart of spec for FIXTURE_SPECS, likewise without validation.
     */
    private static FixtureSpec fixture(
            String alias,
            String registryId,
            SidewalkCategory category,
            CytetoSidewalkFixtureProfile profile,
            MapColor mapColor,
            SoundType soundType) {
        return new FixtureSpec(alias, registryId, category, profile, mapColor, soundType);
    }

    /**
     * Map.put returns the previous value. Every target passed in is a literal registry ID and so
     * never null, which means a non-null return shows the alias was already present. Two different
     * aliases may still point at the same target.
     */
    private static void putAlias(Map<String, String> aliases, String alias, String target) {
        if (aliases.put(alias, target) != null) {
            throw new IllegalStateException("Duplicate sidewalk alias: " + alias);
        }
    }

    /**
     * Checks three things in order: the list sizes, the gap-free ID sequence in ALL, and the two
     * endpoint IDs. Any failure throws out of the static initializer.
     */
    private static void validateMatrix() {
        // The category figures are fixed. PAVING 10486-10501 gives 16, ACCESSIBILITY gives 2,
        // DRAINAGE 10504-10513 gives 10, UTILITIES 10514-10522 gives 9, and CURBS 10523-10534
        // gives 12. TREE_AND_SAFETY gives 30: two tree grates plus 28 fixtures. Moving a spec
        // between categories means updating these numbers. ALIASES must hold 79 entries, one per
        // registration.
        if (SPECS.size() != BLOCK_COUNT
                || BLOCKS.size() != BLOCK_COUNT
                || FIXTURE_SPECS.size() != FIXTURE_COUNT
                || FIXTURES.size() != FIXTURE_COUNT
                || ALL.size() != BLOCK_COUNT + FIXTURE_COUNT
                || PAVING.size() != 16
                || ACCESSIBILITY.size() != 2
                || CURBS.size() != 12
                || DRAINAGE.size() != 10
                || UTILITIES.size() != 9
                || TREE_AND_SAFETY.size() != 30
                || ALIASES.size() != BLOCK_COUNT + FIXTURE_COUNT) {
            throw new IllegalStateException("Sidewalk series must contain 51 blocks and 28 grounded fixtures");
        }
        // Compares each handle's registry path with FIRST_ID plus its index, so index 0 must be
        // "10486" and index 78 must be "10564". A skipped, repeated or out-of-order ID stops the
        // loop at the first mismatch, and the error reports the expected value.
        for (int index = 0; index < ALL.size(); index++) {
            String expected = Integer.toString(FIRST_ID + index);
            if (!ALL.get(index).getId().getPath().equals(expected)) {
                throw new IllegalStateException("Sidewalk registry ID sequence breaks at " + expected);
            }
        }
        // Checks the first SPECS ID and the last FIXTURE_SPECS ID, as strings, against FIRST_ID
        // and LAST_ID.
        if (!SPECS.getFirst().registryId().equals(Integer.toString(FIRST_ID))
                || !FIXTURE_SPECS.getLast().registryId().equals(Integer.toString(LAST_ID))) {
            throw new IllegalStateException("Sidewalk IDs must span 10486-10564");
        }
    }

    /**
     * Both alias and target paths are placed in the "cyteto_neo" namespace. An alias therefore
     * only redirects within this mod's own IDs.
     */
    private static ResourceLocation location(String path) {
        // fromNamespaceAndPath rejects characters a resource path does not allow; the numeric IDs
        // and "sw_" aliases use only lowercase letters, digits and underscores.
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }
}
