package com.cyteto.neo.world.level.block;

import javax.annotation.Nullable;

import com.cyteto.neo.registry.CytetoTrafficGeometry;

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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CytetoTrafficDirectionalBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    private final CytetoTrafficGeometry geometry;

    public CytetoTrafficDirectionalBlock(CytetoTrafficGeometry geometry,
                                  BlockBehaviour.Properties properties) {
        super(properties);
        this.geometry = geometry;
        // No shape is kept here: the geometry builds each facing once and shares it with every
        // block of that geometry. FACING is the only property, and north is the authored facing.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    public CytetoTrafficGeometry geometry() {
        return geometry;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level,
                                  BlockPos pos, CollisionContext context) {
        return shapeFor(state);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level,
                                           BlockPos pos, CollisionContext context) {
        return shapeFor(state);
    }

    /**
     * An empty occlusion shape keeps neighbouring faces rendered, so the shape never hides the
     * blocks behind it.
     */
    @Override
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level,
                                           BlockPos pos) {
        return Shapes.empty();
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces back toward the placer, so a signal or sign shows its front to the player.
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

    /**
     * Mobs never path through this block.
     */
    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
        return false;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /**
     * Exposes the block's shape for the state's facing; it does not occlude neighbouring faces.
     */
    public final VoxelShape shapeFor(BlockState state) {
        return geometry.collisionShape(state.getValue(FACING));
    }
}
