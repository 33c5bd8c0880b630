/*
 * Enumerates the 24 ways a pipe frame can sit in the world, each a perpendicular forward and up
 * with a fixed right, and maps a form's local ends to world sides. At class load it indexes
 * constants by forward and up. For each CytetoPipeForm it then groups orientations by the set of
 * world sides the form opens on, keeps the first constant in declaration order as each group's
 * canonical frame, and fails if the group count is wrong. rotate and mirror build new frames
 * through from, and canonicalFor collapses any frame to the representative opening the same sides.
 */
package com.cyteto.neo.world.level.block;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public enum CytetoPipeOrientation implements StringRepresentable {
    /**
     * Right is listed per constant, not computed; with east as +X, up as +Y and south as +Z, every
     * constant's right equals up × forward. So the same forward with up negated has right negated:
     * NORTH_UP has WEST, NORTH_DOWN has EAST.
     */
    NORTH_UP("north_up", Direction.NORTH, Direction.UP, Direction.WEST),
    NORTH_EAST("north_east", Direction.NORTH, Direction.EAST, Direction.UP),
    NORTH_DOWN("north_down", Direction.NORTH, Direction.DOWN, Direction.EAST),
    NORTH_WEST("north_west", Direction.NORTH, Direction.WEST, Direction.DOWN),
    EAST_UP("east_up", Direction.EAST, Direction.UP, Direction.NORTH),
    EAST_SOUTH("east_south", Direction.EAST, Direction.SOUTH, Direction.UP),
    EAST_DOWN("east_down", Direction.EAST, Direction.DOWN, Direction.SOUTH),
    EAST_NORTH("east_north", Direction.EAST, Direction.NORTH, Direction.DOWN),
    SOUTH_UP("south_up", Direction.SOUTH, Direction.UP, Direction.EAST),
    SOUTH_WEST("south_west", Direction.SOUTH, Direction.WEST, Direction.UP),
    SOUTH_DOWN("south_down", Direction.SOUTH, Direction.DOWN, Direction.WEST),
    SOUTH_EAST("south_east", Direction.SOUTH, Direction.EAST, Direction.DOWN),
    WEST_UP("west_up", Direction.WEST, Direction.UP, Direction.SOUTH),
    WEST_NORTH("west_north", Direction.WEST, Direction.NORTH, Direction.UP),
    WEST_DOWN("west_down", Direction.WEST, Direction.DOWN, Direction.NORTH),
    WEST_SOUTH("west_south", Direction.WEST, Direction.SOUTH, Direction.DOWN),
    UP_NORTH("up_north", Direction.UP, Direction.NORTH, Direction.EAST),
    UP_EAST("up_east", Direction.UP, Direction.EAST, Direction.SOUTH),
    UP_SOUTH("up_south", Direction.UP, Direction.SOUTH, Direction.WEST),
    UP_WEST("up_west", Direction.UP, Direction.WEST, Direction.NORTH),
    DOWN_NORTH("down_north", Direction.DOWN, Direction.NORTH, Direction.WEST),
    DOWN_EAST("down_east", Direction.DOWN, Direction.EAST, Direction.NORTH),
    DOWN_SOUTH("down_south", Direction.DOWN, Direction.SOUTH, Direction.EAST),
    DOWN_WEST("down_west", Direction.DOWN, Direction.WEST, Direction.SOUTH);

    /**
     * Keyed by forward and up only; the 24 constants use 24 distinct pairs, and an equal or
     * opposite pair has no entry, which is how from rejects it.
     */
    private static final Map<FrameKey, CytetoPipeOrientation> BY_FRAME = new HashMap<>();
    private static final Map<CytetoPipeForm, List<CytetoPipeOrientation>> CANONICAL_ORIENTATIONS =
            new EnumMap<>(CytetoPipeForm.class);
    private static final Map<CytetoPipeForm, Map<Integer, CytetoPipeOrientation>> CANONICAL_BY_PORTS =
            new EnumMap<>(CytetoPipeForm.class);

    static {
        for (CytetoPipeOrientation orientation : values()) {
            BY_FRAME.put(new FrameKey(orientation.forward, orientation.up), orientation);
        }

        // Orientations are visited in declaration order and putIfAbsent keeps the first per port
        // mask, making it canonical. For STRAIGHT, NORTH_UP (world ends SOUTH and NORTH, mask 12)
        // is kept, and later north–south frames such as SOUTH_EAST share its mask.
        for (CytetoPipeForm form : CytetoPipeForm.values()) {
            Map<Integer, CytetoPipeOrientation> canonical = new LinkedHashMap<>();
            for (CytetoPipeOrientation orientation : values()) {
                canonical.putIfAbsent(portMask(form, orientation), orientation);
            }
            List<CytetoPipeOrientation> orientations = List.copyOf(canonical.values());
            // The check runs during static initialisation, so a mismatch aborts it and the enum
            // cannot be used at all.
            if (orientations.size() != expectedOrientationCount(form)) {
                throw new IllegalStateException("Unexpected fixed-pipe orientation count for " + form);
            }
            CANONICAL_ORIENTATIONS.put(form, orientations);
            // Only canonicalFor queries this unmodifiable copy, by mask; declaration order is kept
            // by the list stored just above.
            CANONICAL_BY_PORTS.put(form, Map.copyOf(canonical));
        }
    }

    private final String serializedName;
    private final Direction forward;
    private final Direction up;
    private final Direction right;

    CytetoPipeOrientation(String serializedName, Direction forward, Direction up, Direction right) {
        this.serializedName = serializedName;
        this.forward = forward;
        this.up = up;
        this.right = right;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }

    public Direction forward() {
        return forward;
    }

    public Direction up() {
        return up;
    }

    public Direction right() {
        return right;
    }

    /**
     * Local NORTH is the frame's back, EAST and WEST follow right, UP and DOWN follow up; for
     * example, EAST_UP sends local NORTH to WEST and local EAST to NORTH.
     */
    public Direction world(Direction localDirection) {
        return switch (localDirection) {
            case NORTH -> forward.getOpposite();
            case SOUTH -> forward;
            case EAST -> right;
            case WEST -> right.getOpposite();
            case UP -> up;
            case DOWN -> up.getOpposite();
        };
    }

    /**
     * Rotation turns horizontal directions and leaves UP and DOWN alone, so the pair stays
     * perpendicular and from finds it; right comes from the table rather than being rotated.
     */
    public CytetoPipeOrientation rotate(Rotation rotation) {
        return from(rotation.rotate(forward), rotation.rotate(up));
    }

    /**
     * Treats the pipe as an ELBOW, so up is negated as for the other flat forms.
     */
    public CytetoPipeOrientation mirror(Mirror mirror) {
        return mirror(mirror, CytetoPipeForm.ELBOW);
    }

    /**
     * A reflection cannot be stored as a frame, since right is always up × forward. The flat forms
     * have only horizontal local ends, so negating up, which negates right, puts local EAST and
     * WEST on the mirrored sides. FIVE_WAY keeps up because its UP end must follow; it has both
     * EAST and WEST, so the reversed right changes nothing.
     */
    public CytetoPipeOrientation mirror(Mirror mirror, CytetoPipeForm form) {
        if (mirror == Mirror.NONE) {
            return this;
        }

        Direction mirroredForward = mirror.mirror(forward);
        Direction mirroredUp = mirror.mirror(up);
        return switch (form) {
            case FIVE_WAY, SIX_WAY -> from(mirroredForward, mirroredUp);
            case STRAIGHT, ELBOW, TEE, CROSS -> from(mirroredForward, mirroredUp.getOpposite());
        };
    }

    /**
     * Throws IllegalArgumentException for equal or opposite directions, because only perpendicular
     * pairs are keys.
     */
    public static CytetoPipeOrientation from(Direction forward, Direction up) {
        CytetoPipeOrientation orientation = BY_FRAME.get(new FrameKey(forward, up));
        if (orientation == null) {
            throw new IllegalArgumentException("Pipe frame needs perpendicular forward and up directions: "
                    + forward + ", " + up);
        }
        return orientation;
    }

    /**
     * Unmodifiable list in declaration order whose size is the count checked at load, such as
     * three for STRAIGHT.
     */
    public static List<CytetoPipeOrientation> orientationsFor(CytetoPipeForm form) {
        return CANONICAL_ORIENTATIONS.get(form);
    }

    /**
     * Two frames share a canonical frame exactly when they open the form on the same world sides;
     * for SIX_WAY every orientation collapses to NORTH_UP.
     */
    public static CytetoPipeOrientation canonicalFor(CytetoPipeForm form, CytetoPipeOrientation orientation) {
        CytetoPipeOrientation canonical = CANONICAL_BY_PORTS.get(form).get(portMask(form, orientation));
        if (canonical == null) {
            throw new IllegalArgumentException("No canonical frame for " + form + "/" + orientation);
        }
        return canonical;
    }

    /**
     * Sets bit ordinal() for each world side the form opens on, with Direction order DOWN, UP,
     * NORTH, SOUTH, WEST, EAST. The 6-bit result ignores which local end produced which side.
     */
    private static int portMask(CytetoPipeForm form, CytetoPipeOrientation orientation) {
        int mask = 0;
        for (Direction localEnd : form.localEnds()) {
            mask |= 1 << orientation.world(localEnd).ordinal();
        }
        return mask;
    }

    /**
     * STRAIGHT has one group per axis and CROSS one per plane. ELBOW has one per unordered
     * perpendicular pair (6 × 4 / 2 = 12), TEE an axis times four stubs (3 × 4), and FIVE_WAY one
     * per missing side.
     */
    private static int expectedOrientationCount(CytetoPipeForm form) {
        return switch (form) {
            case STRAIGHT, CROSS -> 3;
            case ELBOW, TEE -> 12;
            case FIVE_WAY -> 6;
            case SIX_WAY -> 1;
        };
    }

    /**
     * Record equality over the two directions gives the HashMap key value semantics.
     */
    private record FrameKey(Direction forward, Direction up) {
    }
}
