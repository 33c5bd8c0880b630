// Stand-in for Minecraft's RegistryFriendlyByteBuf, written from this mod's calls.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
