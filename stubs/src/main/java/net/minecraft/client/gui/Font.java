// Stand-in for Minecraft's Font, written from this mod's calls. No glyphs are loaded: every
// character advances 6 pixels, the width of most glyphs in the game's default font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    private static final int ADVANCE = 6;

    public final int lineHeight = 9;

    public int width(String text) {
        return text.codePointCount(0, text.length()) * ADVANCE;
    }

    public int width(Component text) {
        return width(text.getString());
    }

    /**
     * The longest prefix whose width fits within maxWidth.
     */
    public String plainSubstrByWidth(String text, int maxWidth) {
        int fitting = Math.max(0, maxWidth / ADVANCE);
        int count = text.codePointCount(0, text.length());
        return count <= fitting ? text : text.substring(0, text.offsetByCodePoints(0, fitting));
    }
}
