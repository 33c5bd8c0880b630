/*
 * Lists the 49 shapes for architectural blocks, each with a model key, a directional flag and one
 * or more boxes on a 0–16 grid, given as min x, y, z then max x, y, z. CytetoArchitecturalBlocks
 * walks values() in declaration order, so order sets each shape's category (thirteen per category)
 * and its numeric ids. Inserting or reordering entries shifts both and trips that class's
 * validation. The directional flag selects the directional block class there, and every shape
 * marked false is unchanged by a quarter turn about the vertical axis.
 */
package com.cyteto.neo.registry;

public enum CytetoArchitecturalGeometry {
    /**
     * Columns span full height, y 0 to 16; x and z 6..10 give a centred 4 by 4 post.
     */
    SQUARE_COLUMN_4X4("square_column_4x4", false, boxes(box(6, 0, 6, 10, 16, 10))),
    SQUARE_COLUMN_6X6("square_column_6x6", false, boxes(box(5, 0, 5, 11, 16, 11))),
    SQUARE_COLUMN_8X8("square_column_8x8", false, boxes(box(4, 0, 4, 12, 16, 12))),
    /**
     * x 6..10 with z 4..12 gives 4 by 8, a footprint that changes under rotation, so it is
     * directional.
     */
    RECTANGULAR_COLUMN_4X8("rectangular_column_4x8", true, boxes(box(6, 0, 4, 10, 16, 12))),
    RECTANGULAR_COLUMN_6X10("rectangular_column_6x10", true, boxes(box(5, 0, 3, 11, 16, 13))),
    /**
     * Sits against the z = 16 face instead of the centre.
     */
    WALL_PILASTER("wall_pilaster", true, boxes(box(5, 0, 12, 11, 16, 16))),
    /**
     * Two touching boxes: an upright bar along z at x 3..7 and a foot along x at z 9..13.
     */
    L_COLUMN("l_column", true, boxes(
        box(3, 0, 3, 7, 16, 13),
        box(7, 0, 9, 13, 16, 13)
    )),
    T_COLUMN("t_column", true, boxes(
        box(3, 0, 9, 13, 16, 13),
        box(6, 0, 3, 10, 16, 9)
    )),
    CROSS_COLUMN("cross_column", false, boxes(
        box(6, 0, 2, 10, 16, 14),
        box(2, 0, 6, 14, 16, 10)
    )),
    TWIN_COLUMN("twin_column", true, boxes(
        box(3, 0, 5, 6, 16, 11),
        box(10, 0, 5, 13, 16, 11)
    )),
    LOW_COLUMN_BASE("low_column_base", false, boxes(box(3, 0, 3, 13, 4, 13))),
    /**
     * Boxes stack without overlap at y 0..3, 3..6 and 6..16, narrowing inward; the capital below
     * reverses this order.
     */
    STEPPED_COLUMN_BASE("stepped_column_base", false, boxes(
        box(2, 0, 2, 14, 3, 14),
        box(4, 3, 4, 12, 6, 12),
        box(6, 6, 6, 10, 16, 10)
    )),
    STEPPED_COLUMN_CAPITAL("stepped_column_capital", false, boxes(
        box(6, 0, 6, 10, 10, 10),
        box(4, 10, 4, 12, 13, 12),
        box(2, 13, 2, 14, 16, 14)
    )),
    /**
     * Beams span z 0 to 16, the full block length; here the section is x 6..10, y 6..10.
     */
    SQUARE_BEAM_4X4("square_beam_4x4", true, boxes(box(6, 6, 0, 10, 10, 16))),
    SQUARE_BEAM_6X6("square_beam_6x6", true, boxes(box(5, 5, 0, 11, 11, 16))),
    RECTANGULAR_BEAM_4X8("rectangular_beam_4x8", true, boxes(box(6, 4, 0, 10, 12, 16))),
    RECTANGULAR_BEAM_6X10("rectangular_beam_6x10", true, boxes(box(5, 3, 0, 11, 13, 16))),
    RECTANGULAR_BEAM_8X12("rectangular_beam_8x12", true, boxes(box(4, 2, 0, 12, 14, 16))),
    FLAT_BEAM("flat_beam", true, boxes(box(2, 7, 0, 14, 9, 16))),
    T_BEAM("t_beam", true, boxes(
        box(7, 4, 0, 9, 12, 16),
        box(3, 12, 0, 13, 15, 16)
    )),
    /**
     * Flanges at y 2..5 and 11..14, joined by a web at x 7..9.
     */
    I_BEAM("i_beam", true, boxes(
        box(3, 2, 0, 13, 5, 16),
        box(7, 5, 0, 9, 11, 16),
        box(3, 11, 0, 13, 14, 16)
    )),
    U_BEAM("u_beam", true, boxes(
        box(3, 2, 0, 13, 5, 16),
        box(3, 5, 0, 5, 14, 16),
        box(11, 5, 0, 13, 14, 16)
    )),
    L_BEAM("l_beam", true, boxes(
        box(3, 3, 0, 6, 13, 16),
        box(6, 3, 0, 13, 6, 16)
    )),
    TWIN_BEAM("twin_beam", true, boxes(
        box(4, 5, 0, 7, 11, 16),
        box(9, 5, 0, 12, 11, 16)
    )),
    TRIPLE_JOIST("triple_joist", true, boxes(
        box(2, 6, 0, 4, 10, 16),
        box(7, 6, 0, 9, 10, 16),
        box(12, 6, 0, 14, 10, 16)
    )),
    /**
     * A full 16 by 16 plate, 2 high. It is registered as a layer block, whatever its flag says.
     */
    EIGHTH_SLAB("eighth_slab", false, boxes(box(0, 0, 0, 16, 2, 16))),
    /**
     * Trims hug the z = 16 face and run the full width in x. Suffix numbers match the height, e.g.
     * baseboard_3 is y 0..3.
     */
    BASEBOARD_2("baseboard_2", true, boxes(box(0, 0, 14, 16, 2, 16))),
    BASEBOARD_3("baseboard_3", true, boxes(box(0, 0, 14, 16, 3, 16))),
    BASEBOARD_4("baseboard_4", true, boxes(box(0, 0, 13, 16, 4, 16))),
    CHAIR_RAIL_NARROW("chair_rail_narrow", true, boxes(box(0, 6, 13, 16, 8, 16))),
    CHAIR_RAIL_WIDE("chair_rail_wide", true, boxes(box(0, 6, 12, 16, 10, 16))),
    CORNICE_SMALL("cornice_small", true, boxes(box(0, 13, 12, 16, 16, 16))),
    CORNICE_MEDIUM("cornice_medium", true, boxes(
        box(0, 12, 11, 16, 16, 16),
        box(0, 10, 13, 16, 12, 16)
    )),
    /**
     * Three layers that project further from the wall the higher they sit: depths 8, 6, then 3.
     */
    CORNICE_LARGE("cornice_large", true, boxes(
        box(0, 13, 8, 16, 16, 16),
        box(0, 10, 10, 16, 13, 16),
        box(0, 8, 13, 16, 10, 16)
    )),
    /**
     * Windowsills share y 6..8 and differ only in depth: 4, 6 or 8.
     */
    WINDOWSILL_NARROW("windowsill_narrow", true, boxes(box(0, 6, 12, 16, 8, 16))),
    WINDOWSILL_MEDIUM("windowsill_medium", true, boxes(box(0, 6, 10, 16, 8, 16))),
    WINDOWSILL_WIDE("windowsill_wide", true, boxes(box(0, 6, 8, 16, 8, 16))),
    LINTEL_NARROW("lintel_narrow", true, boxes(box(0, 12, 13, 16, 16, 16))),
    LINTEL_WIDE("lintel_wide", true, boxes(box(0, 10, 12, 16, 16, 16))),
    SUNSHADE_NARROW("sunshade_narrow", true, boxes(box(0, 10, 6, 16, 12, 16))),
    SUNSHADE_WIDE("sunshade_wide", true, boxes(box(0, 10, 2, 16, 13, 16))),
    HORIZONTAL_BAND_NARROW("horizontal_band_narrow", true, boxes(box(0, 6, 12, 16, 9, 16))),
    HORIZONTAL_BAND_WIDE("horizontal_band_wide", true, boxes(box(0, 5, 10, 16, 10, 16))),
    VERTICAL_FIN_NARROW("vertical_fin_narrow", true, boxes(box(7, 0, 10, 9, 16, 16))),
    VERTICAL_FIN_WIDE("vertical_fin_wide", true, boxes(box(6, 0, 6, 10, 16, 16))),
    L_CORNER_TRIM("l_corner_trim", true, boxes(
        box(0, 0, 10, 3, 16, 16),
        box(3, 0, 13, 6, 16, 16)
    )),
    /**
     * Four bars form a ring from 1 to 15 around a 3..13 opening, 3 deep at the wall face.
     */
    RECTANGULAR_FRAME_NARROW("rectangular_frame_narrow", true, boxes(
        box(1, 1, 13, 3, 15, 16),
        box(13, 1, 13, 15, 15, 16),
        box(3, 1, 13, 13, 3, 16),
        box(3, 13, 13, 13, 15, 16)
    )),
    RECTANGULAR_FRAME_WIDE("rectangular_frame_wide", true, boxes(
        box(0, 0, 12, 4, 16, 16),
        box(12, 0, 12, 16, 16, 16),
        box(4, 0, 12, 12, 4, 16),
        box(4, 12, 12, 12, 16, 16)
    )),
    /**
     * A thin back plate at z 15..16, inset 2 on each side, framed by a 2-wide border 3 deep.
     */
    RECESSED_PANEL("recessed_panel", true, boxes(
        box(2, 2, 15, 14, 14, 16),
        box(0, 0, 13, 2, 16, 16),
        box(14, 0, 13, 16, 16, 16),
        box(2, 0, 13, 14, 2, 16),
        box(2, 14, 13, 14, 16, 16)
    ));

    private final String modelKey;
    private final boolean directional;
    private final double[][] boxes;

    CytetoArchitecturalGeometry(String modelKey, boolean directional, double[][] boxes) {
        this.modelKey = modelKey;
        this.directional = directional;
        this.boxes = boxes;
    }

    public String modelKey() {
        return modelKey;
    }

    public boolean directional() {
        return directional;
    }

    /**
     * Returns the stored array itself, the same instance for every caller and every block of this
     * geometry.
     */
    public double[][] boxes() {
        return boxes;
    }

    private static double[] box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new double[] {x1, y1, z1, x2, y2, z2};
    }

    /**
     * Varargs already builds a new outer array per call, so it is returned as is.
     */
    private static double[][] boxes(double[]... boxes) {
        return boxes;
    }
}
