/*
 * Block whose outline and collision come from a CytetoTrafficGeometry, resolved once for the north
 * direction and reused for every state. It reports an empty occlusion shape so that neighbouring
 * faces are not hidden by it. It also returns false from isPathfindable for every path type.
 * trafficShape exposes the same stored shape to other code.
 */
package com.cyteto.neo.world.level.block;

import com.cyteto.neo.registry.CytetoTrafficGeometry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CytetoTrafficBlock extends Block {
    private final CytetoTrafficGeometry geometry;
    private final VoxelShape shape;

    public CytetoTrafficBlock(CytetoTrafficGeometry geometry,
                                  BlockBehaviour.Properties properties) {
        super(properties);
        this.geometry = geometry;
        // Only the NORTH shape is computed, so the shape does not follow any facing; getShape and
        // getCollisionShape ignore the state.
        this.shape = geometry.collisionShape(Direction.NORTH);
    }

    public CytetoTrafficGeometry geometry() {
        return geometry;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level,
                                  BlockPos pos, CollisionContext context) {
        return shape;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level,
                                           BlockPos pos, CollisionContext context) {
        return shape;
    }

    @Override
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level,
                                           BlockPos pos) {
        // An empty occlusion shape means this block never culls the faces of its neighbours, even
        // where its collision shape covers them.
        return Shapes.empty();
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
        return false;
    }

    /**
     * Exposes the block's shape; it does not occlude neighbouring faces.
     */
    public final VoxelShape trafficShape() {
        return shape;
    }
}
