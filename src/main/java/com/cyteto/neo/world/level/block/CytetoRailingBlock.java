/*
 * Thin rail block facing one of four horizontal directions, whose outline and collision shapes are
 * model-unit boxes turned to that facing. Blocks built from the same box array share one lazily
 * compiled set of four shapes through a static identity cache, and shapeFor picks the one matching
 * FACING. Facing comes from the placer's look direction and follows rotation and mirroring. Faces
 * between same-block neighbours sharing a long axis are not drawn.
 */
package com.cyteto.neo.world.level.block;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CytetoRailingBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    private static final double[][] DEFAULT_MODEL_BOXES = {
            // Model units (16 per block), north-facing: {minX, minY, minZ, maxX, maxY, maxZ}.
            {0.0D, 0.25D, 7.7D, 16.0D, 18.0D, 8.3D}
    };

    /**
     * Keyed by array identity, not contents, so two arrays holding equal numbers get separate
     * entries and separate compiled shapes. Every access synchronizes on the map itself.
     */
    private static final Map<double[][], LazyDirectionalShapes> SHAPE_CACHE = new IdentityHashMap<>();

    /**
     * Directional shapes are shared per box array and compiled on first use.
     */
    private final LazyDirectionalShapes shapes;

    public CytetoRailingBlock(BlockBehaviour.Properties properties) {
        this(properties, DEFAULT_MODEL_BOXES);
    }

    /**
     * Only finds or creates the lazy holder; nothing is compiled until the first shape query.
     */
    public CytetoRailingBlock(BlockBehaviour.Properties properties, double[][] modelBoxes) {
        super(properties);
        this.shapes = shapesFor(modelBoxes);
        // NORTH is the facing the model boxes are written in, so it needs no transform.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected boolean useShapeForLightOcclusion(BlockState state) {
        return true;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeFor(state);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Collision matches the outline, so the rail blocks movement exactly where it is drawn.
        return shapeFor(state);
    }

    /**
     * The empty occlusion shape means faces of neighbouring blocks are not culled against this
     * thin rail.
     */
    @Override
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.empty();
    }

    /**
     * For example, a NORTH-facing rail has long axis X. Its EAST face is hidden when the east
     * neighbour is the same block instance facing NORTH or SOUTH.
     */
    @Override
    protected boolean skipRendering(BlockState state, BlockState adjacentState, Direction side) {
        // Faces between rails of this block running along the same long axis are hidden; rails meeting
        // at right angles have distinct long axes, so their corners stay visible.
        return (side.getAxis().isHorizontal()
                && side.getAxis() == longAxis(state)
                && adjacentState.getBlock() == state.getBlock()
                && longAxis(adjacentState) == longAxis(state))
                || super.skipRendering(state, adjacentState, side);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Facing is the direction the placer looks horizontally, so the rail's long axis runs
        // across the player's view.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Mirror.getRotation gives a half turn when the mirror reverses the current facing and no
        // turn otherwise.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
        // Reports the rail as blocked for every pathfinding type.
        return false;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /**
     * Static, so it serves subclasses too; the cast reads the shapes of whichever block the state
     * belongs to. FACING only holds horizontal values, so default is reached only for NORTH.
     */
    private static VoxelShape shapeFor(BlockState state) {
        CytetoRailingBlock block = (CytetoRailingBlock) state.getBlock();
        DirectionalShapes shapes = block.shapes.get();
        return switch (state.getValue(FACING)) {
            case EAST -> shapes.east();
            case SOUTH -> shapes.south();
            case WEST -> shapes.west();
            default -> shapes.north();
        };
    }

    /**
     * The rendered arm's long axis is perpendicular to its cardinal facing.
     */
    public static Direction.Axis longAxis(BlockState state) {
        // NORTH or SOUTH (Z axis) gives X; EAST or WEST gives Z.
        Direction facing = state.getValue(FACING);
        return facing.getAxis() == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X;
    }

    private static LazyDirectionalShapes shapesFor(double[][] modelBoxes) {
        // Lookup and insertion share one lock, so concurrent constructors given the same array
        // receive the same holder.
        synchronized (SHAPE_CACHE) {
            return SHAPE_CACHE.computeIfAbsent(modelBoxes, LazyDirectionalShapes::new);
        }
    }

    /**
     * Runs once per holder, from LazyDirectionalShapes.get, building all four facings together.
     */
    private static DirectionalShapes compileShapes(double[][] modelBoxes) {
        return new DirectionalShapes(
                buildShape(modelBoxes, Direction.NORTH),
                buildShape(modelBoxes, Direction.EAST),
                buildShape(modelBoxes, Direction.SOUTH),
                buildShape(modelBoxes, Direction.WEST)
        );
    }

    /**
     * Package-private so the connecting railing turns its boxes the same way.
     */
    static VoxelShape buildShape(double[][] modelBoxes, Direction facing) {
        // Starting from empty means an empty box array yields an empty shape.
        VoxelShape shape = Shapes.empty();
        for (double[] box : modelBoxes) {
            // Joining unoptimised inside the loop and optimising once at the end avoids a full
            // merge for each box.
            shape = Shapes.joinUnoptimized(shape, boxForFacing(box, facing), BooleanOp.OR);
        }
        return shape.optimize();
    }

    /**
     * Y is kept while the XZ footprint turns about the block centre: EAST maps (x, z) to (16 − z,
     * x), SOUTH to (16 − x, 16 − z), WEST to (z, 16 − x). The default rail at z 7.7–8.3 becomes x
     * 7.7–8.3 spanning z 0–16 when facing EAST.
     */
    private static VoxelShape boxForFacing(double[] box, Direction facing) {
        double y1 = box[1];
        double y2 = box[4];
        return switch (facing) {
            case EAST -> Block.box(16.0D - box[5], y1, box[0], 16.0D - box[2], y2, box[3]);
            case SOUTH -> Block.box(16.0D - box[3], y1, 16.0D - box[5], 16.0D - box[0], y2, 16.0D - box[2]);
            case WEST -> Block.box(box[2], y1, 16.0D - box[3], box[5], y2, 16.0D - box[0]);
            default -> Block.box(box[0], y1, box[2], box[3], y2, box[5]);
        };
    }

    /**
     * Compiles the four shapes at most once by double-checked locking. The volatile field
     * publishes the finished record and the unlocked read serves later calls. The second read
     * inside the lock stops two threads that both saw null from compiling twice.
     */
    private static final class LazyDirectionalShapes {
        private final double[][] modelBoxes;
        private volatile DirectionalShapes compiled;

        private LazyDirectionalShapes(double[][] modelBoxes) {
            this.modelBoxes = modelBoxes;
        }

        private DirectionalShapes get() {
            DirectionalShapes cached = compiled;
            if (cached != null) {
                return cached;
            }
            synchronized (this) {
                cached = compiled;
                if (cached == null) {
                    cached = compileShapes(modelBoxes);
                    compiled = cached;
                }
                return cached;
            }
        }
    }

    /**
     * One shape per horizontal facing; shapeFor picks the one matching FACING.
     */
    private record DirectionalShapes(VoxelShape north, VoxelShape east, VoxelShape south, VoxelShape west) {
    }
}
