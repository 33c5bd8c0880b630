/*
 * Adds a side panel to the creative inventory that lists categories for the selected creative tab
 * and, when one is picked, replaces the creative menu's item list with that category's stacks.
 * Built-in CytetoCreativeCategory values and add-on FunctionalCreativeCategory entries are wrapped
 * behind PanelCategory, so drawing, hit tests and selection treat both the same way. The chosen
 * key is static and outlives any one panel, while per-instance fields record the tab, key and grid
 * row last applied, so the grid is only rebuilt or refreshed when one of them changes. Section
 * banners are painted over whole grid rows, the slots under visible banners are emptied, and
 * clicks on a banner are consumed. The tooltip text is captured during renderWidget, so
 * renderTooltip only has something to show after renderWidget has run.
 */
package com.cyteto.neo.client;

import com.cyteto.neo.api.FunctionalCreativeCategory;
import com.cyteto.neo.client.CytetoCreativeCategory.SectionBanner;
import com.cyteto.neo.client.CytetoCreativeCategory.SectionPattern;
import com.cyteto.neo.client.CytetoCreativeCategory.SectionTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

public final class CytetoCreativeCategoryPanel extends AbstractWidget {
    /**
     * Panel geometry: the panel sits PANEL_GAP pixels left of the container, plus
     * AXIOM_LEFT_OFFSET more when AXIOM_LOADED. With leftPos 100 that gives x = 100 - 30 - 6 = 64,
     * or 22 with the offset.
     */
    private static final int PANEL_WIDTH = 30;
    private static final int PANEL_HEIGHT = 136;
    private static final int PANEL_GAP = 6;
    private static final int AXIOM_LEFT_OFFSET = 42;

    /**
     * Button column layout: button i of the visible slice has its top at panel y + 4 + i * 26, and
     * every button is inset 6 pixels from the panel's left edge.
     */
    private static final int BUTTON_SIZE = 22;
    private static final int BUTTON_GAP = 4;
    private static final int BUTTON_TOP_PADDING = 4;
    private static final int BUTTON_LEFT_PADDING = 6;

    /**
     * Creative grid shape as this panel assumes it: banners only map onto the first 45 menu slots,
     * taken as 5 rows of 9.
     */
    private static final int CREATIVE_GRID_COLUMNS = 9;
    private static final int CREATIVE_GRID_VISIBLE_ROWS = 5;
    private static final int CREATIVE_SLOT_SIZE = 18;
    private static final int CREATIVE_GRID_SLOT_COUNT = CREATIVE_GRID_COLUMNS * CREATIVE_GRID_VISIBLE_ROWS;

    /**
     * Net effect of the banner insets and offsets: the drawn box starts at the left slot's x and
     * one pixel above its y, ends 16 pixels past the right slot's x, and is 17 pixels tall. The
     * hit box reaches one more pixel to the left and one more upward.
     */
    private static final int SECTION_BANNER_LEFT_INSET = 1;
    private static final int SECTION_BANNER_TOP_INSET = 1;
    private static final int SECTION_BANNER_RIGHT_INSET = 1;
    private static final int SECTION_BANNER_BOTTOM_INSET = 1;
    private static final int SECTION_BANNER_TOP_EXTENSION = 1;
    private static final int SECTION_BANNER_X_OFFSET = -1;
    private static final int SECTION_BANNER_Y_OFFSET = -1;
    private static final int SECTION_HIT_LEFT_OUTSET = 1;
    private static final int SECTION_HIT_TOP_OUTSET = 1;

    /**
     * ARGB colors passed straight to GuiGraphics.fill.
     */
    private static final int BACKGROUND = 0xA0101010;
    private static final int BORDER = 0xFF4C4C54;
    private static final int BUTTON = 0xFF2C2C34;
    private static final int BUTTON_HOVERED = 0xFF3A334A;
    private static final int BUTTON_SELECTED = 0xFF7C4DFF;
    private static final int BUTTON_SELECTED_BORDER = 0xFFC8B6FF;
    private static final int SECTION_HEADER_TEXT = 0xFFFFFFFF;

    private static final Component TITLE = Component.translatable("gui.cyteto_neo.category.panel");
    /**
     * Read once, when the class is initialised, so the panel's offset is fixed for the whole
     * session.
     */
    private static final boolean AXIOM_LOADED = ModList.get().isLoaded("axiom");
    /**
     * Returned by selectedCategory only when the current tab has no categories, so callers such as
     * updateWidgetNarration never receive null.
     */
    private static final PanelCategory FALLBACK_CATEGORY = new BuiltInPanelCategory(CytetoCreativeCategory.BLOCKS);

    /**
     * Static, so the choice is shared by every panel and survives the inventory being closed and
     * reopened. Held as Object because a key is either a CytetoCreativeCategory constant or an
     * add-on id, and it is always compared with Objects.equals.
     */
    private static Object selectedCategoryKey = CytetoCreativeCategory.BLOCKS;

    private final CreativeModeInventoryScreen screen;
    /**
     * appliedTab and appliedCategoryKey record what the menu's item list was last filled from;
     * ensureCurrentCategoryApplied rebuilds the list when either stops matching.
     */
    private CreativeModeTab appliedTab;
    private Object appliedCategoryKey;
    /**
     * Set during renderPanel and cleared at the start of each renderWidget, so renderTooltip shows
     * a stale tooltip for no more than one frame.
     */
    private Component hoveredTooltip;
    /**
     * False whenever the panel was hidden on the last pass; the next visible pass then reapplies
     * the category even if tab and key look unchanged, because another tab may have refilled the
     * grid meanwhile.
     */
    private boolean wasShowing;
    /**
     * Index into currentCategories of the topmost visible button; kept within 0..maxScrollIndex by
     * every write.
     */
    private int scrollIndex;
    /**
     * Grid row that was first visible when banner slots were last cleared. Starts at -1, which
     * firstVisibleGridRow can never return since it is clamped to at least 0.
     */
    private int appliedScrollRow = -1;

    public CytetoCreativeCategoryPanel(CreativeModeInventoryScreen screen) {
        // The position passed here is a placeholder; updateBounds recomputes it from the screen's
        // leftPos and topPos before each draw and hit test, so the panel follows the container
        // when the screen is resized.
        super(0, 0, PANEL_WIDTH, PANEL_HEIGHT, TITLE);
        this.screen = screen;
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Bounds come first because both the visibility check and the drawing read getX and getY.
        updateBounds();
        hoveredTooltip = null;

        // A tab with no categories hides the panel; clearing wasShowing makes the next visible
        // frame reapply the selection instead of trusting the recorded tab and key.
        if (!shouldShow()) {
            wasShowing = false;
            return;
        }

        // Runs before drawing so the grid and the highlighted button match the same selection in
        // this frame; a tab or key change here also resets the grid's scroll to the top.
        syncCurrentCategory();
        renderPanel(graphics, mouseX, mouseY);
        wasShowing = true;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the primary button is handled; other buttons and clicks while hidden fall through
        // to the screen.
        if (button != 0 || !shouldShow()) {
            return false;
        }

        // Bounds are refreshed here too, because a click can arrive before any frame has
        // positioned the widget.
        updateBounds();
        // A click on a banner is swallowed by returning true, so it does not reach the emptied
        // slots painted over by the banner.
        if (isOverSectionBanner(mouseX, mouseY)) {
            return true;
        }

        // Null means the click landed on padding, a gap between buttons, or outside the panel, and
        // the event is passed on.
        PanelCategory clickedCategory = categoryAt(mouseX, mouseY);
        if (clickedCategory == null) {
            return false;
        }

        // Selecting the already selected category still runs applyCategory, which rebuilds the
        // item list and scrolls the grid back to the top.
        selectedCategoryKey = clickedCategory.key();
        // The list itself is unchanged by a click, so this only keeps scrollIndex in range if the
        // number of categories has changed since it was last set.
        scrollIndex = Mth.clamp(scrollIndex, 0, maxScrollIndex());
        applyCategory(clickedCategory);
        return true;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollDeltaX, double scrollDeltaY) {
        // Only the vertical delta is used; horizontal scrolling is ignored.
        return scrollCategories(mouseX, mouseY, scrollDeltaY);
    }

    /**
     * Public so the screen can forward wheel events to it. Returns false unless the pointer is
     * over the panel and there are more categories than buttons, leaving the event to the creative
     * grid's own scrolling.
     */
    public boolean scrollCategories(double mouseX, double mouseY, double scrollDeltaY) {
        if (!shouldShow()) {
            return false;
        }

        if (isOverCategoryPanel(mouseX, mouseY) && canScrollCategories()) {
            // Wheel down gives a negative delta and moves one category further down the list; any
            // non-negative delta moves up. With 7 categories and 5 visible, maxScrollIndex is 2,
            // so scrollIndex stays between 0 and 2 however far the wheel turns.
            int direction = scrollDeltaY < 0.0D ? 1 : -1;
            scrollIndex = Mth.clamp(scrollIndex + direction, 0, maxScrollIndex());
            return true;
        }

        return false;
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        updateBounds();
        return shouldShow() && (isOverCategoryPanel(mouseX, mouseY) || isOverSectionBanner(mouseX, mouseY));
    }

    public void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        // Shows only the label captured by the most recent renderPanel, so it has nothing to draw
        // until renderWidget has run.
        if (shouldShow() && hoveredTooltip != null) {
            graphics.renderTooltip(Minecraft.getInstance().font, hoveredTooltip, mouseX, mouseY);
        }
    }

    /**
     * Draws banners in screen coordinates.
     */
    public void renderOverlay(GuiGraphics graphics, int mouseX, int mouseY) {
        renderOverlay(graphics, mouseX, mouseY, false);
    }

    /**
     * With localCoordinates set, leftPos and topPos are left out of the banner box, for a caller
     * whose pose is already offset to the container's origin. Hit testing always uses screen
     * coordinates.
     */
    public void renderOverlay(GuiGraphics graphics, int mouseX, int mouseY, boolean localCoordinates) {
        updateBounds();
        if (!shouldShow()) {
            return;
        }

        renderSectionBanners(graphics, localCoordinates);
    }

    /**
     * The same banner test that mouseClicked applies, exposed so the screen can check it on its
     * own.
     */
    public boolean blocksSectionBannerClick(double mouseX, double mouseY) {
        updateBounds();
        return shouldShow() && isOverSectionBanner(mouseX, mouseY);
    }

    /**
     * Brings the grid up to date before the creative screen draws it, without resetting the grid's
     * scroll. It never sets wasShowing, so a later renderWidget in the same showing still sees it
     * false and reapplies with the scroll reset.
     */
    public void prepareForCreativeRender() {
        if (!shouldShow()) {
            wasShowing = false;
            return;
        }

        ensureCurrentCategoryApplied(false);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        // Narration gives the panel title, then the label of whichever category is currently
        // selected, falling back to the built-in BLOCKS entry.
        output.add(NarratedElementType.TITLE, TITLE);
        output.add(NarratedElementType.USAGE, selectedCategory().label());
    }

    private void renderPanel(GuiGraphics graphics, int mouseX, int mouseY) {
        int x = getX();
        int y = getY();

        // Background first, then four one-pixel border strips along the top, bottom, left and
        // right edges.
        graphics.fill(x, y, x + getWidth(), y + getHeight(), BACKGROUND);
        graphics.fill(x, y, x + getWidth(), y + 1, BORDER);
        graphics.fill(x, y + getHeight() - 1, x + getWidth(), y + getHeight(), BORDER);
        graphics.fill(x, y, x + 1, y + getHeight(), BORDER);
        graphics.fill(x + getWidth() - 1, y, x + getWidth(), y + getHeight(), BORDER);

        List<PanelCategory> categories = currentCategories();
        PanelCategory currentCategory = selectedCategory();
        int visibleCount = visibleCategoryCount();
        // Draws only the slice from scrollIndex. With the panel height fixed at 136, five buttons
        // fit: (136 - 8 + 4) / 26 = 5.
        int end = Math.min(categories.size(), scrollIndex + visibleCount);
        for (int index = scrollIndex; index < end; index++) {
            PanelCategory category = categories.get(index);
            int localIndex = index - scrollIndex;
            int buttonX = buttonX();
            int buttonY = y + BUTTON_TOP_PADDING + localIndex * (BUTTON_SIZE + BUTTON_GAP);
            // Selection is matched by key rather than by identity, since currentCategories builds
            // new wrapper objects on every call.
            boolean selected = category.key().equals(currentCategory.key());
            boolean hovered = isInside(mouseX, mouseY, buttonX, buttonY, BUTTON_SIZE, BUTTON_SIZE);
            // Selected takes priority over hovered, so hovering the selected button does not
            // change its color.
            int color = selected ? BUTTON_SELECTED : hovered ? BUTTON_HOVERED : BUTTON;

            graphics.fill(buttonX, buttonY, buttonX + BUTTON_SIZE, buttonY + BUTTON_SIZE, color);
            // The four edge strips take the lighter selected border color only for the selected
            // button.
            graphics.fill(buttonX, buttonY, buttonX + BUTTON_SIZE, buttonY + 1, selected ? BUTTON_SELECTED_BORDER : BORDER);
            graphics.fill(buttonX, buttonY + BUTTON_SIZE - 1, buttonX + BUTTON_SIZE, buttonY + BUTTON_SIZE, selected ? BUTTON_SELECTED_BORDER : BORDER);
            graphics.fill(buttonX, buttonY, buttonX + 1, buttonY + BUTTON_SIZE, selected ? BUTTON_SELECTED_BORDER : BORDER);
            graphics.fill(buttonX + BUTTON_SIZE - 1, buttonY, buttonX + BUTTON_SIZE, buttonY + BUTTON_SIZE, selected ? BUTTON_SELECTED_BORDER : BORDER);

            ItemStack icon = category.icon();
            // The icon is inset 3 pixels, centring a standard 16-pixel item inside the 22-pixel
            // button.
            graphics.renderItem(icon, buttonX + 3, buttonY + 3);

            if (hovered) {
                // Buttons never overlap, so at most one can set the tooltip in a frame.
                hoveredTooltip = category.label();
            }
        }

        if (canScrollCategories()) {
            renderCategoryScrollbar(graphics);
        }
    }

    private void renderCategoryScrollbar(GuiGraphics graphics) {
        // The track is 2 pixels wide at panel x + 2, inside the 6-pixel left padding so it does
        // not cover the buttons.
        int trackX = getX() + 2;
        int trackY = getY() + BUTTON_TOP_PADDING;
        int trackHeight = getHeight() - BUTTON_TOP_PADDING * 2;
        // The thumb length is proportional to the visible share but at least 12. With 8
        // categories: track 128, thumb 128 * 5 / 8 = 80, travel 48, and at scrollIndex 2 of max 3
        // the thumb sits 48 * 2 / 3 = 32 pixels down.
        int thumbHeight = Math.max(12, trackHeight * visibleCategoryCount() / currentCategories().size());
        int travel = trackHeight - thumbHeight;
        // Only called when the list can scroll, so maxScrollIndex is positive here; the zero check
        // guards the division anyway.
        int thumbY = trackY + (maxScrollIndex() == 0 ? 0 : travel * scrollIndex / maxScrollIndex());

        graphics.fill(trackX, trackY, trackX + 2, trackY + trackHeight, 0xFF24242A);
        graphics.fill(trackX, thumbY, trackX + 2, thumbY + thumbHeight, BUTTON_SELECTED_BORDER);
    }

    private void renderSectionBanners(GuiGraphics graphics, boolean localCoordinates) {
        PanelCategory category = selectedCategory();
        List<SectionBanner> banners = category.sectionBanners();
        // Most categories may have no banners, so the pose push is skipped entirely.
        if (banners.isEmpty()) {
            return;
        }

        int firstRow = firstVisibleGridRow();
        Font font = Minecraft.getInstance().font;
        // The translation is pushed on the pose stack and popped in finally, so an exception while
        // drawing one banner cannot leave the shared pose translated for the rest of the frame.
        graphics.pose().pushPose();
        // Draw banners above the item layer of the creative grid.
        graphics.pose().translate(0.0F, 0.0F, 400.0F);
        try {
            for (SectionBanner banner : banners) {
                // Banner rows are absolute rows of the full item list; subtracting the first
                // visible row gives a position 0..4 on screen. Banners scrolled out of view are
                // skipped.
                int visibleRow = banner.row() - firstRow;
                if (visibleRow < 0 || visibleRow >= CREATIVE_GRID_VISIBLE_ROWS) {
                    continue;
                }

                BannerBounds bounds = bannerBoundsForVisibleRow(visibleRow, localCoordinates);
                // Null means the menu has too few slots for that row, in which case nothing is
                // drawn.
                if (bounds == null) {
                    continue;
                }
                // The title block is the label width plus 20, clamped to 64..124. A 30-pixel label
                // gives 64, a 120-pixel label is capped at 124.
                int leftWidth = Math.min(124, Math.max(64, font.width(banner.label()) + 20));
                SectionBannerStyle style = SectionBannerStyle.forTheme(banner.theme());
                renderSectionBannerBackground(graphics, bounds, leftWidth, style);
                // The label is cut to fit the title block minus 16 pixels, never below 36; a
                // 64-pixel block allows 48 pixels of text, drawn 10 pixels in and 6 down without a
                // shadow.
                String label = font.plainSubstrByWidth(banner.label().getString(), Math.max(36, leftWidth - 16));
                graphics.drawString(font, label, bounds.x() + 10, bounds.y() + 6, style.text(), false);
            }
        } finally {
            graphics.pose().popPose();
        }
    }

    /**
     * Maps the screen's scroll fraction to a row index: total rows are ceil(items / 9), and the
     * rows past the five visible ones are scaled by scrollOffs and rounded to nearest. With 100
     * items there are 12 rows, 7 beyond view, and scrollOffs 0.5 gives row 4.
     */
    private int firstVisibleGridRow() {
        int rowsBeyondVisible = Math.max(0, Mth.positiveCeilDiv(screen.getMenu().items.size(), CREATIVE_GRID_COLUMNS) - CREATIVE_GRID_VISIBLE_ROWS);
        return Math.max((int) (screen.scrollOffs * rowsBeyondVisible + 0.5), 0);
    }

    private void syncCurrentCategory() {
        // Renders reset the grid's scroll when the tab or selection changed, unlike
        // prepareForCreativeRender.
        ensureCurrentCategoryApplied(true);
    }

    private void ensureCurrentCategoryApplied(boolean resetScrollOnMismatch) {
        PanelCategory category = selectedCategory();
        CreativeModeTab selectedTab = CreativeModeInventoryScreen.selectedTab;
        // A full reapply is needed when the panel was hidden last pass, the screen's tab changed,
        // or the selected key no longer matches, for example after selectedCategory fell back to
        // the first entry.
        if (!wasShowing || appliedTab != selectedTab || !Objects.equals(appliedCategoryKey, category.key())) {
            applyCategory(category, category.displayStacks(0), resetScrollOnMismatch);
        } else if (appliedScrollRow != firstVisibleGridRow()) {
            refreshCreativeGrid();
        }
    }

    private void applyCategory(PanelCategory category) {
        // Only section 0 of a built-in category is requested here; add-on categories return all
        // their stacks whatever index is passed.
        applyCategory(category, category.displayStacks(0), true);
    }

    private void applyCategory(PanelCategory category, List<ItemStack> stacks, boolean resetScroll) {
        // The item list is replaced wholesale and must be filled before refreshCreativeGrid,
        // because both scrollTo and firstVisibleGridRow read its size.
        screen.getMenu().items.clear();
        screen.getMenu().items.addAll(stacks);
        if (resetScroll) {
            screen.scrollOffs = 0.0F;
        }
        refreshCreativeGrid();
        // The tab and key are recorded only after the grid is filled, so
        // ensureCurrentCategoryApplied treats this state as applied from now on.
        appliedTab = CreativeModeInventoryScreen.selectedTab;
        appliedCategoryKey = category.key();
    }

    private void refreshCreativeGrid() {
        // scrollTo refills the visible slots from the item list; the banner slots are emptied only
        // after it, since doing so first would have them refilled.
        screen.getMenu().scrollTo(screen.scrollOffs);
        clearVisibleSectionBannerSlots();
        // Stored so ensureCurrentCategoryApplied can tell when the grid has scrolled to another
        // row.
        appliedScrollRow = firstVisibleGridRow();
    }

    // Banner rows are drawn over the grid, so their slots are kept empty.
    private void clearVisibleSectionBannerSlots() {
        // Uses the selected category's banners, which is the category just applied whenever this
        // runs from applyCategory.
        List<SectionBanner> banners = selectedCategory().sectionBanners();
        if (banners.isEmpty()) {
            return;
        }

        int firstRow = firstVisibleGridRow();
        for (SectionBanner banner : banners) {
            int visibleRow = banner.row() - firstRow;
            if (visibleRow < 0 || visibleRow >= CREATIVE_GRID_VISIBLE_ROWS) {
                continue;
            }

            // Row r of the visible grid starts at slot r * 9. A banner on absolute row 6 with row
            // 4 first visible lands on visible row 2, so slots 18 to 26 are emptied.
            int leftSlotIndex = visibleRow * CREATIVE_GRID_COLUMNS;
            for (int column = 0; column < CREATIVE_GRID_COLUMNS; column++) {
                int slotIndex = leftSlotIndex + column;
                // The bounds check skips slot indices the menu does not have instead of throwing.
                if (slotIndex >= 0 && slotIndex < screen.getMenu().slots.size()) {
                    screen.getMenu().slots.get(slotIndex).set(ItemStack.EMPTY);
                }
            }
        }
    }

    private PanelCategory categoryAt(double mouseX, double mouseY) {
        // Checking the panel rectangle first keeps clicks over the grid from ever being matched
        // against button positions.
        if (!isOverCategoryPanel(mouseX, mouseY)) {
            return null;
        }

        List<PanelCategory> categories = currentCategories();
        int visibleCount = visibleCategoryCount();
        int end = Math.min(categories.size(), scrollIndex + visibleCount);
        // Uses the same slice and button geometry as renderPanel, so a click always selects the
        // button drawn under the pointer.
        for (int index = scrollIndex; index < end; index++) {
            int localIndex = index - scrollIndex;
            int buttonX = buttonX();
            int buttonY = getY() + BUTTON_TOP_PADDING + localIndex * (BUTTON_SIZE + BUTTON_GAP);
            if (isInside(mouseX, mouseY, buttonX, buttonY, BUTTON_SIZE, BUTTON_SIZE)) {
                return categories.get(index);
            }
        }
        return null;
    }

    private boolean shouldShow() {
        // Recomputed on every call, so the panel appears and disappears as the creative screen's
        // selected tab changes, without any notification.
        return !currentCategories().isEmpty();
    }

    private void updateBounds() {
        // The panel is anchored to the container's left edge and top, so it moves with the screen
        // whenever leftPos or topPos change.
        setX(screen.leftPos - PANEL_WIDTH - PANEL_GAP - axiomOffset());
        setY(screen.topPos);
        setSize(PANEL_WIDTH, PANEL_HEIGHT);
    }

    private int visibleCategoryCount() {
        // Buttons that fit between the top and bottom padding, with the trailing gap added back
        // since the last button needs none; at least one is always reported. For height 136 that
        // is 132 / 26 = 5.
        return Math.max(1, (getHeight() - BUTTON_TOP_PADDING * 2 + BUTTON_GAP) / (BUTTON_SIZE + BUTTON_GAP));
    }

    private boolean canScrollCategories() {
        return currentCategories().size() > visibleCategoryCount();
    }

    private int maxScrollIndex() {
        // Highest scrollIndex that still fills every visible button; 0 when all categories fit.
        return Math.max(0, currentCategories().size() - visibleCategoryCount());
    }

    private int buttonX() {
        return getX() + BUTTON_LEFT_PADDING;
    }

    private boolean isOverCategoryPanel(double mouseX, double mouseY) {
        // Half-open on the right and bottom, matching isInside.
        return mouseX >= getX() && mouseY >= getY() && mouseX < getX() + getWidth() && mouseY < getY() + getHeight();
    }

    private boolean isOverSectionBanner(double mouseX, double mouseY) {
        // Mirrors the row and visibility filtering of renderSectionBanners, but tests the hit box,
        // which is one pixel larger to the left and top than the drawn box.
        List<SectionBanner> banners = selectedCategory().sectionBanners();
        if (banners.isEmpty()) {
            return false;
        }

        int firstRow = firstVisibleGridRow();
        for (SectionBanner banner : banners) {
            int visibleRow = banner.row() - firstRow;
            if (visibleRow < 0 || visibleRow >= CREATIVE_GRID_VISIBLE_ROWS) {
                continue;
            }

            BannerBounds bounds = bannerHitBoundsForVisibleRow(visibleRow);
            if (bounds != null && isInside(mouseX, mouseY, bounds.x(), bounds.y(), bounds.width(), bounds.height())) {
                return true;
            }
        }
        return false;
    }

    private BannerBounds bannerBoundsForVisibleRow(int visibleRow, boolean localCoordinates) {
        // The row's leftmost and rightmost slots give the banner's horizontal extent. A row whose
        // last slot is at or past 45, or past the menu's slot count, yields null.
        int leftSlotIndex = visibleRow * CREATIVE_GRID_COLUMNS;
        int rightSlotIndex = leftSlotIndex + CREATIVE_GRID_COLUMNS - 1;
        if (leftSlotIndex < 0 || rightSlotIndex >= Math.min(CREATIVE_GRID_SLOT_COUNT, screen.getMenu().slots.size())) {
            return null;
        }

        Slot leftSlot = screen.getMenu().slots.get(leftSlotIndex);
        Slot rightSlot = screen.getMenu().slots.get(rightSlotIndex);
        // With local coordinates the origin is 0, otherwise the container's screen position.
        int originX = localCoordinates ? 0 : screen.leftPos;
        int originY = localCoordinates ? 0 : screen.topPos;
        // With the constants as set, this box starts at the left slot's x and one pixel above its
        // y, and its right edge is the right slot's x plus 16. For example, if the right slot is
        // 144 pixels to the right, the box is 160 wide and 17 tall.
        int x = originX + leftSlot.x + SECTION_BANNER_LEFT_INSET + SECTION_BANNER_X_OFFSET;
        int y = originY + leftSlot.y + SECTION_BANNER_TOP_INSET - SECTION_BANNER_TOP_EXTENSION + SECTION_BANNER_Y_OFFSET;
        int right = originX + rightSlot.x + CREATIVE_SLOT_SIZE - SECTION_BANNER_RIGHT_INSET + SECTION_BANNER_X_OFFSET;
        int bottom = originY + leftSlot.y + CREATIVE_SLOT_SIZE - SECTION_BANNER_BOTTOM_INSET + SECTION_BANNER_Y_OFFSET;
        return new BannerBounds(x, y, right - x, bottom - y);
    }

    private BannerBounds bannerHitBoundsForVisibleRow(int visibleRow) {
        // Same row-to-slot mapping as the drawn box, always in screen coordinates because mouse
        // positions arrive in screen space.
        int leftSlotIndex = visibleRow * CREATIVE_GRID_COLUMNS;
        int rightSlotIndex = leftSlotIndex + CREATIVE_GRID_COLUMNS - 1;
        if (leftSlotIndex < 0 || rightSlotIndex >= Math.min(CREATIVE_GRID_SLOT_COUNT, screen.getMenu().slots.size())) {
            return null;
        }

        Slot leftSlot = screen.getMenu().slots.get(leftSlotIndex);
        Slot rightSlot = screen.getMenu().slots.get(rightSlotIndex);
        // The hit box reaches one pixel further left and up than the drawn box and shares its
        // right and bottom edges, so it is 1 wider and 1 taller.
        int x = screen.leftPos + leftSlot.x + SECTION_BANNER_LEFT_INSET + SECTION_BANNER_X_OFFSET - SECTION_HIT_LEFT_OUTSET;
        int y = screen.topPos + leftSlot.y + SECTION_BANNER_TOP_INSET - SECTION_BANNER_TOP_EXTENSION + SECTION_BANNER_Y_OFFSET - SECTION_HIT_TOP_OUTSET;
        int right = screen.leftPos + rightSlot.x + CREATIVE_SLOT_SIZE - SECTION_BANNER_RIGHT_INSET + SECTION_BANNER_X_OFFSET;
        int bottom = screen.topPos + leftSlot.y + CREATIVE_SLOT_SIZE - SECTION_BANNER_BOTTOM_INSET + SECTION_BANNER_Y_OFFSET;
        return new BannerBounds(x, y, right - x, bottom - y);
    }

    private void renderSectionBannerBackground(GuiGraphics graphics, BannerBounds bounds, int leftWidth, SectionBannerStyle style) {
        // The title block never extends past the banner's right edge, even when leftWidth is
        // larger than the banner.
        int titleRight = Math.min(bounds.right(), bounds.x() + leftWidth);
        int innerX = bounds.x();
        int innerY = bounds.y();
        int innerRight = bounds.right();
        int innerBottom = bounds.bottom();

        // Layers in order: base color, a glass tint over it, a light frame on the top and left, a
        // dark frame on the bottom and right, then highlight and shadow lines two pixels inside.
        graphics.fill(innerX, innerY, innerRight, innerBottom, style.base());
        graphics.fill(innerX, innerY, innerRight, innerBottom, style.glass());
        graphics.fill(innerX, innerY, innerRight, innerY + 1, style.frameLight());
        graphics.fill(innerX, innerBottom - 1, innerRight, innerBottom, style.frameDark());
        graphics.fill(innerX, innerY, innerX + 1, innerBottom, style.frameLight());
        graphics.fill(innerRight - 1, innerY, innerRight, innerBottom, style.frameDark());

        graphics.fill(innerX + 2, innerY + 2, innerRight - 2, innerY + 3, style.glassHighlight());
        graphics.fill(innerX + 2, innerBottom - 3, innerRight - 2, innerBottom - 2, style.glassShadow());

        graphics.fill(innerX, innerY, Math.min(titleRight, innerRight), innerBottom, style.title());
        graphics.fill(innerX, innerY, Math.min(innerX + 3, innerRight), innerBottom, style.titleLight());
        graphics.fill(Math.min(titleRight - 1, innerRight - 1), innerY, Math.min(titleRight, innerRight), innerBottom, style.titleDark());
        graphics.fill(innerX + 5, innerY + 3, Math.min(titleRight - 5, innerRight), innerY + 4, style.titleGlint());
        // The pattern fills the rest of the banner, starting 3 pixels past the title block and
        // inset 3 pixels from the other edges. With a 160 by 17 banner and a 64-pixel title, that
        // is 90 by 11 pixels.
        renderSectionBannerPattern(graphics, Math.max(titleRight + 3, innerX + 3), innerY + 3, innerRight - 3, innerBottom - 3, style);
    }

    private void renderSectionBannerPattern(GuiGraphics graphics, int left, int top, int right, int bottom, SectionBannerStyle style) {
        // Areas under 4 pixels in either direction get no pattern, which also covers a title block
        // reaching the banner's right edge.
        if (right - left < 4 || bottom - top < 4) {
            return;
        }

        // Each case repeats small fills at a fixed x or y step across the area; horizontal ends
        // are clamped with Math.min so marks stop at the right edge.
        switch (style.pattern()) {
            // The three swatch cases differ only in the fixed color lists handed to
            // renderSwatches.
            case GRAYSCALE_SWATCHES -> renderSwatches(graphics, left, top, right, bottom, new int[] {-1052689, -3552823, -6052957, -8684677, -11184811, -13619152});
            case COLOR_SWATCHES -> renderSwatches(graphics, left, top, right, bottom, new int[] {-3585205, -2520253, -2701237, -9983910, -11557470, -11369785, -7642172, -3907940});
            case MUTED_SWATCHES -> renderSwatches(graphics, left, top, right, bottom, new int[] {-9470621, -9204075, -8360559, -6589318, -6648990, -11113613});
            case WOOD_PLANKS -> {
                // Two courses of boards: a joint line at mid-height, with the vertical joints of
                // the lower course offset from those of the upper one by 7 pixels.
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle, right, middle + 1, style.mullion());
                for (int x = left + 11; x < right; x += 15) {
                    graphics.fill(x, top, x + 1, middle, style.mullion());
                }
                for (int x = left + 4; x < right; x += 15) {
                    graphics.fill(x, middle + 1, x + 1, bottom, style.mullion());
                }
                graphics.fill(left, top + 1, right, top + 2, style.glassHighlight());
            }
            case STONE_SPECKLE -> {
                for (int x = left + 2; x < right; x += 7) {
                    // Each speckle moves down one pixel per 7-pixel step and wraps at the area
                    // height minus 2; Math.max keeps the modulus at least 1. In an 11-pixel-tall
                    // area the offsets run 0, 1, 2 and so on up to 8, then back to 0.
                    int y = top + 1 + ((x - left) / 7) % Math.max(1, bottom - top - 2);
                    graphics.fill(x, y, Math.min(x + 2, right), Math.min(y + 2, bottom), style.mullion());
                }
                graphics.fill(left, bottom - 2, right, bottom - 1, style.glassShadow());
            }
            case FABRIC_WEAVE -> {
                for (int x = left + 2; x < right; x += 5) {
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                }
                for (int y = top + 2; y < bottom; y += 4) {
                    graphics.fill(left, y, right, y + 1, style.glassHighlight());
                }
            }
            case SMOOTH_PANEL -> {
                graphics.fill(left, top + 1, right, top + 2, style.glassHighlight());
                graphics.fill(left, bottom - 2, right, bottom - 1, style.glassShadow());
                for (int x = left + 17; x < right; x += 22) {
                    graphics.fill(x, top + 1, x + 1, bottom - 1, style.mullion());
                }
            }
            case BRICK_BOND -> {
                // Three courses, each at least 3 pixels tall. In an 11-pixel area the rows are 3
                // tall, so joint lines fall at 3, 6 and 9, and only the first three courses get
                // vertical joints, alternating between offsets 3 and 10.
                int rowHeight = Math.max(3, (bottom - top) / 3);
                for (int y = top + rowHeight; y < bottom; y += rowHeight) {
                    graphics.fill(left, y, right, y + 1, style.mullion());
                }
                for (int row = 0; row < 3; row++) {
                    int y1 = top + row * rowHeight;
                    int y2 = Math.min(bottom, y1 + rowHeight);
                    int offset = row % 2 == 0 ? 3 : 10;
                    for (int x = left + offset; x < right; x += 14) {
                        graphics.fill(x, y1, x + 1, y2, style.mullion());
                    }
                }
            }
            case TILE_GRID -> {
                for (int x = left + 7; x < right; x += 8) {
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                }
                for (int y = top + 4; y < bottom; y += 5) {
                    graphics.fill(left, y, right, y + 1, style.mullion());
                }
            }
            case COLUMN -> {
                for (int x = left + 6; x < right; x += 16) {
                    graphics.fill(x, top + 1, Math.min(x + 4, right), bottom - 2, style.mullion());
                    // Each column is a 4-pixel shaft with a 6-pixel dark foot spanning the bottom
                    // two pixels.
                    graphics.fill(x - 1, bottom - 2, Math.min(x + 5, right), bottom, style.frameDark());
                }
            }
            case VERTICAL_BARS -> {
                for (int x = left + 3; x < right; x += 8) {
                    graphics.fill(x, top, Math.min(x + 2, right), bottom, style.mullion());
                    graphics.fill(x, top, Math.min(x + 1, right), bottom, style.glassHighlight());
                }
            }
            // Bases and capitals share one routine; the flag flips which end of the area holds the
            // widest step.
            case STEPPED_BASE -> renderSteppedProfile(graphics, left, top, right, bottom, style, false);
            case STEPPED_CAPITAL -> renderSteppedProfile(graphics, left, top, right, bottom, style, true);
            case BEAM -> {
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle - 2, right, middle + 2, style.mullion());
                graphics.fill(left, middle - 2, right, middle - 1, style.glassHighlight());
                for (int x = left + 15; x < right; x += 20) {
                    graphics.fill(x, top, x + 1, bottom, style.frameDark());
                }
            }
            case PROFILE_BEAM -> {
                for (int x = left + 5; x < right; x += 14) {
                    graphics.fill(x, top, Math.min(x + 7, right), top + 2, style.mullion());
                    graphics.fill(x + 3, top + 2, Math.min(x + 4, right), bottom - 2, style.mullion());
                    graphics.fill(x, bottom - 2, Math.min(x + 7, right), bottom, style.mullion());
                }
            }
            case JOISTS -> {
                for (int x = left + 3; x < right; x += 7) {
                    graphics.fill(x, top + 1, Math.min(x + 2, right), bottom - 1, style.mullion());
                }
                graphics.fill(left, top, right, top + 1, style.glassHighlight());
            }
            case SLAB -> {
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle - 1, right, middle + 1, style.mullion());
                graphics.fill(left, middle - 1, right, middle, style.glassHighlight());
            }
            case THIN_WALL -> {
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle, right, middle + 1, style.mullion());
            }
            case THICK_WALL -> {
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle - 2, right, middle + 2, style.mullion());
                graphics.fill(left, middle - 2, right, middle - 1, style.glassHighlight());
            }
            case LED_STRIP -> {
                // A 3-pixel strip centered on mid-height, with a light top line and 2-pixel glints
                // every 8 pixels along its middle row.
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle - 1, right, middle + 2, style.mullion());
                graphics.fill(left, middle - 1, right, middle, style.frameLight());
                for (int x = left + 3; x < right; x += 8) {
                    graphics.fill(x, middle, Math.min(x + 2, right), middle + 1, style.titleGlint());
                }
            }
            case CURTAIN_WALL -> {
                for (int x = left + 1; x < right; x += 13) {
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                }
            }
            case GLASS_WIRE -> {
                for (int x = left; x < right; x += 8) {
                    // Each 7-pixel run draws one dot per column, stepping down a pixel at a time
                    // to make a short diagonal; the modulus keeps the dots within the area height.
                    for (int step = 0; step < 7 && x + step < right; step++) {
                        int y = top + 1 + ((step) % Math.max(1, bottom - top - 2));
                        graphics.fill(x + step, y, x + step + 1, y + 1, style.mullion());
                    }
                }
            }
            case GLASS_CLEAR -> {
                graphics.fill(left, top + 1, right, top + 2, style.glassHighlight());
                graphics.fill(left + 4, top + 3, Math.min(left + 18, right), top + 4, style.frameLight());
                for (int x = left + 24; x < right; x += 30) {
                    graphics.fill(x, top + 1, x + 1, bottom - 1, style.mullion());
                }
            }
            case GLASS_SHADED -> {
                for (int x = left; x < right; x += 14) {
                    graphics.fill(x, top, Math.min(x + 10, right), bottom, style.glassShadow());
                    graphics.fill(x, top, Math.min(x + 1, right), bottom, style.glassHighlight());
                }
            }
            case GLASS_PANE -> {
                graphics.fill(left, top + 1, right, top + 2, style.glassHighlight());
                for (int x = left + 8; x < right; x += 13) {
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                }
            }
            case LOUVER -> {
                for (int x = left; x < right; x += 9) {
                    // Each slat rises one pixel per column from two above the bottom; steps that
                    // would go above the top are skipped.
                    for (int step = 0; step < 7 && x + step < right; step++) {
                        int y = bottom - 2 - step;
                        if (y >= top) {
                            graphics.fill(x + step, y, Math.min(x + step + 2, right), Math.min(y + 2, bottom), style.mullion());
                        }
                    }
                }
            }
            case HORIZONTAL_BARS -> {
                for (int y = top + 2; y < bottom; y += 4) {
                    graphics.fill(left, y, right, y + 1, style.mullion());
                    if (y + 1 < bottom) {
                        graphics.fill(left, y + 1, right, y + 2, style.glassHighlight());
                    }
                }
            }
            case GRID -> {
                for (int x = left + 5; x < right; x += 7) {
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                }
                for (int y = top + 3; y < bottom; y += 4) {
                    graphics.fill(left, y, right, y + 1, style.mullion());
                }
            }
            case DOUBLE_RIB -> {
                for (int x = left + 5; x < right; x += 16) {
                    graphics.fill(x, top, Math.min(x + 2, right), bottom, style.mullion());
                    graphics.fill(Math.min(x + 5, right), top, Math.min(x + 7, right), bottom, style.mullion());
                }
            }
            case BRUSHED_METAL -> {
                graphics.fill(left, top + 2, right, top + 3, style.glassHighlight());
                graphics.fill(left, bottom - 2, right, bottom - 1, style.glassShadow());
                for (int x = left + 15; x < right; x += 20) {
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                }
            }
            case PERFORATED_METAL -> {
                for (int y = top + 2; y < bottom; y += 4) {
                    // Alternate hole rows shift by 3 pixels (offsets 2 and 5) to stagger the
                    // perforations; each 2-pixel hole gets a one-pixel highlight.
                    int offset = ((y - top) / 4) % 2 == 0 ? 2 : 5;
                    for (int x = left + offset; x < right - 1; x += 7) {
                        graphics.fill(x, y, x + 2, Math.min(y + 2, bottom), style.frameDark());
                        graphics.fill(x, y, x + 1, y + 1, style.glassHighlight());
                    }
                }
            }
            case RIVETED_METAL -> {
                for (int x = left + 14; x < right; x += 18) {
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                }
                for (int x = left + 5; x < right - 1; x += 12) {
                    graphics.fill(x, top + 2, x + 1, top + 3, style.frameLight());
                    graphics.fill(x, bottom - 3, x + 1, bottom - 2, style.frameDark());
                }
            }
            case COATED_PANEL -> {
                for (int x = left + 12; x < right; x += 16) {
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                    if (x + 1 < right) {
                        graphics.fill(x + 1, top, x + 2, bottom, style.glassHighlight());
                    }
                }
            }
            case INDUSTRIAL -> {
                graphics.fill(left, top + 1, right, top + 2, style.glassHighlight());
                for (int x = left; x < right; x += 10) {
                    graphics.fill(x, bottom - 3, Math.min(x + 5, right), bottom - 2, style.mullion());
                }
            }
            case PAVERS -> {
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle, right, middle + 1, style.mullion());
                for (int x = left + 10; x < right; x += 14) {
                    graphics.fill(x, top, x + 1, middle, style.mullion());
                }
                for (int x = left + 3; x < right; x += 14) {
                    graphics.fill(x, middle + 1, x + 1, bottom, style.mullion());
                }
            }
            case TACTILE -> {
                // The dots are 2 pixels tall and centered vertically; stopping at right - 1 keeps
                // a full 2-pixel dot inside the area.
                int dotY = (top + bottom - 2) / 2;
                for (int x = left + 2; x < right - 1; x += 6) {
                    graphics.fill(x, dotY, x + 2, dotY + 2, style.mullion());
                    graphics.fill(x, dotY, x + 2, dotY + 1, style.glassHighlight());
                }
            }
            case CURB -> {
                graphics.fill(left, top + 1, right, top + 3, style.glassHighlight());
                graphics.fill(left, bottom - 3, right, bottom - 1, style.glassShadow());
                for (int x = left + 16; x < right; x += 20) {
                    graphics.fill(x, top + 1, x + 1, bottom - 1, style.mullion());
                }
            }
            case GRATE -> {
                for (int x = left + 2; x < right; x += 5) {
                    graphics.fill(x, top, x + 2, bottom, style.mullion());
                    graphics.fill(x, top, x + 1, bottom, style.glassHighlight());
                }
            }
            case UTILITY_PANEL -> {
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle, right, middle + 1, style.mullion());
                for (int x = left + 17; x < right; x += 18) {
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                }
                for (int x = left + 4; x < right - 1; x += 18) {
                    graphics.fill(x, top + 2, x + 1, top + 3, style.frameLight());
                }
            }
            case TREE_GRATE -> {
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle, right, middle + 1, style.mullion());
                for (int x = left + 5; x < right; x += 7) {
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                }
            }
            case FRAME -> {
                for (int x = left + 2; x < right; x += 17) {
                    // Each frame is at most 12 pixels wide, with outlines on all four sides; a
                    // frame cut off by the right edge is closed at that edge.
                    int frameRight = Math.min(x + 12, right);
                    graphics.fill(x, top, frameRight, top + 1, style.mullion());
                    graphics.fill(x, bottom - 1, frameRight, bottom, style.mullion());
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                    graphics.fill(frameRight - 1, top, frameRight, bottom, style.mullion());
                }
            }
            case CORNER -> {
                for (int x = left + 3; x < right; x += 14) {
                    graphics.fill(x, top + 1, x + 2, bottom - 1, style.mullion());
                    graphics.fill(x, bottom - 3, Math.min(x + 9, right), bottom - 1, style.mullion());
                }
            }
            case SEAM_SINGLE -> {
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle, right, middle + 1, style.mullion());
                for (int x = left + 12; x < right; x += 18) {
                    graphics.fill(x, top, x + 1, bottom, style.mullion());
                }
            }
            case SEAM_DOUBLE -> {
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle - 2, right, middle - 1, style.mullion());
                graphics.fill(left, middle + 1, right, middle + 2, style.mullion());
                for (int x = left + 12; x < right; x += 18) {
                    graphics.fill(x - 1, top, x, bottom, style.mullion());
                    graphics.fill(x + 2, top, x + 3, bottom, style.mullion());
                }
            }
            case ROAD_SURFACE -> {
                graphics.fill(left, bottom - 2, right, bottom - 1, style.glassShadow());
                for (int x = left + 3; x < right; x += 9) {
                    // Same wrapping approach as the stone speckle, with a 9-pixel step and a range
                    // 4 pixels shorter than the area height.
                    int y = top + 2 + ((x - left) / 9) % Math.max(1, bottom - top - 4);
                    graphics.fill(x, y, x + 1, y + 1, style.glassHighlight());
                }
            }
            case ROAD_LINE -> {
                int middle = (top + bottom) / 2;
                graphics.fill(left, middle - 1, right, middle + 1, style.frameLight());
                for (int x = left + 8; x < right; x += 17) {
                    graphics.fill(x, middle - 1, Math.min(x + 8, right), middle + 1, style.titleGlint());
                }
            }
            case ROAD_ARROW -> {
                int middle = (top + bottom) / 2;
                // Each arrow is a 12-pixel shaft with two short uprights near its tip, repeating
                // every 20 pixels.
                for (int x = left + 2; x < right; x += 20) {
                    graphics.fill(x, middle, Math.min(x + 12, right), middle + 2, style.frameLight());
                    graphics.fill(Math.min(x + 8, right), middle - 3, Math.min(x + 10, right), middle + 5, style.frameLight());
                    graphics.fill(Math.min(x + 10, right), middle - 2, Math.min(x + 12, right), middle + 4, style.frameLight());
                }
            }
        }
    }

    private void renderSwatches(GuiGraphics graphics, int left, int top, int right, int bottom, int[] colors) {
        // Colors get equal integer widths, at least 1 pixel; remaining pixels at the right stay
        // unfilled. A 90-pixel area holds 6 swatches of exactly 15, but 8 swatches of 11 leave 2
        // pixels over.
        int width = Math.max(1, (right - left) / colors.length);
        for (int index = 0; index < colors.length; index++) {
            int x = left + index * width;
            graphics.fill(x, top + 1, Math.min(right, x + width), bottom - 1, colors[index]);
        }
    }

    private void renderSteppedProfile(GuiGraphics graphics, int left, int top, int right, int bottom, SectionBannerStyle style, boolean inverted) {
        // Three stacked blocks narrowing from 12 to 8 to 4 pixels, repeated every 15 pixels.
        // Uninverted, the widest block sits on the bottom with a shaft above; inverted, the widest
        // block hangs from the top.
        for (int x = left + 2; x < right; x += 15) {
            if (inverted) {
                graphics.fill(x, top, Math.min(x + 12, right), top + 3, style.mullion());
                graphics.fill(x + 2, top + 3, Math.min(x + 10, right), top + 6, style.frameDark());
                graphics.fill(x + 4, top + 6, Math.min(x + 8, right), bottom, style.frameLight());
            } else {
                graphics.fill(x, bottom - 3, Math.min(x + 12, right), bottom, style.mullion());
                graphics.fill(x + 2, bottom - 6, Math.min(x + 10, right), bottom - 3, style.frameDark());
                graphics.fill(x + 4, top + 1, Math.min(x + 8, right), bottom - 6, style.frameLight());
            }
        }
    }

    private boolean isInside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Half-open on the right and bottom, so a point on the shared edge of two adjacent boxes
        // matches only one of them.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * Built fresh on every call and called many times per frame; the result is immutable. A tab
     * with no built-in categories yields an empty list even when add-on categories exist for it.
     */
    private List<PanelCategory> currentCategories() {
        CreativeModeTab selectedTab = CreativeModeInventoryScreen.selectedTab;
        CytetoCreativeCategory[] builtInCategories = CytetoCreativeCategory.categoriesFor(selectedTab);
        if (builtInCategories.length == 0) {
            return List.of();
        }

        List<PanelCategory> categories = new ArrayList<>(builtInCategories.length);
        for (CytetoCreativeCategory category : builtInCategories) {
            // Built-in categories come first and add-on ones follow, which sets both button order
            // and the fallback choice.
            categories.add(new BuiltInPanelCategory(category));
        }
        for (FunctionalCreativeCategory category : CytetoCreativeCategory.addOnFunctionalCategoriesFor(selectedTab)) {
            categories.add(new AddOnPanelCategory(category));
        }
        return List.copyOf(categories);
    }

    /**
     * Also corrects the shared selection: if the stored key is not among the current tab's
     * categories, the first category becomes selected and scrollIndex is clamped to the new list.
     * ensureCurrentCategoryApplied then sees a key mismatch and reapplies.
     */
    private PanelCategory selectedCategory() {
        List<PanelCategory> categories = currentCategories();
        if (categories.isEmpty()) {
            return FALLBACK_CATEGORY;
        }

        for (PanelCategory category : categories) {
            if (Objects.equals(category.key(), selectedCategoryKey)) {
                return category;
            }
        }

        PanelCategory defaultCategory = categories.getFirst();
        selectedCategoryKey = defaultCategory.key();
        scrollIndex = Mth.clamp(scrollIndex, 0, maxScrollIndex());
        return defaultCategory;
    }

    /**
     * The common view of a category: the key is used for selection and equality, label and icon
     * for the button, and stacks and banners for the grid. Keys from different sources should
     * never compare equal.
     */
    private interface PanelCategory {
        Object key();

        Component label();

        ItemStack icon();

        List<ItemStack> displayStacks(int sectionIndex);

        List<SectionBanner> sectionBanners();
    }

    /**
     * The key is the enum constant itself, so built-in keys match by identity.
     */
    private record BuiltInPanelCategory(CytetoCreativeCategory category) implements PanelCategory {
        @Override
        public Object key() {
            return category;
        }

        @Override
        public Component label() {
            return category.label();
        }

        @Override
        public ItemStack icon() {
            return category.icon();
        }

        @Override
        public List<ItemStack> displayStacks(int sectionIndex) {
            return category.displayStacks(sectionIndex);
        }

        @Override
        public List<SectionBanner> sectionBanners() {
            return category.sectionBanners();
        }
    }

    /**
     * Adapts an add-on category: its id is the key and its translation key is turned into a
     * translatable label.
     */
    private record AddOnPanelCategory(FunctionalCreativeCategory category) implements PanelCategory {
        @Override
        public Object key() {
            return category.id();
        }

        @Override
        public Component label() {
            return Component.translatable(category.translationKey());
        }

        @Override
        public ItemStack icon() {
            return category.icon();
        }

        @Override
        public List<ItemStack> displayStacks(int sectionIndex) {
            // The section index is ignored; the full stack list is returned every time.
            return category.stacks();
        }

        @Override
        public List<SectionBanner> sectionBanners() {
            return category.sectionBanners();
        }
    }

    /**
     * Makes room for AXIOM_LOADED by moving the panel further left by a fixed amount.
     */
    private static int axiomOffset() {
        return AXIOM_LOADED ? AXIOM_LEFT_OFFSET : 0;
    }

    /**
     * A rectangle whose right and bottom edges are exclusive, matching the coordinates
     * GuiGraphics.fill takes.
     */
    private record BannerBounds(int x, int y, int width, int height) {
        int right() {
            return x + width;
        }

        int bottom() {
            return y + height;
        }
    }

    /**
     * Colors for each layer of a banner plus the pattern to draw. The color fields are ARGB ints
     * handed straight to fill; pattern picks the case in renderSectionBannerPattern.
     */
    private record SectionBannerStyle(
        int base,
        int glass,
        int glassHighlight,
        int glassShadow,
        int frameLight,
        int frameDark,
        int title,
        int titleLight,
        int titleDark,
        int titleGlint,
        int mullion,
        int text,
        SectionPattern pattern
    ) {
        private static final SectionBannerStyle BLACK_FRAME = new SectionBannerStyle(
            -15591139, -534631374, 1717267056, -1441720550, -11116700, -15855341,
            -15262946, -13354176, -16447993, 2004321416, -871756529, -1378305, SectionPattern.CURTAIN_WALL
        );
        private static final SectionBannerStyle WHITE_FRAME = new SectionBannerStyle(
            -1971734, -522653966, -1711276033, -1433426003, -1, -7497573,
            -1906712, -1, -5984591, -1073741825, -859977782, -14800080, SectionPattern.CURTAIN_WALL
        );
        private static final SectionBannerStyle OTHER_CURTAIN = new SectionBannerStyle(
            -12363165, -799312768, 2006566616, -1723705244, -6442311, -13549497,
            -11705749, -8415071, -14273991, -2002859560, -2008523160, -1, SectionPattern.CURTAIN_WALL
        );
        private static final SectionBannerStyle RAW_METALS = new SectionBannerStyle(
            -14142920, -800828839, -2001155118, -1441127898, -4668215, -13617092,
            -13616577, -9536124, -15460068, -1998986265, -1440601296, -721921, SectionPattern.BRUSHED_METAL
        );
        private static final SectionBannerStyle WARM_METALS = new SectionBannerStyle(
            -11979994, -797619663, -1713132943, -1440080875, -3106200, -11324641,
            -10864346, -5409200, -14412016, -1712143727, -1438964454, -1808, SectionPattern.RIVETED_METAL
        );
        private static final SectionBannerStyle COOL_COATINGS = new SectionBannerStyle(
            -14863546, -802269067, -2004040731, -1441718228, -8939086, -14665653,
            -14401966, -11371623, -15919071, -2001149963, -1441387461, -984321, SectionPattern.COATED_PANEL
        );
        private static final SectionBannerStyle INDUSTRIAL_COATINGS = new SectionBannerStyle(
            -13812943, -800563124, -2003519857, -1441325031, -7232378, -13616594,
            -13023174, -9403540, -15459819, -1999583636, -860644819, -656655, SectionPattern.INDUSTRIAL
        );
        private static final SectionBannerStyle PAVING = new SectionBannerStyle(
            -12499382, -799316886, -2000302124, -1440142032, -5590346, -13091520,
            -11906988, -8748409, -14276051, -1998395415, -1439549638, -525573, SectionPattern.PAVERS
        );
        private static final SectionBannerStyle ACCESSIBILITY = new SectionBannerStyle(
            -9743085, -523787746, -1426067292, -1437976310, -9894, -9414898,
            -2904281, -8073, -10663924, -1140853585, -866499832, -15001070, SectionPattern.TACTILE
        );
        private static final SectionBannerStyle CURBS = new SectionBannerStyle(
            -11315622, -797739140, -1999250980, -1439418824, -3946808, -11908017,
            -10460312, -7104613, -13618636, -1997409549, -1431795403, -1, SectionPattern.CURB
        );
        private static final SectionBannerStyle DRAINAGE = new SectionBannerStyle(
            -15195352, -802736322, 1719440027, -871624171, -10720399, -15656676,
            -14668751, -12562088, -16249842, 1719505562, -586477292, -919302, SectionPattern.GRATE
        );
        private static final SectionBannerStyle UTILITIES = new SectionBannerStyle(
            -14073014, -801150606, -2003122482, -1441323221, -8148817, -14072758,
            -13347492, -10058357, -15457498, -2000363292, -1440926663, -852996, SectionPattern.UTILITY_PANEL
        );
        private static final SectionBannerStyle TREE_AND_SAFETY = new SectionBannerStyle(
            -13612993, -800165018, -2002793796, -1441125852, -7556957, -13876165,
            -12756143, -9335164, -15194849, -2000100648, -1440728527, -787465, SectionPattern.TREE_GRATE
        );
        private static final SectionBannerStyle NEUTRAL = new SectionBannerStyle(
            -13618120, -800699568, -2001157947, -1440734426, -6445654, -14078672,
            -12959933, -9866889, -14934238, -1999250723, -1440339411, -525830, SectionPattern.COLOR_SWATCHES
        );
        private static final SectionBannerStyle COLORFUL = new SectionBannerStyle(
            -13750219, -800831408, -2004907628, -1440931804, -6511186, -14276049,
            -12499378, -9142904, -15197409, -1999776549, -1440404943, -1, SectionPattern.COLOR_SWATCHES
        );
        private static final SectionBannerStyle MUTED = new SectionBannerStyle(
            -13354182, -800368812, -2003984231, -1440602074, -7036002, -13880271,
            -12432312, -9338760, -14736094, -2000367413, -1440074704, -525576, SectionPattern.COLOR_SWATCHES
        );
        private static final SectionBannerStyle WOOD = new SectionBannerStyle(
            -12175828, -798536389, -2000250253, -1440014053, -4352909, -12833499,
            -10927564, -7443371, -14213864, -1998341743, -1439357153, -1806, SectionPattern.WOOD_PLANKS
        );
        private static final SectionBannerStyle SOFT = new SectionBannerStyle(
            -12306370, -798929576, -2002943344, -1439947992, -5598562, -13029580,
            -11189171, -8361098, -14278878, -2000179783, -1439093453, -2053, SectionPattern.FABRIC_WEAVE
        );
        private static final SectionBannerStyle PLASTER = new SectionBannerStyle(
            -10855592, -797279371, -1714039606, -1438958535, -3092280, -11513523,
            -9934493, -6908017, -13224141, -1712921380, -1437971642, -1, SectionPattern.SMOOTH_PANEL
        );
        private static final SectionBannerStyle MASONRY = new SectionBannerStyle(
            -11782863, -798143933, -2002881429, -1439883234, -5076352, -12440279,
            -10731462, -7970986, -14082790, -2000116838, -1439160541, -2060, SectionPattern.BRICK_BOND
        );
        private static final SectionBannerStyle CERAMIC = new SectionBannerStyle(
            -13743541, -800691862, -2003253819, -1441125331, -7555145, -14074048,
            -12887204, -9728883, -15457500, -2000560418, -1440729802, -720897, SectionPattern.TILE_GRID
        );
        private static final SectionBannerStyle CONCRETE_LIGHT = new SectionBannerStyle(
            -8947077, -795305060, -1713051930, -1437576621, -2631207, -9670800,
            -8025975, -5262670, -12039605, -1711999499, -1436655262, -15394534, SectionPattern.ROAD_LINE
        );
        private static final SectionBannerStyle ASPHALT_GRAY = new SectionBannerStyle(
            -14078672, -801291449, -2005500285, -1441326564, -9142910, -14407637,
            -13354434, -10787735, -15657962, -2002868566, -1440931291, -460037, SectionPattern.ROAD_SURFACE
        );
        private static final SectionBannerStyle ROAD_WHITE = new SectionBannerStyle(
            -14473430, -801818050, -2005434492, -1441655786, -5327689, -14933982,
            -986639, -1, -7433580, -1140850689, -657674, -15394533, SectionPattern.ROAD_LINE
        );
        private static final SectionBannerStyle ROAD_RED = new SectionBannerStyle(
            -14015708, -801229771, -2004912264, -1441394157, -4739409, -14541795,
            -2018254, -34956, -7463138, -1140876392, -2018254, -1, SectionPattern.ROAD_LINE
        );
        private static final SectionBannerStyle LED_COLOR = new SectionBannerStyle(
            -14213333, -801361854, -2002813268, -871231723, -3695659, -14607835,
            -12045231, -8363891, -15528170, -1429231140, -1741454, -1, SectionPattern.LED_STRIP
        );
        private static final SectionBannerStyle LED_NEUTRAL = new SectionBannerStyle(
            -13946829, -801028020, -1715221039, -870835170, -2563869, -14341587,
            -12893369, -9208189, -15460583, -1428298521, -1379596, -1, SectionPattern.LED_STRIP
        );

        /**
         * Records are immutable, so a different pattern means a new style that copies every color
         * field.
         */
        private SectionBannerStyle withPattern(SectionPattern newPattern) {
            return new SectionBannerStyle(
                base, glass, glassHighlight, glassShadow, frameLight, frameDark, title, titleLight, titleDark,
                titleGlint, mullion, text, newPattern
            );
        }

        private static SectionBannerStyle forTheme(SectionTheme theme) {
            // Several tones share a palette: DARK_PANEL and ASPHALT_DARK both give DRAINAGE, and
            // COATED_BLUE and ASPHALT_BLUE both give COOL_COATINGS. As a switch expression over an
            // enum it must cover every tone, so adding a tone fails to compile until it is mapped
            // here.
            SectionBannerStyle palette = switch (theme.tone()) {
                case NEUTRAL -> NEUTRAL;
                case COLORFUL -> COLORFUL;
                case MUTED -> MUTED;
                case WOOD -> WOOD;
                case STONE -> PAVING;
                case SOFT -> SOFT;
                case PLASTER -> PLASTER;
                case MASONRY -> MASONRY;
                case CERAMIC -> CERAMIC;
                case DARK_PANEL -> DRAINAGE;
                case SILVER -> RAW_METALS;
                case BRONZE -> WARM_METALS;
                case COATED_BLUE -> COOL_COATINGS;
                case COATED_GREEN -> INDUSTRIAL_COATINGS;
                case GLASS_DARK -> BLACK_FRAME;
                case GLASS_LIGHT -> WHITE_FRAME;
                case GLASS_CYAN -> OTHER_CURTAIN;
                case CONCRETE_LIGHT -> CONCRETE_LIGHT;
                case CONCRETE_GRAY -> CURBS;
                case ASPHALT_DARK -> DRAINAGE;
                case ASPHALT_GRAY -> ASPHALT_GRAY;
                case ASPHALT_BLUE -> COOL_COATINGS;
                case ROAD_WHITE -> ROAD_WHITE;
                case ROAD_YELLOW -> ACCESSIBILITY;
                case ROAD_RED -> ROAD_RED;
                case LED_COLOR -> LED_COLOR;
                case LED_NEUTRAL -> LED_NEUTRAL;
            };
            // Only the palette's colors are kept; the pattern always comes from the theme, so a
            // constant's own pattern field does not affect the result.
            return palette.withPattern(theme.pattern());
        }
    }
}
