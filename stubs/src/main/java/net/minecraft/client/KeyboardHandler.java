// Stand-in for Minecraft's KeyboardHandler, written from this mod's calls: the window's key
// callback, which records the key for InputConstants.isKeyDown and drives the bound KeyMappings.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    public void keyPress(long window, int key, int scancode, int action, int modifiers) {
        boolean down = action != GLFW.GLFW_RELEASE;
        // Unlike the game's handler, the window is not checked and no open screen gets the key
        // first.
        InputConstants.setKeyDown(window, key, down);
        InputConstants.Key mapped = InputConstants.getKey(key, scancode);
        KeyMapping.set(mapped, down);
        if (action == GLFW.GLFW_PRESS) {
            KeyMapping.click(mapped);
        }
    }
}
