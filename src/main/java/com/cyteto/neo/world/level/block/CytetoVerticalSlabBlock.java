package com.cyteto.neo.world.level.block;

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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Upright half of a material's full block. LEFT and RIGHT are read as seen by someone looking
 * along FACING, so a north-facing LEFT slab fills the west half; CENTER is a slice of the same
 * thickness through the middle.
 */
public class CytetoVerticalSlabBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * Serialised as "type". Its values are those of CytetoVerticalSlabType: LEFT, RIGHT and
     * CENTER.
     */
    public static final EnumProperty<CytetoVerticalSlabType> TYPE = EnumProperty.create(
            "type",
            CytetoVerticalSlabType.class);

    /**
     * Each half is 8 pixels thick and fills the full height and the other horizontal axis.
     */
    private static final VoxelShape NORTH_HALF = Block.box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 8.0D);
    private static final VoxelShape EAST_HALF = Block.box(8.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    private static final VoxelShape SOUTH_HALF = Block.box(0.0D, 0.0D, 8.0D, 16.0D, 16.0D, 16.0D);
    private static final VoxelShape WEST_HALF = Block.box(0.0D, 0.0D, 0.0D, 8.0D, 16.0D, 16.0D);
    /**
     * The centre slices are also 8 thick, from 4 to 12. CENTER_X is thin in x and runs along z, so
     * it belongs to the NORTH and SOUTH facings.
     */
    private static final VoxelShape CENTER_X = Block.box(4.0D, 0.0D, 0.0D, 12.0D, 16.0D, 16.0D);
    private static final VoxelShape CENTER_Z = Block.box(0.0D, 0.0D, 4.0D, 16.0D, 16.0D, 12.0D);

    private final Block fullBlock;

    public CytetoVerticalSlabBlock(Block fullBlock, BlockBehaviour.Properties properties) {
        super(properties);
        this.fullBlock = fullBlock;
        // Both properties are set, because any() would otherwise leave TYPE at whatever value it
        // picks.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(TYPE, CytetoVerticalSlabType.LEFT));
    }

    /**
     * The material family's full block that this half belongs to.
     */
    public Block fullBlock() {
        return fullBlock;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Outline and collision are always the same box.
        return shapeFor(state);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Entities collide with exactly the box that is outlined.
        return shapeFor(state);
    }

    /**
     * Faces the player's horizontal look direction and takes the half on the side of the cell
     * centre where the click landed.
     */
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction facing = context.getHorizontalDirection();
        Direction left = facing.getCounterClockWise();
        // Example: facing north, left is west, with a step in x of -1. A click at pos.x + 0.2
        // gives (0.2 - 0.5) * -1 = 0.3, which is positive, so LEFT.
        Vec3 click = context.getClickLocation();
        BlockPos pos = context.getClickedPos();
        // Distance of the click from the cell centre toward the placer's left; positive means the
        // left half.
        double towardLeft = (click.x - pos.getX() - 0.5D) * left.getStepX()
                + (click.z - pos.getZ() - 0.5D) * left.getStepZ();
        // A click exactly on the centre line gives 0 and falls to RIGHT. Placement never produces
        // CENTER.
        return this.defaultBlockState()
                .setValue(FACING, facing)
                .setValue(TYPE, towardLeft > 0.0D ? CytetoVerticalSlabType.LEFT : CytetoVerticalSlabType.RIGHT);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        // LEFT and RIGHT are relative to FACING, so turning the facing carries the half with it.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // TYPE is passed along with FACING because a mirror, unlike a rotation, swaps left and
        // right.
        return CytetoStateTransforms.mirrorVerticalSlab(state, mirror, FACING, TYPE);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, TYPE);
    }

    /**
     * Static because the shape depends on the state alone, never on the position or the level.
     */
    private static VoxelShape shapeFor(BlockState state) {
        Direction facing = state.getValue(FACING);
        CytetoVerticalSlabType type = state.getValue(TYPE);
        if (type == CytetoVerticalSlabType.CENTER) {
            // The centre slice runs along FACING, like the two halves beside it.
            return facing.getAxis() == Direction.Axis.Z ? CENTER_X : CENTER_Z;
        }

        // A north-facing RIGHT slab takes the clockwise side, east, and so gets EAST_HALF.
        Direction side = type == CytetoVerticalSlabType.LEFT ? facing.getCounterClockWise() : facing.getClockWise();
        return switch (side) {
            case EAST -> EAST_HALF;
            case SOUTH -> SOUTH_HALF;
            case WEST -> WEST_HALF;
            // Only horizontal sides reach here, so this is NORTH.
            default -> NORTH_HALF;
        };
    }
}
