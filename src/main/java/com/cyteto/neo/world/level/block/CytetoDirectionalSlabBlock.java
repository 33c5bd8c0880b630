package com.cyteto.neo.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Slab cut from a block with a horizontal facing. It keeps that facing next to the slab type and
 * waterlogging, and places it the way its full block does: toward the player's look direction, or
 * back toward the player when oppositePlacementFacing is set.
 */
public class CytetoDirectionalSlabBlock extends CytetoSlabBlock {
    /**
     * The vanilla horizontal property, so the state key is "facing" and only the four horizontal
     * directions exist.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    private final boolean oppositePlacementFacing;

    public CytetoDirectionalSlabBlock(
            Block fullBlock,
            BlockBehaviour.Properties properties,
            boolean oppositePlacementFacing
    ) {
        super(fullBlock, properties);
        this.oppositePlacementFacing = oppositePlacementFacing;
        // Starts from the parent's default state, which already holds TYPE and WATERLOGGED. FACING
        // is present because createBlockStateDefinition ran during the super call.
        this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    public boolean usesOppositePlacementFacing() {
        return oppositePlacementFacing;
    }

    /**
     * A merge returns the slab already in place as DOUBLE, so its facing is kept; only a new half
     * takes the facing from the player.
     */
    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        // A null state means the parent refused the placement, and it is passed on unchanged.
        if (state == null || state.getValue(TYPE) == SlabType.DOUBLE) {
            return state;
        }

        Direction facing = context.getHorizontalDirection();
        // Looking north gives NORTH, or SOUTH when oppositePlacementFacing is set.
        return state.setValue(FACING, oppositePlacementFacing ? facing.getOpposite() : facing);
    }

    /**
     * Only FACING changes; TYPE and WATERLOGGED are carried over as they are.
     */
    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring is expressed as a rotation of the facing, so TYPE and WATERLOGGED stay as they
        // are and a top slab stays a top slab.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent's properties go in first, so FACING is added beside TYPE and WATERLOGGED
        // rather than in place of them.
        super.createBlockStateDefinition(builder);
        builder.add(FACING);
    }
}
