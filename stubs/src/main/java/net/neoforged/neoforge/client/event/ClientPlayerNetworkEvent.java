// Stand-in for NeoForge's ClientPlayerNetworkEvent, written from this mod's calls.
package net.neoforged.neoforge.client.event;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.bus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    /**
     * Stored, but unlike NeoForge's event, which offers getMultiPlayerGameMode, this stub gives no
     * getter for it.
     */
    private final MultiPlayerGameMode multiPlayerGameMode;
    private final LocalPlayer player;
    private final ClientPacketListener connection;

    protected ClientPlayerNetworkEvent(MultiPlayerGameMode multiPlayerGameMode, LocalPlayer player,
            ClientPacketListener connection) {
        this.multiPlayerGameMode = multiPlayerGameMode;
        this.player = player;
        this.connection = connection;
    }

    public LocalPlayer getPlayer() {
        return player;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    /**
     * Posted when the client leaves a world, before its level and player are dropped.
     */
    public static class LoggingOut extends ClientPlayerNetworkEvent {
        public LoggingOut(@Nullable MultiPlayerGameMode multiPlayerGameMode, @Nullable LocalPlayer player,
                @Nullable ClientPacketListener connection) {
            super(multiPlayerGameMode, player, connection);
        }
    }
}
