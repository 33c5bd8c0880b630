/*
 * A pipe segment with a fixed form and system and finish keys, whose ORIENTATION property decides
 * which world directions its ends point to. Hollow shapes for every form and orientation pair are
 * built once into a static table when the class loads, so shape queries are array lookups.
 * Placement, rotation, mirroring and cycling all pass their orientation through canonicalFor for
 * this block's form before storing it. hasEndToward lets other code test whether a segment opens
 * toward a neighbour.
 */
package com.cyteto.neo.world.level.block;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class CytetoFixedPipeBlock extends Block implements CytetoShapeCyclableBlock {
  /**
   * The property covers every orientation value, including ones a form may not use, and the SHAPES
   * table has an entry for each.
   */
  public static final EnumProperty<CytetoPipeOrientation> ORIENTATION = EnumProperty.create(
    "orientation",
    CytetoPipeOrientation.class);

  /**
   * The outer wall spans 2..14 and the bore 4..12 sixteenths, which leaves walls 2 sixteenths
   * thick; each arm runs from a block face to CENTER.
   */
  private static final double OUTER_MIN = 2.0D;
  private static final double OUTER_MAX = 14.0D;
  private static final double INNER_MIN = 4.0D;
  private static final double INNER_MAX = 12.0D;
  private static final double CENTER = 8.0D;
  private static final VoxelShape[][] SHAPES = createShapes();

  private final CytetoPipeForm form;
  private final String systemKey;
  private final String finishKey;

  public CytetoFixedPipeBlock(
      CytetoPipeForm form,
      String systemKey,
      String finishKey,
      Properties properties) {
    super(properties);
    // Each of these checks throws during construction, naming the bad argument, so a block never
    // holds a null form or a null or blank key.
    this.form = Objects.requireNonNull(form, "form");
    this.systemKey = requireKey(systemKey, "systemKey");
    this.finishKey = requireKey(finishKey, "finishKey");
    // getFirst expects orientationsFor to return at least one orientation for this form.
    this.registerDefaultState(this.stateDefinition.any().setValue(
      ORIENTATION,
      CytetoPipeOrientation.orientationsFor(form).getFirst()));
  }

  public CytetoPipeForm form() {
    return form;
  }

  public String systemKey() {
    return systemKey;
  }

  public String finishKey() {
    return finishKey;
  }

  public boolean hasEndToward(BlockState state, Direction direction) {
    CytetoPipeOrientation orientation = state.getValue(ORIENTATION);
    // Maps each end from the form's local frame into the world through the current orientation; a
    // form with no ends never matches.
    for (Direction localEnd : form.localEnds()) {
      if (orientation.world(localEnd) == direction) {
        return true;
      }
    }
    return false;
  }

  public VoxelShape shapeFor(BlockState state) {
    // Indexed by enum ordinals, the same indices createShapes uses to fill the table.
    return SHAPES[form.ordinal()][state.getValue(ORIENTATION).ordinal()];
  }

  @Nullable
  @Override
  public BlockState getStateForPlacement(BlockPlaceContext context) {
    // Forward is the opposite of the nearest look direction, so looking down gives UP.
    Direction forward = context.getNearestLookingDirection().getOpposite();
    // A vertical forward cannot use UP as its up vector, so the opposite horizontal facing is used
    // instead; any horizontal forward uses UP.
    Direction up = forward.getAxis().isVertical() ? context.getHorizontalDirection().getOpposite() : Direction.UP;
    return this.defaultBlockState().setValue(
      ORIENTATION,
      CytetoPipeOrientation.canonicalFor(form, CytetoPipeOrientation.from(forward, up)));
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
    // An empty occlusion shape means the pipe never hides the faces of neighbouring blocks.
    return Shapes.empty();
  }

  @Override
  protected boolean useShapeForLightOcclusion(BlockState state) {
    return true;
  }

  @Override
  protected BlockState rotate(BlockState state, Rotation rotation) {
    // Rotating can produce an orientation that is then canonicalised for this form before it is
    // stored.
    return state.setValue(
      ORIENTATION,
      CytetoPipeOrientation.canonicalFor(form, state.getValue(ORIENTATION).rotate(rotation)));
  }

  @Override
  protected BlockState mirror(BlockState state, Mirror mirror) {
    return state.setValue(
      ORIENTATION,
      CytetoPipeOrientation.canonicalFor(form, state.getValue(ORIENTATION).mirror(mirror, form)));
  }

  @Override
  public boolean canCycleShape(BlockState state) {
    return true;
  }

  @Override
  public BlockState cycleShape(BlockState state, Level level, BlockPos pos, Player player) {
    // Steps to the next orientation in the form's list, wrapping at the end; with three
    // orientations, index 2 goes to (2 + 1) % 3 = 0.
    List<CytetoPipeOrientation> orientations = CytetoPipeOrientation.orientationsFor(form);
    CytetoPipeOrientation current = CytetoPipeOrientation.canonicalFor(form, state.getValue(ORIENTATION));
    // If the canonical orientation is not in the list, indexOf gives -1 and the result is index 0.
    int next = (orientations.indexOf(current) + 1) % orientations.size();
    return state.setValue(ORIENTATION, orientations.get(next));
  }

  @Override
  protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
    return false;
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(ORIENTATION);
  }

  // Hollow pipe shapes: outer arms minus inner arms, per form and orientation.
  private static VoxelShape[][] createShapes() {
    // One shape per form ordinal and orientation ordinal, covering every combination.
    VoxelShape[][] shapes = new VoxelShape[CytetoPipeForm.values().length][CytetoPipeOrientation.values().length];
    for (CytetoPipeForm form : CytetoPipeForm.values()) {
      for (CytetoPipeOrientation orientation : CytetoPipeOrientation.values()) {
        VoxelShape outer = Shapes.empty();
        VoxelShape inner = Shapes.empty();
        // Outer and inner arms are built in parallel for each end so that the bore lines up with
        // the wall.
        for (Direction localEnd : form.localEnds()) {
          Direction worldEnd = orientation.world(localEnd);
          outer = Shapes.joinUnoptimized(outer, arm(worldEnd, OUTER_MIN, OUTER_MAX), BooleanOp.OR);
          inner = Shapes.joinUnoptimized(inner, arm(worldEnd, INNER_MIN, INNER_MAX), BooleanOp.OR);
        }
        // An elbow's arms meet only at the centre, so a centre cube is added to both solids to
        // close the outer corner while keeping the core hollow.
        if (form == CytetoPipeForm.ELBOW) {
          outer = Shapes.joinUnoptimized(outer, Block.box(
            OUTER_MIN,
            OUTER_MIN,
            OUTER_MIN,
            OUTER_MAX,
            OUTER_MAX,
            OUTER_MAX), BooleanOp.OR);
          inner = Shapes.joinUnoptimized(inner, Block.box(
            INNER_MIN,
            INNER_MIN,
            INNER_MIN,
            INNER_MAX,
            INNER_MAX,
            INNER_MAX), BooleanOp.OR);
        }
        // ONLY_FIRST subtracts the bore from the outer solid; for ends pointing north and south
        // this leaves a 2-thick tube open at both faces.
        shapes[form.ordinal()][orientation.ordinal()] = Shapes.joinUnoptimized(outer, inner, BooleanOp.ONLY_FIRST)
          .optimize();
      }
    }
    return shapes;
  }

  private static VoxelShape arm(Direction direction, double min, double max) {
    return switch (direction) {
      // With the outer bounds, a NORTH arm is x 2..14, y 2..14, z 0..8.
      case NORTH -> Block.box(min, min, 0.0D, max, max, CENTER);
      case SOUTH -> Block.box(min, min, CENTER, max, max, 16.0D);
      case WEST -> Block.box(0.0D, min, min, CENTER, max, max);
      case EAST -> Block.box(CENTER, min, min, 16.0D, max, max);
      case DOWN -> Block.box(min, 0.0D, min, max, CENTER, max);
      case UP -> Block.box(min, CENTER, min, max, 16.0D, max);
    };
  }

  /**
   * Rejects null, with the name as the message, and whitespace-only keys as well as empty ones.
   */
  private static String requireKey(String key, String name) {
    Objects.requireNonNull(key, name);
    if (key.isBlank()) {
      throw new IllegalArgumentException(name + " must not be blank");
    }
    return key;
  }
}
