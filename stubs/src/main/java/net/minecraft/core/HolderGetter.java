// Stand-in for Minecraft's HolderGetter, written from this mod's calls.
package net.minecraft.core;

public interface HolderGetter<T> {
}
