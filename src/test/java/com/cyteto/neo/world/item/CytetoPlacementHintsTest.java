/*
 * Two unit tests of what a player sees when placing, built on a bare level and player with no
 * running server. The first checks that a road mark takes its facing from the player's yaw. The
 * second checks which tooltip lines a platform block item adds, depending on its boolean flag. The
 * helper hover gathers tooltip lines as strings, and the expected values are the translation keys
 * themselves.
 */
package com.cyteto.neo.world.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.cyteto.neo.world.level.block.CytetoRoadMarkBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * What a player sees when placing: a road mark points the way the player looks, and platform items
 * add the shared tactile line only when asked.
 */
class CytetoPlacementHintsTest {
    @Test
    void roadMarkPointsTheWayThePlayerLooks() {
        CytetoRoadMarkBlock mark = new CytetoRoadMarkBlock(Properties.of());
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, UUID.randomUUID());
        // A yaw of 90 degrees looks toward negative x, so the mark is expected to face WEST.
        player.moveTo(0.5D, 1.0D, 0.5D, 90.0F, 0.0F);
        // The hit is on the top face of the origin block, and the stack is empty; only the
        // player's look should decide the facing.
        BlockPlaceContext context = new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, ItemStack.EMPTY,
                new BlockHitResult(new Vec3(0.5D, 1.0D, 0.5D), Direction.UP, BlockPos.ZERO, false));
        assertEquals(Direction.WEST, mark.getStateForPlacement(context).getValue(CytetoRoadMarkBlock.FACING));
    }

    @Test
    void platformItemsAddTheTactileLineOnlyWhenAsked() {
        // A plain Block backs the item, so only the item's own tooltip code is tested.
        Block block = new Block(Properties.of());
        // With the flag true, the shared tactile line follows the given key; with it false, only
        // the key appears.
        assertEquals(List.of("item.cyteto_neo.platform.edge.tooltip", "item.cyteto_neo.platform.tactile_separate"),
                hover(new CytetoPlatformBlockItem(block, new Item.Properties(), "item.cyteto_neo.platform.edge.tooltip", true)));
        assertEquals(List.of("item.cyteto_neo.platform.deck.tooltip"),
                hover(new CytetoPlatformBlockItem(block, new Item.Properties(), "item.cyteto_neo.platform.deck.tooltip", false)));
    }

    private static List<String> hover(Item item) {
        List<Component> lines = new ArrayList<>();
        // The empty context and the NORMAL flag keep advanced tooltip lines out of the result.
        item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
