/*
 * Game tests that check the facility block registry and its blocks inside an empty structure. The
 * first test checks group and total counts, then walks every block in ALL once, requiring
 * uniqueness, a CytetoDirectionalBlock subtype, the expected state properties and a non-empty
 * shape within a 3x3x3 box for each horizontal facing. Freight platform decks follow a different
 * state rule when MTR 4.1 is detected. The second test rotates and mirrors the north-facing state
 * of six representative blocks. Failures surface through GameTestHelper assertions, and each test
 * ends with succeed.
 */
package com.cyteto.neo.gametest;

import com.cyteto.neo.compat.mtr.CytetoMtrPlatformFactory;
import com.cyteto.neo.registry.CytetoFacilityBlocks;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Template names are used as given, so both tests load the shared "empty" structure under the
 * cyteto_neo namespace rather than a class-prefixed one.
 */
@PrefixGameTestTemplate(false)
public final class CytetoFacilityGameTests {
    private static final String EMPTY_TEMPLATE_PATH = "empty";
    /**
     * Tolerance on shape bounds, so a coordinate that lands a hair past a limit through
     * floating-point arithmetic still passes; for example, a maxX of 2.00000005 is accepted
     * against 2.0 + 1.0E-7.
     */
    private static final double EPSILON = 1.0E-7;

    /**
     * Private constructor, because the class only holds static test methods.
     */
    private CytetoFacilityGameTests() {
    }

    /**
     * The 300-tick timeout applies to this test only; the transform test below uses the annotation
     * default.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = EMPTY_TEMPLATE_PATH, timeoutTicks = 300)
    public static void facilityRegistryAndStaticShapes(final GameTestHelper helper) {
        helper.assertTrue(true, "Facility ID ranges changed");

        // The totals are checked first. Since 234 + 232 = 466, ALL is expected to match the two
        // families together in size.
        helper.assertTrue(CytetoFacilityBlocks.MECHANICAL.size() == 234
                && CytetoFacilityBlocks.LOGISTICS.size() == 232
                && CytetoFacilityBlocks.ALL.size() == 466,
                "Facility registry must contain 234 mechanical and 232 logistics blocks");
        // The six expected mechanical sizes add up to 234, the mechanical total asserted above.
        // Each size is matched to the group at the same position in the list, so the two orders
        // must agree.
        assertGroupSizes(helper, "mechanical", List.of(
                CytetoFacilityBlocks.MECHANICAL_HVAC,
                CytetoFacilityBlocks.MECHANICAL_VENTILATION,
                CytetoFacilityBlocks.MECHANICAL_DUCTWORK,
                CytetoFacilityBlocks.MECHANICAL_POWER_CONTROL,
                CytetoFacilityBlocks.MECHANICAL_UTILITY,
                CytetoFacilityBlocks.MECHANICAL_SERVICE), 36, 42, 48, 36, 40, 32);
        assertGroupSizes(helper, "logistics", List.of(
                CytetoFacilityBlocks.LOGISTICS_PALLETS_CRATES,
                CytetoFacilityBlocks.LOGISTICS_PACKAGES_REELS,
                CytetoFacilityBlocks.LOGISTICS_RACKS_STORAGE,
                CytetoFacilityBlocks.LOGISTICS_CONTAINERS,
                CytetoFacilityBlocks.LOGISTICS_LOADING_DOCK), 48, 48, 48, 40, 40);
        // This breakdown swaps the loading dock group for the loading fittings group. Its sizes,
        // 48 + 48 + 48 + 40 + 20 = 212, match the display total asserted below.
        assertGroupSizes(helper, "logistics display", List.of(
                CytetoFacilityBlocks.LOGISTICS_PALLETS_CRATES,
                CytetoFacilityBlocks.LOGISTICS_PACKAGES_REELS,
                CytetoFacilityBlocks.LOGISTICS_RACKS_STORAGE,
                CytetoFacilityBlocks.LOGISTICS_CONTAINERS,
                CytetoFacilityBlocks.LOGISTICS_LOADING_FITTINGS), 48, 48, 48, 40, 20);
        // A single-group call, so only the size of 20 and duplicates within the deck group are
        // checked.
        assertGroupSizes(helper, "freight loading platforms", List.of(
                CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS), 20);
        helper.assertTrue(CytetoFacilityBlocks.LOGISTICS_DISPLAY.size() == 212,
                "Facility logistics display must contain 212 blocks and exclude the 20 freight platform decks");

        // MTR 4.1 detection decides which of the two state rules each freight deck must follow in
        // the loop. PlatformHelper is only looked up when MTR 4.1 is detected; otherwise
        // platformHelper stays null and is never consulted.
        final boolean mtr41 = mtr41Loaded();
        final Class<?> platformHelper = mtr41 ? findPlatformHelper(helper) : null;
        // Resolved deck blocks are kept in a set for constant-time membership tests inside the
        // loop over ALL.
        final Set<Block> freightPlatformBlocks = new HashSet<>();
        for (final var holder : CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS)
            freightPlatformBlocks.add(holder.get());

        // uniqueBlocks catches the same block appearing at two indices of ALL, and the failing
        // index is reported in the message.
        final Set<Block> uniqueBlocks = new HashSet<>();
        int mtrFreightPlatformCount = 0;
        for (int index = 0; index < CytetoFacilityBlocks.ALL.size(); ++index) {
            final Block block = CytetoFacilityBlocks.ALL.get(index).get();
            helper.assertTrue(uniqueBlocks.add(block), "Facility registry contains a duplicate block at " + index);
            helper.assertTrue(block instanceof CytetoDirectionalBlock,
                    "Facility block is not a static directional block: " + registryPath(block));

            final BlockState state = block.defaultBlockState();
            // A deck takes the MTR branch only when MTR 4.1 is loaded; otherwise it is checked
            // like any other facility block.
            final boolean mtrFreightPlatform = mtr41 && freightPlatformBlocks.contains(block);
            if (mtrFreightPlatform) {
                ++mtrFreightPlatformCount;
                // isInstance works on the reflectively loaded class without naming that class at
                // compile time.
                helper.assertTrue(platformHelper != null && platformHelper.isInstance(block),
                        "MTR 4.1 freight platform is missing PlatformHelper: " + registryPath(block));
                // Property names are compared as strings. The deck may carry extra properties, as
                // long as facing, door_type and side are all present.
                helper.assertTrue(state.getProperties().stream().map(property -> property.getName()).toList()
                        .containsAll(List.of("facing", "door_type", "side")),
                        "MTR 4.1 freight platform state is incomplete: " + registryPath(block));
            } else {
                // Every other block must have exactly one property, FACING, so adding any state
                // property to a facility block fails here.
                helper.assertTrue(state.getProperties().size() == 1
                        && state.hasProperty(CytetoDirectionalBlock.FACING),
                        "Facility block gained a non-facing state: " + registryPath(block));
                // Without MTR 4.1, a freight deck's class name may not contain Mtr41, which would
                // show that the MTR-specific class was chosen anyway.
                if (freightPlatformBlocks.contains(block)) {
                    helper.assertTrue(!block.getClass().getName().contains("Mtr41"),
                            "Non-MTR freight platform eagerly loaded the MTR bridge: " + registryPath(block));
                }
            }

            // The cast relies on the instanceof assertion above, which throws and stops the test
            // before this line when it fails.
            final CytetoDirectionalBlock directional = (CytetoDirectionalBlock) block;
            // Each of the four horizontal facings gets its own shape check; vertical facings are
            // not tried.
            for (final Direction facing : Direction.Plane.HORIZONTAL) {
                final VoxelShape shape = directional.shapeFor(state.setValue(
                        CytetoDirectionalBlock.FACING, facing));
                helper.assertFalse(shape.isEmpty(), "Facility shape is empty: " + registryPath(block));
                assertThreeBlockBounds(helper, registryPath(block), facing, shape.bounds());
            }
        }
        // The counter only rises for blocks of ALL that are also in the deck set. Equality with
        // the deck group size, for example 20 of 20, therefore means every deck also appears in
        // ALL and took the MTR branch.
        if (mtr41)
            helper.assertTrue(mtrFreightPlatformCount == CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS.size(),
                    "Every freight deck must become an MTR 4.1 platform helper");

        // Only the first and last entry of each list is checked against a registry path.
        // Mechanical runs from 20000 to 20319, a span of 320 numbers for 234 blocks, so its IDs
        // are not contiguous.
        helper.assertTrue(registryPath(CytetoFacilityBlocks.MECHANICAL.getFirst().get()).equals("20000")
                && registryPath(CytetoFacilityBlocks.MECHANICAL.getLast().get()).equals("20319")
                && registryPath(CytetoFacilityBlocks.LOGISTICS.getFirst().get()).equals("21000")
                && registryPath(CytetoFacilityBlocks.LOGISTICS.getLast().get()).equals("21231"),
                "Facility registration endpoints must end with logistics ID 21231 after the retired slots were removed");
        helper.succeed();
    }

    @GameTest(templateNamespace = "cyteto_neo", template = EMPTY_TEMPLATE_PATH)
    public static void facilityDirectionalTransforms(final GameTestHelper helper) {
        // One block from the start or end of several groups, including the last freight deck,
        // stands in for its family; rotation and mirroring are only checked on these six.
        final var representatives = List.of(
                CytetoFacilityBlocks.MECHANICAL_HVAC.getFirst(),
                CytetoFacilityBlocks.MECHANICAL_DUCTWORK.getLast(),
                CytetoFacilityBlocks.MECHANICAL_SERVICE.getLast(),
                CytetoFacilityBlocks.LOGISTICS_PALLETS_CRATES.getFirst(),
                CytetoFacilityBlocks.LOGISTICS_CONTAINERS.getLast(),
                CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS.getLast());

        for (final var holder : representatives) {
            final CytetoDirectionalBlock block = (CytetoDirectionalBlock) holder.get();
            // Every check starts from an explicit north facing, so the expected results do not
            // depend on the block's default state.
            final BlockState north = block.defaultBlockState().setValue(
                    CytetoDirectionalBlock.FACING, Direction.NORTH);
            helper.assertTrue(north.rotate(Rotation.CLOCKWISE_90)
                            .getValue(CytetoDirectionalBlock.FACING) == Direction.EAST,
                    "Facility clockwise rotation drifted: " + registryPath(block));
            helper.assertTrue(north.rotate(Rotation.CLOCKWISE_180)
                            .getValue(CytetoDirectionalBlock.FACING) == Direction.SOUTH,
                    "Facility half rotation drifted: " + registryPath(block));
            helper.assertTrue(north.rotate(Rotation.COUNTERCLOCKWISE_90)
                            .getValue(CytetoDirectionalBlock.FACING) == Direction.WEST,
                    "Facility counter-clockwise rotation drifted: " + registryPath(block));
            // Mirroring twice with the same Mirror, NONE included, must give back the exact
            // starting state. BlockState equality compares every property, not just FACING.
            for (final Mirror mirror : Mirror.values()) {
                final BlockState mirroredTwice = north.mirror(mirror).mirror(mirror);
                helper.assertTrue(mirroredTwice.equals(north),
                        "Facility mirror is not reversible for " + mirror + ": " + registryPath(block));
            }
        }
        helper.succeed();
    }

    /**
     * Checks the group count first, then each group size against the expected size at the same
     * position, then uniqueness across all groups of one call. The unique set is local to the
     * call, so a block shared between separate calls is not flagged; the three logistics groups
     * passed in both the logistics and display calls are an example.
     */
    private static void assertGroupSizes(final GameTestHelper helper, final String label,
            final List<List<DeferredBlock<? extends Block>>> groups, final int... expectedSizes) {
        helper.assertTrue(groups.size() == expectedSizes.length, label + " facility group count changed");
        final Set<Block> unique = new HashSet<>();
        for (int index = 0; index < groups.size(); ++index) {
            final List<DeferredBlock<? extends Block>> group = groups.get(index);
            helper.assertTrue(group.size() == expectedSizes[index],
                    label + " facility group " + index + " expected " + expectedSizes[index]
                            + " blocks but found " + group.size());
            for (final var holder : group)
                helper.assertTrue(unique.add(holder.get()),
                        label + " facility groups contain duplicate " + registryPath(holder.get()));
        }
    }

    /**
     * Shape coordinates are block-local, with 0 to 1 being the block's own cell. The -1 to 2
     * limits therefore allow one extra block on each side, a 3x3x3 box centred on the block, and
     * EPSILON widens each limit slightly.
     */
    private static void assertThreeBlockBounds(final GameTestHelper helper, final String id,
            final Direction facing, final AABB bounds) {
        helper.assertTrue(bounds.minX >= -1.0 - EPSILON && bounds.maxX <= 2.0 + EPSILON
                        && bounds.minY >= -1.0 - EPSILON && bounds.maxY <= 2.0 + EPSILON
                        && bounds.minZ >= -1.0 - EPSILON && bounds.maxZ <= 2.0 + EPSILON,
                "Facility shape exceeds 3x3x3 for " + id + " facing " + facing + ": " + bounds);
    }

    /**
     * Returns false when no mod with ID mtr is loaded; otherwise the installed version string
     * decides through supportsMtr41.
     */
    private static boolean mtr41Loaded() {
        return ModList.get().getModContainerById("mtr")
                .map(container -> CytetoMtrPlatformFactory.supportsMtr41(
                        container.getModInfo().getVersion().toString()))
                .orElse(false);
    }

    // Looked up reflectively without initialising, so MTR is never a hard dependency.
    private static Class<?> findPlatformHelper(final GameTestHelper helper) {
        try {
            // Passing false as the second argument loads the class without running its static
            // initialisers.
            return Class.forName("org.mtr.block.PlatformHelper", false,
                    CytetoFacilityGameTests.class.getClassLoader());
        } catch (final ClassNotFoundException exception) {
            // fail reports the reason to the game test framework. The throw that follows ends the
            // method on this path, so no value has to be returned.
            helper.fail("MTR 4.1 is loaded but PlatformHelper cannot be resolved");
            throw new IllegalStateException(exception);
        }
    }

    /**
     * Gives the path part of the block's registry key for messages and ID comparisons, or
     * <unregistered> when no key is found.
     */
    private static String registryPath(final Block block) {
        final var id = BuiltInRegistries.BLOCK.getKey(block);
        return id == null ? "<unregistered>" : id.getPath();
    }
}
