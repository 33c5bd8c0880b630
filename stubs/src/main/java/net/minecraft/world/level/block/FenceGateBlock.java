// Stand-in for Minecraft's FenceGateBlock, written from this mod's calls.
package net.minecraft.world.level.block;

/**
 * Declares no state properties; the game's fence gate has FACING, OPEN, POWERED and IN_WALL.
 */
public class FenceGateBlock extends HorizontalDirectionalBlock {
    public FenceGateBlock(Properties properties) {
        super(properties);
    }
}
