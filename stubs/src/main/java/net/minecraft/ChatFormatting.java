// Stand-in for Minecraft's ChatFormatting, written from this mod's calls.
package net.minecraft;

public enum ChatFormatting {
    GRAY, DARK_GRAY, YELLOW, GOLD, AQUA, WHITE, ITALIC
}
