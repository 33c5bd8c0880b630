// Stand-in for Minecraft's Pack, written from this mod's calls: a found pack's id, title and place
// in the order.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;

public record Pack(String id, Component title, PackType type, PackSource source, boolean required,
        Position defaultPosition) {
    public enum Position {
        TOP, BOTTOM
    }
}
