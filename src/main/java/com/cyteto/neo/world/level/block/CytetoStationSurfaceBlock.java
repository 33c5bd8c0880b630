/*
 * Block with one fixed shape, made by joining a list of boxes and used for both outline and
 * collision whatever the state. The union is built once in the constructor, so getShape and
 * getCollisionShape only return the stored shape.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Station surface whose shape is built from compact box descriptors.
 */
public final class CytetoStationSurfaceBlock extends Block {
    private final VoxelShape shape;

    public CytetoStationSurfaceBlock(
            BlockBehaviour.Properties properties,
            double[][] boxes
    ) {
        super(properties);

        // Starts from the empty shape, so an empty boxes array leaves the block with no outline
        // and no collision.
        VoxelShape result = Shapes.empty();
        for (double[] box : boxes) {
            // Each descriptor needs at least six values in Block.box order, min X, Y, Z then max
            // X, Y, Z in sixteenths of a block; for example {0, 0, 0, 16, 2, 16} adds a floor two
            // pixels thick.
            result = Shapes.or(
                    result,
                    Block.box(
                            box[0],
                            box[1],
                            box[2],
                            box[3],
                            box[4],
                            box[5]
                    )
            );
        }
        shape = result;
    }

    @Override
    protected VoxelShape getShape(
            BlockState state,
            BlockGetter level,
            BlockPos pos,
            CollisionContext context
    ) {
        return shape;
    }

    @Override
    protected VoxelShape getCollisionShape(
            BlockState state,
            BlockGetter level,
            BlockPos pos,
            CollisionContext context
    ) {
        return shape;
    }
}
