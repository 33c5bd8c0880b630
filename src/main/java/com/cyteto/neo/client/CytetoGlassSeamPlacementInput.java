/*
 * Keeps the local player's glass seam placement mode in step with input. The mode is vertical
 * while a glass seam block item is in either hand and an Alt key is held, and horizontal
 * otherwise. Each client tick works out that flag. On the first tick for a player, and whenever
 * the flag changes, it is applied locally and sent to the server. The state is static and tied to
 * one player UUID, and reset clears the stored mode on logout, when the world is gone, or when the
 * player changes.
 */
package com.cyteto.neo.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.cyteto.neo.network.payload.UpdateGlassSeamPlacementModePayload;
import com.cyteto.neo.world.level.block.CytetoGlassSeamBlock;
import com.cyteto.neo.world.level.block.CytetoGlassSeamPlacementMode;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public final class CytetoGlassSeamPlacementInput {
    private static boolean initialized;
    private static boolean lastVertical;
    private static UUID playerId;

    private CytetoGlassSeamPlacementInput() {
    }

    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null || minecraft.level == null || minecraft.getConnection() == null) {
            reset();
            return;
        }

        UUID currentPlayerId = minecraft.player.getUUID();
        // A new UUID means a different player entity, so the old player's mode is cleared and the
        // first send is forced again.
        if (!currentPlayerId.equals(playerId)) {
            reset();
            playerId = currentPlayerId;
        }

        boolean vertical = isHoldingGlassSeam(minecraft.player) && isAltDown(minecraft);
        // Sending only on the first tick or on a change avoids a packet every tick; initialized
        // forces one send after a reset, so the server is told even when the flag is false.
        if (!initialized || vertical != lastVertical) {
            CytetoGlassSeamPlacementMode.setVertical(minecraft.player, vertical);
            PacketDistributor.sendToServer(new UpdateGlassSeamPlacementModePayload(vertical));
            initialized = true;
            lastVertical = vertical;
        }
    }

    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        reset();
    }

    private static void reset() {
        // The previous player's stored mode is cleared before the id is forgotten, so no vertical
        // flag is left behind for that UUID.
        if (playerId != null) {
            CytetoGlassSeamPlacementMode.clear(playerId);
        }
        playerId = null;
        initialized = false;
        lastVertical = false;
    }

    // Left or right Alt key.
    private static boolean isAltDown(Minecraft minecraft) {
        long window = minecraft.getWindow().getWindow();
        return InputConstants.isKeyDown(window, 342) || InputConstants.isKeyDown(window, 346);
    }

    private static boolean isHoldingGlassSeam(Player player) {
        return isGlassSeam(player.getMainHandItem()) || isGlassSeam(player.getOffhandItem());
    }

    private static boolean isGlassSeam(ItemStack stack) {
        return stack.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof CytetoGlassSeamBlock;
    }
}
