package com.cyteto.neo.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Railing that joins neighbouring connecting railings. A railing with no connection shows its
 * whole panel turned by FACING; once connected it becomes a centre connector with one arm toward
 * each connected side, so runs can turn corners.
 *
 * <p>It is deliberately not a {@link CytetoRailingBlock}: its culling follows connections rather
 * than the long axis.</p>
 */
public class CytetoConnectingRailingBlock extends Block {
    /**
     * The vanilla FACING property, limited to the four horizontal directions.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * One flag per side, set while the neighbour on that side is a connecting railing.
     */
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");

    /**
     * This order fixes the mask bits used by shapeFor (north 1, east 2, south 4, west 8) and the
     * modelShapes index. The switch in shapeFor must follow the same order.
     */
    private static final Direction[] HORIZONTAL_DIRECTIONS = {
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST
    };

    /**
     * Whole panel per facing, in HORIZONTAL_DIRECTIONS order.
     */
    private final VoxelShape[] modelShapes = new VoxelShape[4];
    /**
     * Connector plus arms, indexed by a mask with one bit per side in HORIZONTAL_DIRECTIONS order.
     * Entry 0 is never read, as an unconnected railing uses modelShapes.
     */
    private final VoxelShape[] connectedShapes = new VoxelShape[16];

    /**
     * All boxes are in model units (16 per block). modelBoxes face north; armBoxes describe the arm
     * reaching east from the connector; connectorBoxes stand at the centre and are not turned.
     */
    public CytetoConnectingRailingBlock(
            BlockBehaviour.Properties properties,
            double[][] modelBoxes,
            double[][] armBoxes,
            double[][] connectorBoxes
    ) {
        super(properties);
        VoxelShape[] arms = new VoxelShape[4];
        for (int i = 0; i < HORIZONTAL_DIRECTIONS.length; i++) {
            Direction direction = HORIZONTAL_DIRECTIONS[i];
            modelShapes[i] = CytetoRailingBlock.buildShape(modelBoxes, direction);
            // The turn that takes north to the side's counter-clockwise neighbour takes east to the
            // side itself, e.g. the south arm is the east arm turned as for an east facing.
            arms[i] = CytetoRailingBlock.buildShape(armBoxes, direction.getCounterClockWise());
        }
        // The connector is built for north, which leaves it unturned.
        VoxelShape connector = CytetoRailingBlock.buildShape(connectorBoxes, Direction.NORTH);
        // All 16 masks are joined once here. Example: mask 5 (north and south) is the connector
        // with the north and south arms, a straight run.
        for (int mask = 0; mask < connectedShapes.length; mask++) {
            VoxelShape shape = connector;
            for (int i = 0; i < arms.length; i++) {
                if ((mask & (1 << i)) != 0) {
                    shape = Shapes.or(shape, arms[i]);
                }
            }
            connectedShapes[mask] = shape;
        }
        // The default is facing north with no connections, which shows the whole north panel.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(NORTH, false)
                .setValue(EAST, false)
                .setValue(SOUTH, false)
                .setValue(WEST, false));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeFor(state);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeFor(state);
    }

    /**
     * A shared face is hidden only when both railings are of this block and each connects to the
     * other; a one-way connection or a different style keeps the face drawn.
     */
    @Override
    protected boolean skipRendering(BlockState state, BlockState adjacentState, Direction side) {
        // The horizontal-axis check must come first, because propertyFor maps up and down to NORTH
        // and would read the wrong flag.
        return (side.getAxis().isHorizontal()
                && adjacentState.is(this)
                && state.getValue(propertyFor(side))
                && adjacentState.getValue(propertyFor(side.getOpposite())))
                || super.skipRendering(state, adjacentState, side);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces the player's horizontal look direction, like the simple railings.
        BlockState state = defaultBlockState().setValue(FACING, context.getHorizontalDirection());
        // Connections are read from the neighbours already present. Each neighbour updates its own
        // flag through updateShape.
        BlockPos pos = context.getClickedPos();
        for (Direction direction : HORIZONTAL_DIRECTIONS) {
            state = state.setValue(propertyFor(direction),
                    connectsTo(context.getLevel().getBlockState(pos.relative(direction))));
        }
        return state;
    }

    @Override
    protected BlockState updateShape(
            BlockState state,
            Direction direction,
            BlockState neighborState,
            LevelAccessor level,
            BlockPos currentPos,
            BlockPos neighborPos) {
        // Only horizontal neighbours affect connections. Vertical updates go to super unchanged.
        if (direction.getAxis().isHorizontal()) {
            // Breaking or replacing the neighbour clears the flag, and the shape falls back to the
            // panel once no side is connected.
            return state.setValue(propertyFor(direction), connectsTo(neighborState));
        }
        return super.updateShape(state, direction, neighborState, level, currentPos, neighborPos);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        // FACING is turned first, then the four connection flags move round to their new sides.
        BlockState rotated = state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
        return CytetoStateTransforms.rotateHorizontalConnections(rotated, rotation, NORTH, EAST, SOUTH, WEST);
    }

    /**
     * Connections are mirrored side by side. Expressing the mirror as a rotation would be wrong
     * here: it keeps FACING right, but under LEFT_RIGHT it would also move a west connection east.
     */
    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        BlockState mirrored = state.setValue(FACING, mirror.mirror(state.getValue(FACING)));
        return CytetoStateTransforms.mirrorHorizontalConnections(mirrored, mirror, NORTH, EAST, SOUTH, WEST);
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
        // Never pathfindable, so mobs do not plan routes through it whatever its current shape.
        return false;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Facing times four flags gives 4 × 16 = 64 states.
        builder.add(FACING, NORTH, EAST, SOUTH, WEST);
    }

    /**
     * Any connection takes priority over FACING. FACING decides the shape only when all four flags
     * are false.
     */
    private VoxelShape shapeFor(BlockState state) {
        int mask = 0;
        for (int i = 0; i < HORIZONTAL_DIRECTIONS.length; i++) {
            if (state.getValue(propertyFor(HORIZONTAL_DIRECTIONS[i]))) {
                mask |= 1 << i;
            }
        }
        if (mask != 0) {
            return connectedShapes[mask];
        }

        // The indexes follow HORIZONTAL_DIRECTIONS. The default covers NORTH, since FACING holds
        // only horizontal values.
        return switch (state.getValue(FACING)) {
            case EAST -> modelShapes[1];
            case SOUTH -> modelShapes[2];
            case WEST -> modelShapes[3];
            default -> modelShapes[0];
        };
    }

    /**
     * Any connecting railing counts, so different styles still join; culling between them is
     * handled separately.
     */
    private static boolean connectsTo(BlockState neighborState) {
        // instanceof also matches subclasses, so every style in the family joins every other.
        return neighborState.getBlock() instanceof CytetoConnectingRailingBlock;
    }

    private static BooleanProperty propertyFor(Direction direction) {
        return switch (direction) {
            case EAST -> EAST;
            case SOUTH -> SOUTH;
            case WEST -> WEST;
            // Callers pass only horizontal directions, so this is NORTH.
            default -> NORTH;
        };
    }
}
