package com.cyteto.neo.world.level.block;

import com.cyteto.neo.registry.CytetoTrafficGeometry;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Traffic fixture turned by FACING; placement, rotation, mirroring, the empty occlusion shape and
 * pathfinding come from CytetoDirectionalBlock.
 */
public class CytetoTrafficDirectionalBlock extends CytetoDirectionalBlock {
    private final CytetoTrafficGeometry geometry;

    public CytetoTrafficDirectionalBlock(CytetoTrafficGeometry geometry,
                                  BlockBehaviour.Properties properties) {
        super(properties);
        // The geometry is stored as given, so blocks built with the same geometry share its
        // shapes.
        this.geometry = geometry;
    }

    public CytetoTrafficGeometry geometry() {
        return geometry;
    }

    /**
     * No shape is kept here: the geometry builds each facing once and shares it with every block
     * of that geometry.
     */
    @Override
    public VoxelShape shapeFor(BlockState state) {
        // Only FACING picks the shape, so two states with the same facing always get the same
        // shape.
        return geometry.collisionShape(state.getValue(FACING));
    }
}
