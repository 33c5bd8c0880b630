/*
 * Fixed collision presets, each pairing a model key with one or more boxes of six coordinates
 * between 0 and 16. DOUBLE_RIB_WALL is the only preset with two boxes.
 */
package com.cyteto.neo.registry;

public enum CytetoPresetGeometry {
    ANGLED_LOUVER("angled_louver", boxes(0, 0, 15, 16, 16, 16)),
    WIDE_HORIZONTAL_GRILLE("wide_horizontal_grille", boxes(0, 0, 15, 16, 16, 16)),
    WIDE_VERTICAL_GRILLE("wide_vertical_grille", boxes(0, 0, 14, 16, 16, 16)),
    WIDE_SQUARE_GRILLE("wide_square_grille", boxes(0, 0, 12, 16, 16, 16)),
    FINE_VERTICAL_GRILLE("fine_vertical_grille", boxes(0, 0, 15, 16, 16, 16)),
    FINE_SQUARE_GRILLE("fine_square_grille", boxes(0, 0, 14.425, 16, 16, 16)),
    FINE_HORIZONTAL_GRILLE("fine_horizontal_grille", boxes(0, 0, 15.4, 16, 16, 15.975)),
    DOUBLE_RIB_WALL("double_rib_wall", new double[][]{{2, 0, 0, 6, 16, 16}, {10, 0, 0, 14, 16, 16}});

    private final String modelKey;
    private final double[][] collisionBoxes;

    CytetoPresetGeometry(String modelKey, double[][] collisionBoxes) {
        this.modelKey = modelKey;
        this.collisionBoxes = collisionBoxes;
    }

    public String modelKey() {
        return this.modelKey;
    }

    /**
     * Returns the array the constant holds, so writing into it changes the boxes every later
     * caller sees.
     */
    public double[][] collisionBoxes() {
        return this.collisionBoxes;
    }

    /**
     * Wraps one six-value box into a single-element box array.
     */
    private static double[][] boxes(double... box) {
        return new double[][]{box};
    }
}
