package com.cyteto.neo.world.level.block;

import javax.annotation.Nullable;

import com.cyteto.neo.registry.CytetoArchitecturalGeometry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Panel that stacks in place, one geometry layer at a time, up to eight layers. A material needs
 * only one item: using it on a panel of the same block adds a layer instead of placing a new
 * block.
 */
public final class CytetoArchitecturalLayerBlock extends Block {
    /**
     * Vanilla LAYERS ranges from 1 to 8, which is the range MAX_LAYERS and shapesByLayers assume.
     */
    public static final IntegerProperty LAYERS = BlockStateProperties.LAYERS;

    /**
     * Must not exceed LAYERS' maximum of 8, or setValue would throw on the higher counts.
     */
    private static final int MAX_LAYERS = 8;

    private final CytetoArchitecturalGeometry geometry;
    /**
     * Index is LAYERS - 1. Outline and collision share the same height, so a stack is walked on at
     * its visible top.
     */
    private final VoxelShape[] shapesByLayers = new VoxelShape[MAX_LAYERS];

    public CytetoArchitecturalLayerBlock(CytetoArchitecturalGeometry geometry, BlockBehaviour.Properties properties) {
        super(properties);
        this.geometry = geometry;
        for (int layers = 1; layers <= MAX_LAYERS; layers++) {
            VoxelShape shape = Shapes.empty();
            for (double[] box : geometry.boxes()) {
                // Each layer repeats the box's height, so two-pixel layers give eight layers to a
                // full block.
                double height = (box[4] - box[1]) * layers;
                shape = Shapes.or(shape, Block.box(box[0], box[1], box[2], box[3], box[1] + height, box[5]));
            }
            // All eight counts are built up front, so shape lookups never allocate.
            shapesByLayers[layers - 1] = shape;
        }
        // A freshly placed panel starts with one layer.
        this.registerDefaultState(this.stateDefinition.any().setValue(LAYERS, 1));
    }

    public CytetoArchitecturalGeometry geometry() {
        return geometry;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // LAYERS is never below 1, so the index always stays within 0 to 7.
        return shapesByLayers[state.getValue(LAYERS) - 1];
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapesByLayers[state.getValue(LAYERS) - 1];
    }

    /**
     * Only this block's own item, on a stack that is not yet full, may replace it. A click on the
     * panel itself must hit its top; a click on a neighbouring face that lands in this cell always
     * adds a layer.
     */
    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        // Any other item, or a stack already holding eight layers, leaves the cell unreplaceable.
        // Vanilla placement then goes to the neighbouring cell.
        if (!context.getItemInHand().is(this.asItem()) || state.getValue(LAYERS) >= MAX_LAYERS) {
            return false;
        }
        // replacingClickedOnBlock is true when the panel itself was clicked. Only its top face
        // then adds a layer, so clicking a side places next to it.
        return !context.replacingClickedOnBlock() || context.getClickedFace() == Direction.UP;
    }

    /**
     * When canBeReplaced let the placement into a cell that already holds this block, the result is
     * that stack with one more layer.
     */
    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState current = context.getLevel().getBlockState(context.getClickedPos());
        if (current.is(this)) {
            // Math.min keeps the count at 8 even though canBeReplaced already refuses a full
            // stack. Example: a cell with 3 layers becomes 4.
            return current.setValue(LAYERS, Math.min(MAX_LAYERS, current.getValue(LAYERS) + 1));
        }
        // Placing into an empty cell gives the default state of one layer.
        return super.getStateForPlacement(context);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LAYERS);
    }
}
