/*
 * A backend that receives the whole current set of colored lights on each sync. Its close() throws
 * no checked exceptions. ClusterKey names a 4-block cell per color and face, and ColoredLight
 * carries its averaged position and RGB.
 */
package com.cyteto.neo.client;

import com.cyteto.neo.world.level.block.CytetoLedColor;

import java.util.List;

import net.minecraft.core.Direction;

public interface CytetoColoredLightBridge extends AutoCloseable {
    void sync(List<ColoredLight> lights);

    @Override
    void close();

    record ClusterKey(int cellX, int cellY, int cellZ, CytetoLedColor color, Direction face) {
    }

    record ColoredLight(ClusterKey key, double x, double y, double z, float red, float green, float blue) {
    }
}
