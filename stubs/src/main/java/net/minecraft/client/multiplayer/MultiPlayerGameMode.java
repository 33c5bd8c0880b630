// Stand-in for Minecraft's MultiPlayerGameMode, written from this mod's calls. A use on a block is
// carried out by the server end of the connection, as the game's server does for its packet.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    private final ClientPacketListener connection;

    public MultiPlayerGameMode(ClientPacketListener connection) {
        this.connection = connection;
    }

    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hitResult) {
        ServerPlayer serverPlayer = connection.serverPlayer();
        ItemStack stack = serverPlayer.getItemInHand(hand);
        if (stack.isEmpty()) {
            return InteractionResult.PASS;
        }
        // The targeted block itself is never used here; the game's server tries it before the
        // item.
        return stack.getItem().useOn(new UseOnContext(serverPlayer, hand, hitResult));
    }
}
