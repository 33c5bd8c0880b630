/*
 * Thin glass seam plates, one pixel deep, that hang on a horizontal side of a supporting block and
 * draw a line pattern chosen by Kind. Each Kind gets a 4×4 table of shapes, indexed by FACE and
 * ROTATION, and every block of that Kind shares it. The table is built once from flat boxes that
 * are rotated in the face plane and then stood against the support. Placement takes FACE from the
 * clicked side and ROTATION from the player's placement mode, and the block turns to air once its
 * support face is no longer sturdy.
 */
package com.cyteto.neo.world.level.block;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CytetoGlassSeamBlock extends Block implements CytetoShapeCyclableBlock {
    /**
     * Points away from the supporting block, which sits one block the opposite way; clicking a
     * block's north side gives FACE NORTH, with the clicked block as support.
     */
    public static final DirectionProperty FACE = DirectionProperty.create("face",
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    /**
     * Quarter turns of the pattern within the face plane; this is the second index into the shape
     * table.
     */
    public static final IntegerProperty ROTATION = IntegerProperty.create("rotation", 0, 3);

    /**
     * Plate depth in Block.box pixel units, so 1/16 of a block.
     */
    private static final double THICKNESS = 1.0D;
    /**
     * Filled lazily under the shapesFor lock. The arrays it holds are handed to blocks without
     * copying, so they must stay unmodified.
     */
    private static final Map<Kind, VoxelShape[][]> SHAPE_CACHE = new EnumMap<>(Kind.class);

    private final Kind kind;
    private final VoxelShape[][] shapesByFaceAndRotation;

    public CytetoGlassSeamBlock(final Kind kind, final BlockBehaviour.Properties properties) {
        super(properties);
        this.kind = kind;
        this.shapesByFaceAndRotation = shapesFor(kind);
        registerDefaultState(stateDefinition.any()
                .setValue(FACE, Direction.NORTH)
                .setValue(ROTATION, 0));
    }

    @Override
    protected VoxelShape getShape(final BlockState state, final BlockGetter level, final BlockPos pos, final CollisionContext context) {
        return shapeFor(state);
    }

    @Override
    protected VoxelShape getCollisionShape(final BlockState state, final BlockGetter level, final BlockPos pos, final CollisionContext context) {
        return shapeFor(state);
    }

    /**
     * No occlusion shape, so neighbours never cull their faces behind the see-through seam.
     */
    @Override
    protected VoxelShape getOcclusionShape(final BlockState state, final BlockGetter level, final BlockPos pos) {
        return Shapes.empty();
    }

    /**
     * Full shade brightness keeps ambient occlusion from darkening around the seam, as with glass.
     */
    @Override
    protected float getShadeBrightness(final BlockState state, final BlockGetter level, final BlockPos pos) {
        return 1.0F;
    }

    @Override
    protected boolean propagatesSkylightDown(final BlockState state, final BlockGetter level, final BlockPos pos) {
        return true;
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(final BlockPlaceContext context) {
        final Direction clickedFace = context.getClickedFace();
        // Seams attach only to side faces; returning null cancels placement when the click is on a
        // top or bottom face.
        if (!clickedFace.getAxis().isHorizontal()) {
            return null;
        }

        // Vertical mode picks ROTATION 1, a quarter turn of the base pattern; STRAIGHT's
        // horizontal bar, for example, becomes vertical.
        final BlockState state = defaultBlockState()
                .setValue(FACE, clickedFace)
                .setValue(ROTATION, CytetoGlassSeamPlacementMode.isVertical(context.getPlayer()) ? 1 : 0);
        // Also null when the clicked block's side is not sturdy enough to hold the seam.
        return state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    @Override
    protected boolean canSurvive(final BlockState state, final LevelReader level, final BlockPos pos) {
        final Direction face = state.getValue(FACE);
        // The support is behind the plate, on the side opposite FACE, and its face pointing back
        // toward the seam must be sturdy.
        final BlockPos supportPos = pos.relative(face.getOpposite());
        return level.getBlockState(supportPos).isFaceSturdy(level, supportPos, face);
    }

    @Override
    protected BlockState updateShape(final BlockState state, final Direction direction, final BlockState neighborState, final LevelAccessor level, final BlockPos currentPos, final BlockPos neighborPos) {
        // Only an update from the support's side re-checks survival, and a failed check replaces
        // the seam with air; any other neighbour change falls through to the default.
        return direction == state.getValue(FACE).getOpposite() && !state.canSurvive(level, currentPos)
                ? Blocks.AIR.defaultBlockState()
                : super.updateShape(state, direction, neighborState, level, currentPos, neighborPos);
    }

    @Override
    protected BlockState rotate(final BlockState state, final Rotation rotation) {
        // ROTATION is left as is, because a world rotation only moves which side the seam hangs
        // on.
        return state.setValue(FACE, rotation.rotate(state.getValue(FACE)));
    }

    @Override
    protected BlockState mirror(final BlockState state, final Mirror mirror) {
        // Mirroring is expressed as the rotation that maps FACE to its mirrored direction, so it
        // reuses rotate.
        return state.rotate(mirror.getRotation(state.getValue(FACE)));
    }

    @Override
    @Nullable
    public BlockState cycleShape(final BlockState state, final Level level, final BlockPos pos, final Player player) {
        // Null tells the caller this Kind has nothing to cycle; CROSS, for instance, looks the
        // same at every quarter turn.
        if (!kind.rotatable()) {
            return null;
        }

        final int rotation = state.getValue(ROTATION);
        // Two-way kinds repeat after a half turn, so they toggle between 0 and 1, and from 2 or 3
        // they land on 1 or 0. Other kinds step through all four rotations, with 3 wrapping to 0.
        final int next = kind.twoWay() ? rotation % 2 == 0 ? 1 : 0 : (rotation + 1) % 4;
        return state.setValue(ROTATION, next);
    }

    @Override
    public boolean canCycleShape(final BlockState state) {
        return kind.rotatable();
    }

    @Override
    protected boolean isPathfindable(final BlockState state, final PathComputationType pathComputationType) {
        // Pathfinding treats the seam as blocked for every path type.
        return false;
    }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACE, ROTATION);
    }

    private VoxelShape shapeFor(final BlockState state) {
        // FACE holds only the four sides that faceIndex maps, and ROTATION stays in 0–3, so the
        // lookup always stays inside the 4×4 table.
        return shapesByFaceAndRotation[faceIndex(state.getValue(FACE))][state.getValue(ROTATION)];
    }

    /**
     * EnumMap is not thread-safe, so the lock stops concurrent block construction from building or
     * storing a Kind's table twice.
     */
    private static synchronized VoxelShape[][] shapesFor(final Kind kind) {
        return SHAPE_CACHE.computeIfAbsent(kind, CytetoGlassSeamBlock::makeShapes);
    }

    /**
     * Builds all 16 FACE/ROTATION combinations. Each shape is the union of the Kind's boxes after
     * rotating and placing them, joined unoptimized and then optimized once per cell.
     */
    private static VoxelShape[][] makeShapes(final Kind kind) {
        final VoxelShape[][] shapes = new VoxelShape[4][4];
        final double[][] boxes = baseBoxes(kind);
        for (final Direction face : new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
            for (int rotation = 0; rotation < 4; rotation++) {
                VoxelShape shape = Shapes.empty();
                for (final double[] box : boxes) {
                    final double[] rotated = rotateBox(box, rotation);
                    final double[] placed = placeOnFace(face, rotated);
                    shape = Shapes.joinUnoptimized(shape, Block.box(placed[0], placed[1], placed[2], placed[3], placed[4], placed[5]), BooleanOp.OR);
                }
                shapes[faceIndex(face)][rotation] = shape.optimize();
            }
        }
        return shapes;
    }

    /**
     * Each row is {u1, v1, u2, v2} in pixels on the face before rotation: u runs across the face
     * and v becomes height. The double kinds break their crossing bars into pieces around the two
     * rails; DOUBLE_CROSS, for example, fills u 7–9 at v 0–3, 5–11 and 13–16. With no default
     * branch, a new Kind needs a case here before the switch compiles.
     */
    private static double[][] baseBoxes(final Kind kind) {
        return switch (kind) {
            case STRAIGHT -> new double[][]{{0.0D, 7.0D, 16.0D, 9.0D}};
            case CROSS -> new double[][]{{0.0D, 7.0D, 16.0D, 9.0D}, {7.0D, 0.0D, 9.0D, 16.0D}};
            case T -> new double[][]{{0.0D, 7.0D, 16.0D, 9.0D}, {7.0D, 7.0D, 9.0D, 16.0D}};
            case CORNER -> new double[][]{{7.0D, 7.0D, 16.0D, 9.0D}, {7.0D, 7.0D, 9.0D, 16.0D}};
            case DOUBLE_STRAIGHT -> new double[][]{{0.0D, 3.0D, 16.0D, 5.0D}, {0.0D, 11.0D, 16.0D, 13.0D}};
            case DOUBLE_CROSS -> new double[][]{
                    {0.0D, 3.0D, 16.0D, 5.0D}, {0.0D, 11.0D, 16.0D, 13.0D},
                    {7.0D, 0.0D, 9.0D, 3.0D}, {7.0D, 5.0D, 9.0D, 11.0D}, {7.0D, 13.0D, 9.0D, 16.0D}
            };
            case DOUBLE_T -> new double[][]{
                    {0.0D, 3.0D, 16.0D, 5.0D}, {0.0D, 11.0D, 16.0D, 13.0D},
                    {7.0D, 5.0D, 9.0D, 11.0D}, {7.0D, 13.0D, 9.0D, 16.0D}
            };
            case DOUBLE_CORNER -> new double[][]{
                    {7.0D, 3.0D, 16.0D, 5.0D}, {7.0D, 11.0D, 16.0D, 13.0D},
                    {7.0D, 5.0D, 9.0D, 11.0D}, {7.0D, 13.0D, 9.0D, 16.0D}
            };
        };
    }

    /**
     * Each step is a quarter turn of the 16×16 square that maps (x, z) to (16 − z, x) and reorders
     * the corners so min stays below max. Example: STRAIGHT's {0, 7, 16, 9} becomes {7, 0, 9, 16},
     * a vertical bar, and a second turn gives {0, 7, 16, 9} again.
     */
    private static double[] rotateBox(final double[] box, final int rotation) {
        double x1 = box[0];
        double z1 = box[1];
        double x2 = box[2];
        double z2 = box[3];

        for (int i = 0; i < rotation; i++) {
            final double nextX1 = 16.0D - z2;
            final double nextZ1 = x1;
            final double nextX2 = 16.0D - z1;
            final double nextZ2 = x2;
            x1 = nextX1;
            z1 = nextZ1;
            x2 = nextX2;
            z2 = nextZ2;
        }

        return new double[]{x1, z1, x2, z2};
    }

    /**
     * Stands the flat box against the support: v becomes y, and u becomes x or z depending on
     * FACE. On SOUTH and WEST, u is mirrored so a box keeps its left-right position as seen from
     * the side FACE points to. NORTH, for example, puts the plate at z 15–16, against a support to
     * the south.
     */
    private static double[] placeOnFace(final Direction face, final double[] box) {
        final double u1 = box[0];
        final double v1 = box[1];
        final double u2 = box[2];
        final double v2 = box[3];
        return switch (face) {
            case NORTH -> new double[]{u1, v1, 16.0D - THICKNESS, u2, v2, 16.0D};
            case EAST -> new double[]{0.0D, v1, u1, THICKNESS, v2, u2};
            case SOUTH -> new double[]{16.0D - u2, v1, 0.0D, 16.0D - u1, v2, THICKNESS};
            case WEST -> new double[]{16.0D - THICKNESS, v1, 16.0D - u2, 16.0D, v2, 16.0D - u1};
            default -> throw new IllegalArgumentException("Glass seams only support horizontal faces");
        };
    }

    private static int faceIndex(final Direction direction) {
        return switch (direction) {
            case NORTH -> 0;
            case EAST -> 1;
            case SOUTH -> 2;
            case WEST -> 3;
            // Only the four horizontal faces reach this switch; the fallback just keeps it total.
            default -> 0;
        };
    }

    /**
     * rotatable says whether cycleShape changes anything. twoWay marks patterns that look the same
     * after a half turn, so only ROTATION 0 and 1 are used for them.
     */
    public enum Kind {
        STRAIGHT(true, true),
        CROSS(false, false),
        T(true, false),
        CORNER(true, false),
        DOUBLE_STRAIGHT(true, true),
        DOUBLE_CROSS(true, true),
        DOUBLE_T(true, false),
        DOUBLE_CORNER(true, false);

        private final boolean rotatable;
        private final boolean twoWay;

        Kind(final boolean rotatable, final boolean twoWay) {
            this.rotatable = rotatable;
            this.twoWay = twoWay;
        }

        public boolean rotatable() {
            return rotatable;
        }

        public boolean twoWay() {
            return twoWay;
        }
    }
}
