/*
 * Checks for every pipe form and every orientation value that CytetoFixedPipeBlock's rotate and
 * mirror carry the pipe's ends with the block and stay on the form's legal list. It also checks
 * that cycleShape steps on from the canonical entry. Ends are compared as a six-bit mask, one bit
 * per Direction ordinal. ports builds that mask, and assertMoved compares the original's mask
 * mapped through the same Rotation or Mirror with the moved state's mask read as is.
 */
package com.cyteto.neo.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.UnaryOperator;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;

class CytetoPipeOrientationTest {
    /**
     * From any of the 24 frames, a rotation or mirror moves the ports with the block and lands on
     * a legal orientation, and the shape cycle steps on from the frame's canonical entry.
     */
    @Test
    void portsTurnWithTheBlockOntoLegalOrientations() {
        for (CytetoPipeForm form : CytetoPipeForm.values()) {
            CytetoFixedPipeBlock pipe = new CytetoFixedPipeBlock(form, "steel", "raw", Properties.of());
            List<CytetoPipeOrientation> legal = CytetoPipeOrientation.orientationsFor(form);
            // All orientation values are tried, not only the legal ones, so the expected cycle
            // step goes through canonicalFor first.
            for (CytetoPipeOrientation orientation : CytetoPipeOrientation.values()) {
                BlockState state = pipe.defaultBlockState().setValue(CytetoFixedPipeBlock.ORIENTATION, orientation);
                for (Rotation rotation : Rotation.values()) {
                    assertMoved(pipe, state, state.rotate(rotation), rotation::rotate, legal);
                }
                for (Mirror mirror : Mirror.values()) {
                    assertMoved(pipe, state, state.mirror(mirror), mirror::mirror, legal);
                }
                // The index wraps at the end of the list: with three legal entries and the
                // canonical one at index 2, next is (2 + 1) % 3 = 0.
                int next = (legal.indexOf(CytetoPipeOrientation.canonicalFor(form, orientation)) + 1) % legal.size();
                // The level and the other arguments are null, so this passes only while cycleShape
                // works from the state alone.
                assertSame(legal.get(next), pipe.cycleShape(state, null, BlockPos.ZERO, null).getValue(CytetoFixedPipeBlock.ORIENTATION));
            }
        }
    }

    private static void assertMoved(CytetoFixedPipeBlock pipe, BlockState state, BlockState moved, UnaryOperator<Direction> transform,
            List<CytetoPipeOrientation> legal) {
        assertTrue(legal.contains(moved.getValue(CytetoFixedPipeBlock.ORIENTATION)));
        // The original's ends are moved by the transform before masking, and the moved state's
        // ends are masked unchanged; equal masks mean every end turned with the block.
        assertEquals(ports(pipe, state, transform), ports(pipe, moved, UnaryOperator.identity()), state + " -> " + moved);
    }

    private static int ports(CytetoFixedPipeBlock pipe, BlockState state, UnaryOperator<Direction> transform) {
        int mask = 0;
        for (Direction direction : Direction.values()) {
            // Each end sets the bit of its transformed direction. With Direction's order DOWN, UP,
            // NORTH, SOUTH, WEST, EAST, a north end under CLOCKWISE_90 sets 1 << 5 = 32 in place
            // of 1 << 2 = 4.
            mask |= pipe.hasEndToward(state, direction) ? 1 << transform.apply(direction).ordinal() : 0;
        }
        return mask;
    }
}
