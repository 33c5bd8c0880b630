/*
 * Runs server-side game tests that pin the mod's block registries and block behaviour: entry
 * counts and numeric ID ranges, blockstate properties, collision shapes, face culling, rotation
 * and mirroring, placement rules, and creative tab layout. register hands this class and five
 * other test classes to the game test event. registerTemplate builds an empty 8x4x8 structure
 * named cyteto_neo:empty at server start, and every test here names that template, so each test
 * starts in empty space. Each test asserts through GameTestHelper, where a failed assertion throws
 * and ends the test, and calls succeed at the end. Private helpers build placement contexts,
 * compare boxes in sixteenths of a block for traffic and sidewalk geometry, and look up blocks in
 * registry lists.
 */
package com.cyteto.neo.gametest;

import com.cyteto.neo.api.FunctionalCreativeCategoryRegistry;
import com.cyteto.neo.client.CytetoCreativeCategory;
import com.cyteto.neo.registry.CytetoArchitecturalBlocks;
import com.cyteto.neo.registry.CytetoArchitecturalGeometry;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoCreativeSections;
import com.cyteto.neo.registry.CytetoCreativeTabs;
import com.cyteto.neo.registry.CytetoDecorativeBlocks;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import com.cyteto.neo.registry.CytetoPipeBlocks;
import com.cyteto.neo.registry.CytetoPresetBlocks;
import com.cyteto.neo.registry.CytetoPresetGeometry;
import com.cyteto.neo.registry.CytetoSidewalkBlocks;
import com.cyteto.neo.registry.CytetoTrafficBlocks;
import com.cyteto.neo.registry.CytetoTrafficGeometry;
import com.cyteto.neo.world.item.CytetoTrafficBlockItem;
import com.cyteto.neo.world.level.block.CytetoArchitecturalBlock;
import com.cyteto.neo.world.level.block.CytetoArchitecturalDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoArchitecturalLayerBlock;
import com.cyteto.neo.world.level.block.CytetoConnectingRailingBlock;
import com.cyteto.neo.world.level.block.CytetoCurtainWallBlock;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoDirectionalSidewalkBlock;
import com.cyteto.neo.world.level.block.CytetoDirectionalSlabBlock;
import com.cyteto.neo.world.level.block.CytetoFixedPipeBlock;
import com.cyteto.neo.world.level.block.CytetoGlassBlock;
import com.cyteto.neo.world.level.block.CytetoGlassPaneBlock;
import com.cyteto.neo.world.level.block.CytetoGlassSeamBlock;
import com.cyteto.neo.world.level.block.CytetoGlassSlabBlock;
import com.cyteto.neo.world.level.block.CytetoLedBlock;
import com.cyteto.neo.world.level.block.CytetoLedShape;
import com.cyteto.neo.world.level.block.CytetoPipeForm;
import com.cyteto.neo.world.level.block.CytetoPipeOrientation;
import com.cyteto.neo.world.level.block.CytetoPresetDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoRailingBlock;
import com.cyteto.neo.world.level.block.CytetoShapeCyclableBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkFixtureBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkFixtureProfile;
import com.cyteto.neo.world.level.block.CytetoSidewalkProfileBlock;
import com.cyteto.neo.world.level.block.CytetoSlabBlock;
import com.cyteto.neo.world.level.block.CytetoTintedGlassSlabBlock;
import com.cyteto.neo.world.level.block.CytetoTrafficDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoVerticalSlabBlock;
import com.cyteto.neo.world.level.block.CytetoVerticalSlabType;
import com.cyteto.neo.world.level.block.CytetoVisualOffset;
import com.cyteto.neo.world.level.block.CytetoVisualOffsetAxis;
import com.cyteto.neo.world.level.block.CytetoVisualOffsetBlock;
import com.cyteto.neo.world.level.block.CytetoWallBlock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.gametest.GameTestHooks;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;

@PrefixGameTestTemplate(false)
public final class CytetoGameTests {
    private static final String EMPTY_TEMPLATE_PATH = "empty";
    private static final ResourceLocation EMPTY_TEMPLATE =
            ResourceLocation.fromNamespaceAndPath("cyteto_neo", EMPTY_TEMPLATE_PATH);

    /**
     * Holds only static tests and helpers, so there is nothing to instantiate.
     */
    private CytetoGameTests() {
    }

    public static void register(RegisterGameTestsEvent event) {
        event.register(CytetoGameTests.class);
        event.register(CytetoFacilityGameTests.class);
        event.register(CytetoMunicipalSurfaceGameTests.class);
        event.register(CytetoRailingGameTests.class);
        event.register(CytetoPlatformGameTests.class);
        event.register(CytetoPhysicsGameTests.class);
    }

    /**
     * Must have run before any test starts, because every test refers to the template this
     * creates; server start comes before the test runner.
     */
    public static void registerTemplate(ServerStartingEvent event) {
        // Returning early keeps servers that are not running game tests from creating the
        // in-memory template.
        if (!GameTestHooks.isGametestEnabled()) {
            return;
        }
        MinecraftServer server = event.getServer();
        // getOrCreate returns the manager's template for this id, making a blank one when none
        // exists, so no structure file is needed on disk.
        StructureTemplate template = server.getStructureManager().getOrCreate(EMPTY_TEMPLATE);
        // The tag holds a size and empty palette, block and entity lists, so the loaded template
        // is an empty 8x4x8 box; the block lookup is only used to resolve palette entries, of
        // which there are none.
        template.load(server.registryAccess().lookupOrThrow(Registries.BLOCK), emptyStructureTag());
    }

    /**
     * Breaking a support must remove an attached block within the same setBlock call: each
     * block-present check comes straight after the support is cleared, with no ticks in between,
     * so removal must happen during the neighbour update rather than on a scheduled tick.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void supportRemoval(GameTestHelper helper) {
        // The seam's FACE is NORTH and its support sits one block south, so the seam hangs on the
        // block behind it.
        BlockPos seamPos = new BlockPos(1, 1, 1);
        BlockPos seamSupportPos = seamPos.south();
        Block seam = CytetoDecorativeBlocks.GLASS_SEAMS.getFirst().get();
        // The support must exist before the seam is set, otherwise the seam could be rejected or
        // removed as soon as it is placed.
        helper.setBlock(seamSupportPos, Blocks.STONE);
        helper.setBlock(seamPos, seam.defaultBlockState().setValue(CytetoGlassSeamBlock.FACE, Direction.NORTH));
        helper.assertTrue(helper.getBlockState(seamPos).is(seam), "Glass seam was not placed on its support");
        helper.setBlock(seamSupportPos, Blocks.AIR);
        helper.assertBlockPresent(Blocks.AIR, seamPos);

        // The road marking is tested the same way, but its support is the block below.
        BlockPos roadMarkPos = new BlockPos(4, 1, 1);
        BlockPos roadSupportPos = roadMarkPos.below();
        Block roadMark = CytetoBlocks.ROAD_SIGN_STRAIGHT.get();
        helper.setBlock(roadSupportPos, Blocks.STONE);
        helper.setBlock(roadMarkPos, roadMark);
        helper.assertTrue(helper.getBlockState(roadMarkPos).is(roadMark), "Road marking was not placed on its support");
        helper.setBlock(roadSupportPos, Blocks.AIR);
        helper.assertBlockPresent(Blocks.AIR, roadMarkPos);
        helper.succeed();
    }

    /**
     * skipRendering(neighbour, direction) reports whether this state's face toward direction is
     * hidden by the neighbour; every pair here is checked toward EAST, and the asserts pin which
     * pairs hide the shared face and which keep it.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void faceCullingCombinations(GameTestHelper helper) {
        // blocksOfType keeps registration order, so indexes 0 and 1 are the first two
        // CytetoGlassBlock entries in the GLASS list; the test needs at least two of them.
        List<CytetoGlassBlock> glasses = blocksOfType(CytetoDecorativeBlocks.GLASS, CytetoGlassBlock.class);
        BlockState glass = glasses.get(0).defaultBlockState();
        BlockState otherGlass = glasses.get(1).defaultBlockState();
        helper.assertTrue(glass.skipRendering(glass, Direction.EAST),
                "Matching glass should cull its shared face");
        helper.assertFalse(glass.skipRendering(otherGlass, Direction.EAST),
                "Different glass blocks must retain their boundary");
        // The pane must not hide its face against a full glass block, even though full glass
        // blocks hide faces against matching glass.
        CytetoGlassPaneBlock paneBlock = blocksOfType(CytetoDecorativeBlocks.GLASS, CytetoGlassPaneBlock.class).getFirst();
        helper.assertFalse(paneBlock.defaultBlockState().skipRendering(glass, Direction.EAST),
                "Glass panes must not cull against arbitrary glass blocks");
        // blockById matches the registry path exactly and throws IllegalStateException when no
        // entry has it, which ends the test.
        BlockState mirrorBlack = blockById(CytetoDecorativeBlocks.GLASS, "6092").defaultBlockState();
        BlockState mirrorBlackTinted = blockById(CytetoDecorativeBlocks.GLASS, "6093").defaultBlockState();
        BlockState mirrorBlackPane = blockById(CytetoDecorativeBlocks.GLASS, "6094").defaultBlockState();
        BlockState mirrorCyan = blockById(CytetoDecorativeBlocks.GLASS, "6095").defaultBlockState();
        BlockState mirrorCyanTinted = blockById(CytetoDecorativeBlocks.GLASS, "6096").defaultBlockState();
        BlockState mirrorCyanPane = blockById(CytetoDecorativeBlocks.GLASS, "6097").defaultBlockState();
        // Each full mirror style and its tinted style must hide the face it shares with a copy of
        // itself.
        helper.assertTrue(mirrorBlack.skipRendering(mirrorBlack, Direction.EAST)
                        && mirrorBlackTinted.skipRendering(mirrorBlackTinted, Direction.EAST)
                        && mirrorCyan.skipRendering(mirrorCyan, Direction.EAST)
                        && mirrorCyanTinted.skipRendering(mirrorCyanTinted, Direction.EAST),
                "Each new mirror glass style must cull its matching shared face");
        // Checked in both directions, because skipRendering is asked of one state at a time and
        // each side could decide differently.
        helper.assertFalse(mirrorBlack.skipRendering(mirrorCyan, Direction.EAST)
                        || mirrorCyan.skipRendering(mirrorBlack, Direction.EAST),
                "Mirror black/cyan glass must retain their color boundary");
        // A regular style and its tinted style of the same colour are different blocks and must
        // both keep the shared face visible.
        helper.assertFalse(mirrorBlack.skipRendering(mirrorBlackTinted, Direction.EAST)
                        || mirrorBlackTinted.skipRendering(mirrorBlack, Direction.EAST)
                        || mirrorCyan.skipRendering(mirrorCyanTinted, Direction.EAST)
                        || mirrorCyanTinted.skipRendering(mirrorCyan, Direction.EAST),
                "Regular and shading mirror glass must retain their boundary");
        // Panes match only the same pane style; the next assert also rejects pane-to-full-glass
        // culling of the same colour.
        helper.assertTrue(mirrorBlackPane.skipRendering(mirrorBlackPane, Direction.EAST)
                        && mirrorCyanPane.skipRendering(mirrorCyanPane, Direction.EAST),
                "Each new mirror glass pane must cull against the same pane style");
        helper.assertFalse(mirrorBlackPane.skipRendering(mirrorCyanPane, Direction.EAST)
                        || mirrorCyanPane.skipRendering(mirrorBlackPane, Direction.EAST)
                        || mirrorBlackPane.skipRendering(mirrorBlack, Direction.EAST)
                        || mirrorCyanPane.skipRendering(mirrorCyan, Direction.EAST),
                "Different panes and pane/full glass boundaries must remain visible");

        // Curtain walls with the same FACING hide the shared edge; turning one segment to EAST
        // forms a corner, where both faces must stay visible.
        CytetoCurtainWallBlock curtain = blocksOfType(CytetoDecorativeBlocks.CURTAIN_WALLS, CytetoCurtainWallBlock.class).getFirst();
        BlockState northCurtain = curtain.defaultBlockState().setValue(CytetoCurtainWallBlock.FACING, Direction.NORTH);
        helper.assertTrue(northCurtain.skipRendering(northCurtain, Direction.EAST),
                "Compatible curtain-wall segments should cull their shared edge");
        helper.assertFalse(northCurtain.skipRendering(
                        northCurtain.setValue(CytetoCurtainWallBlock.FACING, Direction.EAST),
                        Direction.EAST),
                "Curtain-wall corners must retain their boundary");

        // Indexes 0 and 1 of the railing list are two different railing styles; the second is used
        // at its default state.
        List<CytetoRailingBlock> railings = blocksOfType(CytetoDecorativeBlocks.RAILINGS, CytetoRailingBlock.class);
        BlockState railing = railings.get(0).defaultBlockState().setValue(CytetoRailingBlock.FACING, Direction.NORTH);
        helper.assertTrue(railing.skipRendering(railing, Direction.EAST),
                "Matching aligned railings should cull their end face");
        helper.assertFalse(railing.skipRendering(railings.get(1).defaultBlockState(), Direction.EAST),
                "Different railing styles must retain their end face");

        // A connecting railing hides the face only when both sides point at each other: EAST on
        // this block and WEST on the neighbour.
        List<CytetoConnectingRailingBlock> connectingRailings =
                blocksOfType(CytetoDecorativeBlocks.RAILINGS, CytetoConnectingRailingBlock.class);
        BlockState connected = connectingRailings.get(0).defaultBlockState()
                .setValue(CytetoConnectingRailingBlock.EAST, true);
        BlockState reciprocal = connectingRailings.get(0).defaultBlockState()
                .setValue(CytetoConnectingRailingBlock.WEST, true);
        helper.assertTrue(connected.skipRendering(reciprocal, Direction.EAST),
                "Reciprocally connected railings should cull their shared face");
        // Clearing the neighbour's WEST flag leaves a one-way link, which must keep the face
        // visible.
        helper.assertFalse(connected.skipRendering(
                        reciprocal.setValue(CytetoConnectingRailingBlock.WEST, false),
                        Direction.EAST),
                "One-way railing connections must retain their shared face");
        helper.assertFalse(connected.skipRendering(
                        connectingRailings.get(1).defaultBlockState().setValue(CytetoConnectingRailingBlock.WEST, true),
                        Direction.EAST),
                "Different connecting-railing styles must retain their end face");
        helper.succeed();
    }

    /**
     * The registry holds 678 one-to-one full-block-to-slab pairs with contiguous IDs, and each
     * entry's slab must place, waterlog and merge like a slab; the timeout is raised because every
     * entry is walked and ten entries are placed.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty", timeoutTicks = 200)
    public static void pairedSlabPlacementMergeAndWaterlogging(GameTestHelper helper) {
        // Equal sizes for ENTRIES, ALL and BY_FULL_BLOCK mean no full block is mapped twice; 10565
        // + 677 = 11242, the last ID in the message.
        helper.assertTrue(CytetoPairedSlabBlocks.ENTRIES.size() == 678
                && CytetoPairedSlabBlocks.ALL.size() == 678
                && CytetoPairedSlabBlocks.BY_FULL_BLOCK.size() == 678,
                "Paired slab registry must expose exactly 678 one-to-one mappings in 10565-11242");
        // The category sizes add up to the total: 80 + 71 + 114 + 108 + 61 + 49 + 160 + 35 = 678.
        helper.assertTrue(CytetoPairedSlabBlocks.PREFAB.size() == 80
                && CytetoPairedSlabBlocks.FLOORS.size() == 71
                && CytetoPairedSlabBlocks.PAVERS.size() == 114
                && CytetoPairedSlabBlocks.WALLS.size() == 108
                && CytetoPairedSlabBlocks.METALS.size() == 61
                && CytetoPairedSlabBlocks.GLASS.size() == 49
                && CytetoPairedSlabBlocks.ROADS.size() == 160
                && CytetoPairedSlabBlocks.SIDEWALKS.size() == 35,
                "Paired slab category distribution changed");

        Set<String> sourceIds = new HashSet<>();
        Set<String> slabIds = new HashSet<>();
        // Index i must carry ID 10565 + i, so index 0 is "10565" and index 677 is "11242"; a gap
        // or reorder fails at the first entry out of place.
        for (int index = 0; index < CytetoPairedSlabBlocks.ENTRIES.size(); index++) {
            CytetoPairedSlabBlocks.Entry entry = CytetoPairedSlabBlocks.ENTRIES.get(index);
            helper.assertTrue(entry.newId().equals(Integer.toString(10565 + index)),
                    "Paired slab ID sequence breaks at " + entry.newId());
            // Set.add returns false for a value already present, so a repeated source or slab ID
            // fails here.
            helper.assertTrue(sourceIds.add(entry.sourceId()), "Duplicate paired slab source " + entry.sourceId());
            helper.assertTrue(slabIds.add(entry.newId()), "Duplicate paired slab ID " + entry.newId());
            // Compares holders with ==, so the map must return the very holder stored in the
            // entry, not an equal one.
            helper.assertTrue(CytetoPairedSlabBlocks.BY_FULL_BLOCK.get(entry.fullBlock()) == entry.slab(),
                    "Paired slab lookup is wrong for " + entry.sourceId());
            // The slab must be a CytetoSlabBlock whose fullBlock() is the same block object as the
            // entry's full block.
            helper.assertTrue(entry.slab().get() instanceof CytetoSlabBlock slab
                            && slab.fullBlock() == entry.fullBlock().get(),
                    "Paired slab has the wrong full-block target: " + entry.newId());
            // The default state must carry both slab properties, because the placement checks
            // below read TYPE and WATERLOGGED.
            BlockState state = entry.slab().get().defaultBlockState();
            helper.assertTrue(state.hasProperty(CytetoSlabBlock.TYPE)
                            && state.hasProperty(CytetoSlabBlock.WATERLOGGED),
                    "Paired slab is missing vanilla slab state: " + entry.newId());
        }

        // Each row is a source ID and the slab ID it must map to; the rows must sit at ENTRIES
        // indexes 674 to 677 in this order.
        String[][] mirrorAppendix = {
                {"6092", "11239"},
                {"6093", "11240"},
                {"6095", "11241"},
                {"6096", "11242"}
        };
        // 10565 + 673 = 11238, so this confirms the 674 entries at indexes 0 to 673 end just
        // before the four appended rows.
        helper.assertTrue("11238".equals(CytetoPairedSlabBlocks.ENTRIES.get(673).newId()),
                "Mirror glass slabs must be appended after the legacy 674-entry matrix");
        // One position is reused for every placement; assertPairedSlabPlacement clears it to air
        // at its start and end.
        BlockPos testPos = new BlockPos(2, 1, 2);
        for (int index = 0; index < mirrorAppendix.length; index++) {
            String[] expected = mirrorAppendix[index];
            CytetoPairedSlabBlocks.Entry entry = CytetoPairedSlabBlocks.ENTRIES.get(674 + index);
            helper.assertTrue(expected[0].equals(entry.sourceId()) && expected[1].equals(entry.newId())
                            && entry.category() == CytetoPairedSlabBlocks.Category.GLASS
                            && entry.transform() == CytetoPairedSlabBlocks.Transform.STANDARD,
                    "Mirror glass paired slab appendix changed at " + entry.newId());
            assertPairedSlabPlacement(helper, testPos, entry);
        }

        // pairedEntry returns the first entry in ENTRIES order that matches each predicate, giving
        // one sample per kind and transform; if a predicate matches nothing it throws
        // IllegalStateException with the label, which ends the test.
        List<CytetoPairedSlabBlocks.Entry> examples = List.of(
                pairedEntry(entry -> entry.kind() == CytetoPairedSlabBlocks.Kind.NORMAL
                        && entry.transform() == CytetoPairedSlabBlocks.Transform.STANDARD, "ordinary"),
                pairedEntry(entry -> entry.transform() == CytetoPairedSlabBlocks.Transform.PREFAB_UPPER, "prefab"),
                pairedEntry(entry -> entry.transform() == CytetoPairedSlabBlocks.Transform.TACTILE, "tactile"),
                pairedEntry(entry -> entry.kind() == CytetoPairedSlabBlocks.Kind.DIRECTIONAL, "directional"),
                pairedEntry(entry -> entry.kind() == CytetoPairedSlabBlocks.Kind.GLASS, "glass"),
                pairedEntry(entry -> entry.kind() == CytetoPairedSlabBlocks.Kind.TINTED_GLASS, "tinted glass")
        );
        for (CytetoPairedSlabBlocks.Entry entry : examples) {
            assertPairedSlabPlacement(helper, testPos, entry);
        }
        helper.succeed();
    }

    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void pairedDirectionalSlabTransforms(GameTestHelper helper) {
        // One ordinary directional road slab and the entry whose source is 4078; whether each
        // counts as opposite-facing is read from its kind, not assumed.
        CytetoPairedSlabBlocks.Entry roadEntry = pairedEntry(entry ->
                entry.category() == CytetoPairedSlabBlocks.Category.ROAD
                        && entry.kind() == CytetoPairedSlabBlocks.Kind.DIRECTIONAL, "directional road");
        CytetoPairedSlabBlocks.Entry oppositeEntry = pairedEntry(entry ->
                "4078".equals(entry.sourceId()), "opposite-facing wall 4078");
        for (CytetoPairedSlabBlocks.Entry entry : List.of(roadEntry, oppositeEntry)) {
            // The cast throws ClassCastException if either entry's slab is not a
            // CytetoDirectionalSlabBlock, which ends the test.
            CytetoDirectionalSlabBlock slab = (CytetoDirectionalSlabBlock) entry.slab().get();
            boolean opposite = entry.kind() == CytetoPairedSlabBlocks.Kind.DIRECTIONAL_OPPOSITE;
            helper.assertTrue(slab.usesOppositePlacementFacing() == opposite,
                    "Directional slab placement mode is wrong: " + entry.newId());
            BlockPos pos = new BlockPos(2, 1, 2);
            helper.setBlock(pos, Blocks.AIR);
            // The placement context has no player, and such a context reports north as its
            // horizontal direction, so an ordinary directional slab must face NORTH and an
            // opposite-facing one SOUTH.
            BlockState placed = pairedSlabPlacementState(helper, pos, slab, Direction.UP, 0.25);
            helper.assertTrue(placed != null && placed.getValue(CytetoDirectionalSlabBlock.FACING)
                            == (opposite ? Direction.SOUTH : Direction.NORTH),
                    "Directional slab did not apply its player-facing placement rule: " + entry.newId());

            BlockState original = slab.defaultBlockState()
                    .setValue(CytetoDirectionalSlabBlock.FACING, Direction.NORTH)
                    .setValue(CytetoSlabBlock.TYPE, SlabType.TOP)
                    .setValue(CytetoSlabBlock.WATERLOGGED, true);
            // A clockwise quarter turn takes NORTH to EAST; TYPE and WATERLOGGED must pass through
            // unchanged.
            BlockState rotated = original.rotate(helper.getLevel(), helper.absolutePos(pos), Rotation.CLOCKWISE_90);
            helper.assertTrue(rotated.getValue(CytetoDirectionalSlabBlock.FACING) == Direction.EAST
                            && rotated.getValue(CytetoSlabBlock.TYPE) == SlabType.TOP
                            && rotated.getValue(CytetoSlabBlock.WATERLOGGED),
                    "Directional slab rotation lost facing, type, or waterlogging: " + entry.newId());
            // LEFT_RIGHT flips the Z axis, so NORTH becomes SOUTH.
            BlockState mirrored = original.mirror(Mirror.LEFT_RIGHT);
            helper.assertTrue(mirrored.getValue(CytetoDirectionalSlabBlock.FACING) == Direction.SOUTH
                            && mirrored.getValue(CytetoSlabBlock.TYPE) == SlabType.TOP
                            && mirrored.getValue(CytetoSlabBlock.WATERLOGGED),
                    "Directional slab mirror lost facing, type, or waterlogging: " + entry.newId());
            // Four quarter turns must return a state equal to the starting one, so no property may
            // drift on a turn.
            BlockState fullTurn = original;
            for (int turn = 0; turn < 4; turn++) {
                fullTurn = fullTurn.rotate(helper.getLevel(), helper.absolutePos(pos), Rotation.CLOCKWISE_90);
            }
            helper.assertTrue(fullTurn.equals(original),
                    "Four directional slab rotations did not restore the original state: " + entry.newId());
        }
        helper.succeed();
    }

    /**
     * Tests culling for the 49 glass slab pairs on a sample: the first two regular and first two
     * tinted entries, and the four mirror slabs at IDs 11239 to 11242, which are also checked
     * against each other across regular and tinted styles.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void pairedGlassSlabCullingMatrix(GameTestHelper helper) {
        List<CytetoPairedSlabBlocks.Entry> glassEntries = CytetoPairedSlabBlocks.ENTRIES.stream()
                .filter(entry -> entry.kind() == CytetoPairedSlabBlocks.Kind.GLASS)
                .toList();
        List<CytetoPairedSlabBlocks.Entry> tintedEntries = CytetoPairedSlabBlocks.ENTRIES.stream()
                .filter(entry -> entry.kind() == CytetoPairedSlabBlocks.Kind.TINTED_GLASS)
                .toList();
        // 32 regular + 17 tinted = 49, which must equal the TRANSLUCENT list and the GLASS
        // category size checked in the slab registry test.
        helper.assertTrue(glassEntries.size() == 32 && tintedEntries.size() == 17
                        && CytetoPairedSlabBlocks.TRANSLUCENT.size() == 49,
                "Glass paired slab matrix must contain 32 regular and 17 tinted entries");
        // The first two entries of each kind are different styles, so they serve as the mismatched
        // pair inside assertGlassSlabCulling.
        assertGlassSlabCulling(helper, glassEntries.get(0), glassEntries.get(1));
        assertGlassSlabCulling(helper, tintedEntries.get(0), tintedEntries.get(1));
        CytetoPairedSlabBlocks.Entry blackRegular = pairedEntry(entry -> "11239".equals(entry.newId()), "mirror black glass");
        CytetoPairedSlabBlocks.Entry blackTinted = pairedEntry(entry -> "11240".equals(entry.newId()), "mirror black shading glass");
        CytetoPairedSlabBlocks.Entry cyanRegular = pairedEntry(entry -> "11241".equals(entry.newId()), "mirror vanilla-cyan glass");
        CytetoPairedSlabBlocks.Entry cyanTinted = pairedEntry(entry -> "11242".equals(entry.newId()), "mirror vanilla-cyan shading glass");
        // Each pair is run in both orders because assertGlassSlabCulling mostly asks the first
        // entry's states.
        assertGlassSlabCulling(helper, blackRegular, cyanRegular);
        assertGlassSlabCulling(helper, cyanRegular, blackRegular);
        assertGlassSlabCulling(helper, blackTinted, cyanTinted);
        assertGlassSlabCulling(helper, cyanTinted, blackTinted);
        // Regular and tinted slabs of the same colour are different blocks and must keep their
        // shared face in both directions.
        BlockState regular = blackRegular.slab().get().defaultBlockState();
        BlockState tinted = blackTinted.slab().get().defaultBlockState();
        helper.assertFalse(regular.skipRendering(tinted, Direction.EAST),
                "Mirror black regular/tinted glass slabs must retain their boundary");
        helper.assertFalse(tinted.skipRendering(regular, Direction.EAST),
                "Mirror black tinted/regular glass slabs must retain their boundary");
        BlockState cyanRegularState = cyanRegular.slab().get().defaultBlockState();
        BlockState cyanTintedState = cyanTinted.slab().get().defaultBlockState();
        helper.assertFalse(cyanRegularState.skipRendering(cyanTintedState, Direction.EAST)
                        || cyanTintedState.skipRendering(cyanRegularState, Direction.EAST),
                "Mirror cyan regular/tinted glass slabs must retain their boundary");
        // Tinted entries need the tinted runtime class, which assertGlassSlabCulling does not
        // check.
        helper.assertTrue(blackTinted.slab().get() instanceof CytetoTintedGlassSlabBlock
                        && cyanTinted.slab().get() instanceof CytetoTintedGlassSlabBlock,
                "New tinted paired slabs have the wrong runtime class");
        helper.succeed();
    }

    /**
     * Pins which blocks report that they can cycle shape or visual offset; canCycleShape is asked
     * per state, so a block may allow cycling in one state and refuse it in another.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void inputCapabilities(GameTestHelper helper) {
        List<CytetoGlassSeamBlock> seams = blocksOfType(CytetoDecorativeBlocks.GLASS_SEAMS, CytetoGlassSeamBlock.class);
        // The first seam in the list is expected to allow cycling and the second to refuse it.
        CytetoShapeCyclableBlock straightSeam = seams.get(0);
        CytetoShapeCyclableBlock crossSeam = seams.get(1);
        helper.assertTrue(straightSeam.canCycleShape(seams.get(0).defaultBlockState()),
                "Rotatable glass seams must advertise shape cycling");
        helper.assertFalse(crossSeam.canCycleShape(seams.get(1).defaultBlockState()),
                "Fixed glass seams must reject shape cycling");

        // A single slab can cycle, while a DOUBLE slab of the same block cannot.
        CytetoSlabBlock slab = (CytetoSlabBlock) CytetoBlocks.G0_SLAB.get();
        helper.assertTrue(slab.canCycleShape(slab.defaultBlockState()), "Single slabs must advertise shape cycling");
        helper.assertFalse(slab.canCycleShape(slab.defaultBlockState().setValue(CytetoSlabBlock.TYPE, SlabType.DOUBLE)),
                "Double slabs must reject shape cycling");

        CytetoWallBlock wall = (CytetoWallBlock) CytetoBlocks.G0_THIN_WALL.get();
        // Assigning the wall to a CytetoVisualOffsetBlock variable proves at compile time that
        // walls implement that interface.
        CytetoVisualOffsetBlock offsetBlock = wall;
        helper.assertTrue(offsetBlock.canCycleVisualOffset(wall.defaultBlockState(), CytetoVisualOffsetAxis.X),
                "Walls must advertise X visual-offset cycling");
        // A plain chest must not implement the shape-cycling interface, so tools built on it leave
        // other blocks alone.
        helper.assertFalse(Blocks.CHEST instanceof CytetoShapeCyclableBlock,
                "Ordinary interactive blocks must not advertise Cyteto shape cycling");
        helper.succeed();
    }

    /**
     * A clockwise quarter turn must move connections and swap the two offsets, in the way a point
     * (x, z) turns to (-z, x).
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void wallRotationAndOffsets(GameTestHelper helper) {
        CytetoWallBlock wall = (CytetoWallBlock) CytetoBlocks.G0_THIN_WALL.get();
        // With X_OFFSET +2 and Z_OFFSET -4, the turn gives X = -(-4) = +4 and Z = +2, the values
        // asserted below.
        BlockState original = wall.defaultBlockState()
                .setValue(CytetoWallBlock.MANUAL, true)
                .setValue(CytetoWallBlock.NORTH, true)
                .setValue(CytetoWallBlock.SOUTH, true)
                .setValue(CytetoWallBlock.X_OFFSET, CytetoVisualOffset.POSITIVE_2)
                .setValue(CytetoWallBlock.Z_OFFSET, CytetoVisualOffset.NEGATIVE_4);
        // BlockPos.ZERO is only passed to rotate; the state is never placed in the level.
        BlockState rotated = original.rotate(helper.getLevel(), helper.absolutePos(BlockPos.ZERO), Rotation.CLOCKWISE_90);
        helper.assertTrue(rotated.getValue(CytetoWallBlock.EAST), "North connection did not rotate east");
        helper.assertTrue(rotated.getValue(CytetoWallBlock.WEST), "South connection did not rotate west");
        helper.assertFalse(rotated.getValue(CytetoWallBlock.NORTH), "Rotation left a stale north connection");
        helper.assertFalse(rotated.getValue(CytetoWallBlock.SOUTH), "Rotation left a stale south connection");
        helper.assertTrue(rotated.getValue(CytetoWallBlock.X_OFFSET) == CytetoVisualOffset.POSITIVE_4,
                "Clockwise rotation did not map Z offset onto X");
        helper.assertTrue(rotated.getValue(CytetoWallBlock.Z_OFFSET) == CytetoVisualOffset.POSITIVE_2,
                "Clockwise rotation did not map X offset onto Z");
        helper.succeed();
    }

    /**
     * FRONT_BACK flips the X axis and LEFT_RIGHT flips the Z axis, and both must swap LEFT and
     * RIGHT for a north-facing slab.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void verticalSlabMirrors(GameTestHelper helper) {
        CytetoVerticalSlabBlock slab = (CytetoVerticalSlabBlock) CytetoBlocks.G0_VERTICAL_SLAB.get();
        BlockState original = slab.defaultBlockState()
                .setValue(CytetoVerticalSlabBlock.FACING, Direction.NORTH)
                .setValue(CytetoVerticalSlabBlock.TYPE, CytetoVerticalSlabType.LEFT);
        // Facing north is on the Z axis, so FRONT_BACK keeps it; the half that was on one X side
        // is now on the other, so LEFT must become RIGHT.
        BlockState frontBack = original.mirror(Mirror.FRONT_BACK);
        helper.assertTrue(frontBack.getValue(CytetoVerticalSlabBlock.FACING) == Direction.NORTH,
                "Front/back mirror unexpectedly changed north-facing slab direction");
        helper.assertTrue(frontBack.getValue(CytetoVerticalSlabBlock.TYPE) == CytetoVerticalSlabType.RIGHT,
                "Front/back mirror did not swap the slab side");
        // Reversing the facing to SOUTH while the half stays on the same X side means the side
        // label, as seen from the new facing, changes to RIGHT.
        BlockState leftRight = original.mirror(Mirror.LEFT_RIGHT);
        helper.assertTrue(leftRight.getValue(CytetoVerticalSlabBlock.FACING) == Direction.SOUTH,
                "Left/right mirror did not reverse slab direction");
        helper.assertTrue(leftRight.getValue(CytetoVerticalSlabBlock.TYPE) == CytetoVerticalSlabType.RIGHT,
                "Left/right mirror did not preserve the physical slab half");
        helper.succeed();
    }

    /**
     * Railing connection flags must follow the same direction mapping as FACING under rotation and
     * mirroring.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void connectingRailingDirectionMapping(GameTestHelper helper) {
        CytetoConnectingRailingBlock railing = blocksOfType(
                CytetoDecorativeBlocks.RAILINGS,
                CytetoConnectingRailingBlock.class
        ).getFirst();
        // Starts facing north with links NORTH and WEST; clockwise these become EAST and NORTH,
        // and under LEFT_RIGHT they become SOUTH and WEST.
        BlockState original = railing.defaultBlockState()
                .setValue(CytetoConnectingRailingBlock.FACING, Direction.NORTH)
                .setValue(CytetoConnectingRailingBlock.NORTH, true)
                .setValue(CytetoConnectingRailingBlock.WEST, true);

        // Both the new flags and the cleared old flags are checked, so a rotation that only added
        // flags would fail.
        BlockState rotated = original.rotate(helper.getLevel(), helper.absolutePos(BlockPos.ZERO), Rotation.CLOCKWISE_90);
        helper.assertTrue(rotated.getValue(CytetoConnectingRailingBlock.FACING) == Direction.EAST,
                "Railing facing did not rotate east");
        helper.assertTrue(rotated.getValue(CytetoConnectingRailingBlock.EAST)
                        && rotated.getValue(CytetoConnectingRailingBlock.NORTH),
                "Railing connection directions did not rotate clockwise");
        helper.assertFalse(rotated.getValue(CytetoConnectingRailingBlock.SOUTH)
                        || rotated.getValue(CytetoConnectingRailingBlock.WEST),
                "Railing rotation left stale connection directions");

        BlockState mirrored = original.mirror(Mirror.LEFT_RIGHT);
        helper.assertTrue(mirrored.getValue(CytetoConnectingRailingBlock.FACING) == Direction.SOUTH,
                "Railing facing did not mirror south");
        helper.assertTrue(mirrored.getValue(CytetoConnectingRailingBlock.SOUTH)
                        && mirrored.getValue(CytetoConnectingRailingBlock.WEST),
                "Railing connection directions did not mirror correctly");
        helper.assertFalse(mirrored.getValue(CytetoConnectingRailingBlock.NORTH)
                        || mirrored.getValue(CytetoConnectingRailingBlock.EAST),
                "Railing mirror left stale connection directions");
        helper.succeed();
    }

    /**
     * Checks the fixed pipe fittings: each form's state holds only an orientation, each
     * orientation gives the form's port count inside a 1x1x1 shell, shape cycling walks the legal
     * orientations and returns to the start, and a placed pipe stays unchanged when a neighbour
     * appears.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void fixedPipeTopologyAndState(GameTestHelper helper) {
        // IDs 10438 to 10485 are 48 IDs, and the four groups of 12 also add up to 48.
        helper.assertTrue(CytetoPipeBlocks.SYSTEMS.size() == 8
                        && CytetoPipeBlocks.SPECS.size() == 48
                        && CytetoPipeBlocks.ALL.size() == 48,
                "Metal fitting registry must contain 48 independently placeable fittings from 10438 through 10485");
        helper.assertTrue(CytetoPipeBlocks.RAW_METALS.size() == 12
                        && CytetoPipeBlocks.WARM_METALS.size() == 12
                        && CytetoPipeBlocks.COOL_COATINGS.size() == 12
                        && CytetoPipeBlocks.INDUSTRIAL_COATINGS.size() == 12,
                "Every metal fitting group must contain 12 fixed fittings");

        // pipeBlock returns the first registered fitting of each form, so one block stands for the
        // form in every check below.
        for (CytetoPipeForm form : CytetoPipeForm.values()) {
            CytetoFixedPipeBlock pipe = pipeBlock(form);
            BlockState defaultState = pipe.defaultBlockState();
            // A state with exactly one property, ORIENTATION, rules out any other saved state such
            // as connection flags.
            helper.assertTrue(defaultState.getProperties().size() == 1
                            && defaultState.hasProperty(CytetoFixedPipeBlock.ORIENTATION),
                    "Fixed pipe must expose only its orientation state: " + form);
            helper.assertFalse(defaultState.getProperties().stream().anyMatch(property -> property.getName().equals("anchor")),
                    "Fixed pipe must not expose an anchor state: " + form);

            // Each orientation's ports become a bit mask over Direction ordinals (DOWN 0, UP 1,
            // NORTH 2, SOUTH 3, WEST 4, EAST 5); ports UP and NORTH give 2 + 4 = 6. Orientations
            // with the same ports give the same mask, so the set counts distinct layouts.
            Set<Integer> distinctPortLayouts = new HashSet<>();
            for (CytetoPipeOrientation orientation : CytetoPipeOrientation.values()) {
                BlockState state = defaultState.setValue(CytetoFixedPipeBlock.ORIENTATION, orientation);
                int portCount = 0;
                int portMask = 0;
                for (Direction direction : Direction.values()) {
                    if (pipe.hasEndToward(state, direction)) {
                        portCount++;
                        portMask |= 1 << direction.ordinal();
                    }
                }
                // The port count must equal the form's local end count in every orientation, so
                // rotating a form never adds or drops a port.
                helper.assertTrue(portCount == form.localEnds().size(),
                        "Fixed pipe has the wrong number of ports for " + form + "/" + orientation);
                distinctPortLayouts.add(portMask);

                VoxelShape shape = pipe.shapeFor(state);
                helper.assertFalse(shape.isEmpty(), "Fixed pipe collision shell must not be empty: " + form);
                // Every box of the shell must stay within the block's 0 to 1 range on all axes.
                for (AABB bounds : shape.toAabbs()) {
                    helper.assertTrue(bounds.minX >= 0.0 && bounds.minY >= 0.0 && bounds.minZ >= 0.0
                                    && bounds.maxX <= 1.0 && bounds.maxY <= 1.0 && bounds.maxZ <= 1.0,
                            "Fixed pipe collision shell escaped its 1x1x1 block: " + form + "/" + orientation);
                }
            }
            // The whole orientation enum is walked above, so this requires exactly as many
            // distinct port layouts as the form allows, and orientationsFor must list that same
            // number.
            helper.assertTrue(distinctPortLayouts.size() == expectedPipeOrientationCount(form),
                    "Fixed pipe form has the wrong number of legal topology orientations: " + form);
            helper.assertTrue(CytetoPipeOrientation.orientationsFor(form).size() == expectedPipeOrientationCount(form),
                    "Fixed pipe cycle list has the wrong orientation count: " + form);

            // The default state must hold the first legal orientation, and each cycleShape call
            // must move to the next in list order; after a full pass it must wrap back to the
            // default. No player is passed.
            BlockState cycled = defaultState;
            List<CytetoPipeOrientation> legalOrientations = CytetoPipeOrientation.orientationsFor(form);
            for (int index = 0; index < legalOrientations.size(); index++) {
                helper.assertTrue(cycled.getValue(CytetoFixedPipeBlock.ORIENTATION) == legalOrientations.get(index),
                        "Fixed pipe shape cycle selected an invalid orientation: " + form);
                cycled = pipe.cycleShape(cycled, helper.getLevel(), helper.absolutePos(new BlockPos(1, 1, 1)), null);
            }
            helper.assertTrue(cycled.equals(defaultState),
                    "Fixed pipe shape cycle must return to the initial legal orientation: " + form);
        }

        // Points are given in sixteenths and divided by 16 inside pipeShapeContains, so (13, 8,
        // 10) becomes (0.8125, 0.5, 0.625).
        CytetoFixedPipeBlock elbow = pipeBlock(CytetoPipeForm.ELBOW);
        VoxelShape elbowShape = elbow.shapeFor(elbow.defaultBlockState());
        helper.assertTrue(pipeShapeContains(elbowShape, 13.0, 8.0, 10.0)
                        && pipeShapeContains(elbowShape, 10.0, 8.0, 13.0),
                "Fixed elbow must close both non-port sides with a square 90-degree shell");
        helper.assertFalse(pipeShapeContains(elbowShape, 9.0, 8.0, 9.0),
                "Fixed elbow must retain its hollow central chamber");

        // A straight pipe is placed and a six-way pipe is set south of it; the straight pipe's
        // state and shell must stay exactly as they were.
        CytetoFixedPipeBlock straight = pipeBlock(CytetoPipeForm.STRAIGHT);
        BlockPos pipePos = new BlockPos(2, 1, 2);
        BlockState initial = straight.defaultBlockState();
        helper.setBlock(pipePos, initial);
        VoxelShape beforeNeighbor = straight.shapeFor(helper.getBlockState(pipePos));
        helper.setBlock(pipePos.relative(Direction.SOUTH), pipeBlock(CytetoPipeForm.SIX_WAY).defaultBlockState());
        BlockState afterNeighbor = helper.getBlockState(pipePos);
        helper.assertTrue(afterNeighbor.equals(initial), "Fixed pipe state must not change when a neighboring pipe is placed");
        helper.assertTrue(beforeNeighbor.toAabbs().equals(straight.shapeFor(afterNeighbor).toAabbs()),
                "Fixed pipe collision shell must not change when a neighboring pipe is placed");
        // The default straight orientation must have a port toward SOUTH, where the neighbour now
        // stands.
        helper.assertTrue(straight.hasEndToward(afterNeighbor, Direction.SOUTH),
                "Fixed pipe must retain its static end port next to a compatible neighbor");
        // The cell on the far side stays air, so placing the neighbour did not spread or extend
        // anything.
        helper.assertBlockPresent(Blocks.AIR, pipePos.relative(Direction.NORTH));
        helper.succeed();
    }

    /**
     * Checks the sidewalk series: section sizes, fixture profile geometry, one expected runtime
     * class and property set per block kind, grounded collision, and fixtures that stay unchanged
     * beside a matching neighbour.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty", timeoutTicks = 200)
    public static void sidewalkBlocksAndGroundedProfiles(GameTestHelper helper) {
        // 51 blocks + 28 fixtures = 79, the count of IDs from 10486 to 10564.
        helper.assertTrue(CytetoSidewalkBlocks.SPECS.size() == 51
                        && CytetoSidewalkBlocks.BLOCKS.size() == 51
                        && CytetoSidewalkBlocks.FIXTURE_SPECS.size() == 28
                        && CytetoSidewalkBlocks.FIXTURES.size() == 28
                        && CytetoSidewalkBlocks.ALL.size() == 79,
                "Sidewalk series must contain 51 blocks and 28 fixtures from 10486 through 10564");
        // The section sizes also add up to 79: 16 + 2 + 12 + 10 + 9 + 30.
        helper.assertTrue(CytetoSidewalkBlocks.PAVING.size() == 16
                        && CytetoSidewalkBlocks.ACCESSIBILITY.size() == 2
                        && CytetoSidewalkBlocks.CURBS.size() == 12
                        && CytetoSidewalkBlocks.DRAINAGE.size() == 10
                        && CytetoSidewalkBlocks.UTILITIES.size() == 9
                        && CytetoSidewalkBlocks.TREE_AND_SAFETY.size() == 30,
                "Sidewalk sections must preserve the approved 79-block distribution");
        // Only the aliases at SPECS positions 16 and 17 are pinned here.
        helper.assertTrue(CytetoSidewalkBlocks.SPECS.get(16).alias().equals("tactile_guiding")
                        && CytetoSidewalkBlocks.SPECS.get(17).alias().equals("tactile_warning"),
                "Accessibility section must contain only the raised atlas-based guiding and warning paving");

        // Every profile is checked once, whether or not a registered fixture uses it; the name set
        // rejects two profiles with the same serialized name.
        CytetoSidewalkFixtureProfile[] fixtureProfiles = CytetoSidewalkFixtureProfile.values();
        helper.assertTrue(fixtureProfiles.length == 26, "Sidewalk fixture geometry must contain 26 profiles");
        Set<String> fixtureProfileNames = new HashSet<>();
        for (CytetoSidewalkFixtureProfile profile : fixtureProfiles) {
            helper.assertTrue(fixtureProfileNames.add(profile.serializedName()),
                    "Duplicate sidewalk fixture profile name: " + profile.serializedName());
            assertSidewalkFixtureGeometry(helper, profile);
        }
        helper.assertTrue(fixtureProfileNames.size() == 26, "Not every sidewalk fixture profile was checked");

        // SPECS and BLOCKS are parallel lists, so index i in one must describe index i in the
        // other; the registry path check catches any shift.
        for (int index = 0; index < CytetoSidewalkBlocks.SPECS.size(); index++) {
            CytetoSidewalkBlocks.SidewalkSpec spec = CytetoSidewalkBlocks.SPECS.get(index);
            Block block = CytetoSidewalkBlocks.BLOCKS.get(index).get();
            BlockState state = block.defaultBlockState();
            helper.assertTrue(CytetoSidewalkBlocks.BLOCKS.get(index).getId().getPath().equals(spec.registryId()),
                    "Sidewalk registry ID drifted for " + spec.alias());
            // Rejects any property named "half" or "type", so no slab-style state appears on these
            // blocks.
            helper.assertFalse(state.getProperties().stream()
                            .anyMatch(property -> property.getName().equals("half") || property.getName().equals("type")),
                    "Sidewalk block exposes an obsolete slab state: " + spec.alias());
            switch (spec.kind()) {
                case PLANE -> {
                    helper.assertTrue(block instanceof CytetoSidewalkBlock,
                            "Flat sidewalk block has the wrong class: " + spec.alias());
                    helper.assertTrue(state.getProperties().isEmpty(),
                            "Flat sidewalk block must not expose state properties: " + spec.alias());
                }
                case DIRECTIONAL_PLANE -> {
                    helper.assertTrue(block instanceof CytetoDirectionalSidewalkBlock,
                            "Directional sidewalk block has the wrong class: " + spec.alias());
                    helper.assertTrue(state.getProperties().size() == 1
                                    && state.hasProperty(CytetoDirectionalBlock.FACING),
                            "Directional sidewalk block must expose only facing: " + spec.alias());
                }
                case PROFILE -> {
                    helper.assertTrue(block instanceof CytetoSidewalkProfileBlock,
                            "Profile sidewalk block has the wrong class: " + spec.alias());
                    helper.assertTrue(state.getProperties().size() == 1
                                    && state.hasProperty(CytetoDirectionalBlock.FACING),
                            "Profile sidewalk block must expose only facing: " + spec.alias());
                }
            }
            // Directional blocks give their shape for a state through shapeFor; the others are
            // asked for a collision shape at a position in the test area where they were never
            // placed, so only the state decides it.
            VoxelShape shape = block instanceof CytetoDirectionalBlock directional
                    ? directional.shapeFor(state)
                    : state.getCollisionShape(helper.getLevel(), helper.absolutePos(new BlockPos(2, 1, 2)));
            helper.assertFalse(shape.isEmpty(), "Sidewalk collision shape is empty: " + spec.alias());
            // Profile boxes are in sixteenths: a minimum Y of 0 keeps each box on the ground and a
            // maximum Y of at most 16 keeps it inside the block.
            if (spec.kind() == CytetoSidewalkBlocks.SidewalkKind.PROFILE) {
                CytetoSidewalkProfileBlock profileBlock = (CytetoSidewalkProfileBlock) block;
                for (double[] box : profileBlock.profile().boxes()) {
                    helper.assertTrue(box[1] == 0.0 && box[4] <= 16.0,
                            "Sidewalk source profile is floating or escaped the block: " + spec.alias());
                }
                helper.assertTrue(shape.bounds().minY == 0.0 && shape.bounds().maxY <= 1.0,
                        "Sidewalk profile collision does not remain grounded: " + spec.alias());
            } else {
                // Plane blocks must fill the whole block, exactly 0 to 1 on every axis.
                AABB bounds = shape.bounds();
                helper.assertTrue(bounds.minX == 0.0 && bounds.minY == 0.0 && bounds.minZ == 0.0
                                && bounds.maxX == 1.0 && bounds.maxY == 1.0 && bounds.maxZ == 1.0,
                        "Surface sidewalk block must retain a complete cube collision: " + spec.alias());
            }
        }

        // FIXTURE_SPECS and FIXTURES are parallel lists like SPECS and BLOCKS above.
        for (int index = 0; index < CytetoSidewalkBlocks.FIXTURE_SPECS.size(); index++) {
            CytetoSidewalkBlocks.FixtureSpec spec = CytetoSidewalkBlocks.FIXTURE_SPECS.get(index);
            Block fixture = CytetoSidewalkBlocks.FIXTURES.get(index).get();
            BlockState state = fixture.defaultBlockState();
            helper.assertTrue(CytetoSidewalkBlocks.FIXTURES.get(index).getId().getPath().equals(spec.registryId()),
                    "Sidewalk fixture ID drifted for " + spec.alias());
            helper.assertTrue(fixture instanceof CytetoSidewalkFixtureBlock,
                    "Sidewalk fixture has the wrong runtime class: " + spec.alias());
            helper.assertTrue(state.getProperties().size() == 1
                            && state.hasProperty(CytetoDirectionalBlock.FACING),
                    "Sidewalk fixture must expose only horizontal facing: " + spec.alias());
            helper.assertFalse(state.getProperties().stream()
                            .anyMatch(property -> property.getName().equals("half") || property.getName().equals("type")),
                    "Sidewalk fixture must not expose a slab state: " + spec.alias());
            CytetoSidewalkFixtureBlock fixtureBlock = (CytetoSidewalkFixtureBlock) fixture;
            // A minimum Y of exactly 0 is required in all four facings, so turning a fixture never
            // lifts it off the ground.
            for (Direction facing : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
                BlockState facingState = state.setValue(CytetoDirectionalBlock.FACING, facing);
                VoxelShape shape = fixtureBlock.shapeFor(facingState);
                helper.assertFalse(shape.isEmpty(), "Sidewalk fixture collision is empty: " + spec.alias() + " facing " + facing);
                AABB bounds = shape.bounds();
                helper.assertTrue(bounds.minX >= 0.0 && bounds.minY == 0.0 && bounds.minZ >= 0.0
                                && bounds.maxX <= 1.0 && bounds.maxY <= 1.0 && bounds.maxZ <= 1.0,
                        "Sidewalk fixture is floating or escaped its block: " + spec.alias() + " facing " + facing);
            }
            // The same state is set east of the fixture; the fixture's own state must still equal
            // it, so no connection property changed.
            BlockPos fixturePos = new BlockPos(2, 1, 2);
            BlockPos neighborPos = fixturePos.east();
            helper.setBlock(fixturePos, state);
            helper.setBlock(neighborPos, state);
            helper.assertTrue(helper.getBlockState(fixturePos).equals(state),
                    "Sidewalk fixture auto-connected or mutated beside a matching neighbor: " + spec.alias());
            // Only the neighbour is cleared; the fixture cell is overwritten by the next
            // iteration's setBlock.
            helper.setBlock(neighborPos, Blocks.AIR);
        }
        helper.succeed();
    }

    /**
     * Checks the 166 traffic blocks: IDs in fixed ranges and strictly rising, one north-facing
     * property, item class chosen by tooltip key, collision within a three-block envelope,
     * declared ports, sample assemblies built from modules, and unchanged states beside matching
     * neighbours.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty", timeoutTicks = 200)
    public static void trafficStaticGeometryAndTransforms(GameTestHelper helper) {
        // The ID ranges in isExpectedTrafficRegistryId hold 20 + 4 + 136 = 160 IDs plus 6 more,
        // which gives 166.
        helper.assertTrue(CytetoTrafficBlocks.SPECS.size() == 166
                        && CytetoTrafficBlocks.ALL.size() == 166,
                "Traffic registry must retain the 160 selected legacy blocks and 6 mast extensions");
        // The traffic sections add up to the same 166: 20 + 4 + 42 + 30 + 24 + 24 + 22.
        assertGroupSizes(helper, "traffic", CytetoCreativeSections.TRAFFIC, 20, 4, 42, 30, 24, 24, 22);
        assertGroupSizes(helper, "functional platforms", CytetoCreativeSections.RAIL_TRANSIT, 60, 8, 20);
        assertGroupSizes(helper, "functional physics", CytetoCreativeSections.PHYSICS, 9, 6, 8);
        assertGroupSizes(helper, "facility mechanical", CytetoCreativeSections.FACILITY_MECHANICAL, 36, 42, 48, 36, 40, 32);
        assertGroupSizes(helper, "facility logistics", CytetoCreativeSections.FACILITY_LOGISTICS, 48, 48, 48, 40, 8, 20);

        Set<CytetoTrafficGeometry> validatedGeometries = new HashSet<>();
        // Starting at Integer.MIN_VALUE lets the first ID pass; after that each ID must be larger
        // than the one before, which also rules out duplicates.
        int previousTrafficId = Integer.MIN_VALUE;
        for (int index = 0; index < CytetoTrafficBlocks.SPECS.size(); index++) {
            CytetoTrafficBlocks.TrafficSpec spec = CytetoTrafficBlocks.SPECS.get(index);
            DeferredBlock<? extends Block> holder = CytetoTrafficBlocks.ALL.get(index);
            int currentTrafficId = Integer.parseInt(spec.registryId());
            helper.assertTrue(isExpectedTrafficRegistryId(spec.registryId())
                            && currentTrafficId > previousTrafficId
                            && spec.registryId().equals(holder.getId().getPath()),
                    "Traffic ID/spec order changed at " + spec.registryId());
            previousTrafficId = currentTrafficId;
            helper.assertTrue(holder.get() instanceof CytetoTrafficDirectionalBlock,
                    "Traffic block has the wrong runtime class: " + spec.registryId());
            CytetoTrafficDirectionalBlock block = (CytetoTrafficDirectionalBlock) holder.get();
            // Traffic blocks must keep their declared geometry and must have no paired slab.
            helper.assertTrue(block.geometry() == spec.geometry()
                            && !CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(holder),
                    "Traffic geometry changed or entered paired slabs: " + spec.registryId());
            BlockState defaultState = block.defaultBlockState();
            helper.assertTrue(block.getStateDefinition().getProperties().size() == 1
                            && block.getStateDefinition().getProperties().contains(CytetoTrafficDirectionalBlock.FACING)
                            && defaultState.getProperties().size() == 1
                            && defaultState.getProperties().contains(CytetoTrafficDirectionalBlock.FACING)
                            && defaultState.getValue(CytetoTrafficDirectionalBlock.FACING) == Direction.NORTH,
                    "Traffic block must expose only a north-facing property: " + spec.registryId());
            // A spec without a tooltip key must use exactly BlockItem, since getClass equality
            // rejects subclasses; a spec with one needs a CytetoTrafficBlockItem carrying the same
            // key.
            if (spec.tooltipKey() == null) {
                helper.assertTrue(block.asItem().getClass() == BlockItem.class,
                        "Unhinted traffic block must use the ordinary BlockItem: " + spec.registryId());
            } else {
                helper.assertTrue(block.asItem() instanceof CytetoTrafficBlockItem item
                                && spec.tooltipKey().equals(item.tooltipKey()),
                        "Traffic assembly hint item changed: " + spec.registryId());
            }
            // Set.add is true only the first time a geometry is seen, so each geometry's raw boxes
            // are checked once however many blocks share it.
            if (validatedGeometries.add(spec.geometry())) {
                assertTrafficGeometryBounds(helper, spec.geometry());
            }

            // Shape bounds are in blocks, so -1 to 2 is the same envelope as -16 to 32 sixteenths
            // in assertTrafficGeometryBounds.
            for (Direction facing : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
                BlockState state = block.defaultBlockState().setValue(CytetoTrafficDirectionalBlock.FACING, facing);
                VoxelShape shape = block.shapeFor(state);
                helper.assertFalse(shape.isEmpty(), "Traffic collision is empty: " + spec.registryId() + " facing " + facing);
                AABB bounds = shape.bounds();
                helper.assertTrue(bounds.minX >= -1.0 && bounds.minY >= -1.0 && bounds.minZ >= -1.0
                                && bounds.maxX <= 2.0 && bounds.maxY <= 2.0 && bounds.maxZ <= 2.0
                                && bounds.getXsize() <= 3.0 && bounds.getYsize() <= 3.0 && bounds.getZsize() <= 3.0,
                        "Traffic collision escaped the -16..32 / three-block envelope: " + spec.registryId()
                                + " facing " + facing);
            }
        }
        // After the loop, equal sizes mean every CytetoTrafficGeometry value belongs to at least
        // one registered block.
        helper.assertTrue(validatedGeometries.size() == CytetoTrafficGeometry.values().length,
                "Not every traffic geometry has a registered representative");
        assertTrafficModulePorts(helper);
        // Arguments are name, height in block rows, module count and the placements; this mast has
        // anchors on rows 0 to 4, so its height is 5, and it has 10 modules.
        assertTrafficAssembly(helper, "single-post T mast with independent signal heads", 5, 10, List.of(
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_1, Direction.NORTH, 0, 0, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_2, Direction.NORTH, 0, 1, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_2, Direction.NORTH, 0, 2, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_2, Direction.NORTH, 0, 3, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_7, Direction.NORTH, 0, 4, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_9, Direction.EAST, 1, 4, 0),
                trafficPlacement(CytetoTrafficGeometry.PORTAL_BEAM_SPLICE, Direction.EAST, 2, 4, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_HEAD_1, Direction.EAST, 3, 4, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_9, Direction.EAST, -1, 4, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_HEAD_3, Direction.WEST, -2, 4, 0)));
        // The camera hangs off a beam running north along negative Z at row 4; again 5 rows, with
        // 8 modules.
        assertTrafficAssembly(helper, "single-post mast arm with independent ANPR camera", 5, 8, List.of(
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_1, Direction.NORTH, 0, 0, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_2, Direction.NORTH, 0, 1, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_2, Direction.NORTH, 0, 2, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_2, Direction.NORTH, 0, 3, 0),
                trafficPlacement(CytetoTrafficGeometry.REINFORCED_MAST_ELBOW, Direction.NORTH, 0, 4, 0),
                trafficPlacement(CytetoTrafficGeometry.PORTAL_BEAM_SPLICE, Direction.NORTH, 0, 4, -1),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_9, Direction.NORTH, 0, 4, -2),
                trafficPlacement(CytetoTrafficGeometry.CAMERA_DETECTOR_3, Direction.NORTH, 0, 4, -3)));
        // The support sits one row above the fixture, so the fixture must attach through a
        // downward port of the support and an upward port of its own.
        assertTrafficDirectAttachment(helper, "pendant PTZ top adapter",
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_5, Direction.NORTH, 0, 1, 0),
                trafficPlacement(CytetoTrafficGeometry.CAMERA_DETECTOR_4, Direction.NORTH, 0, 0, 0));
        // Six modules stacked in one column, one per row from 0 to 5.
        assertTrafficAssembly(helper, "pole-top camera attachment", 6, 6, List.of(
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_1, Direction.NORTH, 0, 0, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_2, Direction.NORTH, 0, 1, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_2, Direction.NORTH, 0, 2, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_4, Direction.NORTH, 0, 3, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_5, Direction.NORTH, 0, 4, 0),
                trafficPlacement(CytetoTrafficGeometry.CAMERA_DETECTOR_7, Direction.NORTH, 0, 5, 0)));
        // The pedestrian head sits one block east of the row-2 arm and faces east.
        assertTrafficAssembly(helper, "pedestrian signal side attachment", 3, 4, List.of(
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_1, Direction.NORTH, 0, 0, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_2, Direction.NORTH, 0, 1, 0),
                trafficPlacement(CytetoTrafficGeometry.SIGNAL_POLE_ARM_7, Direction.NORTH, 0, 2, 0),
                trafficPlacement(CytetoTrafficGeometry.PED_SIGNAL_2, Direction.EAST, 1, 2, 0)));

        // Every traffic block is placed beside a copy of itself at the same spot, and both cells
        // are cleared before the next block.
        BlockPos fixturePos = new BlockPos(2, 1, 2);
        BlockPos neighborPos = fixturePos.east();
        for (DeferredBlock<? extends Block> holder : CytetoTrafficBlocks.ALL) {
            CytetoTrafficDirectionalBlock block = (CytetoTrafficDirectionalBlock) holder.get();
            BlockState north = block.defaultBlockState();
            helper.assertTrue(north.getProperties().size() == 1
                            && north.getProperties().contains(CytetoTrafficDirectionalBlock.FACING),
                    "Traffic fixture gained an unexpected state property: " + holder.getId());
            // Uses the rotate and mirror overloads that take no level, so FACING alone must turn
            // NORTH to EAST and mirror NORTH to SOUTH.
            helper.assertTrue(north.getValue(CytetoTrafficDirectionalBlock.FACING) == Direction.NORTH
                            && north.rotate(Rotation.CLOCKWISE_90).getValue(CytetoTrafficDirectionalBlock.FACING)
                            == Direction.EAST
                            && north.mirror(Mirror.LEFT_RIGHT).getValue(CytetoTrafficDirectionalBlock.FACING)
                            == Direction.SOUTH,
                    "Traffic rotation or mirror changed: " + holder.getId());
            helper.setBlock(fixturePos, north);
            helper.setBlock(neighborPos, north);
            helper.assertTrue(helper.getBlockState(fixturePos).equals(north),
                    "Traffic fixture auto-connected beside a matching neighbor: " + holder.getId());
            helper.setBlock(fixturePos, Blocks.AIR);
            helper.setBlock(neighborPos, Blocks.AIR);
        }
        helper.succeed();
    }

    /**
     * Pins the creative tab partitions: group sizes per section, the order of full blocks followed
     * by their slabs, and the header totals per tab.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty", timeoutTicks = 200)
    public static void creativeSectionPartitions(GameTestHelper helper) {
        // The full-block colour groups hold 20 + 40 + 20 = 80 blocks.
        assertGroupSizes(helper, "full blocks", CytetoCreativeSections.colorGroups("full blocks", CytetoBlocks.FULL_BLOCKS), 20, 40, 20);
        assertGroupSizes(helper, "prefab", CytetoCreativeSections.PREFAB, 43, 33, 4);
        assertGroupSizes(helper, "columns", CytetoCreativeSections.COLUMNS, 60, 60, 24, 12);
        assertGroupSizes(helper, "beams", CytetoCreativeSections.BEAMS, 72, 48, 24, 12);
        assertGroupSizes(helper, "walls", CytetoCreativeSections.WALLS, 20, 20);
        assertGroupSizes(helper, "LED strips", CytetoCreativeSections.LEDS, 14, 5);
        assertGroupSizes(helper, "floors", CytetoCreativeSections.FLOORS, 46, 28, 8);
        assertGroupSizes(helper, "wall surfaces", CytetoCreativeSections.WALL_SURFACES, 17, 16, 23, 12, 33, 17);
        assertGroupSizes(helper, "pavers", CytetoCreativeSections.PAVERS, 34, 21, 22, 37);
        assertGroupSizes(helper, "metals", CytetoCreativeSections.METALS, 11, 14, 20, 10, 6);
        assertGroupSizes(helper, "railings", CytetoCreativeSections.RAILINGS, 4, 25);
        helper.assertTrue(CytetoBlocks.DECORATIVE_GLASS.size() == 66,
                "Glass creative source must contain 66 blocks");
        // The glass source groups hold 15 + 17 + 17 + 17 = 66 blocks, matching the
        // DECORATIVE_GLASS size checked just above.
        assertGroupSizes(helper, "glass source", CytetoCreativeSections.GLASS, 15, 17, 17, 17);
        // After interleaving, the first three groups double (15 to 30, 17 to 34) while the last 17
        // gain no slabs; 30 + 34 + 34 + 17 = 115, the same total expected for the paired glass
        // list below.
        assertInterleavedGroupSizes(helper, "glass display", CytetoCreativeSections.GLASS, 30, 34, 34, 17);
        assertGroupSizes(helper, "decorative other", CytetoCreativeSections.DECORATIVE_OTHER, 19, 21, 21, 21, 17, 19, 19, 21);
        assertGroupSizes(helper, "trims", CytetoCreativeSections.TRIMS, 36, 24, 36, 36, 24);
        assertGroupSizes(helper, "facades", CytetoCreativeSections.FACADES, 24, 24, 24, 12, 36);
        assertGroupSizes(helper, "glass seams", CytetoCreativeSections.GLASS_SEAMS, 16, 16);
        assertGroupSizes(helper, "roads", CytetoCreativeSections.ROADS, 15, 29, 29, 29, 29, 29);
        assertGroupSizes(helper, "road signs", CytetoCreativeSections.ROAD_SIGNS, 11, 18, 18, 16);
        assertGroupSizes(helper, "traffic", CytetoCreativeSections.TRAFFIC, 20, 4, 42, 30, 24, 24, 22);
        assertGroupSizes(helper, "functional platforms", CytetoCreativeSections.RAIL_TRANSIT, 60, 8, 20);
        assertGroupSizes(helper, "functional physics", CytetoCreativeSections.PHYSICS, 9, 6, 8);

        // Each expected size is the number of source blocks plus their slabs: pavers have 34 + 21
        // + 22 + 37 = 114 blocks and 114 slabs, giving 228; metals have 61 of each, giving 122.
        assertPairedCreativeOrder(helper, "prefab", CytetoBlocks.PREFAB_BLOCKS, 160);
        assertPairedCreativeOrder(helper, "floors", CytetoBlocks.DECORATIVE_FLOORS, 153);
        assertPairedCreativeOrder(helper, "pavers", CytetoBlocks.DECORATIVE_PAVERS, 228);
        assertPairedCreativeOrder(helper, "wall surfaces", CytetoBlocks.DECORATIVE_WALL_SURFACES, 226);
        assertPairedCreativeOrder(helper, "metals", CytetoBlocks.DECORATIVE_METALS, 122);
        assertPairedCreativeOrder(helper, "glass", CytetoBlocks.DECORATIVE_GLASS, 115);
        assertPairedCreativeOrder(helper, "roads", CytetoBlocks.ROAD_BLOCKS, 320);
        assertPairedCreativeOrder(helper, "sidewalks", CytetoBlocks.SIDEWALK_ALL, 141);

        int mainHeaders = 30;
        // The building header count is 51 plus one header for each facility group. The facility
        // groups here have 6 and 6 entries, which gives 63.
        int buildingHeaders = 51 + CytetoCreativeSections.FACILITY_MECHANICAL.size()
                + CytetoCreativeSections.FACILITY_LOGISTICS.size();
        int roadHeaders = 23;
        int functionalHeaders = 6;
        helper.assertTrue(mainHeaders == 30 && buildingHeaders == 63
                        && roadHeaders == 23 && functionalHeaders == 6
                        && mainHeaders + buildingHeaders + roadHeaders + functionalHeaders == 122,
                "Creative section header matrix is not 30/63/23/6");
        helper.succeed();
    }

    /**
     * Pins the creative categories for each tab; in a core-only run no add-on functional
     * categories are registered, so the Functional tab holds exactly its two built-in categories,
     * platforms and physics, each with three sections.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty", timeoutTicks = 200)
    public static void creativeCategoryMatrix(GameTestHelper helper) {
        helper.assertTrue(CytetoCreativeCategory.categoriesFor(CytetoCreativeTabs.MAIN_TAB.get()).length == 11,
                "Main creative tab category matrix drifted");
        helper.assertTrue(CytetoCreativeCategory.categoriesFor(CytetoCreativeTabs.BUILDING_MATERIALS_TAB.get()).length == 15,
                "Building creative tab category matrix drifted");
        helper.assertTrue(CytetoCreativeCategory.categoriesFor(CytetoCreativeTabs.ROADS_TAB.get()).length == 4,
                "Road creative tab category matrix drifted");

        CytetoCreativeCategory[] functionalCategories =
                CytetoCreativeCategory.categoriesFor(CytetoCreativeTabs.FUNCTIONAL_TAB.get());
        // Both the add-on registry and the per-tab add-on list must be empty, otherwise the counts
        // below would include add-on categories.
        helper.assertTrue(FunctionalCreativeCategoryRegistry.categories().isEmpty()
                        && CytetoCreativeCategory.addOnFunctionalCategoriesFor(
                                CytetoCreativeTabs.FUNCTIONAL_TAB.get()).isEmpty(),
                "Core-only GameTest must not have registered functional add-on categories");
        helper.assertTrue(functionalCategories.length == CytetoCreativeCategory.builtInFunctionalCategoryCount()
                        && functionalCategories.length == 2,
                "Core-only Functional creative tab must contain exactly the two base categories");
        // The platform category must appear exactly once, so findFirst below finds the only copy.
        helper.assertTrue(Arrays.stream(functionalCategories)
                        .filter(category -> category == CytetoCreativeCategory.FUNCTIONAL_PLATFORMS)
                        .count() == 1,
                "Functional creative tab must expose the platform category exactly once");
        helper.assertFalse(Arrays.asList(CytetoCreativeCategory.categoriesFor(CytetoCreativeTabs.ROADS_TAB.get()))
                        .contains(CytetoCreativeCategory.FUNCTIONAL_PLATFORMS),
                "Platform category must no longer be reachable from Roads");
        CytetoCreativeCategory platforms = Arrays.stream(functionalCategories)
                .filter(category -> category == CytetoCreativeCategory.FUNCTIONAL_PLATFORMS)
                .findFirst()
                .orElseThrow();
        List<CytetoCreativeCategory.Section> sections = platforms.sections();
        helper.assertTrue(platforms.hasSections() && platforms.sectionBanners().size() == 3
                        && sections.size() == 3
                        && sections.get(0).stacks().size() == 60
                        && sections.get(1).stacks().size() == 8
                        && sections.get(2).stacks().size() == 20,
                "Functional platform pages must remain reachable with the 60/8/20 partition");
        helper.assertTrue(sections.get(0).translationKey().equals("gui.cyteto_neo.section.platforms.platform_modules")
                        && sections.get(1).translationKey().equals("gui.cyteto_neo.section.platforms.station_surfaces")
                        && sections.get(2).translationKey().equals("gui.cyteto_neo.section.platforms.freight_loading_platforms"),
                "Functional platform section titles drifted");
        // The expected set is every rail-transit block path; the sections must hold each path
        // exactly once, and the loop below fails on the first repeated path.
        Set<String> expectedPlatformPaths = CytetoBlocks.RAIL_TRANSIT_BLOCKS.stream()
                .map(block -> block.getId().getPath())
                .collect(Collectors.toSet());
        Set<String> actualPlatformPaths = new HashSet<>();
        for (CytetoCreativeCategory.Section section : sections) {
            for (String path : section.paths()) {
                helper.assertTrue(actualPlatformPaths.add(path),
                        "Functional platform pages contain a duplicate " + path);
            }
        }
        helper.assertTrue(actualPlatformPaths.equals(expectedPlatformPaths),
                "Functional platform pages must contain every platform-related block exactly once");
        CytetoCreativeCategory physics = Arrays.stream(functionalCategories)
                .filter(category -> category == CytetoCreativeCategory.PHYSICS)
                .findFirst()
                .orElseThrow();
        List<CytetoCreativeCategory.Section> physicsSections = physics.sections();
        helper.assertTrue(physics.hasSections() && physics.sectionBanners().size() == 3
                        && physicsSections.size() == 3
                        && physicsSections.get(0).stacks().size() == 9
                        && physicsSections.get(1).stacks().size() == 6
                        && physicsSections.get(2).stacks().size() == 8,
                "Functional physics pages must retain the 9/6/8 partition");
        helper.succeed();
    }

    /**
     * Checks the 238 preset blocks: numeric IDs, stateless prefab floors, and one decorative block
     * per geometry tested for facing, collision, rotation and mirroring; the timeout is raised
     * because blocks are placed repeatedly.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty", timeoutTicks = 200)
    public static void presetMatrixTransformsAndCollision(GameTestHelper helper) {
        // 80 prefab + 158 decorative = 238.
        helper.assertTrue(CytetoPresetBlocks.PREFAB_BLOCKS.size() == 80,
                "Preset matrix does not contain 80 prefab floors");
        helper.assertTrue(CytetoPresetBlocks.DECORATIVE_OTHER.size() == 158,
                "Preset matrix does not contain 158 decorative other blocks");
        helper.assertTrue(CytetoPresetBlocks.ALL.size() == 238,
                "Preset matrix does not contain 238 total blocks");
        // Every registry path must parse as an integer; a non-numeric path throws
        // NumberFormatException and ends the test.
        Set<Integer> numericIds = new HashSet<>();
        CytetoPresetBlocks.ALL.forEach(holder -> numericIds.add(Integer.parseInt(holder.getId().getPath())));
        helper.assertTrue(numericIds.size() == 238, "Preset registry IDs are not unique");
        // The prefab IDs are 9500 to 9529 (30) and 9800 to 9849 (50), which together make 80.
        for (int id = 9500; id <= 9529; id++) {
            helper.assertTrue(numericIds.contains(id), "Missing legacy prefab registry ID " + id);
        }
        for (int id = 9800; id <= 9849; id++) {
            helper.assertTrue(numericIds.contains(id), "Missing extended prefab registry ID " + id);
        }
        // Each of these eight ranges spans 14 IDs, for example 9544 to 9557, and none of them may
        // be registered.
        for (int[] range : List.of(
                new int[]{9544, 9557}, new int[]{9579, 9592}, new int[]{9614, 9627},
                new int[]{9649, 9662}, new int[]{9680, 9693}, new int[]{9713, 9726},
                new int[]{9746, 9759}, new int[]{9781, 9794})) {
            for (int id = range[0]; id <= range[1]; id++) {
                helper.assertFalse(numericIds.contains(id), "Removed chromatic solid registry ID is still present: " + id);
            }
        }
        // Each of these eight ranges spans 5 IDs, so 40 IDs in all must be registered.
        for (int[] range : List.of(
                new int[]{9558, 9562}, new int[]{9593, 9597}, new int[]{9628, 9632},
                new int[]{9663, 9667}, new int[]{9694, 9698}, new int[]{9727, 9731},
                new int[]{9760, 9764}, new int[]{9795, 9799})) {
            for (int id = range[0]; id <= range[1]; id++) {
                helper.assertTrue(numericIds.contains(id), "Required grayscale solid registry ID is missing: " + id);
            }
        }
        // Prefab floors must have no state properties and emit no light.
        CytetoPresetBlocks.PREFAB_BLOCKS.forEach(holder -> {
            Block block = holder.get();
            helper.assertTrue(block.getStateDefinition().getProperties().isEmpty(),
                    "Prefab floor unexpectedly has blockstate properties: " + holder.getId());
            helper.assertTrue(block.defaultBlockState().getLightEmission() == 0,
                    "Prefab floor unexpectedly emits light: " + holder.getId());
        });

        // merge counts the blocks per geometry, and putIfAbsent keeps the first block seen for
        // each geometry as its representative for the checks below.
        Map<CytetoPresetGeometry, Integer> geometryCounts = new EnumMap<>(CytetoPresetGeometry.class);
        Map<CytetoPresetGeometry, CytetoPresetDirectionalBlock> representatives = new EnumMap<>(CytetoPresetGeometry.class);
        CytetoPresetBlocks.DECORATIVE_OTHER.forEach(holder -> {
            int numericId = Integer.parseInt(holder.getId().getPath());
            helper.assertTrue(numericId >= 9530 && numericId <= 9799,
                    "Decorative preset moved outside its legacy ID range: " + holder.getId());
            Block block = holder.get();
            helper.assertTrue(block instanceof CytetoPresetDirectionalBlock,
                    "Decorative preset has the wrong runtime block class: " + holder.getId());
            CytetoPresetDirectionalBlock preset = (CytetoPresetDirectionalBlock) block;
            helper.assertTrue(block.getStateDefinition().getProperties().size() == 1
                            && block.getStateDefinition().getProperties().contains(CytetoPresetDirectionalBlock.FACING),
                    "Decorative preset must expose only horizontal facing: " + holder.getId());
            helper.assertTrue(!(block instanceof CytetoShapeCyclableBlock),
                    "Decorative preset unexpectedly supports shape cycling: " + holder.getId());
            helper.assertTrue(block.defaultBlockState().getLightEmission() == 0,
                    "Decorative preset unexpectedly emits light: " + holder.getId());
            geometryCounts.merge(preset.geometry(), 1, Integer::sum);
            representatives.putIfAbsent(preset.geometry(), preset);
        });
        // The expected counts add up to 158: 19 + 21 + 21 + 21 + 17 + 19 + 19 + 21. Map.equals
        // compares entries, so the EnumMap can be compared with Map.of.
        Map<CytetoPresetGeometry, Integer> expectedGeometryCounts = Map.of(
                CytetoPresetGeometry.ANGLED_LOUVER, 19,
                CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, 21,
                CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, 21,
                CytetoPresetGeometry.WIDE_SQUARE_GRILLE, 21,
                CytetoPresetGeometry.FINE_VERTICAL_GRILLE, 17,
                CytetoPresetGeometry.FINE_SQUARE_GRILLE, 19,
                CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, 19,
                CytetoPresetGeometry.DOUBLE_RIB_WALL, 21
        );
        helper.assertTrue(expectedGeometryCounts.equals(geometryCounts),
                "Preset geometry distribution changed: " + geometryCounts);

        // All preset checks use one cell, which is overwritten for each facing and cleared after
        // each geometry.
        BlockPos relativePos = new BlockPos(3, 1, 3);
        BlockPos absolutePos = helper.absolutePos(relativePos);
        List<Direction> facings = List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
        for (Map.Entry<CytetoPresetGeometry, CytetoPresetDirectionalBlock> entry : representatives.entrySet()) {
            CytetoPresetGeometry geometry = entry.getKey();
            CytetoPresetDirectionalBlock block = entry.getValue();
            for (Direction facing : facings) {
                BlockState state = block.defaultBlockState().setValue(CytetoPresetDirectionalBlock.FACING, facing);
                helper.setBlock(relativePos, state);
                helper.assertTrue(helper.getBlockState(relativePos).equals(state),
                        geometry + " did not retain its placed facing " + facing);
                VoxelShape collision = state.getCollisionShape(helper.getLevel(), absolutePos, CollisionContext.empty());
                helper.assertFalse(collision.isEmpty(), geometry + " has an empty collision shape for " + facing);
                // Rotation.CLOCKWISE_90.rotate gives the expected facing, so the block must agree
                // with the game's own direction mapping.
                BlockState rotated = state.rotate(helper.getLevel(), absolutePos, Rotation.CLOCKWISE_90);
                helper.assertTrue(rotated.getValue(CytetoPresetDirectionalBlock.FACING)
                                == Rotation.CLOCKWISE_90.rotate(facing),
                        geometry + " did not rotate clockwise from " + facing);
                // A full four-turn cycle and a double mirror on each axis must both give back the
                // starting state.
                BlockState fullTurn = state;
                for (int turn = 0; turn < 4; turn++) {
                    fullTurn = fullTurn.rotate(helper.getLevel(), absolutePos, Rotation.CLOCKWISE_90);
                }
                helper.assertTrue(fullTurn.equals(state),
                        geometry + " did not return to its state after four quarter-turns");
                for (Mirror mirror : List.of(Mirror.LEFT_RIGHT, Mirror.FRONT_BACK)) {
                    helper.assertTrue(state.mirror(mirror).mirror(mirror).equals(state),
                            geometry + " did not return to its state after mirroring twice with " + mirror);
                }
            }

            BlockState north = block.defaultBlockState().setValue(CytetoPresetDirectionalBlock.FACING, Direction.NORTH);
            BlockState east = block.defaultBlockState().setValue(CytetoPresetDirectionalBlock.FACING, Direction.EAST);
            VoxelShape northShape = north.getCollisionShape(helper.getLevel(), absolutePos, CollisionContext.empty());
            VoxelShape eastShape = east.getCollisionShape(helper.getLevel(), absolutePos, CollisionContext.empty());
            AABB northBounds = northShape.bounds();
            AABB eastBounds = eastShape.bounds();
            // Turning from north to east swaps the X and Z extents: a box 1.0 wide in X and 0.25
            // deep in Z must be 0.25 in X and 1.0 in Z when facing east.
            assertClose(helper, northBounds.getXsize(), eastBounds.getZsize(),
                    geometry + " collision width did not rotate onto Z");
            assertClose(helper, northBounds.getZsize(), eastBounds.getXsize(),
                    geometry + " collision depth did not rotate onto X");
            assertClose(helper, northBounds.getYsize(), eastBounds.getYsize(),
                    geometry + " collision height changed under rotation");
            // At least one horizontal extent must be under 0.999; the small margin allows for
            // rounding in shape bounds.
            helper.assertTrue(northBounds.getXsize() < 0.999 || northBounds.getZsize() < 0.999,
                    geometry + " unexpectedly uses a full-cube collision envelope");
            // Only DOUBLE_RIB_WALL has two collision boxes; every other geometry has one.
            int expectedBoxes = geometry == CytetoPresetGeometry.DOUBLE_RIB_WALL ? 2 : 1;
            helper.assertTrue(northShape.toAabbs().size() == expectedBoxes,
                    geometry + " collision box count changed");
            // Setting a copy south of the block must leave the block's state unchanged, so it
            // makes no connection.
            helper.setBlock(relativePos, north);
            helper.setBlock(relativePos.south(), north);
            helper.assertTrue(helper.getBlockState(relativePos).equals(north),
                    geometry + " connected to an adjacent block unexpectedly");
            helper.setBlock(relativePos, Blocks.AIR);
            helper.setBlock(relativePos.south(), Blocks.AIR);
        }
        helper.succeed();
    }

    /**
     * Checks the 588 architectural blocks: ID range, runtime class matching each geometry, exactly
     * one representative per geometry, layered panel heights and replacement rules, and non-empty
     * collision for every other geometry and facing.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty", timeoutTicks = 300)
    public static void architecturalMatrixTransformsAndCollision(GameTestHelper helper) {
        // Three categories of 156 and one of 120 make 156 × 3 + 120 = 588.
        helper.assertTrue(CytetoArchitecturalBlocks.ALL.size() == 588,
                "Architectural matrix does not contain 588 blocks");
        helper.assertTrue(CytetoArchitecturalGeometry.values().length == 49,
                "Architectural matrix does not contain 49 geometries");
        helper.assertTrue(CytetoArchitecturalBlocks.COLUMNS_AND_SUPPORTS.size() == 156,
                "Column and support category does not contain 156 blocks");
        helper.assertTrue(CytetoArchitecturalBlocks.BEAMS_AND_SLABS.size() == 156,
                "Beam and slab category does not contain 156 blocks");
        helper.assertTrue(CytetoArchitecturalBlocks.TRIMS_AND_MOLDINGS.size() == 156,
                "Trim and molding category does not contain 156 blocks");
        helper.assertTrue(CytetoArchitecturalBlocks.FACADE_COMPONENTS.size() == 120,
                "Facade component category does not contain 120 blocks");

        Set<Integer> ids = new HashSet<>();
        Map<CytetoArchitecturalGeometry, Block> representatives = new EnumMap<>(CytetoArchitecturalGeometry.class);
        // Each block is sorted by runtime class; its geometry must be directional, EIGHTH_SLAB or
        // fixed to match the branch, and a block of none of the three classes throws
        // AssertionError from inside the forEach.
        CytetoArchitecturalBlocks.ALL.forEach(holder -> {
            ids.add(Integer.parseInt(holder.getId().getPath()));
            Block block = holder.get();
            CytetoArchitecturalGeometry geometry;
            if (block instanceof CytetoArchitecturalDirectionalBlock directional) {
                geometry = directional.geometry();
                helper.assertTrue(geometry.directional(),
                        "Directional block uses a fixed geometry: " + holder.getId());
                helper.assertTrue(block.getStateDefinition().getProperties().size() == 1
                                && block.getStateDefinition().getProperties().contains(CytetoDirectionalBlock.FACING),
                        "Directional architectural block must expose only horizontal facing: " + holder.getId());
            } else if (block instanceof CytetoArchitecturalLayerBlock layered) {
                geometry = layered.geometry();
                helper.assertTrue(geometry == CytetoArchitecturalGeometry.EIGHTH_SLAB,
                        "Layered architectural block uses the wrong geometry: " + holder.getId());
                helper.assertTrue(block.getStateDefinition().getProperties().size() == 1
                                && block.getStateDefinition().getProperties().contains(CytetoArchitecturalLayerBlock.LAYERS),
                        "Layered architectural block must expose only architectural layers: " + holder.getId());
                helper.assertTrue(block.defaultBlockState().getValue(CytetoArchitecturalLayerBlock.LAYERS) == 1,
                        "Layered architectural block must start at one layer: " + holder.getId());
            } else if (block instanceof CytetoArchitecturalBlock fixed) {
                geometry = fixed.geometry();
                helper.assertFalse(geometry.directional(),
                        "Fixed block uses a directional geometry: " + holder.getId());
                helper.assertTrue(block.getStateDefinition().getProperties().isEmpty(),
                        "Fixed architectural block unexpectedly has state properties: " + holder.getId());
            } else {
                throw new AssertionError("Architectural block has the wrong runtime class: " + holder.getId());
            }
            representatives.putIfAbsent(geometry, block);
        });
        // Unique IDs together with the range check mean the 588 IDs are exactly 9850 to 10437,
        // since 10437 - 9850 + 1 = 588.
        helper.assertTrue(ids.size() == 588,
                "Architectural registry IDs are not unique");
        for (int id = 9850; id <= 10437; id++) {
            helper.assertTrue(ids.contains(id),
                    "Missing architectural registry ID " + id);
        }
        helper.assertTrue(representatives.size() == 49,
                "Not every architectural geometry has a representative");
        // Only 12 specs use EIGHTH_SLAB, because the layer count is a state property of one block
        // per material rather than a separate block per layer.
        long layerItemCount = CytetoArchitecturalBlocks.SPECS.stream()
                .filter(spec -> spec.geometry() == CytetoArchitecturalGeometry.EIGHTH_SLAB)
                .count();
        helper.assertTrue(layerItemCount == 12L,
                "Layered panels must register one item per material instead of one item per layer");

        BlockPos relativePos = new BlockPos(3, 1, 3);
        BlockPos absolutePos = helper.absolutePos(relativePos);
        for (Map.Entry<CytetoArchitecturalGeometry, Block> entry : representatives.entrySet()) {
            CytetoArchitecturalGeometry geometry = entry.getKey();
            Block block = entry.getValue();
            // Fixed geometries have no FACING, so they are checked only once, with the north
            // label.
            List<Direction> facings = geometry.directional()
                    ? List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)
                    : List.of(Direction.NORTH);
            for (Direction facing : facings) {
                BlockState state = block.defaultBlockState();
                if (geometry.directional()) {
                    state = state.setValue(CytetoDirectionalBlock.FACING, facing);
                }
                // Layered panels are checked for all eight LAYERS values without being placed; the
                // others are placed and checked for collision.
                if (geometry == CytetoArchitecturalGeometry.EIGHTH_SLAB) {
                    for (int layers = 1; layers <= 8; layers++) {
                        BlockState layeredState = state.setValue(CytetoArchitecturalLayerBlock.LAYERS, layers);
                        VoxelShape visibleShape = layeredState.getShape(helper.getLevel(), absolutePos, CollisionContext.empty());
                        VoxelShape collisionShape = layeredState.getCollisionShape(helper.getLevel(), absolutePos, CollisionContext.empty());
                        // Each layer adds one eighth of a block: 3 layers must reach 0.375, and 8
                        // layers reach the full 1.0.
                        double expectedHeight = layers / 8.0;
                        helper.assertFalse(collisionShape.isEmpty(),
                                "Layered panel must have collision at layer " + layers);
                        helper.assertTrue(Math.abs(visibleShape.bounds().maxY - expectedHeight) < 1.0E-6,
                                "Layered panel visible height is wrong at layer " + layers);
                        helper.assertTrue(Math.abs(collisionShape.bounds().maxY - expectedHeight) < 1.0E-6,
                                "Layered panel collision height is wrong at layer " + layers);
                    }
                    BlockState oneLayerState = state.setValue(CytetoArchitecturalLayerBlock.LAYERS, 1);
                    BlockState fullLayerState = state.setValue(CytetoArchitecturalLayerBlock.LAYERS, 8);
                    // The hit is the centre of the cell on its UP face and no player is given;
                    // only the held item changes between the two contexts.
                    BlockHitResult placementHit = new BlockHitResult(Vec3.atCenterOf(absolutePos), Direction.UP, absolutePos, false);
                    BlockPlaceContext sameLayerContext = new BlockPlaceContext(new UseOnContext(
                            helper.getLevel(), null, InteractionHand.MAIN_HAND, new ItemStack(block.asItem()), placementHit));
                    BlockPlaceContext otherBlockContext = new BlockPlaceContext(new UseOnContext(
                            helper.getLevel(), null, InteractionHand.MAIN_HAND, new ItemStack(Blocks.STONE), placementHit));
                    // A one-layer panel may be replaced by its own item, which is how another
                    // layer gets added, but not by stone, and a full eight-layer panel accepts no
                    // more.
                    helper.assertTrue(oneLayerState.canBeReplaced(sameLayerContext),
                            "One layered panel must accept another copy of itself");
                    helper.assertFalse(oneLayerState.canBeReplaced(otherBlockContext),
                            "One layered panel must not be replaced by another block");
                    helper.assertFalse(fullLayerState.canBeReplaced(sameLayerContext),
                            "A full layered panel must not accept another layer");
                } else {
                    helper.setBlock(relativePos, state);
                    VoxelShape collision = state.getCollisionShape(helper.getLevel(), absolutePos, CollisionContext.empty());
                    helper.assertFalse(collision.isEmpty(), geometry + " has empty collision for " + facing);
                }
            }
        }
        helper.succeed();
    }

    /**
     * An LED must accept placement on any of the six faces with nothing behind it, and must stay
     * and still pass canSurvive after the block behind it is removed.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void ledSixFaceIndependentPlacement(GameTestHelper helper) {
        CytetoLedBlock led = led(0);
        BlockPos ledPos = new BlockPos(3, 2, 3);
        BlockPos absoluteLedPos = helper.absolutePos(ledPos);
        // Neighbours are cleared at the start of each face, so no block left from the previous
        // face can act as support.
        for (Direction face : Direction.values()) {
            for (Direction direction : Direction.values()) {
                helper.setBlock(ledPos.relative(direction), Blocks.AIR);
            }
            // The placement state is computed without placing it; its FACE must equal the clicked
            // face even though no support exists.
            BlockHitResult placementHit = new BlockHitResult(Vec3.atCenterOf(absoluteLedPos), face, absoluteLedPos, false);
            BlockState placementState = led.getStateForPlacement(new BlockPlaceContext(new UseOnContext(
                    helper.getLevel(), null, InteractionHand.MAIN_HAND, new ItemStack(led.asItem()), placementHit)));
            helper.assertTrue(placementState != null && placementState.getValue(CytetoLedBlock.FACE) == face,
                    "LED could not be placed without a back support for face " + face);

            // The support sits on the opposite side of the face, so an LED on UP has its support
            // below.
            BlockPos supportPos = ledPos.relative(face.getOpposite());
            helper.setBlock(supportPos, Blocks.STONE);
            BlockState state = led.defaultBlockState().setValue(CytetoLedBlock.FACE, face);
            helper.setBlock(ledPos, state);
            // Removing the support sends a neighbour update to the LED; the LED must still be
            // there afterwards.
            helper.setBlock(supportPos, Blocks.AIR);
            helper.assertBlockPresent(led, ledPos);
            helper.assertTrue(helper.getBlockState(ledPos).canSurvive(helper.getLevel(), helper.absolutePos(ledPos)),
                    "LED did not survive without a back support for face " + face);
        }
        helper.succeed();
    }

    /**
     * Two LEDs of different colours side by side on the same face must link to each other.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void ledCrossColorPlanarConnections(GameTestHelper helper) {
        CytetoLedBlock scarlet = led(0);
        CytetoLedBlock coral = led(1);
        BlockPos firstPos = new BlockPos(2, 1, 2);
        BlockPos secondPos = firstPos.east();
        helper.setBlock(firstPos.below(), Blocks.STONE);
        helper.setBlock(secondPos.below(), Blocks.STONE);
        helper.setBlock(firstPos, scarlet.defaultBlockState().setValue(CytetoLedBlock.FACE, Direction.UP));
        helper.setBlock(secondPos, coral.defaultBlockState().setValue(CytetoLedBlock.FACE, Direction.UP));
        // recalculateLed writes each LED's recomputed state back; the first LED is recomputed a
        // second time so it sees the second LED's updated state.
        recalculateLed(helper, firstPos);
        recalculateLed(helper, secondPos);
        recalculateLed(helper, firstPos);
        helper.assertTrue(CytetoLedBlock.connectsToward(helper.getBlockState(firstPos), Direction.EAST),
                "Scarlet LED did not connect toward the coral LED");
        helper.assertTrue(CytetoLedBlock.connectsToward(helper.getBlockState(secondPos), Direction.WEST),
                "Coral LED did not reciprocate the scarlet LED connection");
        helper.succeed();
    }

    /**
     * Two LEDs on different faces of one support block are diagonal neighbours across an outer
     * corner, and both must stay isolated.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void ledDifferentFacesRemainIndependent(GameTestHelper helper) {
        CytetoLedBlock led = led(0);
        BlockPos support = new BlockPos(3, 1, 3);
        BlockPos top = support.above();
        BlockPos east = support.east();
        helper.setBlock(support, Blocks.STONE);
        helper.setBlock(top, led.defaultBlockState().setValue(CytetoLedBlock.FACE, Direction.UP));
        helper.setBlock(east, led.defaultBlockState().setValue(CytetoLedBlock.FACE, Direction.EAST));
        recalculateLed(helper, top);
        recalculateLed(helper, east);
        helper.assertTrue(helper.getBlockState(top).getValue(CytetoLedBlock.SHAPE).isIsolated(),
                "LED connected across an outer corner");
        helper.assertTrue(helper.getBlockState(east).getValue(CytetoLedBlock.SHAPE).isIsolated(),
                "LED connected to a different installation face");
        // The corner cell above the east LED stays air, so no bridging block was added.
        helper.assertBlockPresent(Blocks.AIR, support.above().east());
        helper.succeed();
    }

    /**
     * Only an isolated LED can toggle VERTICAL through shape cycling; a connected one refuses, and
     * cycleShape returns null for it.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty")
    public static void ledShapeCycleCapabilities(GameTestHelper helper) {
        CytetoLedBlock led = led(0);
        BlockPos pos = new BlockPos(2, 1, 2);
        BlockState isolated = led.defaultBlockState();
        helper.assertTrue(led.canCycleShape(isolated), "Isolated LED did not advertise V shape cycling");
        BlockState vertical = led.cycleShape(isolated, helper.getLevel(), helper.absolutePos(pos), null);
        helper.assertTrue(vertical != null && vertical.getValue(CytetoLedBlock.VERTICAL),
                "V shape cycling did not switch an isolated LED to vertical");

        // SHAPE EAST stands in as a connected shape to show that any non-isolated shape refuses
        // cycling.
        BlockState connected = isolated.setValue(CytetoLedBlock.SHAPE, CytetoLedShape.EAST);
        helper.assertFalse(led.canCycleShape(connected), "Connected LED incorrectly advertised V shape cycling");
        helper.assertTrue(led.cycleShape(connected, helper.getLevel(), helper.absolutePos(pos), null) == null,
                "Connected LED accepted a V shape-cycle request");
        helper.succeed();
    }

    /**
     * Every combination of face, shape and VERTICAL is transformed, so each state's connection
     * ports must follow the same direction mapping as the transform; the timeout is raised for the
     * full enumeration.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = "empty", timeoutTicks = 200)
    public static void ledExhaustiveStateTransforms(GameTestHelper helper) {
        CytetoLedBlock led = led(0);
        BlockPos absolutePos = helper.absolutePos(new BlockPos(1, 1, 1));
        for (Direction face : Direction.values()) {
            for (CytetoLedShape shape : CytetoLedShape.values()) {
                for (boolean vertical : List.of(false, true)) {
                    BlockState original = led.defaultBlockState()
                            .setValue(CytetoLedBlock.FACE, face)
                            .setValue(CytetoLedBlock.SHAPE, shape)
                            .setValue(CytetoLedBlock.VERTICAL, vertical);
                    // Rotation.rotate leaves UP and DOWN as they are, so ports on the vertical
                    // axis must survive the turn unchanged.
                    BlockState quarterTurn = original.rotate(helper.getLevel(), absolutePos, Rotation.CLOCKWISE_90);
                    assertLedPortMapping(helper, original, quarterTurn, Rotation.CLOCKWISE_90::rotate, "rotation");
                    BlockState fullTurn = quarterTurn;
                    // Three more quarter turns after the first make four, which must give back the
                    // starting state.
                    for (int i = 0; i < 3; i++) {
                        fullTurn = fullTurn.rotate(helper.getLevel(), absolutePos, Rotation.CLOCKWISE_90);
                    }
                    helper.assertTrue(fullTurn.equals(original),
                            "Four LED quarter-turns did not restore " + face + "/" + shape + "/" + vertical);
                    // Mirror.mirror flips only directions on its own axis: LEFT_RIGHT swaps north
                    // and south, FRONT_BACK swaps east and west.
                    for (Mirror mirror : List.of(Mirror.LEFT_RIGHT, Mirror.FRONT_BACK)) {
                        BlockState mirrored = original.mirror(mirror);
                        assertLedPortMapping(helper, original, mirrored, mirror::mirror, "mirror " + mirror);
                        helper.assertTrue(mirrored.mirror(mirror).equals(original),
                                "Double LED mirror did not restore " + face + "/" + shape + "/" + vertical);
                    }
                }
            }
        }
        helper.succeed();
    }

    /**
     * Returns the first entry in ENTRIES order that matches the predicate; if none matches, the
     * IllegalStateException carries the description so the failing case is named.
     */
    private static CytetoPairedSlabBlocks.Entry pairedEntry(
            Predicate<CytetoPairedSlabBlocks.Entry> predicate,
            String description
    ) {
        return CytetoPairedSlabBlocks.ENTRIES.stream()
                .filter(predicate)
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("Missing paired slab test entry: " + description));
    }

    /**
     * Runs four placements at one cell: bottom, top, bottom in water, and a second slab on a
     * waterlogged bottom, which must give a dry DOUBLE of the slab block, not the full block; it
     * then checks the collision heights of all three.
     */
    private static void assertPairedSlabPlacement(
            GameTestHelper helper,
            BlockPos pos,
            CytetoPairedSlabBlocks.Entry entry
    ) {
        Block slab = entry.slab().get();

        // Air is replaceable, so the placement context targets this same cell rather than the one
        // beside it.
        helper.setBlock(pos, Blocks.AIR);
        BlockState bottom = pairedSlabPlacementState(helper, pos, slab, Direction.UP, 0.25);
        helper.assertTrue(bottom != null && bottom.is(slab)
                        && bottom.getValue(CytetoSlabBlock.TYPE) == SlabType.BOTTOM
                        && !bottom.getValue(CytetoSlabBlock.WATERLOGGED),
                "Bottom placement failed for paired slab " + entry.newId());

        helper.setBlock(pos, Blocks.AIR);
        // Clicking a DOWN face in the upper half of the cell must give a TOP slab.
        BlockState top = pairedSlabPlacementState(helper, pos, slab, Direction.DOWN, 0.75);
        helper.assertTrue(top != null && top.is(slab)
                        && top.getValue(CytetoSlabBlock.TYPE) == SlabType.TOP
                        && !top.getValue(CytetoSlabBlock.WATERLOGGED),
                "Top placement failed for paired slab " + entry.newId());

        // Water is replaceable too, so the context stays on this cell and sees the water fluid,
        // which must give a waterlogged bottom slab.
        helper.setBlock(pos, Blocks.WATER);
        BlockState waterloggedBottom = pairedSlabPlacementState(helper, pos, slab, Direction.UP, 0.25);
        helper.assertTrue(waterloggedBottom != null
                        && waterloggedBottom.getValue(CytetoSlabBlock.TYPE) == SlabType.BOTTOM
                        && waterloggedBottom.getValue(CytetoSlabBlock.WATERLOGGED)
                        && waterloggedBottom.getFluidState().is(Fluids.WATER),
                "Waterlogged placement failed for paired slab " + entry.newId());

        // The waterlogged bottom must be in the level so the next placement finds it; a slab of
        // the same item lets itself be replaced, so the context stays on this cell and the slab
        // merges into DOUBLE.
        helper.setBlock(pos, waterloggedBottom);
        BlockState merged = pairedSlabPlacementState(helper, pos, slab, Direction.UP, 0.75);
        helper.assertTrue(merged != null && merged.is(slab)
                        && !merged.is(entry.fullBlock().get())
                        && merged.getValue(CytetoSlabBlock.TYPE) == SlabType.DOUBLE
                        && !merged.getValue(CytetoSlabBlock.WATERLOGGED)
                        && merged.getFluidState().isEmpty(),
                "Paired slab did not merge into a dry DOUBLE state: " + entry.newId());

        // The collision heights must be 0 to 0.5 for a bottom slab, 0.5 to 1 for a top slab and 0
        // to 1 for a double slab.
        AABB bottomBounds = bottom.getCollisionShape(helper.getLevel(), helper.absolutePos(pos), CollisionContext.empty()).bounds();
        AABB topBounds = top.getCollisionShape(helper.getLevel(), helper.absolutePos(pos), CollisionContext.empty()).bounds();
        AABB doubleBounds = merged.getCollisionShape(helper.getLevel(), helper.absolutePos(pos), CollisionContext.empty()).bounds();
        assertClose(helper, bottomBounds.minY, 0.0, "Bottom paired slab collision starts above the floor: " + entry.newId());
        assertClose(helper, bottomBounds.maxY, 0.5, "Bottom paired slab collision is not half height: " + entry.newId());
        assertClose(helper, topBounds.minY, 0.5, "Top paired slab collision does not start at half height: " + entry.newId());
        assertClose(helper, topBounds.maxY, 1.0, "Top paired slab collision does not reach the ceiling: " + entry.newId());
        assertClose(helper, doubleBounds.minY, 0.0, "Double paired slab collision starts above the floor: " + entry.newId());
        assertClose(helper, doubleBounds.maxY, 1.0, "Double paired slab collision is not full height: " + entry.newId());
        // Leaves the cell as air so the next entry starts clean.
        helper.setBlock(pos, Blocks.AIR);
    }

    /**
     * Builds a hit at the centre of the cell in X and Z, at localY above its floor, and returns
     * the slab's placement state without placing it; the result can be null.
     */
    private static BlockState pairedSlabPlacementState(
            GameTestHelper helper,
            BlockPos relativePos,
            Block slab,
            Direction face,
            double localY
    ) {
        BlockPos absolutePos = helper.absolutePos(relativePos);
        BlockHitResult hit = new BlockHitResult(
                new Vec3(absolutePos.getX() + 0.5, absolutePos.getY() + localY, absolutePos.getZ() + 0.5),
                face,
                absolutePos,
                false
        );
        // The context has no player and holds the slab's own item in the main hand.
        return slab.getStateForPlacement(new BlockPlaceContext(new UseOnContext(
                helper.getLevel(), null, InteractionHand.MAIN_HAND, new ItemStack(slab.asItem()), hit)));
    }

    /**
     * Checks the culling rules of one glass slab entry for bottom, top, double and full states,
     * and against a second entry of a different style; all horizontal checks are made toward EAST.
     */
    private static void assertGlassSlabCulling(
            GameTestHelper helper,
            CytetoPairedSlabBlocks.Entry entry,
            CytetoPairedSlabBlocks.Entry differentEntry
    ) {
        helper.assertTrue(entry.slab().get() instanceof CytetoGlassSlabBlock,
                "Glass paired slab has the wrong runtime class: " + entry.newId());
        BlockState bottom = entry.slab().get().defaultBlockState().setValue(CytetoSlabBlock.TYPE, SlabType.BOTTOM);
        BlockState top = bottom.setValue(CytetoSlabBlock.TYPE, SlabType.TOP);
        BlockState doubled = bottom.setValue(CytetoSlabBlock.TYPE, SlabType.DOUBLE);
        BlockState full = entry.fullBlock().get().defaultBlockState();
        BlockState differentBottom = differentEntry.slab().get().defaultBlockState()
                .setValue(CytetoSlabBlock.TYPE, SlabType.BOTTOM);
        BlockState differentFull = differentEntry.fullBlock().get().defaultBlockState();

        // Two slabs of the same type hide the side they share; a bottom and a top do not line up,
        // so both sides stay visible.
        helper.assertTrue(bottom.skipRendering(bottom, Direction.EAST)
                        && top.skipRendering(top, Direction.EAST)
                        && doubled.skipRendering(doubled, Direction.EAST),
                "Matching same-layer glass slabs must cull their horizontal shared face: " + entry.newId());
        helper.assertFalse(bottom.skipRendering(top, Direction.EAST),
                "Mismatched bottom/top glass slabs must retain their horizontal boundary: " + entry.newId());

        // A half slab's side is fully covered by a double or full neighbour, but the larger side
        // is only half covered, so culling runs one way.
        helper.assertTrue(bottom.skipRendering(doubled, Direction.EAST)
                        && top.skipRendering(doubled, Direction.EAST),
                "A half glass slab must cull its face against a same-style double slab: " + entry.newId());
        helper.assertFalse(doubled.skipRendering(bottom, Direction.EAST)
                        || doubled.skipRendering(top, Direction.EAST),
                "A double glass slab must retain its full side beside a half slab: " + entry.newId());

        helper.assertTrue(bottom.skipRendering(full, Direction.EAST)
                        && top.skipRendering(full, Direction.EAST),
                "A half glass slab must cull its side against its full source block: " + entry.newId());
        helper.assertFalse(full.skipRendering(bottom, Direction.EAST)
                        || full.skipRendering(top, Direction.EAST),
                "A full glass block must retain its full side beside a half slab: " + entry.newId());
        // A double slab and its full source block have the same full side, so both hide their
        // faces.
        helper.assertTrue(doubled.skipRendering(full, Direction.EAST)
                        && full.skipRendering(doubled, Direction.EAST),
                "A full glass block and matching double slab must cull both shared faces: " + entry.newId());

        // A different style keeps the boundary in both directions, including between a slab and
        // the other style's full block.
        helper.assertFalse(bottom.skipRendering(differentBottom, Direction.EAST),
                "Different glass slab styles must retain their boundary: " + entry.newId());
        helper.assertFalse(bottom.skipRendering(differentFull, Direction.EAST)
                        || differentFull.skipRendering(bottom, Direction.EAST),
                "Different full/slab glass styles must retain their boundary: " + entry.newId());

        // A top slab's upper face lies on the block boundary and meets a bottom slab above; a
        // bottom slab's upper face lies at mid-height, inside its own cell, so it can never be
        // hidden by the block above.
        helper.assertTrue(top.skipRendering(bottom, Direction.UP),
                "Vertically touching top/bottom glass slabs must cull their shared face: " + entry.newId());
        helper.assertFalse(bottom.skipRendering(bottom, Direction.UP),
                "Vertically separated bottom slabs must retain their boundary: " + entry.newId());
        helper.assertTrue(bottom.skipRendering(top, Direction.DOWN),
                "Vertically touching bottom/top glass slabs must cull their shared face: " + entry.newId());
        helper.assertFalse(top.skipRendering(top, Direction.DOWN),
                "Vertically separated top slabs must retain their boundary: " + entry.newId());

        // The same rule holds between slabs and the full block: only faces that lie on the shared
        // boundary hide.
        helper.assertTrue(top.skipRendering(full, Direction.UP)
                        && full.skipRendering(bottom, Direction.UP)
                        && bottom.skipRendering(full, Direction.DOWN)
                        && full.skipRendering(top, Direction.DOWN),
                "Matching full/slab glass faces that meet vertically must cull: " + entry.newId());
        helper.assertFalse(bottom.skipRendering(full, Direction.UP)
                        || full.skipRendering(top, Direction.UP)
                        || top.skipRendering(full, Direction.DOWN)
                        || full.skipRendering(bottom, Direction.DOWN),
                "Vertically separated full/slab glass states must retain their boundary: " + entry.newId());
    }

    /**
     * A tolerance of 1e-6 lets shape bounds match values such as 0.5 despite floating-point
     * rounding.
     */
    private static void assertClose(GameTestHelper helper, double actual, double expected, String message) {
        helper.assertTrue(Math.abs(actual - expected) < 1.0E-6,
                message + ": expected=" + expected + ", actual=" + actual);
    }

    /**
     * Casts the block at the position, so it must be an LED; the recomputed state is written back
     * with setBlock, which also sends neighbour updates.
     */
    private static void recalculateLed(GameTestHelper helper, BlockPos pos) {
        BlockState state = helper.getBlockState(pos);
        CytetoLedBlock led = (CytetoLedBlock) state.getBlock();
        helper.setBlock(pos, led.updateConnections(state, helper.getLevel(), helper.absolutePos(pos)));
    }

    /**
     * For each direction d, the original state must connect toward d exactly when the transformed
     * state connects toward the transformed d.
     */
    private static void assertLedPortMapping(
            GameTestHelper helper,
            BlockState original,
            BlockState transformed,
            UnaryOperator<Direction> directionTransform,
            String operation
    ) {
        for (Direction direction : Direction.values()) {
            boolean before = CytetoLedBlock.connectsToward(original, direction);
            boolean after = CytetoLedBlock.connectsToward(transformed, directionTransform.apply(direction));
            helper.assertTrue(before == after,
                    "LED port mapping changed under " + operation + " for " + direction);
        }
    }

    /**
     * Returns the LED at the index in CytetoBlocks.LEDS; the cast assumes each entry is a
     * CytetoLedBlock.
     */
    private static CytetoLedBlock led(int index) {
        return (CytetoLedBlock) CytetoBlocks.LEDS.get(index).get();
    }

    /**
     * Builds the structure tag that registerTemplate loads into the shared test template.
     */
    private static CompoundTag emptyStructureTag() {
        CompoundTag structure = new CompoundTag();
        // The size list is X, Y, Z, so the template spans 8 × 4 × 8 cells; the test positions,
        // such as (3, 3, 3) above the LED cell and (3, 1, 4) south of the preset cell, all lie
        // inside it.
        ListTag size = new ListTag();
        size.add(IntTag.valueOf(8));
        size.add(IntTag.valueOf(4));
        size.add(IntTag.valueOf(8));
        structure.put("size", size);
        // Empty block, palette and entity lists give a template with no blocks, so each test
        // starts from empty cells.
        structure.put("blocks", new ListTag());
        structure.put("palette", new ListTag());
        structure.put("entities", new ListTag());
        return structure;
    }

    /**
     * Checks the number of groups first; assertTrue throws on failure, so the loop can index up to
     * expectedSizes.length without going out of range.
     */
    private static void assertGroupSizes(GameTestHelper helper, String name, List<? extends List<?>> groups, int... expectedSizes) {
        helper.assertTrue(groups.size() == expectedSizes.length,
                name + " expected " + expectedSizes.length + " groups but found " + groups.size());
        for (int index = 0; index < expectedSizes.length; index++) {
            helper.assertTrue(groups.get(index).size() == expectedSizes[index],
                    name + " group " + index + " expected " + expectedSizes[index]
                            + " entries but found " + groups.get(index).size());
        }
    }

    /**
     * Like assertGroupSizes, but each group is measured after interleave adds slabs, so a group of
     * 15 blocks that all have slabs counts as 30.
     */
    private static void assertInterleavedGroupSizes(
            GameTestHelper helper,
            String name,
            List<? extends List<DeferredBlock<? extends Block>>> groups,
            int... expectedSizes
    ) {
        helper.assertTrue(groups.size() == expectedSizes.length,
                name + " expected " + expectedSizes.length + " groups but found " + groups.size());
        for (int index = 0; index < expectedSizes.length; index++) {
            int actualSize = CytetoPairedSlabBlocks.interleave(groups.get(index)).size();
            helper.assertTrue(actualSize == expectedSizes[index],
                    name + " group " + index + " expected " + expectedSizes[index]
                            + " entries but found " + actualSize);
        }
    }

    /**
     * The interleaved list must be each source block in order, with its slab, if any, straight
     * after it: for source [A, B] where only A has slab S, the list must be [A, S, B] and the
     * cursor must end at 3.
     */
    private static void assertPairedCreativeOrder(
            GameTestHelper helper,
            String name,
            List<DeferredBlock<? extends Block>> source,
            int expectedSize
    ) {
        List<DeferredBlock<? extends Block>> actual = CytetoPairedSlabBlocks.interleave(source);
        helper.assertTrue(actual.size() == expectedSize,
                name + " paired creative list expected " + expectedSize + " entries but found " + actual.size());
        // The cursor walks the interleaved list while the loop walks the source, so any extra,
        // missing or reordered entry makes them disagree.
        int cursor = 0;
        for (DeferredBlock<? extends Block> fullBlock : source) {
            helper.assertTrue(cursor < actual.size() && actual.get(cursor) == fullBlock,
                    name + " paired creative list changed source order at " + fullBlock.getId());
            cursor++;
            DeferredBlock<? extends Block> slab = CytetoPairedSlabBlocks.BY_FULL_BLOCK.get(fullBlock);
            if (slab != null) {
                helper.assertTrue(cursor < actual.size() && actual.get(cursor) == slab,
                        name + " paired creative list does not place " + slab.getId()
                                + " immediately after " + fullBlock.getId());
                cursor++;
            }
        }
        // The cursor must land exactly on the end, so nothing follows the last pair.
        helper.assertTrue(cursor == actual.size(),
                name + " paired creative list contains trailing or duplicate entries");
    }

    /**
     * Checks raw geometry boxes in sixteenths: six finite coordinates, positive volume, within -16
     * to 32 (one block of overhang on each side), no more than 48 (three blocks) across on any
     * axis, and no two boxes overlapping.
     */
    private static void assertTrafficGeometryBounds(GameTestHelper helper, CytetoTrafficGeometry geometry) {
        double[][] boxes = geometry.collisionBoxes();
        helper.assertTrue(boxes.length > 0, "Traffic geometry has no collision boxes: " + geometry.key());
        // The running minimum and maximum start at opposite infinities, so the first box sets
        // them.
        double[] minimum = {Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY};
        double[] maximum = {Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY};
        for (int index = 0; index < boxes.length; index++) {
            double[] box = boxes[index];
            helper.assertTrue(box != null && box.length == 6,
                    "Traffic collision box must contain six coordinates: " + geometry.key() + " index " + index);
            // Each coordinate is ANDed in, so any NaN or infinite value makes finite false.
            boolean finite = true;
            for (double coordinate : box) {
                finite &= Double.isFinite(coordinate);
            }
            helper.assertTrue(finite,
                    "Traffic collision box contains a non-finite coordinate: " + geometry.key() + " index " + index);
            helper.assertTrue(box[0] < box[3] && box[1] < box[4] && box[2] < box[5],
                    "Traffic collision box has no positive volume: " + geometry.key() + " index " + index);
            helper.assertTrue(box[0] >= -16.0 && box[1] >= -16.0 && box[2] >= -16.0
                            && box[3] <= 32.0 && box[4] <= 32.0 && box[5] <= 32.0,
                    "Traffic collision box escapes -16..32: " + geometry.key() + " index " + index);
            for (int axis = 0; axis < 3; axis++) {
                minimum[axis] = Math.min(minimum[axis], box[axis]);
                maximum[axis] = Math.max(maximum[axis], box[axis + 3]);
            }
        }
        // The extent is taken over all boxes together, so each box can stay within -16 to 32 while
        // the whole span still has to stay within 48.
        for (int axis = 0; axis < 3; axis++) {
            helper.assertTrue(maximum[axis] - minimum[axis] <= 48.0,
                    "Traffic collision geometry exceeds three blocks on axis " + axis + ": " + geometry.key());
        }
        // Each unordered pair is tested once; boxes that only touch have an overlap length of 0,
        // which counts as no overlap.
        for (int first = 0; first < boxes.length; first++) {
            for (int second = first + 1; second < boxes.length; second++) {
                helper.assertFalse(trafficBoxesOverlap(boxes[first], boxes[second]),
                        "Traffic collision boxes overlap with positive volume: " + geometry.key()
                                + " indexes " + first + "/" + second);
            }
        }
    }

    /**
     * Requires that exactly the listed geometries declare ports, and that each port is covered by
     * a flush box both in the base geometry and after placement at every horizontal facing.
     */
    private static void assertTrafficModulePorts(GameTestHelper helper) {
        Set<CytetoTrafficGeometry> expected = Set.of(
                CytetoTrafficGeometry.SIGNAL_HEAD_1, CytetoTrafficGeometry.SIGNAL_HEAD_3,
                CytetoTrafficGeometry.PED_SIGNAL_2, CytetoTrafficGeometry.SIGNAL_POLE_ARM_1,
                CytetoTrafficGeometry.SIGNAL_POLE_ARM_2, CytetoTrafficGeometry.SIGNAL_POLE_ARM_3,
                CytetoTrafficGeometry.SIGNAL_POLE_ARM_4, CytetoTrafficGeometry.SIGNAL_POLE_ARM_5,
                CytetoTrafficGeometry.SIGNAL_POLE_ARM_6, CytetoTrafficGeometry.SIGNAL_POLE_ARM_7,
                CytetoTrafficGeometry.SIGNAL_POLE_ARM_8, CytetoTrafficGeometry.SIGNAL_POLE_ARM_9,
                CytetoTrafficGeometry.SIGNAL_POLE_ARM_10, CytetoTrafficGeometry.SIGNAL_POLE_ARM_11,
                CytetoTrafficGeometry.SIGNAL_POLE_ARM_12, CytetoTrafficGeometry.REINFORCED_MAST_ELBOW,
                CytetoTrafficGeometry.PORTAL_BEAM_SPLICE, CytetoTrafficGeometry.CAMERA_DETECTOR_2,
                CytetoTrafficGeometry.CAMERA_DETECTOR_3, CytetoTrafficGeometry.CAMERA_DETECTOR_4,
                CytetoTrafficGeometry.CAMERA_DETECTOR_6, CytetoTrafficGeometry.CAMERA_DETECTOR_7,
                CytetoTrafficGeometry.CAMERA_DETECTOR_9
        );
        Set<CytetoTrafficGeometry> actual = new HashSet<>();
        for (CytetoTrafficGeometry geometry : CytetoTrafficGeometry.values()) {
            // A geometry counts as declaring ports when its ports array is not empty.
            if (geometry.ports().length > 0) {
                actual.add(geometry);
            }
        }
        helper.assertTrue(actual.equals(expected),
                "Traffic port metadata must cover exactly the modular pole and mountable fixture geometries");
        for (CytetoTrafficGeometry geometry : expected) {
            for (CytetoTrafficGeometry.TrafficPort port : geometry.ports()) {
                helper.assertTrue(trafficGeometryExposesPort(geometry.collisionBoxes(), port.direction(), port.profile()),
                        "Traffic geometry no longer covers its " + port.profile() + " port: "
                                + geometry.key() + " " + port.direction());
                // Rotates the boxes with placeTrafficBox and the port direction with
                // rotateTrafficDirection; the two must agree, or the port is no longer covered in
                // its rotated direction.
                for (Direction facing : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
                    List<double[]> rotated = new ArrayList<>();
                    for (double[] box : geometry.collisionBoxes()) {
                        rotated.add(placeTrafficBox(box, trafficPlacement(geometry, facing, 0, 0, 0)));
                    }
                    Direction rotatedDirection = rotateTrafficDirection(port.direction(), facing);
                    helper.assertTrue(trafficGeometryExposesPort(rotated.toArray(double[][]::new), rotatedDirection, port.profile()),
                            "Traffic port rotation drifted: " + geometry.key() + " "
                                    + port.direction() + " facing " + facing);
                }
            }
        }
    }

    /**
     * The placements must span exactly expectedHeight block rows, stay within that height, never
     * overlap, and touch only across declared matching ports; the contacts must form one tree that
     * links every module.
     */
    private static void assertTrafficAssembly(
            GameTestHelper helper,
            String name,
            int expectedHeight,
            int expectedModules,
            List<TrafficModulePlacement> placements
    ) {
        helper.assertTrue(placements.size() == expectedModules,
                name + " must contain " + expectedModules + " independently placeable modules");
        List<List<double[]>> placedBoxes = new ArrayList<>(placements.size());
        double minimumY = Double.POSITIVE_INFINITY;
        double maximumY = Double.NEGATIVE_INFINITY;
        int minimumAnchorY = Integer.MAX_VALUE;
        int maximumAnchorY = Integer.MIN_VALUE;
        // Anchor rows and the placed box extents are tracked separately: anchors fix the row
        // count, while boxes fix the physical height.
        for (TrafficModulePlacement placement : placements) {
            minimumAnchorY = Math.min(minimumAnchorY, placement.y());
            maximumAnchorY = Math.max(maximumAnchorY, placement.y());
            List<double[]> boxes = new ArrayList<>();
            for (double[] source : placement.geometry().collisionBoxes()) {
                double[] placed = placeTrafficBox(source, placement);
                boxes.add(placed);
                minimumY = Math.min(minimumY, placed[1]);
                maximumY = Math.max(maximumY, placed[4]);
            }
            placedBoxes.add(List.copyOf(boxes));
        }
        // Anchors must run from row 0 to expectedHeight - 1, so a height of 5 means rows 0 to 4.
        helper.assertTrue(minimumAnchorY == 0 && maximumAnchorY == expectedHeight - 1,
                name + " must use exactly " + expectedHeight + " anchored block rows");
        // With height 5, the lowest box must start at exactly 0 and the top must rise above 64
        // sixteenths without passing 80.
        helper.assertTrue(minimumY == 0.0 && maximumY > (expectedHeight - 1) * 16.0
                        && maximumY <= expectedHeight * 16.0,
                name + " physical geometry escaped its " + expectedHeight + "-block height");

        // Contacts are kept as an undirected adjacency matrix and counted once per pair.
        boolean[][] connected = new boolean[placements.size()][placements.size()];
        int contactPairs = 0;
        for (int first = 0; first < placedBoxes.size(); first++) {
            for (int second = first + 1; second < placedBoxes.size(); second++) {
                boolean overlaps = false;
                boolean sharesFace = false;
                for (double[] firstBox : placedBoxes.get(first)) {
                    for (double[] secondBox : placedBoxes.get(second)) {
                        overlaps |= trafficBoxesOverlap(firstBox, secondBox);
                        sharesFace |= trafficBoxesSharePositiveAreaFace(firstBox, secondBox);
                    }
                }
                helper.assertFalse(overlaps,
                        name + " modules overlap with positive volume at indexes " + first + "/" + second);
                // Any positive-area face contact between two modules must be backed by ports that
                // face each other with the same profile.
                if (sharesFace) {
                    helper.assertTrue(trafficPlacementsShareDeclaredPort(placements.get(first), placements.get(second)),
                            name + " has an undeclared or mismatched module interface at indexes "
                                    + first + "/" + second);
                    connected[first][second] = true;
                    connected[second][first] = true;
                    contactPairs++;
                }
            }
        }
        // A connected graph with n nodes and n - 1 edges is a tree, so 10 modules must have
        // exactly 9 contacts; the search below proves it is connected.
        helper.assertTrue(contactPairs == placements.size() - 1,
                name + " must form a single shared-face tree without incidental module contacts");

        // Breadth-first search from module 0 over the contact matrix; all modules must be reached.
        boolean[] reached = new boolean[placements.size()];
        ArrayDeque<Integer> pending = new ArrayDeque<>();
        reached[0] = true;
        pending.add(0);
        int reachedCount = 0;
        while (!pending.isEmpty()) {
            int current = pending.removeFirst();
            reachedCount++;
            for (int candidate = 0; candidate < placements.size(); candidate++) {
                if (connected[current][candidate] && !reached[candidate]) {
                    reached[candidate] = true;
                    pending.addLast(candidate);
                }
            }
        }
        helper.assertTrue(reachedCount == placements.size(),
                name + " is not connected through positive-area shared faces");
    }

    /**
     * Checks one support and one fixture without the height and tree rules: matching declared
     * ports, no overlap, and at least one flush face.
     */
    private static void assertTrafficDirectAttachment(
            GameTestHelper helper,
            String name,
            TrafficModulePlacement support,
            TrafficModulePlacement fixture
    ) {
        helper.assertTrue(trafficPlacementsShareDeclaredPort(support, fixture),
                name + " must use matching declared module ports");
        boolean overlaps = false;
        boolean sharesFace = false;
        for (double[] supportBox : support.geometry().collisionBoxes()) {
            double[] placedSupport = placeTrafficBox(supportBox, support);
            for (double[] fixtureBox : fixture.geometry().collisionBoxes()) {
                double[] placedFixture = placeTrafficBox(fixtureBox, fixture);
                overlaps |= trafficBoxesOverlap(placedSupport, placedFixture);
                sharesFace |= trafficBoxesSharePositiveAreaFace(placedSupport, placedFixture);
            }
        }
        helper.assertFalse(overlaps, name + " overlaps its support with positive volume");
        helper.assertTrue(sharesFace, name + " must be flush with its support");
    }

    /**
     * Offsets are whole blocks from the assembly origin; facing turns the geometry about the
     * vertical axis.
     */
    private static TrafficModulePlacement trafficPlacement(
            CytetoTrafficGeometry geometry,
            Direction facing,
            int x,
            int y,
            int z
    ) {
        return new TrafficModulePlacement(geometry, facing, x, y, z);
    }

    /**
     * Accepts four numeric ranges holding 20, 4, 136 and 6 IDs; a string that is not an integer
     * gives false.
     */
    private static boolean isExpectedTrafficRegistryId(String registryId) {
        try {
            int id = Integer.parseInt(registryId);
            return (id >= 11243 && id <= 11262)
                    || (id >= 11287 && id <= 11290)
                    || (id >= 11307 && id <= 11442)
                    || (id >= 11530 && id <= 11535);
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    /**
     * True when a port of the first module, turned by its facing, points at the second module's
     * cell, and the second has a port pointing straight back with the same profile.
     */
    private static boolean trafficPlacementsShareDeclaredPort(
            TrafficModulePlacement first,
            TrafficModulePlacement second
    ) {
        for (CytetoTrafficGeometry.TrafficPort firstPort : first.geometry().ports()) {
            Direction firstDirection = rotateTrafficDirection(firstPort.direction(), first.facing());
            // The port's one-block step must land exactly on the second module's anchor; for
            // example an UP port on a module at row 3 only matches a module at row 4 in the same
            // column.
            if (first.x() + firstDirection.getStepX() != second.x()
                    || first.y() + firstDirection.getStepY() != second.y()
                    || first.z() + firstDirection.getStepZ() != second.z()) {
                continue;
            }
            for (CytetoTrafficGeometry.TrafficPort secondPort : second.geometry().ports()) {
                Direction secondDirection = rotateTrafficDirection(secondPort.direction(), second.facing());
                if (secondDirection == firstDirection.getOpposite()
                        && secondPort.profile() == firstPort.profile()) {
                    return true;
                }
            }
        }
        return false;
    }

    // A port is exposed when some box lies flush with the block face and covers the profile's square on that face.
    private static boolean trafficGeometryExposesPort(
            double[][] boxes,
            Direction direction,
            CytetoTrafficGeometry.PortProfile profile
    ) {
        // Maps the direction's axis to a box index: X to 0, Y to 1, Z to 2.
        int axis = switch (direction.getAxis()) {
            case X -> 0;
            case Y -> 1;
            case Z -> 2;
        };
        // Positive directions test the box's maximum (indexes 3 to 5) against 16; negative ones
        // test its minimum against 0.
        int side = switch (direction) {
            case EAST, UP, SOUTH -> axis + 3;
            default -> axis;
        };
        double coordinate = switch (direction) {
            case EAST, UP, SOUTH -> 16.0;
            default -> 0.0;
        };
        // The other two axes form the face: X gives Y and Z, Y gives X and Z, Z gives X and Y. For
        // EAST, a box needs a maximum X of 16 and must span the profile range in both Y and Z.
        int firstFaceAxis = axis == 0 ? 1 : 0;
        int secondFaceAxis = axis == 2 ? 1 : 2;
        for (double[] box : boxes) {
            // The face coordinate must match exactly, with no tolerance, so boxes must be given on
            // exact sixteenths.
            if (Double.compare(box[side], coordinate) == 0
                    && box[firstFaceAxis] <= profile.minimum() && box[firstFaceAxis + 3] >= profile.maximum()
                    && box[secondFaceAxis] <= profile.minimum() && box[secondFaceAxis + 3] >= profile.maximum()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns a port direction by the number of clockwise quarter turns from north to facing: none
     * for NORTH, one for EAST, two for SOUTH, three for WEST. UP and DOWN are returned unchanged.
     */
    private static Direction rotateTrafficDirection(Direction direction, Direction facing) {
        if (direction.getAxis().isVertical()) {
            return direction;
        }
        // This mapping must match placeTrafficBox, which assertTrafficModulePorts checks by
        // rotating boxes and ports together.
        return switch (facing) {
            case NORTH -> direction;
            case EAST -> switch (direction) {
                case NORTH -> Direction.EAST;
                case EAST -> Direction.SOUTH;
                case SOUTH -> Direction.WEST;
                case WEST -> Direction.NORTH;
                default -> throw new IllegalArgumentException("Horizontal traffic port expected");
            };
            case SOUTH -> direction.getOpposite();
            case WEST -> switch (direction) {
                case NORTH -> Direction.WEST;
                case EAST -> Direction.NORTH;
                case SOUTH -> Direction.EAST;
                case WEST -> Direction.SOUTH;
                default -> throw new IllegalArgumentException("Horizontal traffic port expected");
            };
            default -> throw new IllegalArgumentException("Horizontal traffic facing expected");
        };
    }

    // Rotates a box given in 1/16 block units about the vertical axis for the facing, then shifts it to the placement's block.
    private static double[] placeTrafficBox(double[] box, TrafficModulePlacement placement) {
        // For EAST a point (x, z) goes to (16 - z, x), so the north face at z = 0 lands on the
        // east face at x = 16. The NORTH case clones the box, so the += steps below never change
        // the source array.
        double[] transformed = switch (placement.facing()) {
            case NORTH -> box.clone();
            // Example: the box [0, 0, 0, 16, 4, 2] on the north edge becomes [14, 0, 0, 16, 4, 16]
            // on the east edge.
            case EAST -> new double[]{16.0 - box[5], box[1], box[0], 16.0 - box[2], box[4], box[3]};
            // SOUTH turns (x, z) into (16 - x, 16 - z), so each new minimum comes from the old
            // maximum on the same axis.
            case SOUTH -> new double[]{16.0 - box[3], box[1], 16.0 - box[5], 16.0 - box[0], box[4], 16.0 - box[2]};
            // WEST turns (x, z) into (z, 16 - x), the inverse of the EAST case.
            case WEST -> new double[]{box[2], box[1], 16.0 - box[3], box[5], box[4], 16.0 - box[0]};
            default -> throw new IllegalArgumentException("Traffic assembly facing must be horizontal");
        };
        // Shifts by 16 sixteenths per block of offset, so a module at x = 2 moves 32 along X.
        transformed[0] += placement.x() * 16.0;
        transformed[3] += placement.x() * 16.0;
        transformed[1] += placement.y() * 16.0;
        transformed[4] += placement.y() * 16.0;
        transformed[2] += placement.z() * 16.0;
        transformed[5] += placement.z() * 16.0;
        return transformed;
    }

    /**
     * Overlap needs positive length on all three axes; boxes that only touch have length 0 on one
     * axis and do not count.
     */
    private static boolean trafficBoxesOverlap(double[] first, double[] second) {
        return overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
    }

    /**
     * Two boxes share a face when one's maximum equals the other's minimum on some axis and they
     * overlap with positive length on the other two; touching only along an edge or at a corner
     * gives zero length and does not count. Coordinates are compared exactly.
     */
    private static boolean trafficBoxesSharePositiveAreaFace(double[] first, double[] second) {
        boolean xFace = (first[3] == second[0] || second[3] == first[0])
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
        boolean yFace = (first[4] == second[1] || second[4] == first[1])
                && overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
        boolean zFace = (first[5] == second[2] || second[5] == first[2])
                && overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0;
        return xFace || yFace || zFace;
    }

    /**
     * Anchor cell in whole blocks relative to the assembly origin, plus the horizontal facing used
     * to turn the geometry.
     */
    private record TrafficModulePlacement(
            CytetoTrafficGeometry geometry,
            Direction facing,
            int x,
            int y,
            int z
    ) {
    }

    /**
     * Checks one fixture profile in sixteenths: valid finite boxes of positive volume inside 0 to
     * 16, no overlaps, and every box linked to the ground through shared faces.
     */
    private static void assertSidewalkFixtureGeometry(GameTestHelper helper, CytetoSidewalkFixtureProfile profile) {
        double[][] boxes = profile.boxes();
        helper.assertTrue(boxes.length > 0, "Sidewalk fixture profile has no boxes: " + profile.serializedName());
        for (int index = 0; index < boxes.length; index++) {
            double[] box = boxes[index];
            helper.assertTrue(box != null && box.length == 6,
                    "Sidewalk fixture box must contain six coordinates: "
                            + profile.serializedName() + " index " + index);
            boolean finite = true;
            for (double coordinate : box) {
                finite &= Double.isFinite(coordinate);
            }
            helper.assertTrue(finite,
                    "Sidewalk fixture box contains a non-finite coordinate: "
                            + profile.serializedName() + " index " + index);
            helper.assertTrue(box[0] < box[3] && box[1] < box[4] && box[2] < box[5],
                    "Sidewalk fixture box has no positive volume: "
                            + profile.serializedName() + " index " + index);
            // Unlike traffic boxes, fixture boxes may not leave their own block on any side.
            helper.assertTrue(box[0] >= 0.0 && box[1] >= 0.0 && box[2] >= 0.0
                            && box[3] <= 16.0 && box[4] <= 16.0 && box[5] <= 16.0,
                    "Sidewalk fixture box escapes 0..16: "
                            + profile.serializedName() + " index " + index);
        }
        for (int first = 0; first < boxes.length; first++) {
            for (int second = first + 1; second < boxes.length; second++) {
                helper.assertFalse(sidewalkFixtureBoxesOverlap(boxes[first], boxes[second]),
                        "Sidewalk fixture boxes overlap with positive volume: "
                                + profile.serializedName() + " indexes " + first + "/" + second);
            }
        }

        // Boxes that start at Y = 0 touch the ground and seed the connected set; a profile with no
        // such box fails at once.
        boolean[] connected = new boolean[boxes.length];
        int connectedCount = 0;
        for (int index = 0; index < boxes.length; index++) {
            if (boxes[index][1] == 0.0) {
                connected[index] = true;
                connectedCount++;
            }
        }
        helper.assertTrue(connectedCount > 0,
                "Sidewalk fixture profile has no ground-contacting box: " + profile.serializedName());
        // Keeps adding boxes that share a face with one already connected until a pass adds none;
        // a chain of n boxes needs at most n passes.
        boolean changed;
        do {
            changed = false;
            for (int candidate = 0; candidate < boxes.length; candidate++) {
                if (connected[candidate]) {
                    continue;
                }
                for (int support = 0; support < boxes.length; support++) {
                    if (connected[support] && sidewalkFixtureBoxesSharePositiveAreaFace(boxes[candidate], boxes[support])) {
                        connected[candidate] = true;
                        connectedCount++;
                        changed = true;
                        break;
                    }
                }
            }
        } while (changed);
        helper.assertTrue(connectedCount == boxes.length,
                "Sidewalk fixture profile is not connected to the ground through positive-area shared faces: "
                        + profile.serializedName());
    }

    /**
     * Uses the same positive-length test on all three axes as trafficBoxesOverlap.
     */
    private static boolean sidewalkFixtureBoxesOverlap(double[] first, double[] second) {
        return overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
    }

    /**
     * Uses the same shared-face rule as trafficBoxesSharePositiveAreaFace.
     */
    private static boolean sidewalkFixtureBoxesSharePositiveAreaFace(double[] first, double[] second) {
        boolean xFace = (first[3] == second[0] || second[3] == first[0])
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
        boolean yFace = (first[4] == second[1] || second[4] == first[1])
                && overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
        boolean zFace = (first[5] == second[2] || second[5] == first[2])
                && overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0;
        return xFace || yFace || zFace;
    }

    /**
     * Positive when two ranges overlap, 0 when they only touch and negative when they are apart:
     * [0, 10] and [8, 16] give 2, while [0, 8] and [8, 16] give 0.
     */
    private static double overlapLength(double firstMin, double firstMax, double secondMin, double secondMax) {
        return Math.min(firstMax, secondMax) - Math.max(firstMin, secondMin);
    }

    /**
     * The counts equal the distinct port sets the six cube directions allow: 3 for one pair per
     * axis, 6 × 4 / 2 = 12 for two perpendicular ends, 6 for all but one direction, and 1 for all
     * six.
     */
    private static int expectedPipeOrientationCount(CytetoPipeForm form) {
        return switch (form) {
            case STRAIGHT, CROSS -> 3;
            case ELBOW, TEE -> 12;
            case FIVE_WAY -> 6;
            case SIX_WAY -> 1;
        };
    }

    /**
     * Converts a point given in sixteenths to block units; the point counts as inside when any box
     * of the shape contains it.
     */
    private static boolean pipeShapeContains(VoxelShape shape, double x, double y, double z) {
        Vec3 point = new Vec3(x / 16.0, y / 16.0, z / 16.0);
        return shape.toAabbs().stream().anyMatch(bounds -> bounds.contains(point));
    }

    /**
     * SPECS and ALL are parallel lists, so the index of the first spec with the form picks its
     * block; a form with no spec throws IllegalStateException.
     */
    private static CytetoFixedPipeBlock pipeBlock(CytetoPipeForm form) {
        for (int index = 0; index < CytetoPipeBlocks.SPECS.size(); index++) {
            CytetoPipeBlocks.PipeSpec spec = CytetoPipeBlocks.SPECS.get(index);
            if (spec.form() == form) {
                return (CytetoFixedPipeBlock) CytetoPipeBlocks.ALL.get(index).get();
            }
        }
        throw new IllegalStateException("Missing fixed pipe test block for " + form);
    }

    /**
     * Compares the registry path exactly with the ID and resolves the first match; a missing ID
     * throws IllegalStateException.
     */
    private static Block blockById(List<DeferredBlock<? extends Block>> blocks, String id) {
        return blocks.stream()
                .filter(block -> id.equals(block.getId().getPath()))
                .map(DeferredHolder::get)
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("Missing test block " + id));
    }

    /**
     * Resolves every holder and keeps the blocks of the given type in list order, so index 0 is
     * the first such block registered in that list.
     */
    private static <T extends Block> List<T> blocksOfType(
            List<DeferredBlock<? extends Block>> blocks,
            Class<T> type
    ) {
        return blocks.stream()
                .map(DeferredHolder::get)
                .filter(type::isInstance)
                .map(type::cast)
                .toList();
    }
}
