// Stand-in for Minecraft's Mirror, written from this mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;

public enum Mirror implements StringRepresentable {
    NONE("none"), LEFT_RIGHT("left_right"), FRONT_BACK("front_back");

    private final String id;

    Mirror(String id) {
        this.id = id;
    }

    /**
     * LEFT_RIGHT flips the z axis and FRONT_BACK the x axis; a direction along the flipped axis
     * turns around.
     */
    public Rotation getRotation(Direction direction) {
        Direction.Axis axis = direction.getAxis();
        return this == LEFT_RIGHT && axis == Direction.Axis.Z || this == FRONT_BACK && axis == Direction.Axis.X
                ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }

    public Direction mirror(Direction direction) {
        return getRotation(direction) == Rotation.CLOCKWISE_180 ? direction.getOpposite() : direction;
    }

    public int mirror(int rotation, int count) {
        int half = count / 2;
        int turned = rotation > half ? rotation - count : rotation;
        return switch (this) {
            case LEFT_RIGHT -> (half - turned + count) % count;
            case FRONT_BACK -> (count - turned) % count;
            default -> rotation;
        };
    }

    @Override
    public String getSerializedName() {
        return id;
    }
}
