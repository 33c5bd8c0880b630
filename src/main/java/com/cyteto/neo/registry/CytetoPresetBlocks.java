/*
 * Builds every preset block from one fixed table, registers each block and its block item, and
 * sorts the results into immutable group lists and a descriptive-name-to-numeric-id alias map. All
 * of this work happens in the static initializer: the first access to any public field, or a call
 * to addAliases, runs it once. Each PresetSpec row goes through register, which picks a plain
 * Block or a CytetoPresetDirectionalBlock depending on whether the row has a geometry. The row is
 * then routed into the prefab lists or the geometry lists. After the loop, hard-coded size checks
 * stop class initialisation if the table and the expected counts disagree. addAliases later reads
 * the finished alias map and applies it to a DeferredRegister, after checking that every target id
 * exists there.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoPresetDirectionalBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry of the preset blocks. Each block is registered under a numeric path and gets a
 * descriptive alias that points to it. Class initialisation registers every block, so the class
 * must be loaded before CytetoBlocks.BLOCKS stops accepting entries.
 */
public final class CytetoPresetBlocks {
    /**
     * Lowest numeric registry id used in SPECS; the prefab table starts at "9500". The ids between
     * the two bounds are not contiguous: for example 9544 to 9557 appear in no row.
     */
    public static final int FIRST_ID = 9500;
    /**
     * Highest numeric registry id used in SPECS, the final prefab row "9849". The range 9500 to
     * 9849 spans 350 numbers, but only 238 rows are registered.
     */
    public static final int LAST_ID = 9849;

    /**
     * One row per block, and the order of the rows is significant: it sets registration order, the
     * order inside every public list, and the iteration order of ALIASES. A row with a null
     * geometry is a full prefab block and must carry a non-null creative group. A row with a
     * geometry carries a null group, because the loop never reads the group for geometry rows.
     * Example: the angled_louver_g0 row registers path "9558" as a directional ANGLED_LOUVER block
     * with SNOW map colour and stone sounds, and adds the alias angled_louver_g0 -> 9558.
     */
    private static final List<PresetSpec> SPECS = List.of(
        spec("prefab_floor_light_oak_planks", "9500", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_pale_birch_planks", "9501", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_honey_oak_planks", "9502", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_dark_walnut_parquet", "9503", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_oak_chevron_parquet", "9504", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_pale_oak_chevron", "9505", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_oak_square_parquet", "9506", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_oak_rosette_parquet", "9507", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_golden_herringbone_parquet", "9508", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.GOLD, SoundType.WOOD),
        spec("prefab_floor_whitewashed_herringbone_wood", "9509", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_pale_ash_grain_plank_floor", "9510", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_dark_oak_wide_plank_floor", "9511", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_light_beech_plank_floor", "9512", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_warm_oak_herringbone_parquet", "9513", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_woven_bamboo_chevron_floor", "9514", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_white_speckled_terrazzo", "9515", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_dark_granite_terrazzo", "9516", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_pale_cross_lattice_tile", "9517", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_cream_chip_terrazzo", "9518", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_gray_salt_pepper_terrazzo", "9519", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_blue_white_terrazzo", "9520", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_LIGHT_BLUE, SoundType.STONE),
        spec("prefab_floor_four_tone_stone_tile", "9521", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_blue_gray_diamond_marble_tile", "9522", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_LIGHT_BLUE, SoundType.STONE),
        spec("prefab_floor_white_marble_large_tile", "9523", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SNOW, SoundType.STONE),
        spec("prefab_floor_beige_blue_diamond_tile", "9524", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_sand_chip_terrazzo", "9525", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_pink_speckled_terrazzo", "9526", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.TERRACOTTA_PINK, SoundType.STONE),
        spec("prefab_floor_large_gray_floor_tile", "9527", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_blue_green_ceramic_tile", "9528", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_CYAN, SoundType.STONE),
        spec("prefab_floor_soft_white_large_marble_tile", "9529", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.TERRACOTTA_WHITE, SoundType.STONE),
        spec("prefab_floor_teal_copper_terrazzo", "9800", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_dark_oak_herringbone", "9801", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_dark_brown_herringbone", "9802", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_golden_basket_parquet", "9803", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_blue_gold_terrazzo", "9804", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_pink_granite_terrazzo", "9805", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_green_granite_terrazzo", "9806", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_red_blue_terrazzo", "9807", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_brown_geometric_parquet", "9808", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_golden_ornate_parquet", "9809", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_white_blue_speckled_terrazzo", "9810", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_green_turf_carpet", "9811", null, PresetCreativeGroup.PREFAB_CARPET_AND_TURF, MapColor.GRASS, SoundType.GRASS),
        spec("prefab_floor_charcoal_block_parquet", "9812", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_maple_diamond_cube_parquet", "9813", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_beige_slatted_strip_floor", "9814", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_taupe_smooth_plank_floor", "9815", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_honey_vertical_plank_floor", "9816", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_pale_ash_chevron_parquet", "9817", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_brown_smooth_plank_floor", "9818", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_framed_oak_diamond_parquet", "9819", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_ivory_narrow_plank_floor", "9820", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_honey_square_parquet", "9821", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_walnut_slatted_grid_floor", "9822", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_golden_square_parquet", "9823", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_gray_herringbone_parquet", "9824", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_GRAY, SoundType.WOOD),
        spec("prefab_floor_dark_walnut_herringbone_parquet", "9825", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_oak_geometric_hex_parquet", "9826", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_amber_smooth_plank_floor", "9827", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_pale_bamboo_strip_floor", "9828", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_golden_weave_parquet", "9829", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.GOLD, SoundType.WOOD),
        spec("prefab_floor_dark_wenge_square_parquet", "9830", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_whitewashed_plank_floor", "9831", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_blonde_pine_plank_floor", "9832", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_pale_slatted_deck_floor", "9833", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.SAND, SoundType.WOOD),
        spec("prefab_floor_gray_patchwork_carpet_floor", "9834", null, PresetCreativeGroup.PREFAB_CARPET_AND_TURF, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_striped_walnut_plank_floor", "9835", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_lush_green_grass_turf", "9836", null, PresetCreativeGroup.PREFAB_CARPET_AND_TURF, MapColor.GRASS, SoundType.GRASS),
        spec("prefab_floor_variegated_brown_plank_floor", "9837", null, PresetCreativeGroup.PREFAB_WOOD, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("prefab_floor_moss_green_speckled_carpet", "9838", null, PresetCreativeGroup.PREFAB_CARPET_AND_TURF, MapColor.GRASS, SoundType.GRASS),
        spec("prefab_floor_blue_veined_marble", "9839", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_white_cloud_marble", "9840", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SNOW, SoundType.STONE),
        spec("prefab_floor_sage_pebble_mosaic", "9841", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_weathered_taupe_stone", "9842", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.TERRACOTTA_BROWN, SoundType.STONE),
        spec("prefab_floor_sandy_travertine", "9843", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_black_marble", "9844", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_blue_ice_marble", "9845", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_cream_limestone", "9846", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.SAND, SoundType.STONE),
        spec("prefab_floor_gray_brushed_stone", "9847", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_white_square_mosaic", "9848", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("prefab_floor_ivory_veined_marble", "9849", null, PresetCreativeGroup.PREFAB_STONE_AND_TILE, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("angled_louver_light_oak_planks", "9530", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("angled_louver_honey_oak_planks", "9531", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("angled_louver_pale_ash_grain_plank_floor", "9532", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.SAND, SoundType.WOOD),
        spec("angled_louver_cedar_vertical_planks", "9533", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("angled_louver_gray_weathered_wood", "9534", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_GRAY, SoundType.WOOD),
        spec("angled_louver_dark_oak_wide_plank_floor", "9535", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("angled_louver_plain_near_black_metal_panel", "9536", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_BLACK, SoundType.METAL),
        spec("angled_louver_plain_silver_panel", "9537", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
        spec("angled_louver_plain_gold_panel", "9538", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.GOLD, SoundType.METAL),
        spec("angled_louver_plain_tan_brass_panel", "9539", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.GOLD, SoundType.METAL),
        spec("angled_louver_metal3_orange_copper_sheet", "9540", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_ORANGE, SoundType.METAL),
        spec("angled_louver_plain_emerald_panel", "9541", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_GREEN, SoundType.METAL),
        spec("angled_louver_plain_diamond_panel", "9542", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_CYAN, SoundType.METAL),
        spec("angled_louver_plain_amethyst_panel", "9543", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_PURPLE, SoundType.METAL),
        spec("angled_louver_g0", "9558", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.SNOW, SoundType.STONE),
        spec("angled_louver_g1", "9559", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.TERRACOTTA_WHITE, SoundType.STONE),
        spec("angled_louver_g4", "9560", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("angled_louver_g6", "9561", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("angled_louver_g9", "9562", CytetoPresetGeometry.ANGLED_LOUVER, null, MapColor.COLOR_BLACK, SoundType.STONE),
        spec("wide_horizontal_grille_light_oak_planks", "9563", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("wide_horizontal_grille_honey_oak_planks", "9564", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("wide_horizontal_grille_gray_weathered_wood", "9565", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_GRAY, SoundType.WOOD),
        spec("wide_horizontal_grille_dark_oak_wide_plank_floor", "9566", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("wide_horizontal_grille_white_cloud_marble", "9567", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.SNOW, SoundType.STONE),
        spec("wide_horizontal_grille_cream_limestone", "9568", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.SAND, SoundType.STONE),
        spec("wide_horizontal_grille_gray_brushed_stone", "9569", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("wide_horizontal_grille_dark_gray_smooth_concrete", "9570", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("wide_horizontal_grille_plain_near_black_metal_panel", "9571", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_BLACK, SoundType.METAL),
        spec("wide_horizontal_grille_plain_silver_panel", "9572", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
        spec("wide_horizontal_grille_plain_gold_panel", "9573", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("wide_horizontal_grille_plain_tan_brass_panel", "9574", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("wide_horizontal_grille_metal3_orange_copper_sheet", "9575", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_ORANGE, SoundType.METAL),
        spec("wide_horizontal_grille_plain_emerald_panel", "9576", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_GREEN, SoundType.METAL),
        spec("wide_horizontal_grille_plain_diamond_panel", "9577", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_CYAN, SoundType.METAL),
        spec("wide_horizontal_grille_plain_amethyst_panel", "9578", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_PURPLE, SoundType.METAL),
        spec("wide_horizontal_grille_g0", "9593", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.SNOW, SoundType.STONE),
        spec("wide_horizontal_grille_g1", "9594", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.TERRACOTTA_WHITE, SoundType.STONE),
        spec("wide_horizontal_grille_g4", "9595", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("wide_horizontal_grille_g6", "9596", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("wide_horizontal_grille_g9", "9597", CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, null, MapColor.COLOR_BLACK, SoundType.STONE),
        spec("wide_vertical_grille_light_oak_planks", "9598", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("wide_vertical_grille_honey_oak_planks", "9599", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("wide_vertical_grille_gray_weathered_wood", "9600", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_GRAY, SoundType.WOOD),
        spec("wide_vertical_grille_dark_oak_wide_plank_floor", "9601", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("wide_vertical_grille_white_cloud_marble", "9602", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.SNOW, SoundType.STONE),
        spec("wide_vertical_grille_cream_limestone", "9603", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.SAND, SoundType.STONE),
        spec("wide_vertical_grille_gray_brushed_stone", "9604", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("wide_vertical_grille_dark_gray_smooth_concrete", "9605", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("wide_vertical_grille_plain_near_black_metal_panel", "9606", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_BLACK, SoundType.METAL),
        spec("wide_vertical_grille_plain_silver_panel", "9607", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
        spec("wide_vertical_grille_plain_gold_panel", "9608", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("wide_vertical_grille_plain_tan_brass_panel", "9609", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("wide_vertical_grille_metal3_orange_copper_sheet", "9610", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_ORANGE, SoundType.METAL),
        spec("wide_vertical_grille_plain_emerald_panel", "9611", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_GREEN, SoundType.METAL),
        spec("wide_vertical_grille_plain_diamond_panel", "9612", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_CYAN, SoundType.METAL),
        spec("wide_vertical_grille_plain_amethyst_panel", "9613", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_PURPLE, SoundType.METAL),
        spec("wide_vertical_grille_g0", "9628", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.SNOW, SoundType.STONE),
        spec("wide_vertical_grille_g1", "9629", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.TERRACOTTA_WHITE, SoundType.STONE),
        spec("wide_vertical_grille_g4", "9630", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("wide_vertical_grille_g6", "9631", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("wide_vertical_grille_g9", "9632", CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, null, MapColor.COLOR_BLACK, SoundType.STONE),
        spec("wide_square_grille_light_oak_planks", "9633", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("wide_square_grille_honey_oak_planks", "9634", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("wide_square_grille_gray_weathered_wood", "9635", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_GRAY, SoundType.WOOD),
        spec("wide_square_grille_dark_oak_wide_plank_floor", "9636", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("wide_square_grille_white_cloud_marble", "9637", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.SNOW, SoundType.STONE),
        spec("wide_square_grille_cream_limestone", "9638", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.SAND, SoundType.STONE),
        spec("wide_square_grille_gray_brushed_stone", "9639", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("wide_square_grille_dark_gray_smooth_concrete", "9640", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("wide_square_grille_plain_near_black_metal_panel", "9641", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_BLACK, SoundType.METAL),
        spec("wide_square_grille_plain_silver_panel", "9642", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
        spec("wide_square_grille_plain_gold_panel", "9643", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("wide_square_grille_plain_tan_brass_panel", "9644", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("wide_square_grille_metal3_orange_copper_sheet", "9645", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_ORANGE, SoundType.METAL),
        spec("wide_square_grille_plain_emerald_panel", "9646", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_GREEN, SoundType.METAL),
        spec("wide_square_grille_plain_diamond_panel", "9647", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_CYAN, SoundType.METAL),
        spec("wide_square_grille_plain_amethyst_panel", "9648", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_PURPLE, SoundType.METAL),
        spec("wide_square_grille_g0", "9663", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.SNOW, SoundType.STONE),
        spec("wide_square_grille_g1", "9664", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.TERRACOTTA_WHITE, SoundType.STONE),
        spec("wide_square_grille_g4", "9665", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("wide_square_grille_g6", "9666", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("wide_square_grille_g9", "9667", CytetoPresetGeometry.WIDE_SQUARE_GRILLE, null, MapColor.COLOR_BLACK, SoundType.STONE),
        spec("fine_vertical_grille_light_oak_planks", "9668", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("fine_vertical_grille_honey_oak_planks", "9669", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("fine_vertical_grille_gray_weathered_wood", "9670", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_GRAY, SoundType.WOOD),
        spec("fine_vertical_grille_dark_oak_wide_plank_floor", "9671", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("fine_vertical_grille_plain_near_black_metal_panel", "9672", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_BLACK, SoundType.METAL),
        spec("fine_vertical_grille_plain_silver_panel", "9673", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
        spec("fine_vertical_grille_plain_gold_panel", "9674", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("fine_vertical_grille_plain_tan_brass_panel", "9675", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("fine_vertical_grille_metal3_orange_copper_sheet", "9676", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_ORANGE, SoundType.METAL),
        spec("fine_vertical_grille_plain_emerald_panel", "9677", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_GREEN, SoundType.METAL),
        spec("fine_vertical_grille_plain_diamond_panel", "9678", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_CYAN, SoundType.METAL),
        spec("fine_vertical_grille_plain_amethyst_panel", "9679", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_PURPLE, SoundType.METAL),
        spec("fine_vertical_grille_g0", "9694", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.SNOW, SoundType.STONE),
        spec("fine_vertical_grille_g1", "9695", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.TERRACOTTA_WHITE, SoundType.STONE),
        spec("fine_vertical_grille_g4", "9696", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("fine_vertical_grille_g6", "9697", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("fine_vertical_grille_g9", "9698", CytetoPresetGeometry.FINE_VERTICAL_GRILLE, null, MapColor.COLOR_BLACK, SoundType.STONE),
        spec("fine_square_grille_light_oak_planks", "9699", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("fine_square_grille_honey_oak_planks", "9700", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("fine_square_grille_gray_weathered_wood", "9701", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_GRAY, SoundType.WOOD),
        spec("fine_square_grille_dark_oak_wide_plank_floor", "9702", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("fine_square_grille_white_cloud_marble", "9703", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.SNOW, SoundType.STONE),
        spec("fine_square_grille_dark_gray_smooth_concrete", "9704", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("fine_square_grille_plain_near_black_metal_panel", "9705", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_BLACK, SoundType.METAL),
        spec("fine_square_grille_plain_silver_panel", "9706", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
        spec("fine_square_grille_plain_gold_panel", "9707", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("fine_square_grille_plain_tan_brass_panel", "9708", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("fine_square_grille_metal3_orange_copper_sheet", "9709", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_ORANGE, SoundType.METAL),
        spec("fine_square_grille_plain_emerald_panel", "9710", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_GREEN, SoundType.METAL),
        spec("fine_square_grille_plain_diamond_panel", "9711", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_CYAN, SoundType.METAL),
        spec("fine_square_grille_plain_amethyst_panel", "9712", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_PURPLE, SoundType.METAL),
        spec("fine_square_grille_g0", "9727", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.SNOW, SoundType.STONE),
        spec("fine_square_grille_g1", "9728", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.TERRACOTTA_WHITE, SoundType.STONE),
        spec("fine_square_grille_g4", "9729", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("fine_square_grille_g6", "9730", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("fine_square_grille_g9", "9731", CytetoPresetGeometry.FINE_SQUARE_GRILLE, null, MapColor.COLOR_BLACK, SoundType.STONE),
        spec("fine_horizontal_grille_light_oak_planks", "9732", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("fine_horizontal_grille_honey_oak_planks", "9733", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("fine_horizontal_grille_gray_weathered_wood", "9734", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_GRAY, SoundType.WOOD),
        spec("fine_horizontal_grille_dark_oak_wide_plank_floor", "9735", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("fine_horizontal_grille_white_cloud_marble", "9736", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.SNOW, SoundType.STONE),
        spec("fine_horizontal_grille_dark_gray_smooth_concrete", "9737", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("fine_horizontal_grille_plain_near_black_metal_panel", "9738", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_BLACK, SoundType.METAL),
        spec("fine_horizontal_grille_plain_silver_panel", "9739", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
        spec("fine_horizontal_grille_plain_gold_panel", "9740", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("fine_horizontal_grille_plain_tan_brass_panel", "9741", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.GOLD, SoundType.METAL),
        spec("fine_horizontal_grille_metal3_orange_copper_sheet", "9742", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_ORANGE, SoundType.METAL),
        spec("fine_horizontal_grille_plain_emerald_panel", "9743", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_GREEN, SoundType.METAL),
        spec("fine_horizontal_grille_plain_diamond_panel", "9744", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_CYAN, SoundType.METAL),
        spec("fine_horizontal_grille_plain_amethyst_panel", "9745", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_PURPLE, SoundType.METAL),
        spec("fine_horizontal_grille_g0", "9760", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.SNOW, SoundType.STONE),
        spec("fine_horizontal_grille_g1", "9761", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.TERRACOTTA_WHITE, SoundType.STONE),
        spec("fine_horizontal_grille_g4", "9762", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("fine_horizontal_grille_g6", "9763", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("fine_horizontal_grille_g9", "9764", CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, null, MapColor.COLOR_BLACK, SoundType.STONE),
        spec("double_rib_wall_light_oak_planks", "9765", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("double_rib_wall_dark_oak_wide_plank_floor", "9766", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_BROWN, SoundType.WOOD),
        spec("double_rib_wall_white_cloud_marble", "9767", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.SNOW, SoundType.STONE),
        spec("double_rib_wall_cream_limestone", "9768", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.SAND, SoundType.STONE),
        spec("double_rib_wall_gray_brushed_stone", "9769", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("double_rib_wall_weathered_taupe_stone", "9770", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.TERRACOTTA_BROWN, SoundType.STONE),
        spec("double_rib_wall_medium_gray_smooth_concrete", "9771", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("double_rib_wall_dark_gray_smooth_concrete", "9772", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("double_rib_wall_plain_near_black_metal_panel", "9773", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_BLACK, SoundType.METAL),
        spec("double_rib_wall_plain_silver_panel", "9774", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
        spec("double_rib_wall_plain_gold_panel", "9775", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.GOLD, SoundType.METAL),
        spec("double_rib_wall_plain_tan_brass_panel", "9776", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.GOLD, SoundType.METAL),
        spec("double_rib_wall_metal3_orange_copper_sheet", "9777", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_ORANGE, SoundType.METAL),
        spec("double_rib_wall_plain_emerald_panel", "9778", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_GREEN, SoundType.METAL),
        spec("double_rib_wall_plain_diamond_panel", "9779", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_CYAN, SoundType.METAL),
        spec("double_rib_wall_plain_amethyst_panel", "9780", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_PURPLE, SoundType.METAL),
        spec("double_rib_wall_g0", "9795", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.SNOW, SoundType.STONE),
        spec("double_rib_wall_g1", "9796", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.TERRACOTTA_WHITE, SoundType.STONE),
        spec("double_rib_wall_g4", "9797", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_GRAY, SoundType.STONE),
        spec("double_rib_wall_g6", "9798", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        spec("double_rib_wall_g9", "9799", CytetoPresetGeometry.DOUBLE_RIB_WALL, null, MapColor.COLOR_BLACK, SoundType.STONE)
    );

    /**
     * Every row with a null geometry, in SPECS order. That gives the 30 ids 9500 to 9529 followed
     * by the 50 ids 9800 to 9849, 80 in total.
     */
    public static final List<DeferredBlock<? extends Block>> PREFAB_BLOCKS;
    /**
     * Subsets of PREFAB_BLOCKS, split by each row's PresetCreativeGroup. Each prefab block lands
     * in exactly one of the three lists, keeping SPECS order within the list.
     */
    public static final List<DeferredBlock<? extends Block>> PREFAB_WOOD;
    public static final List<DeferredBlock<? extends Block>> PREFAB_STONE_AND_TILE;
    public static final List<DeferredBlock<? extends Block>> PREFAB_CARPET_AND_TURF;
    /**
     * Every row with a geometry, in SPECS order. The 158 entries run from 9530 up to 9799,
     * skipping the gaps in the numbering.
     */
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_OTHER;
    /**
     * Holds a key for every CytetoPresetGeometry constant, even one that no row uses; such a key
     * maps to an empty list rather than being absent. Neither the map nor its lists can be
     * modified.
     */
    public static final Map<CytetoPresetGeometry, List<DeferredBlock<? extends Block>>> DECORATIVE_OTHER_BY_GEOMETRY;
    /**
     * Prefab blocks first, then the geometry blocks. As a result the list is not in numeric id
     * order: index 0 is 9500, index 30 is 9800, and index 80 is 9530.
     */
    public static final List<DeferredBlock<? extends Block>> ALL;

    /**
     * Key is the descriptive alias path, value is the numeric registry path; both are bare paths
     * with no namespace. Insertion order follows SPECS, so addAliases visits the aliases in table
     * order.
     */
    private static final Map<String, String> ALIASES;

    static {
        // Mutable working lists that are filled only inside this block. They are published through
        // the public fields only after being copied into immutable lists.
        List<DeferredBlock<? extends Block>> prefabBlocks = new ArrayList<>();
        List<DeferredBlock<? extends Block>> prefabWood = new ArrayList<>();
        List<DeferredBlock<? extends Block>> prefabStoneAndTile = new ArrayList<>();
        List<DeferredBlock<? extends Block>> prefabCarpetAndTurf = new ArrayList<>();
        List<DeferredBlock<? extends Block>> decorativeOther = new ArrayList<>();
        // An EnumMap keeps the geometry keys in enum declaration order. The check below relies on
        // that order when it indexes the expected-count array.
        Map<CytetoPresetGeometry, List<DeferredBlock<? extends Block>>> decorativeOtherByGeometry =
            new EnumMap<>(CytetoPresetGeometry.class);
        // Seeding an empty list for every constant means the get(...).add call in the loop cannot
        // hit a missing key. It also means unused geometries still show up with an empty list.
        for (CytetoPresetGeometry geometry : CytetoPresetGeometry.values()) {
            decorativeOtherByGeometry.put(geometry, new ArrayList<>());
        }
        // A LinkedHashMap lets the duplicate check use put's return value while preserving table
        // order.
        Map<String, String> aliases = new LinkedHashMap<>();

        // Each row is registered before it is grouped. If a later check throws, rows that were
        // already processed stay registered with the deferred register, and the class fails
        // initialisation with an ExceptionInInitializerError.
        for (PresetSpec spec : SPECS) {
            // register also registers the matching block item, so after this call the row has both
            // a block and an item under the same numeric path.
            DeferredBlock<? extends Block> block = register(spec);
            // The geometry field alone decides between the prefab branch and the decorative
            // branch. A prefab row's creative group only chooses a sub-list within the prefab
            // branch.
            if (spec.geometry() == null) {
                prefabBlocks.add(block);
                // This is a switch statement over an enum with no default. A null creative group
                // on a prefab row would throw a NullPointerException here. A future new group
                // constant would be silently skipped: the block would still be added to
                // PREFAB_BLOCKS, but the group-size check below would then fail.
                switch (spec.creativeGroup()) {
                    case PREFAB_WOOD -> prefabWood.add(block);
                    case PREFAB_STONE_AND_TILE -> prefabStoneAndTile.add(block);
                    case PREFAB_CARPET_AND_TURF -> prefabCarpetAndTurf.add(block);
                }
            } else {
                // Geometry rows go into both the flat decorative list and their geometry's own
                // list. The two views therefore contain the same blocks, in the same relative
                // order.
                decorativeOther.add(block);
                // Cannot return null, because every geometry key was seeded before the loop.
                decorativeOtherByGeometry.get(spec.geometry()).add(block);
            }
            // Map.put returns the earlier target when an alias is reused. Any non-null result
            // therefore means two rows share a descriptive name. The check happens after the
            // second row's block has already been registered under its numeric id. Registry ids
            // are not checked for duplicates here.
            if (aliases.put(spec.alias(), spec.registryId()) != null) {
                throw new IllegalStateException("Duplicate preset alias: " + spec.alias());
            }
        }

        // List.copyOf produces unmodifiable lists. Callers can read the groups but cannot add or
        // remove blocks from them.
        PREFAB_BLOCKS = List.copyOf(prefabBlocks);
        PREFAB_WOOD = List.copyOf(prefabWood);
        PREFAB_STONE_AND_TILE = List.copyOf(prefabStoneAndTile);
        PREFAB_CARPET_AND_TURF = List.copyOf(prefabCarpetAndTurf);
        DECORATIVE_OTHER = List.copyOf(decorativeOther);
        // Rebuilds the geometry map with an immutable copy of each list. This keeps the enum key
        // order, and every key is carried over, including those with empty lists.
        Map<CytetoPresetGeometry, List<DeferredBlock<? extends Block>>> immutableGeometryGroups =
            new EnumMap<>(CytetoPresetGeometry.class);
        // Iteration follows EnumMap key order. Each list is copied once, so the original mutable
        // lists never escape the initializer.
        decorativeOtherByGeometry.forEach((geometry, blocks) ->
            immutableGeometryGroups.put(geometry, List.copyOf(blocks)));
        // Wrapping the EnumMap prevents changes to the keys. Combined with the List.copyOf values,
        // no part of DECORATIVE_OTHER_BY_GEOMETRY can be modified.
        DECORATIVE_OTHER_BY_GEOMETRY = Collections.unmodifiableMap(immutableGeometryGroups);
        // Concatenation order is fixed: all prefab blocks, then all decorative blocks. Its size is
        // always PREFAB_BLOCKS.size() plus DECORATIVE_OTHER.size().
        ALL = List.copyOf(Stream.concat(PREFAB_BLOCKS.stream(), DECORATIVE_OTHER.stream()).toList());
        // Copying into a new LinkedHashMap keeps the table order and detaches the published map
        // from the local working map.
        ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));

        // These totals match the current table: 30 prefab rows in 9500–9529 plus 50 in 9800–9849
        // give 80, and the geometry rows give 158. Adding or removing any row without changing
        // these numbers stops class initialisation.
        if (PREFAB_BLOCKS.size() != 80 || DECORATIVE_OTHER.size() != 158 || ALL.size() != 238) {
            throw new IllegalStateException("Preset block matrix must contain 80 prefab and 158 other blocks");
        }
        // Counting the table: 9500–9529 holds 15 wood and 15 stone/tile rows. 9800–9849 holds 28
        // wood, 18 stone/tile and 4 carpet/turf rows (9811, 9834, 9836, 9838). That gives 43, 33
        // and 4. Moving a row between groups requires updating these numbers.
        if (PREFAB_WOOD.size() != 43 || PREFAB_STONE_AND_TILE.size() != 33 || PREFAB_CARPET_AND_TURF.size() != 4) {
            throw new IllegalStateException("Preset creative groups must contain 43 wood, 33 stone/tile, and 4 soft floors");
        }
        // Entries are matched by position to CytetoPresetGeometry.values(), so they follow the
        // enum declaration order. The counts add up to 158. If the enum gains a constant without a
        // count added here, the index runs past this array and throws. If this array is longer
        // than the enum, the extra counts are never checked.
        int[] expectedGeometryCounts = { 19, 21, 21, 21, 17, 19, 19, 21 };
        // Counting the SPECS rows per geometry gives 19 angled louver, 21 each for wide
        // horizontal, wide vertical and wide square, 17 fine vertical, 19 each for fine square and
        // fine horizontal, and 21 double rib. Each check compares against the array entry at the
        // constant's enum position.
        CytetoPresetGeometry[] geometries = CytetoPresetGeometry.values();
        // The loop runs over the enum, not over the array. Each geometry is checked once, using
        // the list published in DECORATIVE_OTHER_BY_GEOMETRY rather than the working copy.
        for (int index = 0; index < geometries.length; index++) {
            // Non-null for every constant, since every key was seeded before the loop and copied
            // over afterwards. A geometry with no rows yields 0 and is compared like any other.
            int actual = DECORATIVE_OTHER_BY_GEOMETRY.get(geometries[index]).size();
            if (actual != expectedGeometryCounts[index]) {
                throw new IllegalStateException("Unexpected preset geometry group size for "
                    + geometries[index] + ": " + actual);
            }
        }
    }

    /**
     * Only static members; the private constructor blocks instances.
     */
    private CytetoPresetBlocks() {
    }

    // Maps each descriptive preset name onto its numeric registry id in the given register.
    static void addAliases(DeferredRegister<?> register, String kind) {
        // Only the path of each entry is kept. The namespace is dropped, so the check below
        // matches on the bare numeric path alone.
        Set<String> targets = new HashSet<>();
        // Reads whatever the register holds at the time of the call. Because this is a static
        // method of this class, calling it first runs the static initializer, so every preset
        // block and item has already been submitted for registration before this line runs.
        register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));
        // Runs in SPECS order. If a target is missing, aliases earlier in the order have already
        // been added when the exception stops the loop.
        ALIASES.forEach((alias, target) -> {
            // Every target must be an entry of the given register. Passing a register that lacks
            // the numeric preset ids fails on the first alias instead of creating aliases that
            // point nowhere.
            if (!targets.contains(target)) {
                throw new IllegalStateException("Invalid Cyteto preset " + kind + " alias target: "
                    + alias + " -> " + target);
            }
            // Both the alias and its target are placed in the cyteto_neo namespace.
            register.addAlias(location(alias), location(target));
        });
    }

    /**
     * Builds the block for one row and registers both the block and its block item under the row's
     * numeric path. The DeferredBlock it returns is what ends up in the public lists.
     */
    private static DeferredBlock<? extends Block> register(PresetSpec spec) {
        DeferredBlock<? extends Block> block;
        // Prefab rows become full plain blocks, while geometry rows become directional blocks that
        // receive their geometry.
        if (spec.geometry() == null) {
            // The block is built inside a supplier, so the constructor and properties(spec) run
            // only when the register creates its entries, not during class initialisation. Each
            // construction gets its own fresh Properties object.
            block = CytetoBlocks.BLOCKS.register(
                spec.registryId(),
                () -> new Block(properties(spec))
            );
        } else {
            // Geometry blocks add noOcclusion and dynamicShape on top of the shared properties.
            // This is so the game neither culls neighbouring faces against them nor treats their
            // shape as fixed per state.
            block = CytetoBlocks.BLOCKS.register(
                spec.registryId(),
                () -> new CytetoPresetDirectionalBlock(
                    spec.geometry(),
                    properties(spec).noOcclusion().dynamicShape()
                )
            );
        }
        // The item is registered under the same numeric path as the block, so item and block ids
        // coincide. The alias table can therefore serve both kinds.
        CytetoItems.registerBlockItem(spec.registryId(), block);
        return block;
    }

    /**
     * Shared base settings for every preset: destroy time 5.0 and explosion resistance 6.0. Only
     * the map colour and the sound type vary, taken from the row.
     */
    private static BlockBehaviour.Properties properties(PresetSpec spec) {
        return BlockBehaviour.Properties.of()
            .mapColor(spec.mapColor())
            .strength(5.0f, 6.0f)
            .sound(spec.soundType());
    }

    /**
     * Short factory used by the table rows so each entry reads as one call. The argument order
     * must match the column order used in SPECS: alias, numeric id, geometry, creative group, map
     * colour, sound type.
     */
    private static PresetSpec spec(
        String alias,
        String registryId,
        CytetoPresetGeometry geometry,
        PresetCreativeGroup creativeGroup,
        MapColor mapColor,
        SoundType soundType
    ) {
        return new PresetSpec(alias, registryId, geometry, creativeGroup, mapColor, soundType);
    }

    /**
     * Every alias and target is resolved in the fixed namespace cyteto_neo, regardless of which
     * register addAliases receives.
     */
    private static ResourceLocation location(String path) {
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }

    /**
     * Chooses which prefab sub-list a full block joins. It applies only to rows with a null
     * geometry, and each constant pairs with one of the three public prefab lists.
     */
    private enum PresetCreativeGroup {
        PREFAB_WOOD,
        PREFAB_STONE_AND_TILE,
        PREFAB_CARPET_AND_TURF;
    }

    /**
     * One table row. alias is the descriptive path and registryId is the numeric path the block
     * and item are registered under. A null geometry marks a plain prefab block, and creativeGroup
     * is read only in that case. mapColor and soundType feed properties(spec).
     */
    private record PresetSpec(
        String alias,
        String registryId,
        CytetoPresetGeometry geometry,
        PresetCreativeGroup creativeGroup,
        MapColor mapColor,
        SoundType soundType
    ) {
    }
}
