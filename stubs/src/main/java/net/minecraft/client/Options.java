// Stand-in for Minecraft's Options, written from this mod's calls: the key bindings.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE,
            GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
    /**
     * Registered mods' bindings are appended here, after the game's own.
     */
    public KeyMapping[] keyMappings = {keyUse};
}
