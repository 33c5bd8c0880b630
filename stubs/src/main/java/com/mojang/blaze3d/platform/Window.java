// Stand-in for Minecraft's Window, written from this mod's calls: a handle and a size, no native
// window behind them.
package com.mojang.blaze3d.platform;

public final class Window {
    private final long window;
    private final int width;
    private final int height;
    private final int guiScale;

    public Window(long window, int width, int height, int guiScale) {
        this.window = window;
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    public long getWindow() {
        return window;
    }

    /**
     * Floors here; Minecraft rounds up.
     */
    public int getGuiScaledWidth() {
        return width / guiScale;
    }

    public int getGuiScaledHeight() {
        return height / guiScale;
    }
}
