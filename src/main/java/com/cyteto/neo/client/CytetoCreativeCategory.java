/*
 * Builds the mod's creative-menu categories and decides which tab shows which of them. Each enum
 * constant holds lazy suppliers for its icon and its contents. A constant is either a flat list of
 * stacks or an ordered list of themed sections. Section builders turn block lists into `Section`
 * records and check that the sections split the source list exactly, with nothing missing and
 * nothing repeated. `flattenSections` and `sectionBannersFor` then turn those sections into a
 * 9-wide slot grid and matching banner rows. On the first `categoriesFor` call,
 * `validateCategoryMatrix` builds every category once and checks that the tab assignment is
 * complete.
 */
package com.cyteto.neo.client;

import com.cyteto.neo.api.FunctionalCreativeCategory;
import com.cyteto.neo.api.FunctionalCreativeCategoryRegistry;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoCreativeSections;
import com.cyteto.neo.registry.CytetoCreativeTabs;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Each constant is built by one of three constructors: a plain block list, a stack supplier, or a
 * section supplier with a sectioned flag. Nothing is resolved from the registries until `icon()`,
 * `stacks()` or `sections()` is first called, so the deferred blocks are only touched after the
 * constants exist.
 */
public enum CytetoCreativeCategory {
    /**
     * Icon suppliers take the first block of a list. Lists read with `get(0)` throw
     * IndexOutOfBoundsException if empty, and lists read with `getFirst()` throw
     * NoSuchElementException, but only when `icon()` is first called.
     */
    BLOCKS("gui.cyteto_neo.category.blocks",
            () -> CytetoBlocks.G0.get().asItem().getDefaultInstance(),
            () -> colorSections("blocks", CytetoBlocks.FULL_BLOCKS),
            true),
    DECORATIVE_FLOORS("gui.cyteto_neo.category.decorative_floors",
            () -> CytetoBlocks.DECORATIVE_FLOORS.get(0).get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::decorativeFloorSections,
            true),
    DECORATIVE_WALL_SURFACES("gui.cyteto_neo.category.decorative_wall_surfaces",
            () -> CytetoBlocks.DECORATIVE_WALL_SURFACES.get(0).get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::wallSurfaceSections,
            true),
    DECORATIVE_PAVERS("gui.cyteto_neo.category.decorative_pavers",
            () -> CytetoBlocks.DECORATIVE_PAVERS.get(0).get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::paverSections,
            true),
    DECORATIVE_METALS("gui.cyteto_neo.category.decorative_metals",
            () -> CytetoBlocks.DECORATIVE_METALS.get(0).get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::decorativeMetalSections,
            true),
    DECORATIVE_CURTAIN_WALLS("gui.cyteto_neo.category.decorative_curtain_walls",
            () -> CytetoBlocks.DECORATIVE_CURTAIN_WALLS.get(0).get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::curtainWallSections,
            true),
    DECORATIVE_RAILINGS("gui.cyteto_neo.category.decorative_railings",
            () -> CytetoBlocks.DECORATIVE_RAILINGS.get(0).get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::railingSections,
            true),
    /**
     * Uses the block-list constructor, so this category is unsectioned: `stacks()` maps each block
     * to its default stack and `sections()` stays empty.
     */
    DECORATIVE_FURNITURE("gui.cyteto_neo.category.decorative_furniture",
            () -> CytetoBlocks.DECORATIVE_FURNITURE.get(0).get().asItem().getDefaultInstance(),
            CytetoBlocks.DECORATIVE_FURNITURE),
    DECORATIVE_GLASS("gui.cyteto_neo.category.decorative_glass",
            () -> CytetoBlocks.DECORATIVE_GLASS.get(0).get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::glassSections,
            true),
    DECORATIVE_OTHER("gui.cyteto_neo.category.decorative_other",
            () -> CytetoBlocks.DECORATIVE_OTHER.get(0).get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::decorativeOtherSections,
            true),
    ARCHITECTURAL_TRIMS_AND_MOLDINGS("gui.cyteto_neo.category.architectural_trims_and_moldings",
            () -> CytetoBlocks.ARCHITECTURAL_TRIMS_AND_MOLDINGS.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::trimSections,
            true),
    ARCHITECTURAL_FACADE_COMPONENTS("gui.cyteto_neo.category.architectural_facade_components",
            () -> CytetoBlocks.ARCHITECTURAL_FACADE_COMPONENTS.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::facadeSections,
            true),
    METAL_FITTINGS("gui.cyteto_neo.category.metal_fittings",
            () -> CytetoBlocks.METAL_FITTINGS.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::metalFittingSections,
            true),
    DECORATIVE_GLASS_SEAMS("gui.cyteto_neo.category.decorative_glass_seams",
            () -> CytetoBlocks.DECORATIVE_GLASS_SEAMS.get(0).get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::glassSeamSections,
            true),
    FACILITY_MECHANICAL("gui.cyteto_neo.category.facility_mechanical",
            () -> CytetoBlocks.FACILITY_MECHANICAL.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::facilityMechanicalSections,
            true),
    FACILITY_LOGISTICS("gui.cyteto_neo.category.facility_logistics",
            () -> CytetoBlocks.FACILITY_LOGISTICS.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::facilityLogisticsSections,
            true),
    STAIRS("gui.cyteto_neo.category.stairs",
            () -> CytetoBlocks.G0_STAIRS.get().asItem().getDefaultInstance(),
            () -> colorSections("stairs", CytetoBlocks.STAIRS),
            true),
    SLABS("gui.cyteto_neo.category.slabs",
            () -> CytetoBlocks.G0_SLAB.get().asItem().getDefaultInstance(),
            () -> colorSections("slabs", CytetoBlocks.SLABS),
            true),
    VERTICAL_SLABS("gui.cyteto_neo.category.vertical_slabs",
            () -> CytetoBlocks.G0_VERTICAL_SLAB.get().asItem().getDefaultInstance(),
            () -> colorSections("vertical_slabs", CytetoBlocks.VERTICAL_SLABS),
            true),
    LUMINOUS_BLOCKS("gui.cyteto_neo.category.luminous_blocks",
            () -> CytetoBlocks.G0_LUMINOUS.get().asItem().getDefaultInstance(),
            () -> colorSections("luminous_blocks", CytetoBlocks.LUMINOUS_BLOCKS),
            true),
    PREFAB_BLOCKS("gui.cyteto_neo.category.prefab_blocks",
            () -> CytetoBlocks.PREFAB_BLOCKS.get(0).get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::prefabSections,
            true),
    ARCHITECTURAL_COLUMNS_AND_SUPPORTS("gui.cyteto_neo.category.architectural_columns_and_supports",
            () -> CytetoBlocks.ARCHITECTURAL_COLUMNS_AND_SUPPORTS.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::columnSections,
            true),
    ARCHITECTURAL_BEAMS_AND_SLABS("gui.cyteto_neo.category.architectural_beams_and_slabs",
            () -> CytetoBlocks.ARCHITECTURAL_BEAMS_AND_SLABS.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::beamSections,
            true),
    WALLS("gui.cyteto_neo.category.walls",
            () -> CytetoBlocks.G0_THIN_WALL.get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::wallSections,
            true),
    ROADS("gui.cyteto_neo.category.roads",
            () -> CytetoBlocks.CONCRETE_ROAD_LIGHT.get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::roadSections,
            true),
    ROAD_SIGNS("gui.cyteto_neo.category.road_signs",
            () -> CytetoBlocks.ROAD_SIGN_STRAIGHT.get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::roadSignSections,
            true),
    TRAFFIC("gui.cyteto_neo.category.traffic",
            () -> CytetoBlocks.TRAFFIC_BLOCKS.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::trafficSections,
            true),
    FUNCTIONAL_PLATFORMS("gui.cyteto_neo.category.platforms",
            () -> CytetoBlocks.PLATFORM_BLOCKS.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::platformSections,
            true),
    PHYSICS("gui.cyteto_neo.category.physics",
            () -> CytetoBlocks.PHYSICS_BLOCKS.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::physicsSections,
            true),
    SIDEWALKS("gui.cyteto_neo.category.sidewalks",
            () -> CytetoBlocks.SIDEWALK_PAVING.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::sidewalkSections,
            true),
    LEDS("gui.cyteto_neo.category.led_strips",
            () -> CytetoBlocks.LEDS.getFirst().get().asItem().getDefaultInstance(),
            CytetoCreativeCategory::ledSections,
            true),
    /**
     * Both suppliers are method references so they can refer to ARCHIVE itself without reading the
     * constant during its own initialisation; the icon is resolved from ARCHIVE's stacks on first
     * use.
     */
    ARCHIVE("gui.cyteto_neo.category.archive",
            CytetoCreativeCategory::legacyArchiveIcon,
            CytetoCreativeCategory::legacyArchiveStacks);

    /**
     * Tab membership is given by these four arrays. `validateCategoryMatrix` requires every
     * constant to appear in exactly one of them. Adding a constant without listing it here makes
     * the first `categoriesFor` call throw.
     */
    private static final CytetoCreativeCategory[] BUILDING_MATERIAL_CATEGORIES =
            {DECORATIVE_FLOORS, DECORATIVE_PAVERS, DECORATIVE_WALL_SURFACES, DECORATIVE_METALS,
                    DECORATIVE_CURTAIN_WALLS, DECORATIVE_RAILINGS, DECORATIVE_FURNITURE, DECORATIVE_GLASS,
                    DECORATIVE_OTHER, ARCHITECTURAL_TRIMS_AND_MOLDINGS, ARCHITECTURAL_FACADE_COMPONENTS,
                    METAL_FITTINGS, DECORATIVE_GLASS_SEAMS, FACILITY_MECHANICAL, FACILITY_LOGISTICS};
    private static final CytetoCreativeCategory[] ROAD_CATEGORIES =
            {ROADS, ROAD_SIGNS, TRAFFIC, SIDEWALKS};
    private static final CytetoCreativeCategory[] FUNCTIONAL_CATEGORIES =
            {FUNCTIONAL_PLATFORMS, PHYSICS};
    /**
     * Order here is the order the main tab receives. ARCHIVE and the other constants listed here
     * are checked for duplicates against the other three arrays.
     */
    private static final CytetoCreativeCategory[] MAIN_CATEGORIES =
            {BLOCKS, STAIRS, SLABS, VERTICAL_SLABS, LUMINOUS_BLOCKS, PREFAB_BLOCKS,
                    ARCHITECTURAL_COLUMNS_AND_SUPPORTS, ARCHITECTURAL_BEAMS_AND_SLABS, WALLS, LEDS, ARCHIVE};

    /**
     * Key passed to `Component.translatable` for the category's label.
     */
    private final String translationKey;
    private final Supplier<ItemStack> icon;
    /**
     * Only one of `stacks` and `sections` carries real content. The constructor not chosen sets
     * the other to `List::of`, which always yields an empty list.
     */
    private final Supplier<List<ItemStack>> stacks;
    private final Supplier<List<Section>> sections;
    /**
     * Tells `stacks()` whether to flatten the sections or copy the flat supplier.
     * `validateCategoryMatrix` rejects any constant whose flag disagrees with whether its section
     * list is empty.
     */
    private final boolean sectioned;
    /**
     * Lazy caches filled on first access and never cleared, so each supplier runs at most once per
     * constant. The one exception is a supplier that throws: its cache stays null and the next
     * call runs it again.
     */
    private ItemStack cachedIcon;
    private List<ItemStack> cachedStacks;
    private List<Section> cachedSections;
    private List<SectionBanner> cachedSectionBanners;
    /**
     * Static guard so the matrix check runs once. It is set only after every check passes, so a
     * failed check is repeated on the next `categoriesFor` call.
     */
    private static boolean categoryMatrixValidated;

    /**
     * Wraps the block list in a supplier, so the blocks are resolved only when `stacks()` first
     * runs and not at enum initialisation.
     */
    CytetoCreativeCategory(String translationKey,
                               Supplier<ItemStack> icon,
                               List<DeferredBlock<? extends Block>> blocks) {
        this(translationKey, icon, () -> blocks.stream()
                .map(block -> block.get().asItem().getDefaultInstance())
                .toList());
    }

    /**
     * Builds an unsectioned category: contents come only from `stacks`, `sections()` is empty, and
     * `hasSections()` returns false.
     */
    CytetoCreativeCategory(String translationKey,
                               Supplier<ItemStack> icon,
                               Supplier<List<ItemStack>> stacks) {
        this.translationKey = translationKey;
        this.icon = icon;
        this.stacks = stacks;
        this.sections = List::of;
        this.sectioned = false;
    }

    /**
     * Builds a sectioned category whose flat stacks are empty. `stacks()` ignores the `stacks`
     * supplier when `sectioned` is true and derives the grid from the sections instead.
     */
    CytetoCreativeCategory(String translationKey,
                               Supplier<ItemStack> icon,
                               Supplier<List<Section>> sections,
                               boolean sectioned) {
        this.translationKey = translationKey;
        this.icon = icon;
        this.sections = sections;
        this.stacks = List::of;
        this.sectioned = sectioned;
    }

    public Component label() {
        return Component.translatable(translationKey);
    }

    /**
     * A supplier that returns null leaves the cache null, so the supplier is called again on every
     * access.
     */
    public ItemStack icon() {
        if (cachedIcon == null) {
            cachedIcon = icon.get();
        }
        return cachedIcon;
    }

    /**
     * For sectioned categories the result is the padded grid from `flattenSections`, including
     * `ItemStack.EMPTY` header and filler slots. For other categories it is an unmodifiable copy
     * of the supplier's list.
     */
    public List<ItemStack> stacks() {
        if (cachedStacks == null) {
            cachedStacks = sectioned
                    ? flattenSections(sections())
                    : List.copyOf(stacks.get());
        }
        return cachedStacks;
    }

    /**
     * `List.copyOf` throws NullPointerException if the supplier returns null or a list containing
     * null. So this cached list never holds null sections, though `sectionBannersFor` and
     * `flattenSections` still skip them for other callers.
     */
    public List<Section> sections() {
        if (cachedSections == null) {
            cachedSections = List.copyOf(sections.get());
        }
        return cachedSections;
    }

    /**
     * False for DECORATIVE_FURNITURE and ARCHIVE, the two constants built without sections.
     */
    public boolean hasSections() {
        return !sections().isEmpty();
    }

    public List<ItemStack> displayStacks(int sectionIndex) {
        return stacks();
    }

    /**
     * Cached separately from `cachedSections`, but derived from `sections()`, so both describe the
     * same section list.
     */
    public List<SectionBanner> sectionBanners() {
        if (cachedSectionBanners != null) {
            return cachedSectionBanners;
        }
        cachedSectionBanners = sectionBannersFor(sections());
        return cachedSectionBanners;
    }

    /**
     * Gives each non-empty section a banner at the grid row where its header row sits in
     * `flattenSections`. Both methods skip null and empty sections the same way, so the rows line
     * up.
     */
    public static List<SectionBanner> sectionBannersFor(List<Section> sections) {
        Objects.requireNonNull(sections, "sections");
        if (sections.isEmpty()) {
            return List.of();
        }
        List<SectionBanner> banners = new ArrayList<>();
        // Row counter in 9-slot rows. Each kept section uses one header row plus the rows its
        // items fill.
        int row = 0;
        for (Section section : sections) {
            // Skipped sections take no rows here, just as `flattenSections` adds no slots for
            // them.
            if (section == null || section.stacks().isEmpty()) {
                continue;
            }
            List<ItemStack> items = section.stacks();
            banners.add(new SectionBanner(
                    row,
                    section.translationKey(),
                    section.label(),
                    section.theme()));
            // Example: a 5-item section at row 0 sets row to 1 + 1 = 2, so a following 12-item
            // section gets its banner at row 2 and moves the counter to 2 + 1 + 2 = 5.
            row += 1 + rowsFor(items.size());
        }
        return List.copyOf(banners);
    }

    /**
     * Matches by identity against the registered tab objects. A tab that matches none of them gets
     * a new empty array, while the four known tabs get the shared static arrays.
     */
    public static CytetoCreativeCategory[] categoriesFor(CreativeModeTab tab) {
        // Runs before any lookup, so the first call builds every category's sections and can throw
        // IllegalStateException if a partition or assignment check fails.
        validateCategoryMatrix();
        if (tab == CytetoCreativeTabs.BUILDING_MATERIALS_TAB.get()) {
            return BUILDING_MATERIAL_CATEGORIES;
        }
        if (tab == CytetoCreativeTabs.ROADS_TAB.get()) {
            return ROAD_CATEGORIES;
        }
        if (tab == CytetoCreativeTabs.FUNCTIONAL_TAB.get()) {
            return FUNCTIONAL_CATEGORIES;
        }
        if (tab == CytetoCreativeTabs.MAIN_TAB.get()) {
            return MAIN_CATEGORIES;
        }
        return new CytetoCreativeCategory[0];
    }

    /**
     * Only the functional tab receives add-on categories from
     * `FunctionalCreativeCategoryRegistry`; every other tab gets an empty list. The built-in
     * functional categories are still returned by `categoriesFor`.
     */
    public static List<FunctionalCreativeCategory> addOnFunctionalCategoriesFor(CreativeModeTab tab) {
        if (tab != CytetoCreativeTabs.FUNCTIONAL_TAB.get()) {
            return List.of();
        }
        return FunctionalCreativeCategoryRegistry.categories();
    }

    /**
     * The number of built-in constants on the functional tab, currently two (FUNCTIONAL_PLATFORMS
     * and PHYSICS). Add-on categories come on top of these.
     */
    public static int builtInFunctionalCategoryCount() {
        return FUNCTIONAL_CATEGORIES.length;
    }

    /**
     * Synchronized so that concurrent first calls cannot both run the checks. The checks force
     * every category's `sections()`, which in turn runs each builder's partition validation.
     */
    private static synchronized void validateCategoryMatrix() {
        if (categoryMatrixValidated) {
            return;
        }

        // Total section headers per tab, summed across that tab's categories. Each tab needs at
        // least one sectioned category, or the check below fails.
        int mainHeaders = sectionCount(MAIN_CATEGORIES);
        int buildingHeaders = sectionCount(BUILDING_MATERIAL_CATEGORIES);
        int roadHeaders = sectionCount(ROAD_CATEGORIES);
        int functionalHeaders = sectionCount(FUNCTIONAL_CATEGORIES);
        Set<CytetoCreativeCategory> assigned = new HashSet<>();
        // Walks all four arrays. `assigned.add` returning false means the constant was already
        // seen, either in another tab or earlier in the same array.
        for (CytetoCreativeCategory[] tabCategories : List.of(
                MAIN_CATEGORIES, BUILDING_MATERIAL_CATEGORIES, ROAD_CATEGORIES, FUNCTIONAL_CATEGORIES)) {
            for (CytetoCreativeCategory category : tabCategories) {
                if (!assigned.add(category)) {
                    throw new IllegalStateException("Creative category is assigned to multiple tabs: " + category);
                }
                // Catches a constant whose `sectioned` flag disagrees with its real contents, for
                // example a sectioned constructor used with a supplier that yields no sections.
                if (category.sectioned != !category.sections().isEmpty()) {
                    throw new IllegalStateException("Creative category sectioned state drifted: " + category);
                }
            }
        }

        // Since duplicates already threw, `assigned.size()` equal to `values().length` means every
        // constant is in exactly one tab. The message reports the count and the headers for main,
        // building, road and functional, in that order.
        if (mainHeaders == 0
                || buildingHeaders == 0
                || roadHeaders == 0
                || functionalHeaders == 0
                || assigned.size() != values().length) {
            throw new IllegalStateException("Creative category matrix is incomplete; found "
                    + assigned.size() + " of " + values().length + " categories and "
                    + mainHeaders + "/" + buildingHeaders + "/"
                    + roadHeaders + "/" + functionalHeaders + " headers");
        }
        // Runs after the general checks so that the FUNCTIONAL_PLATFORMS sections it reads have
        // already been built and cached.
        validateFunctionalPlatformPlacement();
        // Reached only when no check threw, so any failure leaves the flag false.
        categoryMatrixValidated = true;
    }

    /**
     * Requires FUNCTIONAL_PLATFORMS to appear exactly once in the functional array and not at all
     * in the road array. It then checks that the platform sections, taken from the cached
     * category, cover exactly the paths of `CytetoBlocks.RAIL_TRANSIT_BLOCKS`.
     */
    private static void validateFunctionalPlatformPlacement() {
        long platformCategoryCount = Arrays.stream(FUNCTIONAL_CATEGORIES)
                .filter(category -> category == FUNCTIONAL_PLATFORMS)
                .count();
        if (platformCategoryCount != 1
                || Arrays.asList(ROAD_CATEGORIES).contains(FUNCTIONAL_PLATFORMS)) {
            throw new IllegalStateException(
                    "Platform category must be assigned only to the Functional creative tab");
        }

        // Comparison is by registry path, so two entries with the same path count as one in the
        // expected set.
        Set<String> expectedPaths = CytetoBlocks.RAIL_TRANSIT_BLOCKS.stream()
                .map(CytetoCreativeCategory::blockPath)
                .collect(Collectors.toSet());
        Set<String> actualPaths = new HashSet<>();
        // Unlike the generic partition check, an empty section here fails by name. `section()`
        // already rejects empty block lists, so this guards against sections built some other way.
        for (Section section : FUNCTIONAL_PLATFORMS.sections()) {
            if (section.stacks().isEmpty()) {
                throw new IllegalStateException(
                        "Functional platform section is empty: " + section.translationKey());
            }
            for (String path : section.paths()) {
                if (!actualPaths.add(path)) {
                    throw new IllegalStateException(
                            "Functional platform sections duplicate " + path);
                }
            }
        }
        // On mismatch both differences are reported. For example, a rail-transit block left out of
        // every group appears in `missing`, and a path from another list appears in `extra`.
        if (!actualPaths.equals(expectedPaths)) {
            Set<String> missing = new HashSet<>(expectedPaths);
            missing.removeAll(actualPaths);
            Set<String> extra = new HashSet<>(actualPaths);
            extra.removeAll(expectedPaths);
            throw new IllegalStateException(
                    "Functional platform sections do not cover rail-transit blocks; missing="
                            + missing + ", extra=" + extra);
        }
    }

    /**
     * Counts sections, not items, and forces each category's `sections()` to build. Unsectioned
     * categories add zero.
     */
    private static int sectionCount(CytetoCreativeCategory[] categories) {
        return Arrays.stream(categories)
                .mapToInt(category -> category.sections().size())
                .sum();
    }

    /**
     * Falls back to a book when no item in the registry has the mod's namespace. Otherwise it
     * shows the first item in path order.
     */
    private static ItemStack legacyArchiveIcon() {
        List<ItemStack> stacks = ARCHIVE.stacks();
        return stacks.isEmpty() ? new ItemStack(Items.BOOK) : stacks.get(0);
    }

    /**
     * Collects every registered item whose registry key has the `cyteto_neo` namespace, sorted by
     * path, as default stacks. The list therefore includes items that also appear in other
     * categories.
     */
    private static List<ItemStack> legacyArchiveStacks() {
        return BuiltInRegistries.ITEM.stream()
                .filter(item -> {
                    ResourceLocation key = BuiltInRegistries.ITEM.getKey(item);
                    return key != null && "cyteto_neo".equals(key.getNamespace());
                })
                .sorted(Comparator.comparing(item -> BuiltInRegistries.ITEM.getKey(item).getPath()))
                .map(Item::getDefaultInstance)
                .toList();
    }

    /**
     * `name` is both the error label and the argument `CytetoCreativeSections.colorGroups` uses to
     * pick groups. The groups must come back as exactly three lists to match the three keys and
     * themes, or `groupedSections` throws.
     */
    private static List<Section> colorSections(String name, List<DeferredBlock<? extends Block>> blocks) {
        return groupedSections(
                name,
                blocks,
                CytetoCreativeSections.colorGroups(name, blocks),
                "gui.cyteto_neo.section.colors.",
                new String[]{"grayscale", "standard", "extended"},
                new SectionTheme[]{
                        theme(SectionTone.NEUTRAL, SectionPattern.GRAYSCALE_SWATCHES),
                        theme(SectionTone.COLORFUL, SectionPattern.COLOR_SWATCHES),
                        theme(SectionTone.MUTED, SectionPattern.MUTED_SWATCHES)});
    }

    /**
     * Uses the paired builder, so each group and the whole source go through
     * `CytetoPairedSlabBlocks.interleave` before sections are made and checked.
     */
    private static List<Section> prefabSections() {
        return pairedGroupedSections(
                "prefab",
                CytetoBlocks.PREFAB_BLOCKS,
                CytetoCreativeSections.PREFAB,
                "gui.cyteto_neo.section.prefab.",
                new String[]{"wood", "stone_and_tile", "carpet_and_turf"},
                new SectionTheme[]{
                        theme(SectionTone.WOOD, SectionPattern.WOOD_PLANKS),
                        theme(SectionTone.STONE, SectionPattern.PAVERS),
                        theme(SectionTone.SOFT, SectionPattern.FABRIC_WEAVE)});
    }

    /**
     * Keys, themes and groups are matched by index: the first group gets key "regular" and the
     * concrete-gray column theme, and so on through all four.
     */
    private static List<Section> columnSections() {
        return groupedSections(
                "columns",
                CytetoBlocks.ARCHITECTURAL_COLUMNS_AND_SUPPORTS,
                CytetoCreativeSections.COLUMNS,
                "gui.cyteto_neo.section.columns.",
                new String[]{"regular", "profiled_and_pilasters", "bases", "capitals"},
                new SectionTheme[]{
                        theme(SectionTone.CONCRETE_GRAY, SectionPattern.COLUMN),
                        theme(SectionTone.SILVER, SectionPattern.VERTICAL_BARS),
                        theme(SectionTone.STONE, SectionPattern.STEPPED_BASE),
                        theme(SectionTone.STONE, SectionPattern.STEPPED_CAPITAL)});
    }

    private static List<Section> beamSections() {
        return groupedSections(
                "beams",
                CytetoBlocks.ARCHITECTURAL_BEAMS_AND_SLABS,
                CytetoCreativeSections.BEAMS,
                "gui.cyteto_neo.section.beams.",
                new String[]{"regular", "profiled", "compound_and_joists", "thin_slabs"},
                new SectionTheme[]{
                        theme(SectionTone.CONCRETE_GRAY, SectionPattern.BEAM),
                        theme(SectionTone.SILVER, SectionPattern.PROFILE_BEAM),
                        theme(SectionTone.WOOD, SectionPattern.JOISTS),
                        theme(SectionTone.STONE, SectionPattern.SLAB)});
    }

    private static List<Section> wallSections() {
        return groupedSections(
                "walls",
                CytetoBlocks.WALLS,
                CytetoCreativeSections.WALLS,
                "gui.cyteto_neo.section.walls.",
                new String[]{"thin", "thick"},
                new SectionTheme[]{
                        theme(SectionTone.NEUTRAL, SectionPattern.THIN_WALL),
                        theme(SectionTone.NEUTRAL, SectionPattern.THICK_WALL)});
    }

    private static List<Section> ledSections() {
        return groupedSections(
                "leds",
                CytetoBlocks.LEDS,
                CytetoCreativeSections.LEDS,
                "gui.cyteto_neo.section.leds.",
                new String[]{"colored", "neutral"},
                new SectionTheme[]{
                        theme(SectionTone.LED_COLOR, SectionPattern.LED_STRIP),
                        theme(SectionTone.LED_NEUTRAL, SectionPattern.LED_STRIP)});
    }

    private static List<Section> decorativeFloorSections() {
        return pairedGroupedSections(
                "decorative floors",
                CytetoBlocks.DECORATIVE_FLOORS,
                CytetoCreativeSections.FLOORS,
                "gui.cyteto_neo.section.floors.",
                new String[]{"wood", "stone_and_terrazzo", "carpet_and_turf"},
                new SectionTheme[]{
                        theme(SectionTone.WOOD, SectionPattern.WOOD_PLANKS),
                        theme(SectionTone.STONE, SectionPattern.STONE_SPECKLE),
                        theme(SectionTone.SOFT, SectionPattern.FABRIC_WEAVE)});
    }

    private static List<Section> wallSurfaceSections() {
        return pairedGroupedSections(
                "wall surfaces",
                CytetoBlocks.DECORATIVE_WALL_SURFACES,
                CytetoCreativeSections.WALL_SURFACES,
                "gui.cyteto_neo.section.wall_surfaces.",
                new String[]{"plaster", "masonry", "ceramic_tile", "wood", "textile", "industrial_panels"},
                new SectionTheme[]{
                        theme(SectionTone.PLASTER, SectionPattern.SMOOTH_PANEL),
                        theme(SectionTone.MASONRY, SectionPattern.BRICK_BOND),
                        theme(SectionTone.CERAMIC, SectionPattern.TILE_GRID),
                        theme(SectionTone.WOOD, SectionPattern.WOOD_PLANKS),
                        theme(SectionTone.SOFT, SectionPattern.FABRIC_WEAVE),
                        theme(SectionTone.DARK_PANEL, SectionPattern.RIVETED_METAL)});
    }

    private static List<Section> paverSections() {
        return pairedGroupedSections(
                "pavers",
                CytetoBlocks.DECORATIVE_PAVERS,
                CytetoCreativeSections.PAVERS,
                "gui.cyteto_neo.section.pavers.",
                new String[]{"natural_stone", "concrete", "brick", "decorative_tile"},
                new SectionTheme[]{
                        theme(SectionTone.STONE, SectionPattern.STONE_SPECKLE),
                        theme(SectionTone.CONCRETE_GRAY, SectionPattern.PAVERS),
                        theme(SectionTone.MASONRY, SectionPattern.BRICK_BOND),
                        theme(SectionTone.CERAMIC, SectionPattern.TILE_GRID)});
    }

    private static List<Section> decorativeMetalSections() {
        return pairedGroupedSections(
                "metals",
                CytetoBlocks.DECORATIVE_METALS,
                CytetoCreativeSections.METALS,
                "gui.cyteto_neo.section.metals.",
                new String[]{"solid", "brushed", "patterned", "aged", "industrial"},
                new SectionTheme[]{
                        theme(SectionTone.SILVER, SectionPattern.SMOOTH_PANEL),
                        theme(SectionTone.SILVER, SectionPattern.BRUSHED_METAL),
                        theme(SectionTone.DARK_PANEL, SectionPattern.PERFORATED_METAL),
                        theme(SectionTone.BRONZE, SectionPattern.RIVETED_METAL),
                        theme(SectionTone.COATED_BLUE, SectionPattern.COATED_PANEL)});
    }

    /**
     * Sections are chosen from block paths rather than a prepared group list. Each of the three
     * sections is added only if some block matches, and the final partition check makes sure every
     * curtain-wall block landed in exactly one of them.
     */
    private static List<Section> curtainWallSections() {
        List<Section> sections = new ArrayList<>();
        // Black-frame goes first. `isBlackFrameCurtainWall` rules out frameless and white-frame
        // paths itself, so the order of these two calls does not change which blocks each one
        // gets.
        addCurtainWallSection(sections,
                "gui.cyteto_neo.section.curtain_walls.black_frame",
                theme(SectionTone.GLASS_DARK, SectionPattern.CURTAIN_WALL),
                CytetoCreativeCategory::isBlackFrameCurtainWall);
        addCurtainWallSection(sections,
                "gui.cyteto_neo.section.curtain_walls.white_frame",
                theme(SectionTone.GLASS_LIGHT, SectionPattern.CURTAIN_WALL),
                CytetoCreativeCategory::isWhiteFrameCurtainWall);
        // Must run after the two framed sections, because it collects their paths at call time and
        // takes everything left over. Frameless paths, which neither framed test accepts, end up
        // here.
        addOtherCurtainWallSection(sections);
        // Checks against the unpaired source list, since the curtain-wall sections are built
        // without interleaving.
        validateSectionPartition("curtain walls", CytetoBlocks.DECORATIVE_CURTAIN_WALLS, sections);
        return List.copyOf(sections);
    }

    private static List<Section> railingSections() {
        return groupedSections(
                "railings",
                CytetoBlocks.DECORATIVE_RAILINGS,
                CytetoCreativeSections.RAILINGS,
                "gui.cyteto_neo.section.railings.",
                new String[]{"glass", "metal"},
                new SectionTheme[]{
                        theme(SectionTone.GLASS_CYAN, SectionPattern.GLASS_PANE),
                        theme(SectionTone.DARK_PANEL, SectionPattern.VERTICAL_BARS)});
    }

    private static List<Section> glassSections() {
        return pairedGroupedSections(
                "glass",
                CytetoBlocks.DECORATIVE_GLASS,
                CytetoCreativeSections.GLASS,
                "gui.cyteto_neo.section.glass.",
                new String[]{"decorative", "standard", "shading", "panes"},
                new SectionTheme[]{
                        theme(SectionTone.GLASS_CYAN, SectionPattern.GLASS_WIRE),
                        theme(SectionTone.GLASS_LIGHT, SectionPattern.GLASS_CLEAR),
                        theme(SectionTone.GLASS_DARK, SectionPattern.GLASS_SHADED),
                        theme(SectionTone.GLASS_CYAN, SectionPattern.GLASS_PANE)});
    }

    private static List<Section> decorativeOtherSections() {
        return groupedSections(
                "decorative other",
                CytetoBlocks.DECORATIVE_OTHER,
                CytetoCreativeSections.DECORATIVE_OTHER,
                "gui.cyteto_neo.section.decorative_other.",
                new String[]{"angled_louver", "wide_horizontal_grille", "wide_vertical_grille",
                        "wide_square_grille", "fine_vertical_grille", "fine_square_grille",
                        "fine_horizontal_grille", "double_rib_wall"},
                new SectionTheme[]{
                        theme(SectionTone.DARK_PANEL, SectionPattern.LOUVER),
                        theme(SectionTone.SILVER, SectionPattern.HORIZONTAL_BARS),
                        theme(SectionTone.SILVER, SectionPattern.VERTICAL_BARS),
                        theme(SectionTone.SILVER, SectionPattern.GRID),
                        theme(SectionTone.DARK_PANEL, SectionPattern.VERTICAL_BARS),
                        theme(SectionTone.DARK_PANEL, SectionPattern.GRID),
                        theme(SectionTone.DARK_PANEL, SectionPattern.HORIZONTAL_BARS),
                        theme(SectionTone.MASONRY, SectionPattern.DOUBLE_RIB)});
    }

    private static List<Section> trimSections() {
        return groupedSections(
                "trims",
                CytetoBlocks.ARCHITECTURAL_TRIMS_AND_MOLDINGS,
                CytetoCreativeSections.TRIMS,
                "gui.cyteto_neo.section.trims.",
                new String[]{"baseboards", "chair_rails", "cornices", "windowsills", "lintels"},
                new SectionTheme[]{
                        theme(SectionTone.WOOD, SectionPattern.HORIZONTAL_BARS),
                        theme(SectionTone.BRONZE, SectionPattern.HORIZONTAL_BARS),
                        theme(SectionTone.STONE, SectionPattern.STEPPED_CAPITAL),
                        theme(SectionTone.STONE, SectionPattern.SLAB),
                        theme(SectionTone.CONCRETE_GRAY, SectionPattern.BEAM)});
    }

    private static List<Section> facadeSections() {
        return groupedSections(
                "facades",
                CytetoBlocks.ARCHITECTURAL_FACADE_COMPONENTS,
                CytetoCreativeSections.FACADES,
                "gui.cyteto_neo.section.facades.",
                new String[]{"sunshades", "horizontal_bands", "vertical_fins",
                        "corner_trims", "frames_and_panels"},
                new SectionTheme[]{
                        theme(SectionTone.SILVER, SectionPattern.SLAB),
                        theme(SectionTone.MASONRY, SectionPattern.HORIZONTAL_BARS),
                        theme(SectionTone.SILVER, SectionPattern.VERTICAL_BARS),
                        theme(SectionTone.BRONZE, SectionPattern.CORNER),
                        theme(SectionTone.STONE, SectionPattern.FRAME)});
    }

    /**
     * Groups come from CytetoBlocks lists rather than CytetoCreativeSections. The four group lists
     * must together cover `METAL_FITTINGS` exactly once each, or the partition check throws.
     */
    private static List<Section> metalFittingSections() {
        List<List<DeferredBlock<? extends Block>>> groups = List.of(
                CytetoBlocks.METAL_FITTINGS_RAW_METALS,
                CytetoBlocks.METAL_FITTINGS_WARM_METALS,
                CytetoBlocks.METAL_FITTINGS_COOL_COATINGS,
                CytetoBlocks.METAL_FITTINGS_INDUSTRIAL_COATINGS);
        return groupedSections(
                "metal fittings",
                CytetoBlocks.METAL_FITTINGS,
                groups,
                "gui.cyteto_neo.section.metal_fittings.",
                new String[]{"raw_metals", "warm_metals", "cool_coatings", "industrial_coatings"},
                new SectionTheme[]{
                        theme(SectionTone.SILVER, SectionPattern.BRUSHED_METAL),
                        theme(SectionTone.BRONZE, SectionPattern.RIVETED_METAL),
                        theme(SectionTone.COATED_BLUE, SectionPattern.COATED_PANEL),
                        theme(SectionTone.COATED_GREEN, SectionPattern.INDUSTRIAL)});
    }

    private static List<Section> glassSeamSections() {
        return groupedSections(
                "glass seams",
                CytetoBlocks.DECORATIVE_GLASS_SEAMS,
                CytetoCreativeSections.GLASS_SEAMS,
                "gui.cyteto_neo.section.glass_seams.",
                new String[]{"single", "double"},
                new SectionTheme[]{
                        theme(SectionTone.GLASS_CYAN, SectionPattern.SEAM_SINGLE),
                        theme(SectionTone.GLASS_DARK, SectionPattern.SEAM_DOUBLE)});
    }

    private static List<Section> facilityMechanicalSections() {
        return groupedSections(
                "facility mechanical",
                CytetoBlocks.FACILITY_MECHANICAL,
                CytetoCreativeSections.FACILITY_MECHANICAL,
                "gui.cyteto_neo.section.facility_mechanical.",
                new String[]{"hvac", "ventilation", "ductwork", "power_control", "utility", "service"},
                new SectionTheme[]{
                        theme(SectionTone.SILVER, SectionPattern.INDUSTRIAL),
                        theme(SectionTone.SILVER, SectionPattern.GRID),
                        theme(SectionTone.NEUTRAL, SectionPattern.FRAME),
                        theme(SectionTone.COATED_BLUE, SectionPattern.UTILITY_PANEL),
                        theme(SectionTone.COATED_GREEN, SectionPattern.INDUSTRIAL),
                        theme(SectionTone.BRONZE, SectionPattern.FRAME)});
    }

    private static List<Section> facilityLogisticsSections() {
        return groupedSections(
                "facility logistics",
                CytetoBlocks.FACILITY_LOGISTICS,
                CytetoCreativeSections.FACILITY_LOGISTICS,
                "gui.cyteto_neo.section.facility_logistics.",
                new String[]{"pallets_crates", "packages_reels", "racks_storage",
                        "containers", "container_base_extensions", "loading_fittings"},
                new SectionTheme[]{
                        theme(SectionTone.WOOD, SectionPattern.FRAME),
                        theme(SectionTone.BRONZE, SectionPattern.INDUSTRIAL),
                        theme(SectionTone.SILVER, SectionPattern.GRID),
                        theme(SectionTone.COATED_BLUE, SectionPattern.COATED_PANEL),
                        theme(SectionTone.COATED_BLUE, SectionPattern.FRAME),
                        theme(SectionTone.NEUTRAL, SectionPattern.FRAME)});
    }

    private static List<Section> roadSections() {
        return pairedGroupedSections(
                "roads",
                CytetoBlocks.ROAD_BLOCKS,
                CytetoCreativeSections.ROADS,
                "gui.cyteto_neo.section.roads.",
                new String[]{"base", "concrete_light", "concrete_gray", "asphalt_dark",
                        "asphalt_gray", "asphalt_blue_gray"},
                new SectionTheme[]{
                        theme(SectionTone.ASPHALT_GRAY, SectionPattern.ROAD_SURFACE),
                        theme(SectionTone.CONCRETE_LIGHT, SectionPattern.ROAD_LINE),
                        theme(SectionTone.CONCRETE_GRAY, SectionPattern.ROAD_LINE),
                        theme(SectionTone.ASPHALT_DARK, SectionPattern.ROAD_LINE),
                        theme(SectionTone.ASPHALT_GRAY, SectionPattern.ROAD_LINE),
                        theme(SectionTone.ASPHALT_BLUE, SectionPattern.ROAD_LINE)});
    }

    private static List<Section> roadSignSections() {
        return groupedSections(
                "road signs",
                CytetoBlocks.ROAD_SIGNS,
                CytetoCreativeSections.ROAD_SIGNS,
                "gui.cyteto_neo.section.road_signs.",
                new String[]{"directions", "white_overlays", "yellow_overlays", "airport_overlays"},
                new SectionTheme[]{
                        theme(SectionTone.COATED_BLUE, SectionPattern.ROAD_ARROW),
                        theme(SectionTone.ROAD_WHITE, SectionPattern.ROAD_LINE),
                        theme(SectionTone.ROAD_YELLOW, SectionPattern.ROAD_LINE),
                        theme(SectionTone.ROAD_RED, SectionPattern.ROAD_LINE)});
    }

    private static List<Section> trafficSections() {
        return groupedSections(
                "traffic",
                CytetoBlocks.TRAFFIC_BLOCKS,
                CytetoCreativeSections.TRAFFIC,
                "gui.cyteto_neo.section.traffic.",
                new String[]{"signal_heads", "pedestrian_signals", "signal_poles_and_arms",
                        "cameras_and_detectors", "controllers_and_cabinets", "mounted_signs",
                        "safety_and_warning"},
                new SectionTheme[]{
                        theme(SectionTone.ROAD_RED, SectionPattern.LED_STRIP),
                        theme(SectionTone.LED_NEUTRAL, SectionPattern.LED_STRIP),
                        theme(SectionTone.SILVER, SectionPattern.VERTICAL_BARS),
                        theme(SectionTone.COATED_BLUE, SectionPattern.UTILITY_PANEL),
                        theme(SectionTone.NEUTRAL, SectionPattern.UTILITY_PANEL),
                        theme(SectionTone.COATED_BLUE, SectionPattern.FRAME),
                        theme(SectionTone.ROAD_YELLOW, SectionPattern.TACTILE)});
    }

    /**
     * Its paths are validated here against RAIL_TRANSIT_BLOCKS and validated again by
     * `validateFunctionalPlatformPlacement` when the matrix is checked.
     */
    private static List<Section> platformSections() {
        return groupedSections(
                "functional platforms",
                CytetoBlocks.RAIL_TRANSIT_BLOCKS,
                CytetoCreativeSections.RAIL_TRANSIT,
                "gui.cyteto_neo.section.platforms.",
                new String[]{"platform_modules", "station_surfaces", "freight_loading_platforms"},
                new SectionTheme[]{
                        theme(SectionTone.CONCRETE_GRAY, SectionPattern.TACTILE),
                        theme(SectionTone.STONE, SectionPattern.PAVERS),
                        theme(SectionTone.NEUTRAL, SectionPattern.FRAME)});
    }

    private static List<Section> physicsSections() {
        return groupedSections(
                "physics",
                CytetoBlocks.PHYSICS_BLOCKS,
                CytetoCreativeSections.PHYSICS,
                "gui.cyteto_neo.section.physics.",
                new String[]{"counterweights", "buoyancy", "wind_sails"},
                new SectionTheme[]{
                        theme(SectionTone.NEUTRAL, SectionPattern.INDUSTRIAL),
                        theme(SectionTone.COATED_BLUE, SectionPattern.UTILITY_PANEL),
                        theme(SectionTone.NEUTRAL, SectionPattern.FRAME)});
    }

    /**
     * The groups come from separate CytetoBlocks lists, and SIDEWALK_ALL is the source they must
     * partition once both sides have been interleaved.
     */
    private static List<Section> sidewalkSections() {
        List<List<DeferredBlock<? extends Block>>> groups = List.of(
                CytetoBlocks.SIDEWALK_PAVING,
                CytetoBlocks.SIDEWALK_ACCESSIBILITY,
                CytetoBlocks.SIDEWALK_CURBS,
                CytetoBlocks.SIDEWALK_DRAINAGE,
                CytetoBlocks.SIDEWALK_UTILITIES,
                CytetoBlocks.SIDEWALK_TREE_AND_SAFETY);
        return pairedGroupedSections(
                "sidewalks",
                CytetoBlocks.SIDEWALK_ALL,
                groups,
                "gui.cyteto_neo.section.sidewalks.",
                new String[]{"paving", "accessibility", "curbs", "drainage", "utilities", "tree_and_safety"},
                new SectionTheme[]{
                        theme(SectionTone.STONE, SectionPattern.PAVERS),
                        theme(SectionTone.ROAD_YELLOW, SectionPattern.TACTILE),
                        theme(SectionTone.CONCRETE_GRAY, SectionPattern.CURB),
                        theme(SectionTone.ASPHALT_DARK, SectionPattern.GRATE),
                        theme(SectionTone.GLASS_CYAN, SectionPattern.UTILITY_PANEL),
                        theme(SectionTone.COATED_GREEN, SectionPattern.TREE_GRATE)});
    }

    /**
     * Shared builder: checks that groups, keys and themes have the same length, builds one section
     * per group with its prefixed key, then checks that the sections cover the source exactly.
     */
    private static List<Section> groupedSections(String name,
                                                 List<DeferredBlock<? extends Block>> source,
                                                 List<List<DeferredBlock<? extends Block>>> groups,
                                                 String translationPrefix,
                                                 String[] keys,
                                                 SectionTheme[] themes) {
        // A length mismatch fails before any block is resolved. For example, three groups with
        // four keys would throw here instead of leaving a section without a theme or key.
        if (groups.size() != keys.length || groups.size() != themes.length) {
            throw new IllegalStateException(name + " section metadata does not match its group count");
        }
        List<Section> sections = new ArrayList<>(groups.size());
        for (int index = 0; index < groups.size(); index++) {
            sections.add(section(translationPrefix + keys[index], groups.get(index), themes[index]));
        }
        // Any source block left out of every group, or placed in two groups, makes this throw.
        // `sections()` then propagates the exception and nothing is cached.
        validateSectionPartition(name, source, sections);
        return List.copyOf(sections);
    }

    /**
     * Same steps as `groupedSections`, except that each group's blocks pass through
     * `CytetoPairedSlabBlocks.interleave` before becoming a section.
     */
    private static List<Section> pairedGroupedSections(String name,
                                                       List<DeferredBlock<? extends Block>> source,
                                                       List<List<DeferredBlock<? extends Block>>> groups,
                                                       String translationPrefix,
                                                       String[] keys,
                                                       SectionTheme[] themes) {
        if (groups.size() != keys.length || groups.size() != themes.length) {
            throw new IllegalStateException(name + " section metadata does not match its group count");
        }
        List<Section> sections = new ArrayList<>(groups.size());
        for (int index = 0; index < groups.size(); index++) {
            sections.add(section(translationPrefix + keys[index],
                    CytetoPairedSlabBlocks.interleave(groups.get(index)),
                    themes[index]));
        }
        // The source goes through the same interleave as the groups, so the expected paths match
        // the blocks the sections actually hold.
        validateSectionPartition(name, CytetoPairedSlabBlocks.interleave(source), sections);
        return List.copyOf(sections);
    }

    /**
     * Builds one section from a block list. The stacks and paths come from two passes over the
     * same list, so index i in both refers to the same block.
     */
    private static Section section(String translationKey,
                                   List<DeferredBlock<? extends Block>> blocks,
                                   SectionTheme theme) {
        // An empty group is treated as a data error here. `addCurtainWallSection` avoids this by
        // skipping empty matches before calling.
        if (blocks.isEmpty()) {
            throw new IllegalStateException("Creative section cannot be empty: " + translationKey);
        }
        List<ItemStack> stacks = blocks.stream()
                .map(block -> block.get().asItem().getDefaultInstance())
                .toList();
        List<String> paths = blocks.stream()
                .map(CytetoCreativeCategory::blockPath)
                .toList();
        return new Section(translationKey, stacks, paths, theme);
    }

    private static SectionTheme theme(SectionTone tone, SectionPattern pattern) {
        return new SectionTheme(tone, pattern);
    }

    /**
     * Filters the curtain-wall list by block path with the given predicate and adds a section only
     * if something matched. A predicate that matches nothing leaves the list unchanged instead of
     * throwing.
     */
    private static void addCurtainWallSection(List<Section> sections,
                                              String translationKey,
                                              SectionTheme theme,
                                              Predicate<String> predicate) {
        List<DeferredBlock<? extends Block>> blocks = CytetoBlocks.DECORATIVE_CURTAIN_WALLS.stream()
                .filter(block -> predicate.test(blockPath(block)))
                .toList();
        if (!blocks.isEmpty()) {
            sections.add(section(translationKey, blocks, theme));
        }
    }

    /**
     * Snapshots every path already held by the sections passed in. The predicate then accepts only
     * unclaimed paths, so the "other" section takes exactly the remainder of the curtain-wall
     * list.
     */
    private static void addOtherCurtainWallSection(List<Section> sections) {
        Set<String> claimedPaths = new HashSet<>();
        for (Section section : sections) {
            claimedPaths.addAll(section.paths());
        }
        addCurtainWallSection(sections,
                "gui.cyteto_neo.section.curtain_walls.other",
                theme(SectionTone.GLASS_CYAN, SectionPattern.CURTAIN_WALL),
                path -> !claimedPaths.contains(path));
    }

    /**
     * Throws IllegalStateException unless the section paths are a set partition of the source
     * paths: no duplicate in the source, no stack/path count mismatch in any section, no path in
     * two sections, and nothing missing or extra.
     */
    private static void validateSectionPartition(String name,
                                                 List<DeferredBlock<? extends Block>> source,
                                                 List<Section> sections) {
        Set<String> expectedPaths = new HashSet<>();
        // A duplicate in the source would otherwise go unnoticed, because the set comparison below
        // ignores multiplicity.
        for (DeferredBlock<? extends Block> block : source) {
            if (!expectedPaths.add(blockPath(block))) {
                throw new IllegalStateException(name + " source contains duplicate " + blockPath(block));
            }
        }

        Set<String> actualPaths = new HashSet<>();
        for (Section section : sections) {
            // `section()` always makes equal-length lists, but `Section` records built elsewhere
            // are not guaranteed to.
            if (section.stacks().size() != section.paths().size()) {
                throw new IllegalStateException(section.translationKey() + " stack/path count mismatch");
            }
            for (String path : section.paths()) {
                if (!actualPaths.add(path)) {
                    throw new IllegalStateException(name + " sections duplicate " + path);
                }
            }
        }
        // Both differences are computed only on failure, so the message names the exact paths to
        // move between groups.
        if (!actualPaths.equals(expectedPaths)) {
            Set<String> missing = new HashSet<>(expectedPaths);
            missing.removeAll(actualPaths);
            Set<String> extra = new HashSet<>(actualPaths);
            extra.removeAll(expectedPaths);
            throw new IllegalStateException(name + " sections do not partition the source; missing=" + missing
                    + ", extra=" + extra);
        }
    }

    /**
     * Uses only the path of the registry id, so the namespace plays no part in any comparison in
     * this enum.
     */
    private static String blockPath(DeferredBlock<? extends Block> block) {
        return block.getId().getPath();
    }

    /**
     * Frameless and white-frame paths are excluded first, so a path that passes one of those tests
     * never counts as black-frame even if it also falls in a range below.
     */
    private static boolean isBlackFrameCurtainWall(String path) {
        if (isFramelessCurtainWall(path) || isWhiteFrameCurtainWall(path)) {
            return false;
        }
        // Each range is inclusive and applies only to purely numeric paths. For example, "7010" is
        // inside 7000..7021 and is black-frame, while "7008" lies in the same range but is
        // frameless and returns false at the first check.
        return numericRange(path, 7000, 7021)
                || numericRange(path, 7042, 7063)
                || numericRange(path, 7100, 7121)
                || numericRange(path, 7142, 7163)
                || numericRange(path, 7184, 7185)
                || numericRange(path, 7188, 7189)
                || numericRange(path, 7192, 7193)
                || numericRange(path, 7196, 7197)
                || numericRange(path, 7200, 7243)
                || ((path.contains("pale_vanilla_cyan") || path.contains("clear"))
                        && path.contains("_curtain_wall"));
    }

    /**
     * Numeric ranges here fill the gaps between the black-frame ranges. For example, "7030" falls
     * in 7022..7041 and is white-frame. Named paths count only if they contain
     * "plain_aluminum_frame".
     */
    private static boolean isWhiteFrameCurtainWall(String path) {
        return numericRange(path, 7022, 7041)
                || numericRange(path, 7064, 7083)
                || numericRange(path, 7122, 7141)
                || numericRange(path, 7164, 7183)
                || numericRange(path, 7186, 7187)
                || numericRange(path, 7190, 7191)
                || numericRange(path, 7194, 7195)
                || numericRange(path, 7198, 7199)
                || numericRange(path, 7244, 7287)
                || path.contains("plain_aluminum_frame");
    }

    /**
     * Name prefixes are checked with `startsWith`, so "frameless_" must open the path. Ten single
     * numeric ids and the range 7288..7291 also count as frameless.
     */
    private static boolean isFramelessCurtainWall(String path) {
        return path.startsWith("frameless_")
                || path.startsWith("thin_frameless_")
                || numericCurtainWall(path, 7008)
                || numericCurtainWall(path, 7018)
                || numericCurtainWall(path, 7050)
                || numericCurtainWall(path, 7060)
                || numericCurtainWall(path, 7108)
                || numericCurtainWall(path, 7118)
                || numericCurtainWall(path, 7150)
                || numericCurtainWall(path, 7160)
                || numericRange(path, 7288, 7291);
    }

    /**
     * A single-id range, true only when the whole path parses to exactly `id`.
     */
    private static boolean numericCurtainWall(String path, int id) {
        return numericRange(path, id, id);
    }

    /**
     * Any path that `Integer.parseInt` rejects, such as one containing letters or underscores, is
     * simply outside every range; the exception is caught and false is returned.
     */
    private static boolean numericRange(String path, int first, int last) {
        try {
            int id = Integer.parseInt(path);
            return id >= first && id <= last;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    /**
     * Lays sections out in a 9-wide grid. Each non-empty section gets a full row of
     * `ItemStack.EMPTY` as its header, then its stacks, then empty slots up to the end of its last
     * row, so every section starts at a row boundary.
     */
    public static List<ItemStack> flattenSections(List<Section> sections) {
        Objects.requireNonNull(sections, "sections");
        List<ItemStack> flattened = new ArrayList<>();
        for (Section section : sections) {
            if (section == null) {
                continue;
            }
            List<ItemStack> stacks = section.stacks();
            if (stacks.isEmpty()) {
                continue;
            }
            // The empty header row is the slot space that the matching `SectionBanner` from
            // `sectionBannersFor` covers.
            for (int i = 0; i < 9; i++) {
                flattened.add(ItemStack.EMPTY);
            }
            flattened.addAll(stacks);
            // Pads to a whole number of rows. For example, 12 stacks need `rowsFor(12)` = 2 rows,
            // so 6 empties are added, and that section takes 9 + 12 + 6 = 27 slots.
            for (int i = stacks.size(); i < rowsFor(stacks.size()) * 9; i++) {
                flattened.add(ItemStack.EMPTY);
            }
        }
        return List.copyOf(flattened);
    }

    /**
     * Ceiling division by 9: 0 items gives 0 rows, 9 gives 1 row, 10 gives 2 rows.
     */
    private static int rowsFor(int itemCount) {
        return (itemCount + 8) / 9;
    }

    /**
     * One labelled group of stacks with the registry paths they came from, index-aligned, plus the
     * theme of its banner.
     */
    public record Section(String translationKey, List<ItemStack> stacks, List<String> paths, SectionTheme theme) {
        public Section {
            Objects.requireNonNull(translationKey, "translationKey");
            // `List.copyOf` makes unmodifiable copies and throws NullPointerException for a null
            // list or a null element. Only `translationKey` and `theme` are checked by name.
            stacks = List.copyOf(stacks);
            paths = List.copyOf(paths);
            Objects.requireNonNull(theme, "theme");
        }

        public Component label() {
            return Component.translatable(translationKey);
        }

        /**
         * Returns the first stack, or `ItemStack.EMPTY` for an empty section. Builders in this
         * enum never produce an empty section.
         */
        public ItemStack icon() {
            return stacks.isEmpty() ? ItemStack.EMPTY : stacks.get(0);
        }
    }

    /**
     * `row` is a row index in the flattened 9-wide grid, counted from the category's first slot.
     * `sectionBannersFor` fills it with the section's own translation key and label.
     */
    public record SectionBanner(int row, String translationKey, Component label, SectionTheme theme) {
        public SectionBanner {
            Objects.requireNonNull(theme, "theme");
        }
    }

    /**
     * Pairs a tone with a pattern. Both are required, so every banner always has a full theme.
     */
    public record SectionTheme(SectionTone tone, SectionPattern pattern) {
        public SectionTheme {
            Objects.requireNonNull(tone, "tone");
            Objects.requireNonNull(pattern, "pattern");
        }
    }

    /**
     * Tones that the section builders above combine with a pattern. Nothing in this enum reads
     * their values beyond storing them in `SectionTheme`.
     */
    public enum SectionTone {
        NEUTRAL,
        COLORFUL,
        MUTED,
        WOOD,
        STONE,
        SOFT,
        PLASTER,
        MASONRY,
        CERAMIC,
        DARK_PANEL,
        SILVER,
        BRONZE,
        COATED_BLUE,
        COATED_GREEN,
        GLASS_DARK,
        GLASS_LIGHT,
        GLASS_CYAN,
        CONCRETE_LIGHT,
        CONCRETE_GRAY,
        ASPHALT_DARK,
        ASPHALT_GRAY,
        ASPHALT_BLUE,
        ROAD_WHITE,
        ROAD_YELLOW,
        ROAD_RED,
        LED_COLOR,
        LED_NEUTRAL
    }

    /**
     * Patterns stored alongside a tone in `SectionTheme`; several builders reuse the same pattern
     * with different tones.
     */
    public enum SectionPattern {
        GRAYSCALE_SWATCHES,
        COLOR_SWATCHES,
        MUTED_SWATCHES,
        WOOD_PLANKS,
        STONE_SPECKLE,
        FABRIC_WEAVE,
        SMOOTH_PANEL,
        BRICK_BOND,
        TILE_GRID,
        COLUMN,
        VERTICAL_BARS,
        STEPPED_BASE,
        STEPPED_CAPITAL,
        BEAM,
        PROFILE_BEAM,
        JOISTS,
        SLAB,
        THIN_WALL,
        THICK_WALL,
        LED_STRIP,
        BRUSHED_METAL,
        PERFORATED_METAL,
        RIVETED_METAL,
        COATED_PANEL,
        INDUSTRIAL,
        CURTAIN_WALL,
        GLASS_WIRE,
        GLASS_CLEAR,
        GLASS_SHADED,
        GLASS_PANE,
        LOUVER,
        HORIZONTAL_BARS,
        GRID,
        DOUBLE_RIB,
        PAVERS,
        TACTILE,
        CURB,
        GRATE,
        UTILITY_PANEL,
        TREE_GRATE,
        FRAME,
        CORNER,
        SEAM_SINGLE,
        SEAM_DOUBLE,
        ROAD_SURFACE,
        ROAD_LINE,
        ROAD_ARROW
    }
}
