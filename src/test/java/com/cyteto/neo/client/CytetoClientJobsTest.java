/*
 * Drives the real client and its integrated server in one shared world: key presses, right clicks,
 * ticks and screen input go through the client, and results are read back from the server's level.
 * joinWorld fills the three static fields once for all tests, each test uses its own block
 * positions so their blocks do not meet, and stand and hold set both players alike before each
 * action.
 */
package com.cyteto.neo.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.lwjgl.glfw.GLFW;

import com.cyteto.neo.api.FunctionalCreativeCategoryRegistry;
import com.cyteto.neo.client.CytetoCreativeCategory.Section;
import com.cyteto.neo.client.CytetoCreativeCategory.SectionPattern;
import com.cyteto.neo.client.CytetoCreativeCategory.SectionTheme;
import com.cyteto.neo.client.CytetoCreativeCategory.SectionTone;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoCreativeTabs;
import com.cyteto.neo.registry.CytetoDecorativeBlocks;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import com.cyteto.neo.world.level.block.CytetoGlassSeamBlock;
import com.cyteto.neo.world.level.block.CytetoGlassSeamPlacementMode;
import com.cyteto.neo.world.level.block.CytetoVisualOffset;
import com.cyteto.neo.world.level.block.CytetoWallBlock;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.Launcher;

/**
 * The player's jobs on the client, from key presses, clicks and screens through the mod's own
 * handlers and payloads to what the player sees in the integrated server's world.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CytetoClientJobsTest {
    private static Minecraft minecraft;
    private static ServerLevel level;
    private static ServerPlayer serverPlayer;

    @BeforeAll
    static void joinWorld() throws Exception {
        Launcher launcher = Launcher.start("client", Map.of());
        minecraft = Minecraft.getInstance();
        level = launcher.server.overworld();
        // Looked up by the client player's UUID, so both fields refer to the same player.
        serverPlayer = launcher.server.getPlayer(minecraft.player.getUUID());
    }

    @AfterEach
    void closeScreen() {
        // Clearing the screen after each test keeps a creative screen from taking input in the
        // next one.
        minecraft.setScreen(null);
    }

    @Test
    void shapeKeyWithUseCyclesSlabWithinReach() {
        BlockPos pos = new BlockPos(20, 64, 2);
        level.setBlock(pos, CytetoBlocks.G0_SLAB.get().defaultBlockState().setValue(SlabBlock.TYPE, SlabType.BOTTOM), Block.UPDATE_ALL);
        stand(20.5, 64.0, 0.5, 0.0F);
        minecraft.hitResult = new BlockHitResult(Vec3.atCenterOf(pos), Direction.NORTH, pos, false);
        // V stays held through both uses, so the only change between them is the player's
        // distance.
        key(GLFW.GLFW_KEY_V, true);
        use();
        assertEquals(SlabType.TOP, level.getBlockState(pos).getValue(SlabBlock.TYPE));

        // The slab's centre is now 33 blocks away while hitResult still names it, so this use must
        // be refused for reach and the slab stays TOP.
        stand(20.5, 64.0, -30.5, 0.0F);
        use();
        key(GLFW.GLFW_KEY_V, false);
        assertEquals(SlabType.TOP, level.getBlockState(pos).getValue(SlabBlock.TYPE), "out of reach");
    }

    @Test
    void offsetKeysWithUseStepWallOffsetOnTheirAxis() {
        BlockPos pos = new BlockPos(30, 64, 2);
        level.setBlock(pos, CytetoBlocks.G0_THIN_WALL.get().defaultBlockState(), Block.UPDATE_ALL);
        stand(30.5, 64.0, 0.5, 0.0F);
        minecraft.hitResult = new BlockHitResult(Vec3.atCenterOf(pos), Direction.NORTH, pos, false);
        // X gets one use and Z two, each key released before the next is pressed, so the asserts
        // show each key moved only its own axis: POSITIVE_2 after one use, POSITIVE_4 after two.
        key(GLFW.GLFW_KEY_X, true);
        use();
        key(GLFW.GLFW_KEY_X, false);
        key(GLFW.GLFW_KEY_Z, true);
        use();
        use();
        key(GLFW.GLFW_KEY_Z, false);
        assertEquals(CytetoVisualOffset.POSITIVE_2, level.getBlockState(pos).getValue(CytetoWallBlock.X_OFFSET));
        assertEquals(CytetoVisualOffset.POSITIVE_4, level.getBlockState(pos).getValue(CytetoWallBlock.Z_OFFSET));
    }

    @Test
    void roadSignOutlineNearerThanBlockBehindBecomesTheTarget() {
        BlockPos sign = new BlockPos(0, 64, 0);
        level.setBlock(sign.below(), CytetoBlocks.G0.get().defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(sign, CytetoBlocks.ROAD_SIGN_STRAIGHT.get().defaultBlockState(), Block.UPDATE_ALL);
        // Eyes at about y 65.62 looking 24 degrees down, tan 24 being about 0.445, the sight line
        // drops 1.62 over 3.64 blocks and meets the support's top at z 0.64, the hit set below, so
        // the flat sign lies in front of it.
        stand(0.5, 64.0, -3.0, 24.0F);
        BlockHitResult behind = new BlockHitResult(new Vec3(0.5, 64.0, 0.64), Direction.UP, sign.below(), false);
        minecraft.hitResult = behind;
        // The tick must leave the sign, not the support behind it, as the target.
        minecraft.tick();
        assertEquals(sign, ((BlockHitResult) minecraft.hitResult).getBlockPos());

        // Starting again from the support hit, a G0 block landing above the sign shows the use
        // went to the sign.
        minecraft.hitResult = behind;
        hold(new ItemStack(CytetoBlocks.G0.get()));
        use();
        hold(ItemStack.EMPTY);
        assertSame(CytetoBlocks.G0.get(), level.getBlockState(sign.above()).getBlock(), "the click used the sign");
    }

    @Test
    void clientSetupPutsGlassCurtainWallsRailingsAndGlassSlabsOnTheTranslucentLayer() {
        // Each block in both lists must have the translucent chunk layer; its id names a failure.
        Stream.concat(CytetoDecorativeBlocks.TRANSLUCENT_BLOCKS.stream(), CytetoPairedSlabBlocks.TRANSLUCENT.stream())
                .forEach(block -> assertEquals(RenderType.translucent(),
                        ItemBlockRenderTypes.getChunkRenderType(block.get().defaultBlockState()), block.getId().toString()));
    }

    @Test
    void categoryPanelFiltersScrollsAndGuardsBannersOnCytetoTabsOnly() {
        CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen(minecraft.player);
        minecraft.setScreen(screen);
        CreativeModeTab roads = CytetoCreativeTabs.ROADS_TAB.get();
        screen.selectTab(roads);
        render(screen, 0, 0);
        clickCategory(screen, 1);
        CytetoCreativeCategory signs = CytetoCreativeCategory.categoriesFor(roads)[1];
        assertEquals(signs.stacks(), screen.getMenu().items);
        // Slots 0 to 8 form the empty header row, so the category's stack at index 9 is the first
        // one shown.
        assertTrue(screen.getMenu().slots.subList(0, 9).stream().noneMatch(Slot::hasItem), "header row");
        assertSame(signs.stacks().get(9), screen.getMenu().slots.get(9).getItem());

        int bannerRow = signs.sectionBanners().get(1).row();
        // With 18 pixels a row, this point sits at the banner's edge; no hovered slot there means
        // no tooltip or pick.
        render(screen, screen.leftPos + 12, screen.topPos + 18 * bannerRow + 16);
        assertNull(screen.hoveredSlot, "no tooltip or pick from the row under a banner's edge");
        ItemStack carried = new ItemStack(Items.BOOK);
        screen.getMenu().setCarried(carried);
        // The carried book must still be the same stack after the click; it is then cleared so
        // nothing is carried later on.
        screen.pressMouse(screen.leftPos + 80, screen.topPos + 25, 0);
        assertSame(carried, screen.getMenu().getCarried(), "a click on a banner keeps the carried stack");
        screen.getMenu().setCarried(ItemStack.EMPTY);

        CreativeModeTab main = CytetoCreativeTabs.MAIN_TAB.get();
        screen.selectTab(main);
        render(screen, 0, 0);
        // One notch down over the panel shifts the buttons by one category, so button 0 now opens
        // category 1.
        screen.scrollMouse(screen.leftPos - 19, screen.topPos + 15, 0.0, -1.0);
        clickCategory(screen, 0);
        assertEquals(CytetoCreativeCategory.categoriesFor(main)[1].stacks(), screen.getMenu().items, "one notch, one category");
        // After ten notches in all, button 4 must open the last category, whose 3843 items match
        // the mod's item count.
        for (int notch = 0; notch < 9; notch++) {
            screen.scrollMouse(screen.leftPos - 19, screen.topPos + 15, 0.0, -1.0);
        }
        clickCategory(screen, 4);
        assertEquals(3843, screen.getMenu().items.size(), "the last category, the archive, lists every item of the mod");

        // A plain tab built on the spot; clicking where button 0 would be must leave the menu
        // empty.
        @SuppressWarnings("removal")
        CreativeModeTab other = CreativeModeTab.builder().build();
        screen.selectTab(other);
        render(screen, 0, 0);
        clickCategory(screen, 0);
        assertTrue(screen.getMenu().items.isEmpty(), "no panel on another tab");
    }

    @Test
    void addOnCategoriesFollowTheBuiltInOnesInTheFunctionalTab() {
        Item first = CytetoBlocks.G0.get().asItem();
        Item second = CytetoBlocks.G10.get().asItem();
        ResourceLocation flatId = ResourceLocation.fromNamespaceAndPath("addon", "flat");
        FunctionalCreativeCategoryRegistry.register(flatId, "addon.flat", first::getDefaultInstance,
                () -> List.of(first.getDefaultInstance(), second.getDefaultInstance()));
        FunctionalCreativeCategoryRegistry.registerSectioned(ResourceLocation.fromNamespaceAndPath("addon", "sectioned"),
                "addon.sectioned", first::getDefaultInstance, () -> List.of(new Section("addon.section",
                        List.of(second.getDefaultInstance()), List.of("g10"), new SectionTheme(SectionTone.NEUTRAL, SectionPattern.GRID))));
        // The same id is rejected again even with other contents.
        assertThrows(IllegalArgumentException.class, () -> FunctionalCreativeCategoryRegistry.register(flatId, "addon.again",
                second::getDefaultInstance, () -> List.of(second.getDefaultInstance())));

        CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen(minecraft.player);
        minecraft.setScreen(screen);
        screen.selectTab(CytetoCreativeTabs.FUNCTIONAL_TAB.get());
        render(screen, 0, 0);
        // The add-ons open from buttons 2 and 3, in registration order.
        clickCategory(screen, 2);
        assertEquals(List.of(first, second), items(screen));
        clickCategory(screen, 3);
        List<Item> sectioned = items(screen);
        // 18 slots: a header row of nine empty stacks, then the one item at index 9 and eight
        // empty stacks padding its row, so 17 are AIR.
        assertEquals(18, sectioned.size());
        assertEquals(second, sectioned.get(9));
        assertEquals(17, sectioned.stream().filter(item -> item == Items.AIR).count(), "a header row and padding");
    }

    /**
     * Runs last: it leaves the world.
     */
    @Test
    @Order(Integer.MAX_VALUE)
    void altWithSeamInHandPlacesVerticalSeamUntilLogout() {
        BlockPos support = new BlockPos(10, 64, 10);
        level.setBlock(support, CytetoBlocks.G0.get().defaultBlockState(), Block.UPDATE_ALL);
        stand(10.5, 64.0, 7.5, 0.0F);
        hold(new ItemStack(CytetoBlocks.DECORATIVE_GLASS_SEAMS.getFirst().get()));
        key(GLFW.GLFW_KEY_LEFT_ALT, true);
        // This tick runs between the Alt press and the use, so a client tick has seen the held key
        // before the seam is placed.
        minecraft.tick();
        minecraft.hitResult = new BlockHitResult(Vec3.atCenterOf(support), Direction.NORTH, support, false);
        use();
        assertEquals(1, level.getBlockState(support.north()).getValue(CytetoGlassSeamBlock.ROTATION));

        minecraft.disconnect();
        // Alt is released only after the disconnect, so the cleared mode on the server comes from
        // the logout, not from the release.
        key(GLFW.GLFW_KEY_LEFT_ALT, false);
        assertFalse(CytetoGlassSeamPlacementMode.isVertical(serverPlayer));
    }

    /**
     * Both ends of the connection see the player at the same place, facing south.
     */
    private static void stand(double x, double y, double z, float xRot) {
        for (Player player : List.of(minecraft.player, serverPlayer)) {
            player.moveTo(x, y, z, 0.0F, xRot);
        }
    }

    private static void hold(ItemStack stack) {
        minecraft.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The server gets a copy, since item stacks are mutable and one shared stack would carry
        // changes from one side to the other.
        serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, stack.copy());
    }

    private static void key(int key, boolean down) {
        // Window handle 1, scancode 0 and no modifiers, passed through the keyboard handler as a
        // press or release.
        minecraft.keyboardHandler.keyPress(1L, key, 0, down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE, 0);
    }

    private static void use() {
        // Counts one click on the mapping bound to the right mouse button, then a tick lets the
        // client act on it against the current hitResult.
        KeyMapping.click(InputConstants.Type.MOUSE.getOrCreate(GLFW.GLFW_MOUSE_BUTTON_RIGHT));
        minecraft.tick();
    }

    private static void render(CreativeModeInventoryScreen screen, int mouseX, int mouseY) {
        screen.renderWithEvents(new GuiGraphics(), mouseX, mouseY, 0.0F);
    }

    /**
     * Presses the panel's index-th visible button: 22-pixel buttons, 4 apart, left of the menu.
     */
    private static void clickCategory(CreativeModeInventoryScreen screen, int index) {
        // Index 1 presses at topPos + 41, one 26-pixel step below index 0.
        screen.pressMouse(screen.leftPos - 19, screen.topPos + 15 + 26 * index, 0);
    }

    private static List<Item> items(CreativeModeInventoryScreen screen) {
        // Empty slots come out as AIR, which the sectioned count relies on.
        return screen.getMenu().items.stream().map(ItemStack::getItem).toList();
    }
}
