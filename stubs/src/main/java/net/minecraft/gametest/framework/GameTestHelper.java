// Stand-in for Minecraft's GameTestHelper, written from this mod's calls: block access relative to
// the test's origin, assertions, and delayed tasks that the test runner ticks.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private boolean succeeded;

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public BlockPos absolutePos(BlockPos relative) {
        // Only the origin is added here. Minecraft's helper also rotates the position by the test
        // structure's rotation, so results match it only for unrotated tests.
        return origin.offset(relative);
    }

    public BlockState getBlockState(BlockPos relative) {
        return level.getBlockState(absolutePos(relative));
    }

    public void setBlock(BlockPos relative, Block block) {
        setBlock(relative, block.defaultBlockState());
    }

    public void setBlock(BlockPos relative, BlockState state) {
        level.setBlock(absolutePos(relative), state, Block.UPDATE_ALL);
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new GameTestAssertException(message);
        }
    }

    public void assertFalse(boolean condition, String message) {
        if (condition) {
            throw new GameTestAssertException(message);
        }
    }

    public void assertBlockPresent(Block block, BlockPos relative) {
        BlockState state = getBlockState(relative);
        if (!state.is(block)) {
            throw new GameTestAssertException("Expected " + block + ", got " + state.getBlock() + " at " + relative);
        }
    }

    public void fail(String message) {
        throw new GameTestAssertException(message);
    }

    public void succeed() {
        succeeded = true;
    }

    public boolean hasSucceeded() {
        return succeeded;
    }

    public void runAfterDelay(long delay, Runnable task) {
        tasks.add(new Task(tick + delay, task));
    }

    /**
     * Advances the level one tick and runs the tasks that fell due, in the order they were added.
     */
    public void tick() {
        tick++;
        level.tickTime();
        List<Task> due = tasks.stream().filter(task -> task.dueTick() <= tick).toList();
        tasks.removeAll(due);
        due.forEach(task -> task.runnable().run());
    }

    private record Task(long dueTick, Runnable runnable) {
    }
}
