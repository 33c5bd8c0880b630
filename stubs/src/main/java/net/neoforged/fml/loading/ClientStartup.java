// Stand-in for NeoForge's client start-up, written from this mod's calls: the client's part of the
// lifecycle and the joining of the integrated server's world, kept apart so a dedicated server
// never loads client classes.
package net.neoforged.fml.loading;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

final class ClientStartup {
    private static final UUID PLAYER_ID = UUID.nameUUIDFromBytes("Player".getBytes());
    private static final List<KeyMapping> MOD_KEYS = new ArrayList<>();

    private ClientStartup() {
    }

    static void start(Launcher launcher) {
        Minecraft minecraft = new Minecraft();
        // Enqueued work runs at once inside the handler; NeoForge queues it to run on the main
        // thread after the event.
        launcher.post(new FMLClientSetupEvent(Runnable::run));
        List<KeyMapping> vanillaKeys = List.of(minecraft.options.keyMappings);
        launcher.post(new RegisterKeyMappingsEvent(minecraft.options));
        for (KeyMapping key : minecraft.options.keyMappings) {
            if (!vanillaKeys.contains(key)) {
                MOD_KEYS.add(key);
            }
        }
    }

    /**
     * The local player joins the integrated server: one server player and its client twin.
     */
    static void join(Launcher launcher) {
        Minecraft minecraft = Minecraft.getInstance();
        ServerPlayer serverPlayer = new ServerPlayer(launcher.server.overworld(), PLAYER_ID);
        launcher.server.addPlayer(serverPlayer);
        ClientPacketListener connection = new ClientPacketListener(serverPlayer);
        minecraft.level = new ClientLevel(launcher.blocks);
        minecraft.player = new LocalPlayer(minecraft.level, connection, PLAYER_ID);
        minecraft.gameMode = new MultiPlayerGameMode(connection);
    }

    static void printSummary() {
        MOD_KEYS.forEach(key -> System.out.println("Key mapping " + key.getName() + " (" + key.getCategory() + ")"));
    }
}
