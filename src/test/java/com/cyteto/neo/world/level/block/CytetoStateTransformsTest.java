/*
 * Tests how the mod's block states and shapes follow Minecraft's Rotation and Mirror. Wall links
 * and visual offsets turn together, and facing blocks turn boxes authored for north. Connecting
 * railings and vertical slabs mirror, and the stair cycle closes. Shared helpers read a state's
 * outline bounds at the origin, test whether a box reaches a cube face, and build states from a
 * four-bit link mask.
 */
package com.cyteto.neo.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;

class CytetoStateTransformsTest {
    /**
     * Same order as the link bits, so HORIZONTAL.get(side) is the side of bit side.
     */
    static final List<Direction> HORIZONTAL = List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);

    @Test
    void wallTurnsLinksAndOffsetsTogether() {
        CytetoWallBlock wall = new CytetoWallBlock(4, Properties.of());
        // North and east links, X offset +2 pixels, Z offset -4 pixels.
        BlockState state = wall(wall, 0b0011, 2, -4);
        // Clockwise, north and east links land on east and south; Z -4 becomes X +4 and X +2 becomes Z +2.
        assertEquals(wall(wall, 0b0110, 4, 2), state.rotate(Rotation.CLOCKWISE_90));
        assertEquals(wall(wall, 0b1100, -2, 4), state.rotate(Rotation.CLOCKWISE_180));
        // Counterclockwise, north and east links go to west and north (0b1001); Z -4 becomes X -4
        // and X +2 becomes Z -2.
        assertEquals(wall(wall, 0b1001, -4, -2), state.rotate(Rotation.COUNTERCLOCKWISE_90));
        // LEFT_RIGHT swaps north and south, so north plus east becomes south plus east (0b0110)
        // and Z -4 becomes +4 while X stays.
        assertEquals(wall(wall, 0b0110, 2, 4), state.mirror(Mirror.LEFT_RIGHT));
        // FRONT_BACK swaps east and west, so north plus east becomes north plus west (0b1001) and
        // X +2 becomes -2.
        assertEquals(wall(wall, 0b1001, -2, -4), state.mirror(Mirror.FRONT_BACK));
        // The outline is drawn at the offset while collision keeps the unshifted post.
        assertEquals(state.getCollisionShape(EmptyBlockGetter.INSTANCE, BlockPos.ZERO).bounds().move(0.125, 0, -0.25), bounds(state));

        for (CytetoVisualOffset offset : CytetoVisualOffset.values()) {
            assertSame(offset, CytetoVisualOffset.fromPixels(offset.pixels()));
            // Offsets step up by two pixels and wrap, e.g. +6 goes to +8 and +8 goes back to -8.
            assertEquals(offset == CytetoVisualOffset.POSITIVE_8 ? -8 : offset.pixels() + 2, offset.next().pixels());
        }
        assertThrows(IllegalArgumentException.class, () -> CytetoVisualOffset.fromPixels(3));
        // Cycling the Z axis from -4 gives -2 and leaves X and the links alone.
        assertEquals(state.setValue(CytetoWallBlock.Z_OFFSET, CytetoVisualOffset.NEGATIVE_2),
                wall.cycleVisualOffset(state, null, BlockPos.ZERO, null, CytetoVisualOffsetAxis.Z));
    }

    /**
     * A box authored in the back-left corner facing north stays back-left for every facing.
     */
    @Test
    void facingBlocksTurnNorthAuthoredBoxes() {
        // In pixels this box spans x 0 to 4 and z 12 to 16, so facing north it touches the south
        // and west faces.
        double[][] corner = {{0, 0, 12, 4, 16, 16}};
        for (Block block : List.of(new CytetoDirectionalBlock(Properties.of(), corner), new CytetoCurtainWallBlock(Properties.of(), corner),
                new CytetoRailingBlock(Properties.of(), corner), new CytetoConnectingRailingBlock(Properties.of(), corner, corner, corner))) {
            for (Direction facing : HORIZONTAL) {
                BlockState state = block.defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, facing);
                // Expected: not the facing side, but the opposite and counterclockwise sides. For
                // EAST that means the west and north faces.
                assertEquals(List.of(false, true, true, false), List.of(touches(bounds(state), facing), touches(bounds(state), facing.getOpposite()),
                        touches(bounds(state), facing.getCounterClockWise()), touches(bounds(state), facing.getClockWise())), block.getClass().getSimpleName() + " " + facing);
                assertSame(facing.getClockWise(), state.rotate(Rotation.CLOCKWISE_90).getValue(HorizontalDirectionalBlock.FACING));
                assertSame(Mirror.FRONT_BACK.mirror(facing), state.mirror(Mirror.FRONT_BACK).getValue(HorizontalDirectionalBlock.FACING));
            }
        }
        CytetoCurtainWallBlock turning = new CytetoCurtainWallBlock(Properties.of(), corner, true);
        assertSame(Direction.EAST, turning.cycleShape(turning.defaultBlockState(), null, BlockPos.ZERO, null).getValue(CytetoCurtainWallBlock.FACING));
    }

    @Test
    void connectingRailingMirrorsLinksAndReachesEachLinkedSide() {
        double[][] post = {{7, 0, 7, 9, 16, 9}};
        CytetoConnectingRailingBlock railing = new CytetoConnectingRailingBlock(Properties.of(), post, new double[][] {{8, 0, 7, 16, 16, 9}}, post);
        assertEquals(railing(railing, 0b0011), railing(railing, 0b1001).mirror(Mirror.FRONT_BACK));
        // Links start at 1, so the no-link case is skipped. The 7 to 9 post reaches no face on its
        // own.
        for (int links = 1; links < 16; links++) {
            for (int side = 0; side < 4; side++) {
                // A face is reached exactly when its bit is set; for links 5 (0b0101) only north
                // and south are touched.
                assertEquals((links & 1 << side) != 0, touches(bounds(railing(railing, links)), HORIZONTAL.get(side)), "links " + links);
            }
        }
    }

    @Test
    void verticalSlabMirrorKeepsThePhysicalHalf() {
        BlockState northLeft = new CytetoVerticalSlabBlock(Blocks.STONE, Properties.of()).defaultBlockState();
        assertEquals(new AABB(0, 0, 0, 0.5, 1, 1), bounds(northLeft));
        for (Direction facing : HORIZONTAL) {
            for (CytetoVerticalSlabType type : CytetoVerticalSlabType.values()) {
                BlockState state = northLeft.setValue(CytetoVerticalSlabBlock.FACING, facing).setValue(CytetoVerticalSlabBlock.TYPE, type);
                AABB box = bounds(state);
                // LEFT_RIGHT reflects Z only: a box over z 0 to 0.5 must move to z 0.5 to 1 with X
                // unchanged.
                assertEquals(new AABB(box.minX, 0, 1 - box.maxZ, box.maxX, 1, 1 - box.minZ), bounds(state.mirror(Mirror.LEFT_RIGHT)));
                // FRONT_BACK reflects X only: the default box over x 0 to 0.5 must land on x 0.5
                // to 1.
                assertEquals(new AABB(1 - box.maxX, 0, box.minZ, 1 - box.minX, 1, box.maxZ), bounds(state.mirror(Mirror.FRONT_BACK)));
            }
        }
    }

    @Test
    void stairCycleVisitsEveryShapeOnBothHalves() {
        CytetoStairBlock stair = new CytetoStairBlock(Blocks.STONE.defaultBlockState(), Properties.of());
        Set<BlockState> seen = new HashSet<>();
        BlockState state = stair.defaultBlockState();
        for (int press = 0; press < 10; press++) {
            seen.add(state);
            state = stair.cycleShape(state, null, BlockPos.ZERO, null);
        }
        // Ten distinct states and a return to the default on the tenth press mean the cycle length
        // is exactly ten.
        assertEquals(10, seen.size());
        assertSame(stair.defaultBlockState(), state);
    }

    static AABB bounds(BlockState state) {
        // The empty getter gives no neighbours, so the outline depends on the state alone.
        return state.getShape(EmptyBlockGetter.INSTANCE, BlockPos.ZERO).bounds();
    }

    static boolean touches(AABB bounds, Direction side) {
        // Positive sides test the max edge against 1, negative sides the min edge against 0; EAST
        // checks maxX >= 1.
        return side.getAxisDirection() == Direction.AxisDirection.POSITIVE ? bounds.max(side.getAxis()) >= 1 : bounds.min(side.getAxis()) <= 0;
    }

    private static BlockState wall(CytetoWallBlock wall, int links, int x, int z) {
        // Offsets are given in pixels; fromPixels throws for values that are not an offset, such
        // as 3.
        return links(wall.defaultBlockState(), links, CytetoWallBlock.NORTH, CytetoWallBlock.EAST, CytetoWallBlock.SOUTH, CytetoWallBlock.WEST)
                .setValue(CytetoWallBlock.X_OFFSET, CytetoVisualOffset.fromPixels(x)).setValue(CytetoWallBlock.Z_OFFSET, CytetoVisualOffset.fromPixels(z));
    }

    private static BlockState railing(CytetoConnectingRailingBlock railing, int links) {
        return links(railing.defaultBlockState(), links, CytetoConnectingRailingBlock.NORTH, CytetoConnectingRailingBlock.EAST,
                CytetoConnectingRailingBlock.SOUTH, CytetoConnectingRailingBlock.WEST);
    }

    /**
     * Links are one bit per side in north, east, south, west order.
     */
    private static BlockState links(BlockState state, int links, BooleanProperty... sides) {
        // Every side is set, cleared bits included, so the default state's links never leak
        // through.
        for (int side = 0; side < 4; side++) {
            state = state.setValue(sides[side], (links & 1 << side) != 0);
        }
        return state;
    }
}
