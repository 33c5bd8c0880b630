/*
 * Checks glass seam blocks using the shared HORIZONTAL, bounds and touches helpers from
 * CytetoStateTransformsTest. The first test compares each kind's shape at every stored rotation
 * with rotation 0 on every horizontal face. It then presses cycleShape through a full period and
 * checks that the rotation wraps. The second test checks a corner seam's thickness, the sides it
 * touches, and that mirroring keeps its rotation.
 */
package com.cyteto.neo.world.level.block;

import static com.cyteto.neo.world.level.block.CytetoStateTransformsTest.HORIZONTAL;
import static com.cyteto.neo.world.level.block.CytetoStateTransformsTest.bounds;
import static com.cyteto.neo.world.level.block.CytetoStateTransformsTest.touches;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

class CytetoGlassSeamBlockTest {
    /**
     * The cycle matches the pattern's symmetry: a two-way kind repeats after a half turn, a
     * four-way kind differs at every step, and the fixed cross never changes.
     */
    @Test
    void rotationCycleMatchesEachKindsSymmetry() {
        for (CytetoGlassSeamBlock.Kind kind : CytetoGlassSeamBlock.Kind.values()) {
            CytetoGlassSeamBlock seam = new CytetoGlassSeamBlock(kind, Properties.of());
            BlockState state = seam.defaultBlockState();
            // Only rotatable kinds may be cycled.
            assertEquals(kind.rotatable(), seam.canCycleShape(state));
            for (Direction face : HORIZONTAL) {
                BlockState faced = state.setValue(CytetoGlassSeamBlock.FACE, face);
                for (int rotation = 1; rotation < 4; rotation++) {
                    // The shape must differ from rotation 0 exactly when the kind is rotatable,
                    // except that a two-way kind matches itself at a half turn. A fixed kind never
                    // differs.
                    assertEquals(kind.rotatable() && !(kind.twoWay() && rotation == 2), Shapes.joinIsNotEmpty(faced.getShape(EmptyBlockGetter.INSTANCE,
                            BlockPos.ZERO), faced.setValue(CytetoGlassSeamBlock.ROTATION, rotation).getShape(EmptyBlockGetter.INSTANCE, BlockPos.ZERO),
                            BooleanOp.NOT_SAME), kind + " " + face + " " + rotation);
                }
            }
            if (!kind.rotatable()) {
                // A kind that cannot rotate returns null from cycleShape instead of a new state.
                assertNull(seam.cycleShape(state, null, BlockPos.ZERO, null));
                continue;
            }
            // Presses wrap after the period: a four-way kind goes 1, 2, 3, 0 and a two-way kind
            // goes 1, 0.
            int period = kind.twoWay() ? 2 : 4;
            for (int press = 1; press <= period; press++) {
                state = seam.cycleShape(state, null, BlockPos.ZERO, null);
                assertEquals(press % period, state.getValue(CytetoGlassSeamBlock.ROTATION), kind.name());
            }
            // A two-way kind reads a stored 2 as 0.
            assertEquals(kind.twoWay() ? 1 : 3, seam.cycleShape(state.setValue(CytetoGlassSeamBlock.ROTATION, 2), null, BlockPos.ZERO, null)
                    .getValue(CytetoGlassSeamBlock.ROTATION));
        }
    }

    /**
     * A seam lies one pixel deep against its support, and an unturned corner reaches up and to
     * the viewer's left on every face.
     */
    @Test
    void seamLiesAgainstItsSupportFacingOut() {
        CytetoGlassSeamBlock seam = new CytetoGlassSeamBlock(CytetoGlassSeamBlock.Kind.CORNER, Properties.of());
        for (Direction face : HORIZONTAL) {
            BlockState state = seam.defaultBlockState().setValue(CytetoGlassSeamBlock.FACE, face);
            AABB bounds = bounds(state);
            // The seam's depth along its face axis must be exactly one pixel, 1/16.
            assertEquals(1 / 16.0, bounds.max(face.getAxis()) - bounds.min(face.getAxis()));
            // In order, the flags cover the support side, the clockwise side, the
            // counter-clockwise side, the top and the bottom. The corner reaches its support, one
            // side and the top, but not the other side or the bottom.
            assertEquals(List.of(true, true, false, true, false), List.of(touches(bounds, face.getOpposite()), touches(bounds, face.getClockWise()),
                    touches(bounds, face.getCounterClockWise()), touches(bounds, Direction.UP), touches(bounds, Direction.DOWN)), face.name());
            // Mirroring turns the face only; the pattern's rotation is kept.
            BlockState turned = state.setValue(CytetoGlassSeamBlock.ROTATION, 3);
            assertEquals(turned.setValue(CytetoGlassSeamBlock.FACE, Mirror.LEFT_RIGHT.mirror(face)), turned.mirror(Mirror.LEFT_RIGHT));
        }
    }
}
