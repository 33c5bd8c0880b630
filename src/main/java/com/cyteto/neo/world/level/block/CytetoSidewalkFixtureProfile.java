/*
 * Defines a fixed set of sidewalk fixture shapes, each pairing a serialized name with a list of
 * axis-aligned boxes whose coordinates lie in 0..16 on every axis. Each box is stored as {x1, y1,
 * z1, x2, y2, z2}, with the minimum corner first. Every box is range-checked by box() as its
 * constant is built. The constructor then rejects any pair of boxes that share volume, and any box
 * that is not linked to the floor through a chain of shared faces. A failing check throws
 * IllegalArgumentException during enum initialization, so the whole type fails to load rather than
 * shipping bad geometry. Callers read geometry only through boxes(), which hands out a deep copy.
 */
package com.cyteto.neo.world.level.block;

public enum CytetoSidewalkFixtureProfile {
    /**
     * Boxes stack by meeting exactly on faces. Here the post spans y 0.75..14 and sits on the base
     * top at y = 0.75, overlapping it in x 6.5..9.5 and z 6.5..9.5. That counts as support, and
     * because the post only touches the base, it is not an overlap.
     */
    BOLLARD_METAL("bollard_metal", boxes(
            box(5.0D, 0.0D, 5.0D, 11.0D, 0.75D, 11.0D),
            box(6.5D, 0.75D, 6.5D, 9.5D, 14.0D, 9.5D),
            box(5.75D, 14.0D, 5.75D, 10.25D, 15.0D, 10.25D),
            box(6.5D, 15.0D, 6.5D, 9.5D, 16.0D, 9.5D))),
    BOLLARD_CONCRETE("bollard_concrete", boxes(
            box(4.5D, 0.0D, 4.5D, 11.5D, 1.0D, 11.5D),
            box(5.0D, 1.0D, 5.0D, 11.0D, 11.5D, 11.0D),
            box(5.5D, 11.5D, 5.5D, 10.5D, 14.5D, 10.5D),
            box(5.0D, 14.5D, 5.0D, 11.0D, 15.5D, 11.0D),
            box(5.75D, 15.5D, 5.75D, 10.25D, 16.0D, 10.25D))),
    BOLLARD_FLEXIBLE("bollard_flexible", boxes(
            box(5.0D, 0.0D, 5.0D, 11.0D, 0.5D, 11.0D),
            box(6.75D, 0.5D, 6.75D, 9.25D, 10.0D, 9.25D),
            box(6.25D, 10.0D, 6.25D, 9.75D, 11.5D, 9.75D),
            box(6.75D, 11.5D, 6.75D, 9.25D, 13.5D, 9.25D),
            box(6.25D, 13.5D, 6.25D, 9.75D, 15.0D, 9.75D),
            box(6.75D, 15.0D, 6.75D, 9.25D, 15.5D, 9.25D))),
    /**
     * The crossbar (x 3.25..12.75, y 10.5..12) hangs in the air and is supported sideways. Its x
     * faces equal the inner faces of the two posts (3.25 and 12.75), and it overlaps each post in
     * y 10.5..12 and z 7..9.
     */
    BIKE_RACK("bike_rack", boxes(
            box(1.0D, 0.0D, 6.5D, 4.0D, 0.5D, 9.5D),
            box(12.0D, 0.0D, 6.5D, 15.0D, 0.5D, 9.5D),
            box(1.75D, 0.5D, 7.0D, 3.25D, 12.0D, 9.0D),
            box(12.75D, 0.5D, 7.0D, 14.25D, 12.0D, 9.0D),
            box(3.25D, 10.5D, 7.0D, 12.75D, 12.0D, 9.0D))),
    /**
     * Rails run from x = 3 to x = 13, exactly the inner faces of the two posts, so they touch the
     * posts without overlapping. Widening a rail past 3 or 13 would trip the overlap check.
     */
    PEDESTRIAN_GUARDRAIL("pedestrian_guardrail", boxes(
            box(0.0D, 0.0D, 6.5D, 3.0D, 0.5D, 9.5D),
            box(13.0D, 0.0D, 6.5D, 16.0D, 0.5D, 9.5D),
            box(1.0D, 0.5D, 7.0D, 3.0D, 15.0D, 9.0D),
            box(13.0D, 0.5D, 7.0D, 15.0D, 15.0D, 9.0D),
            box(3.0D, 13.0D, 7.0D, 13.0D, 15.0D, 9.0D),
            box(3.0D, 7.0D, 7.0D, 13.0D, 9.0D, 9.0D))),
    BOLLARD_DOME("bollard_dome", boxes(
            box(5.0D, 0.0D, 5.0D, 11.0D, 0.75D, 11.0D),
            box(6.5D, 0.75D, 6.5D, 9.5D, 13.5D, 9.5D),
            box(5.75D, 13.5D, 5.75D, 10.25D, 14.25D, 10.25D),
            box(6.0D, 14.25D, 6.0D, 10.0D, 15.0D, 10.0D),
            box(6.5D, 15.0D, 6.5D, 9.5D, 15.5D, 9.5D),
            box(7.0D, 15.5D, 7.0D, 9.0D, 16.0D, 9.0D))),
    /**
     * The four ribs stand on the plinth top at y = 2. Each also touches the core on one side face,
     * for example rib x 6..6.5 against core x1 = 6.5, so the ribs never share volume with the
     * core.
     */
    BOLLARD_FLUTED("bollard_fluted", boxes(
            box(4.5D, 0.0D, 4.5D, 11.5D, 0.75D, 11.5D),
            box(5.0D, 0.75D, 5.0D, 11.0D, 2.0D, 11.0D),
            box(6.5D, 2.0D, 6.5D, 9.5D, 12.0D, 9.5D),
            box(6.0D, 2.0D, 7.0D, 6.5D, 12.0D, 9.0D),
            box(9.5D, 2.0D, 7.0D, 10.0D, 12.0D, 9.0D),
            box(7.0D, 2.0D, 6.0D, 9.0D, 12.0D, 6.5D),
            box(7.0D, 2.0D, 9.5D, 9.0D, 12.0D, 10.0D),
            box(5.75D, 12.0D, 5.75D, 10.25D, 13.0D, 10.25D),
            box(5.25D, 13.0D, 5.25D, 10.75D, 14.0D, 10.75D),
            box(6.25D, 14.0D, 6.25D, 9.75D, 15.5D, 9.75D))),
    BOLLARD_SQUARE_WARNING("bollard_square_warning", boxes(
            box(5.0D, 0.0D, 5.0D, 11.0D, 0.75D, 11.0D),
            box(6.0D, 0.75D, 6.0D, 10.0D, 5.0D, 10.0D),
            box(5.75D, 5.0D, 5.75D, 10.25D, 6.5D, 10.25D),
            box(6.0D, 6.5D, 6.0D, 10.0D, 10.0D, 10.0D),
            box(5.75D, 10.0D, 5.75D, 10.25D, 11.5D, 10.25D),
            box(6.0D, 11.5D, 6.0D, 10.0D, 13.5D, 10.0D),
            box(5.75D, 13.5D, 5.75D, 10.25D, 14.5D, 10.25D),
            box(6.25D, 14.5D, 6.25D, 9.75D, 15.0D, 9.75D))),
    BOLLARD_REFLECTIVE_ROUND("bollard_reflective_round", boxes(
            box(5.0D, 0.0D, 5.0D, 11.0D, 0.75D, 11.0D),
            box(6.0D, 0.75D, 5.5D, 10.0D, 9.0D, 10.5D),
            box(5.5D, 0.75D, 6.5D, 6.0D, 9.0D, 9.5D),
            box(10.0D, 0.75D, 6.5D, 10.5D, 9.0D, 9.5D),
            box(5.5D, 9.0D, 5.5D, 10.5D, 10.5D, 10.5D),
            box(6.0D, 10.5D, 5.5D, 10.0D, 12.5D, 10.5D),
            box(5.5D, 10.5D, 6.5D, 6.0D, 12.5D, 9.5D),
            box(10.0D, 10.5D, 6.5D, 10.5D, 12.5D, 9.5D),
            box(5.5D, 12.5D, 5.5D, 10.5D, 14.0D, 10.5D),
            box(6.0D, 14.0D, 6.0D, 10.0D, 15.0D, 10.0D),
            box(6.5D, 15.0D, 6.5D, 9.5D, 15.5D, 9.5D))),
    BOLLARD_RETRACTABLE("bollard_retractable", boxes(
            box(5.5D, 0.0D, 5.5D, 10.5D, 0.5D, 10.5D),
            box(6.0D, 0.5D, 6.0D, 10.0D, 2.0D, 10.0D),
            box(6.5D, 2.0D, 6.5D, 9.5D, 9.5D, 9.5D),
            box(6.25D, 9.5D, 6.25D, 9.75D, 10.5D, 9.75D),
            box(6.5D, 10.5D, 6.5D, 9.5D, 12.5D, 9.5D),
            box(6.25D, 12.5D, 6.25D, 9.75D, 13.5D, 9.75D))),
    /**
     * The two head cheeks rest on the collar top at y = 12.5, overlapping it in x 6..7 and 9..10.
     * The top bar (x 7..9, y 14..15.5) is carried only by the cheeks' inner faces at x = 7 and x =
     * 9.
     */
    BOLLARD_RING_HEAD("bollard_ring_head", boxes(
            box(5.0D, 0.0D, 5.0D, 11.0D, 0.75D, 11.0D),
            box(6.5D, 0.75D, 6.5D, 9.5D, 11.5D, 9.5D),
            box(6.0D, 11.5D, 6.0D, 10.0D, 12.5D, 10.0D),
            box(5.5D, 12.5D, 7.0D, 7.0D, 15.0D, 9.0D),
            box(9.0D, 12.5D, 7.0D, 10.5D, 15.0D, 9.0D),
            box(7.0D, 14.0D, 7.0D, 9.0D, 15.5D, 9.0D))),
    /**
     * The stepped top is three slices in z (6..7.33, 7.33..8.66, 8.66..10), with tops at 16, 15
     * and 14. Neighbouring slices meet at the same literal z values, which keeps them from
     * overlapping.
     */
    BOLLARD_CHAMFERED("bollard_chamfered", boxes(
            box(5.0D, 0.0D, 5.0D, 11.0D, 0.75D, 11.0D),
            box(6.0D, 0.75D, 6.0D, 10.0D, 13.0D, 10.0D),
            box(6.0D, 13.0D, 6.0D, 10.0D, 16.0D, 7.33D),
            box(6.0D, 13.0D, 7.33D, 10.0D, 15.0D, 8.66D),
            box(6.0D, 13.0D, 8.66D, 10.0D, 14.0D, 10.0D))),
    BOLLARD_GRANITE_TALL("bollard_granite_tall", boxes(
            box(3.5D, 0.0D, 3.5D, 12.5D, 1.0D, 12.5D),
            box(4.0D, 1.0D, 4.0D, 12.0D, 2.5D, 12.0D),
            box(5.0D, 2.5D, 5.0D, 11.0D, 11.5D, 11.0D),
            box(4.75D, 11.5D, 4.75D, 11.25D, 12.5D, 11.25D),
            box(5.5D, 12.5D, 5.5D, 10.5D, 14.5D, 10.5D),
            box(4.75D, 14.5D, 4.75D, 11.25D, 15.5D, 11.25D))),
    BOLLARD_STONE_LOW("bollard_stone_low", boxes(
            box(3.0D, 0.0D, 3.0D, 13.0D, 1.0D, 13.0D),
            box(3.5D, 1.0D, 3.5D, 12.5D, 2.5D, 12.5D),
            box(4.0D, 2.5D, 4.0D, 12.0D, 7.5D, 12.0D),
            box(4.5D, 7.5D, 4.5D, 11.5D, 9.0D, 11.5D),
            box(5.0D, 9.0D, 5.0D, 11.0D, 10.0D, 11.0D))),
    BOLLARD_CONCRETE_REFLECTIVE("bollard_concrete_reflective", boxes(
            box(4.5D, 0.0D, 4.5D, 11.5D, 1.0D, 11.5D),
            box(5.0D, 1.0D, 5.0D, 11.0D, 9.0D, 11.0D),
            box(4.75D, 9.0D, 4.75D, 11.25D, 10.5D, 11.25D),
            box(5.25D, 10.5D, 5.25D, 10.75D, 13.5D, 10.75D),
            box(5.5D, 13.5D, 5.5D, 10.5D, 14.5D, 10.5D),
            box(6.0D, 14.5D, 6.0D, 10.0D, 15.0D, 10.0D))),
    BOLLARD_GREENBELT_LOW("bollard_greenbelt_low", boxes(
            box(5.0D, 0.0D, 5.0D, 11.0D, 0.75D, 11.0D),
            box(5.5D, 0.75D, 5.5D, 10.5D, 2.0D, 10.5D),
            box(6.0D, 2.0D, 6.0D, 10.0D, 7.0D, 10.0D),
            box(5.75D, 7.0D, 5.75D, 10.25D, 8.5D, 10.25D),
            box(5.25D, 8.5D, 5.25D, 10.75D, 10.5D, 10.75D),
            box(6.25D, 10.5D, 6.25D, 9.75D, 11.5D, 9.75D))),
    GUARDRAIL_MUNICIPAL_VERTICAL("guardrail_municipal_vertical", boxes(
            box(0.0D, 0.0D, 6.5D, 3.0D, 0.5D, 9.5D),
            box(13.0D, 0.0D, 6.5D, 16.0D, 0.5D, 9.5D),
            box(1.0D, 0.5D, 7.0D, 3.0D, 16.0D, 9.0D),
            box(13.0D, 0.5D, 7.0D, 15.0D, 16.0D, 9.0D),
            box(3.0D, 14.0D, 7.0D, 13.0D, 16.0D, 9.0D),
            box(3.0D, 4.0D, 7.0D, 13.0D, 6.0D, 9.0D),
            box(3.0D, 8.0D, 7.0D, 13.0D, 10.0D, 9.0D),
            box(4.0D, 6.0D, 7.0D, 5.5D, 8.0D, 9.0D),
            box(4.0D, 10.0D, 7.0D, 5.5D, 14.0D, 9.0D),
            box(7.25D, 6.0D, 7.0D, 8.75D, 8.0D, 9.0D),
            box(7.25D, 10.0D, 7.0D, 8.75D, 14.0D, 9.0D),
            box(10.5D, 6.0D, 7.0D, 12.0D, 8.0D, 9.0D),
            box(10.5D, 10.0D, 7.0D, 12.0D, 14.0D, 9.0D))),
    GUARDRAIL_WARNING_HORIZONTAL("guardrail_warning_horizontal", boxes(
            box(0.0D, 0.0D, 6.5D, 3.0D, 0.5D, 9.5D),
            box(13.0D, 0.0D, 6.5D, 16.0D, 0.5D, 9.5D),
            box(1.0D, 0.5D, 7.0D, 3.0D, 13.0D, 9.0D),
            box(13.0D, 0.5D, 7.0D, 15.0D, 13.0D, 9.0D),
            box(3.0D, 11.5D, 7.0D, 13.0D, 13.0D, 9.0D),
            box(3.0D, 8.0D, 7.0D, 5.5D, 10.0D, 9.0D),
            box(5.5D, 8.0D, 7.0D, 8.0D, 10.0D, 9.0D),
            box(8.0D, 8.0D, 7.0D, 10.5D, 10.0D, 9.0D),
            box(10.5D, 8.0D, 7.0D, 13.0D, 10.0D, 9.0D),
            box(3.0D, 4.5D, 7.0D, 5.5D, 6.5D, 9.0D),
            box(5.5D, 4.5D, 7.0D, 8.0D, 6.5D, 9.0D),
            box(8.0D, 4.5D, 7.0D, 10.5D, 6.5D, 9.0D),
            box(10.5D, 4.5D, 7.0D, 13.0D, 6.5D, 9.0D))),
    GUARDRAIL_GALVANIZED_GRID("guardrail_galvanized_grid", boxes(
            box(0.0D, 0.0D, 6.5D, 3.0D, 0.5D, 9.5D),
            box(13.0D, 0.0D, 6.5D, 16.0D, 0.5D, 9.5D),
            box(1.0D, 0.5D, 7.0D, 3.0D, 16.0D, 9.0D),
            box(13.0D, 0.5D, 7.0D, 15.0D, 16.0D, 9.0D),
            box(3.0D, 14.0D, 7.0D, 13.0D, 16.0D, 9.0D),
            box(3.0D, 3.0D, 7.0D, 13.0D, 5.0D, 9.0D),
            box(3.0D, 7.25D, 7.0D, 13.0D, 8.25D, 9.0D),
            box(3.0D, 10.75D, 7.0D, 13.0D, 11.75D, 9.0D),
            box(4.0D, 5.0D, 7.0D, 5.0D, 7.25D, 9.0D),
            box(4.0D, 8.25D, 7.0D, 5.0D, 10.75D, 9.0D),
            box(4.0D, 11.75D, 7.0D, 5.0D, 14.0D, 9.0D),
            box(6.5D, 5.0D, 7.0D, 7.5D, 7.25D, 9.0D),
            box(6.5D, 8.25D, 7.0D, 7.5D, 10.75D, 9.0D),
            box(6.5D, 11.75D, 7.0D, 7.5D, 14.0D, 9.0D),
            box(9.0D, 5.0D, 7.0D, 10.0D, 7.25D, 9.0D),
            box(9.0D, 8.25D, 7.0D, 10.0D, 10.75D, 9.0D),
            box(9.0D, 11.75D, 7.0D, 10.0D, 14.0D, 9.0D),
            box(11.5D, 5.0D, 7.0D, 12.5D, 7.25D, 9.0D),
            box(11.5D, 8.25D, 7.0D, 12.5D, 10.75D, 9.0D),
            box(11.5D, 11.75D, 7.0D, 12.5D, 14.0D, 9.0D))),
    /**
     * The diagonal brace is a staircase of short blocks. Each block's bottom y equals the previous
     * block's top y (4.5, 6.1, 7.7, 9.3, 10.9), and consecutive blocks overlap in x, for example
     * 4.5..5.5. Face matching uses exact double equality, so each touching coordinate must be
     * written as the same literal on both boxes.
     */
    GUARDRAIL_PARK_STEP_CROSS("guardrail_park_step_cross", boxes(
            box(0.0D, 0.0D, 6.5D, 3.0D, 0.5D, 9.5D),
            box(13.0D, 0.0D, 6.5D, 16.0D, 0.5D, 9.5D),
            box(1.0D, 0.5D, 7.0D, 3.0D, 14.0D, 9.0D),
            box(13.0D, 0.5D, 7.0D, 15.0D, 14.0D, 9.0D),
            box(3.0D, 12.5D, 7.0D, 13.0D, 14.0D, 9.0D),
            box(3.0D, 3.0D, 7.0D, 13.0D, 4.5D, 9.0D),
            box(3.0D, 4.5D, 7.0D, 5.5D, 6.1D, 9.0D),
            box(4.5D, 6.1D, 7.0D, 7.0D, 7.7D, 9.0D),
            box(6.5D, 7.7D, 7.0D, 9.5D, 9.3D, 9.0D),
            box(9.0D, 9.3D, 7.0D, 11.5D, 10.9D, 9.0D),
            box(10.5D, 10.9D, 7.0D, 13.0D, 12.5D, 9.0D),
            box(3.0D, 10.9D, 7.0D, 5.5D, 12.5D, 9.0D),
            box(4.5D, 9.3D, 7.0D, 7.0D, 10.9D, 9.0D),
            box(9.0D, 6.1D, 7.0D, 11.5D, 7.7D, 9.0D),
            box(10.5D, 4.5D, 7.0D, 13.0D, 6.1D, 9.0D))),
    GUARDRAIL_GREENBELT_LOW("guardrail_greenbelt_low", boxes(
            box(0.0D, 0.0D, 6.5D, 3.0D, 0.5D, 9.5D),
            box(13.0D, 0.0D, 6.5D, 16.0D, 0.5D, 9.5D),
            box(1.0D, 0.5D, 7.0D, 3.0D, 10.0D, 9.0D),
            box(13.0D, 0.5D, 7.0D, 15.0D, 10.0D, 9.0D),
            box(3.0D, 8.5D, 7.0D, 13.0D, 10.0D, 9.0D),
            box(3.0D, 3.0D, 7.0D, 13.0D, 4.5D, 9.0D),
            box(4.5D, 4.5D, 7.0D, 6.0D, 8.5D, 9.0D),
            box(7.25D, 4.5D, 7.0D, 8.75D, 8.5D, 9.0D),
            box(10.0D, 4.5D, 7.0D, 11.5D, 8.5D, 9.0D),
            box(0.75D, 10.0D, 6.75D, 3.25D, 11.0D, 9.25D),
            box(12.75D, 10.0D, 6.75D, 15.25D, 11.0D, 9.25D))),
    GUARDRAIL_SCHOOL_VERTICAL("guardrail_school_vertical", boxes(
            box(0.0D, 0.0D, 6.5D, 3.0D, 0.5D, 9.5D),
            box(13.0D, 0.0D, 6.5D, 16.0D, 0.5D, 9.5D),
            box(1.0D, 0.5D, 7.0D, 3.0D, 16.0D, 9.0D),
            box(13.0D, 0.5D, 7.0D, 15.0D, 16.0D, 9.0D),
            box(3.0D, 14.0D, 7.0D, 13.0D, 16.0D, 9.0D),
            box(3.0D, 3.0D, 7.0D, 13.0D, 5.0D, 9.0D),
            box(3.5D, 5.0D, 7.0D, 4.75D, 14.0D, 9.0D),
            box(5.5D, 5.0D, 7.0D, 6.75D, 14.0D, 9.0D),
            box(7.375D, 5.0D, 7.0D, 8.625D, 14.0D, 9.0D),
            box(9.25D, 5.0D, 7.0D, 10.5D, 14.0D, 9.0D),
            box(11.25D, 5.0D, 7.0D, 12.5D, 14.0D, 9.0D))),
    GUARDRAIL_CROWD_CONTROL("guardrail_crowd_control", boxes(
            box(0.0D, 0.0D, 6.0D, 3.0D, 0.5D, 10.0D),
            box(13.0D, 0.0D, 6.0D, 16.0D, 0.5D, 10.0D),
            box(1.0D, 0.5D, 7.0D, 3.0D, 14.0D, 9.0D),
            box(13.0D, 0.5D, 7.0D, 15.0D, 14.0D, 9.0D),
            box(3.0D, 12.5D, 7.0D, 13.0D, 14.0D, 9.0D),
            box(3.0D, 3.0D, 7.0D, 13.0D, 4.5D, 9.0D),
            box(4.0D, 4.5D, 7.0D, 5.0D, 12.5D, 9.0D),
            box(5.75D, 4.5D, 7.0D, 6.5D, 12.5D, 9.0D),
            box(9.5D, 4.5D, 7.0D, 10.25D, 12.5D, 9.0D),
            box(11.0D, 4.5D, 7.0D, 12.0D, 12.5D, 9.0D),
            box(7.5D, 4.5D, 7.0D, 8.5D, 8.5D, 9.0D),
            box(7.5D, 11.5D, 7.0D, 8.5D, 12.5D, 9.0D),
            box(6.5D, 8.5D, 6.5D, 9.5D, 11.5D, 9.5D))),
    /**
     * Each post is split into three segments around a wider collar at y 6..7.5. The upper bends
     * touch the posts at x = 3 and x = 13. The top bar (y 12..14) is held by the bends' faces at x
     * 5.5 and 10.5, where they overlap in y 12..12.5.
     */
    GUARDRAIL_U_PARKING("guardrail_u_parking", boxes(
            box(0.0D, 0.0D, 6.0D, 3.0D, 0.5D, 10.0D),
            box(13.0D, 0.0D, 6.0D, 16.0D, 0.5D, 10.0D),
            box(1.0D, 0.5D, 6.5D, 3.0D, 6.0D, 9.5D),
            box(0.75D, 6.0D, 6.25D, 3.25D, 7.5D, 9.75D),
            box(1.0D, 7.5D, 6.5D, 3.0D, 11.5D, 9.5D),
            box(13.0D, 0.5D, 6.5D, 15.0D, 6.0D, 9.5D),
            box(12.75D, 6.0D, 6.25D, 15.25D, 7.5D, 9.75D),
            box(13.0D, 7.5D, 6.5D, 15.0D, 11.5D, 9.5D),
            box(3.0D, 10.5D, 6.5D, 5.5D, 12.5D, 9.5D),
            box(10.5D, 10.5D, 6.5D, 13.0D, 12.5D, 9.5D),
            box(5.5D, 12.0D, 6.5D, 10.5D, 14.0D, 9.5D))),
    GUARDRAIL_DOUBLE_TUBE("guardrail_double_tube", boxes(
            box(0.0D, 0.0D, 6.5D, 3.0D, 0.5D, 9.5D),
            box(13.0D, 0.0D, 6.5D, 16.0D, 0.5D, 9.5D),
            box(1.0D, 0.5D, 7.0D, 3.0D, 12.0D, 9.0D),
            box(13.0D, 0.5D, 7.0D, 15.0D, 12.0D, 9.0D),
            box(3.0D, 4.0D, 6.5D, 13.0D, 6.5D, 9.5D),
            box(3.0D, 8.5D, 6.5D, 13.0D, 11.0D, 9.5D),
            box(0.75D, 12.0D, 6.75D, 3.25D, 13.0D, 9.25D),
            box(12.75D, 12.0D, 6.75D, 15.25D, 13.0D, 9.25D))),
    GUARDRAIL_MESH_PANEL("guardrail_mesh_panel", boxes(
            box(0.0D, 0.0D, 6.5D, 3.0D, 0.5D, 9.5D),
            box(13.0D, 0.0D, 6.5D, 16.0D, 0.5D, 9.5D),
            box(1.0D, 0.5D, 7.0D, 3.0D, 16.0D, 9.0D),
            box(13.0D, 0.5D, 7.0D, 15.0D, 16.0D, 9.0D),
            box(3.0D, 14.0D, 7.0D, 13.0D, 16.0D, 9.0D),
            box(3.0D, 3.0D, 7.0D, 13.0D, 5.0D, 9.0D),
            box(3.0D, 5.0D, 7.0D, 13.0D, 14.0D, 9.0D)));

    /**
     * Returned unchanged by serializedName().
     */
    private final String serializedName;
    /**
     * Holds the array built by the boxes(...) helper for this constant. It is never handed out
     * directly, so the validated geometry cannot be changed after construction.
     */
    private final double[][] boxes;

    /**
     * Validation runs before the fields are assigned, so a constant only ever holds geometry that
     * passed both checks.
     */
    CytetoSidewalkFixtureProfile(String serializedName, double[][] boxes) {
        // The overlap check runs first, so a profile with both faults reports the overlapping pair
        // of indices rather than the floating-geometry error.
        validateNoOverlaps(boxes);
        validateConnectedToGround(boxes);
        this.serializedName = serializedName;
        this.boxes = boxes;
    }

    public String serializedName() {
        return serializedName;
    }

    /**
     * Builds a new outer array and clones every inner row, so writes by a caller never reach the
     * stored boxes. Each call allocates a fresh copy, with one row per box.
     */
    public double[][] boxes() {
        double[][] copy = new double[boxes.length][];
        for (int index = 0; index < boxes.length; index++) {
            copy[index] = boxes[index].clone();
        }
        return copy;
    }

    /**
     * Java packs the box(...) arguments into a new array, and this helper returns it unchanged.
     * That array becomes the constant's stored geometry.
     */
    private static double[][] boxes(double[]... boxes) {
        return boxes;
    }

    /**
     * Each min corner must be at least 0, each max corner at most 16, and each min strictly below
     * its max, so flat or inverted boxes are rejected. For example, box(6, 13, 6, 10, 16, 7.33)
     * passes because 16 is allowed as a max.
     */
    private static double[] box(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 < 0.0D || y1 < 0.0D || z1 < 0.0D || x2 > 16.0D || y2 > 16.0D || z2 > 16.0D
                || x1 >= x2 || y1 >= y2 || z1 >= z2) {
            throw new IllegalArgumentException("Invalid sidewalk fixture box");
        }
        return new double[] {x1, y1, z1, x2, y2, z2};
    }

    /**
     * Support is treated as a graph: boxes are nodes and positive-area face contact is an edge.
     * Grounded boxes seed the search, and the check fails if any box stays unreached. A profile
     * with zero boxes passes, because 0 reached equals 0 boxes.
     */
    private static void validateConnectedToGround(double[][] boxes) {
        boolean[] connected = new boolean[boxes.length];
        int connectedCount = 0;
        for (int index = 0; index < boxes.length; index++) {
            // Only a bottom of exactly 0.0 counts as ground. A box starting at 0.25 must instead
            // touch another box that reaches the floor.
            if (boxes[index][1] == 0.0D) {
                connected[index] = true;
                connectedCount++;
            }
        }
        // Spread support from grounded boxes through shared faces until nothing changes.
        boolean changed;
        // A single pass can mark a box only if its support was marked earlier. Boxes listed
        // top-down before their supports therefore need extra passes. Each productive pass marks
        // at least one box, so there are at most one pass per box plus a final pass with no
        // change.
        do {
            changed = false;
            for (int candidate = 0; candidate < boxes.length; candidate++) {
                // Skipping boxes that are already marked ensures connectedCount is incremented at
                // most once per box, which the final equality test relies on.
                if (connected[candidate]) {
                    continue;
                }
                for (int support = 0; support < boxes.length; support++) {
                    if (!connected[support] || !sharesPositiveAreaFace(boxes[candidate], boxes[support])) {
                        continue;
                    }
                    connected[candidate] = true;
                    connectedCount++;
                    changed = true;
                    // One support is enough. Stopping here avoids looking at the remaining boxes
                    // for this candidate.
                    break;
                }
            }
        } while (changed);
        // Any shortfall means at least one box, or a group of boxes touching only each other, has
        // no face path to a grounded box.
        if (connectedCount != boxes.length) {
            throw new IllegalArgumentException("Sidewalk fixture contains unsupported floating geometry");
        }
    }

    /**
     * Checks every unordered pair once. Two boxes collide only when their intervals overlap with
     * positive length on all three axes, so boxes that merely touch pass. For example, the metal
     * bollard's base (y 0..0.75) and post (y 0.75..14) give max 0.75 < min 0.75, which is false,
     * so there is no overlap.
     */
    private static void validateNoOverlaps(double[][] boxes) {
        for (int first = 0; first < boxes.length; first++) {
            for (int second = first + 1; second < boxes.length; second++) {
                if (positiveOverlap(boxes[first][0], boxes[first][3], boxes[second][0], boxes[second][3])
                        && positiveOverlap(boxes[first][1], boxes[first][4], boxes[second][1], boxes[second][4])
                        && positiveOverlap(boxes[first][2], boxes[first][5], boxes[second][2], boxes[second][5])) {
                    throw new IllegalArgumentException("Sidewalk fixture boxes overlap: " + first + " and " + second);
                }
            }
        }
    }

    /**
     * For each axis, the boxes meet when one box's max equals the other's min on that axis and
     * their intervals overlap with positive length on the two remaining axes. Contact only along
     * an edge or at a corner fails all three tests, so it gives no support. Equality is exact,
     * with no tolerance.
     */
    private static boolean sharesPositiveAreaFace(double[] first, double[] second) {
        return ((first[3] == second[0] || second[3] == first[0])
                && positiveOverlap(first[1], first[4], second[1], second[4])
                && positiveOverlap(first[2], first[5], second[2], second[5]))
                || ((first[4] == second[1] || second[4] == first[1])
                && positiveOverlap(first[0], first[3], second[0], second[3])
                && positiveOverlap(first[2], first[5], second[2], second[5]))
                || ((first[5] == second[2] || second[5] == first[2])
                && positiveOverlap(first[0], first[3], second[0], second[3])
                && positiveOverlap(first[1], first[4], second[1], second[4]));
    }

    /**
     * Because the comparison is strict, intervals that only touch at an endpoint (for example 3..5
     * and 5..8) do not overlap. Only intervals that share positive length count.
     */
    private static boolean positiveOverlap(double firstMin, double firstMax, double secondMin, double secondMax) {
        return Math.max(firstMin, secondMin) < Math.min(firstMax, secondMax);
    }
}
