/*
 * Builds and registers one slab block for each of 678 declared full blocks. It reads the
 * declarations from an embedded tab-separated table and pairs each slab with an already registered
 * block found by its registry path. Class initialisation does every step in a fixed order: parse
 * the table, check its size, ID sequence, uniqueness and per-category and per-kind counts,
 * snapshot the existing blocks, then register each slab and its item and file the pair into
 * immutable lists and a lookup map. slabFor, interleave and addAliases only read that frozen state
 * after initialisation. Any broken rule throws IllegalStateException while the class initialises.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoDirectionalSlabBlock;
import com.cyteto.neo.world.level.block.CytetoGlassSlabBlock;
import com.cyteto.neo.world.level.block.CytetoSlabBlock;
import com.cyteto.neo.world.level.block.CytetoTintedGlassSlabBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Central, collision-free registration matrix for the explicit paired-slab contract. */
public final class CytetoPairedSlabBlocks {
  /**
   * Registry path of the first new slab. validateDeclarations requires row N of the table to carry
   * newId FIRST_ID + N, so the first row must carry "10565", the second "10566", and so on with no
   * gaps.
   */
  public static final int FIRST_ID = 10565;
  /**
   * Registry path of the last new slab. Together with FIRST_ID it fixes the contiguous range 10565
   * to 11242, and the table must fill that range exactly, one row per ID.
   */
  public static final int LAST_ID = 11242;
  /**
   * Inclusive count: 11242 - 10565 + 1 = 678. Because it is a compile-time constant,
   * declarations() can read it safely even though that method runs while static fields are still
   * being initialised, before the static block below.
   */
  public static final int BLOCK_COUNT = LAST_ID - FIRST_ID + 1;

  /**
   * Parsed once during class initialisation. It must appear above the static block because static
   * initialisers run in textual order, and both validateDeclarations and the registration loop
   * read this list.
   */
  private static final List<Declaration> DECLARATIONS = declarations();

  /**
   * One Entry per declaration, in table order, combining the parsed row with the resolved
   * full-block holder and the newly registered slab holder.
   */
  public static final List<Entry> ENTRIES;
  /**
   * Slab holders whose declaration has category PREFAB, in table order. Each per-category list is
   * an immutable copy made after the loop, and validateRegisteredGroups requires 80 here.
   */
  public static final List<DeferredBlock<? extends Block>> PREFAB;
  /**
   * Slabs of category FLOOR in table order; validateRegisteredGroups requires 71.
   */
  public static final List<DeferredBlock<? extends Block>> FLOORS;
  /**
   * Slabs of category PAVER in table order; validateRegisteredGroups requires 114.
   */
  public static final List<DeferredBlock<? extends Block>> PAVERS;
  /**
   * Slabs of category WALL in table order; validateRegisteredGroups requires 108, including the
   * one DIRECTIONAL_OPPOSITE wall row.
   */
  public static final List<DeferredBlock<? extends Block>> WALLS;
  /**
   * Slabs of category METAL in table order; validateRegisteredGroups requires 61.
   */
  public static final List<DeferredBlock<? extends Block>> METALS;
  /**
   * Slabs of category GLASS in table order, both clear and tinted kinds; validateRegisteredGroups
   * requires 49.
   */
  public static final List<DeferredBlock<? extends Block>> GLASS;
  /**
   * Slabs of category ROAD in table order, mixing NORMAL and DIRECTIONAL kinds;
   * validateRegisteredGroups requires 160.
   */
  public static final List<DeferredBlock<? extends Block>> ROADS;
  /**
   * Slabs of category SIDEWALK in table order; validateRegisteredGroups requires 35.
   */
  public static final List<DeferredBlock<? extends Block>> SIDEWALKS;
  /**
   * Slabs chosen by Kind rather than by Category: every row whose kind is GLASS or TINTED_GLASS.
   * With 32 GLASS and 17 TINTED_GLASS rows, it holds 49 and happens to match the GLASS category
   * list in size.
   */
  public static final List<DeferredBlock<? extends Block>> TRANSLUCENT;
  /**
   * Every slab in table order, 678 in all. Unlike ENTRIES, it holds only the slab holders, without
   * source data.
   */
  public static final List<DeferredBlock<? extends Block>> ALL;
  /**
   * Each key is a full block from CytetoBlocks and each value is its paired slab. The map
   * holds exactly BLOCK_COUNT pairs and iterates in declaration order.
   */
  public static final Map<DeferredBlock<? extends Block>, DeferredBlock<? extends Block>> BY_FULL_BLOCK;

  static {
    // Runs before any registration, so a malformed table fails before a single slab is queued in
    // CytetoBlocks.BLOCKS.
    validateDeclarations();

    // Snapshot taken before the loop, so it holds only blocks registered earlier and never the
    // slabs added below. A source block that is registered after this class initialises is
    // reported as missing by the loop.
    var sourceBlocks = registeredBlocksById();
    // Every Category gets an empty list up front, so byCategory.get in the loop and in
    // copyCategory never returns null, even for a category with no rows.
    var byCategory = new EnumMap<Category, List<DeferredBlock<? extends Block>>>(Category.class);
    for (var category : Category.values()) byCategory.put(category, new ArrayList<>());

    // Initial capacities are only sizing hints. The real counts are enforced afterwards by
    // validateRegisteredGroups.
    var entries = new ArrayList<Entry>(BLOCK_COUNT);
    // Capacity 49 equals the expected GLASS plus TINTED_GLASS kind total.
    var translucent = new ArrayList<DeferredBlock<? extends Block>>(49);
    var all = new ArrayList<DeferredBlock<? extends Block>>(BLOCK_COUNT);
    // Insertion order is kept, so BY_FULL_BLOCK and anything iterating it follow table order.
    var byFullBlock = new LinkedHashMap<DeferredBlock<? extends Block>, DeferredBlock<? extends Block>>();

    // Rows are processed in table order, so slabs are registered in the newId sequence 10565,
    // 10566, and onward.
    for (var declaration : DECLARATIONS) {
      // Looks up the row's sourceId as a registry path. For the first row this is the block at
      // path "9500".
      var fullBlock = sourceBlocks.get(declaration.sourceId());
      // A missing source aborts initialisation. Slabs from earlier rows have already been
      // registered by then, because registration happens row by row.
      if (fullBlock == null) throw new IllegalStateException("Missing paired-slab source block " + declaration.sourceId());

      // The supplier is stored and runs later, when the register actually creates the block, not
      // at this call. createSlab's fullBlock.get() therefore needs the source block to exist by
      // the time the slab is created.
      var slab = CytetoBlocks.BLOCKS.register(
          declaration.newId(),
          () -> createSlab(declaration.kind(), fullBlock));

      // Registers the slab's item through CytetoItems, passing the new path, the slab holder and
      // the full-block holder together.
      CytetoItems.registerHalfMergeBlockItem(declaration.newId(), slab, fullBlock);

      // Copies every declaration field and adds the two holders, so consumers of ENTRIES never
      // need the private table.
      var entry = new Entry(
          declaration.sourceId(),
          declaration.newId(),
          declaration.alias(),
          declaration.category(),
          declaration.kind(),
          declaration.transform(),
          fullBlock,
          slab);

      entries.add(entry);
      // The declaration's category alone chooses the list. Category GLASS and kind GLASS are
      // separate fields.
      byCategory.get(declaration.category()).add(slab);
      all.add(slab);
      // Translucency follows Kind, not Category. A GLASS-category row with kind TINTED_GLASS, such
      // as clear_shading_glass_slab, is added here too.
      if (declaration.kind() == Kind.GLASS || declaration.kind() == Kind.TINTED_GLASS) translucent.add(slab);
      // Map.put returns the previous value, so a second row resolving to an already mapped full
      // block throws. Together with the unique sourceId check, this keeps the map one-to-one.
      if (byFullBlock.put(fullBlock, slab) != null) {
        throw new IllegalStateException("Duplicate paired-slab source block " + declaration.sourceId());
      }
    }

    // The immutable snapshots are built only after the loop finishes, so each public list is
    // complete when assigned.
    ENTRIES = List.copyOf(entries);
    // byCategory is fully built at this point, so the order of these copyCategory calls does not
    // affect the results.
    PREFAB = copyCategory(byCategory, Category.PREFAB);
    FLOORS = copyCategory(byCategory, Category.FLOOR);
    PAVERS = copyCategory(byCategory, Category.PAVER);
    WALLS = copyCategory(byCategory, Category.WALL);
    METALS = copyCategory(byCategory, Category.METAL);
    GLASS = copyCategory(byCategory, Category.GLASS);
    ROADS = copyCategory(byCategory, Category.ROAD);
    SIDEWALKS = copyCategory(byCategory, Category.SIDEWALK);
    // Immutable copy of the glass and tinted glass slabs, still in table order.
    TRANSLUCENT = List.copyOf(translucent);
    ALL = List.copyOf(all);
    // Copies into a fresh LinkedHashMap before wrapping, so the public map keeps table order and
    // cannot be changed through the builder map.
    BY_FULL_BLOCK = Collections.unmodifiableMap(new LinkedHashMap<>(byFullBlock));

    // Reads the public fields, so it must run after all of them are assigned. It checks the built
    // groups against the same numbers the table checks used.
    validateRegisteredGroups();
  }

  /**
   * Private constructor: all state is static.
   */
  private CytetoPairedSlabBlocks() {}

  /**
   * Returns the slab paired with fullBlock, or null when fullBlock is not one of the 678 keys.
   * Keys are the holders taken from CytetoBlocks.BLOCKS, so the lookup relies on DeferredBlock's
   * equals.
   */
  @Nullable
  public static DeferredBlock<? extends Block> slabFor(DeferredBlock<? extends Block> fullBlock) {
    return BY_FULL_BLOCK.get(fullBlock);
  }

  /** Returns a stable full/slab presentation order without exposing mutable registry state. */
  public static List<DeferredBlock<? extends Block>> interleave(List<DeferredBlock<? extends Block>> fullBlocks) {
    // Twice the input size covers the case where every input block has a slab.
    var result = new ArrayList<DeferredBlock<? extends Block>>(fullBlocks.size() * 2);
    // Input order is kept, and each slab follows its full block. For input [A, B, C] where only A
    // and C are keys, the result is [A, slabOfA, B, C, slabOfC].
    for (var fullBlock : fullBlocks) {
      result.add(fullBlock);
      var slab = BY_FULL_BLOCK.get(fullBlock);
      // Blocks without a pair appear alone, without a gap or placeholder.
      if (slab != null) result.add(slab);
    }
    // List.copyOf returns an immutable list and throws NullPointerException if fullBlocks held a
    // null element.
    return List.copyOf(result);
  }

  /**
   * For each Entry, adds an alias from its alias path to its newId path in the given register. The
   * target is checked first: the register must already hold an entry whose path equals newId. kind
   * is used only in the error text. Reading ENTRIES initialises this class if that has not
   * happened yet.
   */
  static void addAliases(DeferredRegister<?> register, String kind) {
    // Only paths are collected, so a target with the right path in any namespace passes the check.
    var targets = new HashSet<String>();
    register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));
    // One alias per Entry, 678 in total, in table order. The first maps
    // prefab_floor_light_oak_planks_slab to 10565.
    for (var entry : ENTRIES) {
      // One missing target fails the whole call. Aliases already added for earlier entries stay
      // added.
      if (!targets.contains(entry.newId())) {
        throw new IllegalStateException(
            "Invalid paired-slab " + kind + " alias target: " + entry.alias() + " -> " + entry.newId());
      }
      // Both the alias and its target are placed in the cyteto_neo namespace.
      register.addAlias(location(entry.alias()), location(entry.newId()));
    }
  }

  /**
   * Builds the slab from the source block's instance and a full copy of its properties, so the
   * slab starts with the same behaviour settings as its full block. Kind alone picks the class.
   * DIRECTIONAL and DIRECTIONAL_OPPOSITE share CytetoDirectionalSlabBlock and differ only in the
   * boolean passed.
   */
  private static CytetoSlabBlock createSlab(Kind kind, DeferredBlock<? extends Block> fullBlock) {
    // Resolves the registered full block. This runs inside the slab supplier, so the full block
    // must already be created at that point.
    var source = fullBlock.get();
    var properties = BlockBehaviour.Properties.ofFullCopy(source);
    // The switch expression has no default, so adding a Kind constant without a case here is a
    // compile error.
    return switch (kind) {
      case NORMAL -> new CytetoSlabBlock(source, properties);
      case DIRECTIONAL -> new CytetoDirectionalSlabBlock(source, properties, false);
      case DIRECTIONAL_OPPOSITE -> new CytetoDirectionalSlabBlock(source, properties, true);
      case GLASS -> new CytetoGlassSlabBlock(source, properties);
      case TINTED_GLASS -> new CytetoTintedGlassSlabBlock(source, properties);
    };
  }

  /**
   * Maps each registered block's path to its holder, in registration order, so rows can find their
   * source by sourceId.
   */
  private static Map<String, DeferredBlock<? extends Block>> registeredBlocksById() {
    var blocks = new LinkedHashMap<String, DeferredBlock<? extends Block>>();
    for (var holder : CytetoBlocks.BLOCKS.getEntries()) {
      // Every entry of CytetoBlocks.BLOCKS must be a DeferredBlock. Any other holder type stops
      // initialisation instead of being skipped.
      if (!(holder instanceof DeferredBlock<?> block)) {
        throw new IllegalStateException("Unexpected block holder type: " + holder.getClass().getName());
      }
      // Keyed by path alone, so two entries sharing a path in different namespaces count as
      // duplicates and throw.
      if (blocks.put(block.getId().getPath(), block) != null) {
        throw new IllegalStateException("Duplicate registered source block " + block.getId());
      }
    }
    return blocks;
  }

  /**
   * Immutable copy of one category's list. byCategory was seeded with a list for every Category,
   * so the lookup always finds one.
   */
  private static List<DeferredBlock<? extends Block>> copyCategory(
      Map<Category, List<DeferredBlock<? extends Block>>> byCategory,
      Category category) {
    return List.copyOf(byCategory.get(category));
  }

  /**
   * Checks the parsed table before anything is registered: total size, exact ID sequence,
   * uniqueness of the three ID columns, and the per-category and per-kind counts.
   */
  private static void validateDeclarations() {
    // Size must be exactly 678. A missing or extra row fails here, before the sequence check could
    // report a less direct mismatch.
    if (DECLARATIONS.size() != BLOCK_COUNT) {
      throw new IllegalStateException(
          "Paired slab matrix must contain " + BLOCK_COUNT + " entries, found " + DECLARATIONS.size());
    }

    var sourceIds = new HashSet<String>();
    var newIds = new HashSet<String>();
    var aliases = new HashSet<String>();
    var categoryCounts = new EnumMap<Category, Integer>(Category.class);
    var kindCounts = new EnumMap<Kind, Integer>(Kind.class);

    // Row index and new ID are tied together. Row 0 must say 10565, row 3 must say 10568, and row
    // 677 must say 11242, so the table cannot skip, reorder or repeat IDs.
    for (int index = 0; index < DECLARATIONS.size(); index++) {
      var declaration = DECLARATIONS.get(index);
      // Compares strings, so a zero-padded ID such as "010565" would fail even though it is
      // numerically equal.
      var expectedId = Integer.toString(FIRST_ID + index);
      if (!declaration.newId().equals(expectedId)) {
        throw new IllegalStateException(
            "Paired slab ID sequence expected " + expectedId + " but found " + declaration.newId());
      }
      // Set.add returns false on a repeat. Each of sourceId, newId and alias must therefore be
      // unique across all 678 rows.
      if (!sourceIds.add(declaration.sourceId())) {
        throw new IllegalStateException("Duplicate paired slab source ID " + declaration.sourceId());
      }
      if (!newIds.add(declaration.newId())) {
        throw new IllegalStateException("Duplicate paired slab registry ID " + declaration.newId());
      }
      if (!aliases.add(declaration.alias())) {
        throw new IllegalStateException("Duplicate paired slab alias " + declaration.alias());
      }
      // merge stores 1 for a first occurrence and adds 1 after that. A category or kind with no
      // rows gets no key at all.
      categoryCounts.merge(declaration.category(), 1, Integer::sum);
      kindCounts.merge(declaration.kind(), 1, Integer::sum);
    }

    // Expected counts in Category declaration order: PREFAB, FLOOR, PAVER, WALL, METAL, GLASS,
    // ROAD, SIDEWALK. They sum to 678. Reordering the enum or moving rows between categories
    // requires changing these numbers and the literals in validateRegisteredGroups.
    requireCounts(
        "category", categoryCounts,
        80, 71, 114, 108, 61, 49, 160, 35);
    // Expected counts in Kind declaration order: NORMAL, DIRECTIONAL, DIRECTIONAL_OPPOSITE, GLASS,
    // TINTED_GLASS. 472 + 145 + 12 + 32 + 17 = 678.
    requireCounts(
        "kind", kindCounts,
        472, 145, 12, 32, 17);
  }

  /**
   * Compares a count map against expected values given positionally in the enum's declaration
   * order. label is used only in error messages.
   */
  private static <E extends Enum<E>> void requireCounts(
      String label,
      Map<E, Integer> actual,
      int... expected) {
    // The map does not carry its enum class, so any present key supplies the full constant list
    // through getDeclaringClass. An empty map throws, because there is no key to start from.
    var values = actual.keySet().stream().findFirst()
        .map(value -> value.getDeclaringClass().getEnumConstants())
        .orElseThrow(() -> new IllegalStateException("Empty paired slab " + label + " matrix"));
    // The number of expected counts must match the number of enum constants, so adding a constant
    // without adding its count fails here.
    if (values.length != expected.length) {
      throw new IllegalStateException("Paired slab " + label + " count metadata is incomplete");
    }
    for (int index = 0; index < values.length; index++) {
      // Constants absent from the map count as 0. A constant expected at 0 would pass with no
      // rows, while one expected above 0 fails.
      int count = actual.getOrDefault(values[index], 0);
      // The first mismatch in enum order is reported. For example, 79 PREFAB rows give "Paired
      // slab category PREFAB expected 80 entries, found 79".
      if (count != expected[index]) {
        throw new IllegalStateException(
            "Paired slab " + label + " " + values[index] + " expected " + expected[index] + " entries, found " + count);
      }
    }
  }

  /**
   * Re-checks the built structures against the same numbers validateDeclarations used, after every
   * row has been resolved and filed.
   */
  private static void validateRegisteredGroups() {
    // All three must equal 678. For BY_FULL_BLOCK, this also confirms that no two rows share a
    // key.
    if (ENTRIES.size() != BLOCK_COUNT
        || ALL.size() != BLOCK_COUNT
        || BY_FULL_BLOCK.size() != BLOCK_COUNT) {
      throw new IllegalStateException("Paired slab registry/mapping count drifted");
    }
    // These literals repeat the category counts from validateDeclarations in enum order.
    // TRANSLUCENT is checked against 49, the GLASS plus TINTED_GLASS kind total.
    if (PREFAB.size() != 80
        || FLOORS.size() != 71
        || PAVERS.size() != 114
        || WALLS.size() != 108
        || METALS.size() != 61
        || GLASS.size() != 49
        || ROADS.size() != 160
        || SIDEWALKS.size() != 35
        || TRANSLUCENT.size() != 49) {
      throw new IllegalStateException("Paired slab category lists do not match the approved matrix");
    }
  }

  /**
   * Builds a location from the fixed namespace and the given path. fromNamespaceAndPath throws if
   * the path contains characters a resource location does not allow.
   */
  private static ResourceLocation location(String path) {
    // All aliases and targets live in the cyteto_neo namespace.
    return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
  }

  /**
   * Parses the embedded table. Each non-blank line holds six tab-separated fields: source path,
   * new path, alias path, and the Category, Kind and Transform constant names. For example, the
   * first row gives 9500, 10565, prefab_floor_light_oak_planks_slab, PREFAB, NORMAL, PREFAB_UPPER.
   */
  private static List<Declaration> declarations() {
    // Pre-sized for 678 rows. The real row count is enforced by validateDeclarations.
    var declarations = new ArrayList<Declaration>(BLOCK_COUNT);
    """
9500	10565	prefab_floor_light_oak_planks_slab	PREFAB	NORMAL	PREFAB_UPPER
9501	10566	prefab_floor_pale_birch_planks_slab	PREFAB	NORMAL	PREFAB_UPPER
9502	10567	prefab_floor_honey_oak_planks_slab	PREFAB	NORMAL	PREFAB_UPPER
9503	10568	prefab_floor_dark_walnut_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9504	10569	prefab_floor_oak_chevron_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9505	10570	prefab_floor_pale_oak_chevron_slab	PREFAB	NORMAL	PREFAB_UPPER
9506	10571	prefab_floor_oak_square_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9507	10572	prefab_floor_oak_rosette_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9508	10573	prefab_floor_golden_herringbone_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9509	10574	prefab_floor_whitewashed_herringbone_wood_slab	PREFAB	NORMAL	PREFAB_UPPER
9510	10575	prefab_floor_pale_ash_grain_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9511	10576	prefab_floor_dark_oak_wide_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9512	10577	prefab_floor_light_beech_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9513	10578	prefab_floor_warm_oak_herringbone_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9514	10579	prefab_floor_woven_bamboo_chevron_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9515	10580	prefab_floor_white_speckled_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9516	10581	prefab_floor_dark_granite_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9517	10582	prefab_floor_pale_cross_lattice_tile_slab	PREFAB	NORMAL	PREFAB_UPPER
9518	10583	prefab_floor_cream_chip_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9519	10584	prefab_floor_gray_salt_pepper_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9520	10585	prefab_floor_blue_white_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9521	10586	prefab_floor_four_tone_stone_tile_slab	PREFAB	NORMAL	PREFAB_UPPER
9522	10587	prefab_floor_blue_gray_diamond_marble_tile_slab	PREFAB	NORMAL	PREFAB_UPPER
9523	10588	prefab_floor_white_marble_large_tile_slab	PREFAB	NORMAL	PREFAB_UPPER
9524	10589	prefab_floor_beige_blue_diamond_tile_slab	PREFAB	NORMAL	PREFAB_UPPER
9525	10590	prefab_floor_sand_chip_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9526	10591	prefab_floor_pink_speckled_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9527	10592	prefab_floor_large_gray_floor_tile_slab	PREFAB	NORMAL	PREFAB_UPPER
9528	10593	prefab_floor_blue_green_ceramic_tile_slab	PREFAB	NORMAL	PREFAB_UPPER
9529	10594	prefab_floor_soft_white_large_marble_tile_slab	PREFAB	NORMAL	PREFAB_UPPER
9800	10595	prefab_floor_teal_copper_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9801	10596	prefab_floor_dark_oak_herringbone_slab	PREFAB	NORMAL	PREFAB_UPPER
9802	10597	prefab_floor_dark_brown_herringbone_slab	PREFAB	NORMAL	PREFAB_UPPER
9803	10598	prefab_floor_golden_basket_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9804	10599	prefab_floor_blue_gold_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9805	10600	prefab_floor_pink_granite_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9806	10601	prefab_floor_green_granite_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9807	10602	prefab_floor_red_blue_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9808	10603	prefab_floor_brown_geometric_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9809	10604	prefab_floor_golden_ornate_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9810	10605	prefab_floor_white_blue_speckled_terrazzo_slab	PREFAB	NORMAL	PREFAB_UPPER
9811	10606	prefab_floor_green_turf_carpet_slab	PREFAB	NORMAL	PREFAB_UPPER
9812	10607	prefab_floor_charcoal_block_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9813	10608	prefab_floor_maple_diamond_cube_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9814	10609	prefab_floor_beige_slatted_strip_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9815	10610	prefab_floor_taupe_smooth_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9816	10611	prefab_floor_honey_vertical_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9817	10612	prefab_floor_pale_ash_chevron_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9818	10613	prefab_floor_brown_smooth_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9819	10614	prefab_floor_framed_oak_diamond_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9820	10615	prefab_floor_ivory_narrow_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9821	10616	prefab_floor_honey_square_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9822	10617	prefab_floor_walnut_slatted_grid_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9823	10618	prefab_floor_golden_square_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9824	10619	prefab_floor_gray_herringbone_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9825	10620	prefab_floor_dark_walnut_herringbone_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9826	10621	prefab_floor_oak_geometric_hex_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9827	10622	prefab_floor_amber_smooth_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9828	10623	prefab_floor_pale_bamboo_strip_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9829	10624	prefab_floor_golden_weave_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9830	10625	prefab_floor_dark_wenge_square_parquet_slab	PREFAB	NORMAL	PREFAB_UPPER
9831	10626	prefab_floor_whitewashed_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9832	10627	prefab_floor_blonde_pine_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9833	10628	prefab_floor_pale_slatted_deck_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9834	10629	prefab_floor_gray_patchwork_carpet_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9835	10630	prefab_floor_striped_walnut_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9836	10631	prefab_floor_lush_green_grass_turf_slab	PREFAB	NORMAL	PREFAB_UPPER
9837	10632	prefab_floor_variegated_brown_plank_floor_slab	PREFAB	NORMAL	PREFAB_UPPER
9838	10633	prefab_floor_moss_green_speckled_carpet_slab	PREFAB	NORMAL	PREFAB_UPPER
9839	10634	prefab_floor_blue_veined_marble_slab	PREFAB	NORMAL	PREFAB_UPPER
9840	10635	prefab_floor_white_cloud_marble_slab	PREFAB	NORMAL	PREFAB_UPPER
9841	10636	prefab_floor_sage_pebble_mosaic_slab	PREFAB	NORMAL	PREFAB_UPPER
9842	10637	prefab_floor_weathered_taupe_stone_slab	PREFAB	NORMAL	PREFAB_UPPER
9843	10638	prefab_floor_sandy_travertine_slab	PREFAB	NORMAL	PREFAB_UPPER
9844	10639	prefab_floor_black_marble_slab	PREFAB	NORMAL	PREFAB_UPPER
9845	10640	prefab_floor_blue_ice_marble_slab	PREFAB	NORMAL	PREFAB_UPPER
9846	10641	prefab_floor_cream_limestone_slab	PREFAB	NORMAL	PREFAB_UPPER
9847	10642	prefab_floor_gray_brushed_stone_slab	PREFAB	NORMAL	PREFAB_UPPER
9848	10643	prefab_floor_white_square_mosaic_slab	PREFAB	NORMAL	PREFAB_UPPER
9849	10644	prefab_floor_ivory_veined_marble_slab	PREFAB	NORMAL	PREFAB_UPPER
2000	10645	white_speckled_terrazzo_slab	FLOOR	NORMAL	STANDARD
2001	10646	teal_copper_terrazzo_slab	FLOOR	NORMAL	STANDARD
2002	10647	dark_granite_terrazzo_slab	FLOOR	NORMAL	STANDARD
2003	10648	pale_cross_lattice_tile_slab	FLOOR	NORMAL	STANDARD
2004	10649	light_oak_planks_slab	FLOOR	NORMAL	STANDARD
2005	10650	pale_birch_planks_slab	FLOOR	NORMAL	STANDARD
2006	10651	honey_oak_planks_slab	FLOOR	NORMAL	STANDARD
2007	10652	dark_oak_herringbone_slab	FLOOR	NORMAL	STANDARD
2008	10653	dark_walnut_parquet_slab	FLOOR	NORMAL	STANDARD
2009	10654	oak_chevron_parquet_slab	FLOOR	NORMAL	STANDARD
2010	10655	pale_oak_chevron_slab	FLOOR	NORMAL	STANDARD
2011	10656	oak_square_parquet_slab	FLOOR	NORMAL	STANDARD
2012	10657	dark_brown_herringbone_slab	FLOOR	NORMAL	STANDARD
2013	10658	oak_rosette_parquet_slab	FLOOR	NORMAL	STANDARD
2014	10659	golden_basket_parquet_slab	FLOOR	NORMAL	STANDARD
2015	10660	cream_chip_terrazzo_slab	FLOOR	NORMAL	STANDARD
2016	10661	gray_salt_pepper_terrazzo_slab	FLOOR	NORMAL	STANDARD
2017	10662	blue_white_terrazzo_slab	FLOOR	NORMAL	STANDARD
2018	10663	blue_gold_terrazzo_slab	FLOOR	NORMAL	STANDARD
2019	10664	pink_granite_terrazzo_slab	FLOOR	NORMAL	STANDARD
2020	10665	green_granite_terrazzo_slab	FLOOR	NORMAL	STANDARD
2021	10666	red_blue_terrazzo_slab	FLOOR	NORMAL	STANDARD
2022	10667	four_tone_stone_tile_slab	FLOOR	NORMAL	STANDARD
2023	10668	blue_gray_diamond_marble_tile_slab	FLOOR	NORMAL	STANDARD
2024	10669	brown_geometric_parquet_slab	FLOOR	NORMAL	STANDARD
2025	10670	white_marble_large_tile_slab	FLOOR	NORMAL	STANDARD
2026	10671	golden_ornate_parquet_slab	FLOOR	NORMAL	STANDARD
2027	10672	beige_blue_diamond_tile_slab	FLOOR	NORMAL	STANDARD
2028	10673	white_blue_speckled_terrazzo_slab	FLOOR	NORMAL	STANDARD
2029	10674	green_turf_carpet_slab	FLOOR	NORMAL	STANDARD
2030	10675	sand_chip_terrazzo_slab	FLOOR	NORMAL	STANDARD
2031	10676	golden_herringbone_parquet_slab	FLOOR	NORMAL	STANDARD
2032	10677	charcoal_block_parquet_slab	FLOOR	NORMAL	STANDARD
2033	10678	whitewashed_herringbone_wood_slab	FLOOR	NORMAL	STANDARD
2034	10679	pink_speckled_terrazzo_slab	FLOOR	NORMAL	STANDARD
2035	10680	maple_diamond_cube_parquet_slab	FLOOR	NORMAL	STANDARD
2036	10681	beige_slatted_strip_floor_slab	FLOOR	NORMAL	STANDARD
2037	10682	taupe_smooth_plank_floor_slab	FLOOR	NORMAL	STANDARD
2038	10683	honey_vertical_plank_floor_slab	FLOOR	NORMAL	STANDARD
2039	10684	pale_ash_chevron_parquet_slab	FLOOR	NORMAL	STANDARD
2040	10685	brown_smooth_plank_floor_slab	FLOOR	NORMAL	STANDARD
2041	10686	framed_oak_diamond_parquet_slab	FLOOR	NORMAL	STANDARD
2042	10687	ivory_narrow_plank_floor_slab	FLOOR	NORMAL	STANDARD
2043	10688	pale_ash_grain_plank_floor_slab	FLOOR	NORMAL	STANDARD
2044	10689	honey_square_parquet_slab	FLOOR	NORMAL	STANDARD
2045	10690	walnut_slatted_grid_floor_slab	FLOOR	NORMAL	STANDARD
2046	10691	golden_square_parquet_slab	FLOOR	NORMAL	STANDARD
2047	10692	gray_herringbone_parquet_slab	FLOOR	NORMAL	STANDARD
2048	10693	dark_walnut_herringbone_parquet_slab	FLOOR	NORMAL	STANDARD
2049	10694	oak_geometric_hex_parquet_slab	FLOOR	NORMAL	STANDARD
2050	10695	amber_smooth_plank_floor_slab	FLOOR	NORMAL	STANDARD
2051	10696	pale_bamboo_strip_floor_slab	FLOOR	NORMAL	STANDARD
2052	10697	golden_weave_parquet_slab	FLOOR	NORMAL	STANDARD
2053	10698	dark_wenge_square_parquet_slab	FLOOR	NORMAL	STANDARD
2054	10699	whitewashed_plank_floor_slab	FLOOR	NORMAL	STANDARD
2055	10700	dark_oak_wide_plank_floor_slab	FLOOR	NORMAL	STANDARD
2056	10701	light_beech_plank_floor_slab	FLOOR	NORMAL	STANDARD
2057	10702	blonde_pine_plank_floor_slab	FLOOR	NORMAL	STANDARD
2058	10703	warm_oak_herringbone_parquet_slab	FLOOR	NORMAL	STANDARD
2059	10704	pale_slatted_deck_floor_slab	FLOOR	NORMAL	STANDARD
2060	10705	gray_patchwork_carpet_floor_slab	FLOOR	NORMAL	STANDARD
2061	10706	striped_walnut_plank_floor_slab	FLOOR	NORMAL	STANDARD
2062	10707	lush_green_grass_turf_slab	FLOOR	NORMAL	STANDARD
2063	10708	variegated_brown_plank_floor_slab	FLOOR	NORMAL	STANDARD
2064	10709	moss_green_speckled_carpet_slab	FLOOR	NORMAL	STANDARD
2065	10710	woven_bamboo_chevron_floor_slab	FLOOR	NORMAL	STANDARD
2100	10711	floor_fabric_carpet001_var1_slab	FLOOR	NORMAL	STANDARD
2101	10712	floor_fabric_fleece001_var1_slab	FLOOR	NORMAL	STANDARD
2102	10713	floor_fabric_weave_wooly001_var1_slab	FLOOR	NORMAL	STANDARD
2103	10714	floor_fabric_wool002_var2_slab	FLOOR	NORMAL	STANDARD
2104	10715	floor_personal_gold_speckled_floor_slab	FLOOR	NORMAL	STANDARD
3000	10716	blue_veined_marble_slab	PAVER	NORMAL	STANDARD
3001	10717	white_cloud_marble_slab	PAVER	NORMAL	STANDARD
3002	10718	sage_pebble_mosaic_slab	PAVER	NORMAL	STANDARD
3003	10719	weathered_taupe_stone_slab	PAVER	NORMAL	STANDARD
3004	10720	sandy_travertine_slab	PAVER	NORMAL	STANDARD
3005	10721	black_marble_slab	PAVER	NORMAL	STANDARD
3006	10722	blue_ice_marble_slab	PAVER	NORMAL	STANDARD
3007	10723	cream_limestone_slab	PAVER	NORMAL	STANDARD
3008	10724	gray_brushed_stone_slab	PAVER	NORMAL	STANDARD
3009	10725	white_square_mosaic_slab	PAVER	NORMAL	STANDARD
3010	10726	rough_gray_concrete_slab	PAVER	NORMAL	STANDARD
3011	10727	ivory_veined_marble_slab	PAVER	NORMAL	STANDARD
3012	10728	ivory_rosette_tile_slab	PAVER	NORMAL	STANDARD
3013	10729	gray_hex_paver_slab	PAVER	NORMAL	STANDARD
3014	10730	white_starburst_tile_slab	PAVER	NORMAL	STANDARD
3015	10731	pale_gray_speckled_concrete_slab	PAVER	NORMAL	STANDARD
3016	10732	large_gray_floor_tile_slab	PAVER	NORMAL	STANDARD
3017	10733	raised_white_grid_tile_slab	PAVER	NORMAL	STANDARD
3018	10734	gray_flower_lattice_tile_slab	PAVER	NORMAL	STANDARD
3019	10735	blue_dot_lattice_tile_slab	PAVER	NORMAL	STANDARD
3020	10736	beige_woven_diagonal_tile_slab	PAVER	NORMAL	STANDARD
3021	10737	rough_pebble_stone_slab	PAVER	NORMAL	STANDARD
3022	10738	dark_swirl_stone_slab	PAVER	NORMAL	STANDARD
3023	10739	gray_basketweave_paver_slab	PAVER	NORMAL	STANDARD
3024	10740	gray_rectangular_paver_slab	PAVER	NORMAL	STANDARD
3025	10741	dark_gray_smooth_concrete_slab	PAVER	NORMAL	STANDARD
3026	10742	medium_gray_smooth_concrete_slab	PAVER	NORMAL	STANDARD
3027	10743	charcoal_smooth_concrete_slab	PAVER	NORMAL	STANDARD
3028	10744	red_basketweave_tile_slab	PAVER	NORMAL	STANDARD
3029	10745	tan_herringbone_tile_slab	PAVER	NORMAL	STANDARD
3030	10746	white_zigzag_stone_tile_slab	PAVER	NORMAL	STANDARD
3031	10747	pale_green_basketweave_tile_slab	PAVER	NORMAL	STANDARD
3032	10748	mixed_gravel_mosaic_slab	PAVER	NORMAL	STANDARD
3033	10749	dark_green_slate_slab	PAVER	NORMAL	STANDARD
3034	10750	pale_blue_concrete_slab	PAVER	NORMAL	STANDARD
3035	10751	cracked_dark_slate_slab	PAVER	NORMAL	STANDARD
3036	10752	plain_medium_gray_concrete_slab	PAVER	NORMAL	STANDARD
3037	10753	white_herringbone_stone_slab	PAVER	NORMAL	STANDARD
3038	10754	green_geometric_tile_slab	PAVER	NORMAL	STANDARD
3039	10755	white_wave_tile_slab	PAVER	NORMAL	STANDARD
3040	10756	cream_gold_inlay_tile_slab	PAVER	NORMAL	STANDARD
3041	10757	black_white_maze_tile_slab	PAVER	NORMAL	STANDARD
3042	10758	cream_flagstone_slab	PAVER	NORMAL	STANDARD
3043	10759	beige_wavy_mosaic_slab	PAVER	NORMAL	STANDARD
3044	10760	teal_cracked_tile_slab	PAVER	NORMAL	STANDARD
3045	10761	white_round_pebble_slab	PAVER	NORMAL	STANDARD
3046	10762	white_noise_gravel_slab	PAVER	NORMAL	STANDARD
3047	10763	tan_stone_checker_tile_slab	PAVER	NORMAL	STANDARD
3048	10764	gray_cube_optical_tile_slab	PAVER	NORMAL	STANDARD
3049	10765	diamond_marble_inlay_slab	PAVER	NORMAL	STANDARD
3050	10766	gray_cloud_marble_slab	PAVER	NORMAL	STANDARD
3051	10767	dark_gray_rectangular_slab_tile_slab	PAVER	NORMAL	STANDARD
3052	10768	mixed_round_pebble_mosaic_slab	PAVER	NORMAL	STANDARD
3053	10769	blue_gray_irregular_flagstone_slab	PAVER	NORMAL	STANDARD
3054	10770	pale_gray_square_paver_slab	PAVER	NORMAL	STANDARD
3055	10771	dark_cube_mosaic_tile_slab	PAVER	NORMAL	STANDARD
3056	10772	dark_modular_stone_tile_slab	PAVER	NORMAL	STANDARD
3057	10773	pale_herringbone_stone_tile_slab	PAVER	NORMAL	STANDARD
3058	10774	gravel_inset_grid_paver_slab	PAVER	NORMAL	STANDARD
3059	10775	pale_rectangular_marble_tile_slab	PAVER	NORMAL	STANDARD
3060	10776	gray_micro_mosaic_tile_slab	PAVER	NORMAL	STANDARD
3061	10777	gray_beige_cube_optical_tile_slab	PAVER	NORMAL	STANDARD
3062	10778	white_brown_lattice_marble_tile_slab	PAVER	NORMAL	STANDARD
3063	10779	blue_green_ceramic_tile_slab	PAVER	NORMAL	STANDARD
3064	10780	white_micro_mosaic_tile_slab	PAVER	NORMAL	STANDARD
3065	10781	dark_blue_herringbone_paver_slab	PAVER	NORMAL	STANDARD
3066	10782	blue_gray_triangle_tile_slab	PAVER	NORMAL	STANDARD
3067	10783	beige_mixed_stone_tile_slab	PAVER	NORMAL	STANDARD
3068	10784	white_speckled_square_tile_slab	PAVER	NORMAL	STANDARD
3069	10785	beige_hex_stone_tile_slab	PAVER	NORMAL	STANDARD
3070	10786	plain_beige_large_tile_slab	PAVER	NORMAL	STANDARD
3071	10787	white_sparkle_stone_panel_slab	PAVER	NORMAL	STANDARD
3072	10788	mosaic_blue_micro_tile_slab	PAVER	NORMAL	STANDARD
3073	10789	mosaic_gray_grid_tile_slab	PAVER	NORMAL	STANDARD
3074	10790	mosaic_cream_square_tile_slab	PAVER	NORMAL	STANDARD
3075	10791	charcoal_speckled_concrete_tile_slab	PAVER	NORMAL	STANDARD
3076	10792	sage_speckled_concrete_tile_slab	PAVER	NORMAL	STANDARD
3077	10793	terracotta_speckled_concrete_tile_slab	PAVER	NORMAL	STANDARD
3078	10794	neutral_gray_speckled_concrete_tile_slab	PAVER	NORMAL	STANDARD
3079	10795	beige_geometric_triangle_tile_slab	PAVER	NORMAL	STANDARD
3080	10796	soft_white_large_marble_tile_slab	PAVER	NORMAL	STANDARD
3081	10797	gray_stone_herringbone_paver_slab	PAVER	NORMAL	STANDARD
3100	10798	paver_brick_03_slab	PAVER	NORMAL	STANDARD
3101	10799	paver_brick_16_slab	PAVER	NORMAL	STANDARD
3102	10800	paver_brick_17_slab	PAVER	NORMAL	STANDARD
3103	10801	paver_brick_18_slab	PAVER	NORMAL	STANDARD
3104	10802	paver_brick_19_slab	PAVER	NORMAL	STANDARD
3105	10803	paver_brick_24_slab	PAVER	NORMAL	STANDARD
3106	10804	paver_cobblestone04_var1_slab	PAVER	NORMAL	STANDARD
3107	10805	paver_concrete_14_slab	PAVER	NORMAL	STANDARD
3108	10806	paver_concrete_16_slab	PAVER	NORMAL	STANDARD
3109	10807	paver_concrete_18_slab	PAVER	NORMAL	STANDARD
3110	10808	paver_concrete_27_slab	PAVER	NORMAL	STANDARD
3111	10809	paver_concrete_31_slab	PAVER	NORMAL	STANDARD
3112	10810	paver_concrete_32_slab	PAVER	NORMAL	STANDARD
3113	10811	paver_concrete_33_slab	PAVER	NORMAL	STANDARD
3114	10812	paver_concrete_plate_02_slab	PAVER	NORMAL	STANDARD
3115	10813	paver_concrete_plate_03_slab	PAVER	NORMAL	STANDARD
3116	10814	paver_concrete_plate_12_slab	PAVER	NORMAL	STANDARD
3117	10815	paver_design_pattern_arrows001_var1_slab	PAVER	NORMAL	STANDARD
3118	10816	paver_design_pattern_arrows001_var2_slab	PAVER	NORMAL	STANDARD
3119	10817	paver_design_pattern_arrows001_var3_slab	PAVER	NORMAL	STANDARD
3120	10818	paver_design_pattern_arrows001_var4_slab	PAVER	NORMAL	STANDARD
3121	10819	paver_industrial_brown_topaz_brick_001_slab	PAVER	NORMAL	STANDARD
3122	10820	paver_industrial_pastoral_red_brick_001_slab	PAVER	NORMAL	STANDARD
3123	10821	paver_marble01_var1_slab	PAVER	NORMAL	STANDARD
3124	10822	paver_marble048_var1_slab	PAVER	NORMAL	STANDARD
3125	10823	paver_marble057_var1_slab	PAVER	NORMAL	STANDARD
3126	10824	paver_marble069_var1_slab	PAVER	NORMAL	STANDARD
3127	10825	paver_marble07_var1_slab	PAVER	NORMAL	STANDARD
3128	10826	paver_marble19_var1_slab	PAVER	NORMAL	STANDARD
3129	10827	paver_marble24_var1_slab	PAVER	NORMAL	STANDARD
3130	10828	paver_marble25_var1_slab	PAVER	NORMAL	STANDARD
3131	10829	paver_marble31_var1_slab	PAVER	NORMAL	STANDARD
4000	10830	warm_limestone_plaster_slab	WALL	NORMAL	STANDARD
4001	10831	white_chevron_fabric_slab	WALL	NORMAL	STANDARD
4002	10832	smooth_white_plaster_slab	WALL	NORMAL	STANDARD
4003	10833	pale_green_plaster_slab	WALL	NORMAL	STANDARD
4004	10834	dark_bark_panel_slab	WALL	NORMAL	STANDARD
4005	10835	matte_white_wall_slab	WALL	NORMAL	STANDARD
4006	10836	white_diamond_quilt_tile_slab	WALL	NORMAL	STANDARD
4007	10837	beige_star_quilt_tile_slab	WALL	NORMAL	STANDARD
4008	10838	blue_glazed_grid_tile_slab	WALL	NORMAL	STANDARD
4009	10839	plain_gray_brick_slab	WALL	NORMAL	STANDARD
4010	10840	light_gray_linear_brick_slab	WALL	NORMAL	STANDARD
4011	10841	moss_gray_split_stone_slab	WALL	NORMAL	STANDARD
4012	10842	cream_split_stone_slab	WALL	NORMAL	STANDARD
4013	10843	white_stacked_stone_slab	WALL	NORMAL	STANDARD
4014	10844	terracotta_plaster_slab	WALL	NORMAL	STANDARD
4015	10845	red_brick_wall_slab	WALL	NORMAL	STANDARD
4016	10846	clean_white_panel_slab	WALL	NORMAL	STANDARD
4017	10847	flat_light_gray_panel_slab	WALL	NORMAL	STANDARD
4018	10848	vertical_gray_wood_slab	WALL	NORMAL	STANDARD
4019	10849	gray_plank_panel_slab	WALL	NORMAL	STANDARD
4020	10850	gray_relief_plaster_slab	WALL	NORMAL	STANDARD
4021	10851	white_offset_panel_tile_slab	WALL	NORMAL	STANDARD
4022	10852	white_wave_relief_plaster_slab	WALL	NORMAL	STANDARD
4023	10853	blue_gray_plaster_slab	WALL	NORMAL	STANDARD
4024	10854	dark_wood_planks_slab	WALL	NORMAL	STANDARD
4025	10855	cedar_vertical_planks_slab	WALL	NORMAL	STANDARD
4026	10856	gray_weathered_wood_slab	WALL	NORMAL	STANDARD
4027	10857	pale_yellow_planks_slab	WALL	NORMAL	STANDARD
4028	10858	ivory_leaf_wallpaper_slab	WALL	NORMAL	STANDARD
4029	10859	rose_speckled_plaster_slab	WALL	NORMAL	STANDARD
4030	10860	navy_fabric_panel_slab	WALL	NORMAL	STANDARD
4031	10861	aqua_scale_tile_slab	WALL	NORMAL	STANDARD
4032	10862	beige_plaster_slab	WALL	NORMAL	STANDARD
4033	10863	black_gold_lattice_tile_slab	WALL	NORMAL	STANDARD
4034	10864	blue_medallion_tile_slab	WALL	NORMAL	STANDARD
4035	10865	light_gray_groove_panel_slab	WALL	NORMAL	STANDARD
4036	10866	white_pyramid_panel_slab	WALL	NORMAL	STANDARD
4037	10867	cream_padded_tile_slab	WALL	NORMAL	STANDARD
4038	10868	warm_gray_plaster_slab	WALL	NORMAL	STANDARD
4039	10869	dark_gray_plaster_slab	WALL	NORMAL	STANDARD
4040	10870	sand_plaster_slab	WALL	NORMAL	STANDARD
4041	10871	gray_crosshatch_fabric_slab	WALL	NORMAL	STANDARD
4042	10872	dark_horizontal_wood_slab	WALL	NORMAL	STANDARD
4043	10873	fine_white_plaster_slab	WALL	NORMAL	STANDARD
4044	10874	small_white_pyramid_tile_slab	WALL	NORMAL	STANDARD
4045	10875	blue_herringbone_fabric_slab	WALL	NORMAL	STANDARD
4046	10876	jute_woven_fabric_slab	WALL	NORMAL	STANDARD
4047	10877	black_striped_fabric_panel_slab	WALL	NORMAL	STANDARD
4048	10878	light_gray_woven_fabric_slab	WALL	NORMAL	STANDARD
4049	10879	tan_woven_fabric_slab	WALL	NORMAL	STANDARD
4050	10880	pale_blue_rough_plaster_slab	WALL	NORMAL	STANDARD
4051	10881	cream_horizontal_groove_panel_slab	WALL	NORMAL	STANDARD
4052	10882	blue_gray_stacked_brick_wall_slab	WALL	NORMAL	STANDARD
4053	10883	peach_linear_brick_wall_slab	WALL	NORMAL	STANDARD
4054	10884	red_brown_running_brick_wall_slab	WALL	NORMAL	STANDARD
4055	10885	cream_speckled_grid_tile_slab	WALL	NORMAL	STANDARD
4056	10886	cream_ribbed_stone_panel_slab	WALL	NORMAL	STANDARD
4057	10887	blue_gray_fishscale_tile_slab	WALL	NORMAL	STANDARD
4058	10888	dark_gray_stack_stone_panel_slab	WALL	NORMAL	STANDARD
4059	10889	tan_rough_brick_wall_slab	WALL	NORMAL	STANDARD
4060	10890	ivory_grid_wall_tile_slab	WALL	NORMAL	STANDARD
4061	10891	white_offset_speckled_panel_slab	WALL	NORMAL	STANDARD
4062	10892	ivory_subway_tile_slab	WALL	NORMAL	STANDARD
4063	10893	white_vertical_groove_tile_slab	WALL	NORMAL	STANDARD
4064	10894	cream_rectangular_brick_panel_slab	WALL	NORMAL	STANDARD
4065	10895	white_horizontal_louver_panel_slab	WALL	NORMAL	STANDARD
4066	10896	ceramic_terracotta_speckled_wall_tile_slab	WALL	NORMAL	STANDARD
4067	10897	ceramic_cream_plain_wall_tile_slab	WALL	NORMAL	STANDARD
4068	10898	ceramic_plain_gray_wall_tile_slab	WALL	NORMAL	STANDARD
4069	10899	ceramic_white_plain_wall_tile_slab	WALL	NORMAL	STANDARD
4070	10900	ceramic_pale_blue_wall_tile_slab	WALL	NORMAL	STANDARD
4071	10901	ceramic_ivory_ornate_wall_tile_slab	WALL	NORMAL	STANDARD
4072	10902	ceramic_warm_beige_wall_tile_slab	WALL	NORMAL	STANDARD
4073	10903	ceramic_gray_large_wall_tile_slab	WALL	NORMAL	STANDARD
4074	10904	rose_speckled_plaster_wall_slab	WALL	NORMAL	STANDARD
4075	10905	white_horizontal_subway_wall_tile_slab	WALL	NORMAL	STANDARD
4076	10906	beige_vertical_fluted_wall_panel_slab	WALL	NORMAL	STANDARD
4077	10907	blue_gray_crosswoven_fabric_wall_slab	WALL	NORMAL	STANDARD
4100	10908	wall_surface_cardboard_pleated001_var2_slab	WALL	NORMAL	STANDARD
4101	10909	wall_surface_cardboard_pleated_wrinkled001_var1_slab	WALL	NORMAL	STANDARD
4102	10910	wall_surface_fabric_canvas001_var2_slab	WALL	NORMAL	STANDARD
4103	10911	wall_surface_fabric_cotton002_var2_slab	WALL	NORMAL	STANDARD
4104	10912	wall_surface_fabric_cotton_broad_cloth001_var1_slab	WALL	NORMAL	STANDARD
4105	10913	wall_surface_fabric_cotton_twill001_var1_slab	WALL	NORMAL	STANDARD
4106	10914	wall_surface_fabric_denim002_var2_slab	WALL	NORMAL	STANDARD
4107	10915	wall_surface_fabric_denim003_var2_slab	WALL	NORMAL	STANDARD
4108	10916	wall_surface_fabric_linen001_var2_slab	WALL	NORMAL	STANDARD
4109	10917	wall_surface_fabric_linen002_var2_slab	WALL	NORMAL	STANDARD
4110	10918	wall_surface_fabric_modeled_denim001_var2_slab	WALL	NORMAL	STANDARD
4111	10919	wall_surface_fabric_modeled_polyester001_var1_slab	WALL	NORMAL	STANDARD
4112	10920	wall_surface_fabric_modeled_wool001_var1_slab	WALL	NORMAL	STANDARD
4113	10921	wall_surface_fabric_polyester002_var2_slab	WALL	NORMAL	STANDARD
4114	10922	wall_surface_fabric_rope001_var1_slab	WALL	NORMAL	STANDARD
4115	10923	wall_surface_fabric_weave_zig_zag001_var1_slab	WALL	NORMAL	STANDARD
4116	10924	wall_surface_fabric_wicker001_var1_slab	WALL	NORMAL	STANDARD
4117	10925	wall_surface_fabric_wrinkled001_var2_slab	WALL	NORMAL	STANDARD
4118	10926	wall_surface_panel_generic001_var1_slab	WALL	NORMAL	STANDARD
4119	10927	wall_surface_panel_generic002_var1_slab	WALL	NORMAL	STANDARD
4120	10928	wall_surface_panel_generic003_var1_slab	WALL	NORMAL	STANDARD
4121	10929	wall_surface_panel_generic007_var1_slab	WALL	NORMAL	STANDARD
4122	10930	wall_surface_paper_folded002_var1_slab	WALL	NORMAL	STANDARD
4123	10931	wall_surface_paper_folded004_var1_slab	WALL	NORMAL	STANDARD
4124	10932	wall_surface_paper_plain006_var1_slab	WALL	NORMAL	STANDARD
4125	10933	wall_surface_plastic_damaged001_var4_slab	WALL	NORMAL	STANDARD
4126	10934	wall_surface_plastic_ribbed001_var4_slab	WALL	NORMAL	STANDARD
4127	10935	wall_surface_plastic_scuffed001_var3_slab	WALL	NORMAL	STANDARD
4128	10936	wall_surface_personal_taupe_plain_wall_panel_slab	WALL	NORMAL	STANDARD
4078	10937	black_frame_honey_wood_slat_wall_surface_slab	WALL	DIRECTIONAL_OPPOSITE	STANDARD
5000	10938	brushed_silver_panel_slab	METAL	NORMAL	STANDARD
5001	10939	blue_gray_striped_metal_slab	METAL	NORMAL	STANDARD
5002	10940	brushed_steel_panel_slab	METAL	NORMAL	STANDARD
5003	10941	silver_checker_plate_slab	METAL	NORMAL	STANDARD
5004	10942	light_aluminum_treadplate_slab	METAL	NORMAL	STANDARD
5005	10943	dark_steel_treadplate_slab	METAL	NORMAL	STANDARD
5006	10944	vertical_brushed_silver_panel_slab	METAL	NORMAL	STANDARD
5007	10945	corrugated_gray_metal_panel_slab	METAL	NORMAL	STANDARD
5008	10946	black_brushed_metal_panel_slab	METAL	NORMAL	STANDARD
5009	10947	metal2_perforated_black_sheet_slab	METAL	NORMAL	STANDARD
5010	10948	metal2_horizontal_brushed_silver_slab	METAL	NORMAL	STANDARD
5011	10949	metal2_rough_gray_sheet_slab	METAL	NORMAL	STANDARD
5012	10950	metal2_micro_perforated_white_panel_slab	METAL	NORMAL	STANDARD
5013	10951	metal2_bright_brushed_aluminum_slab	METAL	NORMAL	STANDARD
5014	10952	metal2_warm_brushed_steel_slab	METAL	NORMAL	STANDARD
5015	10953	metal2_matte_clouded_steel_slab	METAL	NORMAL	STANDARD
5016	10954	metal2_soft_satin_panel_slab	METAL	NORMAL	STANDARD
5017	10955	metal2_plain_light_steel_slab	METAL	NORMAL	STANDARD
5018	10956	metal3_weathered_bronze_sheet_slab	METAL	NORMAL	STANDARD
5019	10957	metal3_gold_grain_panel_slab	METAL	NORMAL	STANDARD
5020	10958	metal3_tan_aged_panel_slab	METAL	NORMAL	STANDARD
5021	10959	metal3_orange_copper_sheet_slab	METAL	NORMAL	STANDARD
5022	10960	metal3_silver_checker_mesh_slab	METAL	NORMAL	STANDARD
5023	10961	metal3_aqua_patina_panel_slab	METAL	NORMAL	STANDARD
5024	10962	metal3_gray_vertical_brushed_panel_slab	METAL	NORMAL	STANDARD
5025	10963	blue_gray_embossed_metal_panel_slab	METAL	NORMAL	STANDARD
5026	10964	metal4_orange_copper_sheet_slab	METAL	NORMAL	STANDARD
5027	10965	aqua_corrugated_metal_panel_slab	METAL	NORMAL	STANDARD
5028	10966	black_hex_perforated_metal_panel_slab	METAL	NORMAL	STANDARD
5029	10967	rose_wave_metal_panel_slab	METAL	NORMAL	STANDARD
5030	10968	metal4_gold_treadplate_slab	METAL	NORMAL	STANDARD
5031	10969	metal4_blue_vertical_ribbed_panel_slab	METAL	NORMAL	STANDARD
5032	10970	metal4_gray_bar_grating_panel_slab	METAL	NORMAL	STANDARD
5033	10971	brass_speckled_metal_panel_slab	METAL	NORMAL	STANDARD
5034	10972	gray_horizontal_brushed_steel_panel_slab	METAL	NORMAL	STANDARD
5035	10973	plain_tan_brass_panel_slab	METAL	NORMAL	STANDARD
5036	10974	gold_speckled_metal_panel_slab	METAL	NORMAL	STANDARD
5037	10975	silver_vertical_brushed_metal_panel_slab	METAL	NORMAL	STANDARD
5038	10976	golden_woven_metal_mesh_slab	METAL	NORMAL	STANDARD
5039	10977	matte_light_aluminum_panel_slab	METAL	NORMAL	STANDARD
5040	10978	plain_iron_panel_slab	METAL	NORMAL	STANDARD
5041	10979	plain_silver_panel_slab	METAL	NORMAL	STANDARD
5042	10980	plain_gold_panel_slab	METAL	NORMAL	STANDARD
5043	10981	plain_emerald_panel_slab	METAL	NORMAL	STANDARD
5044	10982	plain_diamond_panel_slab	METAL	NORMAL	STANDARD
5045	10983	plain_amethyst_panel_slab	METAL	NORMAL	STANDARD
5046	10984	plain_aluminum_panel_slab	METAL	NORMAL	STANDARD
5047	10985	plain_near_black_metal_panel_slab	METAL	NORMAL	STANDARD
5100	10986	metal_carbon_fiber001_var1_slab	METAL	NORMAL	STANDARD
5103	10987	metal_handle_gun_square001_var1_slab	METAL	NORMAL	STANDARD
5104	10988	metal_shipping_container_blue001_var1_slab	METAL	NORMAL	STANDARD
5105	10989	metal_shipping_container_blue002_var1_slab	METAL	NORMAL	STANDARD
5106	10990	metal_shipping_container_green001_var1_slab	METAL	NORMAL	STANDARD
5107	10991	metal_shipping_container_red001_var1_slab	METAL	NORMAL	STANDARD
5108	10992	metal_shipping_container_yellow001_var1_slab	METAL	NORMAL	STANDARD
5109	10993	metal_steel_floor_diamond_quad001_var1_slab	METAL	NORMAL	STANDARD
5110	10994	metal_personal_gray_brushed_metal_slab	METAL	NORMAL	STANDARD
5111	10995	metal_personal_gold_speckled_metal_slab	METAL	NORMAL	STANDARD
5112	10996	metal_personal_silver_hairline_metal_slab	METAL	NORMAL	STANDARD
5113	10997	metal_personal_gold_woven_metal_slab	METAL	NORMAL	STANDARD
5114	10998	metal_personal_matte_silver_metal_slab	METAL	NORMAL	STANDARD
6000	10999	crystal_clear_ice_glass_panel_slab	GLASS	GLASS	STANDARD
6001	11000	glass_aqua_crackle_panel_slab	GLASS	GLASS	STANDARD
6002	11001	glass_white_frosted_panel_slab	GLASS	GLASS	STANDARD
6003	11002	glass_pale_square_wire_panel_slab	GLASS	GLASS	STANDARD
6004	11003	glass_plain_gray_tinted_panel_slab	GLASS	GLASS	STANDARD
6005	11004	glass_white_pebbled_panel_slab	GLASS	GLASS	STANDARD
6006	11005	glass_diamond_wire_reinforced_panel_slab	GLASS	GLASS	STANDARD
6007	11006	glass_pale_horizontal_ribbed_panel_slab	GLASS	GLASS	STANDARD
6008	11007	glass_gray_woven_wire_panel_slab	GLASS	GLASS	STANDARD
6009	11008	glass_blue_gray_triangle_wire_panel_slab	GLASS	GLASS	STANDARD
6010	11009	glass_white_triangle_wire_panel_slab	GLASS	GLASS	STANDARD
6011	11010	glass_black_woven_wire_panel_slab	GLASS	GLASS	STANDARD
6012	11011	glass_aqua_four_pane_panel_slab	GLASS	GLASS	STANDARD
6013	11012	glass_white_diagonal_wire_panel_slab	GLASS	GLASS	STANDARD
6014	11013	glass_white_frosted_panel_ii_slab	GLASS	GLASS	STANDARD
6015	11014	clear_glass_slab	GLASS	GLASS	STANDARD
6016	11015	clear_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6018	11016	pale_blue_glass_slab	GLASS	GLASS	STANDARD
6019	11017	pale_blue_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6021	11018	light_blue_glass_slab	GLASS	GLASS	STANDARD
6022	11019	light_blue_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6024	11020	sky_blue_glass_slab	GLASS	GLASS	STANDARD
6025	11021	sky_blue_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6027	11022	azure_blue_glass_slab	GLASS	GLASS	STANDARD
6028	11023	azure_blue_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6030	11024	cobalt_blue_glass_slab	GLASS	GLASS	STANDARD
6031	11025	cobalt_blue_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6033	11026	deep_blue_glass_slab	GLASS	GLASS	STANDARD
6034	11027	deep_blue_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6036	11028	cyan_glass_slab	GLASS	GLASS	STANDARD
6037	11029	cyan_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6039	11030	vanilla_cyan_glass_slab	GLASS	GLASS	STANDARD
6040	11031	vanilla_cyan_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6042	11032	pale_vanilla_cyan_glass_slab	GLASS	GLASS	STANDARD
6043	11033	pale_vanilla_cyan_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6045	11034	light_white_glass_slab	GLASS	GLASS	STANDARD
6046	11035	light_white_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6048	11036	gray_glass_slab	GLASS	GLASS	STANDARD
6049	11037	gray_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6051	11038	light_black_glass_slab	GLASS	GLASS	STANDARD
6052	11039	light_black_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6054	11040	black_glass_slab	GLASS	GLASS	STANDARD
6055	11041	black_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6089	11042	mirror_glass_slab	GLASS	GLASS	STANDARD
6090	11043	mirror_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
8000	11044	concrete_road_light_slab	ROAD	NORMAL	STANDARD
8001	11045	concrete_road_gray_slab	ROAD	NORMAL	STANDARD
8002	11046	asphalt_road_dark_slab	ROAD	NORMAL	STANDARD
8003	11047	asphalt_road_gray_slab	ROAD	NORMAL	STANDARD
8004	11048	asphalt_road_blue_gray_slab	ROAD	NORMAL	STANDARD
8005	11049	road_surface_gray_gravel_slab	ROAD	NORMAL	STANDARD
8006	11050	road_surface_compacted_dirt_slab	ROAD	NORMAL	STANDARD
8007	11051	road_surface_tan_gravel_slab	ROAD	NORMAL	STANDARD
8008	11052	road_surface_smooth_gray_asphalt_slab	ROAD	NORMAL	STANDARD
8009	11053	road_surface_rough_gray_asphalt_slab	ROAD	NORMAL	STANDARD
8010	11054	road_surface_dark_asphalt_slab	ROAD	NORMAL	STANDARD
8011	11055	road_surface_coarse_aggregate_asphalt_slab	ROAD	NORMAL	STANDARD
8012	11056	road_surface_blue_gray_asphalt_slab	ROAD	NORMAL	STANDARD
8013	11057	concrete_road_light_white_mark_straight_slab	ROAD	DIRECTIONAL	STANDARD
8014	11058	concrete_road_light_white_mark_corner_slab	ROAD	DIRECTIONAL	STANDARD
8015	11059	concrete_road_light_white_mark_t_slab	ROAD	DIRECTIONAL	STANDARD
8016	11060	concrete_road_light_white_mark_cross_slab	ROAD	DIRECTIONAL	STANDARD
8017	11061	concrete_road_light_white_mark_diagonal_45_slab	ROAD	DIRECTIONAL	STANDARD
8018	11062	concrete_road_light_yellow_mark_straight_slab	ROAD	DIRECTIONAL	STANDARD
8019	11063	concrete_road_light_yellow_mark_corner_slab	ROAD	DIRECTIONAL	STANDARD
8020	11064	concrete_road_light_yellow_mark_t_slab	ROAD	DIRECTIONAL	STANDARD
8021	11065	concrete_road_light_yellow_mark_cross_slab	ROAD	DIRECTIONAL	STANDARD
8022	11066	concrete_road_light_yellow_mark_diagonal_45_slab	ROAD	DIRECTIONAL	STANDARD
8023	11067	concrete_road_gray_white_mark_straight_slab	ROAD	DIRECTIONAL	STANDARD
8024	11068	concrete_road_gray_white_mark_corner_slab	ROAD	DIRECTIONAL	STANDARD
8025	11069	concrete_road_gray_white_mark_t_slab	ROAD	DIRECTIONAL	STANDARD
8026	11070	concrete_road_gray_white_mark_cross_slab	ROAD	DIRECTIONAL	STANDARD
8027	11071	concrete_road_gray_white_mark_diagonal_45_slab	ROAD	DIRECTIONAL	STANDARD
8028	11072	concrete_road_gray_yellow_mark_straight_slab	ROAD	DIRECTIONAL	STANDARD
8029	11073	concrete_road_gray_yellow_mark_corner_slab	ROAD	DIRECTIONAL	STANDARD
8030	11074	concrete_road_gray_yellow_mark_t_slab	ROAD	DIRECTIONAL	STANDARD
8031	11075	concrete_road_gray_yellow_mark_cross_slab	ROAD	DIRECTIONAL	STANDARD
8032	11076	concrete_road_gray_yellow_mark_diagonal_45_slab	ROAD	DIRECTIONAL	STANDARD
8033	11077	asphalt_road_dark_white_mark_straight_slab	ROAD	DIRECTIONAL	STANDARD
8034	11078	asphalt_road_dark_white_mark_corner_slab	ROAD	DIRECTIONAL	STANDARD
8035	11079	asphalt_road_dark_white_mark_t_slab	ROAD	DIRECTIONAL	STANDARD
8036	11080	asphalt_road_dark_white_mark_cross_slab	ROAD	DIRECTIONAL	STANDARD
8037	11081	asphalt_road_dark_white_mark_diagonal_45_slab	ROAD	DIRECTIONAL	STANDARD
8038	11082	asphalt_road_dark_yellow_mark_straight_slab	ROAD	DIRECTIONAL	STANDARD
8039	11083	asphalt_road_dark_yellow_mark_corner_slab	ROAD	DIRECTIONAL	STANDARD
8040	11084	asphalt_road_dark_yellow_mark_t_slab	ROAD	DIRECTIONAL	STANDARD
8041	11085	asphalt_road_dark_yellow_mark_cross_slab	ROAD	DIRECTIONAL	STANDARD
8042	11086	asphalt_road_dark_yellow_mark_diagonal_45_slab	ROAD	DIRECTIONAL	STANDARD
8043	11087	asphalt_road_gray_white_mark_straight_slab	ROAD	DIRECTIONAL	STANDARD
8044	11088	asphalt_road_gray_white_mark_corner_slab	ROAD	DIRECTIONAL	STANDARD
8045	11089	asphalt_road_gray_white_mark_t_slab	ROAD	DIRECTIONAL	STANDARD
8046	11090	asphalt_road_gray_white_mark_cross_slab	ROAD	DIRECTIONAL	STANDARD
8047	11091	asphalt_road_gray_white_mark_diagonal_45_slab	ROAD	DIRECTIONAL	STANDARD
8048	11092	asphalt_road_gray_yellow_mark_straight_slab	ROAD	DIRECTIONAL	STANDARD
8049	11093	asphalt_road_gray_yellow_mark_corner_slab	ROAD	DIRECTIONAL	STANDARD
8050	11094	asphalt_road_gray_yellow_mark_t_slab	ROAD	DIRECTIONAL	STANDARD
8051	11095	asphalt_road_gray_yellow_mark_cross_slab	ROAD	DIRECTIONAL	STANDARD
8052	11096	asphalt_road_gray_yellow_mark_diagonal_45_slab	ROAD	DIRECTIONAL	STANDARD
8053	11097	asphalt_road_blue_gray_white_mark_straight_slab	ROAD	DIRECTIONAL	STANDARD
8054	11098	asphalt_road_blue_gray_white_mark_corner_slab	ROAD	DIRECTIONAL	STANDARD
8055	11099	asphalt_road_blue_gray_white_mark_t_slab	ROAD	DIRECTIONAL	STANDARD
8056	11100	asphalt_road_blue_gray_white_mark_cross_slab	ROAD	DIRECTIONAL	STANDARD
8057	11101	asphalt_road_blue_gray_white_mark_diagonal_45_slab	ROAD	DIRECTIONAL	STANDARD
8058	11102	asphalt_road_blue_gray_yellow_mark_straight_slab	ROAD	DIRECTIONAL	STANDARD
8059	11103	asphalt_road_blue_gray_yellow_mark_corner_slab	ROAD	DIRECTIONAL	STANDARD
8060	11104	asphalt_road_blue_gray_yellow_mark_t_slab	ROAD	DIRECTIONAL	STANDARD
8061	11105	asphalt_road_blue_gray_yellow_mark_cross_slab	ROAD	DIRECTIONAL	STANDARD
8062	11106	asphalt_road_blue_gray_yellow_mark_diagonal_45_slab	ROAD	DIRECTIONAL	STANDARD
8063	11107	road_mark_white_block_slab	ROAD	NORMAL	STANDARD
8064	11108	road_mark_yellow_block_slab	ROAD	NORMAL	STANDARD
8065	11109	concrete_road_light_white_mark_double_slab	ROAD	DIRECTIONAL	STANDARD
8066	11110	concrete_road_light_yellow_mark_double_slab	ROAD	DIRECTIONAL	STANDARD
8067	11111	crlwds_slab	ROAD	DIRECTIONAL	STANDARD
8068	11112	crlyds_slab	ROAD	DIRECTIONAL	STANDARD
8069	11113	concrete_road_light_white_mark_thick_slab	ROAD	DIRECTIONAL	STANDARD
8070	11114	concrete_road_light_yellow_mark_thick_slab	ROAD	DIRECTIONAL	STANDARD
8071	11115	concrete_road_light_white_mark_connector_slab	ROAD	DIRECTIONAL	STANDARD
8072	11116	concrete_road_light_yellow_mark_connector_slab	ROAD	DIRECTIONAL	STANDARD
8073	11117	crlwdtr_slab	ROAD	DIRECTIONAL	STANDARD
8074	11118	crlydtr_slab	ROAD	DIRECTIONAL	STANDARD
8075	11119	crlwrc_slab	ROAD	DIRECTIONAL	STANDARD
8076	11120	crlyrc_slab	ROAD	DIRECTIONAL	STANDARD
8077	11121	concrete_road_light_white_mark_edge_thick_slab	ROAD	DIRECTIONAL	STANDARD
8078	11122	concrete_road_light_white_mark_edge_center_transition_slab	ROAD	DIRECTIONAL	STANDARD
8079	11123	concrete_road_light_white_mark_edge_slab	ROAD	DIRECTIONAL	STANDARD
8080	11124	crlweh_slab	ROAD	DIRECTIONAL	STANDARD
8081	11125	crlwehc_slab	ROAD	DIRECTIONAL	STANDARD
8082	11126	concrete_road_light_white_mark_fishbone_slab	ROAD	DIRECTIONAL	STANDARD
8083	11127	concrete_road_light_white_mark_fishbone_dashed_slab	ROAD	DIRECTIONAL	STANDARD
8084	11128	concrete_road_gray_white_mark_double_slab	ROAD	DIRECTIONAL	STANDARD
8085	11129	concrete_road_gray_yellow_mark_double_slab	ROAD	DIRECTIONAL	STANDARD
8086	11130	crgwds_slab	ROAD	DIRECTIONAL	STANDARD
8087	11131	crgyds_slab	ROAD	DIRECTIONAL	STANDARD
8088	11132	concrete_road_gray_white_mark_thick_slab	ROAD	DIRECTIONAL	STANDARD
8089	11133	concrete_road_gray_yellow_mark_thick_slab	ROAD	DIRECTIONAL	STANDARD
8090	11134	concrete_road_gray_white_mark_connector_slab	ROAD	DIRECTIONAL	STANDARD
8091	11135	concrete_road_gray_yellow_mark_connector_slab	ROAD	DIRECTIONAL	STANDARD
8092	11136	crgwdtr_slab	ROAD	DIRECTIONAL	STANDARD
8093	11137	crgydtr_slab	ROAD	DIRECTIONAL	STANDARD
8094	11138	crgwrc_slab	ROAD	DIRECTIONAL	STANDARD
8095	11139	crgyrc_slab	ROAD	DIRECTIONAL	STANDARD
8096	11140	concrete_road_gray_white_mark_edge_thick_slab	ROAD	DIRECTIONAL	STANDARD
8097	11141	concrete_road_gray_white_mark_edge_center_transition_slab	ROAD	DIRECTIONAL	STANDARD
8098	11142	concrete_road_gray_white_mark_edge_slab	ROAD	DIRECTIONAL	STANDARD
8099	11143	crgweh_slab	ROAD	DIRECTIONAL	STANDARD
8100	11144	crgwehc_slab	ROAD	DIRECTIONAL	STANDARD
8101	11145	concrete_road_gray_white_mark_fishbone_slab	ROAD	DIRECTIONAL	STANDARD
8102	11146	concrete_road_gray_white_mark_fishbone_dashed_slab	ROAD	DIRECTIONAL	STANDARD
8103	11147	asphalt_road_dark_white_mark_double_slab	ROAD	DIRECTIONAL	STANDARD
8104	11148	asphalt_road_dark_yellow_mark_double_slab	ROAD	DIRECTIONAL	STANDARD
8105	11149	ardwds_slab	ROAD	DIRECTIONAL	STANDARD
8106	11150	ardyds_slab	ROAD	DIRECTIONAL	STANDARD
8107	11151	asphalt_road_dark_white_mark_thick_slab	ROAD	DIRECTIONAL	STANDARD
8108	11152	asphalt_road_dark_yellow_mark_thick_slab	ROAD	DIRECTIONAL	STANDARD
8109	11153	asphalt_road_dark_white_mark_connector_slab	ROAD	DIRECTIONAL	STANDARD
8110	11154	asphalt_road_dark_yellow_mark_connector_slab	ROAD	DIRECTIONAL	STANDARD
8111	11155	ardwdtr_slab	ROAD	DIRECTIONAL	STANDARD
8112	11156	ardydtr_slab	ROAD	DIRECTIONAL	STANDARD
8113	11157	ardwrc_slab	ROAD	DIRECTIONAL	STANDARD
8114	11158	ardyrc_slab	ROAD	DIRECTIONAL	STANDARD
8115	11159	asphalt_road_dark_white_mark_edge_thick_slab	ROAD	DIRECTIONAL	STANDARD
8116	11160	asphalt_road_dark_white_mark_edge_center_transition_slab	ROAD	DIRECTIONAL	STANDARD
8117	11161	asphalt_road_dark_white_mark_edge_slab	ROAD	DIRECTIONAL	STANDARD
8118	11162	ardweh_slab	ROAD	DIRECTIONAL	STANDARD
8119	11163	ardwehc_slab	ROAD	DIRECTIONAL	STANDARD
8120	11164	asphalt_road_dark_white_mark_fishbone_slab	ROAD	DIRECTIONAL	STANDARD
8121	11165	asphalt_road_dark_white_mark_fishbone_dashed_slab	ROAD	DIRECTIONAL	STANDARD
8122	11166	asphalt_road_gray_white_mark_double_slab	ROAD	DIRECTIONAL	STANDARD
8123	11167	asphalt_road_gray_yellow_mark_double_slab	ROAD	DIRECTIONAL	STANDARD
8124	11168	argwds_slab	ROAD	DIRECTIONAL	STANDARD
8125	11169	argyds_slab	ROAD	DIRECTIONAL	STANDARD
8126	11170	asphalt_road_gray_white_mark_thick_slab	ROAD	DIRECTIONAL	STANDARD
8127	11171	asphalt_road_gray_yellow_mark_thick_slab	ROAD	DIRECTIONAL	STANDARD
8128	11172	asphalt_road_gray_white_mark_connector_slab	ROAD	DIRECTIONAL	STANDARD
8129	11173	asphalt_road_gray_yellow_mark_connector_slab	ROAD	DIRECTIONAL	STANDARD
8130	11174	argwdtr_slab	ROAD	DIRECTIONAL	STANDARD
8131	11175	argydtr_slab	ROAD	DIRECTIONAL	STANDARD
8132	11176	argwrc_slab	ROAD	DIRECTIONAL	STANDARD
8133	11177	argyrc_slab	ROAD	DIRECTIONAL	STANDARD
8134	11178	asphalt_road_gray_white_mark_edge_thick_slab	ROAD	DIRECTIONAL	STANDARD
8135	11179	asphalt_road_gray_white_mark_edge_center_transition_slab	ROAD	DIRECTIONAL	STANDARD
8136	11180	asphalt_road_gray_white_mark_edge_slab	ROAD	DIRECTIONAL	STANDARD
8137	11181	argweh_slab	ROAD	DIRECTIONAL	STANDARD
8138	11182	argwehc_slab	ROAD	DIRECTIONAL	STANDARD
8139	11183	asphalt_road_gray_white_mark_fishbone_slab	ROAD	DIRECTIONAL	STANDARD
8140	11184	asphalt_road_gray_white_mark_fishbone_dashed_slab	ROAD	DIRECTIONAL	STANDARD
8141	11185	asphalt_road_blue_gray_white_mark_double_slab	ROAD	DIRECTIONAL	STANDARD
8142	11186	asphalt_road_blue_gray_yellow_mark_double_slab	ROAD	DIRECTIONAL	STANDARD
8143	11187	arbgwds_slab	ROAD	DIRECTIONAL	STANDARD
8144	11188	arbgyds_slab	ROAD	DIRECTIONAL	STANDARD
8145	11189	asphalt_road_blue_gray_white_mark_thick_slab	ROAD	DIRECTIONAL	STANDARD
8146	11190	asphalt_road_blue_gray_yellow_mark_thick_slab	ROAD	DIRECTIONAL	STANDARD
8147	11191	asphalt_road_blue_gray_white_mark_connector_slab	ROAD	DIRECTIONAL	STANDARD
8148	11192	asphalt_road_blue_gray_yellow_mark_connector_slab	ROAD	DIRECTIONAL	STANDARD
8149	11193	arbgwdtr_slab	ROAD	DIRECTIONAL	STANDARD
8150	11194	arbgydtr_slab	ROAD	DIRECTIONAL	STANDARD
8151	11195	arbgwrc_slab	ROAD	DIRECTIONAL	STANDARD
8152	11196	arbgyrc_slab	ROAD	DIRECTIONAL	STANDARD
8153	11197	asphalt_road_blue_gray_white_mark_edge_thick_slab	ROAD	DIRECTIONAL	STANDARD
8154	11198	asphalt_road_blue_gray_white_mark_edge_center_transition_slab	ROAD	DIRECTIONAL	STANDARD
8155	11199	asphalt_road_blue_gray_white_mark_edge_slab	ROAD	DIRECTIONAL	STANDARD
8156	11200	arbgweh_slab	ROAD	DIRECTIONAL	STANDARD
8157	11201	arbgwehc_slab	ROAD	DIRECTIONAL	STANDARD
8158	11202	asphalt_road_blue_gray_white_mark_fishbone_slab	ROAD	DIRECTIONAL	STANDARD
8159	11203	asphalt_road_blue_gray_white_mark_fishbone_dashed_slab	ROAD	DIRECTIONAL	STANDARD
10486	11204	sw_concrete_broom_slab	SIDEWALK	NORMAL	STANDARD
10487	11205	sw_concrete_exposed_aggregate_slab	SIDEWALK	NORMAL	STANDARD
10488	11206	sw_concrete_weathered_slab	SIDEWALK	NORMAL	STANDARD
10489	11207	sw_concrete_repair_patch_slab	SIDEWALK	NORMAL	STANDARD
10490	11208	sw_paver_square_gray_slab	SIDEWALK	NORMAL	STANDARD
10491	11209	sw_paver_running_bond_gray_slab	SIDEWALK	DIRECTIONAL_OPPOSITE	STANDARD
10492	11210	sw_paver_interlocking_i_gray_slab	SIDEWALK	DIRECTIONAL_OPPOSITE	STANDARD
10493	11211	sw_granite_flame_gray_slab	SIDEWALK	NORMAL	STANDARD
10494	11212	sw_granite_cobble_gray_slab	SIDEWALK	NORMAL	STANDARD
10495	11213	sw_permeable_grid_gray_slab	SIDEWALK	NORMAL	STANDARD
10496	11214	sw_rubber_speckle_dark_slab	SIDEWALK	NORMAL	STANDARD
10497	11215	sw_boardwalk_grip_slab	SIDEWALK	DIRECTIONAL_OPPOSITE	STANDARD
10498	11216	sw_antislip_gray_slab	SIDEWALK	DIRECTIONAL_OPPOSITE	STANDARD
10499	11217	sw_border_paver_dark_slab	SIDEWALK	DIRECTIONAL_OPPOSITE	STANDARD
10500	11218	sw_cycleway_green_slab	SIDEWALK	NORMAL	STANDARD
10501	11219	sw_cycleway_red_slab	SIDEWALK	NORMAL	STANDARD
10502	11220	sw_tactile_guiding_slab	SIDEWALK	DIRECTIONAL_OPPOSITE	TACTILE
10503	11221	sw_tactile_warning_slab	SIDEWALK	NORMAL	TACTILE
10504	11222	sw_drain_cast_iron_parallel_slab	SIDEWALK	DIRECTIONAL_OPPOSITE	STANDARD
10505	11223	sw_drain_cast_iron_cross_slab	SIDEWALK	NORMAL	STANDARD
10506	11224	sw_drain_cast_iron_diagonal_slab	SIDEWALK	DIRECTIONAL_OPPOSITE	STANDARD
10507	11225	sw_drain_linear_slot_slab	SIDEWALK	DIRECTIONAL_OPPOSITE	STANDARD
10508	11226	sw_drain_polymer_slotted_slab	SIDEWALK	DIRECTIONAL_OPPOSITE	STANDARD
10513	11227	sw_manhole_storm_grille_slab	SIDEWALK	NORMAL	STANDARD
10514	11228	sw_manhole_round_ribbed_slab	SIDEWALK	NORMAL	STANDARD
10515	11229	sw_manhole_round_checker_slab	SIDEWALK	NORMAL	STANDARD
10516	11230	sw_cover_rect_telecom_slab	SIDEWALK	DIRECTIONAL_OPPOSITE	STANDARD
10517	11231	sw_cover_rect_power_slab	SIDEWALK	NORMAL	STANDARD
10518	11232	sw_cover_rect_water_slab	SIDEWALK	NORMAL	STANDARD
10519	11233	sw_cover_rect_gas_slab	SIDEWALK	NORMAL	STANDARD
10520	11234	sw_cover_small_cable_slab	SIDEWALK	NORMAL	STANDARD
10521	11235	sw_cover_concrete_access_slab	SIDEWALK	NORMAL	STANDARD
10522	11236	sw_cover_cast_iron_plain_slab	SIDEWALK	NORMAL	STANDARD
10535	11237	sw_tree_grate_square_slab	SIDEWALK	NORMAL	STANDARD
10536	11238	sw_tree_grate_round_slab	SIDEWALK	NORMAL	STANDARD
6092	11239	mirror_black_glass_slab	GLASS	GLASS	STANDARD
6093	11240	mirror_black_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
6095	11241	mirror_vanilla_cyan_glass_slab	GLASS	GLASS	STANDARD
6096	11242	mirror_vanilla_cyan_shading_glass_slab	GLASS	TINTED_GLASS	STANDARD
"""
        .lines()
        .filter(line -> !line.isBlank())
        .forEach(line -> {
          // The split argument is a regex for a tab. Limit -1 keeps trailing empty fields, so a
          // line ending in a tab yields seven fields and is rejected.
          var fields = line.split("\\t", -1);
          // Field count is the only check made while parsing. The ID sequence, uniqueness and
          // counts are checked later in validateDeclarations.
          if (fields.length != 6) throw new IllegalStateException("Invalid paired slab declaration: " + line);
          // valueOf matches names exactly and throws IllegalArgumentException for an unknown or
          // misspelled constant, such as lowercase "normal".
          declarations.add(new Declaration(
              fields[0],
              fields[1],
              fields[2],
              Category.valueOf(fields[3]),
              Kind.valueOf(fields[4]),
              Transform.valueOf(fields[5])));
        });
    // Immutable copy, so DECLARATIONS cannot change after parsing.
    return List.copyOf(declarations);
  }

  /**
   * Chooses which public category list a slab joins. The constant order is the order of the
   * expected category counts in validateDeclarations.
   */
  public enum Category {
    PREFAB,
    FLOOR,
    PAVER,
    WALL,
    METAL,
    GLASS,
    ROAD,
    SIDEWALK
  }

  /**
   * Picks the slab class in createSlab and decides TRANSLUCENT membership. The constant order is
   * the order of the expected kind counts.
   */
  public enum Kind {
    NORMAL,
    DIRECTIONAL,
    /**
     * Passes true to CytetoDirectionalSlabBlock, where DIRECTIONAL passes false.
     */
    DIRECTIONAL_OPPOSITE,
    GLASS,
    TINTED_GLASS
  }

  /**
   * Per-row transform value read from the table's last column and copied into Entry.
   */
  public enum Transform {
    STANDARD,
    PREFAB_UPPER,
    TACTILE
  }

  /**
   * Public view of one table row, together with its resolved full-block holder and its registered
   * slab holder.
   */
  public record Entry(
      String sourceId,
      String newId,
      String alias,
      Category category,
      Kind kind,
      Transform transform,
      DeferredBlock<? extends Block> fullBlock,
      DeferredBlock<? extends Block> slab) {}

  /**
   * One parsed table row before it is resolved against registered blocks.
   */
  private record Declaration(
      String sourceId,
      String newId,
      String alias,
      Category category,
      Kind kind,
      Transform transform) {}
}
