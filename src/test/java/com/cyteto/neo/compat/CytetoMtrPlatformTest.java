/*
 * Starts a server with MTR 4.1.0 listed and walks every platform and freight deck block. Each one
 * is placed, then MTR's psd_door_1 item is used on its top face with no player. The test checks
 * that two door blocks stand above the platform and that the platform now carries MTR's door type
 * and side. Every block gets its own column along x, so one placement cannot disturb the next.
 */
package com.cyteto.neo.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import com.cyteto.neo.compat.mtr.CytetoMtr41PlatformBlock;
import com.cyteto.neo.registry.CytetoFacilityBlocks;
import com.cyteto.neo.registry.CytetoPlatformBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * With MTR 4.1 listed, a PSD door set on any platform or freight deck writes MTR's door state into it.
 */
class CytetoMtrPlatformTest {
    @Test
    void psdDoorOnPlatformsAndFreightDecksSetsDoorTypeAndSide() throws Exception {
        ServerLevel level = Launcher.start("server", Map.of("mtr", "4.1.0")).server.overworld();
        Block door = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("mtr", "psd_door_1"));
        // Both registry lists are joined in order, so index i always maps to the same block and
        // column.
        List<DeferredBlock<? extends Block>> platforms = Stream.concat(CytetoPlatformBlocks.ALL.stream(),
                CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS.stream()).toList();
        // Pinning the count at 80 makes an added or dropped registry entry fail here instead of
        // silently changing coverage.
        assertEquals(80, platforms.size());
        for (int index = 0; index < platforms.size(); index++) {
            String id = platforms.get(index).getId().getPath();
            // A spacing of 4 leaves room for the door's partner one block east without reaching
            // the next platform.
            BlockPos pos = new BlockPos(index * 4, 64, 0);
            level.setBlock(pos, platforms.get(index).get().defaultBlockState(), Block.UPDATE_ALL);
            // A new stack is made on each pass, so one use cannot affect the next.
            ItemStack stack = new ItemStack(door);
            // The hit targets the top face at the block's centre, as a click on the platform's
            // upper side would.
            stack.getItem().useOn(new UseOnContext(level, null, InteractionHand.MAIN_HAND, stack,
                    new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
            // With no player the door faces north, so its pair stands to its east.
            assertTrue(level.getBlockState(pos.above()).is(door) && level.getBlockState(pos.above().east()).is(door), id);
            // The state is read again after the use, because the check is that the platform block
            // was swapped for the MTR-aware one.
            BlockState platform = level.getBlockState(pos);
            assertTrue(platform.getBlock() instanceof CytetoMtr41PlatformBlock, id);
            assertEquals(CytetoMtr41PlatformBlock.DoorType.PSD, platform.getValue(CytetoMtr41PlatformBlock.DOOR_TYPE), id);
            // Every platform and freight deck placed this way is expected to store side 2.
            assertEquals(2, platform.getValue(CytetoMtr41PlatformBlock.SIDE), id);
        }
    }
}
