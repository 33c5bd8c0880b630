// Stand-in for NeoForge's client start-up, written from this mod's calls: the client's part of the
// lifecycle, kept apart so a dedicated server never loads client classes.
package net.neoforged.fml.loading;

final class ClientStartup {
    private ClientStartup() {
    }

    static void start(Launcher launcher) {
    }

    static void printSummary() {
    }
}
