// Stand-in for Minecraft's Tag, written from this mod's calls.
package net.minecraft.nbt;

public interface Tag {
}
