/*
 * Starts a client with Veil listed, places LED blocks around the player on the server level, then
 * ticks the client and reads Veil's light renderer. The test checks the cap of 48 nearest lights,
 * how a joined pair of LEDs becomes one light and what colour it gets, and that a black LED gives
 * none. It also checks that a removed LED stays lit until the next refresh, and that all lights
 * are freed when the level changes and on disconnect. The helpers place LEDs by colour, advance
 * client ticks and read back the point lights.
 */
package com.cyteto.neo.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joml.Vector3d;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.world.level.block.CytetoLedColor;

import foundry.veil.api.client.render.VeilRenderSystem;
import foundry.veil.api.client.render.light.data.PointLightData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.Launcher;

/**
 * With Veil loaded, LEDs around the player become Veil point lights, from the client tick.
 */
class CytetoColoredLightTest {
    @Test
    void ledsNearThePlayerBecomeClusteredColouredVeilLights() throws Exception {
        // The map passed to the launcher lists Veil and its version, so the test runs with Veil
        // loaded.
        Launcher launcher = Launcher.start("client", Map.of("veil", "1.0.0"));
        Minecraft minecraft = Minecraft.getInstance();
        ServerLevel level = launcher.server.overworld();
        // The player stands at the centre of the origin column, so "nearest" is measured from
        // there.
        minecraft.player.moveTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
        BlockPos first = new BlockPos(1, 64, 1);
        // The two scarlet LEDs at (1,64,1) and (2,64,1) sit side by side and are expected to merge
        // into one light.
        led(level, first, CytetoLedColor.SCARLET);
        led(level, first.east(), CytetoLedColor.SCARLET);
        led(level, first.south(), CytetoLedColor.BLACK);
        // Nine columns (x from -16 to 16) by six rows (z from 4 to 24) make 54 azure LEDs. With
        // the scarlet pair counted once and the black LED giving nothing, that is 55 candidates,
        // so seven are left out.
        for (int x = -16; x <= 16; x += 4) {
            for (int z = 4; z <= 24; z += 4) {
                led(level, new BlockPos(x, 64, z), CytetoLedColor.AZURE);
            }
        }

        // Ten ticks let a refresh run; the removal check below shows that lights change only on
        // the tenth tick.
        tick(minecraft, 10);
        List<PointLightData> lights = lights();
        assertEquals(48, lights.size(), "55 clusters, the nearest 48");
        // The merged light sits between the pair's block centres, x 1.5 and 2.5, so at x 2.0 and z
        // 1.5.
        PointLightData scarlet = lights.stream().filter(light -> light.getPosition().equals(new Vector3d(2.0, 64.9, 1.5), 1.0E-6))
                .findFirst().orElseThrow();
        assertTrue(scarlet.getColor().equals(new Vector3f(188 / 255.0F, 64 / 255.0F, 64 / 255.0F), 1.0E-6F));
        assertTrue(lights.stream().noneMatch(light -> light.getColor().lengthSquared() == 0.0F), "black gives no light");

        // Both scarlet LEDs are removed on the server side, but the light list is only rebuilt at
        // the next refresh.
        level.setBlock(first, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(first.east(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        tick(minecraft, 9);
        assertTrue(lights().contains(scarlet), "kept until the next refresh");
        tick(minecraft, 1);
        // With the scarlet pair gone, 54 azure LEDs remain, so the cap of 48 is still filled.
        assertEquals(48, lights().size());
        assertTrue(!lights().contains(scarlet));

        ClientLevel world = minecraft.level;
        // Swapping in a fresh ClientLevel stands for a world change; one tick is enough to empty
        // the list.
        minecraft.level = new ClientLevel(new HashMap<>());
        tick(minecraft, 1);
        assertEquals(List.of(), lights(), "freed on world change");
        // Restoring the level and ticking a full refresh interval brings the 48 lights back.
        minecraft.level = world;
        tick(minecraft, 10);
        assertEquals(48, lights().size());
        minecraft.disconnect();
        assertEquals(List.of(), lights(), "freed on logout");
    }

    private static void led(ServerLevel level, BlockPos pos, CytetoLedColor color) {
        // The LEDS list is indexed by colour ordinal, so its order must follow CytetoLedColor.
        level.setBlock(pos, CytetoBlocks.LEDS.get(color.ordinal()).get().defaultBlockState(), Block.UPDATE_ALL);
    }

    private static void tick(Minecraft minecraft, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            minecraft.tick();
        }
    }

    private static List<PointLightData> lights() {
        // Each handle's data is cast to PointLightData; a light of any other type here would throw
        // ClassCastException.
        return VeilRenderSystem.renderer().getLightRenderer().getLights().stream()
                .map(handle -> (PointLightData) handle.getLightData()).toList();
    }
}
