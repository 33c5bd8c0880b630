/*
 * Builds blocks directly from each geometry enum, and from a range of platform ids, and checks
 * their voxel shapes at every rotation in an empty world. One test keeps preset, architectural and
 * platform shapes inside the unit block, with platforms spanning its full height. Another ties
 * each architectural geometry's directional flag to whether a quarter turn changes its shape. A
 * third keeps traffic shapes within one block of overhang and checks that their declared ports
 * stay covered. The helpers shape and within are shared by all three.
 */
package com.cyteto.neo.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import com.cyteto.neo.world.level.block.CytetoArchitecturalBlock;
import com.cyteto.neo.world.level.block.CytetoArchitecturalDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoPlatformBlock;
import com.cyteto.neo.world.level.block.CytetoPresetDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoTrafficDirectionalBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

class CytetoGeometryTest {
    /**
     * For every facing, preset, architectural and platform shapes stay inside their block, a
     * platform resting on the ground and reaching the top.
     */
    @Test
    void everyFacingStaysInsideItsBlock() {
        // Three block kinds go into one list, so one loop checks every rotation of each.
        List<Block> cells = new ArrayList<>();
        for (CytetoPresetGeometry geometry : CytetoPresetGeometry.values()) {
            cells.add(new CytetoPresetDirectionalBlock(geometry, Properties.of()));
        }
        for (CytetoArchitecturalGeometry geometry : CytetoArchitecturalGeometry.values()) {
            cells.add(new CytetoArchitecturalDirectionalBlock(geometry, Properties.of()));
        }
        // Platform collision boxes are looked up by numeric id: 56 ids from 11466 to 11521 and 4
        // from 11548 to 11551, so 60 platforms.
        IntStream.concat(IntStream.rangeClosed(11466, 11521), IntStream.rangeClosed(11548, 11551)).forEach(id -> cells.add(
                new CytetoPlatformBlock(Properties.of(), CytetoPlatformGeometry.collisionBoxes(Integer.toString(id)))));
        for (Block block : cells) {
            for (Rotation rotation : Rotation.values()) {
                // Rotating the default state covers each facing, and bounds() gives the single box
                // enclosing the whole shape.
                AABB bounds = shape(block.defaultBlockState().rotate(rotation)).bounds();
                // Every shape must stay in [0,1] on all axes; a platform must also span exactly
                // from 0 to 1 in y.
                assertTrue(within(bounds, 0, 1) && (!(block instanceof CytetoPlatformBlock) || bounds.minY == 0 && bounds.maxY == 1),
                        block.getClass().getSimpleName() + " " + rotation + " " + bounds);
            }
        }
    }

    /**
     * A fixed architectural piece looks the same from every side, so a geometry carries a facing
     * exactly when a quarter turn changes its shape.
     */
    @Test
    void architecturalFacingMatchesItsShape() {
        for (CytetoArchitecturalGeometry geometry : CytetoArchitecturalGeometry.values()) {
            BlockState north = new CytetoArchitecturalDirectionalBlock(geometry, Properties.of()).defaultBlockState();
            // A NOT_SAME join that is not empty means the north shape and the quarter-turned shape
            // differ, which must match directional().
            assertEquals(geometry.directional(), Shapes.joinIsNotEmpty(shape(north), shape(north.rotate(Rotation.CLOCKWISE_90)), BooleanOp.NOT_SAME),
                    geometry.name());
            // EIGHTH_SLAB is left out of the comparison between the fixed block and the north
            // facing.
            if (!geometry.directional() && geometry != CytetoArchitecturalGeometry.EIGHTH_SLAB) {
                BlockState fixed = new CytetoArchitecturalBlock(geometry, Properties.of()).defaultBlockState();
                // The fixed block must have exactly the same shape as the directional block's
                // north state.
                assertFalse(Shapes.joinIsNotEmpty(shape(north), shape(fixed), BooleanOp.NOT_SAME), geometry.name());
            }
        }
    }

    /**
     * Traffic shapes overhang at most one block on each side, and each declared port turns with
     * the facing and stays covered where it meets the block face, sampled just inside the face.
     */
    @Test
    void trafficShapesKeepTheirEnvelopeAndPorts() {
        for (CytetoTrafficGeometry geometry : CytetoTrafficGeometry.values()) {
            for (Rotation rotation : Rotation.values()) {
                List<AABB> boxes = shape(new CytetoTrafficDirectionalBlock(geometry, Properties.of()).defaultBlockState().rotate(rotation)).toAabbs();
                // Each box must stay within [-1,2], which allows at most one block of overhang on
                // any side.
                assertTrue(boxes.stream().allMatch(box -> within(box, -1, 2)), geometry.key() + " " + rotation);
                for (CytetoTrafficGeometry.TrafficPort port : geometry.ports()) {
                    // The port's direction turns with the block, so it is checked on the rotated
                    // side.
                    Direction side = rotation.rotate(port.direction());
                    // AABB.contains tests max edges exclusively, so a point exactly on a positive
                    // face could miss. Sampling 1e-6 inside the face avoids that.
                    double depth = side.getAxisDirection() == Direction.AxisDirection.POSITIVE ? 1 - 1.0E-6 : 1.0E-6;
                    // Profile bounds are in sixteenths; with minimum 4 and maximum 12, the samples
                    // are 4.5/16, 0.5 and 11.5/16.
                    double[] samples = {(port.profile().minimum() + 0.5) / 16, 0.5, (port.profile().maximum() - 0.5) / 16};
                    for (double a : samples) {
                        for (double b : samples) {
                            // a and b spread over the face's two in-plane axes: y and z for an X
                            // face, x and z for a Y face, x and y for a Z face, giving nine points
                            // per port.
                            double x = side.getAxis() == Direction.Axis.X ? depth : a;
                            double y = side.getAxis() == Direction.Axis.Y ? depth : side.getAxis() == Direction.Axis.X ? a : b;
                            double z = side.getAxis() == Direction.Axis.Z ? depth : b;
                            assertTrue(boxes.stream().anyMatch(box -> box.contains(x, y, z)), geometry.key() + " " + rotation + " " + side);
                        }
                    }
                }
            }
        }
    }

    private static VoxelShape shape(BlockState state) {
        // The shape is taken at the origin of an empty getter, so any shape that depends on its
        // neighbours sees only air.
        return state.getShape(EmptyBlockGetter.INSTANCE, BlockPos.ZERO);
    }

    private static boolean within(AABB box, double min, double max) {
        // Both ends are inclusive, so a box touching min or max still passes.
        return box.minX >= min && box.minY >= min && box.minZ >= min && box.maxX <= max && box.maxY <= max && box.maxZ <= max;
    }
}
