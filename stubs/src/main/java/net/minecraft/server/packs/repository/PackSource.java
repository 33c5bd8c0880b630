// Stand-in for Minecraft's PackSource, written from this mod's calls.
package net.minecraft.server.packs.repository;

public interface PackSource {
    PackSource DEFAULT = new PackSource() {
    };
    PackSource BUILT_IN = new PackSource() {
    };
}
