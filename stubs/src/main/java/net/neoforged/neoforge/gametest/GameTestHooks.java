// Stand-in for NeoForge's GameTestHooks, written from this mod's calls; the launcher enables it.
package net.neoforged.neoforge.gametest;

public final class GameTestHooks {
    private static boolean enabled;

    private GameTestHooks() {
    }

    public static boolean isGametestEnabled() {
        return enabled;
    }

    public static void setGametestEnabled(boolean value) {
        enabled = value;
    }
}
