/*
 * Stair block whose shape is stepped through in a fixed order, with the half flipping each time
 * the order wraps. Repeated cycling reaches all ten shape and half combinations before it returns
 * to the start: five shapes on the bottom, then the same five on the top.
 */
package com.cyteto.neo.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;

/**
 * Base-game stair shape whose shape and half can be cycled.
 */
public class CytetoStairBlock extends StairBlock
        implements CytetoShapeCyclableBlock {

    public CytetoStairBlock(
            BlockState baseState,
            BlockBehaviour.Properties properties
    ) {
        super(baseState, properties);
    }

    @Override
    @Nullable
    public BlockState cycleShape(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player
    ) {
        StairsShape currentShape = state.getValue(SHAPE);
        // Wrapping from OUTER_RIGHT back to STRAIGHT also toggles HALF; for example OUTER_RIGHT on
        // the bottom half becomes STRAIGHT on the top half.
        if (currentShape == StairsShape.OUTER_RIGHT) {
            return state
                    .setValue(SHAPE, StairsShape.STRAIGHT)
                    .setValue(
                            HALF,
                            state.getValue(HALF) == Half.BOTTOM
                                    ? Half.TOP
                                    : Half.BOTTOM
                    );
        }

        // Every other shape keeps its half and moves one step along the order in nextShape.
        return state.setValue(SHAPE, nextShape(currentShape));
    }

    /**
     * The switch covers every StairsShape constant, so it needs no default branch.
     */
    private static StairsShape nextShape(StairsShape currentShape) {
        return switch (currentShape) {
            case STRAIGHT -> StairsShape.INNER_LEFT;
            case INNER_LEFT -> StairsShape.INNER_RIGHT;
            case INNER_RIGHT -> StairsShape.OUTER_LEFT;
            case OUTER_LEFT -> StairsShape.OUTER_RIGHT;
            case OUTER_RIGHT -> StairsShape.STRAIGHT;
        };
    }
}
