/*
 * Builds one shape from the geometry's boxes in the constructor and returns that same object for
 * every outline and collision query, whatever the state, position or context; the geometry itself
 * is kept only to be read back through geometry().
 */
package com.cyteto.neo.world.level.block;

import com.cyteto.neo.registry.CytetoArchitecturalGeometry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Architectural piece that looks the same from every side, so it has no state; the shape is the
 * geometry's boxes joined once at construction.
 */
public final class CytetoArchitecturalBlock extends Block {
    private final CytetoArchitecturalGeometry geometry;
    private final VoxelShape shape;

    public CytetoArchitecturalBlock(CytetoArchitecturalGeometry geometry, BlockBehaviour.Properties properties) {
        super(properties);
        this.geometry = geometry;

        // Starting from an empty shape means a geometry with no boxes gives an empty shape.
        VoxelShape result = Shapes.empty();
        for (double[] box : geometry.boxes()) {
            // Block.box takes sixteenths of a block, so {0, 0, 0, 16, 8, 16} becomes the lower
            // half of the cell.
            result = Shapes.or(result, Block.box(box[0], box[1], box[2], box[3], box[4], box[5]));
        }
        this.shape = result;
    }

    public CytetoArchitecturalGeometry geometry() {
        return geometry;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape;
    }
}
