package com.cyteto.neo.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Marking painted on the road surface: a flat plate lying on the block below, walked through and
 * only selectable by its outline. FACING is the direction the marking reads along.
 */
public class CytetoRoadSignBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    /**
     * 100 centimetres make one block of 16 pixels.
     */
    private static final double PIXELS_PER_CENTIMETER = 16.0D / 100.0D;
    /**
     * Plate height in pixels, one sixteenth of a block.
     */
    private static final double THICKNESS = 1.0D;

    /**
     * Sizes differ per sign but not per state, so both shapes are built once in the constructor.
     */
    private final VoxelShape alongZ;
    private final VoxelShape alongX;

    /**
     * The width runs across FACING and the length along it. The plate is centred on the cell, so a
     * 300 cm sign reaches one block past it at each end; the outline is all that can be hit there,
     * which is why the client picks signs by their outline.
     */
    public CytetoRoadSignBlock(
            double widthCentimeters,
            double lengthCentimeters,
            BlockBehaviour.Properties properties
    ) {
        super(properties);
        // A 300 cm length gives 300 * 0.16 / 2 = 24 pixels each way from the centre, so the box
        // runs from -16 to 32, one block past the cell on both sides.
        double halfWidth = widthCentimeters * PIXELS_PER_CENTIMETER / 2.0D;
        double halfLength = lengthCentimeters * PIXELS_PER_CENTIMETER / 2.0D;
        // Used for NORTH and SOUTH: the width lies on x and the length on z.
        this.alongZ = Block.box(8.0D - halfWidth, 0.0D, 8.0D - halfLength, 8.0D + halfWidth, THICKNESS, 8.0D + halfLength);
        // The same box with the axes swapped, used for EAST and WEST.
        this.alongX = Block.box(8.0D - halfLength, 0.0D, 8.0D - halfWidth, 8.0D + halfLength, THICKNESS, 8.0D + halfWidth);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    /**
     * A centred plate looks the same from both ends, so only the facing's axis matters.
     */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // NORTH and SOUTH share alongZ; EAST and WEST share alongX.
        return state.getValue(FACING).getAxis() == Direction.Axis.X ? alongX : alongZ;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Without collision, the outline from getShape is the only part that can be hit.
        return Shapes.empty();
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Reads along the player's look direction.
        BlockState state = this.defaultBlockState().setValue(FACING, context.getHorizontalDirection());
        // Returning null refuses the placement when the block below has no sturdy top face.
        return state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos supportPos = pos.below();
        // Only the top face of the block below counts; the blocks beside it play no part.
        return level.getBlockState(supportPos).isFaceSturdy(level, supportPos, Direction.UP);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        // Only the block below carries the marking, so other directions skip the survival check.
        return direction == Direction.DOWN && !state.canSurvive(level, currentPos)
                ? Blocks.AIR.defaultBlockState()
                : super.updateShape(state, direction, neighborState, level, currentPos, neighborPos);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring becomes a rotation of the facing, which is enough because only the axis
        // changes the shape.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }
}
