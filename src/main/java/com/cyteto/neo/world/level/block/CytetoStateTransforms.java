/*
 * Static helpers that rotate and mirror block-state properties without knowing the block: four
 * directional booleans, a pair of X and Z visual offsets, a vertical slab's facing and side, and a
 * stair's facing and shape. Each helper takes the state plus the property objects it should read
 * and write, so different blocks can share them. The connection helpers read every value from the
 * incoming state and write into a separate result, so no direction's value is overwritten before
 * it has been moved.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.StairsShape;

public final class CytetoStateTransforms {
    /**
     * Each connection helper visits all four directions exactly once in this order.
     */
    private static final Direction[] HORIZONTAL_DIRECTIONS = {
            Direction.NORTH,
            Direction.EAST,
            Direction.SOUTH,
            Direction.WEST
    };

    private CytetoStateTransforms() {
    }

    public static BlockState rotateHorizontalConnections(
            BlockState state,
            Rotation rotation,
            BooleanProperty north,
            BooleanProperty east,
            BooleanProperty south,
            BooleanProperty west
    ) {
        // Reads stay on state while writes go to result; reading result instead could pick up a
        // value that was already moved, since with CLOCKWISE_90 north's value lands on east before
        // east is read.
        BlockState result = state;
        for (Direction direction : HORIZONTAL_DIRECTIONS) {
            BooleanProperty sourceProperty = propertyFor(
                    direction,
                    north,
                    east,
                    south,
                    west
            );
            BooleanProperty targetProperty = propertyFor(
                    rotation.rotate(direction),
                    north,
                    east,
                    south,
                    west
            );
            result = result.setValue(targetProperty, state.getValue(sourceProperty));
        }
        return result;
    }

    public static BlockState mirrorHorizontalConnections(
            BlockState state,
            Mirror mirror,
            BooleanProperty north,
            BooleanProperty east,
            BooleanProperty south,
            BooleanProperty west
    ) {
        // Same read-from-state pattern as the rotation; with LEFT_RIGHT the north and south values
        // swap while east and west map to themselves.
        BlockState result = state;
        for (Direction direction : HORIZONTAL_DIRECTIONS) {
            BooleanProperty sourceProperty = propertyFor(
                    direction,
                    north,
                    east,
                    south,
                    west
            );
            BooleanProperty targetProperty = propertyFor(
                    mirror.mirror(direction),
                    north,
                    east,
                    south,
                    west
            );
            result = result.setValue(targetProperty, state.getValue(sourceProperty));
        }
        return result;
    }

    public static BlockState rotateVisualOffsets(
            BlockState state,
            Rotation rotation,
            EnumProperty<CytetoVisualOffset> offsetX,
            EnumProperty<CytetoVisualOffset> offsetZ
    ) {
        // Offsets are turned into signed pixels so the rotation can be done as integer arithmetic
        // on an (x, z) vector.
        int x = state.getValue(offsetX).pixels();
        int z = state.getValue(offsetZ).pixels();
        int rotatedX;
        int rotatedZ;
        switch (rotation) {
            // A clockwise quarter turn maps (x, z) to (-z, x); for example x=4, z=0 becomes x=0,
            // z=4.
            case CLOCKWISE_90 -> {
                rotatedX = -z;
                rotatedZ = x;
            }
            case CLOCKWISE_180 -> {
                rotatedX = -x;
                rotatedZ = -z;
            }
            case COUNTERCLOCKWISE_90 -> {
                rotatedX = z;
                rotatedZ = -x;
            }
            // Rotation.NONE lands here and keeps both offsets.
            default -> {
                rotatedX = x;
                rotatedZ = z;
            }
        }
        // Negating or swapping keeps values inside -8 to 8 in steps of 2, so fromPixels does not
        // throw for offsets read from the enum.
        return state
                .setValue(offsetX, CytetoVisualOffset.fromPixels(rotatedX))
                .setValue(offsetZ, CytetoVisualOffset.fromPixels(rotatedZ));
    }

    public static BlockState mirrorVisualOffsets(
            BlockState state,
            Mirror mirror,
            EnumProperty<CytetoVisualOffset> offsetX,
            EnumProperty<CytetoVisualOffset> offsetZ
    ) {
        int x = state.getValue(offsetX).pixels();
        int z = state.getValue(offsetZ).pixels();
        // LEFT_RIGHT negates the Z offset and FRONT_BACK negates the X offset, matching the axis
        // each Mirror reverses; for example x=6, z=-2 under LEFT_RIGHT becomes x=6, z=2.
        return switch (mirror) {
            case NONE -> state;
            case LEFT_RIGHT -> state
                    .setValue(offsetX, CytetoVisualOffset.fromPixels(x))
                    .setValue(offsetZ, CytetoVisualOffset.fromPixels(-z));
            case FRONT_BACK -> state
                    .setValue(offsetX, CytetoVisualOffset.fromPixels(-x))
                    .setValue(offsetZ, CytetoVisualOffset.fromPixels(z));
        };
    }

    public static BlockState mirrorVerticalSlab(
            BlockState state,
            Mirror mirror,
            EnumProperty<Direction> facing,
            EnumProperty<CytetoVerticalSlabType> type
    ) {
        if (mirror == Mirror.NONE) {
            return state;
        }

        CytetoVerticalSlabType currentType = state.getValue(type);
        // Mirroring reverses handedness, so a left slab becomes right and a right slab becomes
        // left; a centered slab has no side to swap.
        CytetoVerticalSlabType mirroredType = switch (currentType) {
            case LEFT -> CytetoVerticalSlabType.RIGHT;
            case RIGHT -> CytetoVerticalSlabType.LEFT;
            case CENTER -> CytetoVerticalSlabType.CENTER;
        };
        return state
                .setValue(facing, mirror.mirror(state.getValue(facing)))
                .setValue(type, mirroredType);
    }

    public static BlockState mirrorStairShape(
            BlockState state,
            Mirror mirror,
            DirectionProperty facing,
            EnumProperty<StairsShape> shape
    ) {
        Direction direction = state.getValue(facing);
        StairsShape currentShape = state.getValue(shape);
        // LEFT_RIGHT reverses only north and south, so only stairs facing along Z are turned
        // round, and both their inner and outer shapes swap sides.
        if (mirror == Mirror.LEFT_RIGHT
                && direction.getAxis() == Direction.Axis.Z) {
            return state
                    .setValue(facing, direction.getOpposite())
                    .setValue(shape, swapLeftRight(currentShape));
        }
        // FRONT_BACK reverses only east and west, so stairs facing along X are turned round; in
        // this branch only the outer shapes swap sides, and inner and straight shapes keep their
        // value.
        if (mirror == Mirror.FRONT_BACK
                && direction.getAxis() == Direction.Axis.X) {
            StairsShape mirroredShape = switch (currentShape) {
                case OUTER_LEFT -> StairsShape.OUTER_RIGHT;
                case OUTER_RIGHT -> StairsShape.OUTER_LEFT;
                default -> currentShape;
            };
            return state
                    .setValue(facing, direction.getOpposite())
                    .setValue(shape, mirroredShape);
        }
        // Any other combination, including Mirror.NONE, returns the state unchanged.
        return state;
    }

    private static StairsShape swapLeftRight(StairsShape shape) {
        return switch (shape) {
            case OUTER_LEFT -> StairsShape.OUTER_RIGHT;
            case OUTER_RIGHT -> StairsShape.OUTER_LEFT;
            case INNER_LEFT -> StairsShape.INNER_RIGHT;
            case INNER_RIGHT -> StairsShape.INNER_LEFT;
            case STRAIGHT -> StairsShape.STRAIGHT;
        };
    }

    /**
     * Maps a direction to the caller's matching property; anything other than east, south or west,
     * including up and down, falls to north, although rotating or mirroring the horizontal
     * directions used here always yields a horizontal direction.
     */
    private static BooleanProperty propertyFor(
            Direction direction,
            BooleanProperty north,
            BooleanProperty east,
            BooleanProperty south,
            BooleanProperty west
    ) {
        return switch (direction) {
            case EAST -> east;
            case SOUTH -> south;
            case WEST -> west;
            default -> north;
        };
    }
}
