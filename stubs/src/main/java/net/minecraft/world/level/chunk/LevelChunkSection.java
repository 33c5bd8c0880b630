// Stand-in for Minecraft's LevelChunkSection, written from this mod's calls: a live 16x16x16 view
// of the level's stored states. Its palette is the exact set of states present, so maybeHas has
// no false negatives (and no false positives).
package net.minecraft.world.level.chunk;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private static final int SECTION_SIZE = 16;

    private final Level level;
    private final SectionPos pos;

    public LevelChunkSection(Level level, SectionPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public BlockState getBlockState(int x, int y, int z) {
        return level.getBlockState(new BlockPos(pos.minBlockX() + x, pos.minBlockY() + y, pos.minBlockZ() + z));
    }

    /**
     * The game's check reads the section's palette, which can still list a state no longer
     * present; this stub reads all 4096 positions on every call.
     */
    public boolean maybeHas(Predicate<BlockState> predicate) {
        Set<BlockState> palette = new HashSet<>();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int y = 0; y < SECTION_SIZE; y++) {
            for (int z = 0; z < SECTION_SIZE; z++) {
                for (int x = 0; x < SECTION_SIZE; x++) {
                    BlockState state = level.getBlockState(
                            cursor.set(pos.minBlockX() + x, pos.minBlockY() + y, pos.minBlockZ() + z));
                    if (palette.add(state) && predicate.test(state)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
