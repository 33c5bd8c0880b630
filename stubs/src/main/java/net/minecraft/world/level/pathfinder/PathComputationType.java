// Stand-in for Minecraft's PathComputationType, written from this mod's calls.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND, WATER, AIR
}
