/*
 * Client request to step a block's visual offset along one axis. The record carries a position and
 * a CytetoVisualOffsetAxis, which a hand-written codec sends as a BlockPos followed by the enum.
 * On the server, handle applies the same player, loaded-chunk and reach checks as shape cycling.
 * It then lets a CytetoVisualOffsetBlock decide whether the axis applies and what the next state
 * is.
 */
package com.cyteto.neo.network.payload;

import com.cyteto.neo.world.level.block.CytetoVisualOffsetAxis;
import com.cyteto.neo.world.level.block.CytetoVisualOffsetBlock;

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

public record CycleVisualOffsetPayload(BlockPos pos, CytetoVisualOffsetAxis axis) implements CustomPacketPayload {

    public static final Type<CycleVisualOffsetPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("cyteto_neo", "cycle_visual_offset"));

    /**
     * A custom codec is used because the enum field is written with writeEnum next to the BlockPos
     * codec.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CycleVisualOffsetPayload> STREAM_CODEC =
            StreamCodec.of(CycleVisualOffsetPayload::encode, CycleVisualOffsetPayload::decode);

    private static void encode(final RegistryFriendlyByteBuf buffer, final CycleVisualOffsetPayload payload) {
        BlockPos.STREAM_CODEC.encode(buffer, payload.pos());
        // The enum is written by its ordinal, so reordering CytetoVisualOffsetAxis constants
        // changes what a given packet means across builds.
        buffer.writeEnum(payload.axis());
    }

    /**
     * Reads fields in the same order encode writes them, position then axis; changing one without
     * the other misreads every packet.
     */
    private static CycleVisualOffsetPayload decode(final RegistryFriendlyByteBuf buffer) {
        return new CycleVisualOffsetPayload(
                BlockPos.STREAM_CODEC.decode(buffer),
                buffer.readEnum(CytetoVisualOffsetAxis.class));
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final CycleVisualOffsetPayload payload, final IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) {
            return;
        }
        final Level level = player.level();
        final BlockPos pos = payload.pos();
        if (!level.isLoaded(pos) || !player.canInteractWithBlock(pos, 8.0D)) {
            return;
        }

        final BlockState state = level.getBlockState(pos);
        final Block block = state.getBlock();
        // The axis is passed to canCycleVisualOffset, so a block can refuse some axes while
        // accepting others.
        if (!(block instanceof CytetoVisualOffsetBlock offsetBlock)
                || !offsetBlock.canCycleVisualOffset(state, payload.axis())) {
            return;
        }

        // The block computes the new state itself; this handler only decides whether to store it.
        final BlockState nextState = offsetBlock.cycleVisualOffset(state, level, pos, player, payload.axis());
        // Identical or null results skip setBlock, so repeated requests at an offset limit cause
        // no block updates.
        if (nextState != null && nextState != state && !nextState.equals(state)) {
            level.setBlock(pos, nextState, Block.UPDATE_ALL);
        }
    }
}
