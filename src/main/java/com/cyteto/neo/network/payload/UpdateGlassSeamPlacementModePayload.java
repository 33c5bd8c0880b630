/*
 * Client message carrying a single flag, whether glass seams should be placed vertically. The
 * server handler passes it to CytetoGlassSeamPlacementMode.setVertical for the sending player,
 * tied to that player rather than to any block. It has no position and does not touch the world.
 */
package com.cyteto.neo.network.payload;

import com.cyteto.neo.world.level.block.CytetoGlassSeamPlacementMode;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdateGlassSeamPlacementModePayload(boolean vertical) implements CustomPacketPayload {

    public static final Type<UpdateGlassSeamPlacementModePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(
                    "cyteto_neo",
                    "update_glass_seam_placement_mode"));

    /**
     * The wire form is one boolean written and read by the two helpers below.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, UpdateGlassSeamPlacementModePayload> STREAM_CODEC =
            StreamCodec.of(
                    UpdateGlassSeamPlacementModePayload::encode,
                    UpdateGlassSeamPlacementModePayload::decode);

    private static void encode(
            final RegistryFriendlyByteBuf buffer,
            final UpdateGlassSeamPlacementModePayload payload) {
        buffer.writeBoolean(payload.vertical());
    }

    private static UpdateGlassSeamPlacementModePayload decode(
            final RegistryFriendlyByteBuf buffer) {
        return new UpdateGlassSeamPlacementModePayload(buffer.readBoolean());
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(
            final UpdateGlassSeamPlacementModePayload payload,
            final IPayloadContext context) {
        // Only a ServerPlayer sender updates the mode; any other context is silently ignored.
        if (context.player() instanceof ServerPlayer player) {
            CytetoGlassSeamPlacementMode.setVertical(player, payload.vertical());
        }
    }
}
