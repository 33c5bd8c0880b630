// Stand-in for Sable's BlockSubLevelLiftProvider, written from this mod's calls: a block that adds
// lift and drag to the sub-level it is part of, once per physics step.
package dev.ryanhcode.sable.api.block;

import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3d;
import org.joml.Vector3dc;

public interface BlockSubLevelLiftProvider {
    Direction sable$getNormal(BlockState state);

    float sable$getParallelDragScalar();

    float sable$getDirectionlessDragScalar();

    float sable$getLiftScalar();

    /**
     * Puts this provider's impulses, in the sub-level's local frame, into linearImpulse and
     * angularImpulse; as this mod's calls have it, the accumulators take an impulse on the body
     * with its sign reversed, so an upward push is subtracted. Velocities are in the world frame,
     * the angular one about the sub-level's pose position. localPose is the contraption's pose
     * for a provider carried by one, null for a provider of the plot itself.
     */
    void sable$contributeLiftAndDrag(LiftProviderContext context, ServerSubLevel subLevel, Pose3d localPose,
            double timeStep, Vector3dc linearVelocity, Vector3dc angularVelocity, Vector3d linearImpulse,
            Vector3d angularImpulse, LiftProviderGroup group);

    /**
     * One provider block at a local position. The plot keeps the same instance for as long as the
     * block stays, so it can be told apart by identity.
     */
    final class LiftProviderContext {
        private final BlockPos pos;
        private final BlockState state;

        public LiftProviderContext(BlockPos pos, BlockState state) {
            this.pos = pos.immutable();
            this.state = state;
        }

        public BlockPos pos() {
            return pos;
        }

        public BlockState state() {
            return state;
        }
    }

    /**
     * The providers handled together in one step: those of the plot, or those of one contraption.
     */
    final class LiftProviderGroup {
    }
}
