/*
 * Makes the client target road sign blocks by their own shapes, replacing the vanilla hit result
 * when a road sign lies closer along the view ray. Each client tick and each interaction key press
 * walks the blocks from the eye out to the interaction range and clips only road sign shapes. The
 * tick result is cached by level, player and game time, so a key press in the same tick reuses it.
 * Without a level, player or game mode the cache is cleared and the hit result is left alone.
 */
package com.cyteto.neo.client;

import com.cyteto.neo.world.level.block.CytetoRoadSignBlock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;

public final class CytetoRoadSignHitTarget {
    private static ClientLevel cachedLevel;
    private static Player cachedPlayer;
    /**
     * Starting at Long.MIN_VALUE keeps any real game time from matching before the first trace.
     */
    private static long cachedGameTime = Long.MIN_VALUE;
    private static BlockHitResult cachedHit;

    private CytetoRoadSignHitTarget() {
    }

    public static void onClientTick(ClientTickEvent.Post event) {
        updateHitResult(false);
    }

    public static void onInteractionKey(InputEvent.InteractionKeyMappingTriggered event) {
        updateHitResult(true);
    }

    private static void updateHitResult(boolean reuseTickResult) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null || minecraft.player == null || minecraft.gameMode == null) {
            clearCache();
            return;
        }

        BlockHitResult roadSignHit = roadSignHit(minecraft.level, minecraft.player, reuseTickResult);
        if (roadSignHit == null) {
            // With no road sign in range, the vanilla hit result stays.
            return;
        }

        HitResult current = minecraft.hitResult;
        // The road sign wins if nothing was hit, if the hit is a miss, or if the current hit's
        // distanceTo value exceeds the sign's by more than 0.0001. For example, 9.0 against 4.0
        // switches to the sign, while 4.00005 against 4.0 keeps the vanilla hit.
        if (current == null
                || current.getType() == HitResult.Type.MISS
                || current.distanceTo(minecraft.player) > roadSignHit.distanceTo(minecraft.player) + 0.0001) {
            minecraft.hitResult = roadSignHit;
        }
    }

    private static BlockHitResult roadSignHit(ClientLevel level, Player player, boolean reuseTickResult) {
        long gameTime = level.getGameTime();
        // Key presses reuse the hit traced earlier in the same tick, but the tick handler always
        // traces again and refreshes the cache.
        if (reuseTickResult && cachedLevel == level && cachedPlayer == player && cachedGameTime == gameTime) {
            return cachedHit;
        }

        cachedLevel = level;
        cachedPlayer = player;
        cachedGameTime = gameTime;
        cachedHit = findRoadSignHit(level, player);
        return cachedHit;
    }

    private static BlockHitResult findRoadSignHit(ClientLevel level, Player player) {
        Vec3 start = player.getEyePosition();
        Vec3 end = start.add(player.getViewVector(1.0F).scale(player.blockInteractionRange()));
        RoadSignRay ray = new RoadSignRay(level, start, end, CollisionContext.empty());
        // traverseBlocks visits the blocks along the segment in order and returns the first
        // non-null result, so the nearest sign hit wins. Other blocks do not stop the walk, so
        // updateHitResult's distance check is what lets a nearer vanilla hit win.
        return BlockGetter.traverseBlocks(start, end, ray, (context, pos) -> {
            BlockState state = context.level().getBlockState(pos);
            if (!(state.getBlock() instanceof CytetoRoadSignBlock)) {
                return null;
            }

            VoxelShape shape = state.getShape(context.level(), pos, context.collisionContext());
            // clip returns null when the ray crosses the cell but misses the shape, so the walk
            // goes on to the next block.
            return shape.clip(context.start(), context.end(), pos);
        }, context -> null);
    }

    private static void clearCache() {
        cachedLevel = null;
        cachedPlayer = null;
        cachedGameTime = Long.MIN_VALUE;
        cachedHit = null;
    }

    private record RoadSignRay(ClientLevel level, Vec3 start, Vec3 end, CollisionContext collisionContext) {
    }
}
