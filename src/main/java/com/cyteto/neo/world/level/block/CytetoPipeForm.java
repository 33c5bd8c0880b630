/*
 * Names six pipe shapes and lists each one's open ends in the pipe's own frame.
 * CytetoPipeOrientation.world turns these ends into world sides, where local SOUTH is forward,
 * EAST is right and UP is up. Both name accessors return each constant's string unchanged.
 */
package com.cyteto.neo.world.level.block;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;

public enum CytetoPipeForm implements StringRepresentable {
    STRAIGHT("straight", Direction.NORTH, Direction.SOUTH),
    ELBOW("elbow", Direction.SOUTH, Direction.EAST),
    TEE("tee", Direction.NORTH, Direction.SOUTH, Direction.EAST),
    CROSS("cross", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST),
    FIVE_WAY("five_way", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP),
    SIX_WAY("six_way", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN);

    private final String serializedName;
    /**
     * Immutable list made by List.of, which also rejects a null end; hasLocalEnd is a membership
     * test on this list.
     */
    private final List<Direction> localEnds;

    CytetoPipeForm(String serializedName, Direction... localEnds) {
        this.serializedName = serializedName;
        this.localEnds = List.of(localEnds);
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }

    public String serializedName() {
        return serializedName;
    }

    public List<Direction> localEnds() {
        return localEnds;
    }

    public boolean hasLocalEnd(Direction localDirection) {
        return localEnds.contains(localDirection);
    }
}
