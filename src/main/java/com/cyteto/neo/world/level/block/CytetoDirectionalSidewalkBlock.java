package com.cyteto.neo.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Flat sidewalk paving whose pattern runs in one direction. The shape is the parent's full cube;
 * FACING only turns the pattern.
 */
public final class CytetoDirectionalSidewalkBlock extends CytetoDirectionalBlock {
    /**
     * Facing, placement, rotation and mirroring come from CytetoDirectionalBlock; this class only
     * changes the occlusion shape.
     */
    public CytetoDirectionalSidewalkBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * A full occluding cube like the plain sidewalk blocks, so faces against it are culled and it
     * blocks light; the parent's empty occlusion is meant for partial shapes.
     */
    @Override
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        // The same unit cube the plain sidewalk blocks use, so a mixed row of both culls its
        // shared faces.
        return Shapes.block();
    }
}
