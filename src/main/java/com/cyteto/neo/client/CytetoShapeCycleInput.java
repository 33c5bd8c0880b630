/*
 * Turns a main-hand use click on a block into a shape cycle or visual offset cycle request while
 * one of the cycle keys is held. The targeted block must accept the action. The request is sent to
 * the server as a packet, and the click is cancelled without a swing, so the normal use does not
 * happen. Keys are checked in the order shape, X, Z, and only the first that matches is sent.
 */
package com.cyteto.neo.client;

import com.cyteto.neo.network.payload.CycleShapePayload;
import com.cyteto.neo.network.payload.CycleVisualOffsetPayload;
import com.cyteto.neo.world.level.block.CytetoShapeCyclableBlock;
import com.cyteto.neo.world.level.block.CytetoVisualOffsetAxis;
import com.cyteto.neo.world.level.block.CytetoVisualOffsetBlock;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public final class CytetoShapeCycleInput {
    private CytetoShapeCycleInput() {
    }

    public static void onInteractionKey(InputEvent.InteractionKeyMappingTriggered event) {
        // Only main-hand use clicks go on; attacks, picks and off-hand use events pass through
        // untouched.
        if (!event.isUseItem() || event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null || minecraft.level == null || !(minecraft.hitResult instanceof BlockHitResult hitResult)) {
            return;
        }

        // A BlockHitResult can still be of type MISS, so the type is checked as well.
        if (hitResult.getType() != HitResult.Type.BLOCK) {
            return;
        }

        BlockState state = minecraft.level.getBlockState(hitResult.getBlockPos());
        boolean handled = false;
        if (CytetoKeyMappings.CYCLE_SHAPE.isDown()
                && state.getBlock() instanceof CytetoShapeCyclableBlock cyclableBlock
                && cyclableBlock.canCycleShape(state)) {
            PacketDistributor.sendToServer(new CycleShapePayload(hitResult.getBlockPos()));
            handled = true;
        } else if (CytetoKeyMappings.CYCLE_X_OFFSET.isDown()
                && canCycleVisualOffset(state, CytetoVisualOffsetAxis.X)) {
            PacketDistributor.sendToServer(new CycleVisualOffsetPayload(hitResult.getBlockPos(), CytetoVisualOffsetAxis.X));
            handled = true;
        } else if (CytetoKeyMappings.CYCLE_Z_OFFSET.isDown()
                && canCycleVisualOffset(state, CytetoVisualOffsetAxis.Z)) {
            PacketDistributor.sendToServer(new CycleVisualOffsetPayload(hitResult.getBlockPos(), CytetoVisualOffsetAxis.Z));
            handled = true;
        }

        // When no key is held or the block refuses, the use goes ahead as normal.
        if (!handled) {
            return;
        }

        // Both the swing and the vanilla use are cancelled, since the server applies the cycle
        // from the packet.
        event.setSwingHand(false);
        event.setCanceled(true);
    }

    private static boolean canCycleVisualOffset(BlockState state, CytetoVisualOffsetAxis axis) {
        return state.getBlock() instanceof CytetoVisualOffsetBlock offsetBlock && offsetBlock.canCycleVisualOffset(state, axis);
    }
}
