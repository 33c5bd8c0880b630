/*
 * Holds a fixed, read-only table of collision geometry for eight station surface entries, looked
 * up by numeric ID string. The table is built once, when the class loads: build calls one add
 * method per ID to fill a map and then freezes it, and byId and size read from that map. Each
 * entry's box arrays are copied on the way in and again on the way out, so no caller can change
 * the stored geometry.
 */
package com.cyteto.neo.registry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collision geometry for the station surface blocks, keyed by registry ID.
 */
public final class CytetoStationSurfaceGeometry {
    /**
     * Filled during class initialisation, so the first call to byId or size builds all eight
     * entries.
     */
    private static final Map<String, StationSurfaceGeometry> BY_ID = build();

    private CytetoStationSurfaceGeometry() {
    }

    /**
     * Returns the entry for an exact numeric ID string such as "11524". Any ID not added by build
     * throws instead of returning null, and so does a descriptive alias name.
     */
    public static StationSurfaceGeometry byId(String id) {
        StationSurfaceGeometry geometry = BY_ID.get(id);
        if (geometry == null) {
            throw new IllegalArgumentException("Unknown station surface ID: " + id);
        }
        return geometry;
    }

    public static int size() {
        return BY_ID.size();
    }

    /**
     * Each row of collisionBoxes is one box of six doubles. Every entry here has a single box
     * running from 0 to 16 on all three axes.
     */
    public record StationSurfaceGeometry(String id, String alias, double[][] collisionBoxes) {
        public StationSurfaceGeometry {
            // This compact constructor stores a copy, so later edits to the caller's array do not
            // reach the record.
            collisionBoxes = copy(collisionBoxes);
        }

        @Override
        public double[][] collisionBoxes() {
            // Returns a fresh copy on each call, so changing the result leaves the record
            // unchanged.
            return copy(collisionBoxes);
        }
    }

    private static double[][] copy(double[][] source) {
        // Copies one level deep: the outer array is new and each row is cloned. A null source or a
        // null row raises NullPointerException.
        double[][] copy = new double[source.length][];
        for (int index = 0; index < source.length; index++) {
            copy[index] = source[index].clone();
        }
        return copy;
    }

    private static Map<String, StationSurfaceGeometry> build() {
        Map<String, StationSurfaceGeometry> entries = new LinkedHashMap<>();
        add11522(entries);
        add11523(entries);
        add11524(entries);
        add11525(entries);
        add11526(entries);
        add11527(entries);
        add11528(entries);
        add11529(entries);
        // Map.copyOf returns an unmodifiable map, so no entry can be added or replaced after class
        // loading.
        return Map.copyOf(entries);
    }

    private static void add11522(Map<String, StationSurfaceGeometry> entries) {
        entries.put("11522", new StationSurfaceGeometry("11522", "station_surface_beijing_cold_gray_granite", new double[][]{{0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D}}));
    }

    private static void add11523(Map<String, StationSurfaceGeometry> entries) {
        entries.put("11523", new StationSurfaceGeometry("11523", "station_surface_beijing_ivory_granite", new double[][]{{0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D}}));
    }

    private static void add11524(Map<String, StationSurfaceGeometry> entries) {
        entries.put("11524", new StationSurfaceGeometry("11524", "station_surface_beijing_blue_gray_porcelain", new double[][]{{0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D}}));
    }

    private static void add11525(Map<String, StationSurfaceGeometry> entries) {
        entries.put("11525", new StationSurfaceGeometry("11525", "station_surface_beijing_linear_gray_granite", new double[][]{{0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D}}));
    }

    private static void add11526(Map<String, StationSurfaceGeometry> entries) {
        entries.put("11526", new StationSurfaceGeometry("11526", "station_surface_hsr_light_gray_flamed_granite", new double[][]{{0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D}}));
    }

    private static void add11527(Map<String, StationSurfaceGeometry> entries) {
        entries.put("11527", new StationSurfaceGeometry("11527", "station_surface_hsr_warm_gray_granite", new double[][]{{0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D}}));
    }

    private static void add11528(Map<String, StationSurfaceGeometry> entries) {
        entries.put("11528", new StationSurfaceGeometry("11528", "station_surface_hsr_large_pale_granite_slab", new double[][]{{0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D}}));
    }

    private static void add11529(Map<String, StationSurfaceGeometry> entries) {
        entries.put("11529", new StationSurfaceGeometry("11529", "station_surface_hsr_silver_gray_bush_hammered_granite", new double[][]{{0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D}}));
    }
}
