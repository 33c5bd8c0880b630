/*
 * Thin LED strip block that lies flat against one side of its cell and joins with neighbouring
 * LEDs that face the same way. Placement takes FACE from the clicked face; updateConnections then
 * scans the four directions that lie along that face and stores the result as a SHAPE bitmask.
 * updateShape repeats that scan whenever a neighbour changes. SHAPE bits are local indices that
 * CytetoLedShape.worldDirection maps to world directions for each face, and rotate and mirror
 * remap both the mask and VERTICAL through that same local frame. Outline shapes are built once
 * into a static table; collision and occlusion are always empty.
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
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class CytetoLedBlock extends Block implements CytetoShapeCyclableBlock {
    /**
     * Holds the clicked face, so UP means the strip rests on the floor of its cell (UP boxes span
     * y 0 to 2).
     */
    public static final DirectionProperty FACE = BlockStateProperties.FACING;
    public static final EnumProperty<CytetoLedShape> SHAPE = EnumProperty.create("shape", CytetoLedShape.class);
    /**
     * Only matters for ISOLATED LEDs, where it picks which of the two in-plane axes the lone bar
     * runs along; connected shapes keep the value but their outline ignores it.
     */
    public static final BooleanProperty VERTICAL = BooleanProperty.create("vertical");

    /**
     * Pixel coordinates, 0 to 16 per block, of the 2-pixel-wide centre strip; FACE_DEPTH is how
     * far the strip stands off the surface it rests on.
     */
    private static final double MIN = 7.0D;
    private static final double MAX = 9.0D;
    private static final double FACE_DEPTH = 2.0D;
    /**
     * Indexed [face.get3DDataValue()][shape.ordinal()][vertical ? 1 : 0], so 6 x 16 x 2 entries,
     * and many of them share one VoxelShape object.
     */
    private static final VoxelShape[][][] SHAPES = makeShapes();

    private final CytetoLedColor color;

    public CytetoLedBlock(CytetoLedColor color, BlockBehaviour.Properties properties) {
        super(properties);
        this.color = color;
        // Placement and neighbour updates overwrite FACE and SHAPE, so this default matters only
        // before they run.
        registerDefaultState(stateDefinition.any()
                .setValue(FACE, Direction.UP)
                .setValue(SHAPE, CytetoLedShape.ISOLATED)
                .setValue(VERTICAL, false));
    }

    public CytetoLedColor color() {
        return color;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A plain table lookup, so no shape is built per call.
        return SHAPES[state.getValue(FACE).get3DDataValue()][state.getValue(SHAPE).ordinal()][state.getValue(VERTICAL) ? 1 : 0];
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Entities pass through the strip, while getShape still gives it an outline to aim at.
        return Shapes.empty();
    }

    @Override
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        // An empty occlusion shape means the strip never hides the faces of the blocks behind it.
        return Shapes.empty();
    }

    @Override
    protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @Override
    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The clicked face points out of the block that was clicked, so the strip ends up resting
        // against that block.
        Direction face = context.getClickedFace();
        BlockState state = defaultBlockState().setValue(FACE, face);
        // Linking at placement lets a new LED beside same-facing LEDs start already joined; the
        // neighbours add the reverse link through their own updateShape.
        return updateConnections(state, context.getLevel(), context.getClickedPos());
    }

    @Override
    protected BlockState updateShape(
            BlockState state,
            Direction direction,
            BlockState neighborState,
            LevelAccessor level,
            BlockPos currentPos,
            BlockPos neighborPos
    ) {
        // The changed direction is ignored and all four neighbours in the face's plane are
        // rescanned, so a change along the face axis gives the same SHAPE as before.
        return updateConnections(super.updateShape(state, direction, neighborState, level, currentPos, neighborPos), level, currentPos);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        // Example: UP face, isolated, VERTICAL false, CLOCKWISE_90: local 1 (EAST) becomes SOUTH,
        // which is local 0 on UP, so VERTICAL becomes true and the bar keeps its world direction.
        Direction oldFace = state.getValue(FACE);
        Direction newFace = rotation.rotate(oldFace);
        return state
                .setValue(FACE, newFace)
                .setValue(SHAPE, state.getValue(SHAPE).transform(oldFace, newFace, rotation::rotate))
                .setValue(VERTICAL, CytetoLedShape.transformVertical(
                        state.getValue(VERTICAL),
                        oldFace,
                        newFace,
                        rotation::rotate));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Same local, then world, then local remapping as rotate, using the mirror's direction
        // mapping.
        Direction oldFace = state.getValue(FACE);
        Direction newFace = mirror.mirror(oldFace);
        return state
                .setValue(FACE, newFace)
                .setValue(SHAPE, state.getValue(SHAPE).transform(oldFace, newFace, mirror::mirror))
                .setValue(VERTICAL, CytetoLedShape.transformVertical(
                        state.getValue(VERTICAL),
                        oldFace,
                        newFace,
                        mirror::mirror));
    }

    @Override
    public boolean canCycleShape(BlockState state) {
        // Connected shapes derive their outline from the mask alone, so toggling VERTICAL would
        // have no visible effect on them.
        return state.getValue(SHAPE).isIsolated();
    }

    @Nullable
    @Override
    public BlockState cycleShape(BlockState state, Level level, BlockPos pos, Player player) {
        // Returns null instead of an unchanged state when the LED is connected.
        return canCycleShape(state) ? state.setValue(VERTICAL, !state.getValue(VERTICAL)) : null;
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
        // The empty collision box would otherwise invite mobs to route through the strip; false
        // for every path type stops that.
        return false;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACE, SHAPE, VERTICAL);
    }

    /**
     * Reads the stored SHAPE rather than the world, so it is only as current as the last
     * updateConnections on that state.
     */
    public static boolean connectsToward(BlockState state, Direction direction) {
        if (!(state.getBlock() instanceof CytetoLedBlock)) {
            return false;
        }

        Direction face = state.getValue(FACE);
        CytetoLedShape shape = state.getValue(SHAPE);
        // The axis test must come before localIndex, which throws IllegalArgumentException for a
        // direction along the face axis.
        if (shape.isIsolated() || direction.getAxis() == face.getAxis()) {
            return false;
        }

        int local = CytetoLedShape.localIndex(face, direction);
        return (shape.planarMask() & CytetoLedShape.bit(local)) != 0;
    }

    /**
     * Any CytetoLedBlock counts, whatever its colour. Example on face UP with same-facing LEDs to
     * the south (local 0) and east (local 1): the mask is 0b0011, which gives NORTH_EAST.
     */
    public BlockState updateConnections(BlockState state, BlockGetter level, BlockPos pos) {
        Direction face = state.getValue(FACE);
        int mask = 0;
        for (int local = 0; local < 4; local++) {
            Direction direction = CytetoLedShape.worldDirection(face, local);
            BlockState neighbor = level.getBlockState(pos.relative(direction));
            // An LED with a different FACE, such as a wall strip next to a floor strip, does not
            // link.
            if (neighbor.getBlock() instanceof CytetoLedBlock && neighbor.getValue(FACE) == face) {
                mask |= CytetoLedShape.bit(local);
            }
        }
        return state.setValue(SHAPE, CytetoLedShape.planar(mask));
    }

    private static VoxelShape[][][] makeShapes() {
        VoxelShape[][][] shapes = new VoxelShape[6][CytetoLedShape.values().length][2];
        for (Direction face : Direction.values()) {
            // Cache keyed by surface mask for the current face; e.g. ISOLATED with VERTICAL true
            // and NORTH_SOUTH both give mask 0b0101 and share one shape.
            VoxelShape[] shapesByMask = new VoxelShape[16];
            int faceIndex = face.get3DDataValue();
            for (CytetoLedShape shape : CytetoLedShape.values()) {
                int shapeIndex = shape.ordinal();
                for (int verticalIndex = 0; verticalIndex < 2; verticalIndex++) {
                    int mask = surfaceMask(shape, verticalIndex == 1);
                    VoxelShape network = shapesByMask[mask];
                    if (network == null) {
                        network = makeShape(face, mask);
                        shapesByMask[mask] = network;
                    }
                    shapes[faceIndex][shapeIndex][verticalIndex] = network;
                }
            }
        }
        return shapes;
    }

    private static int surfaceMask(CytetoLedShape shape, boolean vertical) {
        // An isolated LED draws a full bar across the cell: along locals 0 and 2 when VERTICAL is
        // true, otherwise along locals 1 and 3.
        return shape.isIsolated() ? vertical ? 0b0101 : 0b1010 : shape.planarMask();
    }

    private static VoxelShape makeShape(Direction face, int mask) {
        // Unions are left unoptimized while arms are added, and the result is optimized once at
        // the end.
        return addSurfaceNetwork(Shapes.empty(), face, mask).optimize();
    }

    private static VoxelShape addSurfaceNetwork(VoxelShape shape, Direction face, int mask) {
        // The centre square is always present; each set bit adds an arm from the centre to one
        // edge of the cell, with bit 0 on the +v side, bit 1 on +u, bit 2 on -v and bit 3 on -u.
        shape = Shapes.joinUnoptimized(shape, surfaceBox(face, MIN, MIN, MAX, MAX), BooleanOp.OR);
        if ((mask & 0b0001) != 0) {
            shape = Shapes.joinUnoptimized(shape, surfaceBox(face, MIN, MAX, MAX, 16.0D), BooleanOp.OR);
        }
        if ((mask & 0b0010) != 0) {
            shape = Shapes.joinUnoptimized(shape, surfaceBox(face, MAX, MIN, 16.0D, MAX), BooleanOp.OR);
        }
        if ((mask & 0b0100) != 0) {
            shape = Shapes.joinUnoptimized(shape, surfaceBox(face, MIN, 0.0D, MAX, MIN), BooleanOp.OR);
        }
        if ((mask & 0b1000) != 0) {
            shape = Shapes.joinUnoptimized(shape, surfaceBox(face, 0.0D, MIN, MIN, MAX), BooleanOp.OR);
        }
        return shape;
    }

    /**
     * Maps a (u, v) rectangle on the face plane to a FACE_DEPTH-thick box against the resting
     * surface. For UP, u is x and v is z, so bit 0's arm spans z 9 to 16, the south edge, which
     * matches worldDirection(UP, 0) = SOUTH.
     */
    private static VoxelShape surfaceBox(Direction face, double u1, double v1, double u2, double v2) {
        return switch (face) {
            case NORTH -> Block.box(u1, v1, 16.0D - FACE_DEPTH, u2, v2, 16.0D);
            case EAST -> Block.box(0.0D, v1, u1, FACE_DEPTH, v2, u2);
            case SOUTH -> Block.box(16.0D - u2, v1, 0.0D, 16.0D - u1, v2, FACE_DEPTH);
            case WEST -> Block.box(16.0D - FACE_DEPTH, v1, 16.0D - u2, 16.0D, v2, 16.0D - u1);
            case UP -> Block.box(u1, 0.0D, v1, u2, FACE_DEPTH, v2);
            case DOWN -> Block.box(u1, 16.0D - FACE_DEPTH, 16.0D - v2, u2, 16.0D, 16.0D - v1);
        };
    }
}
