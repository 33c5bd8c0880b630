// Stand-in for Minecraft's CreativeModeInventoryScreen, written from this mod's calls: the 9x5
// item grid that shows the selected tab's items by scroll row, and its clicks on the carried
// stack. selectedTab and scrollOffs are public here, as the mod's access transformer makes them in
// the game; selectTab is public so the host can switch tabs as a tab click does.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    public static CreativeModeTab selectedTab;
    public float scrollOffs;

    public CreativeModeInventoryScreen(LocalPlayer player) {
        super(new ItemPickerMenu(player), Component.empty());
        this.imageWidth = 195;
        this.imageHeight = 136;
    }

    /**
     * The tab chosen before, or the first registered one, is selected again on every init.
     */
    @Override
    protected void init() {
        super.init();
        CreativeModeTab tab = selectedTab != null ? selectedTab
                : BuiltInRegistries.CREATIVE_MODE_TAB.stream().findFirst().orElse(null);
        if (tab != null) {
            selectTab(tab);
        }
    }

    /**
     * Unlike the game, every tab fills the grid from its display items; the inventory and search
     * tabs get no special slots or search box.
     */
    public void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
        menu.items.clear();
        menu.items.addAll(tab.getDisplayItems());
        scrollOffs = 0.0F;
        menu.scrollTo(0.0F);
    }

    /**
     * Widgets under the mouse come first; otherwise the grid scrolls one row per notch.
     */
    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (super.mouseScrolled(mouseX, mouseY, scrollX, scrollY)) {
            return true;
        }
        if (!menu.canScroll()) {
            return false;
        }
        scrollOffs = menu.subtractInputFromScroll(scrollOffs, scrollY);
        menu.scrollTo(scrollOffs);
        return true;
    }

    /**
     * As the game's creative grid: an empty hand takes the slot's stack, and a left click with a
     * stack in hand throws it away unless the slot shows the same item.
     */
    @Override
    protected void slotClicked(Slot slot, int mouseButton) {
        ItemStack carried = menu.getCarried();
        if (carried.isEmpty()) {
            menu.setCarried(slot.getItem().copy());
        } else if (mouseButton == 0 && !carried.is(slot.getItem().getItem())) {
            menu.setCarried(ItemStack.EMPTY);
        }
    }

    public static class ItemPickerMenu extends AbstractContainerMenu {
        private static final int COLUMNS = 9;
        private static final int ROWS = 5;

        public final NonNullList<ItemStack> items = NonNullList.create();
        private final SimpleContainer container = new SimpleContainer(COLUMNS * ROWS);
        private ItemStack carried = ItemStack.EMPTY;

        /**
         * Unlike the game's picker, the player is ignored and no hotbar row is added, so the menu
         * holds only the 45 grid cells.
         */
        public ItemPickerMenu(Player player) {
            for (int row = 0; row < ROWS; row++) {
                for (int column = 0; column < COLUMNS; column++) {
                    addSlot(new Slot(container, row * COLUMNS + column, 9 + column * 18, 18 + row * 18));
                }
            }
        }

        public ItemStack getCarried() {
            return carried;
        }

        public void setCarried(ItemStack stack) {
            this.carried = stack;
        }

        /**
         * Fills the visible grid from items, starting at the row the scroll fraction points to;
         * cells past the end of the list are emptied.
         */
        public void scrollTo(float position) {
            int firstRow = getRowIndexForScroll(position);
            for (int row = 0; row < ROWS; row++) {
                for (int column = 0; column < COLUMNS; column++) {
                    int index = column + (row + firstRow) * COLUMNS;
                    container.setItem(column + row * COLUMNS,
                            index >= 0 && index < items.size() ? items.get(index) : ItemStack.EMPTY);
                }
            }
        }

        public boolean canScroll() {
            return items.size() > COLUMNS * ROWS;
        }

        protected int calculateRowCount() {
            return Mth.positiveCeilDiv(items.size(), COLUMNS) - ROWS;
        }

        protected int getRowIndexForScroll(float position) {
            return Math.max((int) (position * calculateRowCount() + 0.5D), 0);
        }

        protected float subtractInputFromScroll(float position, double input) {
            return Mth.clamp(position - (float) (input / calculateRowCount()), 0.0F, 1.0F);
        }
    }
}
