// Stand-in for NeoForge's PacketDistributor, written from this mod's calls: payloads go over the
// client's connection, which the host opens when the player joins.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft minecraft = Minecraft.getInstance();
        ClientPacketListener connection = minecraft == null ? null : minecraft.getConnection();
        if (connection == null) {
            throw new IllegalStateException("Cannot send " + payload.type().id() + " without a server connection");
        }
        connection.send(payload);
        for (CustomPacketPayload other : payloads) {
            connection.send(other);
        }
    }
}
