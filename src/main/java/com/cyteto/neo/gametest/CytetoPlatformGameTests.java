/*
 * Runs one NeoForge game test that checks the platform, station-surface and freight-loading block
 * registries against fixed sizes, ID orders and group splits, then checks each block's class,
 * item, state properties, collision box and behaviour beside an identical neighbour. The entry
 * method reads the loaded MTR version once and resolves MTR's PlatformHelper class only for
 * version 4.1. It passes that flag and class into the station-surface and freight helpers, so the
 * same expectations branch on MTR being present. With MTR 4.1 the test ends through a chain of
 * delayed PSD door placements, each cleaning up before starting the next; without it the test
 * succeeds right after the synchronous checks. Every placement reuses the same two relative
 * positions, so each check returns them to air before the next runs.
 */
package com.cyteto.neo.gametest;

import com.cyteto.neo.compat.mtr.CytetoMtrPlatformFactory;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoCreativeSections;
import com.cyteto.neo.registry.CytetoFacilityBlocks;
import com.cyteto.neo.registry.CytetoPlatformBlocks;
import com.cyteto.neo.registry.CytetoStationSurfaceBlocks;
import com.cyteto.neo.world.item.CytetoPlatformBlockItem;
import com.cyteto.neo.world.item.CytetoStationSurfaceBlockItem;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoPlatformBlock;
import com.cyteto.neo.world.level.block.CytetoStationSurfaceBlock;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * With prefixing turned off, the template name below is used as given under the stated namespace
 * rather than being prefixed with this class's name.
 */
@PrefixGameTestTemplate(false)
public final class CytetoPlatformGameTests {
    /**
     * Structure template the test runs in; every block the checks need is placed by the test
     * itself.
     */
    private static final String EMPTY_TEMPLATE_PATH = "empty";
    /**
     * Tolerance for comparing collision bounds, which are doubles and may carry rounding error
     * from fractional shape coordinates.
     */
    private static final double EPSILON = 1.0E-7D;
    /**
     * Position relative to the test structure; it is converted with absolutePos wherever level
     * coordinates are needed.
     */
    private static final BlockPos TEST_POS = new BlockPos(2, 1, 2);
    /**
     * One block east of the test position, used to place an identical block right beside the one
     * under test.
     */
    private static final BlockPos NEIGHBOR_POS = TEST_POS.east();

    private CytetoPlatformGameTests() {
    }

    /**
     * The 200-tick timeout must cover the four chained PSD checks, each of which waits two ticks
     * before it runs.
     */
    @GameTest(template = EMPTY_TEMPLATE_PATH, timeoutTicks = 200, templateNamespace = "cyteto_neo")
    public static void platformModulesRemainStaticAndCompatible(GameTestHelper helper) {
        // The three lists must have equal length because the loop below reads all of them with the
        // same index.
        helper.assertTrue(CytetoPlatformBlocks.EXPECTED_IDS.size() == 60
                        && CytetoPlatformBlocks.SPECS.size() == 60
                        && CytetoPlatformBlocks.ALL.size() == 60,
                "Platform registry must contain 60 blocks: 11466-11521 plus 11548-11551");
        // The family sizes sum to 6 * 4 + 16 + 20 = 60, which matches the size of the full
        // platform list checked above.
        helper.assertTrue(CytetoPlatformBlocks.TRACK_EDGES.size() == 6
                        && CytetoPlatformBlocks.DECKS.size() == 6
                        && CytetoPlatformBlocks.ACCESSIBILITY.size() == 6
                        && CytetoPlatformBlocks.TERMINALS_AND_EGRESS.size() == 6
                        && CytetoPlatformBlocks.CHINESE_METRO.size() == 16
                        && CytetoPlatformBlocks.CHINESE_HIGH_SPEED_RAIL.size() == 20,
                "Platform source family partition must retain all 60 modules");
        // assertGroupSizes checks the page count first and then each group's size in order, so
        // TRAFFIC must have exactly seven groups.
        assertGroupSizes(helper, CytetoCreativeSections.TRAFFIC, 20, 4, 42, 30, 24, 24, 22);
        // The three Rail Transit group sizes sum to 60 + 8 + 20 = 88, the total expected for
        // RAIL_TRANSIT_BLOCKS below.
        assertGroupSizes(helper, CytetoCreativeSections.RAIL_TRANSIT, 60, 8, 20);
        // List equals compares element order as well as contents, so each page must list its
        // blocks in the same order as the source list.
        helper.assertTrue(CytetoCreativeSections.RAIL_TRANSIT.get(0).equals(CytetoPlatformBlocks.ALL)
                        && CytetoCreativeSections.RAIL_TRANSIT.get(1)
                        .equals(CytetoStationSurfaceBlocks.ALL)
                        && CytetoCreativeSections.RAIL_TRANSIT.get(2)
                        .equals(CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS),
                "Rail Transit must partition passenger modules, station surfaces, and freight platforms");
        // Besides the total and containment, station surfaces must not appear among the pavers and
        // freight decks must not appear in the logistics list.
        helper.assertTrue(CytetoBlocks.RAIL_TRANSIT_BLOCKS.size() == 88
                        && CytetoBlocks.RAIL_TRANSIT_BLOCKS.containsAll(CytetoPlatformBlocks.ALL)
                        && CytetoBlocks.RAIL_TRANSIT_BLOCKS
                        .containsAll(CytetoStationSurfaceBlocks.ALL)
                        && CytetoBlocks.RAIL_TRANSIT_BLOCKS
                        .containsAll(CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS)
                        && CytetoStationSurfaceBlocks.ALL.stream()
                        .noneMatch(CytetoBlocks.DECORATIVE_PAVERS::contains)
                        && CytetoBlocks.FACILITY_LOGISTICS.stream()
                        .noneMatch(CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS::contains),
                "Rail Transit ownership must exclude station surfaces from pavers and freight decks "
                        + "from logistics");

        // Read once; this flag selects the expected state properties and bridge class for every
        // block checked afterwards.
        boolean mtr41 = mtr41Loaded();
        // These two version strings are checked whether or not MTR is installed, so the factory's
        // version matching is tested on its own.
        helper.assertTrue(CytetoMtrPlatformFactory.supportsMtr41("4.1.0-beta.2"),
                "MTR 4.1 must select the optional platform bridge");
        helper.assertFalse(CytetoMtrPlatformFactory.supportsMtr41("4.0.6"),
                "MTR 4.0 must retain the ordinary decorative platform fallback");
        // Null when MTR 4.1 is absent; the helper methods treat a null class as meaning no block
        // can be a platform helper.
        Class<?> platformHelper = mtr41 ? findPlatformHelper(helper) : null;
        // add returns false for a block already seen, so a holder that resolves to an already
        // listed block fails the test.
        Set<Block> uniqueBlocks = new HashSet<>();

        // Walks ALL, SPECS and EXPECTED_IDS in step, so any reordering of one list shows up as an
        // ID mismatch at that index.
        for (int index = 0; index < CytetoPlatformBlocks.ALL.size(); index++) {
            DeferredBlock<? extends Block> holder = CytetoPlatformBlocks.ALL.get(index);
            CytetoPlatformBlocks.PlatformSpec spec = CytetoPlatformBlocks.SPECS.get(index);
            String expectedId = CytetoPlatformBlocks.EXPECTED_IDS.get(index);
            Block block = holder.get();

            // Both the registry path and the spec's own ID must equal the expected ID at the same
            // index.
            helper.assertTrue(expectedId.equals(holder.getId().getPath())
                            && expectedId.equals(spec.registryId()),
                    "Platform ID/spec order changed at " + expectedId);
            helper.assertTrue(uniqueBlocks.add(block), "Platform registry contains a duplicate block: "
                    + expectedId);
            helper.assertTrue(block instanceof CytetoPlatformBlock,
                    "Platform has the wrong runtime base class: " + expectedId);
            Item item = block.asItem();
            helper.assertTrue(item instanceof CytetoPlatformBlockItem,
                    "Platform must use CytetoPlatformBlockItem: " + expectedId);
            // The pattern binding gives typed access to the item; since assertTrue throws on
            // failure, this runs only after the type check above passed.
            if (item instanceof CytetoPlatformBlockItem platformItem) {
                // Built from the spec alias: an alias "a" gives
                // "item.cyteto_neo.platform.a.tooltip".
                String expectedTooltipKey = "item.cyteto_neo.platform." + spec.alias() + ".tooltip";
                helper.assertTrue(!platformItem.tooltipKey().isBlank()
                                && expectedTooltipKey.equals(platformItem.tooltipKey()),
                        "Platform tooltip key changed for " + expectedId + ": "
                                + platformItem.tooltipKey());
            }

            BlockState state = block.defaultBlockState();
            helper.assertTrue(state.hasProperty(CytetoDirectionalBlock.FACING),
                    "Platform is missing horizontal facing: " + expectedId);
            // With MTR 4.1 the state must contain the three named properties; containsAll allows
            // extra properties beyond them.
            if (mtr41) {
                helper.assertTrue(platformHelper != null && platformHelper.isInstance(block),
                        "MTR 4.1 platform bridge is missing: " + expectedId);
                helper.assertTrue(state.getProperties().stream().map(property -> property.getName())
                                .toList().containsAll(List.of("facing", "door_type", "side")),
                        "MTR 4.1 platform state is missing facing, door_type, or side: " + expectedId);
            } else {
                // Exactly one property is allowed, and the facing check above means it has to be
                // facing.
                helper.assertTrue(state.getProperties().size() == 1,
                        "Non-MTR platform must expose only facing: " + expectedId);
                // The runtime class name is checked so a block class with "Mtr41" in its name is
                // never used when MTR 4.1 is absent.
                helper.assertTrue(!block.getClass().getName().contains("Mtr41"),
                        "Non-MTR platform must not load the MTR bridge: " + expectedId);
            }

            // Checks the collision shape for all four horizontal facings, since a rotated shape
            // could leave the block's bounds.
            for (Direction facing : Direction.Plane.HORIZONTAL) {
                BlockState facingState = state.setValue(CytetoDirectionalBlock.FACING, facing);
                // An empty collision context asks for the shape without any entity, so the result
                // does not depend on who collides.
                VoxelShape shape = facingState.getCollisionShape(helper.getLevel(),
                        helper.absolutePos(TEST_POS), CollisionContext.empty());
                helper.assertFalse(shape.isEmpty(), "Platform collision is empty: " + expectedId
                        + " " + facing);
                // bounds() is the single box enclosing every part of the shape, so one check
                // covers the whole collision.
                assertGroundedUnitBounds(helper, expectedId, facing, shape.bounds());
            }
            // Leaves both test positions as air, so the next block starts from an empty area.
            assertNeighborDoesNotMutate(helper, state, expectedId);
        }

        // Both checks run after the per-platform loop and reuse the same resolved helper class, or
        // null without MTR 4.1.
        assertStationSurfaceBlocks(helper, platformHelper);
        assertFreightLoadingPlatformBlocks(helper, mtr41, platformHelper);

        // With MTR, succeed is called only at the end of the delayed door chain, so the test stays
        // open until every door check has run.
        if (mtr41) {
            assertMtrPsdDoorStates(helper);
        } else {
            helper.succeed();
        }
    }

    /**
     * Checks the eight station surfaces: consecutive IDs, plain non-platform class and item, no
     * state properties, a full-cube collision and no change beside a neighbour.
     */
    private static void assertStationSurfaceBlocks(GameTestHelper helper, Class<?> platformHelper) {
        helper.assertTrue(CytetoStationSurfaceBlocks.ALL.size() == 8
                        && CytetoStationSurfaceBlocks.BEIJING.size() == 4
                        && CytetoStationSurfaceBlocks.HIGH_SPEED_RAIL.size() == 4,
                "Station surfaces must retain eight ordinary ground blocks");
        for (int index = 0; index < CytetoStationSurfaceBlocks.ALL.size(); index++) {
            DeferredBlock<? extends Block> holder = CytetoStationSurfaceBlocks.ALL.get(index);
            CytetoStationSurfaceBlocks.StationSurfaceSpec spec = CytetoStationSurfaceBlocks.SPECS.get(index);
            // IDs must run consecutively from 11522: index 0 expects "11522" and index 7 expects
            // "11529".
            String expectedId = Integer.toString(11522 + index);
            Block block = holder.get();
            helper.assertTrue(expectedId.equals(holder.getId().getPath())
                            && expectedId.equals(spec.registryId()),
                    "Station surface ID/spec order changed at " + expectedId);
            // The block must be a station surface and must not also extend the platform base
            // class.
            helper.assertTrue(block instanceof CytetoStationSurfaceBlock
                            && !(block instanceof CytetoPlatformBlock),
                    "Station surface must remain an ordinary non-platform block " + expectedId);
            helper.assertTrue(block.asItem() instanceof CytetoStationSurfaceBlockItem,
                    "Station surface must use its matching normal BlockItem " + expectedId);
            if (block.asItem() instanceof CytetoStationSurfaceBlockItem item) {
                helper.assertTrue(item.tooltipKey().equals(spec.tooltipKey()),
                        "Station surface tooltip changed " + expectedId);
            }
            BlockState state = block.defaultBlockState();
            // An empty property list also rules out facing and any MTR door or side property.
            helper.assertTrue(state.getProperties().isEmpty()
                            && !state.hasProperty(CytetoDirectionalBlock.FACING),
                    "Station surface must have no facing or MTR state " + expectedId);
            // A null helper class means MTR 4.1 is absent, so the condition passes without an
            // instance check.
            helper.assertTrue(platformHelper == null || !platformHelper.isInstance(block),
                    "Station surface must never become an MTR platform helper " + expectedId);
            VoxelShape shape = state.getCollisionShape(helper.getLevel(),
                    helper.absolutePos(TEST_POS), CollisionContext.empty());
            // Compared exactly, without the tolerance, against the full unit cube from 0 to 1 on
            // each axis.
            helper.assertTrue(shape.bounds().equals(new AABB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D)),
                    "Station surface collision must remain a full grounded cube " + expectedId
                            + " -> " + shape.bounds());
            assertNeighborDoesNotMutate(helper, state, expectedId);
        }
    }

    /**
     * Freight decks must match the platform expectations for class, facing and MTR properties,
     * while loading fittings must stay plain blocks with only facing.
     */
    private static void assertFreightLoadingPlatformBlocks(GameTestHelper helper, boolean mtr41,
                                                           Class<?> platformHelper) {
        // The three logistics lists are size-checked first; only decks and fittings are examined
        // block by block below.
        helper.assertTrue(CytetoFacilityBlocks.LOGISTICS_LOADING_FITTINGS.size() == 20
                        && CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS.size() == 20
                        && CytetoFacilityBlocks.LOGISTICS_DISPLAY.size() == 212,
                "Freight loading split must contain 20 fittings, 20 MTR-capable decks, "
                        + "and 212 logistics displays");
        // Detects duplicates in the freight deck list the same way the platform loop does.
        Set<Block> unique = new HashSet<>();
        for (DeferredBlock<? extends Block> holder : CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS) {
            Block block = holder.get();
            String id = holder.getId().getPath();
            helper.assertTrue(unique.add(block),
                    "Freight platform registry contains a duplicate: " + id);
            helper.assertTrue(block instanceof CytetoPlatformBlock,
                    "Freight platform must use the platform shape base class: " + id);
            BlockState state = block.defaultBlockState();
            helper.assertTrue(state.hasProperty(CytetoDirectionalBlock.FACING),
                    "Freight platform is missing horizontal facing: " + id);
            if (mtr41) {
                helper.assertTrue(platformHelper != null && platformHelper.isInstance(block),
                        "MTR 4.1 freight platform bridge is missing: " + id);
                helper.assertTrue(state.getProperties().stream().map(property -> property.getName())
                                .toList().containsAll(List.of("facing", "door_type", "side")),
                        "MTR 4.1 freight platform state is incomplete: " + id);
            } else {
                helper.assertTrue(state.getProperties().size() == 1,
                        "Non-MTR freight platform must expose only facing: " + id);
                helper.assertTrue(!block.getClass().getName().contains("Mtr41"),
                        "Non-MTR freight platform eagerly loaded the MTR bridge: " + id);
            }
            assertNeighborDoesNotMutate(helper, state, id);
        }
        // Each fitting must have exactly one property, that property must be facing, and it must
        // never be a platform helper.
        for (DeferredBlock<? extends Block> holder : CytetoFacilityBlocks.LOGISTICS_LOADING_FITTINGS) {
            Block block = holder.get();
            String id = holder.getId().getPath();
            BlockState state = block.defaultBlockState();
            helper.assertTrue(state.getProperties().size() == 1
                            && state.hasProperty(CytetoDirectionalBlock.FACING)
                            && (platformHelper == null || !platformHelper.isInstance(block)),
                    "Loading fitting must remain an ordinary static block: " + id);
            assertNeighborDoesNotMutate(helper, state, id);
        }
    }

    /**
     * Checks the group count first and then each group's size by position; a count mismatch fails
     * before any group is read.
     */
    private static void assertGroupSizes(GameTestHelper helper,
                                         List<List<DeferredBlock<? extends Block>>> groups,
                                         int... expectedSizes) {
        helper.assertTrue(groups.size() == expectedSizes.length, "Traffic creative page count changed");
        for (int index = 0; index < expectedSizes.length; index++) {
            helper.assertTrue(groups.get(index).size() == expectedSizes[index],
                    "Traffic creative group " + index + " expected " + expectedSizes[index]
                            + " blocks but found " + groups.get(index).size());
        }
    }

    private static void assertGroundedUnitBounds(GameTestHelper helper, String id, Direction facing,
                                                 AABB bounds) {
        // X and Z must stay within 0 to 1 allowing the tolerance, minY must be about 0 and maxY
        // about 1; for example a box with maxY 0.5 fails.
        helper.assertTrue(bounds.minX >= -EPSILON && bounds.maxX <= 1.0000001D
                        && bounds.minZ >= -EPSILON && bounds.maxZ <= 1.0000001D
                        && Math.abs(bounds.minY) <= EPSILON && Math.abs(bounds.maxY - 1.0D) <= EPSILON,
                "Platform collision must be grounded, one block wide, and end at Y=16: " + id
                        + " " + facing + " -> " + bounds);
    }

    /**
     * TEST_POS is set first, so placing the neighbour afterwards sends it neighbour updates; the
     * equality check catches any state change those updates cause.
     */
    private static void assertNeighborDoesNotMutate(GameTestHelper helper, BlockState state, String id) {
        helper.setBlock(TEST_POS, state);
        helper.setBlock(NEIGHBOR_POS, state);
        helper.assertTrue(helper.getBlockState(TEST_POS).equals(state),
                "Platform auto-connected or mutated beside a matching neighbor: " + id);
        // Clearing both positions keeps later checks from being affected by blocks left behind.
        helper.setBlock(TEST_POS, Blocks.AIR);
        helper.setBlock(NEIGHBOR_POS, Blocks.AIR);
    }

    private static void assertMtrPsdDoorStates(GameTestHelper helper) {
        // Finds MTR's PSD door by its class name from the block registry, so this code needs no
        // direct reference to MTR classes.
        Block psdDoor = BuiltInRegistries.BLOCK.stream()
                .filter(block -> "org.mtr.block.BlockPSDDoor".equals(block.getClass().getName()))
                .findFirst()
                .orElse(null);
        helper.assertTrue(psdDoor != null, "MTR 4.1 did not register a PSD door block");
        if (psdDoor == null) {
            return;
        }

        // Each platform runs after the delayed checks of the previous one; the last one ends the test.
        exerciseMtrPsdDoorState(helper, psdDoor, "11490", () -> exerciseMtrPsdDoorState(helper,
                psdDoor, "11506", () -> exerciseMtrPsdDoorState(helper, psdDoor, "11548",
                        () -> exerciseMtrPsdDoorState(helper, psdDoor, "21208", helper::succeed))));
    }

    /**
     * Places the given platform, uses the PSD door item on its top face, checks the door panels
     * and platform state two ticks later, clears everything, and then runs the next step.
     */
    private static void exerciseMtrPsdDoorState(GameTestHelper helper, Block psdDoor, String platformId,
                                                Runnable after) {
        // Searches passenger and freight platform lists together, so an ID from either list can be
        // used.
        Block platformBlock = Stream.concat(
                        CytetoPlatformBlocks.ALL.stream(),
                        CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS.stream())
                .filter(holder -> platformId.equals(holder.getId().getPath()))
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("Missing MTR platform test block " + platformId))
                .get();
        helper.setBlock(TEST_POS, platformBlock.defaultBlockState());
        BlockPos absolutePlatformPos = helper.absolutePos(TEST_POS);
        ItemStack psdStack = new ItemStack(psdDoor.asItem());
        // Simulates a click without a player on the centre of the platform's top face, so the door
        // is placed in the block above.
        InteractionResult placementResult = psdStack.getItem().useOn(new UseOnContext(helper.getLevel(),
                null, InteractionHand.MAIN_HAND, psdStack, new BlockHitResult(
                Vec3.atCenterOf(absolutePlatformPos), Direction.UP, absolutePlatformPos, false)));
        helper.assertTrue(placementResult.consumesAction(),
                "MTR PSD item placement did not consume the platform click for " + platformId);

        // The checks wait two ticks so the door placement and the platform's reaction to it have
        // been applied first.
        helper.runAfterDelay(2L, () -> {
            BlockPos firstDoorPos = TEST_POS.above();
            BlockState firstDoor = helper.getBlockState(firstDoorPos);
            helper.assertTrue(firstDoor.is(psdDoor),
                    "MTR PSD placement did not create the first door panel for " + platformId);
            helper.assertTrue(firstDoor.hasProperty(CytetoDirectionalBlock.FACING),
                    "MTR PSD door is missing its horizontal facing for " + platformId);
            // Falls back to north only to avoid reading a missing property; the assertion above
            // already records the missing facing.
            Direction doorFacing = firstDoor.hasProperty(CytetoDirectionalBlock.FACING)
                    ? firstDoor.getValue(CytetoDirectionalBlock.FACING) : Direction.NORTH;
            // The second panel is expected one block clockwise of the first door's facing; a
            // north-facing door puts it one block east.
            BlockPos pairedDoorPos = firstDoorPos.relative(doorFacing.getClockWise());
            helper.assertTrue(helper.getBlockState(pairedDoorPos).is(psdDoor),
                    "MTR PSD placement did not create the facing-relative paired door panel for "
                            + platformId);

            BlockState actual = helper.getBlockState(TEST_POS);
            // The state is checked through its text form, so the MTR door_type and side properties
            // are never referenced as typed values.
            helper.assertTrue(actual.toString().contains("door_type=psd"),
                    "MTR PSD placement did not update Cyteto platform door type for "
                            + platformId + ": " + actual);
            helper.assertTrue(actual.toString().contains("side=2"),
                    "MTR PSD pair side was not recognized by Cyteto platform for "
                            + platformId + ": " + actual);

            // The paired position is already one block up, so offsets 0 to 2 clear the same three
            // heights as TEST_POS above 1 to 3.
            for (int height = 1; height <= 3; height++) {
                helper.setBlock(TEST_POS.above(height), Blocks.AIR);
                helper.setBlock(pairedDoorPos.offset(0, height - 1, 0), Blocks.AIR);
            }
            // The platform is cleared last, and only then does the next step in the chain start.
            helper.setBlock(TEST_POS, Blocks.AIR);
            after.run();
        });
    }

    private static boolean mtr41Loaded() {
        // Returns false when no mod with id "mtr" is loaded; otherwise the version string must
        // start with "4.1.".
        return ModList.get().getModContainerById("mtr")
                .map(container -> container.getModInfo().getVersion().toString().startsWith("4.1."))
                .orElse(false);
    }

    /**
     * Loads the class without running its static initialisation; if it cannot be found, the test
     * is failed and the method throws, so it never returns null.
     */
    private static Class<?> findPlatformHelper(GameTestHelper helper) {
        try {
            // Looked up without initializing, so the MTR class is only resolved when MTR 4.1 is present.
            return Class.forName("org.mtr.block.PlatformHelper", false,
                    CytetoPlatformGameTests.class.getClassLoader());
        } catch (ClassNotFoundException exception) {
            helper.fail("MTR 4.1 is loaded but PlatformHelper cannot be resolved");
            throw new IllegalStateException(exception);
        }
    }
}
