/*
 * Directional block whose collision boxes come from a CytetoPresetGeometry. The boxes are read
 * once for the superclass constructor, and the geometry is kept for its accessor.
 */
package com.cyteto.neo.world.level.block;

import com.cyteto.neo.registry.CytetoPresetGeometry;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class CytetoPresetDirectionalBlock extends CytetoDirectionalBlock {
    private final CytetoPresetGeometry geometry;

    public CytetoPresetDirectionalBlock(CytetoPresetGeometry geometry, BlockBehaviour.Properties properties) {
        super(properties, geometry.collisionBoxes());
        this.geometry = geometry;
    }

    public CytetoPresetGeometry geometry() {
        return geometry;
    }
}
