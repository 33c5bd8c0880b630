// Stand-in for Minecraft's Screen, written from this mod's calls: children and renderables, the
// init that posts ScreenEvent.Init.Post, and mouse input passed to the children. The host's frame,
// press and wheel post NeoForge's screen events around the screen's own handling.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    /**
     * Called on open and on every resize: the widgets are rebuilt, then listeners may add theirs.
     */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        clearWidgets();
        // Unlike NeoForge, no cancellable ScreenEvent.Init.Pre comes before init(), so a listener
        // cannot skip it.
        init();
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, this::addEventWidget));
    }

    protected void init() {
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : List.copyOf(renderables)) {
            renderable.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    protected void clearWidgets() {
        renderables.clear();
        children.clear();
    }

    private void addEventWidget(GuiEventListener listener) {
        if (listener instanceof Renderable renderable) {
            renderables.add(renderable);
        }
        children.add(listener);
    }

    /**
     * A frame as the host draws it (NeoForge's ClientHooks.drawScreen): Render.Pre, the screen
     * unless a listener cancelled it, then Render.Post.
     */
    public final void renderWithEvents(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(this, graphics, mouseX, mouseY, partialTick)).isCanceled()) {
            render(graphics, mouseX, mouseY, partialTick);
        }
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(this, graphics, mouseX, mouseY, partialTick));
    }

    /**
     * A press as the host's mouse handler delivers it: MouseButtonPressed.Pre, then the screen's
     * own handling unless a listener cancelled it. True when the press was taken.
     */
    public final boolean pressMouse(double mouseX, double mouseY, int button) {
        // Unlike the game's mouse handler, no MouseButtonPressed.Post follows the screen's own
        // handling.
        return NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(this, mouseX, mouseY, button)).isCanceled()
                || mouseClicked(mouseX, mouseY, button);
    }

    /**
     * A wheel turn as the host's mouse handler delivers it: MouseScrolled.Pre, then the screen's
     * own scrolling unless a listener cancelled it.
     */
    public final boolean scrollMouse(double mouseX, double mouseY, double scrollX, double scrollY) {
        return NeoForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(this, mouseX, mouseY, scrollX, scrollY)).isCanceled()
                || mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    /**
     * The first child that takes the click ends it.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(children)) {
            // Unlike the game, the child that takes the click is not focused and no drag starts.
            if (child.mouseClicked(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolling goes to the first child under the mouse.
     */
    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.isMouseOver(mouseX, mouseY)) {
                return child.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
            }
        }
        return false;
    }
}
