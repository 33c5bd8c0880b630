package com.cyteto.neo.world.level.block;

import com.cyteto.neo.registry.CytetoArchitecturalGeometry;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The geometry's boxes are given for a north facing and turned with FACING; the geometry is kept
 * so callers can read it back.
 */
public final class CytetoArchitecturalDirectionalBlock extends CytetoDirectionalBlock {
    /**
     * Kept only for geometry(). The shapes come from the parent class.
     */
    private final CytetoArchitecturalGeometry geometry;

    public CytetoArchitecturalDirectionalBlock(CytetoArchitecturalGeometry geometry, BlockBehaviour.Properties properties) {
        // The geometry hands out its own array, so all materials of one geometry share compiled
        // shapes through the parent's identity cache.
        super(properties, geometry.boxes());
        this.geometry = geometry;
    }

    public CytetoArchitecturalGeometry geometry() {
        return geometry;
    }
}
