/*
 * A horizontal-facing block whose outline and collision shape come from north-facing boxes rotated
 * to each of the four facings. The four shapes are compiled only when a shape is first requested,
 * inside a shared lazy holder guarded by double-checked locking. Holders for multi-box arrays are
 * cached by array identity, so blocks built from the same array share one compilation. Placement
 * turns the front toward the placer.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CytetoDirectionalBlock extends Block {
  public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

  /**
   * Holds lazy holders rather than finished shapes, so filling the cache costs nothing until a
   * shape is queried.
   */
  private static final Map<double[][], LazyDirectionalShapes> SHAPE_CACHE = new IdentityHashMap<>();

  /**
   * May be the same holder as other blocks constructed with the same array instance.
   */
  private final LazyDirectionalShapes shapes;

  public CytetoDirectionalBlock(Properties properties) {
    // The default is a single full cube; having one box, it bypasses the cache and each block gets
    // its own holder.
    this(properties, new double[][] {
      {0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D}
    });
  }

  public CytetoDirectionalBlock(Properties properties, double[][] modelBoxes) {
    super(properties);
    this.shapes = shapesFor(modelBoxes);
    this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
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
  protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
    return Shapes.empty();
  }

  @Nullable
  @Override
  public BlockState getStateForPlacement(BlockPlaceContext context) {
    // Takes the opposite of the look direction, so a player looking north places a block facing
    // south, toward them.
    return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
  }

  @Override
  protected BlockState rotate(BlockState state, Rotation rotation) {
    return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
  }

  @Override
  protected BlockState mirror(BlockState state, Mirror mirror) {
    return state.rotate(mirror.getRotation(state.getValue(FACING)));
  }

  @Override
  protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
    return false;
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(FACING);
  }

  /**
   * Public so other code can query shapes by state; the first call to any facing compiles all
   * four.
   */
  public VoxelShape shapeFor(BlockState state) {
    return shapes.shapeFor(state.getValue(FACING));
  }

  private static LazyDirectionalShapes shapesFor(double[][] modelBoxes) {
    // Arrays with zero or one box get a private holder instead of a cached one.
    if (modelBoxes.length <= 1) {
      return new LazyDirectionalShapes(modelBoxes);
    }

    // Guards the IdentityHashMap so concurrent constructors get the same holder for the same
    // array.
    synchronized (SHAPE_CACHE) {
      LazyDirectionalShapes cached = SHAPE_CACHE.get(modelBoxes);
      if (cached != null) {
        return cached;
      }

      LazyDirectionalShapes lazyShapes = new LazyDirectionalShapes(modelBoxes);
      SHAPE_CACHE.put(modelBoxes, lazyShapes);
      return lazyShapes;
    }
  }

  /**
   * Compiles all four facings together, so after the first query every facing is ready.
   */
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
      // Joins unoptimized and optimizes once after the loop to merge the boxes.
      shape = Shapes.joinUnoptimized(shape, boxForFacing(box, facing), BooleanOp.OR);
    }
    return shape.optimize();
  }

  // Rotates a north-facing model box around the block's vertical axis.
  private static VoxelShape boxForFacing(double[] box, Direction facing) {
    // Y extents pass through unchanged for every facing.
    double y1 = box[1];
    double y2 = box[4];
    return switch (facing) {
      // EAST maps x to 16 - z and z to x; a box {0, 0, 2, 16, 16, 4} becomes x 12..14, z 0..16.
      case EAST -> Block.box(16.0D - box[5], y1, box[0], 16.0D - box[2], y2, box[3]);
      case SOUTH -> Block.box(16.0D - box[3], y1, 16.0D - box[5], 16.0D - box[0], y2, 16.0D - box[2]);
      case WEST -> Block.box(box[2], y1, 16.0D - box[3], box[5], y2, 16.0D - box[0]);
      default -> Block.box(box[0], y1, box[2], box[3], y2, box[5]);
    };
  }

  private record DirectionalShapes(VoxelShape north, VoxelShape east, VoxelShape south, VoxelShape west) {
  }

  /**
   * Holds the raw boxes and builds the finished shapes only on the first request.
   */
  private static final class LazyDirectionalShapes {
    private final double[][] modelBoxes;
    /**
     * Volatile, so a thread that reads a non-null value also sees the fully built record.
     */
    private volatile DirectionalShapes compiledShapes;

    private LazyDirectionalShapes(double[][] modelBoxes) {
      this.modelBoxes = modelBoxes;
    }

    private VoxelShape shapeFor(Direction facing) {
      DirectionalShapes shapes = shapes();
      return switch (facing) {
        case EAST -> shapes.east();
        case SOUTH -> shapes.south();
        case WEST -> shapes.west();
        default -> shapes.north();
      };
    }

    private DirectionalShapes shapes() {
      // Fast path: once compiled, reads take no lock.
      DirectionalShapes cached = compiledShapes;
      if (cached != null) {
        return cached;
      }

      synchronized (this) {
        // Re-read under the lock so that two threads racing past the fast path compile only once.
        cached = compiledShapes;
        if (cached == null) {
          cached = compileShapes(modelBoxes);
          compiledShapes = cached;
        }
        return cached;
      }
    }
  }
}
