/*
 * Registers the mod's decorative blocks with NeoForge while the class initializes, pairing each
 * one with a block item of the same registry name through CytetoItems. Factory methods build
 * immutable spec records holding id, map color, sound, box arrays and a metadata tag. Register
 * methods then turn each spec into a DeferredBlock whose block is constructed later by a supplier,
 * using properties derived from that spec. Static fields initialize top to bottom, so spec lists
 * sit above the fields that read them, and registration follows list order. Glass and curtain
 * walls are expanded from base lists by name rewriting, and TRANSLUCENT_BLOCKS and ALL concatenate
 * the finished category lists.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoConnectingRailingBlock;
import com.cyteto.neo.world.level.block.CytetoCurtainWallBlock;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoGlassBlock;
import com.cyteto.neo.world.level.block.CytetoGlassPaneBlock;
import com.cyteto.neo.world.level.block.CytetoGlassSeamBlock;
import com.cyteto.neo.world.level.block.CytetoRailingBlock;
import com.cyteto.neo.world.level.block.CytetoTintedGlassBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * All register calls run inside static field initializers, so every public list is fixed once the
 * class is initialized. The class therefore has to be loaded before NeoForge fires the block
 * registry event, because a deferred register refuses new entries after that event.
 */
public final class CytetoDecorativeBlocks {
    /**
     * Category tag stored in each spec's metadata. spec and specNoOcclusion start with
     * UNCLASSIFIED, and registerBlocks and registerDirectionalBlock overwrite it with the caller's
     * category through withCategory. The glass, curtain wall, seam and railing factories set
     * GLASS, CURTAIN_WALLS, GLASS_SEAMS or RAILINGS directly.
     */
    private enum DecorativeCategory {
        UNCLASSIFIED,
        FLOORS,
        WALL_SURFACES,
        PAVERS,
        METALS,
        RAILINGS,
        FURNITURE,
        GLASS,
        CURTAIN_WALLS,
        GLASS_SEAMS;
    }

    /**
     * Render layer recorded per spec. TRANSLUCENT goes to glass, curtain walls and railings built
     * with translucent=true, and registerRailingBlocks reads it to split TRANSLUCENT_RAILINGS off
     * from RAILINGS. Everything else, glass seams included, is SOLID.
     */
    private enum DecorativeRenderLayer {
        SOLID,
        TRANSLUCENT;
    }

    /**
     * Face culling mode recorded per spec. Plain specs get DEFAULT, every glass block SAME_BLOCK,
     * curtain walls COMPATIBLE_FACING and glass seams NONE. Railings get RECIPROCAL_CONNECTION
     * when connecting is true and MATCHING_AXIS otherwise.
     */
    private enum FaceCulling {
        DEFAULT,
        NONE,
        SAME_BLOCK,
        COMPATIBLE_FACING,
        MATCHING_AXIS,
        RECIPROCAL_CONNECTION;
    }

    /**
     * Bundles the three tags into one value. Records are immutable, so changing one tag means
     * building a new instance, as withCategory and withMetadata do.
     */
    private record DecorativeMetadata(DecorativeCategory category, DecorativeRenderLayer renderLayer, FaceCulling faceCulling) {
    }

    /**
     * Plain occluding blocks, registered in list order under FLOORS, with each entry giving id,
     * map color and sound. Sound and color are set per entry rather than inferred from the name:
     * dark_brown_herringbone uses SAND with stone sound, and the numeric ids use WOOL or STONE.
     * List.of rejects null entries, and every id here must yield a registry name not used anywhere
     * else in this class.
     */
    public static final List<DeferredBlock<? extends Block>> FLOORS = registerBlocks(DecorativeCategory.FLOORS, List.of(new BlockSpec[]{spec("white_speckled_terrazzo", MapColor.SAND, SoundType.STONE), spec("teal_copper_terrazzo", MapColor.SAND, SoundType.STONE), spec("dark_granite_terrazzo", MapColor.SAND, SoundType.STONE), spec("pale_cross_lattice_tile", MapColor.SAND, SoundType.STONE), spec("light_oak_planks", MapColor.COLOR_BROWN, SoundType.WOOD), spec("pale_birch_planks", MapColor.COLOR_BROWN, SoundType.WOOD), spec("honey_oak_planks", MapColor.COLOR_BROWN, SoundType.WOOD), spec("dark_oak_herringbone", MapColor.COLOR_BROWN, SoundType.WOOD), spec("dark_walnut_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("oak_chevron_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("pale_oak_chevron", MapColor.COLOR_BROWN, SoundType.WOOD), spec("oak_square_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("dark_brown_herringbone", MapColor.SAND, SoundType.STONE), spec("oak_rosette_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("golden_basket_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("cream_chip_terrazzo", MapColor.SAND, SoundType.STONE), spec("gray_salt_pepper_terrazzo", MapColor.SAND, SoundType.STONE), spec("blue_white_terrazzo", MapColor.SAND, SoundType.STONE), spec("blue_gold_terrazzo", MapColor.SAND, SoundType.STONE), spec("pink_granite_terrazzo", MapColor.SAND, SoundType.STONE), spec("green_granite_terrazzo", MapColor.SAND, SoundType.STONE), spec("red_blue_terrazzo", MapColor.SAND, SoundType.STONE), spec("four_tone_stone_tile", MapColor.SAND, SoundType.STONE), spec("blue_gray_diamond_marble_tile", MapColor.SAND, SoundType.STONE), spec("brown_geometric_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("white_marble_large_tile", MapColor.SAND, SoundType.STONE), spec("golden_ornate_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("beige_blue_diamond_tile", MapColor.SAND, SoundType.STONE), spec("white_blue_speckled_terrazzo", MapColor.SAND, SoundType.STONE), spec("green_turf_carpet", MapColor.GRASS, SoundType.GRASS), spec("sand_chip_terrazzo", MapColor.SAND, SoundType.STONE), spec("golden_herringbone_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("charcoal_block_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("whitewashed_herringbone_wood", MapColor.COLOR_BROWN, SoundType.WOOD), spec("pink_speckled_terrazzo", MapColor.SAND, SoundType.STONE), spec("maple_diamond_cube_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("beige_slatted_strip_floor", MapColor.SAND, SoundType.WOOD), spec("taupe_smooth_plank_floor", MapColor.COLOR_BROWN, SoundType.WOOD), spec("honey_vertical_plank_floor", MapColor.COLOR_BROWN, SoundType.WOOD), spec("pale_ash_chevron_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("brown_smooth_plank_floor", MapColor.COLOR_BROWN, SoundType.WOOD), spec("framed_oak_diamond_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("ivory_narrow_plank_floor", MapColor.SAND, SoundType.WOOD), spec("pale_ash_grain_plank_floor", MapColor.SAND, SoundType.WOOD), spec("honey_square_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("walnut_slatted_grid_floor", MapColor.COLOR_BROWN, SoundType.WOOD), spec("golden_square_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("gray_herringbone_parquet", MapColor.COLOR_GRAY, SoundType.WOOD), spec("dark_walnut_herringbone_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("oak_geometric_hex_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("amber_smooth_plank_floor", MapColor.COLOR_BROWN, SoundType.WOOD), spec("pale_bamboo_strip_floor", MapColor.SAND, SoundType.WOOD), spec("golden_weave_parquet", MapColor.GOLD, SoundType.WOOD), spec("dark_wenge_square_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("whitewashed_plank_floor", MapColor.SAND, SoundType.WOOD), spec("dark_oak_wide_plank_floor", MapColor.COLOR_BROWN, SoundType.WOOD), spec("light_beech_plank_floor", MapColor.SAND, SoundType.WOOD), spec("blonde_pine_plank_floor", MapColor.SAND, SoundType.WOOD), spec("warm_oak_herringbone_parquet", MapColor.COLOR_BROWN, SoundType.WOOD), spec("pale_slatted_deck_floor", MapColor.SAND, SoundType.WOOD), spec("gray_patchwork_carpet_floor", MapColor.COLOR_GRAY, SoundType.STONE), spec("striped_walnut_plank_floor", MapColor.COLOR_BROWN, SoundType.WOOD), spec("lush_green_grass_turf", MapColor.GRASS, SoundType.GRASS), spec("variegated_brown_plank_floor", MapColor.COLOR_BROWN, SoundType.WOOD), spec("moss_green_speckled_carpet", MapColor.GRASS, SoundType.GRASS), spec("woven_bamboo_chevron_floor", MapColor.SAND, SoundType.WOOD), spec("2100", MapColor.COLOR_GRAY, SoundType.WOOL), spec("2101", MapColor.COLOR_GRAY, SoundType.WOOL), spec("2102", MapColor.COLOR_GRAY, SoundType.WOOL), spec("2103", MapColor.COLOR_GRAY, SoundType.WOOL), spec("2104", MapColor.SAND, SoundType.STONE)}));
    /**
     * Built in two steps, evaluated left to right. registerBlocks first registers the plain wall
     * surfaces under WALL_SURFACES, then registerDirectionalBlock registers one extra
     * CytetoDirectionalBlock, which appendBlocks places last. The extra block comes from
     * specNoOcclusion and the two-argument overload, so it does not occlude but gets no custom
     * boxes and no dynamicShape.
     */
    public static final List<DeferredBlock<? extends Block>> WALL_SURFACES = appendBlocks(registerBlocks(DecorativeCategory.WALL_SURFACES, List.of(new BlockSpec[]{spec("warm_limestone_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("white_chevron_fabric", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("smooth_white_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("pale_green_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("dark_bark_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("matte_white_wall", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("white_diamond_quilt_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("beige_star_quilt_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("blue_glazed_grid_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("plain_gray_brick", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("light_gray_linear_brick", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("moss_gray_split_stone", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("cream_split_stone", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("white_stacked_stone", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("terracotta_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("red_brick_wall", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("clean_white_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("flat_light_gray_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("vertical_gray_wood", MapColor.COLOR_BROWN, SoundType.WOOD), spec("gray_plank_panel", MapColor.COLOR_BROWN, SoundType.WOOD), spec("gray_relief_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("white_offset_panel_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("white_wave_relief_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("blue_gray_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("dark_wood_planks", MapColor.COLOR_BROWN, SoundType.WOOD), spec("cedar_vertical_planks", MapColor.COLOR_BROWN, SoundType.WOOD), spec("gray_weathered_wood", MapColor.COLOR_BROWN, SoundType.WOOD), spec("pale_yellow_planks", MapColor.COLOR_BROWN, SoundType.WOOD), spec("ivory_leaf_wallpaper", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("rose_speckled_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("navy_fabric_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("aqua_scale_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("beige_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("black_gold_lattice_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("blue_medallion_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("light_gray_groove_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("white_pyramid_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("cream_padded_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("warm_gray_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("dark_gray_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("sand_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("gray_crosshatch_fabric", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("dark_horizontal_wood", MapColor.COLOR_BROWN, SoundType.WOOD), spec("fine_white_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("small_white_pyramid_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("blue_herringbone_fabric", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("jute_woven_fabric", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("black_striped_fabric_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("light_gray_woven_fabric", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("tan_woven_fabric", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("pale_blue_rough_plaster", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("cream_horizontal_groove_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("blue_gray_stacked_brick_wall", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("peach_linear_brick_wall", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("red_brown_running_brick_wall", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("cream_speckled_grid_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("cream_ribbed_stone_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("blue_gray_fishscale_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("dark_gray_stack_stone_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("tan_rough_brick_wall", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("ivory_grid_wall_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("white_offset_speckled_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("ivory_subway_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("white_vertical_groove_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("cream_rectangular_brick_panel", MapColor.SAND, SoundType.STONE), spec("white_horizontal_louver_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.METAL), spec("ceramic_terracotta_speckled_wall_tile", MapColor.TERRACOTTA_RED, SoundType.STONE), spec("ceramic_cream_plain_wall_tile", MapColor.SAND, SoundType.STONE), spec("ceramic_plain_gray_wall_tile", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("ceramic_white_plain_wall_tile", MapColor.SNOW, SoundType.STONE), spec("ceramic_pale_blue_wall_tile", MapColor.ICE, SoundType.STONE), spec("ceramic_ivory_ornate_wall_tile", MapColor.SAND, SoundType.STONE), spec("ceramic_warm_beige_wall_tile", MapColor.SAND, SoundType.STONE), spec("ceramic_gray_large_wall_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("rose_speckled_plaster_wall", MapColor.TERRACOTTA_PINK, SoundType.STONE), spec("white_horizontal_subway_wall_tile", MapColor.SNOW, SoundType.STONE), spec("beige_vertical_fluted_wall_panel", MapColor.SAND, SoundType.STONE), spec("blue_gray_crosswoven_fabric_wall", MapColor.COLOR_GRAY, SoundType.STONE), spec("4100", MapColor.SAND, SoundType.WOOD), spec("4101", MapColor.SAND, SoundType.WOOD), spec("4102", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4103", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4104", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4105", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4106", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4107", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4108", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4109", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4110", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4111", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4112", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4113", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4114", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4115", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4116", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4117", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4118", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4119", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4120", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4121", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4122", MapColor.SAND, SoundType.WOOD), spec("4123", MapColor.SAND, SoundType.WOOD), spec("4124", MapColor.SAND, SoundType.WOOD), spec("4125", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4126", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4127", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("4128", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE)})), registerDirectionalBlock(DecorativeCategory.WALL_SURFACES, specNoOcclusion("black_frame_honey_wood_slat_wall_surface", MapColor.COLOR_BLACK, SoundType.WOOD)));
    /**
     * Paving blocks under PAVERS. Almost all use COLOR_GRAY with stone sound, and a few later
     * entries choose other map colors such as COLOR_BLUE, SNOW or TERRACOTTA_RED. Registration
     * order equals list order, including the numeric ids at the end.
     */
    public static final List<DeferredBlock<? extends Block>> PAVERS = registerBlocks(DecorativeCategory.PAVERS, List.of(new BlockSpec[]{spec("blue_veined_marble", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_cloud_marble", MapColor.COLOR_GRAY, SoundType.STONE), spec("sage_pebble_mosaic", MapColor.COLOR_GRAY, SoundType.STONE), spec("weathered_taupe_stone", MapColor.COLOR_GRAY, SoundType.STONE), spec("sandy_travertine", MapColor.COLOR_GRAY, SoundType.STONE), spec("black_marble", MapColor.COLOR_GRAY, SoundType.STONE), spec("blue_ice_marble", MapColor.COLOR_GRAY, SoundType.STONE), spec("cream_limestone", MapColor.COLOR_GRAY, SoundType.STONE), spec("gray_brushed_stone", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_square_mosaic", MapColor.COLOR_GRAY, SoundType.STONE), spec("rough_gray_concrete", MapColor.COLOR_GRAY, SoundType.STONE), spec("ivory_veined_marble", MapColor.COLOR_GRAY, SoundType.STONE), spec("ivory_rosette_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("gray_hex_paver", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_starburst_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("pale_gray_speckled_concrete", MapColor.COLOR_GRAY, SoundType.STONE), spec("large_gray_floor_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("raised_white_grid_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("gray_flower_lattice_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("blue_dot_lattice_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("beige_woven_diagonal_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("rough_pebble_stone", MapColor.COLOR_GRAY, SoundType.STONE), spec("dark_swirl_stone", MapColor.COLOR_GRAY, SoundType.STONE), spec("gray_basketweave_paver", MapColor.COLOR_GRAY, SoundType.STONE), spec("gray_rectangular_paver", MapColor.COLOR_GRAY, SoundType.STONE), spec("dark_gray_smooth_concrete", MapColor.COLOR_GRAY, SoundType.STONE), spec("medium_gray_smooth_concrete", MapColor.COLOR_GRAY, SoundType.STONE), spec("charcoal_smooth_concrete", MapColor.COLOR_GRAY, SoundType.STONE), spec("red_basketweave_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("tan_herringbone_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_zigzag_stone_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("pale_green_basketweave_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("mixed_gravel_mosaic", MapColor.COLOR_GRAY, SoundType.STONE), spec("dark_green_slate", MapColor.COLOR_GRAY, SoundType.STONE), spec("pale_blue_concrete", MapColor.COLOR_GRAY, SoundType.STONE), spec("cracked_dark_slate", MapColor.COLOR_GRAY, SoundType.STONE), spec("plain_medium_gray_concrete", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_herringbone_stone", MapColor.COLOR_GRAY, SoundType.STONE), spec("green_geometric_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_wave_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("cream_gold_inlay_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("black_white_maze_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("cream_flagstone", MapColor.COLOR_GRAY, SoundType.STONE), spec("beige_wavy_mosaic", MapColor.COLOR_GRAY, SoundType.STONE), spec("teal_cracked_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_round_pebble", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_noise_gravel", MapColor.COLOR_GRAY, SoundType.STONE), spec("tan_stone_checker_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("gray_cube_optical_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("diamond_marble_inlay", MapColor.COLOR_GRAY, SoundType.STONE), spec("gray_cloud_marble", MapColor.COLOR_GRAY, SoundType.STONE), spec("dark_gray_rectangular_slab_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("mixed_round_pebble_mosaic", MapColor.COLOR_GRAY, SoundType.STONE), spec("blue_gray_irregular_flagstone", MapColor.COLOR_GRAY, SoundType.STONE), spec("pale_gray_square_paver", MapColor.COLOR_GRAY, SoundType.STONE), spec("dark_cube_mosaic_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("dark_modular_stone_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("pale_herringbone_stone_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("gravel_inset_grid_paver", MapColor.COLOR_GRAY, SoundType.STONE), spec("pale_rectangular_marble_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("gray_micro_mosaic_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("gray_beige_cube_optical_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_brown_lattice_marble_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("blue_green_ceramic_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_micro_mosaic_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("dark_blue_herringbone_paver", MapColor.COLOR_GRAY, SoundType.STONE), spec("blue_gray_triangle_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("beige_mixed_stone_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_speckled_square_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("beige_hex_stone_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("plain_beige_large_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("white_sparkle_stone_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.STONE), spec("mosaic_blue_micro_tile", MapColor.COLOR_BLUE, SoundType.STONE), spec("mosaic_gray_grid_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("mosaic_cream_square_tile", MapColor.SAND, SoundType.STONE), spec("charcoal_speckled_concrete_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("sage_speckled_concrete_tile", MapColor.COLOR_LIGHT_GREEN, SoundType.STONE), spec("terracotta_speckled_concrete_tile", MapColor.TERRACOTTA_RED, SoundType.STONE), spec("neutral_gray_speckled_concrete_tile", MapColor.COLOR_GRAY, SoundType.STONE), spec("beige_geometric_triangle_tile", MapColor.SAND, SoundType.STONE), spec("soft_white_large_marble_tile", MapColor.SNOW, SoundType.STONE), spec("gray_stone_herringbone_paver", MapColor.COLOR_GRAY, SoundType.STONE), spec("3100", MapColor.COLOR_GRAY, SoundType.STONE), spec("3101", MapColor.COLOR_GRAY, SoundType.STONE), spec("3102", MapColor.COLOR_GRAY, SoundType.STONE), spec("3103", MapColor.COLOR_GRAY, SoundType.STONE), spec("3104", MapColor.COLOR_GRAY, SoundType.STONE), spec("3105", MapColor.COLOR_GRAY, SoundType.STONE), spec("3106", MapColor.COLOR_GRAY, SoundType.STONE), spec("3107", MapColor.COLOR_GRAY, SoundType.STONE), spec("3108", MapColor.COLOR_GRAY, SoundType.STONE), spec("3109", MapColor.COLOR_GRAY, SoundType.STONE), spec("3110", MapColor.COLOR_GRAY, SoundType.STONE), spec("3111", MapColor.COLOR_GRAY, SoundType.STONE), spec("3112", MapColor.COLOR_GRAY, SoundType.STONE), spec("3113", MapColor.COLOR_GRAY, SoundType.STONE), spec("3114", MapColor.COLOR_GRAY, SoundType.STONE), spec("3115", MapColor.COLOR_GRAY, SoundType.STONE), spec("3116", MapColor.COLOR_GRAY, SoundType.STONE), spec("3117", MapColor.COLOR_GRAY, SoundType.STONE), spec("3118", MapColor.COLOR_GRAY, SoundType.STONE), spec("3119", MapColor.COLOR_GRAY, SoundType.STONE), spec("3120", MapColor.COLOR_GRAY, SoundType.STONE), spec("3121", MapColor.COLOR_GRAY, SoundType.STONE), spec("3122", MapColor.COLOR_GRAY, SoundType.STONE), spec("3123", MapColor.COLOR_GRAY, SoundType.STONE), spec("3124", MapColor.COLOR_GRAY, SoundType.STONE), spec("3125", MapColor.COLOR_GRAY, SoundType.STONE), spec("3126", MapColor.COLOR_GRAY, SoundType.STONE), spec("3127", MapColor.COLOR_GRAY, SoundType.STONE), spec("3128", MapColor.COLOR_GRAY, SoundType.STONE), spec("3129", MapColor.COLOR_GRAY, SoundType.STONE), spec("3130", MapColor.COLOR_GRAY, SoundType.STONE), spec("3131", MapColor.COLOR_GRAY, SoundType.STONE)}));
    /**
     * Metal panels under METALS. Every entry uses SoundType.METAL, while the map color varies per
     * entry (GOLD, COLOR_CYAN, COLOR_ORANGE, COLOR_PURPLE and others).
     */
    public static final List<DeferredBlock<? extends Block>> METALS = registerBlocks(DecorativeCategory.METALS, List.of(new BlockSpec[]{spec("brushed_silver_panel", MapColor.COLOR_GRAY, SoundType.METAL), spec("blue_gray_striped_metal", MapColor.COLOR_GRAY, SoundType.METAL), spec("brushed_steel_panel", MapColor.COLOR_GRAY, SoundType.METAL), spec("silver_checker_plate", MapColor.COLOR_GRAY, SoundType.METAL), spec("light_aluminum_treadplate", MapColor.COLOR_GRAY, SoundType.METAL), spec("dark_steel_treadplate", MapColor.COLOR_GRAY, SoundType.METAL), spec("vertical_brushed_silver_panel", MapColor.COLOR_GRAY, SoundType.METAL), spec("corrugated_gray_metal_panel", MapColor.COLOR_GRAY, SoundType.METAL), spec("black_brushed_metal_panel", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal2_perforated_black_sheet", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal2_horizontal_brushed_silver", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal2_rough_gray_sheet", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal2_micro_perforated_white_panel", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal2_bright_brushed_aluminum", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal2_warm_brushed_steel", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal2_matte_clouded_steel", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal2_soft_satin_panel", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal2_plain_light_steel", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal3_weathered_bronze_sheet", MapColor.COLOR_BROWN, SoundType.METAL), spec("metal3_gold_grain_panel", MapColor.GOLD, SoundType.METAL), spec("metal3_tan_aged_panel", MapColor.TERRACOTTA_BROWN, SoundType.METAL), spec("metal3_orange_copper_sheet", MapColor.COLOR_ORANGE, SoundType.METAL), spec("metal3_silver_checker_mesh", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal3_aqua_patina_panel", MapColor.COLOR_CYAN, SoundType.METAL), spec("metal3_gray_vertical_brushed_panel", MapColor.COLOR_GRAY, SoundType.METAL), spec("blue_gray_embossed_metal_panel", MapColor.COLOR_GRAY, SoundType.METAL), spec("metal4_orange_copper_sheet", MapColor.COLOR_ORANGE, SoundType.METAL), spec("aqua_corrugated_metal_panel", MapColor.COLOR_CYAN, SoundType.METAL), spec("black_hex_perforated_metal_panel", MapColor.COLOR_BLACK, SoundType.METAL), spec("rose_wave_metal_panel", MapColor.TERRACOTTA_PINK, SoundType.METAL), spec("metal4_gold_treadplate", MapColor.GOLD, SoundType.METAL), spec("metal4_blue_vertical_ribbed_panel", MapColor.COLOR_BLUE, SoundType.METAL), spec("metal4_gray_bar_grating_panel", MapColor.COLOR_GRAY, SoundType.METAL), spec("brass_speckled_metal_panel", MapColor.GOLD, SoundType.METAL), spec("gray_horizontal_brushed_steel_panel", MapColor.COLOR_GRAY, SoundType.METAL), spec("plain_tan_brass_panel", MapColor.GOLD, SoundType.METAL), spec("gold_speckled_metal_panel", MapColor.GOLD, SoundType.METAL), spec("silver_vertical_brushed_metal_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.METAL), spec("golden_woven_metal_mesh", MapColor.GOLD, SoundType.METAL), spec("matte_light_aluminum_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.METAL), spec("plain_iron_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.METAL), spec("plain_silver_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.METAL), spec("plain_gold_panel", MapColor.GOLD, SoundType.METAL), spec("plain_emerald_panel", MapColor.COLOR_GREEN, SoundType.METAL), spec("plain_diamond_panel", MapColor.COLOR_CYAN, SoundType.METAL), spec("plain_amethyst_panel", MapColor.COLOR_PURPLE, SoundType.METAL), spec("plain_aluminum_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.METAL), spec("plain_near_black_metal_panel", MapColor.COLOR_BLACK, SoundType.METAL), spec("5100", MapColor.COLOR_GRAY, SoundType.METAL), spec("5103", MapColor.COLOR_GRAY, SoundType.METAL), spec("5104", MapColor.COLOR_GRAY, SoundType.METAL), spec("5105", MapColor.COLOR_GRAY, SoundType.METAL), spec("5106", MapColor.COLOR_GRAY, SoundType.METAL), spec("5107", MapColor.COLOR_GRAY, SoundType.METAL), spec("5108", MapColor.COLOR_GRAY, SoundType.METAL), spec("5109", MapColor.COLOR_GRAY, SoundType.METAL), spec("5110", MapColor.COLOR_GRAY, SoundType.METAL), spec("5111", MapColor.COLOR_GRAY, SoundType.METAL), spec("5112", MapColor.COLOR_GRAY, SoundType.METAL), spec("5113", MapColor.COLOR_GRAY, SoundType.METAL), spec("5114", MapColor.COLOR_GRAY, SoundType.METAL)}));
    /**
     * Seven railing specs, registered in list order and then split by render layer. The arguments
     * after the sound are connecting, translucent, model boxes, arm boxes and connector boxes, and
     * each box is a row of six numbers passed unchanged to the block constructor. Only 9200 and
     * 9202 connect, so only they carry non-empty arm and connector arrays; the rest pass new
     * double[0][] for both. 9200 to 9203 are translucent with glass sound, and 9204 to 9206 are
     * solid with metal sound.
     */
    private static final RegisteredRailings REGISTERED_RAILINGS = registerRailingBlocks(List.of(railing("9200", MapColor.ICE, SoundType.GLASS, true, true, new double[][]{{0.0d, 0.5d, 7.75d, 16.0d, 18.0d, 8.25d}, {0.0d, 0.25d, 7.7d, 16.0d, 0.5d, 8.3d}}, new double[][]{{8.25d, 0.5d, 7.75d, 16.0d, 18.0d, 8.25d}, {8.3d, 0.25d, 7.7d, 16.0d, 0.5d, 8.3d}}, new double[][]{{7.75d, 0.5d, 7.75d, 8.25d, 18.0d, 8.25d}, {7.7d, 0.25d, 7.7d, 8.3d, 0.5d, 8.3d}}), railing("9201", MapColor.ICE, SoundType.GLASS, false, true, new double[][]{{0.0d, 0.5d, 7.75d, 16.0d, 18.0d, 8.25d}, {0.0d, 0.25d, 7.7d, 16.0d, 0.5d, 8.3d}, {7.75d, 0.0d, 7.5d, 8.25d, 18.25d, 7.75d}, {7.75d, 0.0d, 8.25d, 8.25d, 18.25d, 8.5d}, {7.75d, 0.0d, 7.75d, 8.25d, 0.25d, 8.25d}, {7.75d, 18.0d, 7.75d, 8.25d, 18.25d, 8.25d}}, new double[0][], new double[0][]), railing("9202", MapColor.ICE, SoundType.GLASS, true, true, new double[][]{{0.0d, 0.01d, 7.75d, 16.0d, 17.5d, 8.25d}, {0.0d, 17.5d, 7.6d, 16.0d, 18.0d, 8.45d}}, new double[][]{{8.25d, 0.01d, 7.75d, 16.0d, 17.5d, 8.25d}, {8.45d, 17.5d, 7.6d, 16.0d, 18.0d, 8.45d}}, new double[][]{{7.75d, 0.01d, 7.75d, 8.25d, 17.5d, 8.25d}, {7.6d, 17.5d, 7.6d, 8.45d, 18.0d, 8.45d}}), railing("9203", MapColor.ICE, SoundType.GLASS, false, true, new double[][]{{8.25d, 0.01d, 7.75d, 16.0d, 17.5d, 8.25d}, {0.0d, 0.01d, 7.75d, 7.75d, 17.5d, 8.25d}, {0.0d, 17.5d, 7.6d, 16.0d, 18.0d, 8.45d}, {7.875d, 0.01d, 7.75d, 8.125d, 17.5d, 8.25d}, {7.5d, 1.075d, 7.625d, 8.5d, 1.325d, 7.75d}, {7.5d, 1.075d, 8.25d, 8.5d, 1.325d, 8.375d}, {7.5d, 13.875d, 7.625d, 8.5d, 14.125d, 7.75d}, {7.5d, 13.875d, 8.25d, 8.5d, 14.125d, 8.375d}}, new double[0][], new double[0][]), railing("9204", MapColor.COLOR_BLACK, SoundType.METAL, false, false, new double[][]{{0.0d, 17.5d, 7.6d, 16.0d, 18.0d, 8.45d}, {0.0d, 2.475d, 7.6d, 16.0d, 2.975d, 8.45d}, {0.0d, 18.0d, 7.6d, 16.0d, 18.1d, 8.45d}, {1.0d, 3.0d, 7.75d, 1.55d, 17.5d, 8.3d}, {3.0d, 3.0d, 7.75d, 3.55d, 17.5d, 8.3d}, {5.0d, 3.0d, 7.75d, 5.55d, 17.5d, 8.3d}, {13.0d, 3.0d, 7.75d, 13.55d, 17.5d, 8.3d}, {11.0d, 3.0d, 7.75d, 11.55d, 17.5d, 8.3d}, {9.0d, 3.0d, 7.75d, 9.55d, 17.5d, 8.3d}, {7.0d, 3.0d, 7.75d, 7.55d, 17.5d, 8.3d}, {15.0d, 3.0d, 7.75d, 15.55d, 17.5d, 8.3d}}, new double[0][], new double[0][]), railing("9205", MapColor.COLOR_BLACK, SoundType.METAL, false, false, new double[][]{{14.5d, 3.0d, 7.75d, 15.05d, 17.5d, 8.3d}, {10.5d, 3.0d, 7.75d, 11.05d, 17.5d, 8.3d}, {12.5d, 3.0d, 7.75d, 13.05d, 17.5d, 8.3d}, {7.55d, 2.475d, 0.0d, 8.4d, 2.975d, 7.275d}, {7.7d, 3.0d, 4.45d, 8.25d, 17.5d, 5.0d}, {7.55d, 17.5d, 0.0d, 8.4d, 18.0d, 7.275d}, {7.55d, 18.0d, 0.0d, 8.4d, 18.1d, 7.275d}, {7.7d, 3.0d, 0.45d, 8.25d, 17.5d, 1.0d}, {7.7d, 3.0d, 2.45d, 8.25d, 17.5d, 3.0d}, {8.8d, 18.0d, 7.6d, 16.0d, 18.1d, 8.45d}, {8.8d, 2.475d, 7.6d, 16.0d, 2.975d, 8.45d}, {8.8d, 17.5d, 7.6d, 16.0d, 18.0d, 8.45d}, {7.275d, 0.0d, 7.3d, 8.775d, 19.3d, 8.8d}, {7.225d, 19.3d, 7.25d, 8.825d, 19.575d, 8.85d}}, new double[0][], new double[0][]), railing("9206", MapColor.COLOR_BLACK, SoundType.METAL, false, false, new double[][]{{0.0d, 17.5d, 7.6d, 7.275d, 18.0d, 8.45d}, {0.0d, 2.475d, 7.6d, 7.275d, 2.975d, 8.45d}, {0.0d, 18.0d, 7.6d, 7.275d, 18.1d, 8.45d}, {8.775d, 17.5d, 7.6d, 16.0d, 18.0d, 8.45d}, {8.775d, 18.0d, 7.6d, 16.0d, 18.1d, 8.45d}, {8.775d, 2.475d, 7.6d, 16.0d, 2.975d, 8.45d}, {1.0d, 3.0d, 7.75d, 1.55d, 17.5d, 8.3d}, {3.0d, 3.0d, 7.75d, 3.55d, 17.5d, 8.3d}, {5.0d, 3.0d, 7.75d, 5.55d, 17.5d, 8.3d}, {13.0d, 3.0d, 7.75d, 13.55d, 17.5d, 8.3d}, {11.0d, 3.0d, 7.75d, 11.55d, 17.5d, 8.3d}, {15.0d, 3.0d, 7.75d, 15.55d, 17.5d, 8.3d}, {7.225d, 19.3d, 7.25d, 8.825d, 19.575d, 8.85d}, {7.275d, 0.0d, 7.3d, 8.775d, 19.3d, 8.8d}}, new double[0][], new double[0][])));
    /**
     * All seven railings in registration order, connecting and simple alike. This is the list that
     * ALL includes.
     */
    public static final List<DeferredBlock<? extends Block>> RAILINGS = REGISTERED_RAILINGS.all();
    /**
     * The four translucent railings (9200 to 9203), a subset of RAILINGS that holds the same
     * DeferredBlock objects. Only this subset goes into TRANSLUCENT_BLOCKS.
     */
    public static final List<DeferredBlock<? extends Block>> TRANSLUCENT_RAILINGS = REGISTERED_RAILINGS.translucent();
    /**
     * Two directional blocks registered through the overload that takes model boxes, which adds
     * dynamicShape to their properties. Each has a single box: its first coordinate runs from -8.0
     * to 24.0 for small_tv (a span of 32) and from -16.0 to 32.0 for large_tv (a span of 48). Both
     * spans lie outside the 0 to 16 range that most boxes in this class use. Both blocks come from
     * specNoOcclusion.
     */
    public static final List<DeferredBlock<? extends Block>> FURNITURE = List.of(registerDirectionalBlock(DecorativeCategory.FURNITURE, specNoOcclusion("small_tv", MapColor.COLOR_BLACK, SoundType.METAL), new double[][]{new double[]{-8.0d, -1.0d, 14.875d, 24.0d, 17.0d, 16.0d}}), registerDirectionalBlock(DecorativeCategory.FURNITURE, specNoOcclusion("large_tv", MapColor.COLOR_BLACK, SoundType.METAL), new double[][]{new double[]{-16.0d, -5.0d, 14.875d, 32.0d, 21.0d, 16.0d}}));
    /**
     * Fifteen hand-written glass specs that become the first 15 entries of GLASS. This field must
     * stay above GLASS, because registerGlassSeries reads it during static initialization;
     * declared below, it would still be null at that point and the call would throw.
     */
    private static final List<BlockSpec> EXISTING_GLASS_SPECS = List.of(new BlockSpec[]{specNoOcclusion("crystal_clear_ice_glass_panel", MapColor.ICE, SoundType.GLASS), specNoOcclusion("glass_aqua_crackle_panel", MapColor.ICE, SoundType.GLASS), specNoOcclusion("glass_white_frosted_panel", MapColor.SNOW, SoundType.GLASS), specNoOcclusion("glass_pale_square_wire_panel", MapColor.ICE, SoundType.GLASS), specNoOcclusion("glass_plain_gray_tinted_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.GLASS), specNoOcclusion("glass_white_pebbled_panel", MapColor.SNOW, SoundType.GLASS), specNoOcclusion("glass_diamond_wire_reinforced_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.GLASS), specNoOcclusion("glass_pale_horizontal_ribbed_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.GLASS), specNoOcclusion("glass_gray_woven_wire_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.GLASS), specNoOcclusion("glass_blue_gray_triangle_wire_panel", MapColor.ICE, SoundType.GLASS), specNoOcclusion("glass_white_triangle_wire_panel", MapColor.SNOW, SoundType.GLASS), specNoOcclusion("glass_black_woven_wire_panel", MapColor.COLOR_BLACK, SoundType.GLASS), specNoOcclusion("glass_aqua_four_pane_panel", MapColor.COLOR_CYAN, SoundType.GLASS), specNoOcclusion("glass_white_diagonal_wire_panel", MapColor.SNOW, SoundType.GLASS), specNoOcclusion("glass_white_frosted_panel_ii", MapColor.SNOW, SoundType.GLASS)});
    /**
     * Count of blocks made per series. It matches the three register calls in the
     * registerGlassSeries loop and the literal that pureGlassSeriesWidth returns.
     */
    private static final int PURE_GLASS_SERIES_WIDTH = 3;
    /**
     * Seventeen colour stems, each expanded into three blocks by registerGlassSeries. Like
     * EXISTING_GLASS_SPECS, this field must be declared before GLASS so that it is set when GLASS
     * is initialized.
     */
    private static final List<GlassSeriesSpec> PURE_GLASS_SERIES = List.of(new GlassSeriesSpec[]{glassSeries("clear", MapColor.SNOW), glassSeries("pale_blue", MapColor.ICE), glassSeries("light_blue", MapColor.ICE), glassSeries("sky_blue", MapColor.ICE), glassSeries("azure_blue", MapColor.COLOR_BLUE), glassSeries("cobalt_blue", MapColor.COLOR_BLUE), glassSeries("deep_blue", MapColor.COLOR_BLUE), glassSeries("cyan", MapColor.COLOR_CYAN), glassSeries("vanilla_cyan", MapColor.COLOR_CYAN), glassSeries("pale_vanilla_cyan", MapColor.COLOR_CYAN), glassSeries("light_white", MapColor.SNOW), glassSeries("gray", MapColor.COLOR_GRAY), glassSeries("light_black", MapColor.COLOR_BLACK), glassSeries("black", MapColor.COLOR_BLACK), glassSeries("mirror", MapColor.COLOR_LIGHT_GRAY), glassSeries("mirror_black", MapColor.COLOR_GRAY), glassSeries("mirror_vanilla_cyan", MapColor.COLOR_CYAN)});
    /**
     * Holds 66 entries: the 15 hand-written glass blocks followed by 17 series × 3 generated
     * blocks.
     */
    public static final List<DeferredBlock<? extends Block>> GLASS = registerGlassSeries();
    /**
     * Base set of 24 thick curtain wall shapes; five of them are corners made with
     * curtainWallCorner, so their cycleFacing is true. Every id contains
     * pale_vanilla_cyan_curtain_wall, and the variant builders rely on that: they derive framed,
     * clear and mirror names with String.replace, so an id lacking the text would produce a
     * variant with an unchanged, duplicate name. Two ids start with frameless_ and get no frame
     * variants.
     */
    private static final List<CurtainWallSpec> PALE_VANILLA_CYAN_CURTAIN_WALL_SPECS = List.of(new CurtainWallSpec[]{curtainWall("double_side_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 1.0d, 1.0d, 14.0d, 16.0d, 5.0d}, new double[]{0.0d, 0.0d, 1.0d, 2.0d, 16.0d, 16.0d}, new double[]{14.0d, 0.0d, 1.0d, 16.0d, 16.0d, 16.0d}, new double[]{1.0d, 0.0d, 0.0d, 15.0d, 1.0d, 16.0d}, new double[]{1.0d, 1.0d, 0.0d, 2.0d, 16.0d, 1.0d}, new double[]{14.0d, 1.0d, 0.0d, 15.0d, 16.0d, 1.0d}}), curtainWall("left_side_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 1.0d, 1.0d, 16.0d, 16.0d, 5.0d}, new double[]{0.0d, 0.0d, 1.0d, 2.0d, 16.0d, 16.0d}, new double[]{2.0d, 0.0d, 0.0d, 16.0d, 1.0d, 16.0d}, new double[]{1.0d, 0.0d, 0.0d, 2.0d, 16.0d, 1.0d}}), curtainWall("right_side_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 1.0d, 1.0d, 14.0d, 16.0d, 5.0d}, new double[]{14.0d, 0.0d, 1.0d, 16.0d, 16.0d, 16.0d}, new double[]{0.0d, 0.0d, 0.0d, 14.0d, 1.0d, 16.0d}, new double[]{14.0d, 0.0d, 0.0d, 15.0d, 16.0d, 1.0d}}), curtainWall("bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 1.0d, 1.0d, 16.0d, 16.0d, 5.0d}, new double[]{0.0d, 0.0d, 0.0d, 16.0d, 1.0d, 16.0d}}), curtainWall("double_side_thick_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 2.0d, 1.0d, 14.0d, 16.0d, 5.0d}, new double[]{0.0d, 2.0d, 1.0d, 2.0d, 16.0d, 16.0d}, new double[]{14.0d, 2.0d, 0.0d, 15.0d, 16.0d, 1.0d}, new double[]{14.0d, 2.0d, 1.0d, 16.0d, 16.0d, 16.0d}, new double[]{0.0d, 0.0d, 1.0d, 16.0d, 2.0d, 16.0d}, new double[]{1.0d, 2.0d, 0.0d, 2.0d, 16.0d, 1.0d}, new double[]{1.0d, 1.0d, 0.0d, 15.0d, 2.0d, 1.0d}}), curtainWall("left_side_thick_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 2.0d, 1.0d, 16.0d, 16.0d, 5.0d}, new double[]{0.0d, 2.0d, 1.0d, 2.0d, 16.0d, 16.0d}, new double[]{0.0d, 0.0d, 1.0d, 16.0d, 2.0d, 16.0d}, new double[]{1.0d, 2.0d, 0.0d, 2.0d, 16.0d, 1.0d}, new double[]{1.0d, 1.0d, 0.0d, 16.0d, 2.0d, 1.0d}}), curtainWall("right_side_thick_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 2.0d, 1.0d, 14.0d, 16.0d, 5.0d}, new double[]{14.0d, 2.0d, 0.0d, 15.0d, 16.0d, 1.0d}, new double[]{14.0d, 2.0d, 1.0d, 16.0d, 16.0d, 16.0d}, new double[]{0.0d, 0.0d, 1.0d, 16.0d, 2.0d, 16.0d}, new double[]{0.0d, 1.0d, 0.0d, 15.0d, 2.0d, 1.0d}}), curtainWall("thick_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 2.0d, 1.0d, 16.0d, 16.0d, 5.0d}, new double[]{0.0d, 0.0d, 1.0d, 16.0d, 2.0d, 16.0d}, new double[]{0.0d, 1.0d, 0.0d, 16.0d, 2.0d, 1.0d}}), curtainWall("frameless_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 1.0d, 16.0d, 16.0d, 5.0d}}), curtainWall("left_side_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 0.0d, 1.0d, 16.0d, 16.0d, 5.0d}, new double[]{0.0d, 0.0d, 1.0d, 2.0d, 16.0d, 16.0d}, new double[]{1.0d, 0.0d, 0.0d, 2.0d, 16.0d, 1.0d}}), curtainWall("right_side_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 1.0d, 14.0d, 16.0d, 5.0d}, new double[]{14.0d, 0.0d, 1.0d, 16.0d, 16.0d, 16.0d}, new double[]{14.0d, 0.0d, 0.0d, 15.0d, 16.0d, 1.0d}}), curtainWall("left_side_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 0.0d, 1.0d, 16.0d, 15.0d, 5.0d}, new double[]{0.0d, 0.0d, 1.0d, 2.0d, 16.0d, 16.0d}, new double[]{2.0d, 15.0d, 0.0d, 16.0d, 16.0d, 16.0d}, new double[]{1.0d, 0.0d, 0.0d, 2.0d, 16.0d, 1.0d}}), curtainWall("right_side_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 1.0d, 14.0d, 15.0d, 5.0d}, new double[]{14.0d, 0.0d, 1.0d, 16.0d, 16.0d, 16.0d}, new double[]{0.0d, 15.0d, 0.0d, 14.0d, 16.0d, 16.0d}, new double[]{14.0d, 0.0d, 0.0d, 15.0d, 16.0d, 1.0d}}), curtainWall("top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 1.0d, 16.0d, 15.0d, 5.0d}, new double[]{0.0d, 15.0d, 0.0d, 16.0d, 16.0d, 16.0d}}), curtainWall("floor_slab_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 1.0d, 16.0d, 8.0d, 5.0d}, new double[]{0.0d, 11.0d, 0.0d, 16.0d, 12.0d, 16.0d}, new double[]{0.0d, 8.0d, 0.0d, 16.0d, 9.0d, 16.0d}, new double[]{0.0d, 15.0d, 0.0d, 16.0d, 16.0d, 16.0d}, new double[]{0.0d, 12.0d, 1.0d, 16.0d, 15.0d, 16.0d}, new double[]{0.0d, 9.0d, 1.0d, 16.0d, 11.0d, 16.0d}}), curtainWall("left_side_floor_slab_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 11.0d, 14.0d, 8.0d, 15.0d}, new double[]{14.0d, 0.0d, 0.0d, 16.0d, 16.0d, 15.0d}, new double[]{14.0d, 0.0d, 15.0d, 15.0d, 16.0d, 16.0d}, new double[]{0.0d, 8.0d, 0.0d, 14.0d, 9.0d, 16.0d}, new double[]{0.0d, 9.0d, 0.0d, 14.0d, 11.0d, 15.0d}, new double[]{0.0d, 11.0d, 0.0d, 14.0d, 12.0d, 16.0d}, new double[]{0.0d, 12.0d, 0.0d, 14.0d, 15.0d, 15.0d}, new double[]{0.0d, 15.0d, 0.0d, 14.0d, 16.0d, 16.0d}}), curtainWall("right_side_floor_slab_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 0.0d, 11.0d, 16.0d, 8.0d, 15.0d}, new double[]{0.0d, 0.0d, 0.0d, 2.0d, 16.0d, 15.0d}, new double[]{1.0d, 0.0d, 15.0d, 2.0d, 16.0d, 16.0d}, new double[]{2.0d, 8.0d, 0.0d, 16.0d, 9.0d, 16.0d}, new double[]{2.0d, 9.0d, 0.0d, 16.0d, 11.0d, 15.0d}, new double[]{2.0d, 11.0d, 0.0d, 16.0d, 12.0d, 16.0d}, new double[]{2.0d, 12.0d, 0.0d, 16.0d, 15.0d, 15.0d}, new double[]{2.0d, 15.0d, 0.0d, 16.0d, 16.0d, 16.0d}}), curtainWallCorner("floor_slab_top_pale_vanilla_cyan_curtain_wall_corner", new double[][]{new double[]{0.0d, 0.0d, 1.0d, 15.0d, 8.0d, 5.0d}, new double[]{11.0d, 0.0d, 5.0d, 15.0d, 8.0d, 16.0d}, new double[]{0.0d, 11.0d, 0.0d, 16.0d, 12.0d, 16.0d}, new double[]{0.0d, 8.0d, 0.0d, 16.0d, 9.0d, 16.0d}, new double[]{0.0d, 15.0d, 0.0d, 16.0d, 16.0d, 16.0d}, new double[]{0.0d, 12.0d, 1.0d, 15.0d, 15.0d, 16.0d}, new double[]{0.0d, 9.0d, 1.0d, 15.0d, 11.0d, 16.0d}}), curtainWall("double_side_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 0.0d, 1.0d, 14.0d, 16.0d, 5.0d}, new double[]{0.0d, 0.0d, 1.0d, 2.0d, 16.0d, 16.0d}, new double[]{1.0d, 0.0d, 0.0d, 2.0d, 16.0d, 1.0d}, new double[]{14.0d, 0.0d, 1.0d, 16.0d, 16.0d, 16.0d}, new double[]{14.0d, 0.0d, 0.0d, 15.0d, 16.0d, 1.0d}}), curtainWall("double_side_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 0.0d, 1.0d, 14.0d, 15.0d, 5.0d}, new double[]{0.0d, 0.0d, 1.0d, 2.0d, 16.0d, 16.0d}, new double[]{2.0d, 15.0d, 0.0d, 14.0d, 16.0d, 16.0d}, new double[]{1.0d, 0.0d, 0.0d, 2.0d, 16.0d, 1.0d}, new double[]{14.0d, 0.0d, 1.0d, 16.0d, 16.0d, 16.0d}, new double[]{14.0d, 0.0d, 0.0d, 15.0d, 16.0d, 1.0d}}), curtainWallCorner("frameless_pale_vanilla_cyan_curtain_wall_corner", new double[][]{new double[]{0.0d, 0.0d, 1.0d, 11.0d, 16.0d, 5.0d}, new double[]{11.0d, 0.0d, 1.0d, 15.0d, 16.0d, 5.0d}, new double[]{11.0d, 0.0d, 5.0d, 15.0d, 16.0d, 16.0d}}), curtainWallCorner("top_pale_vanilla_cyan_curtain_wall_corner", new double[][]{new double[]{0.0d, 0.0d, 1.0d, 11.0d, 15.0d, 5.0d}, new double[]{11.0d, 0.0d, 1.0d, 15.0d, 15.0d, 5.0d}, new double[]{11.0d, 0.0d, 5.0d, 15.0d, 15.0d, 16.0d}, new double[]{0.0d, 15.0d, 0.0d, 16.0d, 16.0d, 16.0d}}), curtainWallCorner("thick_bottom_pale_vanilla_cyan_curtain_wall_corner", new double[][]{new double[]{0.0d, 2.0d, 1.0d, 11.0d, 16.0d, 5.0d}, new double[]{11.0d, 2.0d, 1.0d, 15.0d, 16.0d, 5.0d}, new double[]{11.0d, 2.0d, 5.0d, 15.0d, 16.0d, 16.0d}, new double[]{0.0d, 1.0d, 0.0d, 16.0d, 2.0d, 16.0d}, new double[]{0.0d, 0.0d, 1.0d, 15.0d, 1.0d, 16.0d}}), curtainWallCorner("bottom_pale_vanilla_cyan_curtain_wall_corner", new double[][]{new double[]{0.0d, 1.0d, 1.0d, 11.0d, 16.0d, 5.0d}, new double[]{11.0d, 1.0d, 1.0d, 15.0d, 16.0d, 5.0d}, new double[]{11.0d, 1.0d, 5.0d, 15.0d, 16.0d, 16.0d}, new double[]{0.0d, 0.0d, 0.0d, 16.0d, 1.0d, 16.0d}})});
    /**
     * Thin counterpart of the list above, with the same 24 shape names prefixed with thin_ but in
     * a different order. Its boxes mostly span 0 to 4 or 5 on the third coordinate (11 or 12 to 16
     * for the side floor-slab pieces), where the thick set uses 1 to 5 plus frame pieces reaching
     * 16. Five entries are corners, and the two thin_frameless_ ids are the ones
     * isFramelessCurtainWall matches.
     */
    private static final List<CurtainWallSpec> THIN_PALE_VANILLA_CYAN_CURTAIN_WALL_SPECS = List.of(new CurtainWallSpec[]{curtainWall("thin_double_side_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 1.0d, 0.0d, 14.0d, 16.0d, 4.0d}, new double[]{0.0d, 1.0d, 0.0d, 1.0d, 16.0d, 4.0d}, new double[]{1.0d, 1.0d, 0.0d, 2.0d, 16.0d, 5.0d}, new double[]{14.0d, 1.0d, 0.0d, 15.0d, 16.0d, 5.0d}, new double[]{15.0d, 1.0d, 0.0d, 16.0d, 16.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 16.0d, 1.0d, 4.0d}, new double[]{1.0d, 0.0d, 4.0d, 15.0d, 1.0d, 5.0d}}), curtainWall("thin_left_side_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 1.0d, 0.0d, 16.0d, 16.0d, 4.0d}, new double[]{0.0d, 1.0d, 0.0d, 1.0d, 16.0d, 4.0d}, new double[]{1.0d, 1.0d, 0.0d, 2.0d, 16.0d, 5.0d}, new double[]{0.0d, 0.0d, 0.0d, 16.0d, 1.0d, 4.0d}, new double[]{1.0d, 0.0d, 4.0d, 16.0d, 1.0d, 5.0d}}), curtainWall("thin_right_side_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 1.0d, 0.0d, 14.0d, 16.0d, 4.0d}, new double[]{14.0d, 1.0d, 0.0d, 15.0d, 16.0d, 5.0d}, new double[]{15.0d, 1.0d, 0.0d, 16.0d, 16.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 16.0d, 1.0d, 4.0d}, new double[]{0.0d, 0.0d, 4.0d, 15.0d, 1.0d, 5.0d}}), curtainWall("thin_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 1.0d, 0.0d, 16.0d, 16.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 16.0d, 1.0d, 5.0d}}), curtainWall("thin_double_side_thick_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 2.0d, 0.0d, 14.0d, 16.0d, 4.0d}, new double[]{0.0d, 2.0d, 0.0d, 1.0d, 16.0d, 4.0d}, new double[]{1.0d, 2.0d, 0.0d, 2.0d, 16.0d, 5.0d}, new double[]{14.0d, 2.0d, 0.0d, 15.0d, 16.0d, 5.0d}, new double[]{15.0d, 2.0d, 0.0d, 16.0d, 16.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 16.0d, 1.0d, 4.0d}, new double[]{0.0d, 1.0d, 0.0d, 16.0d, 2.0d, 4.0d}, new double[]{1.0d, 1.0d, 4.0d, 15.0d, 2.0d, 5.0d}}), curtainWall("thin_left_side_thick_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 2.0d, 0.0d, 16.0d, 16.0d, 4.0d}, new double[]{0.0d, 2.0d, 0.0d, 1.0d, 16.0d, 4.0d}, new double[]{1.0d, 2.0d, 0.0d, 2.0d, 16.0d, 5.0d}, new double[]{0.0d, 0.0d, 0.0d, 16.0d, 1.0d, 4.0d}, new double[]{0.0d, 1.0d, 0.0d, 16.0d, 2.0d, 4.0d}, new double[]{1.0d, 1.0d, 4.0d, 16.0d, 2.0d, 5.0d}}), curtainWall("thin_right_side_thick_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 2.0d, 0.0d, 14.0d, 16.0d, 4.0d}, new double[]{14.0d, 2.0d, 0.0d, 15.0d, 16.0d, 5.0d}, new double[]{15.0d, 2.0d, 0.0d, 16.0d, 16.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 16.0d, 1.0d, 4.0d}, new double[]{0.0d, 1.0d, 0.0d, 16.0d, 2.0d, 4.0d}, new double[]{0.0d, 1.0d, 4.0d, 15.0d, 2.0d, 5.0d}}), curtainWall("thin_thick_bottom_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 2.0d, 0.0d, 16.0d, 16.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 16.0d, 1.0d, 4.0d}, new double[]{0.0d, 1.0d, 0.0d, 16.0d, 2.0d, 5.0d}}), curtainWall("thin_frameless_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 0.0d, 16.0d, 16.0d, 4.0d}}), curtainWall("thin_left_side_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 0.0d, 0.0d, 16.0d, 16.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 1.0d, 16.0d, 4.0d}, new double[]{1.0d, 0.0d, 0.0d, 2.0d, 16.0d, 5.0d}}), curtainWall("thin_right_side_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 0.0d, 14.0d, 16.0d, 4.0d}, new double[]{14.0d, 0.0d, 0.0d, 15.0d, 16.0d, 5.0d}, new double[]{15.0d, 0.0d, 0.0d, 16.0d, 16.0d, 4.0d}}), curtainWall("thin_left_side_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 0.0d, 0.0d, 16.0d, 15.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 1.0d, 16.0d, 4.0d}, new double[]{1.0d, 0.0d, 0.0d, 2.0d, 16.0d, 5.0d}, new double[]{0.0d, 15.0d, 0.0d, 16.0d, 16.0d, 5.0d}}), curtainWall("thin_right_side_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 0.0d, 14.0d, 15.0d, 4.0d}, new double[]{14.0d, 0.0d, 0.0d, 15.0d, 16.0d, 5.0d}, new double[]{15.0d, 0.0d, 0.0d, 16.0d, 16.0d, 4.0d}, new double[]{0.0d, 15.0d, 0.0d, 16.0d, 16.0d, 5.0d}}), curtainWall("thin_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 0.0d, 16.0d, 15.0d, 4.0d}, new double[]{0.0d, 15.0d, 0.0d, 16.0d, 16.0d, 5.0d}}), curtainWall("thin_floor_slab_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 0.0d, 16.0d, 8.0d, 4.0d}, new double[]{0.0d, 8.0d, 0.0d, 16.0d, 9.0d, 5.0d}, new double[]{0.0d, 9.0d, 0.0d, 16.0d, 11.0d, 4.0d}, new double[]{0.0d, 11.0d, 0.0d, 16.0d, 12.0d, 5.0d}, new double[]{0.0d, 12.0d, 0.0d, 16.0d, 15.0d, 4.0d}, new double[]{0.0d, 15.0d, 0.0d, 16.0d, 16.0d, 5.0d}}), curtainWallCorner("thin_floor_slab_top_pale_vanilla_cyan_curtain_wall_corner", new double[][]{new double[]{0.0d, 0.0d, 0.0d, 4.0d, 8.0d, 4.0d}, new double[]{0.0d, 8.0d, 0.0d, 5.0d, 9.0d, 5.0d}, new double[]{0.0d, 9.0d, 0.0d, 4.0d, 11.0d, 4.0d}, new double[]{0.0d, 11.0d, 0.0d, 5.0d, 12.0d, 5.0d}, new double[]{0.0d, 12.0d, 0.0d, 4.0d, 15.0d, 4.0d}, new double[]{0.0d, 15.0d, 0.0d, 5.0d, 16.0d, 5.0d}}), curtainWall("thin_double_side_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 0.0d, 0.0d, 14.0d, 16.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 1.0d, 16.0d, 4.0d}, new double[]{1.0d, 0.0d, 0.0d, 2.0d, 16.0d, 5.0d}, new double[]{14.0d, 0.0d, 0.0d, 15.0d, 16.0d, 5.0d}, new double[]{15.0d, 0.0d, 0.0d, 16.0d, 16.0d, 4.0d}}), curtainWall("thin_double_side_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 0.0d, 0.0d, 14.0d, 15.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 1.0d, 16.0d, 4.0d}, new double[]{1.0d, 0.0d, 0.0d, 2.0d, 16.0d, 5.0d}, new double[]{14.0d, 0.0d, 0.0d, 15.0d, 16.0d, 5.0d}, new double[]{15.0d, 0.0d, 0.0d, 16.0d, 16.0d, 4.0d}, new double[]{0.0d, 15.0d, 0.0d, 16.0d, 16.0d, 5.0d}}), curtainWallCorner("thin_frameless_pale_vanilla_cyan_curtain_wall_corner", new double[][]{new double[]{0.0d, 0.0d, 0.0d, 4.0d, 16.0d, 4.0d}}), curtainWallCorner("thin_top_pale_vanilla_cyan_curtain_wall_corner", new double[][]{new double[]{0.0d, 0.0d, 0.0d, 4.0d, 15.0d, 4.0d}, new double[]{0.0d, 15.0d, 0.0d, 5.0d, 16.0d, 5.0d}}), curtainWallCorner("thin_thick_bottom_pale_vanilla_cyan_curtain_wall_corner", new double[][]{new double[]{0.0d, 2.0d, 0.0d, 4.0d, 16.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 5.0d, 1.0d, 4.0d}, new double[]{0.0d, 1.0d, 0.0d, 5.0d, 2.0d, 5.0d}}), curtainWallCorner("thin_bottom_pale_vanilla_cyan_curtain_wall_corner", new double[][]{new double[]{0.0d, 1.0d, 0.0d, 4.0d, 16.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 5.0d, 1.0d, 5.0d}}), curtainWall("thin_left_side_floor_slab_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{0.0d, 0.0d, 12.0d, 14.0d, 8.0d, 16.0d}, new double[]{14.0d, 0.0d, 11.0d, 15.0d, 16.0d, 16.0d}, new double[]{15.0d, 0.0d, 12.0d, 16.0d, 16.0d, 16.0d}, new double[]{0.0d, 8.0d, 11.0d, 14.0d, 9.0d, 16.0d}, new double[]{0.0d, 9.0d, 12.0d, 14.0d, 11.0d, 16.0d}, new double[]{0.0d, 11.0d, 11.0d, 14.0d, 12.0d, 16.0d}, new double[]{0.0d, 12.0d, 12.0d, 14.0d, 15.0d, 16.0d}, new double[]{0.0d, 15.0d, 11.0d, 14.0d, 16.0d, 16.0d}}), curtainWall("thin_right_side_floor_slab_top_pale_vanilla_cyan_curtain_wall", new double[][]{new double[]{2.0d, 0.0d, 12.0d, 16.0d, 8.0d, 16.0d}, new double[]{0.0d, 0.0d, 12.0d, 1.0d, 16.0d, 16.0d}, new double[]{1.0d, 0.0d, 11.0d, 2.0d, 16.0d, 16.0d}, new double[]{2.0d, 8.0d, 11.0d, 16.0d, 9.0d, 16.0d}, new double[]{2.0d, 9.0d, 12.0d, 16.0d, 11.0d, 16.0d}, new double[]{2.0d, 11.0d, 11.0d, 16.0d, 12.0d, 16.0d}, new double[]{2.0d, 12.0d, 12.0d, 16.0d, 15.0d, 16.0d}, new double[]{2.0d, 15.0d, 11.0d, 16.0d, 16.0d, 16.0d}})});
    /**
     * Registers 276 curtain walls produced by allCurtainWallSpecs. Each base list of 24 yields 46
     * pale vanilla cyan specs (24 base plus 22 framed), 46 clear copies of those, 44 mirror specs
     * (22 plain and 22 framed) and 2 mirror frameless specs. That gives (46 + 46 + 44 + 2) × 2 =
     * 276, and every one becomes a CytetoCurtainWallBlock.
     */
    public static final List<DeferredBlock<? extends Block>> CURTAIN_WALLS = registerCurtainWalls(allCurtainWallSpecs());
    /**
     * Thirty-two glass seams: four colour families (light_white, bright_gray, dark_gray,
     * deep_black), each with all eight Kind values. Their metadata is SOLID, so none of them is
     * placed in TRANSLUCENT_BLOCKS.
     */
    public static final List<DeferredBlock<? extends Block>> GLASS_SEAMS = registerGlassSeams(List.of(new GlassSeamSpec[]{glassSeam("gs_light_white_straight", CytetoGlassSeamBlock.Kind.STRAIGHT, MapColor.SNOW), glassSeam("gs_light_white_cross", CytetoGlassSeamBlock.Kind.CROSS, MapColor.SNOW), glassSeam("gs_light_white_t", CytetoGlassSeamBlock.Kind.T, MapColor.SNOW), glassSeam("gs_light_white_corner", CytetoGlassSeamBlock.Kind.CORNER, MapColor.SNOW), glassSeam("gs_light_white_double_straight", CytetoGlassSeamBlock.Kind.DOUBLE_STRAIGHT, MapColor.SNOW), glassSeam("gs_light_white_double_cross", CytetoGlassSeamBlock.Kind.DOUBLE_CROSS, MapColor.SNOW), glassSeam("gs_light_white_double_t", CytetoGlassSeamBlock.Kind.DOUBLE_T, MapColor.SNOW), glassSeam("gs_light_white_double_corner", CytetoGlassSeamBlock.Kind.DOUBLE_CORNER, MapColor.SNOW), glassSeam("gs_bright_gray_straight", CytetoGlassSeamBlock.Kind.STRAIGHT, MapColor.COLOR_LIGHT_GRAY), glassSeam("gs_bright_gray_cross", CytetoGlassSeamBlock.Kind.CROSS, MapColor.COLOR_LIGHT_GRAY), glassSeam("gs_bright_gray_t", CytetoGlassSeamBlock.Kind.T, MapColor.COLOR_LIGHT_GRAY), glassSeam("gs_bright_gray_corner", CytetoGlassSeamBlock.Kind.CORNER, MapColor.COLOR_LIGHT_GRAY), glassSeam("gs_bright_gray_double_straight", CytetoGlassSeamBlock.Kind.DOUBLE_STRAIGHT, MapColor.COLOR_LIGHT_GRAY), glassSeam("gs_bright_gray_double_cross", CytetoGlassSeamBlock.Kind.DOUBLE_CROSS, MapColor.COLOR_LIGHT_GRAY), glassSeam("gs_bright_gray_double_t", CytetoGlassSeamBlock.Kind.DOUBLE_T, MapColor.COLOR_LIGHT_GRAY), glassSeam("gs_bright_gray_double_corner", CytetoGlassSeamBlock.Kind.DOUBLE_CORNER, MapColor.COLOR_LIGHT_GRAY), glassSeam("gs_dark_gray_straight", CytetoGlassSeamBlock.Kind.STRAIGHT, MapColor.COLOR_GRAY), glassSeam("gs_dark_gray_cross", CytetoGlassSeamBlock.Kind.CROSS, MapColor.COLOR_GRAY), glassSeam("gs_dark_gray_t", CytetoGlassSeamBlock.Kind.T, MapColor.COLOR_GRAY), glassSeam("gs_dark_gray_corner", CytetoGlassSeamBlock.Kind.CORNER, MapColor.COLOR_GRAY), glassSeam("gs_dark_gray_double_straight", CytetoGlassSeamBlock.Kind.DOUBLE_STRAIGHT, MapColor.COLOR_GRAY), glassSeam("gs_dark_gray_double_cross", CytetoGlassSeamBlock.Kind.DOUBLE_CROSS, MapColor.COLOR_GRAY), glassSeam("gs_dark_gray_double_t", CytetoGlassSeamBlock.Kind.DOUBLE_T, MapColor.COLOR_GRAY), glassSeam("gs_dark_gray_double_corner", CytetoGlassSeamBlock.Kind.DOUBLE_CORNER, MapColor.COLOR_GRAY), glassSeam("gs_deep_black_straight", CytetoGlassSeamBlock.Kind.STRAIGHT, MapColor.COLOR_BLACK), glassSeam("gs_deep_black_cross", CytetoGlassSeamBlock.Kind.CROSS, MapColor.COLOR_BLACK), glassSeam("gs_deep_black_t", CytetoGlassSeamBlock.Kind.T, MapColor.COLOR_BLACK), glassSeam("gs_deep_black_corner", CytetoGlassSeamBlock.Kind.CORNER, MapColor.COLOR_BLACK), glassSeam("gs_deep_black_double_straight", CytetoGlassSeamBlock.Kind.DOUBLE_STRAIGHT, MapColor.COLOR_BLACK), glassSeam("gs_deep_black_double_cross", CytetoGlassSeamBlock.Kind.DOUBLE_CROSS, MapColor.COLOR_BLACK), glassSeam("gs_deep_black_double_t", CytetoGlassSeamBlock.Kind.DOUBLE_T, MapColor.COLOR_BLACK), glassSeam("gs_deep_black_double_corner", CytetoGlassSeamBlock.Kind.DOUBLE_CORNER, MapColor.COLOR_BLACK)}));
    /**
     * Concatenates GLASS (66), CURTAIN_WALLS (276) and the four translucent railings into 346
     * entries, in that order, and the same DeferredBlock objects also appear in ALL. The field
     * reads those three lists, so it has to stay below them; List.copyOf over toList yields an
     * unmodifiable list.
     */
    public static final List<DeferredBlock<? extends Block>> TRANSLUCENT_BLOCKS = List.copyOf(Stream.of(GLASS, CURTAIN_WALLS, TRANSLUCENT_RAILINGS).flatMap(blocks -> {
        return blocks.stream();
    }).toList());
    /**
     * Every block this class registers, in category order, so each registered block appears here
     * exactly once. A new category list has to be added to this Stream.of as well; otherwise its
     * blocks are registered but missing from ALL.
     */
    public static final List<DeferredBlock<? extends Block>> ALL = List.copyOf(Stream.of(FLOORS, WALL_SURFACES, PAVERS, METALS, RAILINGS, FURNITURE, GLASS, CURTAIN_WALLS, GLASS_SEAMS).flatMap(blocks -> {
        return blocks.stream();
    }).toList());

    /**
     * The class holds only static registration state, and this private constructor keeps it from
     * being instantiated.
     */
    private CytetoDecorativeBlocks() {
    }

    /**
     * Number of hand-written glass specs, 15 with the list above; these fill indices 0 to 14 of
     * GLASS.
     */
    static int decorativeGlassCount() {
        return EXISTING_GLASS_SPECS.size();
    }

    /**
     * Number of generated glass series, 17 with the list above. Together with the other two counts
     * it gives the size of GLASS: 15 + 17 × 3 = 66.
     */
    static int pureGlassSeriesCount() {
        return PURE_GLASS_SERIES.size();
    }

    /**
     * Returns the literal 3, the same value as PURE_GLASS_SERIES_WIDTH, which is the number of
     * blocks registerGlassSeries adds per series. If that loop changes, this value and the
     * constant must change with it, or the computed GLASS size will no longer match the list.
     */
    static int pureGlassSeriesWidth() {
        return 3;
    }

    /**
     * Plain spec: it occludes neighbours and carries placeholder metadata
     * UNCLASSIFIED/SOLID/DEFAULT. registerBlocks or registerDirectionalBlock later rewrites the
     * category, and a glass register method replaces the whole metadata.
     */
    private static BlockSpec spec(String id, MapColor mapColor, SoundType soundType) {
        return new BlockSpec(id, mapColor, soundType, false, metadata(DecorativeCategory.UNCLASSIFIED, DecorativeRenderLayer.SOLID, FaceCulling.DEFAULT));
    }

    /**
     * Same as spec but with noOcclusion true, which blockProperties turns into
     * Properties.noOcclusion(). It is used for every glass block, both TVs and the slatted wall
     * surface.
     */
    private static BlockSpec specNoOcclusion(String id, MapColor mapColor, SoundType soundType) {
        return new BlockSpec(id, mapColor, soundType, true, metadata(DecorativeCategory.UNCLASSIFIED, DecorativeRenderLayer.SOLID, FaceCulling.DEFAULT));
    }

    /**
     * Seam spec with fixed GLASS_SEAMS/SOLID/NONE metadata. The kind is stored and later passed as
     * the first constructor argument of CytetoGlassSeamBlock.
     */
    private static GlassSeamSpec glassSeam(String id, CytetoGlassSeamBlock.Kind kind, MapColor mapColor) {
        return new GlassSeamSpec(id, kind, mapColor, metadata(DecorativeCategory.GLASS_SEAMS, DecorativeRenderLayer.SOLID, FaceCulling.NONE));
    }

    /**
     * Stamps each spec with the given category and registers the specs in input order. It returns
     * an unmodifiable copy, so the public lists cannot be added to later; an empty input registers
     * nothing and returns an empty list.
     */
    private static List<DeferredBlock<? extends Block>> registerBlocks(DecorativeCategory category, List<BlockSpec> specs) {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>();
        for (BlockSpec spec : specs) {
            blocks.add(registerBlock(spec.withCategory(category)));
        }
        return List.copyOf(blocks);
    }

    /**
     * Computes the registry name once, through CytetoIdAliases.blockItemId, and uses it both for
     * the block and for CytetoItems.registerBlockItem, so block and item share that name. The
     * returned DeferredBlock is the same object that goes into the category list.
     */
    private static DeferredBlock<Block> registerBlock(BlockSpec spec) {
        String registryName = CytetoIdAliases.blockItemId(spec.id());
        // The supplier captures spec, so the Block, and blockProperties with it, is created only
        // when the deferred register calls the supplier, not during class initialization.
        DeferredBlock<Block> block = CytetoBlocks.BLOCKS.register(registryName, () -> {
            return new Block(blockProperties(spec));
        });
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * Copies base into a new list, adds extra at the end and returns it unmodifiable again; base
     * itself is left unchanged.
     */
    private static List<DeferredBlock<? extends Block>> appendBlocks(List<DeferredBlock<? extends Block>> base, DeferredBlock<? extends Block> extra) {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>(base);
        blocks.add(extra);
        return List.copyOf(blocks);
    }

    /**
     * Directional block without model boxes. Its properties come straight from blockProperties
     * with no dynamicShape, unlike the three-argument overload below, while category stamping and
     * name handling are the same as in registerBlock.
     */
    private static DeferredBlock<CytetoDirectionalBlock> registerDirectionalBlock(DecorativeCategory category, BlockSpec sourceSpec) {
        BlockSpec spec = sourceSpec.withCategory(category);
        String registryName = CytetoIdAliases.blockItemId(spec.id());
        DeferredBlock<CytetoDirectionalBlock> block = CytetoBlocks.BLOCKS.register(registryName, () -> {
            return new CytetoDirectionalBlock(blockProperties(spec));
        });
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * Overload for directional blocks with custom boxes, used for the two TVs. It adds
     * dynamicShape() on top of blockProperties, which in vanilla stops per-state shape caching,
     * and passes modelBoxes to CytetoDirectionalBlock as the same array object, not a copy.
     */
    private static DeferredBlock<CytetoDirectionalBlock> registerDirectionalBlock(DecorativeCategory category, BlockSpec sourceSpec, double[][] modelBoxes) {
        BlockSpec spec = sourceSpec.withCategory(category);
        String registryName = CytetoIdAliases.blockItemId(spec.id());
        DeferredBlock<CytetoDirectionalBlock> block = CytetoBlocks.BLOCKS.register(registryName, () -> {
            return new CytetoDirectionalBlock(blockProperties(spec).dynamicShape(), modelBoxes);
        });
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * Registers each railing in list order into blocks and, when its render layer is TRANSLUCENT,
     * into translucentBlocks as well. The second list is therefore an ordered subset of the first
     * holding the same DeferredBlock objects, and both are made unmodifiable before being wrapped.
     */
    private static RegisteredRailings registerRailingBlocks(List<RailingSpec> specs) {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>();
        List<DeferredBlock<? extends Block>> translucentBlocks = new ArrayList<>();
        for (RailingSpec spec : specs) {
            DeferredBlock<? extends Block> block = registerRailingBlock(spec);
            blocks.add(block);
            // The render layer was chosen in railing() from the translucent flag. The block is
            // only added to a second list here; it is registered once.
            if (spec.metadata().renderLayer() == DecorativeRenderLayer.TRANSLUCENT) {
                translucentBlocks.add(block);
            }
        }
        return new RegisteredRailings(List.copyOf(blocks), List.copyOf(translucentBlocks));
    }

    /**
     * Picks the block class from spec.connecting(). Connecting railings get model, arm and
     * connector boxes, while simple ones get only model boxes, so the arm and connector arrays of
     * a non-connecting spec never reach a block. Either way, the block item is registered
     * afterwards under the same name.
     */
    private static DeferredBlock<? extends Block> registerRailingBlock(RailingSpec spec) {
        String registryName = CytetoIdAliases.blockItemId(spec.id());
        DeferredBlock<? extends Block> block;
        if (spec.connecting()) {
            DeferredBlock<? extends Block> connectingBlock = CytetoBlocks.BLOCKS.register(registryName, () -> {
                return new CytetoConnectingRailingBlock(railingProperties(spec), spec.modelBoxes(), spec.armBoxes(), spec.connectorBoxes());
            });
            block = connectingBlock;
        } else {
            DeferredBlock<? extends Block> simpleBlock = CytetoBlocks.BLOCKS.register(registryName, () -> {
                return new CytetoRailingBlock(railingProperties(spec), spec.modelBoxes());
            });
            block = simpleBlock;
        }
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * Registers each spec as a CytetoGlassBlock in input order. It is used for the hand-written
     * glass list, whose metadata registerGlassBlock replaces.
     */
    private static List<DeferredBlock<? extends Block>> registerGlassBlocks(List<BlockSpec> specs) {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>();
        for (BlockSpec spec : specs) {
            blocks.add(registerGlassBlock(spec));
        }
        return List.copyOf(blocks);
    }

    /**
     * Builds GLASS: first the 15 hand-written glass blocks, then three blocks per series entry, in
     * series order. For the stem cyan, the ids passed on are cyan_glass, cyan_shading_glass and
     * cyan_glass_pane, each run through CytetoIdAliases.blockItemId. Each series entry supplies
     * its id and mapColor, the sound is always GLASS, and every spec comes from specNoOcclusion.
     */
    private static List<DeferredBlock<? extends Block>> registerGlassSeries() {
        // A mutable copy is made because registerGlassBlocks returns an unmodifiable list and the
        // series blocks still have to be appended.
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>(registerGlassBlocks(EXISTING_GLASS_SPECS));
        for (GlassSeriesSpec spec : PURE_GLASS_SERIES) {
            // The three calls run in this fixed order, so series index i (counted from 0) sits at
            // GLASS positions 15 + 3i, 16 + 3i and 17 + 3i. For example, clear takes 15 to 17 and
            // mirror_vanilla_cyan (index 16) takes 63 to 65.
            blocks.add(registerGlassBlock(specNoOcclusion(spec.id() + "_glass", spec.mapColor(), SoundType.GLASS)));
            blocks.add(registerTintedGlassBlock(specNoOcclusion(spec.id() + "_shading_glass", spec.mapColor(), SoundType.GLASS)));
            blocks.add(registerGlassPaneBlock(specNoOcclusion(spec.id() + "_glass_pane", spec.mapColor(), SoundType.GLASS)));
        }
        return List.copyOf(blocks);
    }

    /**
     * Replaces whatever metadata the spec carries with GLASS/TRANSLUCENT/SAME_BLOCK before naming
     * and registering it, so all glass entries are tagged alike. The cast in the item call only
     * widens the generic type and has no effect at run time.
     */
    private static DeferredBlock<CytetoGlassBlock> registerGlassBlock(BlockSpec spec) {
        BlockSpec glassSpec = spec.withMetadata(metadata(DecorativeCategory.GLASS, DecorativeRenderLayer.TRANSLUCENT, FaceCulling.SAME_BLOCK));
        String registryName = CytetoIdAliases.blockItemId(glassSpec.id());
        DeferredBlock<CytetoGlassBlock> block = CytetoBlocks.BLOCKS.register(registryName, () -> {
            return new CytetoGlassBlock(blockProperties(glassSpec));
        });
        CytetoItems.registerBlockItem(registryName, (DeferredBlock<? extends Block>) block);
        return block;
    }

    /**
     * Same flow as registerGlassBlock, but it constructs a CytetoTintedGlassBlock; this is the
     * method behind the _shading_glass ids.
     */
    private static DeferredBlock<CytetoTintedGlassBlock> registerTintedGlassBlock(BlockSpec spec) {
        BlockSpec glassSpec = spec.withMetadata(metadata(DecorativeCategory.GLASS, DecorativeRenderLayer.TRANSLUCENT, FaceCulling.SAME_BLOCK));
        String registryName = CytetoIdAliases.blockItemId(glassSpec.id());
        DeferredBlock<CytetoTintedGlassBlock> block = CytetoBlocks.BLOCKS.register(registryName, () -> {
            return new CytetoTintedGlassBlock(blockProperties(glassSpec));
        });
        CytetoItems.registerBlockItem(registryName, (DeferredBlock<? extends Block>) block);
        return block;
    }

    /**
     * Same metadata stamping as the other glass methods, but the block is a CytetoGlassPaneBlock
     * built from glassPaneProperties, which adds dynamicShape to the usual glass properties.
     */
    private static DeferredBlock<CytetoGlassPaneBlock> registerGlassPaneBlock(BlockSpec spec) {
        BlockSpec glassSpec = spec.withMetadata(metadata(DecorativeCategory.GLASS, DecorativeRenderLayer.TRANSLUCENT, FaceCulling.SAME_BLOCK));
        String registryName = CytetoIdAliases.blockItemId(glassSpec.id());
        DeferredBlock<CytetoGlassPaneBlock> block = CytetoBlocks.BLOCKS.register(registryName, () -> {
            return new CytetoGlassPaneBlock(glassPaneProperties(glassSpec));
        });
        CytetoItems.registerBlockItem(registryName, (DeferredBlock<? extends Block>) block);
        return block;
    }

    /**
     * Straight curtain wall spec with fixed ICE map color, glass sound and
     * CURTAIN_WALLS/TRANSLUCENT/COMPATIBLE_FACING metadata, and cycleFacing false. withId later
     * copies all of these into the framed, clear and mirror variants, so mirror walls also get ICE
     * and glass sound.
     */
    private static CurtainWallSpec curtainWall(String id, double[][] modelBoxes) {
        return new CurtainWallSpec(id, MapColor.ICE, SoundType.GLASS, modelBoxes, false, metadata(DecorativeCategory.CURTAIN_WALLS, DecorativeRenderLayer.TRANSLUCENT, FaceCulling.COMPATIBLE_FACING));
    }

    /**
     * Corner form of curtainWall. The only difference is cycleFacing true, which
     * registerCurtainWall passes as the third argument of CytetoCurtainWallBlock.
     */
    private static CurtainWallSpec curtainWallCorner(String id, double[][] modelBoxes) {
        return new CurtainWallSpec(id, MapColor.ICE, SoundType.GLASS, modelBoxes, true, metadata(DecorativeCategory.CURTAIN_WALLS, DecorativeRenderLayer.TRANSLUCENT, FaceCulling.COMPATIBLE_FACING));
    }

    /**
     * Matches by prefix only. The second test is needed because thin ids begin with thin_ and so
     * never start with frameless_; for example,
     * thin_frameless_pale_vanilla_cyan_curtain_wall_corner passes through that second check.
     */
    private static boolean isFramelessCurtainWall(String id) {
        return id.startsWith("frameless_") || id.startsWith("thin_frameless_");
    }

    /**
     * Returns the base specs followed by an aluminum framed copy of each non-frameless spec; for
     * example, top_pale_vanilla_cyan_curtain_wall becomes
     * top_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall. From 24 base specs, 2 of them
     * frameless, the result holds 24 + 22 = 46, and each copy keeps the original's boxes,
     * cycleFacing and metadata.
     */
    private static List<CurtainWallSpec> curtainWallSpecsWithFrameVariants(List<CurtainWallSpec> baseSpecs) {
        List<CurtainWallSpec> specs = new ArrayList<>(baseSpecs);
        for (CurtainWallSpec spec : baseSpecs) {
            if (!isFramelessCurtainWall(spec.id())) {
                specs.add(spec.withId(spec.id().replace("pale_vanilla_cyan_curtain_wall", "pale_vanilla_cyan_plain_aluminum_frame_curtain_wall")));
            }
        }
        return List.copyOf(specs);
    }

    /**
     * Takes the 46 specs from curtainWallSpecsWithFrameVariants and appends a clear copy of each
     * by replacing pale_vanilla_cyan with clear, giving 92 in all. Frameless specs are included
     * here, so frameless_pale_vanilla_cyan_curtain_wall yields frameless_clear_curtain_wall, and
     * framed ones become names such as top_clear_plain_aluminum_frame_curtain_wall.
     */
    private static List<CurtainWallSpec> curtainWallSpecsWithFrameAndGlassVariants(List<CurtainWallSpec> baseSpecs) {
        List<CurtainWallSpec> paleVanillaCyanSpecs = curtainWallSpecsWithFrameVariants(baseSpecs);
        List<CurtainWallSpec> specs = new ArrayList<>(paleVanillaCyanSpecs);
        for (CurtainWallSpec spec : paleVanillaCyanSpecs) {
            specs.add(spec.withId(spec.id().replace("pale_vanilla_cyan", "clear")));
        }
        return List.copyOf(specs);
    }

    /**
     * Builds mirror variants of the non-frameless specs in two passes: all plain mirror names
     * first, then all framed mirror names. For 22 eligible specs that gives 22 plain entries
     * followed by 22 framed ones. The framed pass replaces the longer
     * pale_vanilla_cyan_curtain_wall text, so top_pale_vanilla_cyan_curtain_wall_corner becomes
     * top_mirror_plain_aluminum_frame_curtain_wall_corner.
     */
    private static List<CurtainWallSpec> mirrorCurtainWallSpecs(List<CurtainWallSpec> baseSpecs) {
        List<CurtainWallSpec> specs = new ArrayList<>();
        for (CurtainWallSpec spec : baseSpecs) {
            if (!isFramelessCurtainWall(spec.id())) {
                specs.add(spec.withId(spec.id().replace("pale_vanilla_cyan", "mirror")));
            }
        }
        // A second loop over the same base list keeps the framed mirror entries after all plain
        // ones instead of alternating them.
        for (CurtainWallSpec spec : baseSpecs) {
            if (!isFramelessCurtainWall(spec.id())) {
                specs.add(spec.withId(spec.id().replace("pale_vanilla_cyan_curtain_wall", "mirror_plain_aluminum_frame_curtain_wall")));
            }
        }
        return List.copyOf(specs);
    }

    /**
     * Supplies only the mirror copies of the frameless specs that mirrorCurtainWallSpecs skips;
     * for example, thin_frameless_pale_vanilla_cyan_curtain_wall becomes
     * thin_frameless_mirror_curtain_wall. No framed form is made for them.
     */
    private static List<CurtainWallSpec> mirrorFramelessCurtainWallSpecs(List<CurtainWallSpec> baseSpecs) {
        List<CurtainWallSpec> specs = new ArrayList<>();
        for (CurtainWallSpec spec : baseSpecs) {
            if (isFramelessCurtainWall(spec.id())) {
                specs.add(spec.withId(spec.id().replace("pale_vanilla_cyan", "mirror")));
            }
        }
        return List.copyOf(specs);
    }

    /**
     * Fixes the registration order of CURTAIN_WALLS: the thick, then thin, pale vanilla cyan and
     * clear sets; then the thick and thin mirror sets; then the thick and thin mirror frameless
     * specs. The six calls contribute 92, 92, 44, 44, 2 and 2 specs, totalling 276.
     */
    private static List<CurtainWallSpec> allCurtainWallSpecs() {
        List<CurtainWallSpec> specs = new ArrayList<>();
        specs.addAll(curtainWallSpecsWithFrameAndGlassVariants(PALE_VANILLA_CYAN_CURTAIN_WALL_SPECS));
        specs.addAll(curtainWallSpecsWithFrameAndGlassVariants(THIN_PALE_VANILLA_CYAN_CURTAIN_WALL_SPECS));
        specs.addAll(mirrorCurtainWallSpecs(PALE_VANILLA_CYAN_CURTAIN_WALL_SPECS));
        specs.addAll(mirrorCurtainWallSpecs(THIN_PALE_VANILLA_CYAN_CURTAIN_WALL_SPECS));
        specs.addAll(mirrorFramelessCurtainWallSpecs(PALE_VANILLA_CYAN_CURTAIN_WALL_SPECS));
        specs.addAll(mirrorFramelessCurtainWallSpecs(THIN_PALE_VANILLA_CYAN_CURTAIN_WALL_SPECS));
        return List.copyOf(specs);
    }

    /**
     * Registers the specs in order and returns an unmodifiable list. Every id has to map to a
     * distinct registry name, which the name rewriting above keeps as long as every base id
     * contains the text being replaced.
     */
    private static List<DeferredBlock<? extends Block>> registerCurtainWalls(List<CurtainWallSpec> specs) {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>();
        for (CurtainWallSpec spec : specs) {
            blocks.add(registerCurtainWall(spec));
        }
        return List.copyOf(blocks);
    }

    /**
     * Each curtain wall gets the shared curtain wall properties, the boxes chosen by
     * curtainWallCollisionBoxes and the spec's cycleFacing flag. Both the boxes and the properties
     * are computed inside the supplier, so they are worked out when the block is constructed.
     */
    private static DeferredBlock<CytetoCurtainWallBlock> registerCurtainWall(CurtainWallSpec spec) {
        String registryName = CytetoIdAliases.blockItemId(spec.id());
        DeferredBlock<CytetoCurtainWallBlock> block = CytetoBlocks.BLOCKS.register(registryName, () -> {
            return new CytetoCurtainWallBlock(curtainWallProperties(spec), curtainWallCollisionBoxes(spec), spec.cycleFacing());
        });
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * Uses the spec's own model boxes, except for the six thin thick-bottom corner ids, which get
     * a fixed set. That set differs from the model boxes of
     * thin_thick_bottom_pale_vanilla_cyan_curtain_wall_corner only in the second box, whose upper
     * first coordinate is 4.0 instead of 5.0. A new array is built on each call, so it is never
     * shared with a spec.
     */
    private static double[][] curtainWallCollisionBoxes(CurtainWallSpec spec) {
        if (usesFixedThinThickBottomCornerCollision(spec.id())) {
            return new double[][]{new double[]{0.0d, 2.0d, 0.0d, 4.0d, 16.0d, 4.0d}, new double[]{0.0d, 0.0d, 0.0d, 4.0d, 1.0d, 4.0d}, new double[]{0.0d, 1.0d, 0.0d, 5.0d, 2.0d, 5.0d}};
        }
        return spec.modelBoxes();
    }

    /**
     * Exact-match list of every name derived from
     * thin_thick_bottom_pale_vanilla_cyan_curtain_wall_corner: the pale vanilla cyan, clear and
     * mirror forms, each plain and aluminum framed. It compares the spec id before
     * CytetoIdAliases.blockItemId is applied, so if the variant naming changes these strings must
     * follow, or those corners fall back to their model boxes.
     */
    private static boolean usesFixedThinThickBottomCornerCollision(String id) {
        return id.equals("thin_thick_bottom_pale_vanilla_cyan_curtain_wall_corner") || id.equals("thin_thick_bottom_pale_vanilla_cyan_plain_aluminum_frame_curtain_wall_corner") || id.equals("thin_thick_bottom_clear_curtain_wall_corner") || id.equals("thin_thick_bottom_clear_plain_aluminum_frame_curtain_wall_corner") || id.equals("thin_thick_bottom_mirror_curtain_wall_corner") || id.equals("thin_thick_bottom_mirror_plain_aluminum_frame_curtain_wall_corner");
    }

    /**
     * Registers the seams in order and returns an unmodifiable list.
     */
    private static List<DeferredBlock<? extends Block>> registerGlassSeams(List<GlassSeamSpec> specs) {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>();
        for (GlassSeamSpec spec : specs) {
            blocks.add(registerGlassSeam(spec));
        }
        return List.copyOf(blocks);
    }

    /**
     * The seam kind goes to the constructor together with glassSeamProperties, and the spec's map
     * color is the only per-seam property input.
     */
    private static DeferredBlock<CytetoGlassSeamBlock> registerGlassSeam(GlassSeamSpec spec) {
        String registryName = CytetoIdAliases.blockItemId(spec.id());
        DeferredBlock<CytetoGlassSeamBlock> block = CytetoBlocks.BLOCKS.register(registryName, () -> {
            return new CytetoGlassSeamBlock(spec.kind(), glassSeamProperties(spec));
        });
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * Shared base for plain, directional and glass blocks: a fresh Properties with the spec's map
     * color and sound, destroy time 5.0 and explosion resistance 6.0. Because Properties builder
     * methods modify and return the same object, each call starts from Properties.of() rather than
     * a shared instance. noOcclusion is added only when the spec asks for it.
     */
    private static BlockBehaviour.Properties blockProperties(BlockSpec spec) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.of().mapColor(spec.mapColor()).strength(5.0f, 6.0f).sound(spec.soundType());
        return spec.noOcclusion() ? properties.noOcclusion() : properties;
    }

    /**
     * Seams break more easily than the other blocks here (destroy time 1.2, resistance 2.0). They
     * always use metal sound whatever their color, never occlude, and use dynamic shapes.
     */
    private static BlockBehaviour.Properties glassSeamProperties(GlassSeamSpec spec) {
        return BlockBehaviour.Properties.of().mapColor(spec.mapColor()).strength(1.2f, 2.0f).sound(SoundType.METAL).noOcclusion().dynamicShape();
    }

    /**
     * Railing properties: destroy time 3.0, resistance 6.0, the spec's own sound, no occlusion and
     * dynamic shapes, for both railing block classes.
     */
    private static BlockBehaviour.Properties railingProperties(RailingSpec spec) {
        return BlockBehaviour.Properties.of().mapColor(spec.mapColor()).strength(3.0f, 6.0f).sound(spec.soundType()).noOcclusion().dynamicShape();
    }

    /**
     * Builds on blockProperties, so panes keep the 5.0/6.0 strength and the spec's sound, then
     * forces noOcclusion and dynamicShape whatever the spec's flag says.
     */
    private static BlockBehaviour.Properties glassPaneProperties(BlockSpec spec) {
        return blockProperties(spec).noOcclusion().dynamicShape();
    }

    /**
     * Same strength as blockProperties, but built separately because a curtain wall spec has no
     * noOcclusion flag; occlusion is always off and shapes are dynamic.
     */
    private static BlockBehaviour.Properties curtainWallProperties(CurtainWallSpec spec) {
        return BlockBehaviour.Properties.of().mapColor(spec.mapColor()).strength(5.0f, 6.0f).sound(spec.soundType()).noOcclusion().dynamicShape();
    }

    /**
     * Series entry holding an id stem and a map color; registerGlassSeries appends _glass,
     * _shading_glass and _glass_pane to the stem.
     */
    private static GlassSeriesSpec glassSeries(String id, MapColor mapColor) {
        return new GlassSeriesSpec(id, mapColor, metadata(DecorativeCategory.GLASS, DecorativeRenderLayer.TRANSLUCENT, FaceCulling.SAME_BLOCK));
    }

    /**
     * Derives the railing metadata from the two flags. translucent picks the render layer, which
     * decides membership in TRANSLUCENT_RAILINGS; connecting picks RECIPROCAL_CONNECTION or
     * MATCHING_AXIS culling and, in registerRailingBlock, the block class.
     */
    private static RailingSpec railing(String id, MapColor mapColor, SoundType soundType, boolean connecting, boolean translucent, double[][] modelBoxes, double[][] armBoxes, double[][] connectorBoxes) {
        return new RailingSpec(id, mapColor, soundType, connecting, modelBoxes, armBoxes, connectorBoxes, metadata(DecorativeCategory.RAILINGS, translucent ? DecorativeRenderLayer.TRANSLUCENT : DecorativeRenderLayer.SOLID, connecting ? FaceCulling.RECIPROCAL_CONNECTION : FaceCulling.MATCHING_AXIS));
    }

    private static DecorativeMetadata metadata(DecorativeCategory category, DecorativeRenderLayer renderLayer, FaceCulling faceCulling) {
        return new DecorativeMetadata(category, renderLayer, faceCulling);
    }

    /**
     * Spec for plain, directional and glass blocks. withCategory and withMetadata return new
     * records and leave the original untouched, so a spec held in a list is never altered.
     */
    private record BlockSpec(String id, MapColor mapColor, SoundType soundType, boolean noOcclusion, DecorativeMetadata metadata) {
        /**
         * Keeps the render layer and face culling and changes only the category; for a spec from
         * spec(), registerBlocks with FLOORS yields FLOORS/SOLID/DEFAULT.
         */
        private BlockSpec withCategory(DecorativeCategory category) {
            return withMetadata(new DecorativeMetadata(category, this.metadata.renderLayer(), this.metadata.faceCulling()));
        }

        /**
         * Copies every field except metadata, which is replaced entirely.
         */
        private BlockSpec withMetadata(DecorativeMetadata metadata) {
            return new BlockSpec(id, mapColor, soundType, noOcclusion, metadata);
        }
    }

    /**
     * Railing spec. The three box arrays are stored by reference and reach the block constructors
     * unchanged; the arm and connector arrays are empty for non-connecting railings.
     */
    private record RailingSpec(String id, MapColor mapColor, SoundType soundType, boolean connecting, double[][] modelBoxes, double[][] armBoxes, double[][] connectorBoxes, DecorativeMetadata metadata) {
    }

    /**
     * Result of registerRailingBlocks: all railings plus the translucent subset, both unmodifiable
     * and holding the same DeferredBlock objects.
     */
    private record RegisteredRailings(List<DeferredBlock<? extends Block>> all, List<DeferredBlock<? extends Block>> translucent) {
    }

    /**
     * Curtain wall spec; cycleFacing is true only for specs made by curtainWallCorner.
     */
    private record CurtainWallSpec(String id, MapColor mapColor, SoundType soundType, double[][] modelBoxes, boolean cycleFacing, DecorativeMetadata metadata) {
        /**
         * Changes only the id. The modelBoxes array is the same object in the copy, so every
         * framed, clear and mirror variant of a shape shares one array, and changing its contents
         * would affect all of them.
         */
        private CurtainWallSpec withId(String id) {
            return new CurtainWallSpec(id, mapColor, soundType, modelBoxes, cycleFacing, metadata);
        }
    }

    /**
     * Seam spec whose metadata glassSeam always sets to GLASS_SEAMS/SOLID/NONE.
     */
    private record GlassSeamSpec(String id, CytetoGlassSeamBlock.Kind kind, MapColor mapColor, DecorativeMetadata metadata) {
    }

    /**
     * Series entry from which registerGlassSeries reads the id stem and mapColor.
     */
    private record GlassSeriesSpec(String id, MapColor mapColor, DecorativeMetadata metadata) {
    }
}
