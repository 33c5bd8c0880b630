/*
 * Game tests for the surface finish blocks and the municipal cover decals. Each test checks
 * registry counts and creative group membership, then walks its blocks in order. Each block's
 * registry path and spec ID must equal a base number plus its index, and duplicates are rejected.
 * Surface finishes must have no state properties and a full unit-cube collision. Municipal decals
 * must be road-sign blocks with only a FACING property, correct rotation, reversible mirroring,
 * survival on a stone support and no collision. Both tests place each state beside a copy of
 * itself to confirm the placed block is left unchanged.
 */
package com.cyteto.neo.gametest;

import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoMunicipalSurfaceBlocks;
import com.cyteto.neo.registry.CytetoSurfaceFinishBlocks;
import com.cyteto.neo.world.level.block.CytetoRoadSignBlock;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * Template names are used without a class prefix, so the tests load the empty template under the
 * namespace named in each annotation.
 */
@PrefixGameTestTemplate(false)
public final class CytetoMunicipalSurfaceGameTests {
    private static final String EMPTY_TEMPLATE_PATH = "empty";
    /**
     * TEST_POS is relative to the test structure, and absolutePos converts it to world coordinates
     * for level calls. NEIGHBOR_POS is the cell one block east of it.
     */
    private static final BlockPos TEST_POS = new BlockPos(2, 1, 2);
    private static final BlockPos NEIGHBOR_POS = TEST_POS.east();

    private CytetoMunicipalSurfaceGameTests() {
    }

    @GameTest(templateNamespace = "cyteto_neo", template = EMPTY_TEMPLATE_PATH, timeoutTicks = 200)
    public static void surfaceFinishMaterialsRemainOrdinary(final GameTestHelper helper) {
        // There are 21 specs, split into 10 wall surfaces and 11 floors. The range in the message
        // covers exactly 21 IDs, 11552 through 11572.
        helper.assertTrue(CytetoSurfaceFinishBlocks.SPECS.size() == 21
                        && CytetoSurfaceFinishBlocks.WALL_SURFACES.size() == 10
                        && CytetoSurfaceFinishBlocks.FLOORS.size() == 11
                        && CytetoSurfaceFinishBlocks.ALL.size() == 21,
                "Surface finish registry must contain 21 blocks in 11552-11572");
        // containsAll only checks that every finish appears in its aggregate; the aggregates may
        // hold other blocks too.
        helper.assertTrue(CytetoBlocks.DECORATIVE_WALL_SURFACES
                        .containsAll(CytetoSurfaceFinishBlocks.WALL_SURFACES)
                        && CytetoBlocks.DECORATIVE_FLOORS
                        .containsAll(CytetoSurfaceFinishBlocks.FLOORS),
                "Surface finish creative aggregates are incomplete");

        final Set<Block> unique = new HashSet<>();
        for (int index = 0; index < CytetoSurfaceFinishBlocks.ALL.size(); ++index) {
            final var holder = CytetoSurfaceFinishBlocks.ALL.get(index);
            // ALL and SPECS are read at the same index, so both lists must be kept in the same
            // order.
            final var spec = CytetoSurfaceFinishBlocks.SPECS.get(index);
            // IDs follow the index: index 0 expects 11552, and index 20, the last, expects 11572.
            final String expectedId = Integer.toString(11_552 + index);
            final Block block = holder.get();
            helper.assertTrue(expectedId.equals(holder.getId().getPath())
                            && expectedId.equals(spec.registryId()),
                    "Surface finish ID/spec order changed at " + expectedId);
            helper.assertTrue(unique.add(block), "Surface finish registry contains a duplicate: " + expectedId);

            final BlockState state = block.defaultBlockState();
            // An empty property list means the block has a single possible state, so no neighbour
            // can switch it to another.
            helper.assertTrue(state.getProperties().isEmpty(),
                    "Surface finish must remain state-free: " + expectedId);
            // Both checks use the default state, which is the only state these blocks have.
            assertFullCubeCollision(helper, state, expectedId);
            assertNeighborDoesNotMutate(helper, state, expectedId);
        }
        helper.succeed();
    }

    @GameTest(templateNamespace = "cyteto_neo", template = EMPTY_TEMPLATE_PATH, timeoutTicks = 200)
    public static void municipalDecalsRemainRoadSignOverlays(final GameTestHelper helper) {
        // Four covers, two drainage and two utilities, expected under IDs 11573 to 11576.
        helper.assertTrue(CytetoMunicipalSurfaceBlocks.SPECS.size() == 4
                        && CytetoMunicipalSurfaceBlocks.DRAINAGE.size() == 2
                        && CytetoMunicipalSurfaceBlocks.UTILITIES.size() == 2
                        && CytetoMunicipalSurfaceBlocks.ALL.size() == 4,
                "Municipal cover registry must contain 4 blocks in 11573-11576");
        // The sidewalk groups are checked only by size, 12 and 11, and by containing all four
        // covers.
        helper.assertTrue(CytetoBlocks.SIDEWALK_DRAINAGE.size() == 12
                        && CytetoBlocks.SIDEWALK_UTILITIES.size() == 11
                        && CytetoBlocks.SIDEWALK_ALL.containsAll(CytetoMunicipalSurfaceBlocks.ALL),
                "Municipal covers are missing from sidewalk creative groups");

        final Set<Block> unique = new HashSet<>();
        // Stone under TEST_POS provides the support that canSurvive checks below. It stays in
        // place for every block and facing, while TEST_POS itself is cleared after each neighbour
        // check.
        helper.setBlock(TEST_POS.below(), Blocks.STONE);
        for (int index = 0; index < CytetoMunicipalSurfaceBlocks.ALL.size(); ++index) {
            final var holder = CytetoMunicipalSurfaceBlocks.ALL.get(index);
            final var spec = CytetoMunicipalSurfaceBlocks.SPECS.get(index);
            // Index 0 expects 11573, and index 3 expects 11576.
            final String expectedId = Integer.toString(11_573 + index);
            final Block block = holder.get();
            helper.assertTrue(expectedId.equals(holder.getId().getPath())
                            && expectedId.equals(spec.registryId()),
                    "Municipal cover ID/spec order changed at " + expectedId);
            helper.assertTrue(unique.add(block), "Municipal cover registry contains a duplicate: " + expectedId);
            helper.assertTrue(block instanceof CytetoRoadSignBlock,
                    "Municipal decal must reuse the road-sign block class: " + expectedId);

            final BlockState north = block.defaultBlockState();
            // The rotation checks below start from the default state, so it must face north for
            // EAST, SOUTH and WEST to be the right results.
            helper.assertTrue(north.getProperties().size() == 1
                            && north.hasProperty(CytetoRoadSignBlock.FACING)
                            && north.getValue(CytetoRoadSignBlock.FACING) == Direction.NORTH,
                    "Municipal decal must expose only the road-sign north-facing placement state: " + expectedId);
            helper.assertTrue(north.rotate(Rotation.CLOCKWISE_90)
                                    .getValue(CytetoRoadSignBlock.FACING) == Direction.EAST
                            && north.rotate(Rotation.CLOCKWISE_180)
                            .getValue(CytetoRoadSignBlock.FACING) == Direction.SOUTH
                            && north.rotate(Rotation.COUNTERCLOCKWISE_90)
                            .getValue(CytetoRoadSignBlock.FACING) == Direction.WEST,
                    "Municipal decal rotation drifted: " + expectedId);
            for (final Mirror mirror : Mirror.values()) {
                helper.assertTrue(north.mirror(mirror).mirror(mirror).equals(north),
                        "Municipal cover mirror is not reversible for " + expectedId + " " + mirror);
            }
            // Each horizontal facing is placed and checked separately, so survival, collision or
            // neighbour behaviour that differs by direction is covered.
            for (final Direction facing : Direction.Plane.HORIZONTAL) {
                final BlockState state = north.setValue(CytetoRoadSignBlock.FACING, facing);
                helper.assertTrue(state.canSurvive(helper.getLevel(), helper.absolutePos(TEST_POS)),
                        "Municipal decal must survive on a normal upward-sturdy support: " + expectedId);
                assertRoadSignCollision(helper, state, expectedId + " " + facing);
                assertNeighborDoesNotMutate(helper, state, expectedId + " " + facing);
            }
        }
        helper.succeed();
    }

    /**
     * Compares the collision bounding box exactly to the unit cube, so the shape must reach every
     * face of its cell and no further.
     */
    private static void assertFullCubeCollision(final GameTestHelper helper, final BlockState state,
            final String id) {
        final VoxelShape shape = state.getCollisionShape(helper.getLevel(), helper.absolutePos(TEST_POS),
                CollisionContext.empty());
        helper.assertTrue(shape.bounds().equals(new AABB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)),
                "Surface collision must remain a grounded unit cube: " + id + " -> " + shape.bounds());
    }

    /**
     * CollisionContext.empty() asks for the collision shape without any entity context.
     */
    private static void assertRoadSignCollision(final GameTestHelper helper, final BlockState state,
            final String id) {
        final VoxelShape collision = state.getCollisionShape(helper.getLevel(), helper.absolutePos(TEST_POS),
                CollisionContext.empty());
        helper.assertTrue(collision.isEmpty(),
                "Municipal decal collision must match the no-collision road-sign overlay: " + id);
    }

    /**
     * Places the same state at TEST_POS and one block east, then reads TEST_POS back; a state
     * changed in response to the neighbour placement fails here. Both cells are reset to air
     * afterwards so the next call starts from empty cells, while the stone support below is left
     * in place.
     */
    private static void assertNeighborDoesNotMutate(final GameTestHelper helper, final BlockState state,
            final String id) {
        helper.setBlock(TEST_POS, state);
        helper.setBlock(NEIGHBOR_POS, state);
        helper.assertTrue(helper.getBlockState(TEST_POS).equals(state),
                "Surface auto-connected or mutated beside a matching neighbor: " + id);
        helper.setBlock(TEST_POS, Blocks.AIR);
        helper.setBlock(NEIGHBOR_POS, Blocks.AIR);
    }
}
