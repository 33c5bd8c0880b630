// Stand-in for Sable's ServerLevelPlot, written from this mod's calls: the blocks of one sub-level
// in its local frame, with a lift provider context for every provider block and the contraptions
// it carries.
package dev.ryanhcode.sable.sublevel.plot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dev.ryanhcode.sable.api.block.BlockSubLevelLiftProvider;
import dev.ryanhcode.sable.api.block.BlockSubLevelLiftProvider.LiftProviderContext;
import dev.ryanhcode.sable.api.sublevel.KinematicContraption;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevelPlot {
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, LiftProviderContext> liftProviders = new LinkedHashMap<>();
    private final List<KinematicContraption> contraptions = new ArrayList<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * A changed block gets a new context if it provides lift; an unchanged one keeps its context.
     */
    public void setBlockState(BlockPos pos, BlockState state) {
        BlockPos key = pos.immutable();
        if (state.equals(getBlockState(key))) {
            return;
        }
        liftProviders.remove(key);
        if (state.isAir()) {
            blocks.remove(key);
            return;
        }
        blocks.put(key, state);
        if (state.getBlock() instanceof BlockSubLevelLiftProvider) {
            liftProviders.put(key, new LiftProviderContext(key, state));
        }
    }

    public Map<BlockPos, BlockState> getBlocks() {
        return Collections.unmodifiableMap(blocks);
    }

    public Collection<LiftProviderContext> getLiftProviders() {
        return Collections.unmodifiableCollection(liftProviders.values());
    }

    public Collection<KinematicContraption> getContraptions() {
        return Collections.unmodifiableList(contraptions);
    }
}
