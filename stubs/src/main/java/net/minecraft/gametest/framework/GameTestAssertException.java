// Stand-in for Minecraft's GameTestAssertException, written from this mod's calls.
package net.minecraft.gametest.framework;

public class GameTestAssertException extends RuntimeException {
    public GameTestAssertException(String message) {
        super(message);
    }
}
