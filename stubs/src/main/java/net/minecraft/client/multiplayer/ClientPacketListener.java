// Stand-in for Minecraft's ClientPacketListener, written from this mod's calls: the client end of
// an integrated connection whose server end is the given server player. A payload sent here is
// encoded with its registered codec, decoded from a fresh buffer and handled for that player.
package net.minecraft.client.multiplayer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketListener {
    private final ServerPlayer serverPlayer;

    public ClientPacketListener(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    /**
     * The player the server acts for on this connection.
     */
    public ServerPlayer serverPlayer() {
        return serverPlayer;
    }

    public void send(CustomPacketPayload payload) {
        PayloadRegistrar.Registration<?> registration = PayloadRegistrar.serverbound().get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered for the server");
        }
        deliver(registration, payload);
    }

    @SuppressWarnings("unchecked")
    private <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Registration<T> registration,
            CustomPacketPayload payload) {
        RegistryFriendlyByteBuf sent = new RegistryFriendlyByteBuf();
        registration.codec().encode(sent, (T) payload);
        RegistryFriendlyByteBuf received = new RegistryFriendlyByteBuf();
        while (sent.readableBytes() > 0) {
            received.writeByte(sent.readByte());
        }
        T decoded = registration.codec().decode(received);
        if (received.readableBytes() != 0) {
            throw new IllegalStateException("Payload " + payload.type().id() + " left " + received.readableBytes()
                    + " bytes unread");
        }
        // The handler runs at once inside send, on the caller's thread, unlike a packet the game
        // sends across the connection.
        registration.handler().handle(decoded, new Context(serverPlayer));
    }

    private record Context(Player player) implements IPayloadContext {
    }
}
