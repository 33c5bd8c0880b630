/*
 * Builds the ordered creative-tab groups for each block family and checks, while the class is
 * initializing, that every set of groups is an exact partition of its source list. Groups are cut
 * in three ways: as consecutive runs (split), by one-based index picks with an optional leftover
 * group (pick and remaining), or by stride patterns over repeated series (glass, glass seams,
 * roads). Every path ends in partition, which checks the group count, each size, source order,
 * duplicates and full coverage, and throws IllegalStateException on any mismatch. Because these
 * are static initializers, a mismatch makes class initialization fail.
 */
package com.cyteto.neo.registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;

/** Shared ordered creative-tab groups. */
public final class CytetoCreativeSections {
    /**
     * The preset groups must hold 43, 33 and 4 blocks, which is 80 in all. Together they must
     * cover PREFAB_BLOCKS exactly, and each group must keep that list's order.
     */
    public static final List<List<DeferredBlock<? extends Block>>> PREFAB = partition("prefab", CytetoBlocks.PREFAB_BLOCKS,
            List.of(CytetoPresetBlocks.PREFAB_WOOD, CytetoPresetBlocks.PREFAB_STONE_AND_TILE,
                    CytetoPresetBlocks.PREFAB_CARPET_AND_TURF), 43, 33, 4);
    /**
     * The counts passed to split must add up to the source size. Here 60+60+24+12 means
     * ARCHITECTURAL_COLUMNS_AND_SUPPORTS must hold exactly 156 blocks.
     */
    public static final List<List<DeferredBlock<? extends Block>>> COLUMNS = split("columns",
            CytetoBlocks.ARCHITECTURAL_COLUMNS_AND_SUPPORTS, 60, 60, 24, 12);
    public static final List<List<DeferredBlock<? extends Block>>> BEAMS = split("beams",
            CytetoBlocks.ARCHITECTURAL_BEAMS_AND_SLABS, 72, 48, 24, 12);
    public static final List<List<DeferredBlock<? extends Block>>> TRIMS = split("trims",
            CytetoBlocks.ARCHITECTURAL_TRIMS_AND_MOLDINGS, 36, 24, 36, 36, 24);
    public static final List<List<DeferredBlock<? extends Block>>> FACADES = split("facades",
            CytetoBlocks.ARCHITECTURAL_FACADE_COMPONENTS, 24, 24, 24, 12, 36);
    /**
     * THIN_WALLS and THICK_WALLS must each hold 20 blocks and together make up all 40 entries of
     * WALLS.
     */
    public static final List<List<DeferredBlock<? extends Block>>> WALLS = partition("walls", CytetoBlocks.WALLS,
            List.of(CytetoBlocks.THIN_WALLS, CytetoBlocks.THICK_WALLS), 20, 20);
    public static final List<List<DeferredBlock<? extends Block>>> LEDS = split("leds", CytetoBlocks.LEDS,
            14, 5);
    public static final List<List<DeferredBlock<? extends Block>>> FLOORS = floorGroups();
    public static final List<List<DeferredBlock<? extends Block>>> WALL_SURFACES = wallSurfaceGroups();
    public static final List<List<DeferredBlock<? extends Block>>> PAVERS = paverGroups();
    public static final List<List<DeferredBlock<? extends Block>>> METALS = metalGroups();
    public static final List<List<DeferredBlock<? extends Block>>> RAILINGS = split("railings",
            CytetoBlocks.DECORATIVE_RAILINGS, 4, 25);
    public static final List<List<DeferredBlock<? extends Block>>> GLASS = glassGroups();
    public static final List<List<DeferredBlock<? extends Block>>> DECORATIVE_OTHER = presetGeometryGroups();
    public static final List<List<DeferredBlock<? extends Block>>> GLASS_SEAMS = glassSeamGroups();
    public static final List<List<DeferredBlock<? extends Block>>> ROADS = roadGroups();
    public static final List<List<DeferredBlock<? extends Block>>> ROAD_SIGNS = split("road signs",
            CytetoBlocks.ROAD_SIGNS, 11, 18, 18, 16);
    /**
     * Seven consecutive runs that add up to 166 blocks: 20+4+42+30+24+24+22.
     */
    public static final List<List<DeferredBlock<? extends Block>>> TRAFFIC = split("traffic",
            CytetoBlocks.TRAFFIC_BLOCKS, 20, 4, 42, 30, 24, 24, 22);
    public static final List<List<DeferredBlock<? extends Block>>> RAIL_TRANSIT = split("rail transit",
            CytetoBlocks.RAIL_TRANSIT_BLOCKS, 60, 8, 20);
    public static final List<List<DeferredBlock<? extends Block>>> PHYSICS = split("physics",
            CytetoBlocks.PHYSICS_BLOCKS, 9, 6, 8);
    /**
     * Six runs that add up to 234 blocks: 36+42+48+36+40+32.
     */
    public static final List<List<DeferredBlock<? extends Block>>> FACILITY_MECHANICAL = split(
            "facility mechanical", CytetoBlocks.FACILITY_MECHANICAL, 36, 42, 48, 36, 40, 32);
    public static final List<List<DeferredBlock<? extends Block>>> FACILITY_LOGISTICS = split(
            "facility logistics", CytetoBlocks.FACILITY_LOGISTICS, 48, 48, 48, 40, 8, 20);

    private CytetoCreativeSections() {
    }

    /**
     * Cuts any 80-block list into runs of 20, 40 and 20. The given name appears in the exception
     * when the source has any other size.
     */
    public static List<List<DeferredBlock<? extends Block>>> colorGroups(
            String name, List<DeferredBlock<? extends Block>> source) {
        return split(name, source, 20, 40, 20);
    }

    private static List<List<DeferredBlock<? extends Block>>> floorGroups() {
        List<DeferredBlock<? extends Block>> source = CytetoBlocks.DECORATIVE_FLOORS;
        List<DeferredBlock<? extends Block>> existing = CytetoDecorativeBlocks.FLOORS;
        // The picked indices are one-based positions in CytetoDecorativeBlocks.FLOORS; entries
        // not listed under stone or soft become wood, so wood is derived and is only checked by
        // its expected count.
        List<DeferredBlock<? extends Block>> stone = new ArrayList<>(pick(existing,
                1, 2, 3, 4, 13, 16, 17, 18, 19, 20, 21, 22, 23, 24, 26, 28, 29, 31, 35, 71));
        List<DeferredBlock<? extends Block>> soft = pick(existing,
                30, 61, 63, 65, 67, 68, 69, 70);
        List<DeferredBlock<? extends Block>> wood = new ArrayList<>(
                remaining(existing, stone, soft));
        List<DeferredBlock<? extends Block>> imported = CytetoSurfaceFinishBlocks.FLOORS;
        // These are zero-based get calls, unlike pick. Stone ends at 20 picked plus 8 imported,
        // which is the expected 28. Wood must reach 46, so remaining must yield 43, and the
        // existing list therefore holds 20+8+43 = 71 entries.
        stone.addAll(List.of(imported.get(0), imported.get(1), imported.get(2),
                imported.get(6), imported.get(7), imported.get(8), imported.get(9), imported.get(10)));
        wood.addAll(List.of(imported.get(3), imported.get(4), imported.get(5)));
        // Imported entries are appended after the existing ones within wood and stone. Because
        // partition requires rising source indices, the imported floors must come after the
        // existing floors in DECORATIVE_FLOORS.
        return partition("decorative floors", source, List.of(wood, stone, soft), 46, 28, 8);
    }

    private static List<List<DeferredBlock<? extends Block>>> wallSurfaceGroups() {
        List<DeferredBlock<? extends Block>> source = CytetoBlocks.DECORATIVE_WALL_SURFACES;
        List<DeferredBlock<? extends Block>> existing = CytetoDecorativeBlocks.WALL_SURFACES;
        // Six groups are picked from CytetoDecorativeBlocks.WALL_SURFACES with no remainder
        // group, so every existing entry must be listed here or partition reports it as missing.
        List<DeferredBlock<? extends Block>> plaster = new ArrayList<>(pick(existing,
                1, 3, 4, 6, 15, 21, 23, 24, 30, 33, 39, 40, 41, 44, 51, 75));
        // The picks across the six groups total 16+13+23+10+32+14 = 108 indices, and the highest
        // is 108. The imported list supplies indices 0 through 9.
        List<DeferredBlock<? extends Block>> masonry = new ArrayList<>(pick(existing,
                10, 11, 12, 13, 14, 16, 53, 54, 55, 57, 59, 60, 65));
        List<DeferredBlock<? extends Block>> tile = pick(existing,
                7, 8, 9, 22, 32, 34, 35, 37, 45, 56, 58, 61, 63, 64, 67, 68, 69, 70, 71, 72, 73, 74, 76);
        List<DeferredBlock<? extends Block>> wood = new ArrayList<>(pick(existing,
                5, 19, 20, 25, 26, 27, 28, 43, 77, 108));
        List<DeferredBlock<? extends Block>> textile = new ArrayList<>(pick(existing,
                2, 29, 31, 38, 42, 46, 47, 48, 49, 50, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90,
                91, 92, 93, 94, 95, 96, 101, 102, 103));
        List<DeferredBlock<? extends Block>> panel = new ArrayList<>(pick(existing,
                17, 18, 36, 52, 62, 66, 97, 98, 99, 100, 104, 105, 106, 107));
        List<DeferredBlock<? extends Block>> imported = CytetoSurfaceFinishBlocks.WALL_SURFACES;
        // Each imported entry is appended after that group's picked entries. It must therefore sit
        // later in DECORATIVE_WALL_SURFACES than all of them, or partition throws an order error.
        plaster.add(imported.get(1));
        masonry.addAll(List.of(imported.get(0), imported.get(3), imported.get(5)));
        wood.addAll(List.of(imported.get(7), imported.get(8)));
        textile.add(imported.get(9));
        panel.addAll(List.of(imported.get(2), imported.get(4), imported.get(6)));
        return partition("wall surfaces", source,
                List.of(plaster, masonry, tile, wood, textile, panel), 17, 16, 23, 12, 33, 17);
    }

    private static List<List<DeferredBlock<? extends Block>>> paverGroups() {
        List<DeferredBlock<? extends Block>> source = CytetoBlocks.DECORATIVE_PAVERS;
        // The three picks claim 34+21+22 = 77 blocks, and decorative is expected to hold 37. That
        // means DECORATIVE_PAVERS must contain exactly 114 blocks.
        List<DeferredBlock<? extends Block>> stone = pick(source,
                1, 2, 3, 4, 5, 6, 7, 8, 9, 12, 22, 23, 33, 34, 36, 43, 46, 47, 51, 53, 54, 60,
                68, 72, 81, 106, 107, 108, 109, 110, 111, 112, 113, 114);
        List<DeferredBlock<? extends Block>> concrete = pick(source,
                11, 16, 26, 27, 28, 35, 37, 76, 77, 78, 79, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99);
        List<DeferredBlock<? extends Block>> brick = pick(source,
                14, 24, 25, 29, 30, 32, 38, 52, 55, 57, 58, 59, 66, 82, 83, 84, 86, 87, 88, 89, 104, 105);
        List<DeferredBlock<? extends Block>> decorative = remaining(source, stone, concrete, brick);
        return partition("pavers", source, List.of(stone, concrete, brick, decorative), 34, 21, 22, 37);
    }

    private static List<List<DeferredBlock<? extends Block>>> metalGroups() {
        List<DeferredBlock<? extends Block>> source = CytetoBlocks.DECORATIVE_METALS;
        // There is no remainder group, and the counts add up to 61 with a highest index of 61.
        // Every index from 1 to 61 must appear in exactly one pick, and the source must have 61
        // blocks. A repeat across different picks is caught later by partition.
        List<DeferredBlock<? extends Block>> solid = pick(source,
                18, 40, 41, 42, 43, 44, 45, 46, 47, 48, 61);
        List<DeferredBlock<? extends Block>> brushed = pick(source,
                1, 3, 7, 9, 11, 14, 15, 16, 17, 25, 35, 38, 57, 59);
        List<DeferredBlock<? extends Block>> patterned = pick(source,
                2, 4, 5, 6, 8, 10, 12, 13, 23, 26, 28, 29, 31, 32, 33, 39, 49, 50, 56, 60);
        List<DeferredBlock<? extends Block>> aged = pick(source,
                19, 20, 21, 22, 24, 27, 34, 36, 37, 58);
        List<DeferredBlock<? extends Block>> industrial = pick(source,
                30, 51, 52, 53, 54, 55);
        return partition("metals", source, List.of(solid, brushed, patterned, aged, industrial),
                11, 14, 20, 10, 6);
    }

    private static List<List<DeferredBlock<? extends Block>>> glassGroups() {
        List<DeferredBlock<? extends Block>> source = CytetoBlocks.DECORATIVE_GLASS;
        // The expected layout is decorativeCount decorative blocks followed by seriesCount series,
        // each seriesWidth wide.
        int decorativeCount = CytetoDecorativeBlocks.decorativeGlassCount();
        int seriesCount = CytetoDecorativeBlocks.pureGlassSeriesCount();
        int seriesWidth = CytetoDecorativeBlocks.pureGlassSeriesWidth();
        int expectedSourceCount = decorativeCount + seriesCount * seriesWidth;
        if (source.size() != expectedSourceCount) {
            throw new IllegalStateException("Glass source expected " + expectedSourceCount
                    + " blocks but found " + source.size());
        }
        List<DeferredBlock<? extends Block>> decorative = range(source, 0, decorativeCount);
        List<DeferredBlock<? extends Block>> normal = new ArrayList<>();
        List<DeferredBlock<? extends Block>> shading = new ArrayList<>();
        List<DeferredBlock<? extends Block>> panes = new ArrayList<>();
        // Only the first three slots of each series are taken. Any wider series would leave blocks
        // unclaimed, and partition would report them as missing. For example, with decorativeCount
        // 10 and width 3, the series bases are 10, 13, 16 and so on, and base, base+1 and base+2
        // go to normal, shading and panes.
        for (int index = 0; index < seriesCount; index++) {
            int base = decorativeCount + index * seriesWidth;
            normal.add(source.get(base));
            shading.add(source.get(base + 1));
            panes.add(source.get(base + 2));
        }
        return partition("glass", source,
                List.of(decorative, List.copyOf(normal), List.copyOf(shading), List.copyOf(panes)),
                decorativeCount, seriesCount, seriesCount, seriesCount);
    }

    private static List<List<DeferredBlock<? extends Block>>> presetGeometryGroups() {
        List<List<DeferredBlock<? extends Block>>> groups = new ArrayList<>();
        // Groups follow the enum declaration order of CytetoPresetGeometry, so reordering or
        // adding a constant must be matched by the counts below.
        for (CytetoPresetGeometry geometry : CytetoPresetGeometry.values()) {
            groups.add(CytetoPresetBlocks.DECORATIVE_OTHER_BY_GEOMETRY.get(geometry));
        }
        // Eight counts are listed, so CytetoPresetGeometry must have exactly eight constants or
        // partition throws a group-count mismatch. The counts add up to 158 blocks.
        return partition("decorative other", CytetoBlocks.DECORATIVE_OTHER,
                groups, 19, 21, 21, 21, 17, 19, 19, 21);
    }

    private static List<List<DeferredBlock<? extends Block>>> glassSeamGroups() {
        List<DeferredBlock<? extends Block>> source = CytetoBlocks.DECORATIVE_GLASS_SEAMS;
        List<DeferredBlock<? extends Block>> single = new ArrayList<>();
        List<DeferredBlock<? extends Block>> doubled = new ArrayList<>();
        // Blocks come in runs of eight: the first four of each run are single and the next four
        // doubled. Index 10 gives 10 % 8 = 2 and goes to single, while index 13 gives 5 and goes
        // to doubled. With 16 blocks in each group, the source holds four runs, or 32 blocks.
        for (int index = 0; index < source.size(); index++) {
            (index % 8 < 4 ? single : doubled).add(source.get(index));
        }
        return partition("glass seams", source, List.of(List.copyOf(single), List.copyOf(doubled)),
                16, 16);
    }

    private static List<List<DeferredBlock<? extends Block>>> roadGroups() {
        List<DeferredBlock<? extends Block>> source = CytetoBlocks.ROAD_BLOCKS;
        List<List<DeferredBlock<? extends Block>>> groups = new ArrayList<>();
        // The assumed layout is: indices 0–12 are base blocks, 13–62 are five 10-block marked
        // runs, 63–64 are two more base blocks, and 65–159 are five 19-block runs, 160 blocks in
        // total.
        List<DeferredBlock<? extends Block>> base = new ArrayList<>(range(source, 0, 13));
        base.add(source.get(63));
        base.add(source.get(64));
        groups.add(List.copyOf(base));
        for (int substrate = 0; substrate < 5; substrate++) {
            // Each substrate joins its two runs. Substrate 2, for example, takes 33–42 and
            // 103–121, giving 29 blocks whose source indices stay increasing.
            List<DeferredBlock<? extends Block>> marked = new ArrayList<>(range(source, 13 + substrate * 10, 10));
            marked.addAll(range(source, 65 + substrate * 19, 19));
            groups.add(List.copyOf(marked));
        }
        return partition("roads", source, groups, 15, 29, 29, 29, 29, 29);
    }

    /**
     * Consecutive slices in the order of counts. Counts 14 and 5 over a 19-block source give
     * [0,14) and [14,19). A total short of or past the source size throws here, or in range if it
     * overruns.
     */
    private static List<List<DeferredBlock<? extends Block>>> split(
            String name, List<DeferredBlock<? extends Block>> source, int... counts) {
        List<List<DeferredBlock<? extends Block>>> groups = new ArrayList<>();
        int offset = 0;
        for (int count : counts) {
            groups.add(range(source, offset, count));
            offset += count;
        }
        if (offset != source.size()) {
            throw new IllegalStateException(name + " split covers " + offset
                    + " of " + source.size() + " blocks");
        }
        return partition(name, source, groups, counts);
    }

    private static List<DeferredBlock<? extends Block>> range(
            List<DeferredBlock<? extends Block>> source, int start, int count) {
        // Rejects negative values and any slice that would run past the end of the list before
        // subList is called.
        if (start < 0 || count < 0 || start + count > source.size()) {
            throw new IllegalArgumentException("Invalid creative section range " + start + "+" + count);
        }
        // subList is only a view, so it is copied into an unmodifiable list.
        return List.copyOf(source.subList(start, start + count));
    }

    private static List<DeferredBlock<? extends Block>> appendRange(
            List<DeferredBlock<? extends Block>> base, List<DeferredBlock<? extends Block>> source,
            int start, int count) {
        List<DeferredBlock<? extends Block>> result = new ArrayList<>(base);
        result.addAll(range(source, start, count));
        return List.copyOf(result);
    }

    private static List<DeferredBlock<? extends Block>> pick(
            List<DeferredBlock<? extends Block>> source, int... oneBasedIndices) {
        // Marks the chosen positions first so that duplicates and out-of-range indices are
        // rejected. The result is then collected in source order, whatever order the indices were
        // given in.
        boolean[] selected = new boolean[source.size()];
        for (int oneBasedIndex : oneBasedIndices) {
            int index = oneBasedIndex - 1;
            if (index < 0 || index >= source.size() || selected[index]) {
                throw new IllegalArgumentException(
                        "Invalid or duplicate creative section index " + oneBasedIndex);
            }
            selected[index] = true;
        }
        // For example, pick(source, 3, 1) returns source[0] then source[2].
        List<DeferredBlock<? extends Block>> result = new ArrayList<>(oneBasedIndices.length);
        for (int index = 0; index < source.size(); index++) {
            if (selected[index]) {
                result.add(source.get(index));
            }
        }
        return List.copyOf(result);
    }

    @SafeVarargs
    private static List<DeferredBlock<? extends Block>> remaining(
            List<DeferredBlock<? extends Block>> source,
            List<DeferredBlock<? extends Block>>... claimedGroups) {
        // Claims are tracked by registry id rather than by object. A block that appears in two
        // claimed groups throws here instead of quietly shrinking the remainder.
        Set<ResourceLocation> claimed = new HashSet<>();
        for (List<DeferredBlock<? extends Block>> group : claimedGroups) {
            for (DeferredBlock<? extends Block> block : group) {
                if (!claimed.add(block.getId())) {
                    throw new IllegalStateException("Duplicate claimed creative block " + block.getId());
                }
            }
        }
        // Stream.toList returns an unmodifiable list and keeps the source order.
        return source.stream().filter(block -> !claimed.contains(block.getId())).toList();
    }

    private static List<List<DeferredBlock<? extends Block>>> partition(
            String name, List<DeferredBlock<? extends Block>> source,
            List<List<DeferredBlock<? extends Block>>> groups, int... expectedCounts) {
        if (groups.size() != expectedCounts.length) {
            throw new IllegalStateException(name + " expected " + expectedCounts.length
                    + " groups but found " + groups.size());
        }
        // A repeated id in the source would make the coverage check below unreliable, so it is
        // rejected up front.
        Set<ResourceLocation> sourceIds = new HashSet<>();
        for (DeferredBlock<? extends Block> block : source) {
            if (!sourceIds.add(block.getId())) {
                throw new IllegalStateException(name + " source contains duplicate " + block.getId());
            }
        }
        Set<ResourceLocation> groupedIds = new HashSet<>();
        List<List<DeferredBlock<? extends Block>>> immutableGroups = new ArrayList<>();
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            // Each group is copied into an unmodifiable list before its size is checked. Callers
            // may pass mutable lists.
            List<DeferredBlock<? extends Block>> group = List.copyOf(groups.get(groupIndex));
            if (group.size() != expectedCounts[groupIndex]) {
                throw new IllegalStateException(name + " group " + groupIndex + " expected "
                        + expectedCounts[groupIndex] + " blocks but found " + group.size());
            }
            int previousSourceIndex = -1;
            for (DeferredBlock<? extends Block> block : group) {
                // Requiring strictly rising indices forces each group to follow source order and
                // also rejects blocks that are not in the source.
                int sourceIndex = source.indexOf(block);
                if (sourceIndex < 0 || sourceIndex <= previousSourceIndex) {
                    throw new IllegalStateException(name + " group order is invalid at " + block.getId());
                }
                previousSourceIndex = sourceIndex;
                if (!groupedIds.add(block.getId())) {
                    throw new IllegalStateException(name + " groups duplicate " + block.getId());
                }
            }
            immutableGroups.add(group);
        }
        // Both sides of the difference are reported, so the message names the unclaimed blocks as
        // well as any stray ones.
        if (!groupedIds.equals(sourceIds)) {
            Set<ResourceLocation> missing = new HashSet<>(sourceIds);
            missing.removeAll(groupedIds);
            Set<ResourceLocation> extra = new HashSet<>(groupedIds);
            extra.removeAll(sourceIds);
            throw new IllegalStateException(name + " groups do not partition the source; missing="
                    + missing + ", extra=" + extra);
        }
        // Both the outer list and every group are unmodifiable, so the public fields cannot be
        // changed after initialization.
        return List.copyOf(immutableGroups);
    }
}
