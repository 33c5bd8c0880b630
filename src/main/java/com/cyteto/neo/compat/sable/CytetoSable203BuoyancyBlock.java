/*
 * Adds buoyancy impulses to a physics sub-level for each of its provider blocks of this class that
 * sits in water. On the first call for a sub-level in a given game tick, a plan is built and
 * cached. The plan gathers matching providers from the plot and from every kinematic contraption,
 * measures how deep each one sits in water, and caps the summed capacity at a multiple of the
 * sub-level's mass. Each later call for that tick looks up its own provider in the plan. It
 * computes a damped upward impulse at that provider's world centre, clamps it, turns it into a
 * local-frame force and torque, and subtracts both from the shared accumulators. The first
 * submerged provider, the anchor, also applies a rise-speed correction computed over all
 * providers.
 */
package com.cyteto.neo.compat.sable;

import com.cyteto.neo.world.level.block.CytetoBuoyancyBlock;

import dev.ryanhcode.sable.api.block.BlockSubLevelLiftProvider;
import dev.ryanhcode.sable.api.physics.mass.MassData;
import dev.ryanhcode.sable.api.sublevel.KinematicContraption;
import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import dev.ryanhcode.sable.sublevel.plot.ServerLevelPlot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import org.joml.Vector3d;
import org.joml.Vector3dc;

public final class CytetoSable203BuoyancyBlock extends CytetoBuoyancyBlock implements BlockSubLevelLiftProvider {
    /**
     * Plan building counts every matching provider; once the count passes this value (the 513th),
     * the whole sub-level plan is disabled rather than truncated.
     */
    private static final int PROVIDER_LIMIT = 512;
    /**
     * The summed capacity of all submerged providers is capped at mass times this ratio; for mass
     * 100 the cap is 120.
     */
    private static final double MAX_BUOYANCY_TO_MASS_RATIO = 1.20D;
    /**
     * Multiplied by a provider's effective capacity to give the upward part of its impulse, before
     * the damping terms and the time step are applied.
     */
    private static final double SABLE_203_EFFECTIVE_GRAVITY = 5.238095238095238D;
    /**
     * Damping terms are point velocity times coefficient times capacity, so deeper or larger
     * providers damp harder; vertical motion is damped about three times more strongly than
     * horizontal.
     */
    private static final double VERTICAL_DAMPING = 0.35D;
    private static final double HORIZONTAL_DAMPING = 0.12D;
    /**
     * Upward speed the anchor's correction holds the predicted vertical velocity to.
     */
    private static final double MAX_RISE_SPEED = 4.0D;
    private static final double MAX_LINEAR_SPEED = 128.0D;
    private static final double MAX_ANGULAR_SPEED = 64.0D;
    private static final double MAX_TIME_STEP = 1.0D;
    /**
     * Per-provider clamps are min(per-point limit, total limit times that provider's share of
     * capacity), so the totals bound the sum across providers.
     */
    private static final double MAX_POINT_IMPULSE = 512.0D;
    private static final double MAX_TORQUE_IMPULSE = 512.0D;
    private static final double MAX_TOTAL_LINEAR_IMPULSE = 4096.0D;
    private static final double MAX_TOTAL_TORQUE_IMPULSE = 4096.0D;
    private static final double HALF_BLOCK = 0.5D;
    /**
     * World centres beyond this absolute coordinate are treated as dry without querying the level.
     */
    private static final double MAX_WORLD_COORDINATE = 3.0e7D;
    /**
     * NaN marks "no water"; callers test with Double.isFinite instead of comparing to this
     * constant.
     */
    private static final double NO_WATER = Double.NaN;
    /**
     * Identity owner for providers placed directly on the plot, kept distinct from each
     * contraption used as an owner.
     */
    private static final Object BASE_OWNER = new Object();
    private static final Object PLAN_LOCK = new Object();
    /**
     * Cached plans keyed weakly by sub-level and guarded by PLAN_LOCK, since WeakHashMap is not
     * thread-safe.
     */
    private static final Map<ServerSubLevel, SubLevelPlan> PLANS = new WeakHashMap<>();

    public CytetoSable203BuoyancyBlock(BlockBehaviour.Properties properties, double capacityUnits) {
        super(properties, capacityUnits);
    }

    @Override
    public Direction sable$getNormal(BlockState state) {
        return Direction.UP;
    }

    /**
     * The three scalar getters return zero; the force this class adds goes straight into the
     * impulse accumulators in sable$contributeLiftAndDrag.
     */
    @Override
    public float sable$getParallelDragScalar() {
        return 0.0F;
    }

    @Override
    public float sable$getDirectionlessDragScalar() {
        return 0.0F;
    }

    @Override
    public float sable$getLiftScalar() {
        return 0.0F;
    }

    /**
     * Called once per provider context. Any rejected input or non-finite intermediate returns
     * before the accumulators are touched.
     */
    @Override
    public void sable$contributeLiftAndDrag(
            LiftProviderContext context,
            ServerSubLevel subLevel,
            Pose3d localPose,
            double timeStep,
            Vector3dc linearVelocity,
            Vector3dc angularVelocity,
            Vector3d linearImpulse,
            Vector3d angularImpulse,
            LiftProviderGroup group) {
        if (context == null
                || subLevel == null
                || !isSafeTimeStep(timeStep)
                || !isSafeVelocity(linearVelocity, MAX_LINEAR_SPEED)
                || !isSafeVelocity(angularVelocity, MAX_ANGULAR_SPEED)
                || !isFinite(linearImpulse)
                || !isFinite(angularImpulse)) {
            return;
        }

        // The first call in a tick builds the plan for all providers; later calls in the same tick
        // reuse it.
        SubLevelPlan plan = planFor(subLevel, context, localPose);
        // The context is matched by object identity, so a context not stored at build time (dry,
        // skipped or unknown) yields a null key and no contribution.
        ProviderKey key = plan.resolveKey(context);
        ProviderContribution contribution = plan.contribution(key);
        // Disabled plans and plans with zero capacity (nothing submerged) stop here.
        if (contribution == null || plan.disabled() || plan.effectiveCapacity() <= 0.0D) {
            return;
        }

        MassData massData = subLevel.getMassTracker();
        double mass = validMass(massData);
        Vector3dc centerOfMass = massData == null ? null : massData.getCenterOfMass();
        if (!Double.isFinite(mass) || mass <= 0.0D || !isFinite(centerOfMass)) {
            return;
        }

        // For example, capacity 10, draft 0.5 and plan scale 0.8 give an effective capacity of 4.
        double effectiveCapacity = contribution.capacityUnits()
                * contribution.draft()
                * plan.capacityScale();
        if (!Double.isFinite(effectiveCapacity) || effectiveCapacity <= 0.0D) {
            return;
        }

        // The velocity of the provider's world point is linear velocity plus angular velocity
        // crossed with the offset from the sub-level's logical position.
        Vector3d worldPointVelocity = pointVelocity(
                subLevel,
                contribution.worldCenter(),
                linearVelocity,
                angularVelocity);
        if (!isFinite(worldPointVelocity)) {
            return;
        }

        // With capacity 4, point vertical velocity 1 and time step 0.05: (5.238095*4 -
        // 0.35*4)*0.05 ≈ 0.978 upward, with horizontal motion opposed in proportion.
        Vector3d worldImpulse = new Vector3d(
                -worldPointVelocity.x * HORIZONTAL_DAMPING * effectiveCapacity,
                SABLE_203_EFFECTIVE_GRAVITY * effectiveCapacity
                        - worldPointVelocity.y * VERTICAL_DAMPING * effectiveCapacity,
                -worldPointVelocity.z * HORIZONTAL_DAMPING * effectiveCapacity
        ).mul(timeStep);

        // Share is this capacity over the plan's total; with share 0.1 the linear cap is min(512,
        // 409.6) = 409.6.
        double impulseShare = impulseShare(effectiveCapacity, plan.effectiveCapacity());
        if (impulseShare <= 0.0D || !limitMagnitude(
                worldImpulse,
                Math.min(MAX_POINT_IMPULSE, MAX_TOTAL_LINEAR_IMPULSE * impulseShare))) {
            return;
        }

        // Only the rotation is undone, since an impulse is a direction. The result is clamped
        // again with the same limit in the local frame.
        Vector3d localImpulse = new Vector3d(worldImpulse);
        subLevel.logicalPose().transformNormalInverse(localImpulse);
        if (!limitMagnitude(
                localImpulse,
                Math.min(MAX_POINT_IMPULSE, MAX_TOTAL_LINEAR_IMPULSE * impulseShare))) {
            return;
        }

        // Torque is the lever arm from the centre of mass to the provider centre, crossed with the
        // impulse, all in the local frame.
        Vector3d localTorque = new Vector3d(contribution.localCenter()).sub(centerOfMass).cross(localImpulse);
        if (!limitMagnitude(
                localTorque,
                Math.min(MAX_TORQUE_IMPULSE, MAX_TOTAL_TORQUE_IMPULSE * impulseShare))) {
            return;
        }

        // The results are built on copies so the two accumulators are written together or not at
        // all.
        Vector3d updatedLinearImpulse = new Vector3d(linearImpulse).sub(localImpulse);
        Vector3d updatedAngularImpulse = new Vector3d(angularImpulse).sub(localTorque);
        if (!isFinite(updatedLinearImpulse) || !isFinite(updatedAngularImpulse)) {
            return;
        }

        linearImpulse.set(updatedLinearImpulse);
        angularImpulse.set(updatedAngularImpulse);

        // Only the anchor runs the limiter, so the correction comes from one provider instead of
        // from each.
        if (key.equals(plan.speedLimiterAnchor())) {
            applyRiseSpeedLimit(subLevel, mass, linearVelocity, angularVelocity, timeStep, plan, linearImpulse);
        }
    }

    /**
     * A cached plan is reused only while both the level and the game time match. Otherwise a new
     * plan is built and replaces the old one. The lock is held during the build, so concurrent
     * callers wait and reuse it.
     */
    private static SubLevelPlan planFor(
            ServerSubLevel subLevel,
            LiftProviderContext currentContext,
            Pose3d currentLocalPose) {
        ServerLevel level = subLevel.getLevel();
        long gameTime = level.getGameTime();
        synchronized (PLAN_LOCK) {
            SubLevelPlan current = PLANS.get(subLevel);
            if (current != null && current.level() == level && current.gameTime() == gameTime) {
                return current;
            }

            SubLevelPlan plan = buildPlan(subLevel, level, gameTime, currentContext, currentLocalPose);
            PLANS.put(subLevel, plan);
            return plan;
        }
    }

    private static SubLevelPlan buildPlan(
            ServerSubLevel subLevel,
            ServerLevel level,
            long gameTime,
            LiftProviderContext currentContext,
            Pose3d currentLocalPose) {
        ServerLevelPlot plot = subLevel.getPlot();
        List<ProviderSource> sources = new ArrayList<>();
        // Plot providers carry a null pose, so their block coordinates are used unchanged as the
        // local centre.
        sources.add(new ProviderSource(
                BASE_OWNER,
                plot.getLiftProviders(),
                null));

        // The contraption the caller belongs to uses the caller's pose; every other contraption
        // uses the pose it reports itself.
        KinematicContraption currentContraption = currentLocalPose == null
                ? null
                : resolveCurrentContraption(plot.getContraptions(), currentContext, currentLocalPose);
        for (KinematicContraption contraption : plot.getContraptions()) {
            Pose3d pose = contraption == currentContraption
                    ? new Pose3d(currentLocalPose)
                    : contraption.sable$getLocalPose(new Pose3d(), 1.0D);
            sources.add(new ProviderSource(contraption, contraption.sable$liftProviders().values(), pose));
        }

        List<ProviderSlot> slots = new ArrayList<>();
        for (ProviderSource source : sources) {
            for (LiftProviderContext provider : source.providers()) {
                // Providers whose block is not this class are ignored and do not count toward
                // PROVIDER_LIMIT.
                if (provider.state().getBlock() instanceof CytetoSable203BuoyancyBlock block) {
                    // The key pairs owner identity with the packed position, so equal positions in
                    // different contraptions stay separate.
                    slots.add(new ProviderSlot(
                            new ProviderKey(source.owner(), provider.pos().asLong()),
                            provider,
                            source.localPose(),
                            block.capacityUnits()));
                    if (slots.size() > PROVIDER_LIMIT) {
                        return SubLevelPlan.disabled(level, gameTime);
                    }
                }
            }
        }

        MassData massData = subLevel.getMassTracker();
        double mass = validMass(massData);
        Vector3dc centerOfMass = massData == null ? null : massData.getCenterOfMass();
        if (!Double.isFinite(mass) || mass <= 0.0D || !isFinite(centerOfMass)) {
            return SubLevelPlan.disabled(level, gameTime);
        }

        Map<ProviderKey, ProviderContribution> contributions = new HashMap<>();
        Map<LiftProviderContext, ProviderKey> contextKeys = new IdentityHashMap<>();
        double rawCapacity = 0.0D;
        ProviderKey anchor = null;

        // Slots with a non-finite centre, no water or zero capacity are skipped, leaving them
        // without a key so their calls do nothing.
        for (ProviderSlot slot : slots) {
            Vector3d localCenter = localCenter(slot.context(), slot.localPose());
            Vector3d worldCenter = subLevel.logicalPose().transformPosition(localCenter, new Vector3d());
            if (!isFinite(worldCenter)) {
                continue;
            }

            double waterSurface = waterSurfaceAt(level, worldCenter.x, worldCenter.y, worldCenter.z);
            // Draft is the water surface minus the block's bottom face, clamped to 0..1. A centre
            // at y 64.5 with the surface at 64.75 gives 0.75; a surface at 66 gives 1.
            double draft = Double.isFinite(waterSurface)
                    ? clamp(waterSurface - (worldCenter.y - HALF_BLOCK), 0.0D, 1.0D)
                    : 0.0D;
            if (draft <= 0.0D) {
                continue;
            }

            double capacity = slot.capacityUnits() * draft;
            if (!Double.isFinite(capacity) || capacity <= 0.0D) {
                continue;
            }

            // Overflow of the running sum disables the plan instead of producing an unbounded
            // scale.
            rawCapacity += capacity;
            if (!Double.isFinite(rawCapacity)) {
                return SubLevelPlan.disabled(level, gameTime);
            }

            ProviderContribution contribution = new ProviderContribution(
                    slot.capacityUnits(),
                    draft,
                    localCenter,
                    worldCenter);
            contributions.put(slot.key(), contribution);
            contextKeys.put(slot.context(), slot.key());
            // The anchor is the first submerged slot in build order: plot providers first, then
            // contraptions in plot order.
            if (anchor == null) {
                anchor = slot.key();
            }
        }

        // When nothing is submerged, the plan is enabled but has zero capacity, which makes every
        // call return at the capacity check.
        if (rawCapacity <= 0.0D || anchor == null) {
            return new SubLevelPlan(
                    level,
                    gameTime,
                    false,
                    0.0D,
                    0.0D,
                    null,
                    contributions,
                    contextKeys);
        }

        double maximumCapacity = mass * MAX_BUOYANCY_TO_MASS_RATIO;
        if (!Double.isFinite(maximumCapacity) || maximumCapacity <= 0.0D) {
            return SubLevelPlan.disabled(level, gameTime);
        }

        // Cap the summed capacity of all providers at a multiple of the mass and
        // scale each provider's share down accordingly.
        double effectiveCapacity = Math.min(rawCapacity, maximumCapacity);
        // Raw 150 with mass 100 gives a cap of 120 and a scale of 0.8; raw 90 gives a scale of 1.
        double capacityScale = effectiveCapacity / rawCapacity;
        if (!Double.isFinite(capacityScale) || capacityScale <= 0.0D) {
            return SubLevelPlan.disabled(level, gameTime);
        }

        return new SubLevelPlan(
                level,
                gameTime,
                false,
                effectiveCapacity,
                capacityScale,
                anchor,
                contributions,
                contextKeys);
    }

    /**
     * Among contraptions holding a provider of the same block at the caller's position, picks the
     * one whose reported pose lies nearest the caller's pose. Returns null when none qualifies.
     */
    private static KinematicContraption resolveCurrentContraption(
            Collection<KinematicContraption> contraptions,
            LiftProviderContext currentContext,
            Pose3d currentLocalPose) {
        KinematicContraption match = null;
        double bestDistance = Double.POSITIVE_INFINITY;
        for (KinematicContraption contraption : contraptions) {
            LiftProviderContext candidate = contraption.sable$liftProviders().get(currentContext.pos());
            if (candidate == null || candidate.state().getBlock() != currentContext.state().getBlock()) {
                continue;
            }

            Pose3d candidatePose = contraption.sable$getLocalPose(new Pose3d(), 1.0D);
            double distance = candidatePose.position().distanceSquared(currentLocalPose.position());
            if (Double.isFinite(distance) && distance < bestDistance) {
                bestDistance = distance;
                match = contraption;
            }
        }
        return match;
    }

    /**
     * The local centre is the block corner plus half a block on each axis, moved by the
     * contraption pose when one is given.
     */
    private static Vector3d localCenter(LiftProviderContext context, Pose3d localPose) {
        Vector3d center = new Vector3d(
                context.pos().getX() + HALF_BLOCK,
                context.pos().getY() + HALF_BLOCK,
                context.pos().getZ() + HALF_BLOCK);
        if (localPose != null) {
            localPose.transformPosition(center);
        }
        return center;
    }

    private static Vector3d pointVelocity(
            ServerSubLevel subLevel,
            Vector3dc worldCenter,
            Vector3dc linearVelocity,
            Vector3dc angularVelocity) {
        Vector3d worldRelative = new Vector3d(worldCenter).sub(subLevel.logicalPose().position());
        return new Vector3d(angularVelocity).cross(worldRelative).add(linearVelocity);
    }

    /**
     * Predicted rise speed is current vertical velocity plus total vertical impulse over mass.
     * With mass 100, velocity 3 and impulse 200 the prediction is 5, so a downward correction of
     * 100 is added, clamped to 512.
     */
    private static void applyRiseSpeedLimit(
            ServerSubLevel subLevel,
            double mass,
            Vector3dc linearVelocity,
            Vector3dc angularVelocity,
            double timeStep,
            SubLevelPlan plan,
            Vector3d linearImpulse) {
        double totalVerticalImpulse = totalVerticalImpulse(
                subLevel,
                linearVelocity,
                angularVelocity,
                timeStep,
                plan);
        if (!Double.isFinite(totalVerticalImpulse)) {
            return;
        }

        double predictedRiseSpeed = linearVelocity.y() + totalVerticalImpulse / mass;
        if (!Double.isFinite(predictedRiseSpeed) || predictedRiseSpeed <= MAX_RISE_SPEED) {
            return;
        }

        Vector3d worldLimitImpulse = new Vector3d(0.0D, -mass * (predictedRiseSpeed - MAX_RISE_SPEED), 0.0D);
        Vector3d localLimitImpulse = new Vector3d(worldLimitImpulse);
        subLevel.logicalPose().transformNormalInverse(localLimitImpulse);
        if (limitMagnitude(localLimitImpulse, MAX_POINT_IMPULSE)) {
            Vector3d limitedLinearImpulse = new Vector3d(linearImpulse).sub(localLimitImpulse);
            if (isFinite(limitedLinearImpulse)) {
                linearImpulse.set(limitedLinearImpulse);
            }
        }
    }

    /**
     * Recomputes each provider's clamped world impulse the same way sable$contributeLiftAndDrag
     * does and sums the vertical parts. It returns NaN on any failure, so the limiter is skipped.
     */
    private static double totalVerticalImpulse(
            ServerSubLevel subLevel,
            Vector3dc linearVelocity,
            Vector3dc angularVelocity,
            double timeStep,
            SubLevelPlan plan) {
        double total = 0.0D;
        for (ProviderContribution contribution : plan.contributions().values()) {
            double effectiveCapacity = contribution.capacityUnits()
                    * contribution.draft()
                    * plan.capacityScale();
            if (!Double.isFinite(effectiveCapacity) || effectiveCapacity <= 0.0D) {
                continue;
            }

            Vector3d pointVelocity = pointVelocity(
                    subLevel,
                    contribution.worldCenter(),
                    linearVelocity,
                    angularVelocity);
            if (!isFinite(pointVelocity)) {
                return Double.NaN;
            }

            Vector3d pointImpulse = new Vector3d(
                    -pointVelocity.x * HORIZONTAL_DAMPING * effectiveCapacity,
                    SABLE_203_EFFECTIVE_GRAVITY * effectiveCapacity
                            - pointVelocity.y * VERTICAL_DAMPING * effectiveCapacity,
                    -pointVelocity.z * HORIZONTAL_DAMPING * effectiveCapacity
            ).mul(timeStep);
            double impulseShare = impulseShare(effectiveCapacity, plan.effectiveCapacity());
            if (impulseShare <= 0.0D || !limitMagnitude(
                    pointImpulse,
                    Math.min(MAX_POINT_IMPULSE, MAX_TOTAL_LINEAR_IMPULSE * impulseShare))) {
                return Double.NaN;
            }

            total += pointImpulse.y;
            if (!Double.isFinite(total)) {
                return Double.NaN;
            }
        }
        return total;
    }

    /**
     * Samples the block containing the point; if it holds no water, the block below is tried.
     */
    private static double waterSurfaceAt(ServerLevel level, double worldX, double worldY, double worldZ) {
        if (!isSafeWorldCoordinate(worldX) || !isSafeWorldCoordinate(worldY) || !isSafeWorldCoordinate(worldZ)) {
            return NO_WATER;
        }

        BlockPos sample = BlockPos.containing(worldX, worldY, worldZ);
        double surface = waterSurface(level, sample);
        return Double.isFinite(surface) ? surface : waterSurface(level, sample.below());
    }

    /**
     * Unloaded chunks and non-water fluids give NaN; otherwise the surface is the block's y plus
     * its fluid height clamped to 0..1.
     */
    private static double waterSurface(ServerLevel level, BlockPos pos) {
        if (!level.hasChunkAt(pos)) {
            return NO_WATER;
        }
        FluidState fluidState = level.getFluidState(pos);
        if (!fluidState.is(FluidTags.WATER)) {
            return NO_WATER;
        }
        double height = fluidState.getHeight(level, pos);
        return Double.isFinite(height) && height > 0.0D
                ? pos.getY() + clamp(height, 0.0D, 1.0D)
                : NO_WATER;
    }

    private static double validMass(MassData massData) {
        return massData == null ? Double.NaN : massData.getMass();
    }

    private static boolean isSafeTimeStep(double timeStep) {
        return Double.isFinite(timeStep) && timeStep > 0.0D && timeStep <= MAX_TIME_STEP;
    }

    /**
     * The check is done on squared lengths to avoid a square root; a non-finite vector fails.
     */
    private static boolean isSafeVelocity(Vector3dc vector, double maximumMagnitude) {
        if (!isFinite(vector)) {
            return false;
        }
        double lengthSquared = vector.lengthSquared();
        return Double.isFinite(lengthSquared)
                && lengthSquared <= maximumMagnitude * maximumMagnitude;
    }

    /**
     * Returns 0 for non-finite or non-positive inputs, which callers treat as a reason to skip.
     * Otherwise the ratio is clamped to 0..1.
     */
    private static double impulseShare(double effectiveCapacity, double totalCapacity) {
        if (!Double.isFinite(effectiveCapacity)
                || !Double.isFinite(totalCapacity)
                || effectiveCapacity <= 0.0D
                || totalCapacity <= 0.0D) {
            return 0.0D;
        }
        return clamp(effectiveCapacity / totalCapacity, 0.0D, 1.0D);
    }

    /**
     * Scales the vector in place, keeping its direction; a length of 1024 with a limit of 512
     * halves it. A false result tells the caller to abandon the contribution.
     */
    private static boolean limitMagnitude(Vector3d vector, double maximumMagnitude) {
        if (!isFinite(vector)) {
            return false;
        }
        double lengthSquared = vector.lengthSquared();
        if (!Double.isFinite(lengthSquared)) {
            return false;
        }
        double maximumSquared = maximumMagnitude * maximumMagnitude;
        if (lengthSquared > maximumSquared) {
            vector.mul(maximumMagnitude / Math.sqrt(lengthSquared));
        }
        return isFinite(vector);
    }

    /**
     * Null counts as non-finite, so callers need no separate null check.
     */
    private static boolean isFinite(Vector3dc vector) {
        return vector != null
                && Double.isFinite(vector.x())
                && Double.isFinite(vector.y())
                && Double.isFinite(vector.z());
    }

    private static boolean isSafeWorldCoordinate(double coordinate) {
        return Double.isFinite(coordinate) && Math.abs(coordinate) <= MAX_WORLD_COORDINATE;
    }

    private static double clamp(double value, double minimum, double maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    /**
     * One group of providers with its owner and pose; the pose is null for the plot's own
     * providers.
     */
    private record ProviderSource(Object owner, Collection<LiftProviderContext> providers, Pose3d localPose) {
    }

    private record ProviderSlot(
            ProviderKey key,
            LiftProviderContext context,
            Pose3d localPose,
            double capacityUnits) {
    }

    /**
     * Draft and both centres are fixed when the plan is built, so all calls in that tick use those
     * positions.
     */
    private record ProviderContribution(
            double capacityUnits,
            double draft,
            Vector3dc localCenter,
            Vector3dc worldCenter) {
    }

    /**
     * Equality compares the owner by reference, matching the identity-based hash.
     */
    private static final class ProviderKey {
        private final Object owner;
        private final long position;

        private ProviderKey(Object owner, long position) {
            this.owner = owner;
            this.position = position;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ProviderKey key && owner == key.owner && position == key.position;
        }

        @Override
        public int hashCode() {
            return 31 * System.identityHashCode(owner) + Long.hashCode(position);
        }
    }

    /**
     * Snapshot of one sub-level's buoyancy for a single level and game time.
     */
    private record SubLevelPlan(
            ServerLevel level,
            long gameTime,
            boolean disabled,
            double effectiveCapacity,
            double capacityScale,
            ProviderKey speedLimiterAnchor,
            Map<ProviderKey, ProviderContribution> contributions,
            Map<LiftProviderContext, ProviderKey> contextKeys) {
        /**
         * Disabled plans hold empty maps, so every key and contribution lookup returns null.
         */
        private static SubLevelPlan disabled(ServerLevel level, long gameTime) {
            return new SubLevelPlan(
                    level,
                    gameTime,
                    true,
                    0.0D,
                    0.0D,
                    null,
                    Map.of(),
                    Map.of());
        }

        private ProviderContribution contribution(ProviderKey key) {
            return key == null ? null : contributions.get(key);
        }

        /**
         * contextKeys is an identity map, so only the same context objects seen at build time
         * resolve to a key.
         */
        private ProviderKey resolveKey(LiftProviderContext context) {
            return contextKeys.get(context);
        }
    }
}
