// Stand-in for Minecraft's Holder, written from this mod's calls.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    boolean isBound();
}
