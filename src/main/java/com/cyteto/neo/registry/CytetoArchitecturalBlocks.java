/*
 * Builds a fixed matrix of architectural blocks by pairing every geometry with one of two
 * twelve-entry material lists. Each pair is registered as a block, and its registry id and handle
 * are handed to CytetoItems.registerBlockItem, under a sequential numeric id. The static
 * initializer runs createSpecs, registers each spec, sorts the handles into four category lists
 * and records a readable alias for each numeric id. validateMatrix then checks the counts and the
 * id sequence. addAliases later maps those readable names onto numeric ids in a given register,
 * and calling it first triggers this class's initialization.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoArchitecturalBlock;
import com.cyteto.neo.world.level.block.CytetoArchitecturalDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoArchitecturalLayerBlock;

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

public final class CytetoArchitecturalBlocks {
    /**
     * Registry ids run contiguously from FIRST_ID; LAST_ID is FIRST_ID + 587 (588 blocks), and
     * validateMatrix rejects any other end.
     */
    public static final int FIRST_ID = 9850;
    public static final int LAST_ID = 10437;
    public static final int MATERIALS_PER_GEOMETRY = 12;
    /**
     * createSpecs maps a geometry ordinal to a category by integer division by this value, so
     * ordinals 0–12 are columns, 13–25 beams and slabs, 26–38 trims and 39–48 facade.
     */
    public static final int GEOMETRIES_PER_CATEGORY = 13;

    /**
     * Used for categories whose basicTab is true. It must stay above the static block: static
     * fields initialize in text order, so below it this list would still be null when createSpecs
     * reads it.
     */
    public static final List<MaterialSpec> BASIC_MATERIALS = List.of(
        material("g0", MapColor.SNOW, SoundType.STONE),
        material("g1", MapColor.TERRACOTTA_WHITE, SoundType.STONE),
        material("g4", MapColor.COLOR_GRAY, SoundType.STONE),
        material("g6", MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        material("g9", MapColor.COLOR_BLACK, SoundType.STONE),
        material("rough_gray_concrete", MapColor.COLOR_GRAY, SoundType.STONE),
        material("medium_gray_smooth_concrete", MapColor.COLOR_GRAY, SoundType.STONE),
        material("dark_gray_smooth_concrete", MapColor.COLOR_GRAY, SoundType.STONE),
        material("light_oak_planks", MapColor.COLOR_BROWN, SoundType.WOOD),
        material("dark_oak_wide_plank_floor", MapColor.COLOR_BROWN, SoundType.WOOD),
        material("plain_silver_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
        material("plain_near_black_metal_panel", MapColor.COLOR_BLACK, SoundType.METAL)
    );

    /**
     * Used for the other categories. It shares several keys with BASIC_MATERIALS, which does not
     * clash, because an alias joins the key with a geometry that belongs to only one category.
     */
    public static final List<MaterialSpec> BUILDING_MATERIALS = List.of(
        material("g0", MapColor.SNOW, SoundType.STONE),
        material("g1", MapColor.TERRACOTTA_WHITE, SoundType.STONE),
        material("g4", MapColor.COLOR_GRAY, SoundType.STONE),
        material("g6", MapColor.TERRACOTTA_GRAY, SoundType.STONE),
        material("g9", MapColor.COLOR_BLACK, SoundType.STONE),
        material("light_oak_planks", MapColor.COLOR_BROWN, SoundType.WOOD),
        material("cedar_vertical_planks", MapColor.COLOR_BROWN, SoundType.WOOD),
        material("dark_oak_wide_plank_floor", MapColor.COLOR_BROWN, SoundType.WOOD),
        material("white_cloud_marble", MapColor.SNOW, SoundType.STONE),
        material("cream_limestone", MapColor.SAND, SoundType.STONE),
        material("plain_silver_panel", MapColor.COLOR_LIGHT_GRAY, SoundType.METAL),
        material("plain_tan_brass_panel", MapColor.GOLD, SoundType.METAL)
    );

    /**
     * Specs in id order: index i carries registry id FIRST_ID + i.
     */
    public static final List<ArchitecturalSpec> SPECS;

    public static final List<DeferredBlock<? extends Block>> COLUMNS_AND_SUPPORTS;
    public static final List<DeferredBlock<? extends Block>> BEAMS_AND_SLABS;
    public static final List<DeferredBlock<? extends Block>> TRIMS_AND_MOLDINGS;
    public static final List<DeferredBlock<? extends Block>> FACADE_COMPONENTS;
    /**
     * Every handle in registration order, matching SPECS index for index.
     */
    public static final List<DeferredBlock<? extends Block>> ALL;

    /**
     * Maps the readable alias (geometry key plus material key) to the numeric registry id, in
     * insertion order.
     */
    private static final Map<String, String> ALIASES;

    private CytetoArchitecturalBlocks() {
    }

    static {
        // Registration happens here during class initialization, so the deferred register gains
        // all entries the first time this class is touched.
        List<ArchitecturalSpec> specs = createSpecs();
        List<DeferredBlock<? extends Block>> columns = new ArrayList<>();
        List<DeferredBlock<? extends Block>> beamsAndSlabs = new ArrayList<>();
        List<DeferredBlock<? extends Block>> trims = new ArrayList<>();
        List<DeferredBlock<? extends Block>> facade = new ArrayList<>();
        List<DeferredBlock<? extends Block>> all = new ArrayList<>(specs.size());
        Map<String, String> aliases = new LinkedHashMap<>();

        for (ArchitecturalSpec spec : specs) {
            DeferredBlock<? extends Block> registered = register(spec);
            groupFor(spec.category(), columns, beamsAndSlabs, trims, facade).add(registered);
            all.add(registered);
            // put returns the earlier id when an alias is already taken, so a repeated key pair
            // stops startup instead of silently dropping a mapping.
            if (aliases.put(spec.alias(), spec.registryId()) != null) {
                throw new IllegalStateException("Duplicate architectural alias: " + spec.alias());
            }
        }

        // Immutable copies are published, so the lists cannot change after validation.
        SPECS = List.copyOf(specs);
        COLUMNS_AND_SUPPORTS = List.copyOf(columns);
        BEAMS_AND_SLABS = List.copyOf(beamsAndSlabs);
        TRIMS_AND_MOLDINGS = List.copyOf(trims);
        FACADE_COMPONENTS = List.copyOf(facade);
        ALL = List.copyOf(all);
        ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
        // Runs last because it reads the published fields, which are null until assigned above.
        validateMatrix();
    }

    /**
     * Collects the paths already in aliasRegister and fails on the first alias whose target is not
     * among them; registryKind only labels the message. Paths are compared without namespace,
     * while both sides of each alias get the cyteto_neo namespace.
     */
    static void addAliases(DeferredRegister<?> aliasRegister, String registryKind) {
        Set<String> validTargets = new HashSet<>();
        aliasRegister.getEntries().forEach(entry -> validTargets.add(entry.getId().getPath()));
        ALIASES.forEach((from, to) -> {
            if (!validTargets.contains(to)) {
                throw new IllegalStateException("Invalid Cyteto architectural " + registryKind + " alias target: "
                    + from + " -> " + to);
            }
            aliasRegister.addAlias(location(from), location(to));
        });
    }

    private static List<ArchitecturalSpec> createSpecs() {
        CytetoArchitecturalGeometry[] geometries = CytetoArchitecturalGeometry.values();
        // Capacity is 49 × 12 = 588 for the current geometry count.
        List<ArchitecturalSpec> result = new ArrayList<>(geometries.length * MATERIALS_PER_GEOMETRY);
        int id = FIRST_ID;
        for (int geometryIndex = 0; geometryIndex < geometries.length; geometryIndex++) {
            // Example: geometryIndex 13 (SQUARE_BEAM_4X4) gives 13 / 13 = 1, BEAMS_AND_SLABS, and
            // its first spec takes id 9850 + 13 × 12 = 10006. More than 52 geometries would index
            // past the four categories.
            ArchitecturalCategory category = ArchitecturalCategory.values()[geometryIndex / GEOMETRIES_PER_CATEGORY];
            List<MaterialSpec> materials = category.basicTab() ? BASIC_MATERIALS : BUILDING_MATERIALS;
            CytetoArchitecturalGeometry geometry = geometries[geometryIndex];
            for (MaterialSpec material : materials) {
                // Example: index 0 yields alias square_column_4x4_g0 with id 9850, then
                // square_column_4x4_g1 with 9851. id++ numbers specs by loop order alone.
                result.add(new ArchitecturalSpec(
                    geometry.modelKey() + "_" + material.key(),
                    Integer.toString(id++),
                    category,
                    geometry,
                    material
                ));
            }
        }
        return result;
    }

    private static DeferredBlock<? extends Block> register(ArchitecturalSpec spec) {
        // Properties are built once, outside the supplier, and captured by the lambda that the
        // deferred register runs later. noOcclusion keeps these partial shapes from hiding
        // neighbouring faces.
        BlockBehaviour.Properties properties = properties(spec.material()).noOcclusion().dynamicShape();
        DeferredBlock<? extends Block> block;
        // EIGHTH_SLAB is tested first and gets the layer block. Its directional flag is false, so
        // without this branch it would fall through to the plain block.
        if (spec.geometry() == CytetoArchitecturalGeometry.EIGHTH_SLAB) {
            block = CytetoBlocks.BLOCKS.register(spec.registryId(),
                () -> new CytetoArchitecturalLayerBlock(spec.geometry(), properties));
        } else if (spec.geometry().directional()) {
            block = CytetoBlocks.BLOCKS.register(spec.registryId(),
                () -> new CytetoArchitecturalDirectionalBlock(spec.geometry(), properties));
        } else {
            block = CytetoBlocks.BLOCKS.register(spec.registryId(),
                () -> new CytetoArchitecturalBlock(spec.geometry(), properties));
        }
        // Receives the same numeric id and block handle.
        CytetoItems.registerBlockItem(spec.registryId(), block);
        return block;
    }

    private static BlockBehaviour.Properties properties(MaterialSpec material) {
        // Destroy time 5 and explosion resistance 6 for every material; only map colour and sound
        // vary.
        return BlockBehaviour.Properties.of()
            .mapColor(material.mapColor())
            .strength(5.0F, 6.0F)
            .sound(material.soundType());
    }

    private static List<DeferredBlock<? extends Block>> groupFor(
        ArchitecturalCategory category,
        List<DeferredBlock<? extends Block>> columns,
        List<DeferredBlock<? extends Block>> beams,
        List<DeferredBlock<? extends Block>> trims,
        List<DeferredBlock<? extends Block>> facade
    ) {
        // Exhaustive switch over the enum with no default, so a new category fails to compile here
        // until it has a list.
        return switch (category) {
            case COLUMNS_AND_SUPPORTS -> columns;
            case BEAMS_AND_SLABS -> beams;
            case TRIMS_AND_MOLDINGS -> trims;
            case FACADE_COMPONENTS -> facade;
        };
    }

    private static void validateMatrix() {
        // Hard-coded totals: 13 geometries × 12 materials = 156 for each of the first three
        // categories and 10 × 12 = 120 for facade. Changing geometries or material lists means
        // updating these literals and LAST_ID.
        if (CytetoArchitecturalGeometry.values().length != 49
            || BASIC_MATERIALS.size() != MATERIALS_PER_GEOMETRY
            || BUILDING_MATERIALS.size() != MATERIALS_PER_GEOMETRY
            || SPECS.size() != 588
            || COLUMNS_AND_SUPPORTS.size() != 156
            || BEAMS_AND_SLABS.size() != 156
            || TRIMS_AND_MOLDINGS.size() != 156
            || FACADE_COMPONENTS.size() != 120
            || ALL.size() != 588) {
            throw new IllegalStateException("Architectural block matrix must contain 588 blocks with 120 facade components");
        }
        // Checks both ends first; the loop below then finds the first gap inside the range.
        if (!SPECS.getFirst().registryId().equals(Integer.toString(FIRST_ID))
            || !SPECS.getLast().registryId().equals(Integer.toString(LAST_ID))) {
            throw new IllegalStateException("Architectural block IDs must span 9850-10437");
        }
        for (int index = 0; index < SPECS.size(); index++) {
            String expectedId = Integer.toString(FIRST_ID + index);
            if (!SPECS.get(index).registryId().equals(expectedId)) {
                throw new IllegalStateException("Architectural block ID sequence breaks at " + expectedId);
            }
        }
    }

    private static MaterialSpec material(String key, MapColor mapColor, SoundType soundType) {
        return new MaterialSpec(key, mapColor, soundType);
    }

    /**
     * Both the alias and its target use this namespace.
     */
    private static ResourceLocation location(String path) {
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }

    /**
     * Declaration order matters: createSpecs picks the category by ordinal, so reordering moves
     * geometries, and their ids, between categories.
     */
    public enum ArchitecturalCategory {
        COLUMNS_AND_SUPPORTS(true),
        BEAMS_AND_SLABS(true),
        TRIMS_AND_MOLDINGS(false),
        FACADE_COMPONENTS(false);

        /**
         * When true, createSpecs uses BASIC_MATERIALS; when false, BUILDING_MATERIALS.
         */
        private final boolean basicTab;

        ArchitecturalCategory(boolean basicTab) {
            this.basicTab = basicTab;
        }

        public boolean basicTab() {
            return basicTab;
        }
    }

    /**
     * alias is the readable name; registryId is the numeric path the block is registered under.
     */
    public record ArchitecturalSpec(
        String alias,
        String registryId,
        ArchitecturalCategory category,
        CytetoArchitecturalGeometry geometry,
        MaterialSpec material
    ) {
    }

    /**
     * key becomes the alias suffix; mapColor and soundType feed the block properties.
     */
    public record MaterialSpec(String key, MapColor mapColor, SoundType soundType) {
    }
}
