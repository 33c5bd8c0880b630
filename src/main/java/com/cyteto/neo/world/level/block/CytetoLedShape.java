/*
 * Sixteen connection shapes, one for each 4-bit mask of local directions, along with the mapping
 * between local indices and world directions for each face. Local indices 0 to 3 go round the face
 * so that 0 and 2 are opposite, as are 1 and 3, and bit(i) is the mask bit for index i. transform
 * and transformVertical carry a mask or an axis choice through a rotation or mirror. They map
 * local to world on the old face, apply the operator, then map back to local on the new face.
 */
package com.cyteto.neo.world.level.block;

import java.util.function.UnaryOperator;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;

public enum CytetoLedShape implements StringRepresentable {
    /**
     * Constant names label mask bits in local terms, with bit 0 as NORTH; the world direction
     * depends on the face, e.g. on UP bit 0 is world SOUTH.
     */
    ISOLATED("isolated", 0b0000),
    NORTH("north", 0b0001),
    EAST("east", 0b0010),
    NORTH_EAST("north_east", 0b0011),
    SOUTH("south", 0b0100),
    NORTH_SOUTH("north_south", 0b0101),
    EAST_SOUTH("east_south", 0b0110),
    NORTH_EAST_SOUTH("north_east_south", 0b0111),
    WEST("west", 0b1000),
    NORTH_WEST("north_west", 0b1001),
    EAST_WEST("east_west", 0b1010),
    NORTH_EAST_WEST("north_east_west", 0b1011),
    SOUTH_WEST("south_west", 0b1100),
    NORTH_SOUTH_WEST("north_south_west", 0b1101),
    EAST_SOUTH_WEST("east_south_west", 0b1110),
    NORTH_EAST_SOUTH_WEST("north_east_south_west", 0b1111);

    /**
     * The static block fills this; the masks 0 to 15 each have exactly one constant, so no entry
     * stays null.
     */
    private static final CytetoLedShape[] BY_MASK = new CytetoLedShape[16];

    static {
        for (CytetoLedShape shape : values()) {
            BY_MASK[shape.planarMask] = shape;
        }
    }

    private final String serializedName;
    private final int planarMask;

    CytetoLedShape(String serializedName, int planarMask) {
        this.serializedName = serializedName;
        this.planarMask = planarMask;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }

    public boolean isIsolated() {
        return this == ISOLATED;
    }

    public int planarMask() {
        return planarMask;
    }

    public static CytetoLedShape planar(int mask) {
        // Only the low four bits are used, so planar(0b10011) returns NORTH_EAST.
        return BY_MASK[mask & 0b1111];
    }

    /**
     * Example on face UP with CLOCKWISE_90: NORTH (local 0, world SOUTH) turns to WEST, which is
     * local 3, so the result is WEST.
     */
    public CytetoLedShape transform(Direction oldFace, Direction newFace, UnaryOperator<Direction> transform) {
        int transformedMask = 0;
        for (int local = 0; local < 4; local++) {
            if ((planarMask & bit(local)) != 0) {
                int transformedLocal = localIndex(newFace, transform.apply(worldDirection(oldFace, local)));
                transformedMask |= bit(transformedLocal);
            }
        }
        return planar(transformedMask);
    }

    public static boolean transformVertical(boolean vertical, Direction oldFace, Direction newFace, UnaryOperator<Direction> transform) {
        // Local 0 stands for the vertical axis and local 1 for the other; the parity test works
        // because even indices share one axis and odd indices the other.
        int oldAxisDirection = vertical ? 0 : 1;
        int transformed = localIndex(newFace, transform.apply(worldDirection(oldFace, oldAxisDirection)));
        return transformed % 2 == 0;
    }

    public static Direction worldDirection(Direction face, int localDirection) {
        // A new array is allocated on each call; the rows cover all six faces and hold only
        // directions that lie along the face.
        Direction[] directions = switch (face) {
            case NORTH -> new Direction[]{Direction.UP, Direction.EAST, Direction.DOWN, Direction.WEST};
            case EAST -> new Direction[]{Direction.UP, Direction.SOUTH, Direction.DOWN, Direction.NORTH};
            case SOUTH -> new Direction[]{Direction.UP, Direction.WEST, Direction.DOWN, Direction.EAST};
            case WEST -> new Direction[]{Direction.UP, Direction.NORTH, Direction.DOWN, Direction.SOUTH};
            case UP -> new Direction[]{Direction.SOUTH, Direction.EAST, Direction.NORTH, Direction.WEST};
            case DOWN -> new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
        };
        // floorMod wraps any int, so -1 maps to index 3 and 5 to index 1.
        return directions[Math.floorMod(localDirection, 4)];
    }

    public static int localIndex(Direction face, Direction worldDirection) {
        for (int local = 0; local < 4; local++) {
            if (worldDirection(face, local) == worldDirection) {
                return local;
            }
        }
        // Reached for either direction along the face axis, since those appear in no row.
        throw new IllegalArgumentException(worldDirection + " is not tangent to LED face " + face);
    }

    public static int bit(int localDirection) {
        return 1 << Math.floorMod(localDirection, 4);
    }
}
