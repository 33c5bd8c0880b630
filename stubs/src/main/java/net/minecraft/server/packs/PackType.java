// Stand-in for Minecraft's PackType, written from this mod's calls.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES, SERVER_DATA
}
