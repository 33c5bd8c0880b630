/*
 * A full-height wall block whose four horizontal arms either follow its neighbours or are set by
 * the player, with a separate visual offset on each horizontal axis. In automatic mode, placement
 * and every neighbour update recompute the arms from the adjacent blocks. Setting MANUAL stops
 * that, and cycleShape then steps through a fixed table of arm patterns. The outline and occlusion
 * shapes are built from the arms and shifted by the X and Z offsets, while collision uses the
 * unshifted shape. Rotation and mirroring remap both the arms and the offsets through shared
 * transform helpers.
 */
package com.cyteto.neo.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CytetoWallBlock extends Block implements CytetoShapeCyclableBlock, CytetoVisualOffsetBlock {
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");
    /**
     * When true, neighbour updates leave the four arm properties alone; cycleShape is what sets
     * and clears it.
     */
    public static final BooleanProperty MANUAL = BooleanProperty.create("manual");
    public static final EnumProperty<CytetoVisualOffset> X_OFFSET = EnumProperty.create(
            "x_offset",
            CytetoVisualOffset.class);
    public static final EnumProperty<CytetoVisualOffset> Z_OFFSET = EnumProperty.create(
            "z_offset",
            CytetoVisualOffset.class);

    /**
     * Iteration order for building the shape; the result is a union, so the order does not change
     * it.
     */
    private static final Direction[] HORIZONTAL_DIRECTIONS = {
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST
    };

    // Manual connection patterns in cycle order, each as {north, east, south, west}.
    private static final boolean[][] MANUAL_SHAPES = {
            {false, false, false, false},
            {true, false, true, false},
            {false, true, false, true},
            {true, false, false, false},
            {false, true, false, false},
            {false, false, true, false},
            {false, false, false, true},
            {true, true, false, false},
            {false, true, true, false},
            {false, false, true, true},
            {true, false, false, true},
            {true, true, true, false},
            {false, true, true, true},
            {true, false, true, true},
            {true, true, false, true},
            {true, true, true, true}
    };

    /**
     * Width in pixels of the core and arms; it also decides connections, since walls only join
     * walls of equal thickness.
     */
    private final int thickness;

    public CytetoWallBlock(int thickness, BlockBehaviour.Properties properties) {
        super(properties);
        this.thickness = thickness;
        // Starts with no arms, automatic mode and centred offsets; placement then overwrites the
        // arms from the neighbours.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(NORTH, false)
                .setValue(EAST, false)
                .setValue(SOUTH, false)
                .setValue(WEST, false)
                .setValue(MANUAL, false)
                .setValue(X_OFFSET, CytetoVisualOffset.CENTER)
                .setValue(Z_OFFSET, CytetoVisualOffset.CENTER));
    }

    @Override
    protected boolean useShapeForLightOcclusion(BlockState state) {
        return true;
    }

    @Override
    protected float getMaxHorizontalOffset() {
        return 0.5F;
    }

    /**
     * Occlusion and outline follow the visual offset, but collision below does not, so entities
     * still collide with the centred wall.
     */
    @Override
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        return this.offsetWallShape(state);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.offsetWallShape(state);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.wallShape(state);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The placed state gets its arms from the four neighbours right away.
        return this.updateConnections(this.defaultBlockState(), context.getLevel(), context.getClickedPos());
    }

    @Override
    protected BlockState updateShape(
            BlockState state,
            Direction direction,
            BlockState neighborState,
            LevelAccessor level,
            BlockPos currentPos,
            BlockPos neighborPos) {
        // Manual states keep their chosen arms and get only the base behaviour.
        if (state.getValue(MANUAL)) {
            return super.updateShape(state, direction, neighborState, level, currentPos, neighborPos);
        }

        // The base result comes first, then all four arms are rechecked, not just the side that
        // changed.
        return this.updateConnections(
                super.updateShape(state, direction, neighborState, level, currentPos, neighborPos),
                level,
                currentPos);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        var rotated = CytetoStateTransforms.rotateHorizontalConnections(state, rotation, NORTH, EAST, SOUTH, WEST);
        return CytetoStateTransforms.rotateVisualOffsets(rotated, rotation, X_OFFSET, Z_OFFSET);
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        var mirrored = CytetoStateTransforms.mirrorHorizontalConnections(state, mirror, NORTH, EAST, SOUTH, WEST);
        return CytetoStateTransforms.mirrorVisualOffsets(mirrored, mirror, X_OFFSET, Z_OFFSET);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(NORTH, EAST, SOUTH, WEST, MANUAL, X_OFFSET, Z_OFFSET);
    }

    @Nullable
    @Override
    public BlockState cycleShape(BlockState state, Level level, BlockPos pos, Player player) {
        // The first cycle from automatic mode always lands on table index 0 (no arms), whatever
        // the automatic arms were.
        if (!state.getValue(MANUAL)) {
            return state
                    .setValue(MANUAL, true)
                    .setValue(NORTH, false)
                    .setValue(EAST, false)
                    .setValue(SOUTH, false)
                    .setValue(WEST, false);
        }

        int currentIndex = manualShapeIndex(state);
        // Past the last entry (index 15, all four arms), the cycle returns to automatic mode:
        // auto, 0, 1 … 15, auto.
        if (currentIndex >= MANUAL_SHAPES.length - 1) {
            return this.updateConnections(state.setValue(MANUAL, false), level, pos);
        }

        // Example: arms north and south match index 1, so the next state has only east and west
        // arms.
        return applyManualShape(state, currentIndex + 1);
    }

    @Nullable
    @Override
    public BlockState cycleVisualOffset(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            CytetoVisualOffsetAxis axis) {
        return switch (axis) {
            case X -> state.setValue(X_OFFSET, state.getValue(X_OFFSET).next());
            case Z -> state.setValue(Z_OFFSET, state.getValue(Z_OFFSET).next());
        };
    }

    /**
     * Pixel counts become block units by dividing by 16; for example, 4 pixels moves the shape by
     * 0.25.
     */
    private VoxelShape offsetWallShape(BlockState state) {
        VoxelShape shape = this.wallShape(state);
        return shape.move(
                state.getValue(X_OFFSET).pixels() / 16.0,
                0.0,
                state.getValue(Z_OFFSET).pixels() / 16.0);
    }

    /**
     * Any block other than this wall gets Vec3.ZERO, so callers can pass arbitrary states.
     */
    public static Vec3 manualVisualOffset(BlockState state, BlockGetter level, BlockPos pos) {
        if (!(state.getBlock() instanceof CytetoWallBlock)) {
            return Vec3.ZERO;
        }
        return new Vec3(
                state.getValue(X_OFFSET).pixels() / 16.0,
                0.0,
                state.getValue(Z_OFFSET).pixels() / 16.0);
    }

    private VoxelShape wallShape(BlockState state) {
        // Centres the core in the block: thickness 4 gives min 6 and max 10; an odd thickness such
        // as 5 rounds down to min 5 and max 10.
        int min = (16 - this.thickness) / 2;
        int max = min + this.thickness;

        VoxelShape shape = centerCore(min, max);

        // Each set arm runs from the block centre to one edge and overlaps the core, so the union
        // is one continuous shape.
        for (Direction direction : HORIZONTAL_DIRECTIONS) {
            if (state.getValue(propertyFor(direction))) {
                shape = Shapes.or(shape, centerArm(direction, min, max));
            }
        }

        return shape;
    }

    /**
     * This reads neighbours only and ignores MANUAL; callers decide when automatic arms apply.
     */
    private BlockState updateConnections(BlockState state, BlockGetter level, BlockPos pos) {
        return state
                .setValue(NORTH, this.connectsTo(level, pos, Direction.NORTH))
                .setValue(EAST, this.connectsTo(level, pos, Direction.EAST))
                .setValue(SOUTH, this.connectsTo(level, pos, Direction.SOUTH))
                .setValue(WEST, this.connectsTo(level, pos, Direction.WEST));
    }

    /**
     * A linear search over the table; because all 16 combinations are listed, a match is always
     * found for a real state.
     */
    private static int manualShapeIndex(BlockState state) {
        for (int i = 0; i < MANUAL_SHAPES.length; i++) {
            boolean[] shape = MANUAL_SHAPES[i];
            if (state.getValue(NORTH) == shape[0]
                    && state.getValue(EAST) == shape[1]
                    && state.getValue(SOUTH) == shape[2]
                    && state.getValue(WEST) == shape[3]) {
                return i;
            }
        }

        // The fallback maps to the no-arm entry.
        return 0;
    }

    private static BlockState applyManualShape(BlockState state, int index) {
        boolean[] shape = MANUAL_SHAPES[index];
        return state
                .setValue(MANUAL, true)
                .setValue(NORTH, shape[0])
                .setValue(EAST, shape[1])
                .setValue(SOUTH, shape[2])
                .setValue(WEST, shape[3]);
    }

    private boolean connectsTo(BlockGetter level, BlockPos pos, Direction direction) {
        BlockPos neighborPos = pos.relative(direction);
        BlockState neighborState = level.getBlockState(neighborPos);

        // Another wall is decided here by thickness alone, so a wall of different thickness never
        // connects, whatever its faces are.
        if (neighborState.getBlock() instanceof CytetoWallBlock neighborWall) {
            return neighborWall.thickness == this.thickness;
        }

        // Fence gates always connect, in any direction.
        if (neighborState.getBlock() instanceof FenceGateBlock) {
            return true;
        }

        // Any other block connects only if its face pointing back at this wall is sturdy.
        return neighborState.isFaceSturdy(level, neighborPos, direction.getOpposite());
    }

    private static BooleanProperty propertyFor(Direction direction) {
        // Every direction that is not east, south or west maps to NORTH; only horizontal
        // directions reach here.
        return switch (direction) {
            case EAST -> EAST;
            case SOUTH -> SOUTH;
            case WEST -> WEST;
            default -> NORTH;
        };
    }

    private static VoxelShape centerCore(int min, int max) {
        return Block.box(min, 0.0, min, max, 16.0, max);
    }

    /**
     * Each arm covers half the block, from the centre (8) to the facing edge; with thickness 4,
     * EAST spans x 8 to 16 and z 6 to 10.
     */
    private static VoxelShape centerArm(Direction direction, int min, int max) {
        return switch (direction) {
            case EAST -> Block.box(8.0, 0.0, min, 16.0, 16.0, max);
            case SOUTH -> Block.box(min, 0.0, 8.0, max, 16.0, 16.0);
            case WEST -> Block.box(0.0, 0.0, min, 8.0, 16.0, max);
            default -> Block.box(min, 0.0, 0.0, max, 16.0, 8.0);
        };
    }
}
