/*
 * Game tests that walk the architectural railing and municipal guardrail registries in list order
 * and check each block: the list size, that each registry path matches its spec entry, that no
 * block repeats, its runtime class, that facing is its only property, that its collision stays
 * grounded inside one block column for every horizontal facing, and that a matching neighbor
 * leaves its state unchanged. The two tests share the private assert helpers. The neighbor check
 * writes into the shared empty structure and clears it again, so each loop pass starts from air.
 */
package com.cyteto.neo.gametest;

import com.cyteto.neo.registry.CytetoArchitecturalRailingBlocks;
import com.cyteto.neo.registry.CytetoMunicipalGuardrailBlocks;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoRailingBlock;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * Template lookup uses the bare "empty" name under the cyteto_neo namespace rather than a
 * class-name prefix, so every test here shares one empty structure.
 */
@PrefixGameTestTemplate(false)
public final class CytetoRailingGameTests {

    private static final String EMPTY_TEMPLATE_PATH = "empty";
    /**
     * Tolerance for comparing collision bounds, which are doubles, against the block edges and the
     * height limit.
     */
    private static final double EPSILON = 1.0E-7D;
    private static final double MAX_RAILING_HEIGHT = 1.25D;
    /**
     * Relative to the test structure; setBlock and getBlockState take it as is, while the
     * collision query needs it converted with absolutePos. The neighbor is one step east, at (3,
     * 1, 2).
     */
    private static final BlockPos TEST_POS = new BlockPos(2, 1, 2);
    private static final BlockPos NEIGHBOR_POS = TEST_POS.east();

    private CytetoRailingGameTests() {
    }

    @GameTest(templateNamespace = "cyteto_neo", template = EMPTY_TEMPLATE_PATH, timeoutTicks = 200)
    public static void architecturalRailingsRemainStatic(final GameTestHelper helper) {
        // A failing assert stops the test, so once both sizes equal 22 the loop below can index
        // SPECS with the same index it uses for ALL.
        helper.assertTrue(
                CytetoArchitecturalRailingBlocks.SPECS.size() == 22
                        && CytetoArchitecturalRailingBlocks.ALL.size() == 22,
                "Architectural railing registry must contain 22 blocks in 9207-9228");

        // Set.add returns false when the same Block instance appears twice, which the assert below
        // turns into a failure.
        final Set<Block> uniqueBlocks = new HashSet<>();
        for (int index = 0; index < CytetoArchitecturalRailingBlocks.ALL.size(); index++) {
            final var holder = CytetoArchitecturalRailingBlocks.ALL.get(index);
            final Block block = holder.get();
            // IDs are consecutive from the list index: index 0 expects "9207" and index 21 expects
            // "9228".
            final String expectedId = Integer.toString(9207 + index);
            // Both the holder's registry path and the spec's registryId must match, so reordering
            // either list breaks this test.
            helper.assertTrue(
                    expectedId.equals(holder.getId().getPath())
                            && expectedId.equals(CytetoArchitecturalRailingBlocks.SPECS.get(index).registryId()),
                    "Architectural railing ID/spec order changed at " + expectedId);
            helper.assertTrue(
                    uniqueBlocks.add(block),
                    "Architectural railing registry contains a duplicate block: " + expectedId);
            helper.assertTrue(
                    block instanceof CytetoRailingBlock,
                    "Architectural railing has the wrong runtime class: " + expectedId);

            final BlockState state = block.defaultBlockState();
            assertFacingOnlyAndBounds(helper, state, CytetoRailingBlock.FACING, expectedId);
            assertNeighborDoesNotMutate(helper, state, expectedId);
        }

        // The test must report success explicitly; otherwise it runs until the 200-tick timeout
        // and fails.
        helper.succeed();
    }

    /**
     * Same checks as the architectural test, but for the municipal guardrails built on
     * CytetoDirectionalBlock.
     */
    @GameTest(templateNamespace = "cyteto_neo", template = EMPTY_TEMPLATE_PATH, timeoutTicks = 200)
    public static void municipalGuardrailsRemainStatic(final GameTestHelper helper) {
        helper.assertTrue(
                CytetoMunicipalGuardrailBlocks.SPECS.size() == 23
                        && CytetoMunicipalGuardrailBlocks.ALL.size() == 23,
                "Municipal guardrail registry must contain 23 blocks in 11443-11465");

        final Set<Block> uniqueBlocks = new HashSet<>();
        for (int index = 0; index < CytetoMunicipalGuardrailBlocks.ALL.size(); index++) {
            final var holder = CytetoMunicipalGuardrailBlocks.ALL.get(index);
            final Block block = holder.get();
            final String expectedId = Integer.toString(11443 + index);
            helper.assertTrue(
                    expectedId.equals(holder.getId().getPath())
                            && expectedId.equals(CytetoMunicipalGuardrailBlocks.SPECS.get(index).registryId()),
                    "Municipal guardrail ID/spec order changed at " + expectedId);
            helper.assertTrue(
                    uniqueBlocks.add(block),
                    "Municipal guardrail registry contains a duplicate block: " + expectedId);
            helper.assertTrue(
                    block instanceof CytetoDirectionalBlock,
                    "Municipal guardrail has the wrong runtime class: " + expectedId);

            final BlockState state = block.defaultBlockState();
            assertFacingOnlyAndBounds(helper, state, CytetoDirectionalBlock.FACING, expectedId);
            assertNeighborDoesNotMutate(helper, state, expectedId);
        }

        helper.succeed();
    }

    /**
     * Requires the default state to carry exactly one property, the given facing property, then
     * sets each of the four horizontal directions on it and checks the collision shape taken with
     * an empty collision context.
     */
    private static void assertFacingOnlyAndBounds(
            final GameTestHelper helper,
            final BlockState defaultState,
            final DirectionProperty facingProperty,
            final String id) {
        helper.assertTrue(
                defaultState.getProperties().size() == 1 && defaultState.hasProperty(facingProperty),
                "Railing must expose only horizontal facing: " + id);

        final BlockPos absolutePos = helper.absolutePos(TEST_POS);
        for (final Direction facing : Direction.Plane.HORIZONTAL) {
            final BlockState facingState = defaultState.setValue(facingProperty, facing);
            final VoxelShape shape = facingState.getCollisionShape(
                    helper.getLevel(),
                    absolutePos,
                    CollisionContext.empty());
            // Emptiness is checked first so that the bounds check only runs on a shape that has
            // boxes.
            helper.assertFalse(shape.isEmpty(), "Railing collision is empty: " + id + " facing " + facing);
            assertGroundedBounds(helper, id, facing, shape.bounds());
        }
    }

    private static void assertGroundedBounds(
            final GameTestHelper helper,
            final String id,
            final Direction facing,
            final AABB bounds) {
        // X and Z must stay within 0..1, the bottom must sit at Y 0, and the top may reach 1.25.
        // For example, maxY 1.25 passes, maxY 1.3 fails, and minY -0.01 fails because it is below
        // the EPSILON tolerance.
        helper.assertTrue(
                bounds.minX >= -EPSILON
                        && bounds.maxX <= 1.0D + EPSILON
                        && bounds.minZ >= -EPSILON
                        && bounds.maxZ <= 1.0D + EPSILON
                        && Math.abs(bounds.minY) <= EPSILON
                        && bounds.maxY <= MAX_RAILING_HEIGHT + EPSILON,
                "Railing collision must be grounded and remain within one block by 1.25 blocks high: "
                        + id + " facing " + facing + " -> " + bounds);
    }

    /**
     * Places the state at TEST_POS and then the same state to its east. A block that connects to
     * or reacts to that neighbor would end up with a different stored state at TEST_POS.
     */
    private static void assertNeighborDoesNotMutate(
            final GameTestHelper helper,
            final BlockState state,
            final String id) {
        // The tested block is placed first, so placing the neighbor afterwards is what gives it a
        // chance to react.
        helper.setBlock(TEST_POS, state);
        helper.setBlock(NEIGHBOR_POS, state);
        helper.assertTrue(
                helper.getBlockState(TEST_POS).equals(state),
                "Railing auto-connected or mutated beside a matching neighbor: " + id);
        // Both positions return to air so the next registry entry is not placed beside the
        // previous one.
        helper.setBlock(TEST_POS, Blocks.AIR);
        helper.setBlock(NEIGHBOR_POS, Blocks.AIR);
    }
}
