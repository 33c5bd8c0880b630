/*
 * Defines fixed sidewalk and curb cross-sections, each a serialized name plus a list of
 * axis-aligned boxes stored as {x1, y1, z1, x2, y2, z2} in a 0 to 16 range. box() checks every box
 * while the enum constants are created, so a bad coordinate fails class initialisation instead of
 * producing a broken shape. Callers read the geometry only through boxes(), which hands out
 * copies.
 */
package com.cyteto.neo.world.level.block;

public enum CytetoSidewalkProfile {
    /**
     * Five boxes form a channel: full-height walls at both edges step down to 15, then to 13
     * across x 7 to 9, which is the lowest point of the gutter.
     */
    GUTTER_V("gutter_v",
            boxes(
                    box(0.0, 0.0, 0.0, 4.0, 16.0, 16.0),
                    box(4.0, 0.0, 0.0, 7.0, 15.0, 16.0),
                    box(7.0, 0.0, 0.0, 9.0, 13.0, 16.0),
                    box(9.0, 0.0, 0.0, 12.0, 15.0, 16.0),
                    box(12.0, 0.0, 0.0, 16.0, 16.0, 16.0)
            )
    ),
    GUTTER_U("gutter_u",
            boxes(
                    box(0.0, 0.0, 0.0, 4.0, 16.0, 16.0),
                    box(4.0, 0.0, 0.0, 12.0, 13.0, 16.0),
                    box(12.0, 0.0, 0.0, 16.0, 16.0, 16.0)
            )
    ),
    CURB_STRAIGHT("curb_straight", boxes(box(0.0, 0.0, 0.0, 16.0, 8.0, 5.0))),
    CURB_CORNER("curb_corner",
            boxes(
                    box(0.0, 0.0, 0.0, 16.0, 8.0, 5.0),
                    box(0.0, 0.0, 5.0, 5.0, 8.0, 16.0)
            )
    ),
    CURB_END("curb_end", boxes(box(0.0, 0.0, 0.0, 12.0, 8.0, 5.0))),
    CURB_INLET("curb_inlet", boxes(box(0.0, 0.0, 0.0, 16.0, 8.0, 5.0)));

    private final String serializedName;
    /**
     * Shared by every user of this constant and never returned directly, only copied.
     */
    private final double[][] boxes;

    CytetoSidewalkProfile(String serializedName, double[][] boxes) {
        this.serializedName = serializedName;
        this.boxes = boxes;
    }

    public String serializedName() {
        return this.serializedName;
    }

    /**
     * Copies both the outer array and each inner box, so a caller that edits the result cannot
     * change the shape other blocks get from this profile.
     */
    public double[][] boxes() {
        double[][] copy = new double[this.boxes.length][];

        for (int index = 0; index < this.boxes.length; index++) {
            copy[index] = this.boxes[index].clone();
        }

        return copy;
    }

    private static double[][] boxes(double[]... boxes) {
        return boxes;
    }

    /**
     * Rejects boxes that start below 0 on X or Z, start anywhere but Y=0, end past 16, or have
     * zero or negative size; for example box(4, 0, 0, 4, 16, 16) throws because x1 >= x2.
     */
    private static double[] box(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 < 0.0 || y1 != 0.0 || z1 < 0.0
            || x2 > 16.0 || y2 > 16.0 || z2 > 16.0
            || x1 >= x2 || y1 >= y2 || z1 >= z2) {
            throw new IllegalArgumentException(
                    "Sidewalk profiles must be valid and grounded at Y=0"
            );
        }

        return new double[] {x1, y1, z1, x2, y2, z2};
    }
}
