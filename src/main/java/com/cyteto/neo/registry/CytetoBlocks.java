/*
 * Queues blocks into the single DeferredRegister BLOCKS and gathers the returned holders into
 * group lists that other code reads. Most blocks come from material families:
 * registerMaterialFamily queues a full block, stairs, slab, vertical slab and luminous block, plus
 * two walls when the spec allows them, then records the family in MATERIAL_FAMILIES. familyBlocks
 * later slices those records into one list per shape. Road surfaces, marks, signs, line overlays
 * and LEDs have their own helpers, and many group lists reuse or join lists owned by other classes
 * in this package. All of this runs in static initializers in textual order, so each list must be
 * declared below every field it reads, and ALL_BLOCKS, declared last, snapshots what BLOCKS holds
 * at that point.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoLedBlock;
import com.cyteto.neo.world.level.block.CytetoLedColor;
import com.cyteto.neo.world.level.block.CytetoLegacyLedCarrierBlock;
import com.cyteto.neo.world.level.block.CytetoLuminousBlock;
import com.cyteto.neo.world.level.block.CytetoRoadMarkBlock;
import com.cyteto.neo.world.level.block.CytetoRoadSignBlock;
import com.cyteto.neo.world.level.block.CytetoSlabBlock;
import com.cyteto.neo.world.level.block.CytetoStairBlock;
import com.cyteto.neo.world.level.block.CytetoVerticalSlabBlock;
import com.cyteto.neo.world.level.block.CytetoWallBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state and has a private constructor, so it is never instantiated. Touching any
 * static member runs every initializer below, which queues all of this class's blocks into BLOCKS
 * in one pass.
 */
public final class CytetoBlocks {
    /**
     * Every register helper in this class adds to this one register, and the group lists hold the
     * holders it returns. It must be the first field so it is non-null when the family
     * initializers start calling BLOCKS.register; declared any later, those calls would throw
     * NullPointerException during class initialization.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("cyteto_neo");

    /**
     * Filled by registerMaterialFamily in the declaration order of the *_FAMILY fields, and read
     * by familyBlocks to build the per-shape lists. It is declared before the first family so that
     * add() finds a list. It stays mutable, but registerMaterialFamily is called only from family
     * field initializers, so nothing is added after the last family.
     */
    private static final List<MaterialFamilyBlocks> MATERIAL_FAMILIES = new ArrayList<>();

    /**
     * Each family call queues its blocks at once, in the order full block, stairs, slab, vertical
     * slab, luminous, thin wall, thick wall. That order holds because Java evaluates the
     * MaterialFamilyBlocks constructor arguments left to right. With walls set to true this family
     * yields seven blocks: "g0" itself and "g0" with the suffixes "st", "sl", "vs", "l", "tnw" and
     * "tkw", each name passed through CytetoIdAliases.blockItemId.
     */
    private static final MaterialFamilyBlocks G0_FAMILY =
            registerMaterialFamily(material("g0", MapColor.SNOW, true));
    /**
     * The public fields only copy holders the family has already queued. Calling get() on one
     * fails until BLOCKS has been subscribed and the block registry event has built the block, so
     * these fields must not be dereferenced during static initialization.
     */
    public static final DeferredBlock<Block> G0 = G0_FAMILY.fullBlock();
    /**
     * The stairs supplier reads G0.get().defaultBlockState(), so the stairs can only be built
     * after the full block exists. registerMaterialFamily guarantees this by queuing the full
     * block first.
     */
    public static final DeferredBlock<CytetoStairBlock> G0_STAIRS =
            G0_FAMILY.stairs();
    /**
     * The slab item is registered through registerHalfMergeBlockItem, which is also given the full
     * block holder. The stairs and vertical slab items use plain registerBlockItem instead.
     */
    public static final DeferredBlock<CytetoSlabBlock> G0_SLAB =
            G0_FAMILY.slab();
    /**
     * The vertical slab takes partialBlockProperties, so unlike the slab and stairs it is built
     * with noOcclusion and does not cull neighbouring faces.
     */
    public static final DeferredBlock<CytetoVerticalSlabBlock> G0_VERTICAL_SLAB =
            G0_FAMILY.verticalSlab();
    /**
     * Built from luminousBlockProperties, so every state emits light level 15 and renders
     * emissive. The constructor gets no link to the full block, only the family colour.
     */
    public static final DeferredBlock<CytetoLuminousBlock> G0_LUMINOUS =
            G0_FAMILY.luminous();
    /**
     * thinWall() is non-null only for families whose spec has walls set to true. requireNonNull
     * turns a wall-less family into a NullPointerException during class initialization rather than
     * a public null field. The thin wall is built with thickness 2.
     */
    public static final DeferredBlock<CytetoWallBlock> G0_THIN_WALL =
            Objects.requireNonNull(G0_FAMILY.thinWall());
    /**
     * Thickness 4 here against 2 for the thin wall. Both walls go through wallBlockProperties, so
     * both get a dynamic shape and the manual visual offset.
     */
    public static final DeferredBlock<CytetoWallBlock> G0_THICK_WALL =
            Objects.requireNonNull(G0_FAMILY.thickWall());

    /**
     * Declared right after g0, so MATERIAL_FAMILIES and every list derived from it run g0, g10,
     * g11, g12, g1, g13 and onward, not in numeric order. Moving a family field changes its index
     * in FULL_BLOCKS, STAIRS and the other family lists.
     */
    private static final MaterialFamilyBlocks G10_FAMILY =
            registerMaterialFamily(material("g10", MapColor.SNOW, true));
    public static final DeferredBlock<Block> G10 = G10_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G10_STAIRS =
            G10_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G10_SLAB =
            G10_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G10_VERTICAL_SLAB =
            G10_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G10_LUMINOUS =
            G10_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G10_THIN_WALL =
            Objects.requireNonNull(G10_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G10_THICK_WALL =
            Objects.requireNonNull(G10_FAMILY.thickWall());

    /**
     * For g11, g12, g1 and g13 the map colour is TERRACOTTA_WHITE instead of SNOW. Every block the
     * family queues, walls included, gets the same colour through blockProperties.
     */
    private static final MaterialFamilyBlocks G11_FAMILY =
            registerMaterialFamily(material("g11", MapColor.TERRACOTTA_WHITE, true));
    public static final DeferredBlock<Block> G11 = G11_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G11_STAIRS =
            G11_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G11_SLAB =
            G11_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G11_VERTICAL_SLAB =
            G11_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G11_LUMINOUS =
            G11_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G11_THIN_WALL =
            Objects.requireNonNull(G11_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G11_THICK_WALL =
            Objects.requireNonNull(G11_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G12_FAMILY =
            registerMaterialFamily(material("g12", MapColor.TERRACOTTA_WHITE, true));
    public static final DeferredBlock<Block> G12 = G12_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G12_STAIRS =
            G12_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G12_SLAB =
            G12_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G12_VERTICAL_SLAB =
            G12_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G12_LUMINOUS =
            G12_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G12_THIN_WALL =
            Objects.requireNonNull(G12_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G12_THICK_WALL =
            Objects.requireNonNull(G12_FAMILY.thickWall());

    /**
     * g1 is declared between g12 and g13, so it is the fifth entry in MATERIAL_FAMILIES and in
     * each family list.
     */
    private static final MaterialFamilyBlocks G1_FAMILY =
            registerMaterialFamily(material("g1", MapColor.TERRACOTTA_WHITE, true));
    public static final DeferredBlock<Block> G1 = G1_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G1_STAIRS =
            G1_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G1_SLAB =
            G1_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G1_VERTICAL_SLAB =
            G1_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G1_LUMINOUS =
            G1_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G1_THIN_WALL =
            Objects.requireNonNull(G1_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G1_THICK_WALL =
            Objects.requireNonNull(G1_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G13_FAMILY =
            registerMaterialFamily(material("g13", MapColor.TERRACOTTA_WHITE, true));
    public static final DeferredBlock<Block> G13 = G13_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G13_STAIRS =
            G13_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G13_SLAB =
            G13_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G13_VERTICAL_SLAB =
            G13_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G13_LUMINOUS =
            G13_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G13_THIN_WALL =
            Objects.requireNonNull(G13_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G13_THICK_WALL =
            Objects.requireNonNull(G13_FAMILY.thickWall());

    /**
     * g14 starts the COLOR_LIGHT_GRAY run, which continues through g15, g2, g16, g17 and g3.
     */
    private static final MaterialFamilyBlocks G14_FAMILY =
            registerMaterialFamily(material("g14", MapColor.COLOR_LIGHT_GRAY, true));
    public static final DeferredBlock<Block> G14 = G14_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G14_STAIRS =
            G14_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G14_SLAB =
            G14_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G14_VERTICAL_SLAB =
            G14_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G14_LUMINOUS =
            G14_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G14_THIN_WALL =
            Objects.requireNonNull(G14_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G14_THICK_WALL =
            Objects.requireNonNull(G14_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G15_FAMILY =
            registerMaterialFamily(material("g15", MapColor.COLOR_LIGHT_GRAY, true));
    public static final DeferredBlock<Block> G15 = G15_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G15_STAIRS =
            G15_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G15_SLAB =
            G15_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G15_VERTICAL_SLAB =
            G15_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G15_LUMINOUS =
            G15_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G15_THIN_WALL =
            Objects.requireNonNull(G15_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G15_THICK_WALL =
            Objects.requireNonNull(G15_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G2_FAMILY =
            registerMaterialFamily(material("g2", MapColor.COLOR_LIGHT_GRAY, true));
    public static final DeferredBlock<Block> G2 = G2_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G2_STAIRS =
            G2_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G2_SLAB =
            G2_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G2_VERTICAL_SLAB =
            G2_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G2_LUMINOUS =
            G2_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G2_THIN_WALL =
            Objects.requireNonNull(G2_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G2_THICK_WALL =
            Objects.requireNonNull(G2_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G16_FAMILY =
            registerMaterialFamily(material("g16", MapColor.COLOR_LIGHT_GRAY, true));
    public static final DeferredBlock<Block> G16 = G16_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G16_STAIRS =
            G16_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G16_SLAB =
            G16_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G16_VERTICAL_SLAB =
            G16_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G16_LUMINOUS =
            G16_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G16_THIN_WALL =
            Objects.requireNonNull(G16_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G16_THICK_WALL =
            Objects.requireNonNull(G16_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G17_FAMILY =
            registerMaterialFamily(material("g17", MapColor.COLOR_LIGHT_GRAY, true));
    public static final DeferredBlock<Block> G17 = G17_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G17_STAIRS =
            G17_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G17_SLAB =
            G17_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G17_VERTICAL_SLAB =
            G17_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G17_LUMINOUS =
            G17_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G17_THIN_WALL =
            Objects.requireNonNull(G17_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G17_THICK_WALL =
            Objects.requireNonNull(G17_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G3_FAMILY =
            registerMaterialFamily(material("g3", MapColor.COLOR_LIGHT_GRAY, true));
    public static final DeferredBlock<Block> G3 = G3_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G3_STAIRS =
            G3_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G3_SLAB =
            G3_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G3_VERTICAL_SLAB =
            G3_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G3_LUMINOUS =
            G3_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G3_THIN_WALL =
            Objects.requireNonNull(G3_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G3_THICK_WALL =
            Objects.requireNonNull(G3_FAMILY.thickWall());

    /**
     * The remaining wall families use COLOR_GRAY for g18, g19, g4 and g5, TERRACOTTA_GRAY for g6
     * and g7, TERRACOTTA_BLACK for g8, and COLOR_BLACK for g9.
     */
    private static final MaterialFamilyBlocks G18_FAMILY =
            registerMaterialFamily(material("g18", MapColor.COLOR_GRAY, true));
    public static final DeferredBlock<Block> G18 = G18_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G18_STAIRS =
            G18_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G18_SLAB =
            G18_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G18_VERTICAL_SLAB =
            G18_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G18_LUMINOUS =
            G18_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G18_THIN_WALL =
            Objects.requireNonNull(G18_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G18_THICK_WALL =
            Objects.requireNonNull(G18_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G19_FAMILY =
            registerMaterialFamily(material("g19", MapColor.COLOR_GRAY, true));
    public static final DeferredBlock<Block> G19 = G19_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G19_STAIRS =
            G19_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G19_SLAB =
            G19_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G19_VERTICAL_SLAB =
            G19_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G19_LUMINOUS =
            G19_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G19_THIN_WALL =
            Objects.requireNonNull(G19_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G19_THICK_WALL =
            Objects.requireNonNull(G19_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G4_FAMILY =
            registerMaterialFamily(material("g4", MapColor.COLOR_GRAY, true));
    public static final DeferredBlock<Block> G4 = G4_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G4_STAIRS =
            G4_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G4_SLAB =
            G4_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G4_VERTICAL_SLAB =
            G4_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G4_LUMINOUS =
            G4_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G4_THIN_WALL =
            Objects.requireNonNull(G4_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G4_THICK_WALL =
            Objects.requireNonNull(G4_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G5_FAMILY =
            registerMaterialFamily(material("g5", MapColor.COLOR_GRAY, true));
    public static final DeferredBlock<Block> G5 = G5_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G5_STAIRS =
            G5_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G5_SLAB =
            G5_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G5_VERTICAL_SLAB =
            G5_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G5_LUMINOUS =
            G5_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G5_THIN_WALL =
            Objects.requireNonNull(G5_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G5_THICK_WALL =
            Objects.requireNonNull(G5_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G6_FAMILY =
            registerMaterialFamily(material("g6", MapColor.TERRACOTTA_GRAY, true));
    public static final DeferredBlock<Block> G6 = G6_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G6_STAIRS =
            G6_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G6_SLAB =
            G6_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G6_VERTICAL_SLAB =
            G6_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G6_LUMINOUS =
            G6_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G6_THIN_WALL =
            Objects.requireNonNull(G6_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G6_THICK_WALL =
            Objects.requireNonNull(G6_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G7_FAMILY =
            registerMaterialFamily(material("g7", MapColor.TERRACOTTA_GRAY, true));
    public static final DeferredBlock<Block> G7 = G7_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G7_STAIRS =
            G7_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G7_SLAB =
            G7_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G7_VERTICAL_SLAB =
            G7_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G7_LUMINOUS =
            G7_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G7_THIN_WALL =
            Objects.requireNonNull(G7_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G7_THICK_WALL =
            Objects.requireNonNull(G7_FAMILY.thickWall());

    private static final MaterialFamilyBlocks G8_FAMILY =
            registerMaterialFamily(material("g8", MapColor.TERRACOTTA_BLACK, true));
    public static final DeferredBlock<Block> G8 = G8_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G8_STAIRS =
            G8_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G8_SLAB =
            G8_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G8_VERTICAL_SLAB =
            G8_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G8_LUMINOUS =
            G8_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G8_THIN_WALL =
            Objects.requireNonNull(G8_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G8_THICK_WALL =
            Objects.requireNonNull(G8_FAMILY.thickWall());

    /**
     * g9 is the last family with walls set to true, so it supplies the last entries of THIN_WALLS
     * and THICK_WALLS. Twenty families contribute walls in all.
     */
    private static final MaterialFamilyBlocks G9_FAMILY =
            registerMaterialFamily(material("g9", MapColor.COLOR_BLACK, true));
    public static final DeferredBlock<Block> G9 = G9_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> G9_STAIRS =
            G9_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> G9_SLAB =
            G9_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> G9_VERTICAL_SLAB =
            G9_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> G9_LUMINOUS =
            G9_FAMILY.luminous();
    public static final DeferredBlock<CytetoWallBlock> G9_THIN_WALL =
            Objects.requireNonNull(G9_FAMILY.thinWall());
    public static final DeferredBlock<CytetoWallBlock> G9_THICK_WALL =
            Objects.requireNonNull(G9_FAMILY.thickWall());

    /**
     * walls is false from here on, so registerMaterialFamily stores null for both walls and this
     * family queues five blocks. That is why no wall fields are declared for it; wrapping its
     * thinWall() in requireNonNull as above would throw.
     */
    private static final MaterialFamilyBlocks C0_FAMILY =
            registerMaterialFamily(material("c0", MapColor.COLOR_RED, false));
    /**
     * C0 and its other shapes appear in FULL_BLOCKS, STAIRS and the other shape lists.
     * familyBlocks filters out its null walls, so THIN_WALLS and THICK_WALLS skip this family.
     */
    public static final DeferredBlock<Block> C0 = C0_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C0_STAIRS =
            C0_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C0_SLAB =
            C0_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C0_VERTICAL_SLAB =
            C0_FAMILY.verticalSlab();
    /**
     * The luminous setup is the same as in the g families. The only inputs that differ between a c
     * family and a g family are the walls flag and the map colour.
     */
    public static final DeferredBlock<CytetoLuminousBlock> C0_LUMINOUS =
            C0_FAMILY.luminous();

    private static final MaterialFamilyBlocks C1_FAMILY =
            registerMaterialFamily(material("c1", MapColor.COLOR_RED, false));
    public static final DeferredBlock<Block> C1 = C1_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C1_STAIRS =
            C1_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C1_SLAB =
            C1_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C1_VERTICAL_SLAB =
            C1_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C1_LUMINOUS =
            C1_FAMILY.luminous();

    /**
     * Map colours repeat across families; for example, c0, c1, c24 and c28 all use COLOR_RED. The
     * colour only feeds BlockBehaviour.Properties.mapColor, so repeats are fine, but the ids
     * passed to material must differ or BLOCKS.register throws on the duplicate name.
     */
    private static final MaterialFamilyBlocks C2_FAMILY =
            registerMaterialFamily(material("c2", MapColor.COLOR_PINK, false));
    public static final DeferredBlock<Block> C2 = C2_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C2_STAIRS =
            C2_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C2_SLAB =
            C2_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C2_VERTICAL_SLAB =
            C2_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C2_LUMINOUS =
            C2_FAMILY.luminous();

    private static final MaterialFamilyBlocks C3_FAMILY =
            registerMaterialFamily(material("c3", MapColor.COLOR_ORANGE, false));
    public static final DeferredBlock<Block> C3 = C3_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C3_STAIRS =
            C3_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C3_SLAB =
            C3_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C3_VERTICAL_SLAB =
            C3_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C3_LUMINOUS =
            C3_FAMILY.luminous();

    private static final MaterialFamilyBlocks C4_FAMILY =
            registerMaterialFamily(material("c4", MapColor.COLOR_YELLOW, false));
    public static final DeferredBlock<Block> C4 = C4_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C4_STAIRS =
            C4_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C4_SLAB =
            C4_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C4_VERTICAL_SLAB =
            C4_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C4_LUMINOUS =
            C4_FAMILY.luminous();

    private static final MaterialFamilyBlocks C5_FAMILY =
            registerMaterialFamily(material("c5", MapColor.COLOR_YELLOW, false));
    public static final DeferredBlock<Block> C5 = C5_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C5_STAIRS =
            C5_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C5_SLAB =
            C5_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C5_VERTICAL_SLAB =
            C5_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C5_LUMINOUS =
            C5_FAMILY.luminous();

    private static final MaterialFamilyBlocks C6_FAMILY =
            registerMaterialFamily(material("c6", MapColor.COLOR_LIGHT_GREEN, false));
    public static final DeferredBlock<Block> C6 = C6_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C6_STAIRS =
            C6_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C6_SLAB =
            C6_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C6_VERTICAL_SLAB =
            C6_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C6_LUMINOUS =
            C6_FAMILY.luminous();

    private static final MaterialFamilyBlocks C7_FAMILY =
            registerMaterialFamily(material("c7", MapColor.COLOR_LIGHT_GREEN, false));
    public static final DeferredBlock<Block> C7 = C7_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C7_STAIRS =
            C7_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C7_SLAB =
            C7_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C7_VERTICAL_SLAB =
            C7_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C7_LUMINOUS =
            C7_FAMILY.luminous();

    private static final MaterialFamilyBlocks C8_FAMILY =
            registerMaterialFamily(material("c8", MapColor.COLOR_CYAN, false));
    public static final DeferredBlock<Block> C8 = C8_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C8_STAIRS =
            C8_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C8_SLAB =
            C8_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C8_VERTICAL_SLAB =
            C8_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C8_LUMINOUS =
            C8_FAMILY.luminous();

    private static final MaterialFamilyBlocks C9_FAMILY =
            registerMaterialFamily(material("c9", MapColor.COLOR_CYAN, false));
    public static final DeferredBlock<Block> C9 = C9_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C9_STAIRS =
            C9_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C9_SLAB =
            C9_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C9_VERTICAL_SLAB =
            C9_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C9_LUMINOUS =
            C9_FAMILY.luminous();

    private static final MaterialFamilyBlocks C10_FAMILY =
            registerMaterialFamily(material("c10", MapColor.COLOR_BLUE, false));
    public static final DeferredBlock<Block> C10 = C10_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C10_STAIRS =
            C10_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C10_SLAB =
            C10_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C10_VERTICAL_SLAB =
            C10_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C10_LUMINOUS =
            C10_FAMILY.luminous();

    private static final MaterialFamilyBlocks C11_FAMILY =
            registerMaterialFamily(material("c11", MapColor.COLOR_BLUE, false));
    public static final DeferredBlock<Block> C11 = C11_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C11_STAIRS =
            C11_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C11_SLAB =
            C11_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C11_VERTICAL_SLAB =
            C11_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C11_LUMINOUS =
            C11_FAMILY.luminous();

    private static final MaterialFamilyBlocks C12_FAMILY =
            registerMaterialFamily(material("c12", MapColor.COLOR_PURPLE, false));
    public static final DeferredBlock<Block> C12 = C12_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C12_STAIRS =
            C12_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C12_SLAB =
            C12_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C12_VERTICAL_SLAB =
            C12_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C12_LUMINOUS =
            C12_FAMILY.luminous();

    private static final MaterialFamilyBlocks C13_FAMILY =
            registerMaterialFamily(material("c13", MapColor.COLOR_PURPLE, false));
    public static final DeferredBlock<Block> C13 = C13_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C13_STAIRS =
            C13_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C13_SLAB =
            C13_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C13_VERTICAL_SLAB =
            C13_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C13_LUMINOUS =
            C13_FAMILY.luminous();

    private static final MaterialFamilyBlocks C14_FAMILY =
            registerMaterialFamily(material("c14", MapColor.COLOR_MAGENTA, false));
    public static final DeferredBlock<Block> C14 = C14_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C14_STAIRS =
            C14_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C14_SLAB =
            C14_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C14_VERTICAL_SLAB =
            C14_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C14_LUMINOUS =
            C14_FAMILY.luminous();

    private static final MaterialFamilyBlocks C15_FAMILY =
            registerMaterialFamily(material("c15", MapColor.COLOR_PURPLE, false));
    public static final DeferredBlock<Block> C15 = C15_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C15_STAIRS =
            C15_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C15_SLAB =
            C15_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C15_VERTICAL_SLAB =
            C15_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C15_LUMINOUS =
            C15_FAMILY.luminous();

    private static final MaterialFamilyBlocks C16_FAMILY =
            registerMaterialFamily(material("c16", MapColor.COLOR_BROWN, false));
    public static final DeferredBlock<Block> C16 = C16_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C16_STAIRS =
            C16_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C16_SLAB =
            C16_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C16_VERTICAL_SLAB =
            C16_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C16_LUMINOUS =
            C16_FAMILY.luminous();

    private static final MaterialFamilyBlocks C17_FAMILY =
            registerMaterialFamily(material("c17", MapColor.TERRACOTTA_ORANGE, false));
    public static final DeferredBlock<Block> C17 = C17_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C17_STAIRS =
            C17_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C17_SLAB =
            C17_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C17_VERTICAL_SLAB =
            C17_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C17_LUMINOUS =
            C17_FAMILY.luminous();

    private static final MaterialFamilyBlocks C18_FAMILY =
            registerMaterialFamily(material("c18", MapColor.COLOR_GREEN, false));
    public static final DeferredBlock<Block> C18 = C18_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C18_STAIRS =
            C18_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C18_SLAB =
            C18_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C18_VERTICAL_SLAB =
            C18_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C18_LUMINOUS =
            C18_FAMILY.luminous();

    private static final MaterialFamilyBlocks C19_FAMILY =
            registerMaterialFamily(material("c19", MapColor.COLOR_GREEN, false));
    public static final DeferredBlock<Block> C19 = C19_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C19_STAIRS =
            C19_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C19_SLAB =
            C19_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C19_VERTICAL_SLAB =
            C19_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C19_LUMINOUS =
            C19_FAMILY.luminous();

    private static final MaterialFamilyBlocks C20_FAMILY =
            registerMaterialFamily(material("c20", MapColor.COLOR_PINK, false));
    public static final DeferredBlock<Block> C20 = C20_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C20_STAIRS =
            C20_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C20_SLAB =
            C20_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C20_VERTICAL_SLAB =
            C20_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C20_LUMINOUS =
            C20_FAMILY.luminous();

    /**
     * c21 is the only c family with MapColor.SAND.
     */
    private static final MaterialFamilyBlocks C21_FAMILY =
            registerMaterialFamily(material("c21", MapColor.SAND, false));
    public static final DeferredBlock<Block> C21 = C21_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C21_STAIRS =
            C21_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C21_SLAB =
            C21_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C21_VERTICAL_SLAB =
            C21_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C21_LUMINOUS =
            C21_FAMILY.luminous();

    private static final MaterialFamilyBlocks C22_FAMILY =
            registerMaterialFamily(material("c22", MapColor.COLOR_LIGHT_BLUE, false));
    public static final DeferredBlock<Block> C22 = C22_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C22_STAIRS =
            C22_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C22_SLAB =
            C22_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C22_VERTICAL_SLAB =
            C22_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C22_LUMINOUS =
            C22_FAMILY.luminous();

    private static final MaterialFamilyBlocks C23_FAMILY =
            registerMaterialFamily(material("c23", MapColor.COLOR_BLUE, false));
    public static final DeferredBlock<Block> C23 = C23_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C23_STAIRS =
            C23_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C23_SLAB =
            C23_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C23_VERTICAL_SLAB =
            C23_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C23_LUMINOUS =
            C23_FAMILY.luminous();

    private static final MaterialFamilyBlocks C24_FAMILY =
            registerMaterialFamily(material("c24", MapColor.COLOR_RED, false));
    public static final DeferredBlock<Block> C24 = C24_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C24_STAIRS =
            C24_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C24_SLAB =
            C24_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C24_VERTICAL_SLAB =
            C24_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C24_LUMINOUS =
            C24_FAMILY.luminous();

    private static final MaterialFamilyBlocks C25_FAMILY =
            registerMaterialFamily(material("c25", MapColor.COLOR_PURPLE, false));
    public static final DeferredBlock<Block> C25 = C25_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C25_STAIRS =
            C25_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C25_SLAB =
            C25_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C25_VERTICAL_SLAB =
            C25_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C25_LUMINOUS =
            C25_FAMILY.luminous();

    private static final MaterialFamilyBlocks C26_FAMILY =
            registerMaterialFamily(material("c26", MapColor.COLOR_CYAN, false));
    public static final DeferredBlock<Block> C26 = C26_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C26_STAIRS =
            C26_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C26_SLAB =
            C26_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C26_VERTICAL_SLAB =
            C26_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C26_LUMINOUS =
            C26_FAMILY.luminous();

    private static final MaterialFamilyBlocks C27_FAMILY =
            registerMaterialFamily(material("c27", MapColor.COLOR_GREEN, false));
    public static final DeferredBlock<Block> C27 = C27_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C27_STAIRS =
            C27_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C27_SLAB =
            C27_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C27_VERTICAL_SLAB =
            C27_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C27_LUMINOUS =
            C27_FAMILY.luminous();

    private static final MaterialFamilyBlocks C28_FAMILY =
            registerMaterialFamily(material("c28", MapColor.COLOR_RED, false));
    public static final DeferredBlock<Block> C28 = C28_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C28_STAIRS =
            C28_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C28_SLAB =
            C28_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C28_VERTICAL_SLAB =
            C28_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C28_LUMINOUS =
            C28_FAMILY.luminous();

    private static final MaterialFamilyBlocks C29_FAMILY =
            registerMaterialFamily(material("c29", MapColor.COLOR_ORANGE, false));
    public static final DeferredBlock<Block> C29 = C29_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C29_STAIRS =
            C29_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C29_SLAB =
            C29_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C29_VERTICAL_SLAB =
            C29_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C29_LUMINOUS =
            C29_FAMILY.luminous();

    private static final MaterialFamilyBlocks C30_FAMILY =
            registerMaterialFamily(material("c30", MapColor.COLOR_LIGHT_BLUE, false));
    public static final DeferredBlock<Block> C30 = C30_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C30_STAIRS =
            C30_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C30_SLAB =
            C30_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C30_VERTICAL_SLAB =
            C30_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C30_LUMINOUS =
            C30_FAMILY.luminous();

    private static final MaterialFamilyBlocks C31_FAMILY =
            registerMaterialFamily(material("c31", MapColor.COLOR_LIGHT_GRAY, false));
    public static final DeferredBlock<Block> C31 = C31_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C31_STAIRS =
            C31_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C31_SLAB =
            C31_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C31_VERTICAL_SLAB =
            C31_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C31_LUMINOUS =
            C31_FAMILY.luminous();

    private static final MaterialFamilyBlocks C32_FAMILY =
            registerMaterialFamily(material("c32", MapColor.COLOR_CYAN, false));
    public static final DeferredBlock<Block> C32 = C32_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C32_STAIRS =
            C32_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C32_SLAB =
            C32_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C32_VERTICAL_SLAB =
            C32_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C32_LUMINOUS =
            C32_FAMILY.luminous();

    private static final MaterialFamilyBlocks C33_FAMILY =
            registerMaterialFamily(material("c33", MapColor.COLOR_YELLOW, false));
    public static final DeferredBlock<Block> C33 = C33_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C33_STAIRS =
            C33_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C33_SLAB =
            C33_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C33_VERTICAL_SLAB =
            C33_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C33_LUMINOUS =
            C33_FAMILY.luminous();

    private static final MaterialFamilyBlocks C34_FAMILY =
            registerMaterialFamily(material("c34", MapColor.COLOR_PURPLE, false));
    public static final DeferredBlock<Block> C34 = C34_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C34_STAIRS =
            C34_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C34_SLAB =
            C34_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C34_VERTICAL_SLAB =
            C34_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C34_LUMINOUS =
            C34_FAMILY.luminous();

    private static final MaterialFamilyBlocks C35_FAMILY =
            registerMaterialFamily(material("c35", MapColor.COLOR_GREEN, false));
    public static final DeferredBlock<Block> C35 = C35_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C35_STAIRS =
            C35_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C35_SLAB =
            C35_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C35_VERTICAL_SLAB =
            C35_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C35_LUMINOUS =
            C35_FAMILY.luminous();

    private static final MaterialFamilyBlocks C36_FAMILY =
            registerMaterialFamily(material("c36", MapColor.COLOR_ORANGE, false));
    public static final DeferredBlock<Block> C36 = C36_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C36_STAIRS =
            C36_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C36_SLAB =
            C36_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C36_VERTICAL_SLAB =
            C36_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C36_LUMINOUS =
            C36_FAMILY.luminous();

    private static final MaterialFamilyBlocks C37_FAMILY =
            registerMaterialFamily(material("c37", MapColor.COLOR_PURPLE, false));
    public static final DeferredBlock<Block> C37 = C37_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C37_STAIRS =
            C37_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C37_SLAB =
            C37_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C37_VERTICAL_SLAB =
            C37_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C37_LUMINOUS =
            C37_FAMILY.luminous();

    private static final MaterialFamilyBlocks C38_FAMILY =
            registerMaterialFamily(material("c38", MapColor.COLOR_LIGHT_BLUE, false));
    public static final DeferredBlock<Block> C38 = C38_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C38_STAIRS =
            C38_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C38_SLAB =
            C38_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C38_VERTICAL_SLAB =
            C38_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C38_LUMINOUS =
            C38_FAMILY.luminous();

    /**
     * c39 closes the c run of 40 families, c0 through c39, which queue five blocks each, 200 in
     * all.
     */
    private static final MaterialFamilyBlocks C39_FAMILY =
            registerMaterialFamily(material("c39", MapColor.COLOR_BROWN, false));
    public static final DeferredBlock<Block> C39 = C39_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> C39_STAIRS =
            C39_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> C39_SLAB =
            C39_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> C39_VERTICAL_SLAB =
            C39_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> C39_LUMINOUS =
            C39_FAMILY.luminous();

    /**
     * The e families follow the same layout as the c families: walls false and five blocks each,
     * across 20 families from e0 to e19.
     */
    private static final MaterialFamilyBlocks E0_FAMILY =
            registerMaterialFamily(material("e0", MapColor.COLOR_GREEN, false));
    public static final DeferredBlock<Block> E0 = E0_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E0_STAIRS =
            E0_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E0_SLAB =
            E0_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E0_VERTICAL_SLAB =
            E0_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E0_LUMINOUS =
            E0_FAMILY.luminous();

    private static final MaterialFamilyBlocks E1_FAMILY =
            registerMaterialFamily(material("e1", MapColor.COLOR_LIGHT_GREEN, false));
    public static final DeferredBlock<Block> E1 = E1_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E1_STAIRS =
            E1_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E1_SLAB =
            E1_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E1_VERTICAL_SLAB =
            E1_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E1_LUMINOUS =
            E1_FAMILY.luminous();

    private static final MaterialFamilyBlocks E2_FAMILY =
            registerMaterialFamily(material("e2", MapColor.COLOR_LIGHT_BLUE, false));
    public static final DeferredBlock<Block> E2 = E2_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E2_STAIRS =
            E2_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E2_SLAB =
            E2_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E2_VERTICAL_SLAB =
            E2_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E2_LUMINOUS =
            E2_FAMILY.luminous();

    private static final MaterialFamilyBlocks E3_FAMILY =
            registerMaterialFamily(material("e3", MapColor.COLOR_CYAN, false));
    public static final DeferredBlock<Block> E3 = E3_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E3_STAIRS =
            E3_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E3_SLAB =
            E3_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E3_VERTICAL_SLAB =
            E3_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E3_LUMINOUS =
            E3_FAMILY.luminous();

    private static final MaterialFamilyBlocks E4_FAMILY =
            registerMaterialFamily(material("e4", MapColor.COLOR_PURPLE, false));
    public static final DeferredBlock<Block> E4 = E4_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E4_STAIRS =
            E4_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E4_SLAB =
            E4_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E4_VERTICAL_SLAB =
            E4_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E4_LUMINOUS =
            E4_FAMILY.luminous();

    private static final MaterialFamilyBlocks E5_FAMILY =
            registerMaterialFamily(material("e5", MapColor.COLOR_PINK, false));
    public static final DeferredBlock<Block> E5 = E5_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E5_STAIRS =
            E5_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E5_SLAB =
            E5_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E5_VERTICAL_SLAB =
            E5_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E5_LUMINOUS =
            E5_FAMILY.luminous();

    private static final MaterialFamilyBlocks E6_FAMILY =
            registerMaterialFamily(material("e6", MapColor.COLOR_YELLOW, false));
    public static final DeferredBlock<Block> E6 = E6_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E6_STAIRS =
            E6_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E6_SLAB =
            E6_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E6_VERTICAL_SLAB =
            E6_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E6_LUMINOUS =
            E6_FAMILY.luminous();

    private static final MaterialFamilyBlocks E7_FAMILY =
            registerMaterialFamily(material("e7", MapColor.COLOR_GREEN, false));
    public static final DeferredBlock<Block> E7 = E7_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E7_STAIRS =
            E7_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E7_SLAB =
            E7_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E7_VERTICAL_SLAB =
            E7_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E7_LUMINOUS =
            E7_FAMILY.luminous();

    private static final MaterialFamilyBlocks E8_FAMILY =
            registerMaterialFamily(material("e8", MapColor.COLOR_BLUE, false));
    public static final DeferredBlock<Block> E8 = E8_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E8_STAIRS =
            E8_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E8_SLAB =
            E8_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E8_VERTICAL_SLAB =
            E8_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E8_LUMINOUS =
            E8_FAMILY.luminous();

    private static final MaterialFamilyBlocks E9_FAMILY =
            registerMaterialFamily(material("e9", MapColor.COLOR_RED, false));
    public static final DeferredBlock<Block> E9 = E9_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E9_STAIRS =
            E9_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E9_SLAB =
            E9_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E9_VERTICAL_SLAB =
            E9_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E9_LUMINOUS =
            E9_FAMILY.luminous();

    private static final MaterialFamilyBlocks E10_FAMILY =
            registerMaterialFamily(material("e10", MapColor.COLOR_LIGHT_GRAY, false));
    public static final DeferredBlock<Block> E10 = E10_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E10_STAIRS =
            E10_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E10_SLAB =
            E10_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E10_VERTICAL_SLAB =
            E10_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E10_LUMINOUS =
            E10_FAMILY.luminous();

    /**
     * e11 shares SNOW with g0 and g10 but has walls set to false, so the map colour does not
     * decide whether a family has walls; only the walls flag does.
     */
    private static final MaterialFamilyBlocks E11_FAMILY =
            registerMaterialFamily(material("e11", MapColor.SNOW, false));
    public static final DeferredBlock<Block> E11 = E11_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E11_STAIRS =
            E11_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E11_SLAB =
            E11_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E11_VERTICAL_SLAB =
            E11_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E11_LUMINOUS =
            E11_FAMILY.luminous();

    private static final MaterialFamilyBlocks E12_FAMILY =
            registerMaterialFamily(material("e12", MapColor.COLOR_CYAN, false));
    public static final DeferredBlock<Block> E12 = E12_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E12_STAIRS =
            E12_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E12_SLAB =
            E12_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E12_VERTICAL_SLAB =
            E12_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E12_LUMINOUS =
            E12_FAMILY.luminous();

    private static final MaterialFamilyBlocks E13_FAMILY =
            registerMaterialFamily(material("e13", MapColor.COLOR_PINK, false));
    public static final DeferredBlock<Block> E13 = E13_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E13_STAIRS =
            E13_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E13_SLAB =
            E13_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E13_VERTICAL_SLAB =
            E13_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E13_LUMINOUS =
            E13_FAMILY.luminous();

    private static final MaterialFamilyBlocks E14_FAMILY =
            registerMaterialFamily(material("e14", MapColor.COLOR_GREEN, false));
    public static final DeferredBlock<Block> E14 = E14_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E14_STAIRS =
            E14_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E14_SLAB =
            E14_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E14_VERTICAL_SLAB =
            E14_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E14_LUMINOUS =
            E14_FAMILY.luminous();

    private static final MaterialFamilyBlocks E15_FAMILY =
            registerMaterialFamily(material("e15", MapColor.COLOR_LIGHT_GRAY, false));
    public static final DeferredBlock<Block> E15 = E15_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E15_STAIRS =
            E15_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E15_SLAB =
            E15_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E15_VERTICAL_SLAB =
            E15_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E15_LUMINOUS =
            E15_FAMILY.luminous();

    private static final MaterialFamilyBlocks E16_FAMILY =
            registerMaterialFamily(material("e16", MapColor.COLOR_BLUE, false));
    public static final DeferredBlock<Block> E16 = E16_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E16_STAIRS =
            E16_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E16_SLAB =
            E16_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E16_VERTICAL_SLAB =
            E16_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E16_LUMINOUS =
            E16_FAMILY.luminous();

    private static final MaterialFamilyBlocks E17_FAMILY =
            registerMaterialFamily(material("e17", MapColor.COLOR_YELLOW, false));
    public static final DeferredBlock<Block> E17 = E17_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E17_STAIRS =
            E17_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E17_SLAB =
            E17_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E17_VERTICAL_SLAB =
            E17_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E17_LUMINOUS =
            E17_FAMILY.luminous();

    private static final MaterialFamilyBlocks E18_FAMILY =
            registerMaterialFamily(material("e18", MapColor.COLOR_CYAN, false));
    public static final DeferredBlock<Block> E18 = E18_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E18_STAIRS =
            E18_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E18_SLAB =
            E18_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E18_VERTICAL_SLAB =
            E18_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E18_LUMINOUS =
            E18_FAMILY.luminous();

    /**
     * e19 is the last of 80 families. FULL_BLOCKS and the other family lists are built further
     * down, so any family declared after them would be queued in BLOCKS but missing from those
     * lists.
     */
    private static final MaterialFamilyBlocks E19_FAMILY =
            registerMaterialFamily(material("e19", MapColor.COLOR_RED, false));
    public static final DeferredBlock<Block> E19 = E19_FAMILY.fullBlock();
    public static final DeferredBlock<CytetoStairBlock> E19_STAIRS =
            E19_FAMILY.stairs();
    public static final DeferredBlock<CytetoSlabBlock> E19_SLAB =
            E19_FAMILY.slab();
    public static final DeferredBlock<CytetoVerticalSlabBlock> E19_VERTICAL_SLAB =
            E19_FAMILY.verticalSlab();
    public static final DeferredBlock<CytetoLuminousBlock> E19_LUMINOUS =
            E19_FAMILY.luminous();
    /**
     * Road surfaces are queued through registerFullBlock directly, not through
     * registerMaterialFamily. They therefore have no stairs, slabs or walls, never enter
     * MATERIAL_FAMILIES or FULL_BLOCKS, and are collected in BASE_ROAD_BLOCKS instead.
     */
    public static final DeferredBlock<Block> CONCRETE_ROAD_LIGHT =
            registerFullBlock("crl", MapColor.COLOR_LIGHT_GRAY);
    public static final DeferredBlock<Block> CONCRETE_ROAD_GRAY =
            registerFullBlock("crg", MapColor.COLOR_GRAY);
    public static final DeferredBlock<Block> ASPHALT_ROAD_DARK =
            registerFullBlock("ard", MapColor.COLOR_BLACK);
    /**
     * The "arg" surface uses TERRACOTTA_BLACK, and registerExtraRoadMarkBlocks gives the marks it
     * builds on "arg" the same colour, so each surface matches its marks on maps.
     */
    public static final DeferredBlock<Block> ASPHALT_ROAD_GRAY =
            registerFullBlock("arg", MapColor.TERRACOTTA_BLACK);
    public static final DeferredBlock<Block> ASPHALT_ROAD_BLUE_GRAY =
            registerFullBlock("arbg", MapColor.COLOR_GRAY);
    /**
     * The road_surface_* blocks pass their full names to blockItemId, unlike the short names
     * above. Neither this class nor registerExtraRoadMarkBlocks builds mark variants for them.
     */
    public static final DeferredBlock<Block> ROAD_SURFACE_GRAY_GRAVEL =
            registerFullBlock("road_surface_gray_gravel", MapColor.COLOR_GRAY);
    public static final DeferredBlock<Block> ROAD_SURFACE_COMPACTED_DIRT =
            registerFullBlock("road_surface_compacted_dirt", MapColor.DIRT);
    public static final DeferredBlock<Block> ROAD_SURFACE_TAN_GRAVEL =
            registerFullBlock("road_surface_tan_gravel", MapColor.SAND);
    public static final DeferredBlock<Block> ROAD_SURFACE_SMOOTH_GRAY_ASPHALT =
            registerFullBlock("road_surface_smooth_gray_asphalt", MapColor.COLOR_GRAY);
    public static final DeferredBlock<Block> ROAD_SURFACE_ROUGH_GRAY_ASPHALT =
            registerFullBlock("road_surface_rough_gray_asphalt", MapColor.COLOR_GRAY);
    public static final DeferredBlock<Block> ROAD_SURFACE_DARK_ASPHALT =
            registerFullBlock("road_surface_dark_asphalt", MapColor.COLOR_BLACK);
    public static final DeferredBlock<Block> ROAD_SURFACE_COARSE_AGGREGATE_ASPHALT =
            registerFullBlock("road_surface_coarse_aggregate_asphalt", MapColor.COLOR_GRAY);
    public static final DeferredBlock<Block> ROAD_SURFACE_BLUE_GRAY_ASPHALT =
            registerFullBlock("road_surface_blue_gray_asphalt", MapColor.COLOR_GRAY);
    /**
     * Road mark blocks are built from blockProperties with the surface's map colour and without
     * noOcclusion. They share the surfaces' strength of 5 and resistance of 6, unlike the weak
     * road signs further down.
     */
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_LIGHT_WHITE_MARK_STRAIGHT =
            registerRoadMarkBlock("crlws", MapColor.COLOR_LIGHT_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_LIGHT_WHITE_MARK_CORNER =
            registerRoadMarkBlock("crlwco", MapColor.COLOR_LIGHT_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_LIGHT_WHITE_MARK_T =
            registerRoadMarkBlock("crlwt", MapColor.COLOR_LIGHT_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_LIGHT_WHITE_MARK_CROSS =
            registerRoadMarkBlock("crlwcr", MapColor.COLOR_LIGHT_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_LIGHT_WHITE_MARK_DIAGONAL_45 =
            registerRoadMarkBlock("crlwd45", MapColor.COLOR_LIGHT_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_LIGHT_YELLOW_MARK_STRAIGHT =
            registerRoadMarkBlock("crlys", MapColor.COLOR_LIGHT_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_LIGHT_YELLOW_MARK_CORNER =
            registerRoadMarkBlock("crlyco", MapColor.COLOR_LIGHT_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_LIGHT_YELLOW_MARK_T =
            registerRoadMarkBlock("crlyt", MapColor.COLOR_LIGHT_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_LIGHT_YELLOW_MARK_CROSS =
            registerRoadMarkBlock("crlycr", MapColor.COLOR_LIGHT_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_LIGHT_YELLOW_MARK_DIAGONAL_45 =
            registerRoadMarkBlock("crlyd45", MapColor.COLOR_LIGHT_GRAY);
    /**
     * Each of the five short-named surfaces gets ten mark fields: white and yellow, each as
     * straight, corner, T, cross and 45-degree diagonal. That makes 50 mark fields in all.
     */
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_GRAY_WHITE_MARK_STRAIGHT =
            registerRoadMarkBlock("crgws", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_GRAY_WHITE_MARK_CORNER =
            registerRoadMarkBlock("crgwco", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_GRAY_WHITE_MARK_T =
            registerRoadMarkBlock("crgwt", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_GRAY_WHITE_MARK_CROSS =
            registerRoadMarkBlock("crgwcr", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_GRAY_WHITE_MARK_DIAGONAL_45 =
            registerRoadMarkBlock("crgwd45", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_GRAY_YELLOW_MARK_STRAIGHT =
            registerRoadMarkBlock("crgys", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_GRAY_YELLOW_MARK_CORNER =
            registerRoadMarkBlock("crgyco", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_GRAY_YELLOW_MARK_T =
            registerRoadMarkBlock("crgyt", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_GRAY_YELLOW_MARK_CROSS =
            registerRoadMarkBlock("crgycr", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> CONCRETE_ROAD_GRAY_YELLOW_MARK_DIAGONAL_45 =
            registerRoadMarkBlock("crgyd45", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_DARK_WHITE_MARK_STRAIGHT =
            registerRoadMarkBlock("ardws", MapColor.COLOR_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_DARK_WHITE_MARK_CORNER =
            registerRoadMarkBlock("ardwco", MapColor.COLOR_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_DARK_WHITE_MARK_T =
            registerRoadMarkBlock("ardwt", MapColor.COLOR_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_DARK_WHITE_MARK_CROSS =
            registerRoadMarkBlock("ardwcr", MapColor.COLOR_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_DARK_WHITE_MARK_DIAGONAL_45 =
            registerRoadMarkBlock("ardwd45", MapColor.COLOR_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_DARK_YELLOW_MARK_STRAIGHT =
            registerRoadMarkBlock("ardys", MapColor.COLOR_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_DARK_YELLOW_MARK_CORNER =
            registerRoadMarkBlock("ardyco", MapColor.COLOR_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_DARK_YELLOW_MARK_T =
            registerRoadMarkBlock("ardyt", MapColor.COLOR_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_DARK_YELLOW_MARK_CROSS =
            registerRoadMarkBlock("ardycr", MapColor.COLOR_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_DARK_YELLOW_MARK_DIAGONAL_45 =
            registerRoadMarkBlock("ardyd45", MapColor.COLOR_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_GRAY_WHITE_MARK_STRAIGHT =
            registerRoadMarkBlock("argws", MapColor.TERRACOTTA_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_GRAY_WHITE_MARK_CORNER =
            registerRoadMarkBlock("argwco", MapColor.TERRACOTTA_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_GRAY_WHITE_MARK_T =
            registerRoadMarkBlock("argwt", MapColor.TERRACOTTA_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_GRAY_WHITE_MARK_CROSS =
            registerRoadMarkBlock("argwcr", MapColor.TERRACOTTA_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_GRAY_WHITE_MARK_DIAGONAL_45 =
            registerRoadMarkBlock("argwd45", MapColor.TERRACOTTA_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_GRAY_YELLOW_MARK_STRAIGHT =
            registerRoadMarkBlock("argys", MapColor.TERRACOTTA_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_GRAY_YELLOW_MARK_CORNER =
            registerRoadMarkBlock("argyco", MapColor.TERRACOTTA_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_GRAY_YELLOW_MARK_T =
            registerRoadMarkBlock("argyt", MapColor.TERRACOTTA_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_GRAY_YELLOW_MARK_CROSS =
            registerRoadMarkBlock("argycr", MapColor.TERRACOTTA_BLACK);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_GRAY_YELLOW_MARK_DIAGONAL_45 =
            registerRoadMarkBlock("argyd45", MapColor.TERRACOTTA_BLACK);
    /**
     * The "arbg" marks use COLOR_GRAY, the same colour as the "arbg" surface and the "crg" marks.
     */
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_BLUE_GRAY_WHITE_MARK_STRAIGHT =
            registerRoadMarkBlock("arbgws", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_BLUE_GRAY_WHITE_MARK_CORNER =
            registerRoadMarkBlock("arbgwco", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_BLUE_GRAY_WHITE_MARK_T =
            registerRoadMarkBlock("arbgwt", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_BLUE_GRAY_WHITE_MARK_CROSS =
            registerRoadMarkBlock("arbgwcr", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_BLUE_GRAY_WHITE_MARK_DIAGONAL_45 =
            registerRoadMarkBlock("arbgwd45", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_BLUE_GRAY_YELLOW_MARK_STRAIGHT =
            registerRoadMarkBlock("arbgys", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_BLUE_GRAY_YELLOW_MARK_CORNER =
            registerRoadMarkBlock("arbgyco", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_BLUE_GRAY_YELLOW_MARK_T =
            registerRoadMarkBlock("arbgyt", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_BLUE_GRAY_YELLOW_MARK_CROSS =
            registerRoadMarkBlock("arbgycr", MapColor.COLOR_GRAY);
    public static final DeferredBlock<CytetoRoadMarkBlock> ASPHALT_ROAD_BLUE_GRAY_YELLOW_MARK_DIAGONAL_45 =
            registerRoadMarkBlock("arbgyd45", MapColor.COLOR_GRAY);
    /**
     * These two plain blocks are not in BASE_ROAD_BLOCKS. roadBlocks appends them after it and
     * ahead of EXTRA_ROAD_MARKS.
     */
    public static final DeferredBlock<Block> ROAD_MARK_WHITE_BLOCK =
            registerFullBlock("rmwb", MapColor.SNOW);
    public static final DeferredBlock<Block> ROAD_MARK_YELLOW_BLOCK =
            registerFullBlock("rmyb", MapColor.COLOR_YELLOW);
    /**
     * Nineteen suffixes, each joined to every one of the five road names in
     * registerExtraRoadMarkBlocks. This field must be initialized before EXTRA_ROAD_MARKS on the
     * next line, which iterates it; swapped, the loop would read null.
     */
    private static final List<String> EXTRA_ROAD_MARK_NAMES = List.of("wdo", "ydo", "wds", "yds", "wth", "yth", "wcn", "ycn", "wdtr", "ydtr", "wrc", "yrc", "wet", "wec", "we", "weh", "wehc", "wf", "wfd");
    /**
     * Queues 5 × 19 = 95 road mark blocks here. The road names form the outer loop, so the list
     * holds the 19 "crl" marks first and the 19 "arbg" marks last.
     */
    public static final List<DeferredBlock<? extends Block>> EXTRA_ROAD_MARKS = registerExtraRoadMarkBlocks();
    /**
     * The two numbers are the sign's width and length in centimetres, passed straight to
     * CytetoRoadSignBlock. Merge signs are 60 wide, straight and u-turn signs 90, and combined
     * arrows 120; every sign is 300 long.
     */
    public static final DeferredBlock<CytetoRoadSignBlock> ROAD_SIGN_STRAIGHT =
            registerRoadSignBlock("rs_straight", 90.0, 300.0);
    public static final DeferredBlock<CytetoRoadSignBlock> ROAD_SIGN_STRAIGHT_LEFT =
            registerRoadSignBlock("rs_straight_left", 120.0, 300.0);
    public static final DeferredBlock<CytetoRoadSignBlock> ROAD_SIGN_LEFT =
            registerRoadSignBlock("rs_left", 120.0, 300.0);
    public static final DeferredBlock<CytetoRoadSignBlock> ROAD_SIGN_STRAIGHT_RIGHT =
            registerRoadSignBlock("rs_straight_right", 120.0, 300.0);
    public static final DeferredBlock<CytetoRoadSignBlock> ROAD_SIGN_RIGHT =
            registerRoadSignBlock("rs_right", 120.0, 300.0);
    /**
     * Only this sign and ROAD_SIGN_STRAIGHT have width 90. roadSigns gathers the eleven sign
     * fields in exactly this declaration order.
     */
    public static final DeferredBlock<CytetoRoadSignBlock> ROAD_SIGN_UTURN =
            registerRoadSignBlock("rs_uturn", 90.0, 300.0);
    public static final DeferredBlock<CytetoRoadSignBlock> ROAD_SIGN_STRAIGHT_UTURN =
            registerRoadSignBlock("rs_straight_uturn", 120.0, 300.0);
    public static final DeferredBlock<CytetoRoadSignBlock> ROAD_SIGN_LEFT_UTURN =
            registerRoadSignBlock("rs_left_uturn", 120.0, 300.0);
    public static final DeferredBlock<CytetoRoadSignBlock> ROAD_SIGN_LEFT_RIGHT =
            registerRoadSignBlock("rs_left_right", 120.0, 300.0);
    /**
     * The two merge signs are the narrowest at 60 and come last among the direction signs in
     * ROAD_SIGNS, just before the line overlays.
     */
    public static final DeferredBlock<CytetoRoadSignBlock> ROAD_SIGN_MERGE_LEFT =
            registerRoadSignBlock("rs_merge_left", 60.0, 300.0);
    public static final DeferredBlock<CytetoRoadSignBlock> ROAD_SIGN_MERGE_RIGHT =
            registerRoadSignBlock("rs_merge_right", 60.0, 300.0);
    /**
     * Holds 52 overlay names: 18 white, 18 yellow and 16 airport red, the red group lacking the
     * two fishbone entries. registerRoadLineOverlayBlocks reads this list, so it must stay above
     * ROAD_LINE_OVERLAYS.
     */
    private static final List<String> ROAD_LINE_OVERLAY_NAMES = List.of("rl_white_straight", "rl_white_corner", "rl_white_t", "rl_white_cross", "rl_white_diagonal_45", "rl_white_double", "rl_white_dashed", "rl_white_thick", "rl_white_horizontal_connector", "rl_white_double_to_thick", "rl_white_large_radius_corner", "rl_white_edge_thick", "rl_white_edge_to_center", "rl_white_edge", "rl_white_edge_to_horizontal", "rl_white_edge_to_horizontal_corner", "rl_white_fishbone_a", "rl_white_fishbone_b", "rl_yellow_straight", "rl_yellow_corner", "rl_yellow_t", "rl_yellow_cross", "rl_yellow_diagonal_45", "rl_yellow_double", "rl_yellow_dashed", "rl_yellow_thick", "rl_yellow_horizontal_connector", "rl_yellow_double_to_thick", "rl_yellow_large_radius_corner", "rl_yellow_edge_thick", "rl_yellow_edge_to_center", "rl_yellow_edge", "rl_yellow_edge_to_horizontal", "rl_yellow_edge_to_horizontal_corner", "rl_yellow_fishbone_a", "rl_yellow_fishbone_b", "rl_airport_red_straight", "rl_airport_red_corner", "rl_airport_red_t", "rl_airport_red_cross", "rl_airport_red_diagonal_45", "rl_airport_red_double", "rl_airport_red_dashed", "rl_airport_red_thick", "rl_airport_red_horizontal_connector", "rl_airport_red_double_to_thick", "rl_airport_red_large_radius_corner", "rl_airport_red_edge_thick", "rl_airport_red_edge_to_center", "rl_airport_red_edge", "rl_airport_red_edge_to_horizontal", "rl_airport_red_edge_to_horizontal_corner");
    /**
     * Overlays reuse CytetoRoadSignBlock with a fixed 100 × 100 size, so they share the sign
     * properties: weak, no occlusion and a snow map colour.
     */
    public static final List<DeferredBlock<? extends Block>> ROAD_LINE_OVERLAYS = registerRoadLineOverlayBlocks();
    /**
     * Holds the eleven sign fields followed by the 52 overlays, 63 holders in all. It must come
     * after ROAD_LINE_OVERLAYS, because roadSigns reads that field and addAll would throw on null
     * if this line moved above it.
     */
    public static final List<DeferredBlock<? extends Block>> ROAD_SIGNS = roadSigns();
    /**
     * familyBlocks maps each recorded family through the accessor, so FULL_BLOCKS has one entry
     * per family, 80 in all, in MATERIAL_FAMILIES order. Being declared after the last family, it
     * sees every family.
     */
    public static final List<DeferredBlock<? extends Block>> FULL_BLOCKS = familyBlocks(MaterialFamilyBlocks::fullBlock);
    /**
     * STAIRS, SLABS, VERTICAL_SLABS and LUMINOUS_BLOCKS also have 80 entries each. Every family
     * always queues these four shapes, so index i in each list belongs to the same family as index
     * i in FULL_BLOCKS.
     */
    public static final List<DeferredBlock<? extends Block>> STAIRS = familyBlocks(MaterialFamilyBlocks::stairs);
    public static final List<DeferredBlock<? extends Block>> SLABS = familyBlocks(MaterialFamilyBlocks::slab);
    public static final List<DeferredBlock<? extends Block>> VERTICAL_SLABS = familyBlocks(MaterialFamilyBlocks::verticalSlab);
    public static final List<DeferredBlock<? extends Block>> LUMINOUS_BLOCKS = familyBlocks(MaterialFamilyBlocks::luminous);
    /**
     * THIN_WALLS and THICK_WALLS keep only the 20 g families, because the c and e families hold
     * null walls and familyBlocks filters them out before toList().
     */
    public static final List<DeferredBlock<? extends Block>> THIN_WALLS = familyBlocks(MaterialFamilyBlocks::thinWall);
    public static final List<DeferredBlock<? extends Block>> THICK_WALLS = familyBlocks(MaterialFamilyBlocks::thickWall);
    /**
     * WALLS lists all 20 thin walls first, then all 20 thick walls; the two walls of one family
     * are not adjacent. Stream.toList returns an unmodifiable list.
     */
    public static final List<DeferredBlock<? extends Block>> WALLS = Stream.concat(THIN_WALLS.stream(), THICK_WALLS.stream()).toList();
    /**
     * Holds the 13 surfaces, then the 50 mark fields, in field order. List.of rejects nulls, so
     * every field named here must be declared above this line; a forward reference would read null
     * and fail class initialization.
     */
    private static final List<DeferredBlock<? extends Block>> BASE_ROAD_BLOCKS = List.of(
            CONCRETE_ROAD_LIGHT,
            CONCRETE_ROAD_GRAY,
            ASPHALT_ROAD_DARK,
            ASPHALT_ROAD_GRAY,
            ASPHALT_ROAD_BLUE_GRAY,
            ROAD_SURFACE_GRAY_GRAVEL,
            ROAD_SURFACE_COMPACTED_DIRT,
            ROAD_SURFACE_TAN_GRAVEL,
            ROAD_SURFACE_SMOOTH_GRAY_ASPHALT,
            ROAD_SURFACE_ROUGH_GRAY_ASPHALT,
            ROAD_SURFACE_DARK_ASPHALT,
            ROAD_SURFACE_COARSE_AGGREGATE_ASPHALT,
            ROAD_SURFACE_BLUE_GRAY_ASPHALT,
            CONCRETE_ROAD_LIGHT_WHITE_MARK_STRAIGHT,
            CONCRETE_ROAD_LIGHT_WHITE_MARK_CORNER,
            CONCRETE_ROAD_LIGHT_WHITE_MARK_T,
            CONCRETE_ROAD_LIGHT_WHITE_MARK_CROSS,
            CONCRETE_ROAD_LIGHT_WHITE_MARK_DIAGONAL_45,
            CONCRETE_ROAD_LIGHT_YELLOW_MARK_STRAIGHT,
            CONCRETE_ROAD_LIGHT_YELLOW_MARK_CORNER,
            CONCRETE_ROAD_LIGHT_YELLOW_MARK_T,
            CONCRETE_ROAD_LIGHT_YELLOW_MARK_CROSS,
            CONCRETE_ROAD_LIGHT_YELLOW_MARK_DIAGONAL_45,
            CONCRETE_ROAD_GRAY_WHITE_MARK_STRAIGHT,
            CONCRETE_ROAD_GRAY_WHITE_MARK_CORNER,
            CONCRETE_ROAD_GRAY_WHITE_MARK_T,
            CONCRETE_ROAD_GRAY_WHITE_MARK_CROSS,
            CONCRETE_ROAD_GRAY_WHITE_MARK_DIAGONAL_45,
            CONCRETE_ROAD_GRAY_YELLOW_MARK_STRAIGHT,
            CONCRETE_ROAD_GRAY_YELLOW_MARK_CORNER,
            CONCRETE_ROAD_GRAY_YELLOW_MARK_T,
            CONCRETE_ROAD_GRAY_YELLOW_MARK_CROSS,
            CONCRETE_ROAD_GRAY_YELLOW_MARK_DIAGONAL_45,
            ASPHALT_ROAD_DARK_WHITE_MARK_STRAIGHT,
            ASPHALT_ROAD_DARK_WHITE_MARK_CORNER,
            ASPHALT_ROAD_DARK_WHITE_MARK_T,
            ASPHALT_ROAD_DARK_WHITE_MARK_CROSS,
            ASPHALT_ROAD_DARK_WHITE_MARK_DIAGONAL_45,
            ASPHALT_ROAD_DARK_YELLOW_MARK_STRAIGHT,
            ASPHALT_ROAD_DARK_YELLOW_MARK_CORNER,
            ASPHALT_ROAD_DARK_YELLOW_MARK_T,
            ASPHALT_ROAD_DARK_YELLOW_MARK_CROSS,
            ASPHALT_ROAD_DARK_YELLOW_MARK_DIAGONAL_45,
            ASPHALT_ROAD_GRAY_WHITE_MARK_STRAIGHT,
            ASPHALT_ROAD_GRAY_WHITE_MARK_CORNER,
            ASPHALT_ROAD_GRAY_WHITE_MARK_T,
            ASPHALT_ROAD_GRAY_WHITE_MARK_CROSS,
            ASPHALT_ROAD_GRAY_WHITE_MARK_DIAGONAL_45,
            ASPHALT_ROAD_GRAY_YELLOW_MARK_STRAIGHT,
            ASPHALT_ROAD_GRAY_YELLOW_MARK_CORNER,
            ASPHALT_ROAD_GRAY_YELLOW_MARK_T,
            ASPHALT_ROAD_GRAY_YELLOW_MARK_CROSS,
            ASPHALT_ROAD_GRAY_YELLOW_MARK_DIAGONAL_45,
            ASPHALT_ROAD_BLUE_GRAY_WHITE_MARK_STRAIGHT,
            ASPHALT_ROAD_BLUE_GRAY_WHITE_MARK_CORNER,
            ASPHALT_ROAD_BLUE_GRAY_WHITE_MARK_T,
            ASPHALT_ROAD_BLUE_GRAY_WHITE_MARK_CROSS,
            ASPHALT_ROAD_BLUE_GRAY_WHITE_MARK_DIAGONAL_45,
            ASPHALT_ROAD_BLUE_GRAY_YELLOW_MARK_STRAIGHT,
            ASPHALT_ROAD_BLUE_GRAY_YELLOW_MARK_CORNER,
            ASPHALT_ROAD_BLUE_GRAY_YELLOW_MARK_T,
            ASPHALT_ROAD_BLUE_GRAY_YELLOW_MARK_CROSS,
            ASPHALT_ROAD_BLUE_GRAY_YELLOW_MARK_DIAGONAL_45
    );
    /**
     * Holds 63 base blocks, 2 mark blocks and 95 extra marks, 160 holders in all, with no signs or
     * overlays.
     */
    public static final List<DeferredBlock<? extends Block>> ROAD_BLOCKS = roadBlocks();
    /**
     * Holds ROAD_BLOCKS followed by ROAD_SIGNS, 160 + 63 = 223 holders. Both fields are declared
     * above, which allRoadBlocks needs.
     */
    public static final List<DeferredBlock<? extends Block>> ROADS = allRoadBlocks();
    /**
     * This field and the other plain aliases below hold the same list object the other class
     * exposes; no copy is made. Reading the field here also makes the JVM initialize
     * CytetoSurfaceFinishBlocks if that has not happened yet.
     */
    public static final List<DeferredBlock<? extends Block>> SURFACE_FINISH_WALLS = CytetoSurfaceFinishBlocks.WALL_SURFACES;
    public static final List<DeferredBlock<? extends Block>> SURFACE_FINISH_FLOORS = CytetoSurfaceFinishBlocks.FLOORS;
    /**
     * append copies both lists into a new unmodifiable list, decorative floors first. The surface
     * finish floors therefore appear in both SURFACE_FINISH_FLOORS and DECORATIVE_FLOORS.
     */
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_FLOORS = append(CytetoDecorativeBlocks.FLOORS, SURFACE_FINISH_FLOORS);
    /**
     * Wall surfaces are joined the same way: decorative ones first, then the surface finish walls.
     */
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_WALL_SURFACES = append(CytetoDecorativeBlocks.WALL_SURFACES, SURFACE_FINISH_WALLS);
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_METALS = CytetoDecorativeBlocks.METALS;
    /**
     * Railings from CytetoArchitecturalRailingBlocks.ALL follow the decorative railings in one new
     * unmodifiable list.
     */
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_RAILINGS = append(CytetoDecorativeBlocks.RAILINGS, CytetoArchitecturalRailingBlocks.ALL);
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_FURNITURE = CytetoDecorativeBlocks.FURNITURE;
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_GLASS = CytetoDecorativeBlocks.GLASS;
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_CURTAIN_WALLS = CytetoDecorativeBlocks.CURTAIN_WALLS;
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_GLASS_SEAMS = CytetoDecorativeBlocks.GLASS_SEAMS;
    /**
     * Blocks from CytetoArchitecturalRailingBlocks.ALL also appear in DECORATIVE_RAILINGS, so
     * a block can belong to more than one group list.
     */
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_BLOCKS = append(append(CytetoDecorativeBlocks.ALL, CytetoArchitecturalRailingBlocks.ALL), CytetoSurfaceFinishBlocks.ALL);
    public static final List<DeferredBlock<? extends Block>> PREFAB_BLOCKS = CytetoPresetBlocks.PREFAB_BLOCKS;
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_OTHER = CytetoPresetBlocks.DECORATIVE_OTHER;
    /**
     * The ARCHITECTURAL_* fields alias CytetoArchitecturalBlocks lists one to one.
     * ARCHITECTURAL_BLOCKS is that class's ALL, not a join of the four sublists made here.
     */
    public static final List<DeferredBlock<? extends Block>> ARCHITECTURAL_COLUMNS_AND_SUPPORTS = CytetoArchitecturalBlocks.COLUMNS_AND_SUPPORTS;
    public static final List<DeferredBlock<? extends Block>> ARCHITECTURAL_BEAMS_AND_SLABS = CytetoArchitecturalBlocks.BEAMS_AND_SLABS;
    public static final List<DeferredBlock<? extends Block>> ARCHITECTURAL_TRIMS_AND_MOLDINGS = CytetoArchitecturalBlocks.TRIMS_AND_MOLDINGS;
    public static final List<DeferredBlock<? extends Block>> ARCHITECTURAL_FACADE_COMPONENTS = CytetoArchitecturalBlocks.FACADE_COMPONENTS;
    public static final List<DeferredBlock<? extends Block>> ARCHITECTURAL_BLOCKS = CytetoArchitecturalBlocks.ALL;
    /**
     * The METAL_FITTINGS_* fields alias CytetoPipeBlocks lists directly, and METAL_FITTINGS points
     * at its ALL.
     */
    public static final List<DeferredBlock<? extends Block>> METAL_FITTINGS_RAW_METALS = CytetoPipeBlocks.RAW_METALS;
    public static final List<DeferredBlock<? extends Block>> METAL_FITTINGS_WARM_METALS = CytetoPipeBlocks.WARM_METALS;
    public static final List<DeferredBlock<? extends Block>> METAL_FITTINGS_COOL_COATINGS = CytetoPipeBlocks.COOL_COATINGS;
    public static final List<DeferredBlock<? extends Block>> METAL_FITTINGS_INDUSTRIAL_COATINGS = CytetoPipeBlocks.INDUSTRIAL_COATINGS;
    public static final List<DeferredBlock<? extends Block>> METAL_FITTINGS = CytetoPipeBlocks.ALL;
    public static final List<DeferredBlock<? extends Block>> SIDEWALK_PAVING = CytetoSidewalkBlocks.PAVING;
    public static final List<DeferredBlock<? extends Block>> SIDEWALK_ACCESSIBILITY = CytetoSidewalkBlocks.ACCESSIBILITY;
    public static final List<DeferredBlock<? extends Block>> SIDEWALK_CURBS = CytetoSidewalkBlocks.CURBS;
    /**
     * The two municipal surface lists must be initialized before the sidewalk joins below, which
     * read them; declared after, append would get null and throw.
     */
    public static final List<DeferredBlock<? extends Block>> MUNICIPAL_SURFACE_DRAINAGE = CytetoMunicipalSurfaceBlocks.DRAINAGE;
    public static final List<DeferredBlock<? extends Block>> MUNICIPAL_SURFACE_UTILITIES = CytetoMunicipalSurfaceBlocks.UTILITIES;
    /**
     * Sidewalk drainage comes first, then municipal surface drainage. SIDEWALK_UTILITIES on the
     * next line is joined the same way.
     */
    public static final List<DeferredBlock<? extends Block>> SIDEWALK_DRAINAGE = append(CytetoSidewalkBlocks.DRAINAGE, MUNICIPAL_SURFACE_DRAINAGE);
    public static final List<DeferredBlock<? extends Block>> SIDEWALK_UTILITIES = append(CytetoSidewalkBlocks.UTILITIES, MUNICIPAL_SURFACE_UTILITIES);
    public static final List<DeferredBlock<? extends Block>> MUNICIPAL_GUARDRAILS = CytetoMunicipalGuardrailBlocks.ALL;
    /**
     * Guardrails are appended to the tree-and-safety group, so each guardrail belongs to both
     * MUNICIPAL_GUARDRAILS and this list.
     */
    public static final List<DeferredBlock<? extends Block>> SIDEWALK_TREE_AND_SAFETY = append(CytetoSidewalkBlocks.TREE_AND_SAFETY, MUNICIPAL_GUARDRAILS);
    public static final List<DeferredBlock<? extends Block>> SIDEWALK_BLOCKS = CytetoSidewalkBlocks.BLOCKS;
    public static final List<DeferredBlock<? extends Block>> SIDEWALK_FIXTURES = CytetoSidewalkBlocks.FIXTURES;
    /**
     * The nested append builds CytetoSidewalkBlocks.ALL, then the guardrails, then
     * CytetoMunicipalSurfaceBlocks.ALL. Each append makes a fresh unmodifiable copy, so the inner
     * joined list is copied again by the outer call.
     */
    public static final List<DeferredBlock<? extends Block>> SIDEWALK_ALL = append(append(CytetoSidewalkBlocks.ALL, MUNICIPAL_GUARDRAILS), CytetoMunicipalSurfaceBlocks.ALL);
    /**
     * Registers one LED block per CytetoLedColor constant, in enum order. Adding a constant to
     * that enum adds a block here.
     */
    public static final List<DeferredBlock<? extends Block>> LEDS = registerLedBlocks();
    /**
     * Registered under the literal name "9419" without going through
     * CytetoIdAliases.blockItemId, and no block item is registered for it, unlike every other
     * block in this class.
     */
    public static final DeferredBlock<CytetoLegacyLedCarrierBlock> LEGACY_LED_CARRIER = BLOCKS.register(
            "9419",
            () -> new CytetoLegacyLedCarrierBlock(legacyLedCarrierProperties())
    );

    /**
     * PAIRED_SLABS and the aliases after it read lists owned by other classes in this package.
     * Reading them here initializes those classes before ALL_BLOCKS takes its snapshot of BLOCKS.
     */
    public static final List<DeferredBlock<? extends Block>> PAIRED_SLABS = CytetoPairedSlabBlocks.ALL;
    public static final List<DeferredBlock<? extends Block>> PLATFORM_BLOCKS = CytetoPlatformBlocks.ALL;
    public static final List<DeferredBlock<? extends Block>> STATION_SURFACE_BLOCKS = CytetoStationSurfaceBlocks.ALL;
    public static final List<DeferredBlock<? extends Block>> DECORATIVE_PAVERS = CytetoDecorativeBlocks.PAVERS;
    /**
     * trafficBlocks reads only CytetoTrafficBlocks fields, so this line's position among the
     * fields of this class does not affect its result.
     */
    public static final List<DeferredBlock<? extends Block>> TRAFFIC_BLOCKS = trafficBlocks();
    /**
     * Must stay above RAIL_TRANSIT_BLOCKS, which reads it through railTransitBlocks. The same
     * holds for PLATFORM_BLOCKS and STATION_SURFACE_BLOCKS.
     */
    public static final List<DeferredBlock<? extends Block>> FREIGHT_LOADING_PLATFORM_BLOCKS = CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS;
    public static final List<DeferredBlock<? extends Block>> RAIL_TRANSIT_BLOCKS = railTransitBlocks();
    /**
     * FACILITY_MECHANICAL and FACILITY_LOGISTICS alias sublists of CytetoFacilityBlocks.
     * FREIGHT_LOADING_PLATFORM_BLOCKS above is another such sublist and is also reused inside
     * RAIL_TRANSIT_BLOCKS.
     */
    public static final List<DeferredBlock<? extends Block>> FACILITY_MECHANICAL = CytetoFacilityBlocks.MECHANICAL;
    public static final List<DeferredBlock<? extends Block>> FACILITY_LOGISTICS = CytetoFacilityBlocks.LOGISTICS_DISPLAY;
    public static final List<DeferredBlock<? extends Block>> FACILITY_ALL = CytetoFacilityBlocks.ALL;
    public static final List<DeferredBlock<? extends Block>> PHYSICS_BLOCKS = CytetoPhysicsBlocks.ALL;
    /**
     * Declared last so it sees every holder queued into BLOCKS while this class initialized,
     * including the LEDs and LEGACY_LED_CARRIER. It is a copy, so anything added to BLOCKS after
     * this line is not in it.
     */
    public static final List<DeferredBlock<? extends Block>> ALL_BLOCKS = allRegisteredBlocks();

    /**
     * Private and empty, because the class only holds static registry fields.
     */
    private CytetoBlocks() {
    }

    /**
     * Must be called once with the mod event bus. Calling this static method first finishes class
     * initialization, so every BLOCKS.register call above has run before BLOCKS is subscribed, and
     * the queued suppliers can be built during the registry event.
     */
    public static void register(IEventBus modBus) {
        // Aliases are attached to BLOCKS before it is subscribed to the bus; CytetoIdAliases
        // decides which aliases are added.
        CytetoIdAliases.addBlockAliases(BLOCKS);
        // Subscribes BLOCKS to the mod bus. The queued suppliers run only when the block registry
        // event fires, and each DeferredBlock becomes readable only after that.
        BLOCKS.register(modBus);
    }

    /**
     * Bundles the three family parameters. walls decides whether registerMaterialFamily queues the
     * two wall blocks or stores null for them.
     */
    private static MaterialFamilySpec material(String id, MapColor mapColor, boolean walls) {
        return new MaterialFamilySpec(id, mapColor, walls);
    }

    /**
     * Queues one family and records it. For example, material("g0", SNOW, true) queues "g0",
     * "g0st", "g0sl", "g0vs", "g0l", "g0tnw" and "g0tkw", each name passed through blockItemId.
     * material("c0", COLOR_RED, false) queues only the first five and stores null for both walls.
     */
    private static MaterialFamilyBlocks registerMaterialFamily(MaterialFamilySpec spec) {
        String id = spec.id();
        MapColor mapColor = spec.mapColor();
        // The full block is queued first, and its holder goes to the stairs, slab and vertical
        // slab helpers, whose suppliers read it when those blocks are built.
        DeferredBlock<Block> fullBlock = registerFullBlock(id, mapColor);
        // The arguments are evaluated left to right, so the order in which shapes are queued in
        // BLOCKS follows the argument order here. Reordering the arguments reorders the queued
        // entries.
        MaterialFamilyBlocks family = new MaterialFamilyBlocks(
                spec,
                fullBlock,
                registerStairsBlock(id + "st", fullBlock, mapColor),
                registerSlabBlock(id + "sl", fullBlock, mapColor),
                registerVerticalSlabBlock(id + "vs", fullBlock, mapColor),
                registerLuminousBlock(id + "l", mapColor),
                spec.walls() ? registerWallBlock(id + "tnw", 2, mapColor) : null,
                spec.walls() ? registerWallBlock(id + "tkw", 4, mapColor) : null
        );
        // The family is recorded only after all of its shapes are queued. If any helper throws,
        // the family is never added and class initialization fails.
        MATERIAL_FAMILIES.add(family);
        return family;
    }

    /**
     * Passes each family, in recorded order, through the selector and drops null results, so the
     * optional walls are left out instead of appearing as null. Stream.toList returns an
     * unmodifiable list.
     */
    private static List<DeferredBlock<? extends Block>> familyBlocks(Function<MaterialFamilyBlocks, DeferredBlock<? extends Block>> selector) {
        return MATERIAL_FAMILIES.stream()
                .map(selector)
                .filter(Objects::nonNull)
                .toList();
    }

    /**
     * Copies every entry BLOCKS holds at call time into an immutable list, and rejects any entry
     * that is not a DeferredBlock.
     */
    private static List<DeferredBlock<? extends Block>> allRegisteredBlocks() {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>();
        // getEntries includes holders added by any code that used the public BLOCKS field before
        // this point, not only holders added by the helpers here.
        for (DeferredHolder<Block, ? extends Block> entry : BLOCKS.getEntries()) {
            // DeferredRegister.Blocks.register returns DeferredBlock, so every entry queued
            // through the helpers in this class passes this check. Any other holder type stops
            // class initialization with the exception below.
            if (entry instanceof DeferredBlock<?> block) {
                blocks.add(block);
            } else {
                throw new IllegalStateException("Unexpected block holder type: " + entry.getClass().getName());
            }
        }
        // List.copyOf detaches the result from the entry collection of BLOCKS, which can still
        // grow afterwards.
        return List.copyOf(blocks);
    }

    /**
     * Joins two lists into a new unmodifiable list, first then second, keeping duplicates. A null
     * argument throws at size(), and List.copyOf throws NullPointerException on any null element.
     */
    private static List<DeferredBlock<? extends Block>> append(
            List<DeferredBlock<? extends Block>> first,
            List<DeferredBlock<? extends Block>> second
    ) {
        // The ArrayList is sized to the combined length only to avoid regrowth; List.copyOf then
        // makes the returned copy.
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>(first.size() + second.size());
        blocks.addAll(first);
        blocks.addAll(second);
        return List.copyOf(blocks);
    }

    /**
     * Queues a plain Block built from blockProperties, plus a block item under the same registry
     * name.
     */
    private static DeferredBlock<Block> registerFullBlock(
            String name,
            MapColor mapColor
    ) {
        // The name goes through CytetoIdAliases.blockItemId, and the returned string serves as
        // both the block id and the item id. Every register helper below follows this pattern, so
        // two inputs that produce the same string would make BLOCKS.register throw on the
        // duplicate.
        String registryName = CytetoIdAliases.blockItemId(name);
        DeferredBlock<Block> block = BLOCKS.register(
                registryName,
                () -> new Block(blockProperties(mapColor))
        );
        // The item is registered right after the block, using the same name and holder;
        // CytetoItems decides how the item is built.
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * Stairs take the default state of the base block, read inside the supplier, so the base block
     * must be registered before the stairs are built. registerMaterialFamily queues the base block
     * first.
     */
    private static DeferredBlock<CytetoStairBlock> registerStairsBlock(
            String name,
            DeferredBlock<? extends Block> baseBlock,
            MapColor mapColor
    ) {
        String registryName = CytetoIdAliases.blockItemId(name);
        DeferredBlock<CytetoStairBlock> block = BLOCKS.register(
                registryName,
                () -> new CytetoStairBlock(
                        baseBlock.get().defaultBlockState(),
                        blockProperties(mapColor)
                )
        );
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * Slabs keep blockProperties, so they occlude like the full block. The full block holder goes
     * both to the slab constructor, read when the supplier runs, and to the slab's item.
     */
    private static DeferredBlock<CytetoSlabBlock> registerSlabBlock(
            String name,
            DeferredBlock<? extends Block> fullBlock,
            MapColor mapColor
    ) {
        String registryName = CytetoIdAliases.blockItemId(name);
        DeferredBlock<CytetoSlabBlock> block = BLOCKS.register(
                registryName,
                () -> new CytetoSlabBlock(
                        fullBlock.get(),
                        blockProperties(mapColor)
                )
        );
        // Only slabs use registerHalfMergeBlockItem, which receives the full block holder along
        // with the slab.
        CytetoItems.registerHalfMergeBlockItem(registryName, block, fullBlock);
        return block;
    }

    /**
     * Vertical slabs get partialBlockProperties and a plain block item, unlike the slab, whose
     * item also receives the full block.
     */
    private static DeferredBlock<CytetoVerticalSlabBlock> registerVerticalSlabBlock(
            String name,
            DeferredBlock<? extends Block> fullBlock,
            MapColor mapColor
    ) {
        String registryName = CytetoIdAliases.blockItemId(name);
        DeferredBlock<CytetoVerticalSlabBlock> block = BLOCKS.register(
                registryName,
                () -> new CytetoVerticalSlabBlock(
                        fullBlock.get(),
                        partialBlockProperties(mapColor)
                )
        );
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * Luminous blocks get no link to a base block. Their properties add light level 15 and
     * emissive rendering on top of the family colour.
     */
    private static DeferredBlock<CytetoLuminousBlock> registerLuminousBlock(
            String name,
            MapColor mapColor
    ) {
        String registryName = CytetoIdAliases.blockItemId(name);
        DeferredBlock<CytetoLuminousBlock> block = BLOCKS.register(
                registryName,
                () -> new CytetoLuminousBlock(luminousBlockProperties(mapColor))
        );
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * thickness is captured by the supplier and passed unchanged to CytetoWallBlock.
     * registerMaterialFamily passes 2 for the thin wall and 4 for the thick one.
     */
    private static DeferredBlock<CytetoWallBlock> registerWallBlock(
            String name,
            int thickness,
            MapColor mapColor
    ) {
        String registryName = CytetoIdAliases.blockItemId(name);
        DeferredBlock<CytetoWallBlock> block = BLOCKS.register(
                registryName,
                () -> new CytetoWallBlock(thickness, wallBlockProperties(mapColor))
        );
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * Road marks use blockProperties with the given surface colour, so they share the surfaces'
     * strength and stone sound.
     */
    private static DeferredBlock<CytetoRoadMarkBlock> registerRoadMarkBlock(
            String name,
            MapColor mapColor
    ) {
        String registryName = CytetoIdAliases.blockItemId(name);
        DeferredBlock<CytetoRoadMarkBlock> block = BLOCKS.register(
                registryName,
                () -> new CytetoRoadMarkBlock(blockProperties(mapColor))
        );
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * The supplier captures width and length and hands them unchanged to CytetoRoadSignBlock. Map
     * colour, strength and occlusion come from roadSignProperties and are the same for every sign
     * and overlay.
     */
    private static DeferredBlock<CytetoRoadSignBlock> registerRoadSignBlock(
            String name,
            double widthCentimeters,
            double lengthCentimeters
    ) {
        String registryName = CytetoIdAliases.blockItemId(name);
        DeferredBlock<CytetoRoadSignBlock> block = BLOCKS.register(
                registryName,
                () -> new CytetoRoadSignBlock(
                        widthCentimeters,
                        lengthCentimeters,
                        roadSignProperties()
                )
        );
        CytetoItems.registerBlockItem(registryName, block);
        return block;
    }

    /**
     * Registers one LED per enum constant and passes the constant both to the block and to
     * ledProperties. Returns an immutable list in the same order as values().
     */
    private static List<DeferredBlock<? extends Block>> registerLedBlocks() {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>();
        for (CytetoLedColor color : CytetoLedColor.values()) {
            // The name given to blockItemId is color.alias(), not the enum constant's name. Two
            // constants returning the same alias would make BLOCKS.register throw on the
            // duplicate.
            String registryName = CytetoIdAliases.blockItemId(color.alias());
            // The enhanced-for variable is a fresh, effectively final variable on each iteration,
            // so each supplier keeps its own colour when the registry event runs it later.
            DeferredBlock<CytetoLedBlock> block = BLOCKS.register(
                    registryName,
                    () -> new CytetoLedBlock(color, ledProperties(color))
            );
            CytetoItems.registerBlockItem(registryName, block);
            blocks.add(block);
        }
        return List.copyOf(blocks);
    }

    /**
     * Builds the 95 extra mark blocks, 19 per road name. For example, "arg" with "ydo" queues
     * "argydo" with TERRACOTTA_BLACK, while "arbg" with "wfd" queues "arbgwfd" and falls through
     * every startsWith test to COLOR_GRAY.
     */
    private static List<DeferredBlock<? extends Block>> registerExtraRoadMarkBlocks() {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>();
        // These are the same short names the base surfaces use, so the colours chosen below match
        // those surfaces: light gray for crl, gray for crg, black for ard, terracotta black for
        // arg and gray for arbg.
        for (String roadName : List.of("crl", "crg", "ard", "arg", "arbg")) {
            // The tests run in order, and the last branch is the default. "arbg" does not start
            // with "arg", so it reaches that default; a new road name would also get COLOR_GRAY
            // unless a test for it is added.
            MapColor mapColor = roadName.startsWith("crl")
                    ? MapColor.COLOR_LIGHT_GRAY
                    : roadName.startsWith("crg")
                    ? MapColor.COLOR_GRAY
                    : roadName.startsWith("ard")
                    ? MapColor.COLOR_BLACK
                    : roadName.startsWith("arg")
                    ? MapColor.TERRACOTTA_BLACK
                    : MapColor.COLOR_GRAY;
            // Reads EXTRA_ROAD_MARK_NAMES, which is why that field is declared before
            // EXTRA_ROAD_MARKS.
            for (String markName : EXTRA_ROAD_MARK_NAMES) {
                blocks.add(registerRoadMarkBlock(roadName + markName, mapColor));
            }
        }
        return List.copyOf(blocks);
    }

    /**
     * Queues one road sign block per overlay name, each 100 by 100, in list order, giving 52
     * holders.
     */
    private static List<DeferredBlock<? extends Block>> registerRoadLineOverlayBlocks() {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>();
        for (String lineName : ROAD_LINE_OVERLAY_NAMES) {
            // The int literals 100 widen to 100.0 for registerRoadSignBlock's double parameters.
            blocks.add(registerRoadSignBlock(lineName, 100, 100));
        }
        return List.copyOf(blocks);
    }

    /**
     * The order is the 63 base blocks, then the white and yellow mark blocks, then the 95 extra
     * marks. All three sources are declared above ROAD_BLOCKS.
     */
    private static List<DeferredBlock<? extends Block>> roadBlocks() {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>(BASE_ROAD_BLOCKS);
        blocks.add(ROAD_MARK_WHITE_BLOCK);
        blocks.add(ROAD_MARK_YELLOW_BLOCK);
        blocks.addAll(EXTRA_ROAD_MARKS);
        return List.copyOf(blocks);
    }

    private static List<DeferredBlock<? extends Block>> trafficBlocks() {
        // The list is presized from CytetoTrafficBlocks.ALL but filled from the seven
        // sublists, in the order below. Only those sublists end up in TRAFFIC_BLOCKS.
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>(CytetoTrafficBlocks.ALL.size());
        blocks.addAll(CytetoTrafficBlocks.SIGNAL_HEADS);
        blocks.addAll(CytetoTrafficBlocks.PED_SIGNALS);
        blocks.addAll(CytetoTrafficBlocks.SIGNAL_POLES_ARMS);
        blocks.addAll(CytetoTrafficBlocks.CAMERAS_DETECTORS);
        blocks.addAll(CytetoTrafficBlocks.CONTROLLERS_CABINETS);
        blocks.addAll(CytetoTrafficBlocks.MOUNTED_SIGNS);
        blocks.addAll(CytetoTrafficBlocks.SAFETY_HARDWARE);
        // List.copyOf makes the result unmodifiable and throws if any sublist holds a null.
        return List.copyOf(blocks);
    }

    /**
     * Presized to the three lists' combined length, and filled in the order platforms, station
     * surfaces, then freight loading platforms. All three fields must be declared above
     * RAIL_TRANSIT_BLOCKS, or addAll would receive null.
     */
    private static List<DeferredBlock<? extends Block>> railTransitBlocks() {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>(
                PLATFORM_BLOCKS.size() + STATION_SURFACE_BLOCKS.size() + FREIGHT_LOADING_PLATFORM_BLOCKS.size()
        );
        blocks.addAll(PLATFORM_BLOCKS);
        blocks.addAll(STATION_SURFACE_BLOCKS);
        blocks.addAll(FREIGHT_LOADING_PLATFORM_BLOCKS);
        return List.copyOf(blocks);
    }

    /**
     * Lists the eleven direction signs in a fixed order, straight first and the two merge signs
     * last, followed by every overlay.
     */
    private static List<DeferredBlock<? extends Block>> roadSigns() {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>(List.of(
                ROAD_SIGN_STRAIGHT,
                ROAD_SIGN_STRAIGHT_LEFT,
                ROAD_SIGN_LEFT,
                ROAD_SIGN_STRAIGHT_RIGHT,
                ROAD_SIGN_RIGHT,
                ROAD_SIGN_UTURN,
                ROAD_SIGN_STRAIGHT_UTURN,
                ROAD_SIGN_LEFT_UTURN,
                ROAD_SIGN_LEFT_RIGHT,
                ROAD_SIGN_MERGE_LEFT,
                ROAD_SIGN_MERGE_RIGHT
        ));
        blocks.addAll(ROAD_LINE_OVERLAYS);
        return List.copyOf(blocks);
    }

    /**
     * Road surface and mark blocks come first, then the signs and overlays.
     */
    private static List<DeferredBlock<? extends Block>> allRoadBlocks() {
        List<DeferredBlock<? extends Block>> blocks = new ArrayList<>(ROAD_BLOCKS);
        blocks.addAll(ROAD_SIGNS);
        return List.copyOf(blocks);
    }

    /**
     * Shared base for most blocks here: destroy time 5.0, explosion resistance 6.0, stone sounds
     * and the given map colour. Each call returns a new Properties, so the helpers below can chain
     * extra settings without affecting other blocks.
     */
    private static BlockBehaviour.Properties blockProperties(
            MapColor mapColor
    ) {
        return BlockBehaviour.Properties.of()
                .mapColor(mapColor)
                .strength(5.0F, 6.0F)
                .sound(SoundType.STONE);
    }

    /**
     * Adds light level 15 for every state and emissive rendering at every position on top of the
     * base properties.
     */
    private static BlockBehaviour.Properties luminousBlockProperties(
            MapColor mapColor
    ) {
        return blockProperties(mapColor)
                .lightLevel(state -> 15)
                .emissiveRendering((state, level, pos) -> true);
    }

    /**
     * Base properties plus noOcclusion, so faces behind this block are not culled. Vertical slabs
     * use it directly, and walls use it as their starting point.
     */
    private static BlockBehaviour.Properties partialBlockProperties(
            MapColor mapColor
    ) {
        return blockProperties(mapColor).noOcclusion();
    }

    private static BlockBehaviour.Properties wallBlockProperties(
            MapColor mapColor
    ) {
        // Walls start from the no-occlusion properties and add a dynamic shape. offsetFunction is
        // set directly on the field, so CytetoWallBlock::manualVisualOffset supplies the
        // render offset.
        BlockBehaviour.Properties properties = partialBlockProperties(mapColor).dynamicShape();
        properties.offsetFunction = CytetoWallBlock::manualVisualOffset;
        return properties;
    }

    /**
     * Road signs and overlays use the SNOW map colour whatever the sign, strength 0.2 for both
     * values, stone sound and no occlusion. Unlike blockProperties, this takes no colour
     * parameter.
     */
    private static BlockBehaviour.Properties roadSignProperties() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.SNOW)
                .strength(0.2F, 0.2F)
                .sound(SoundType.STONE)
                .noOcclusion();
    }

    /**
     * LEDs take their map colour from the enum constant, with strength 0.2, metal sound, light
     * level 15 in every state, no occlusion and a dynamic shape.
     */
    private static BlockBehaviour.Properties ledProperties(CytetoLedColor color) {
        return BlockBehaviour.Properties.of()
                .mapColor(color.mapColor())
                .strength(0.2F, 0.2F)
                .sound(SoundType.METAL)
                .lightLevel(state -> 15)
                .noOcclusion()
                .dynamicShape();
    }

    /**
     * The carrier breaks instantly (strength 0), has no collision or occlusion, and is
     * replaceable, so placing another block into its space replaces it. No sound type is set, so
     * the Properties default applies.
     */
    private static BlockBehaviour.Properties legacyLedCarrierProperties() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.COLOR_BLACK)
                .strength(0.0F)
                .noCollission()
                .noOcclusion()
                .replaceable();
    }
}
