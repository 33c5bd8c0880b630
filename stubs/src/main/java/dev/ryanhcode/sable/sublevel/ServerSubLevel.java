// Stand-in for Sable's ServerSubLevel, written from this mod's calls: a rigid body of blocks in a
// server level, placed by its logical pose. Every block of its plot weighs one unit, centred in its
// cell. applyLiftProviders is the physics step's call into every provider.
package dev.ryanhcode.sable.sublevel;

import java.util.Map;

import dev.ryanhcode.sable.api.block.BlockSubLevelLiftProvider;
import dev.ryanhcode.sable.api.block.BlockSubLevelLiftProvider.LiftProviderContext;
import dev.ryanhcode.sable.api.block.BlockSubLevelLiftProvider.LiftProviderGroup;
import dev.ryanhcode.sable.api.physics.mass.MassData;
import dev.ryanhcode.sable.api.sublevel.KinematicContraption;
import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.plot.ServerLevelPlot;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3d;
import org.joml.Vector3dc;

public class ServerSubLevel {
    private static final double BLOCK_MASS = 1.0D;

    private final ServerLevel level;
    private final ServerLevelPlot plot;
    private final Pose3d logicalPose = new Pose3d();
    private final MassData massTracker = new PlotMass();

    public ServerSubLevel(ServerLevel level, ServerLevelPlot plot) {
        this.level = level;
        this.plot = plot;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public ServerLevelPlot getPlot() {
        return plot;
    }

    public MassData getMassTracker() {
        return massTracker;
    }

    /**
     * Local to world.
     */
    public Pose3d logicalPose() {
        return logicalPose;
    }

    /**
     * The plot's providers are asked first, with no local pose, then each contraption's, with its
     * pose at the end of the tick; all add to the same impulses.
     */
    public void applyLiftProviders(double timeStep, Vector3dc linearVelocity, Vector3dc angularVelocity,
            Vector3d linearImpulse, Vector3d angularImpulse) {
        LiftProviderGroup plotGroup = new LiftProviderGroup();
        for (LiftProviderContext context : plot.getLiftProviders()) {
            contribute(context, null, timeStep, linearVelocity, angularVelocity, linearImpulse, angularImpulse, plotGroup);
        }
        for (KinematicContraption contraption : plot.getContraptions()) {
            Pose3d pose = contraption.sable$getLocalPose(new Pose3d(), 1.0D);
            LiftProviderGroup group = new LiftProviderGroup();
            for (LiftProviderContext context : contraption.sable$liftProviders().values()) {
                contribute(context, pose, timeStep, linearVelocity, angularVelocity, linearImpulse, angularImpulse, group);
            }
        }
    }

    private void contribute(LiftProviderContext context, Pose3d localPose, double timeStep,
            Vector3dc linearVelocity, Vector3dc angularVelocity, Vector3d linearImpulse, Vector3d angularImpulse,
            LiftProviderGroup group) {
        if (context.state().getBlock() instanceof BlockSubLevelLiftProvider provider) {
            provider.sable$contributeLiftAndDrag(context, this, localPose, timeStep, linearVelocity, angularVelocity,
                    linearImpulse, angularImpulse, group);
        }
    }

    private final class PlotMass implements MassData {
        @Override
        public double getMass() {
            return plot.getBlocks().size() * BLOCK_MASS;
        }

        @Override
        public Vector3dc getCenterOfMass() {
            Map<BlockPos, BlockState> blocks = plot.getBlocks();
            if (blocks.isEmpty()) {
                return null;
            }
            Vector3d sum = new Vector3d();
            for (BlockPos pos : blocks.keySet()) {
                sum.add(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
            }
            return sum.div(blocks.size());
        }
    }
}
