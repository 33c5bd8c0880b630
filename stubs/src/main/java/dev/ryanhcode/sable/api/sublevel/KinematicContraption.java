// Stand-in for Sable's KinematicContraption, written from this mod's calls: a moving part of a
// sub-level that carries its own blocks.
package dev.ryanhcode.sable.api.sublevel;

import java.util.Map;

import dev.ryanhcode.sable.api.block.BlockSubLevelLiftProvider.LiftProviderContext;
import dev.ryanhcode.sable.companion.math.Pose3d;

import net.minecraft.core.BlockPos;

public interface KinematicContraption {
    /**
     * Writes the contraption's pose within the sub-level at the given partial tick into dest.
     */
    Pose3d sable$getLocalPose(Pose3d dest, double partialTick);

    /**
     * The contraption's provider blocks by their position in the contraption.
     */
    Map<BlockPos, LiftProviderContext> sable$liftProviders();
}
