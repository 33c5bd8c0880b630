// Stand-in for Minecraft's StringRepresentable, written from this mod's calls.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
