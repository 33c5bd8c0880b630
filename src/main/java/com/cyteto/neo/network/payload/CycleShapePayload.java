/*
 * Client request to cycle the shape of the block at a position. The server handler checks the
 * player, chunk and reach, and asks a CytetoShapeCyclableBlock for its next state. It writes that
 * state only when it differs from the current one.
 */
package com.cyteto.neo.network.payload;

import com.cyteto.neo.world.level.block.CytetoShapeCyclableBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record CycleShapePayload(BlockPos pos) implements CustomPacketPayload {

    public static final Type<CycleShapePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("cyteto_neo", "cycle_shape"));

    /**
     * The wire form is just the BlockPos, mapped to and from the record; cast widens the codec to
     * the registry-aware buffer type used by the registrar.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CycleShapePayload> STREAM_CODEC =
            BlockPos.STREAM_CODEC.map(CycleShapePayload::new, CycleShapePayload::pos).cast();

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final CycleShapePayload payload, final IPayloadContext context) {
        // Payloads without a server-side player are ignored.
        if (!(context.player() instanceof ServerPlayer player)) {
            return;
        }
        final Level level = player.level();
        final BlockPos pos = payload.pos();
        // Skips unloaded chunks and positions beyond the player's block interaction range plus the
        // 8.0 extra distance passed here.
        if (!level.isLoaded(pos) || !player.canInteractWithBlock(pos, 8.0D)) {
            return;
        }

        final BlockState state = level.getBlockState(pos);
        final Block block = state.getBlock();
        if (!(block instanceof CytetoShapeCyclableBlock cyclableBlock)
                || !cyclableBlock.canCycleShape(state)) {
            return;
        }

        final BlockState nextState = cyclableBlock.cycleShape(state, level, pos, player);
        // A null or equal result means nothing changed, so no block update is sent; UPDATE_ALL
        // notifies neighbors and syncs clients otherwise.
        if (nextState != null && nextState != state && !nextState.equals(state)) {
            level.setBlock(pos, nextState, Block.UPDATE_ALL);
        }
    }
}
