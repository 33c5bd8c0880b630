package com.cyteto.neo.registry;

import java.util.Map;

/**
 * Collision boxes for the architectural railings (9207-9228) and the municipal guardrails
 * (11443-11465), keyed by registry ID.
 *
 * <p>Boxes are {x1, y1, z1, x2, y2, z2} in sixteenths of a block, authored facing north with the
 * rail running along x. Every profile lists the same six parts in the same order, which is also the
 * element order of the railing template models: base, left post, right post, infill, handrail,
 * fastener. The template faces of each element use the texture role of that part, with both posts
 * on {@code frame}.
 */
public final class CytetoRailingGeometry {
    /** Carved or cast motif panel between two slim posts. */
    private static final double[][] MOTIF_PANEL = {
            {0.0D, 0.0D, 7.0D, 16.0D, 1.5D, 9.0D},
            {0.0D, 1.5D, 7.25D, 1.5D, 16.0D, 8.75D},
            {14.5D, 1.5D, 7.25D, 16.0D, 16.0D, 8.75D},
            {1.5D, 3.0D, 7.75D, 14.5D, 14.5D, 8.25D},
            {0.0D, 16.0D, 7.0D, 16.0D, 17.5D, 9.0D},
            {7.0D, 1.5D, 7.75D, 9.0D, 3.0D, 8.25D}
    };
    /** Lattice, truss or screen filling the whole frame. */
    private static final double[][] LATTICE_PANEL = {
            {0.0D, 0.0D, 6.5D, 16.0D, 1.0D, 9.5D},
            {0.0D, 1.0D, 7.0D, 2.0D, 16.0D, 9.0D},
            {14.0D, 1.0D, 7.0D, 16.0D, 16.0D, 9.0D},
            {2.0D, 1.0D, 7.5D, 14.0D, 15.0D, 8.5D},
            {0.0D, 16.0D, 6.5D, 16.0D, 17.0D, 9.5D},
            {7.5D, 15.0D, 7.5D, 8.5D, 16.0D, 8.5D}
    };
    /** Thin bars under a top rail, with a finial rising above it. */
    private static final double[][] WROUGHT_IRON = {
            {0.0D, 0.0D, 7.5D, 16.0D, 1.0D, 8.5D},
            {0.0D, 1.0D, 7.25D, 1.5D, 18.0D, 8.75D},
            {14.5D, 1.0D, 7.25D, 16.0D, 18.0D, 8.75D},
            {1.5D, 1.0D, 7.85D, 14.5D, 16.0D, 8.15D},
            {1.5D, 16.0D, 7.5D, 14.5D, 17.0D, 8.5D},
            {7.5D, 17.0D, 7.75D, 8.5D, 19.0D, 8.25D}
    };
    /** Tall plinth and broad cap around a geometric panel with a centre boss. */
    private static final double[][] ART_DECO_PANEL = {
            {0.0D, 0.0D, 7.0D, 16.0D, 2.0D, 9.0D},
            {0.0D, 2.0D, 7.25D, 2.0D, 17.0D, 8.75D},
            {14.0D, 2.0D, 7.25D, 16.0D, 17.0D, 8.75D},
            {2.0D, 4.0D, 7.75D, 14.0D, 15.0D, 8.25D},
            {0.0D, 17.0D, 6.75D, 16.0D, 18.5D, 9.25D},
            {7.0D, 15.0D, 7.75D, 9.0D, 17.0D, 8.25D}
    };
    /** Stainless posts with a thin cable net and a spacer under the handrail. */
    private static final double[][] TENSION_CABLE = {
            {0.0D, 0.0D, 7.25D, 16.0D, 0.5D, 8.75D},
            {0.0D, 0.5D, 7.5D, 1.0D, 17.0D, 8.5D},
            {15.0D, 0.5D, 7.5D, 16.0D, 17.0D, 8.5D},
            {1.0D, 3.0D, 7.95D, 15.0D, 14.0D, 8.05D},
            {0.0D, 17.0D, 7.25D, 16.0D, 18.0D, 8.75D},
            {7.75D, 14.0D, 7.75D, 8.25D, 17.0D, 8.25D}
    };
    /** Timber or bamboo infill under a wide wooden cap. */
    private static final double[][] TIMBER_CAP = {
            {0.0D, 0.0D, 7.0D, 16.0D, 1.0D, 9.0D},
            {0.0D, 1.0D, 7.0D, 2.0D, 16.0D, 9.0D},
            {14.0D, 1.0D, 7.0D, 16.0D, 16.0D, 9.0D},
            {2.0D, 1.0D, 7.5D, 14.0D, 15.0D, 8.5D},
            {0.0D, 16.0D, 6.5D, 16.0D, 18.0D, 9.5D},
            {7.0D, 15.0D, 7.5D, 9.0D, 16.0D, 8.5D}
    };

    /** Full-height mesh on a footing, with a clip bracket on the mesh. */
    private static final double[][] MESH_SCREEN = {
            {0.0D, 0.0D, 6.5D, 16.0D, 2.0D, 9.5D},
            {0.0D, 2.0D, 7.0D, 1.5D, 20.0D, 9.0D},
            {14.5D, 2.0D, 7.0D, 16.0D, 20.0D, 9.0D},
            {1.5D, 2.0D, 7.75D, 14.5D, 18.5D, 8.25D},
            {1.5D, 18.5D, 7.5D, 14.5D, 20.0D, 8.5D},
            {1.5D, 9.0D, 7.25D, 3.0D, 11.0D, 7.75D}
    };
    /** Kerb, mid rail and top rail, joined by a centre stay. */
    private static final double[][] ROAD_RAIL = {
            {0.0D, 0.0D, 6.0D, 16.0D, 1.0D, 10.0D},
            {0.0D, 1.0D, 7.0D, 2.0D, 16.0D, 9.0D},
            {14.0D, 1.0D, 7.0D, 16.0D, 16.0D, 9.0D},
            {2.0D, 8.0D, 7.25D, 14.0D, 10.0D, 8.75D},
            {0.0D, 16.0D, 6.75D, 16.0D, 17.5D, 9.25D},
            {7.5D, 10.0D, 7.5D, 8.5D, 16.0D, 8.5D}
    };
    /** Knee-high barrier with one low rail. */
    private static final double[][] LOW_RAIL = {
            {0.0D, 0.0D, 6.5D, 16.0D, 1.0D, 9.5D},
            {0.0D, 1.0D, 7.25D, 1.5D, 11.0D, 8.75D},
            {14.5D, 1.0D, 7.25D, 16.0D, 11.0D, 8.75D},
            {1.5D, 4.0D, 7.75D, 14.5D, 5.0D, 8.25D},
            {0.0D, 11.0D, 7.0D, 16.0D, 12.5D, 9.0D},
            {7.5D, 5.0D, 7.75D, 8.5D, 11.0D, 8.25D}
    };
    /** Fall-protection handrail: toe board, knee rail and a bracket under the handrail. */
    private static final double[][] TOE_BOARD_HANDRAIL = {
            {1.5D, 0.0D, 7.5D, 14.5D, 3.0D, 8.5D},
            {0.0D, 0.0D, 7.25D, 1.5D, 17.0D, 8.75D},
            {14.5D, 0.0D, 7.25D, 16.0D, 17.0D, 8.75D},
            {1.5D, 9.0D, 7.5D, 14.5D, 10.0D, 8.5D},
            {0.0D, 17.0D, 7.0D, 16.0D, 18.5D, 9.0D},
            {7.5D, 10.0D, 7.75D, 8.5D, 17.0D, 8.25D}
    };
    /** A second, lower handrail for wheelchair users and children. */
    private static final double[][] DUAL_HANDRAIL = {
            {0.0D, 0.0D, 6.5D, 16.0D, 1.0D, 9.5D},
            {0.0D, 1.0D, 7.25D, 1.5D, 17.0D, 8.75D},
            {14.5D, 1.0D, 7.25D, 16.0D, 17.0D, 8.75D},
            {1.5D, 11.0D, 7.0D, 14.5D, 12.0D, 9.0D},
            {0.0D, 17.0D, 7.0D, 16.0D, 18.0D, 9.0D},
            {7.5D, 12.0D, 7.5D, 8.5D, 17.0D, 8.5D}
    };

    /**
     * Keys are registry IDs as decimal strings, and several IDs point at the same profile array
     * instance. Map.ofEntries throws during class initialisation on a duplicate key or a null. The
     * trailing names are for readers only. Example: MOTIF_PANEL's handrail top of 17.5 sixteenths
     * is about 1.09 blocks, so a box may reach above its own cell.
     */
    private static final Map<String, double[][]> ARCHITECTURAL = Map.ofEntries(
            Map.entry("9207", MOTIF_PANEL),          // greek_key
            Map.entry("9208", MOTIF_PANEL),          // cloud_motif
            Map.entry("9209", MOTIF_PANEL),          // ruyi_motif
            Map.entry("9210", LATTICE_PANEL),        // ice_crack_lattice
            Map.entry("9211", LATTICE_PANEL),        // fan_lattice
            Map.entry("9212", MOTIF_PANEL),          // double_coin_ring
            Map.entry("9213", WROUGHT_IRON),         // spearhead_wrought_iron
            Map.entry("9214", WROUGHT_IRON),         // scroll_wrought_iron
            Map.entry("9215", WROUGHT_IRON),         // gothic_arch
            Map.entry("9216", WROUGHT_IRON),         // cast_iron_circle
            Map.entry("9217", ART_DECO_PANEL),       // art_deco_sunburst
            Map.entry("9218", ART_DECO_PANEL),       // art_deco_chevron
            Map.entry("9219", ART_DECO_PANEL),       // art_deco_fan
            Map.entry("9220", LATTICE_PANEL),        // diamond_truss
            Map.entry("9221", LATTICE_PANEL),        // x_brace
            Map.entry("9222", TENSION_CABLE),        // tension_cable
            Map.entry("9223", LATTICE_PANEL),        // perforated_screen
            Map.entry("9224", LATTICE_PANEL),        // honeycomb_grille
            Map.entry("9225", MOTIF_PANEL),          // wave
            Map.entry("9226", TIMBER_CAP),           // bamboo_vertical
            Map.entry("9227", TIMBER_CAP),           // wood_metal_cross
            Map.entry("9228", MOTIF_PANEL));         // bronze_leaf

    /**
     * Separate from ARCHITECTURAL, so an ID is found only through the accessor for its own series.
     * This table covers 11443 to 11465 inclusive, which is 23 entries.
     */
    private static final Map<String, double[][]> MUNICIPAL = Map.ofEntries(
            Map.entry("11443", MESH_SCREEN),         // pedestrian_overpass_anti_throw_screen
            Map.entry("11444", ROAD_RAIL),           // bridge_double_rail
            Map.entry("11445", TOE_BOARD_HANDRAIL),  // river_fall_protection
            Map.entry("11446", LOW_RAIL),            // waterfront_low_guardrail
            Map.entry("11447", LOW_RAIL),            // bus_platform_barrier
            Map.entry("11448", LOW_RAIL),            // queue_guide_rail
            Map.entry("11449", LOW_RAIL),            // bike_lane_separator
            Map.entry("11450", ROAD_RAIL),           // median_anti_cross_guardrail
            Map.entry("11451", ROAD_RAIL),           // crosswalk_guide_rail
            Map.entry("11452", ROAD_RAIL),           // roadside_three_rail_guardrail
            Map.entry("11453", ROAD_RAIL),           // arch_top_road_guardrail
            Map.entry("11454", TOE_BOARD_HANDRAIL),  // drainage_channel_safety_rail
            Map.entry("11455", MESH_SCREEN),         // utility_well_enclosure
            Map.entry("11456", MESH_SCREEN),         // power_equipment_mesh_guard
            Map.entry("11457", MESH_SCREEN),         // construction_panel_guardrail
            Map.entry("11458", TOE_BOARD_HANDRAIL),  // maintenance_access_handrail
            Map.entry("11459", TOE_BOARD_HANDRAIL),  // rooftop_edge_guardrail
            Map.entry("11460", DUAL_HANDRAIL),       // stair_landing_guardrail
            Map.entry("11461", DUAL_HANDRAIL),       // accessible_dual_handrail
            Map.entry("11462", TOE_BOARD_HANDRAIL),  // park_riverside_rail
            Map.entry("11463", LOW_RAIL),            // bollard_link_rail
            Map.entry("11464", TOE_BOARD_HANDRAIL),  // removable_maintenance_rail
            Map.entry("11465", TOE_BOARD_HANDRAIL)); // emergency_egress_rail

    /**
     * Holds only static lookups and is never instantiated.
     */
    private CytetoRailingGeometry() {
    }

    /**
     * Returns a deep copy of the profile. A null ID, an unknown ID or a municipal ID throws
     * IllegalArgumentException.
     */
    public static double[][] architectural(String registryId) {
        return copy(lookup(ARCHITECTURAL, "architectural railing", registryId));
    }

    /**
     * Returns a deep copy of the profile. An architectural ID such as "9207" is not in this table
     * and throws here.
     */
    public static double[][] municipal(String registryId) {
        return copy(lookup(MUNICIPAL, "municipal guardrail", registryId));
    }

    /**
     * Null is checked before get, because maps built by Map.ofEntries throw NullPointerException
     * on get(null). Every miss is therefore reported as the same IllegalArgumentException.
     */
    private static double[][] lookup(Map<String, double[][]> table, String series, String registryId) {
        double[][] boxes = registryId == null ? null : table.get(registryId);
        if (boxes == null) {
            // The series name tells which accessor failed. A null ID prints as "null".
            throw new IllegalArgumentException("Cannot load " + series + " geometry for ID " + registryId);
        }
        return boxes;
    }

    /**
     * Several IDs share one profile array, so every read hands out fresh rows that the caller may
     * keep or change.
     */
    private static double[][] copy(double[][] source) {
        // Rows hold only primitive doubles, so cloning each row copies everything and the shared
        // profile cannot be changed through the result. An empty source gives an empty array.
        double[][] copy = new double[source.length][];
        for (int index = 0; index < source.length; index++) {
            copy[index] = source[index].clone();
        }
        return copy;
    }
}
