// Stand-in for Minecraft's StairBlock, written from this mod's calls.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * There is no isPathfindable override, so the default here lets land and water routes pass through
 * these stairs, whereas the game's stairs always answer false.
 */
public class StairBlock extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final EnumProperty<Half> HALF = BlockStateProperties.HALF;
    public static final EnumProperty<StairsShape> SHAPE = BlockStateProperties.STAIRS_SHAPE;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    /**
     * Kept but never read here, while the game's stairs hand events such as stepping on them and
     * random ticks to this base block.
     */
    protected final BlockState baseState;

    public StairBlock(BlockState baseState, Properties properties) {
        super(properties);
        this.baseState = baseState;
        registerDefaultState(stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(HALF, Half.BOTTOM)
                .setValue(SHAPE, StairsShape.STRAIGHT)
                .setValue(WATERLOGGED, false));
    }

    @Override
    protected boolean useShapeForLightOcclusion(BlockState state) {
        return true;
    }

    /**
     * The half slab plus one quarter per upper corner that the facing and shape cover.
     */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        boolean top = state.getValue(HALF) == Half.TOP;
        VoxelShape shape = top ? Block.box(0, 8, 0, 16, 16, 16) : Block.box(0, 0, 0, 16, 8, 16);
        double stepLow = top ? 0.0D : 8.0D;
        Direction facing = state.getValue(FACING);
        for (Direction corner : Direction.Plane.HORIZONTAL) {
            Direction side = corner.getClockWise();
            if (coversCorner(state.getValue(SHAPE), facing, corner, side)) {
                double x1 = corner.getStepX() + side.getStepX() > 0 ? 8.0D : 0.0D;
                double z1 = corner.getStepZ() + side.getStepZ() > 0 ? 8.0D : 0.0D;
                shape = Shapes.joinUnoptimized(shape, Block.box(x1, stepLow, z1, x1 + 8.0D, stepLow + 8.0D, z1 + 8.0D),
                        net.minecraft.world.phys.shapes.BooleanOp.OR);
            }
        }
        return shape.optimize();
    }

    // The quarter between two horizontal directions is raised when it lies on the facing side, with
    // inner shapes adding and outer shapes removing one quarter.
    private static boolean coversCorner(StairsShape shape, Direction facing, Direction first, Direction second) {
        boolean onFront = first == facing || second == facing;
        return switch (shape) {
            case STRAIGHT -> onFront;
            case OUTER_LEFT -> onFront && (first == facing.getCounterClockWise() || second == facing.getCounterClockWise());
            case OUTER_RIGHT -> onFront && (first == facing.getClockWise() || second == facing.getClockWise());
            case INNER_LEFT -> onFront || first == facing.getCounterClockWise() || second == facing.getCounterClockWise();
            case INNER_RIGHT -> onFront || first == facing.getClockWise() || second == facing.getClockWise();
        };
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction face = context.getClickedFace();
        BlockPos pos = context.getClickedPos();
        FluidState fluid = context.getLevel().getFluidState(pos);
        BlockState state = defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection())
                .setValue(HALF, face != Direction.DOWN && (face == Direction.UP || context.getClickLocation().y - pos.getY() <= 0.5D)
                        ? Half.BOTTOM : Half.TOP)
                .setValue(WATERLOGGED, fluid.getType() == Fluids.WATER);
        return state.setValue(SHAPE, getStairsShape(state, context.getLevel(), pos));
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
            LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.getValue(WATERLOGGED)) {
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        return direction.getAxis().isHorizontal()
                ? state.setValue(SHAPE, getStairsShape(state, level, pos))
                : super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    private static StairsShape getStairsShape(BlockState state, BlockGetter level, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        BlockState front = level.getBlockState(pos.relative(facing));
        if (isStairs(front) && state.getValue(HALF) == front.getValue(HALF)) {
            Direction frontFacing = front.getValue(FACING);
            if (frontFacing.getAxis() != facing.getAxis() && canTakeShape(state, level, pos, frontFacing.getOpposite())) {
                return frontFacing == facing.getCounterClockWise() ? StairsShape.OUTER_LEFT : StairsShape.OUTER_RIGHT;
            }
        }
        BlockState back = level.getBlockState(pos.relative(facing.getOpposite()));
        if (isStairs(back) && state.getValue(HALF) == back.getValue(HALF)) {
            Direction backFacing = back.getValue(FACING);
            if (backFacing.getAxis() != facing.getAxis() && canTakeShape(state, level, pos, backFacing)) {
                return backFacing == facing.getCounterClockWise() ? StairsShape.INNER_LEFT : StairsShape.INNER_RIGHT;
            }
        }
        return StairsShape.STRAIGHT;
    }

    private static boolean canTakeShape(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        BlockState neighbour = level.getBlockState(pos.relative(direction));
        return !isStairs(neighbour) || neighbour.getValue(FACING) != state.getValue(FACING)
                || neighbour.getValue(HALF) != state.getValue(HALF);
    }

    public static boolean isStairs(BlockState state) {
        return state.getBlock() instanceof StairBlock;
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    /**
     * Only a mirror across the facing turns the stair: LEFT_RIGHT swaps every corner shape, while
     * FRONT_BACK swaps the outer corners and keeps the inner ones, as the game does.
     */
    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        Direction.Axis axis = state.getValue(FACING).getAxis();
        StairsShape shape = state.getValue(SHAPE);
        boolean acrossFacing = mirror == Mirror.LEFT_RIGHT && axis == Direction.Axis.Z
                || mirror == Mirror.FRONT_BACK && axis == Direction.Axis.X;
        if (!acrossFacing) {
            return state;
        }
        StairsShape mirrored = switch (shape) {
            case INNER_LEFT -> mirror == Mirror.LEFT_RIGHT ? StairsShape.INNER_RIGHT : shape;
            case INNER_RIGHT -> mirror == Mirror.LEFT_RIGHT ? StairsShape.INNER_LEFT : shape;
            case OUTER_LEFT -> StairsShape.OUTER_RIGHT;
            case OUTER_RIGHT -> StairsShape.OUTER_LEFT;
            case STRAIGHT -> shape;
        };
        return state.rotate(Rotation.CLOCKWISE_180).setValue(SHAPE, mirrored);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, HALF, SHAPE, WATERLOGGED);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }
}
