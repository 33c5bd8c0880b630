/*
 * Registers twenty-one plain decorative blocks, each with a block item, under numeric paths 11552
 * to 11572, and keeps each block's descriptive name so it can be added later as a registry alias.
 * All registration happens in the static initialiser. It walks the specs from createSpecs in ID
 * order, registers each one with the shared block register, sorts it into the wall or floor list,
 * and fills the alias map while checking for duplicates. The public lists and the alias map are
 * then frozen, and validateManifest checks the counts and the ID sequence, failing class loading
 * if either is off. addAliases is called afterwards with a register to map every descriptive path
 * to its numeric one.
 */
package com.cyteto.neo.registry;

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
 * Wall and floor finish blocks registered under numeric IDs, with their descriptive names kept as
 * registry aliases.
 */
public final class CytetoSurfaceFinishBlocks {
    /**
     * First numeric path in the sequence. validateManifest derives each expected ID as FIRST_ID
     * plus the spec's index.
     */
    public static final int FIRST_ID = 11552;
    public static final int LAST_ID = 11572;
    /**
     * Must equal the number of specs. 11552 + 21 - 1 gives 11572, which is LAST_ID. It is also the
     * initial capacity of the all list.
     */
    public static final int BLOCK_COUNT = 21;

    public static final List<SurfaceSpec> SPECS;
    public static final List<DeferredBlock<? extends Block>> WALL_SURFACES;
    public static final List<DeferredBlock<? extends Block>> FLOORS;
    public static final List<DeferredBlock<? extends Block>> ALL;
    /**
     * Maps each descriptive alias path to its numeric registry path, in spec order. Only
     * addAliases reads it.
     */
    private static final Map<String, String> ALIASES;

    static {
        List<SurfaceSpec> specs = createSpecs();
        // An empty list is put for every group up front, so grouped.get(spec.group()) below never
        // returns null.
        Map<SurfaceGroup, List<DeferredBlock<? extends Block>>> grouped = new EnumMap<>(SurfaceGroup.class);
        for (SurfaceGroup group : SurfaceGroup.values()) {
            grouped.put(group, new ArrayList<>());
        }

        List<DeferredBlock<? extends Block>> all = new ArrayList<>(BLOCK_COUNT);
        Map<String, String> aliases = new LinkedHashMap<>();
        for (SurfaceSpec spec : specs) {
            // The supplier defers construction. properties(spec) and the Block itself are created
            // only when the register builds its entries, not at this point.
            DeferredBlock<Block> block = CytetoBlocks.BLOCKS.register(
                    spec.registryId(),
                    () -> new Block(properties(spec))
            );
            CytetoItems.registerBlockItem(spec.registryId(), block);
            all.add(block);
            grouped.get(spec.group()).add(block);

            // put returns the previous value when an alias repeats, so a second spec with the same
            // alias fails class loading instead of silently retargeting the alias.
            if (aliases.put(spec.alias(), spec.registryId()) != null) {
                throw new IllegalStateException("Duplicate surface finish alias " + spec.alias());
            }
        }

        // The frozen fields are assigned before validateManifest because that method reads them,
        // so the call has to stay last.
        SPECS = List.copyOf(specs);
        WALL_SURFACES = List.copyOf(grouped.get(SurfaceGroup.WALL));
        FLOORS = List.copyOf(grouped.get(SurfaceGroup.FLOOR));
        ALL = List.copyOf(all);
        // Copying into a LinkedHashMap keeps insertion order, so addAliases visits the aliases in
        // ID order.
        ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
        validateManifest();
    }

    private CytetoSurfaceFinishBlocks() {
    }

    /**
     * Registers each alias path as an alias of its numeric registry ID; fails if a target is not
     * registered in the given register.
     */
    static void addAliases(DeferredRegister<?> register, String kind) {
        // Collects the path of every entry already in the given register, whatever kind it holds.
        // Because this is a static method of this class, calling it first runs the static
        // initialiser, so the registrations above have happened before the register is read.
        Set<String> targets = new HashSet<>();
        register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));
        for (Map.Entry<String, String> alias : ALIASES.entrySet()) {
            // A missing target throws before any addAlias call for that pair. kind only labels the
            // error message.
            if (!targets.contains(alias.getValue())) {
                throw new IllegalStateException("Invalid surface finish " + kind + " alias target: "
                        + alias.getKey() + " -> " + alias.getValue());
            }
            // Old path maps to numeric path, e.g. cyteto_neo:surface_warm_roughcast_plaster
            // resolves to cyteto_neo:11553.
            register.addAlias(location(alias.getKey()), location(alias.getValue()));
        }
    }

    /**
     * Order matters because validateManifest requires the spec at index i to have ID FIRST_ID + i.
     * A new spec must therefore go at the end with the next number, and the counts checked in
     * validateManifest must be raised to match. Groups need not be contiguous: 11572 is a wall
     * listed after the floors.
     */
    private static List<SurfaceSpec> createSpecs() {
        return List.of(
                spec("surface_charcoal_exposed_concrete", "11552", SurfaceGroup.WALL, MapColor.COLOR_GRAY, SoundType.STONE, "architectural_dark_exposed_concrete"),
                spec("surface_warm_roughcast_plaster", "11553", SurfaceGroup.WALL, MapColor.SAND, SoundType.STONE, "architectural_warm_roughcast_plaster"),
                spec("surface_white_vertical_panel_cladding", "11554", SurfaceGroup.WALL, MapColor.SNOW, SoundType.STONE, "architectural_white_vertical_panel_cladding"),
                spec("surface_light_gray_running_bond_brick", "11555", SurfaceGroup.WALL, MapColor.COLOR_LIGHT_GRAY, SoundType.STONE, "architectural_light_gray_running_bond_brick"),
                spec("surface_white_large_panel_cladding", "11556", SurfaceGroup.WALL, MapColor.SNOW, SoundType.STONE, "architectural_white_large_panel_cladding"),
                spec("surface_sand_small_block_masonry", "11557", SurfaceGroup.WALL, MapColor.SAND, SoundType.STONE, "architectural_sand_small_block_masonry"),
                spec("surface_charcoal_ribbed_cladding", "11558", SurfaceGroup.WALL, MapColor.COLOR_GRAY, SoundType.STONE, "architectural_charcoal_ribbed_cladding"),
                spec("surface_walnut_linear_veneer", "11559", SurfaceGroup.WALL, MapColor.COLOR_BROWN, SoundType.WOOD, "architectural_walnut_linear_veneer"),
                spec("surface_natural_oak_vertical_slat", "11560", SurfaceGroup.WALL, MapColor.COLOR_BROWN, SoundType.WOOD, "architectural_natural_oak_vertical_slat"),
                spec("surface_blue_fleck_terrazzo", "11561", SurfaceGroup.FLOOR, MapColor.COLOR_LIGHT_BLUE, SoundType.STONE, "paving_blue_fleck_terrazzo"),
                spec("surface_light_gray_marble", "11562", SurfaceGroup.FLOOR, MapColor.COLOR_LIGHT_GRAY, SoundType.STONE, "paving_light_gray_marble"),
                spec("surface_charcoal_rough_stone", "11563", SurfaceGroup.FLOOR, MapColor.COLOR_GRAY, SoundType.STONE, "paving_charcoal_rough_stone"),
                spec("surface_light_oak_block_parquet", "11564", SurfaceGroup.FLOOR, MapColor.SAND, SoundType.WOOD, "paving_light_oak_block_parquet"),
                spec("surface_warm_timber_decking", "11565", SurfaceGroup.FLOOR, MapColor.COLOR_BROWN, SoundType.WOOD, "paving_warm_brown_timber_decking"),
                spec("surface_natural_oak_wide_plank", "11566", SurfaceGroup.FLOOR, MapColor.SAND, SoundType.WOOD, "paving_natural_oak_wide_plank"),
                spec("surface_white_diamond_ceramic", "11567", SurfaceGroup.FLOOR, MapColor.SNOW, SoundType.STONE, "paving_white_diamond_ceramic"),
                spec("surface_white_herringbone_ceramic", "11568", SurfaceGroup.FLOOR, MapColor.SNOW, SoundType.STONE, "paving_white_herringbone_ceramic"),
                spec("surface_gray_white_checker_ceramic", "11569", SurfaceGroup.FLOOR, MapColor.COLOR_LIGHT_GRAY, SoundType.STONE, "paving_gray_white_checker_ceramic"),
                spec("surface_black_white_herringbone_ceramic", "11570", SurfaceGroup.FLOOR, MapColor.COLOR_GRAY, SoundType.STONE, "paving_black_white_herringbone_ceramic"),
                spec("surface_white_square_ceramic", "11571", SurfaceGroup.FLOOR, MapColor.SNOW, SoundType.STONE, "paving_white_square_ceramic"),
                spec("surface_light_gray_linen_upholstery", "11572", SurfaceGroup.WALL, MapColor.COLOR_LIGHT_GRAY, SoundType.WOOL, "soft_light_gray_linen_upholstery")
        );
    }

    private static SurfaceSpec spec(
            String alias,
            String registryId,
            SurfaceGroup group,
            MapColor mapColor,
            SoundType sound,
            String texture
    ) {
        return new SurfaceSpec(alias, registryId, group, mapColor, sound, texture);
    }

    /**
     * Every surface shares hardness 2.0 and blast resistance 6.0. Only the map colour and the
     * sound vary per spec.
     */
    private static BlockBehaviour.Properties properties(SurfaceSpec spec) {
        return BlockBehaviour.Properties.of()
                .mapColor(spec.mapColor())
                .strength(2.0F, 6.0F)
                .sound(spec.sound());
    }

    // Checks the counts and that registry IDs run consecutively from FIRST_ID.
    private static void validateManifest() {
        // The wall specs 11552 to 11560 give 9, and 11572 makes 10. The floor specs 11561 to 11571
        // give 11, for 21 in all. Any count that differs throws the exception below.
        if (SPECS.size() == BLOCK_COUNT && ALL.size() == BLOCK_COUNT && ALIASES.size() == BLOCK_COUNT
                && WALL_SURFACES.size() == 10 && FLOORS.size() == 11) {
            for (int index = 0; index < SPECS.size(); index++) {
                // Index 0 expects "11552" and index 20 expects "11572". A spec that is skipped or
                // reordered breaks the match at the first index out of place.
                String expectedId = Integer.toString(FIRST_ID + index);
                if (!expectedId.equals(SPECS.get(index).registryId())) {
                    throw new IllegalStateException("Surface finish ID sequence breaks at " + expectedId);
                }
            }
            return;
        }
        throw new IllegalStateException("Surface finish manifest must contain 10 wall surfaces and 11 floors");
    }

    private static ResourceLocation location(String path) {
        // Aliases share the mod namespace, so both sides of each alias live under cyteto_neo.
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }

    public enum SurfaceGroup {
        WALL,
        FLOOR
    }

    /**
     * alias is the descriptive path and registryId is the numeric path the block is registered
     * under. group decides which public list the block goes into.
     */
    public record SurfaceSpec(
            String alias,
            String registryId,
            SurfaceGroup group,
            MapColor mapColor,
            SoundType sound,
            String texture
    ) {
    }
}
