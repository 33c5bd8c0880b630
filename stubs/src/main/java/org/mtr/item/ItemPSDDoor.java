// Stand-in for MTR's platform screen door item, written from this mod's calls. Used on the top of
// a block it stands a door panel there and its pair one block to the right, then tells each
// platform under a panel its door type and on which sides panels stand beside it.
package org.mtr.item;

import java.util.List;

import org.mtr.block.BlockPSDDoor;
import org.mtr.block.PlatformHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class ItemPSDDoor extends BlockItem {
    private static final String DOOR_TYPE = "door_type";
    private static final String SIDE = "side";
    private static final String PSD = "psd";

    public ItemPSDDoor(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (context.getClickedFace() != Direction.UP) {
            return InteractionResult.FAIL;
        }
        Level level = context.getLevel();
        Direction facing = context.getHorizontalDirection();
        BlockPos first = context.getClickedPos().above();
        BlockPos paired = first.relative(facing.getClockWise());
        if (!level.getBlockState(first).canBeReplaced() || !level.getBlockState(paired).canBeReplaced()) {
            return InteractionResult.FAIL;
        }

        BlockState door = getBlock().defaultBlockState().setValue(BlockPSDDoor.FACING, facing);
        level.setBlock(first, door, Block.UPDATE_ALL);
        level.setBlock(paired, door, Block.UPDATE_ALL);
        for (BlockPos panel : List.of(first, paired)) {
            updatePlatform(level, panel);
        }

        if (context.getPlayer() == null || !context.getPlayer().getAbilities().instabuild) {
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    /**
     * side is 1 when a panel stands to the left of this one, 2 to its right, 3 on both sides; left
     * and right as seen along the panel's facing.
     */
    private void updatePlatform(Level level, BlockPos panel) {
        BlockPos platformPos = panel.below();
        BlockState platform = level.getBlockState(platformPos);
        if (!(platform.getBlock() instanceof PlatformHelper)) {
            return;
        }
        Direction facing = level.getBlockState(panel).getValue(BlockPSDDoor.FACING);
        int side = (isDoor(level, panel.relative(facing.getCounterClockWise())) ? 1 : 0)
                + (isDoor(level, panel.relative(facing.getClockWise())) ? 2 : 0);
        BlockState updated = withNamedValue(withNamedValue(platform, DOOR_TYPE, PSD), SIDE, String.valueOf(side));
        level.setBlock(platformPos, updated, Block.UPDATE_ALL);
    }

    private boolean isDoor(Level level, BlockPos pos) {
        return level.getBlockState(pos).is(getBlock());
    }

    /**
     * The platform defines these properties, so they are found by name and set by value name.
     */
    private static BlockState withNamedValue(BlockState state, String name, String value) {
        for (Property<?> property : state.getProperties()) {
            if (property.getName().equals(name)) {
                return withValue(state, property, value);
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
        return property.getValue(value).map(parsed -> state.setValue(property, parsed)).orElse(state);
    }
}
