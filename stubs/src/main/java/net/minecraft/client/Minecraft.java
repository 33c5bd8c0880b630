// Stand-in for Minecraft's client, written from this mod's calls. The host builds one (the
// constructor makes it the instance), then sets level, player and gameMode when a world is joined;
// tick() runs the use clicks and the end-of-tick event, as the game's tick does.
package net.minecraft.client;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    private final Window window = new Window(1L, 854, 480, 2);
    @Nullable
    public ClientLevel level;
    @Nullable
    public LocalPlayer player;
    @Nullable
    public MultiPlayerGameMode gameMode;
    @Nullable
    public HitResult hitResult;
    @Nullable
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    @Nullable
    public ClientPacketListener getConnection() {
        return player == null ? null : player.connection;
    }

    /**
     * Opens a screen, initialising it at the window's GUI size; null closes the current one.
     */
    public void setScreen(@Nullable Screen screen) {
        // Unlike the game, the old screen is not removed first, and null with no world opens no
        // title screen.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    public void tick() {
        if (screen == null) {
            while (options.keyUse.consumeClick()) {
                startUseItem();
            }
        }
        if (level != null) {
            level.tickTime();
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /**
     * Each hand is offered in turn: a cancelled interaction event ends the click, otherwise the
     * hand uses its item on the targeted block, and a consuming use ends the click.
     */
    private void startUseItem() {
        if (gameMode == null || player == null) {
            return;
        }
        // Unlike the game, an entity or missed target does nothing here, and no hand falls back to
        // using its item in the air.
        for (InteractionHand hand : InteractionHand.values()) {
            InputEvent.InteractionKeyMappingTriggered event = NeoForge.EVENT_BUS.post(
                    new InputEvent.InteractionKeyMappingTriggered(1, options.keyUse, hand));
            if (event.isCanceled()) {
                return;
            }
            if (hitResult instanceof BlockHitResult blockHit && hitResult.getType() == HitResult.Type.BLOCK) {
                InteractionResult result = gameMode.useItemOn(player, hand, blockHit);
                if (result.consumesAction()) {
                    return;
                }
            }
        }
    }

    /**
     * Leaves the world: the logout event first, while player and game mode are still set.
     */
    public void disconnect() {
        if (player != null) {
            NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(gameMode, player, getConnection()));
            // The integrated server then drops the player, which posts its logout on the game bus.
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(getConnection().serverPlayer()));
        }
        level = null;
        player = null;
        gameMode = null;
        hitResult = null;
        screen = null;
    }
}
