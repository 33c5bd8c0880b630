/*
 * A horizontal-facing wall panel whose outline and collision shape come from a list of
 * north-facing boxes. The constructor rotates those boxes into four finished shapes, one per
 * facing, so each shape query is just a field lookup chosen by FACING. Arrays with more than one
 * box are compiled once per array instance and shared through a static identity-keyed cache.
 * Placement faces the way the placer looks, and the optional facing cycle turns the panel
 * clockwise. Panels with the same facing that sit side by side or stacked hide their shared faces.
 */
package com.cyteto.neo.world.level.block;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CytetoCurtainWallBlock extends Block implements CytetoShapeCyclableBlock {
  /**
   * Reusing the vanilla horizontal property limits FACING to the four horizontal directions, so
   * the default branch in shapeFor only ever sees NORTH.
   */
  public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

  /**
   * Each row is {x1, y1, z1, x2, y2, z2} in sixteenths of a block, as Block.box takes them, for
   * the north-facing model; for example {0, 0, 1, 2, 16, 16} is a 2-wide full-height post along
   * the west edge.
   */
  private static final double[][] DEFAULT_MODEL_BOXES = {
    {2.0D, 1.0D, 1.0D, 14.0D, 16.0D, 5.0D},
    {0.0D, 0.0D, 1.0D, 2.0D, 16.0D, 16.0D},
    {14.0D, 0.0D, 1.0D, 16.0D, 16.0D, 16.0D},
    {1.0D, 0.0D, 0.0D, 15.0D, 1.0D, 16.0D},
    {1.0D, 1.0D, 0.0D, 2.0D, 16.0D, 1.0D},
    {14.0D, 1.0D, 0.0D, 15.0D, 16.0D, 1.0D}
  };

  /**
   * Keys are compared by array identity, so only callers passing the same array instance share
   * compiled shapes; equal contents in a new array compile again, and changing an array after its
   * first use leaves the cached shapes as they were.
   */
  private static final Map<double[][], DirectionalShapes> SHAPE_CACHE = new IdentityHashMap<>();

  private final VoxelShape northShape;
  private final VoxelShape eastShape;
  private final VoxelShape southShape;
  private final VoxelShape westShape;
  /**
   * Fixed at construction; it alone decides both canCycleShape and whether cycleShape returns a
   * new state.
   */
  private final boolean cycleFacing;

  public CytetoCurtainWallBlock(Properties properties) {
    this(properties, DEFAULT_MODEL_BOXES, false);
  }

  public CytetoCurtainWallBlock(Properties properties, double[][] modelBoxes) {
    this(properties, modelBoxes, false);
  }

  /**
   * Shapes are built or fetched here, before any state exists, so getShape never has to compile.
   */
  public CytetoCurtainWallBlock(Properties properties, double[][] modelBoxes, boolean cycleFacing) {
    super(properties);
    this.cycleFacing = cycleFacing;
    DirectionalShapes shapes = shapesFor(modelBoxes);
    this.northShape = shapes.north();
    this.eastShape = shapes.east();
    this.southShape = shapes.south();
    this.westShape = shapes.west();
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
    return shapeFor(state);
  }

  @Override
  protected boolean skipRendering(BlockState state, BlockState adjacentState, Direction side) {
    // Hides a face only toward an identical panel with the same facing, and only on sides off the
    // facing axis; two north-facing panels side by side share an EAST/WEST face (X axis, not Z),
    // so it is hidden, while a panel directly behind another keeps its faces.
    return adjacentState.getBlock() == state.getBlock()
        && adjacentState.getValue(FACING) == state.getValue(FACING)
        && side.getAxis() != state.getValue(FACING).getAxis()
      || super.skipRendering(state, adjacentState, side);
  }

  @Override
  protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
    // An empty occlusion shape means this block never hides the faces of neighbouring blocks, even
    // where its outline reaches the block edge.
    return Shapes.empty();
  }

  @Nullable
  @Override
  public BlockState getStateForPlacement(BlockPlaceContext context) {
    // Faces the direction the placer looks, unlike CytetoDirectionalBlock, which takes the
    // opposite.
    return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection());
  }

  @Override
  protected BlockState rotate(BlockState state, Rotation rotation) {
    return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
  }

  @Override
  protected BlockState mirror(BlockState state, Mirror mirror) {
    // Mirroring becomes a rotation for the current facing and goes back through rotate, so FACING
    // is the only property that changes.
    return state.rotate(mirror.getRotation(state.getValue(FACING)));
  }

  @Nullable
  @Override
  public BlockState cycleShape(BlockState state, Level level, BlockPos pos, Player player) {
    // Cycles NORTH, EAST, SOUTH, WEST and back to NORTH; when cycling is disabled it returns null
    // and leaves the state alone.
    return this.cycleFacing ? state.setValue(FACING, state.getValue(FACING).getClockWise()) : null;
  }

  @Override
  public boolean canCycleShape(BlockState state) {
    return this.cycleFacing;
  }

  @Override
  protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
    return false;
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(FACING);
  }

  private static VoxelShape shapeFor(BlockState state) {
    // The cast assumes the state belongs to this class; shapes are read from the block instance
    // because separate instances can be built from different boxes.
    CytetoCurtainWallBlock block = (CytetoCurtainWallBlock) state.getBlock();
    return switch (state.getValue(FACING)) {
      case EAST -> block.eastShape;
      case SOUTH -> block.southShape;
      case WEST -> block.westShape;
      default -> block.northShape;
    };
  }

  private static DirectionalShapes shapesFor(double[][] modelBoxes) {
    // Arrays with zero or one box skip the cache and are compiled fresh for each block.
    if (modelBoxes.length <= 1) {
      return compileShapes(modelBoxes);
    }

    // The lock serialises access to the IdentityHashMap, which is not thread-safe, and makes
    // concurrent constructors compile a given array only once.
    synchronized (SHAPE_CACHE) {
      DirectionalShapes cached = SHAPE_CACHE.get(modelBoxes);
      if (cached != null) {
        return cached;
      }

      DirectionalShapes compiled = compileShapes(modelBoxes);
      SHAPE_CACHE.put(modelBoxes, compiled);
      return compiled;
    }
  }

  private static DirectionalShapes compileShapes(double[][] modelBoxes) {
    return new DirectionalShapes(
        buildShape(modelBoxes, Direction.NORTH),
        buildShape(modelBoxes, Direction.EAST),
        buildShape(modelBoxes, Direction.SOUTH),
        buildShape(modelBoxes, Direction.WEST));
  }

  private static VoxelShape buildShape(double[][] modelBoxes, Direction facing) {
    VoxelShape shape = Shapes.empty();
    for (double[] box : modelBoxes) {
      // Boxes are joined unoptimized, and one optimize at the end merges them into a compact
      // shape.
      shape = Shapes.joinUnoptimized(shape, boxForFacing(box, facing), BooleanOp.OR);
    }
    return shape.optimize();
  }

  // Rotates a north-facing model box around the block's vertical axis.
  private static VoxelShape boxForFacing(double[] box, Direction facing) {
    // Height is never rotated; only the X and Z extents move between facings.
    double y1 = box[1];
    double y2 = box[4];
    return switch (facing) {
      // EAST maps x to 16 - z and z to x; the default box {2, 1, 1, 14, 16, 5} becomes x 11..15, z
      // 2..14.
      case EAST -> Block.box(16.0D - box[5], y1, box[0], 16.0D - box[2], y2, box[3]);
      // SOUTH mirrors both axes; the same box becomes x 2..14, z 11..15.
      case SOUTH -> Block.box(16.0D - box[3], y1, 16.0D - box[5], 16.0D - box[0], y2, 16.0D - box[2]);
      // WEST maps x to z and z to 16 - x; the same box becomes x 1..5, z 2..14.
      case WEST -> Block.box(box[2], y1, 16.0D - box[3], box[5], y2, 16.0D - box[0]);
      default -> Block.box(box[0], y1, box[2], box[3], y2, box[5]);
    };
  }

  private record DirectionalShapes(VoxelShape north, VoxelShape east, VoxelShape south, VoxelShape west) {
  }
}
