package com.cyteto.neo.registry;

/**
 * Shared 1 m × 1 m placement dimensions for municipal surface models.
 */
public final class CytetoMunicipalSurfaceGeometry {
    public static final double OVERLAY_WIDTH_CENTIMETERS = 100.0D;
    public static final double OVERLAY_LENGTH_CENTIMETERS = 100.0D;
    /**
     * Fraction of a block per model layer; 0.125 is one eighth, so eight layers fill a full block
     * height.
     */
    public static final double MODEL_LAYER_HEIGHT = 0.125D;

    private CytetoMunicipalSurfaceGeometry() {
    }
}
