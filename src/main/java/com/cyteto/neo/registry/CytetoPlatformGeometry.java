/*
 * Holds a fixed, read-only table of 60 platform geometries keyed by numeric string IDs, each
 * pairing an ID, an alias string and a list of six-value rows. The table is built once during
 * class initialization: build calls one add method per entry into a LinkedHashMap, then freezes
 * the result with Map.copyOf into BY_ID. Lookups go through byId, which rejects unknown IDs, and
 * collisionBoxes, which returns the rows of the matching entry. Rows are deep-copied when a
 * PlatformGeometry is constructed and again on every read, so callers cannot change the stored
 * numbers.
 */
package com.cyteto.neo.registry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static-only holder. It is final and its constructor is private, so it is neither subclassed nor
 * instantiated, and all of its state lives in BY_ID.
 */
public final class CytetoPlatformGeometry {
    /**
     * Initialized during class initialization, so every add method runs before the first call to
     * any public method. An exception thrown while building surfaces as
     * ExceptionInInitializerError and leaves the class unusable.
     */
    private static final Map<String, PlatformGeometry> BY_ID = build();

    /**
     * Blocks instantiation, since nothing here has per-instance state.
     */
    private CytetoPlatformGeometry() {
    }

    /**
     * Returns the stored record for an exact, case-sensitive key match such as "11466". The record
     * object is shared between callers, but its rows are reachable only through the copying
     * accessor.
     */
    public static PlatformGeometry byId(String id) {
        // BY_ID comes from Map.copyOf, whose get throws NullPointerException for a null key. A
        // null id therefore fails here, before it can reach the IllegalArgumentException below.
        PlatformGeometry geometry = BY_ID.get(id);
        // Map.copyOf rejects null values, so null here only means the key is absent.
        if (geometry == null) {
            // The ID is echoed into the message so the failing lookup can be identified;
            // byId("abc") ends here.
            throw new IllegalArgumentException("Unknown platform ID: " + id);
        }
        return geometry;
    }

    /**
     * Combines byId's validation with the record accessor. An unknown ID throws
     * IllegalArgumentException, and a known one yields a fresh deep copy on each call, for example
     * 14 new six-value arrays for "11466".
     */
    public static double[][] collisionBoxes(String id) {
        return byId(id).collisionBoxes();
    }

    /**
     * Counts distinct keys. The 60 add calls in build use no repeated key, so this returns 60.
     */
    public static int size() {
        return BY_ID.size();
    }

    /**
     * Value type for one entry. Its id repeats the key it is stored under, and alias is carried
     * along without checks. Rows may differ in length, although every row placed by this class has
     * six values.
     */
    public record PlatformGeometry(String id, String alias, double[][] collisionBoxes) {
        /**
         * Compact canonical constructor. The parameter is reassigned before the implicit field
         * assignment, so the record keeps its own copy and later writes to the caller's array
         * never reach it.
         */
        public PlatformGeometry {
            // A null array or a null row makes copy throw NullPointerException, so no record is
            // ever created holding null rows.
            collisionBoxes = copy(collisionBoxes);
        }

        /**
         * Overrides the generated accessor to hand out a copy. Writing into a returned row
         * therefore never alters the stored geometry or what later calls see.
         */
        public double[][] collisionBoxes() {
            return copy(collisionBoxes);
        }
    }

    /**
     * Two-level copy: a new outer array plus a clone of each row. A plain source.clone() would
     * share the inner row arrays, so a write into one returned row would change the stored data.
     */
    private static double[][] copy(double[][] source) {
        // Only the outer length is fixed here. Leaving the second dimension unset lets each clone
        // supply its row's own length, and an empty source yields an empty array.
        double[][] copy = new double[source.length][];
        for (int index = 0; index < source.length; index++) {
            // Cloning a double array copies its primitive values, so the new row shares nothing
            // with the source. A null row throws NullPointerException here.
            copy[index] = source[index].clone();
        }
        return copy;
    }

    /**
     * Builds the whole table in one pass and returns an unmodifiable snapshot. Each add method
     * puts exactly one entry, whose key matches the number in its own name.
     */
    private static Map<String, PlatformGeometry> build() {
        // Mutable staging map used only inside build. Its put replaces the value on a repeated
        // key, so two add methods writing the same key would leave one entry, and size would drop
        // below the number of calls.
        Map<String, PlatformGeometry> entries = new LinkedHashMap<>();
        // Calls run in ascending ID order. That order matters only while staging, because the copy
        // returned below does not keep it.
        add11466(entries);
        add11467(entries);
        add11468(entries);
        add11469(entries);
        add11470(entries);
        add11471(entries);
        add11472(entries);
        add11473(entries);
        add11474(entries);
        add11475(entries);
        add11476(entries);
        add11477(entries);
        add11478(entries);
        add11479(entries);
        add11480(entries);
        add11481(entries);
        add11482(entries);
        add11483(entries);
        add11484(entries);
        add11485(entries);
        add11486(entries);
        add11487(entries);
        add11488(entries);
        add11489(entries);
        add11490(entries);
        add11491(entries);
        add11492(entries);
        add11493(entries);
        add11494(entries);
        add11495(entries);
        add11496(entries);
        add11497(entries);
        add11498(entries);
        add11499(entries);
        add11500(entries);
        add11501(entries);
        add11502(entries);
        add11503(entries);
        add11504(entries);
        add11505(entries);
        add11506(entries);
        add11507(entries);
        add11508(entries);
        add11509(entries);
        add11510(entries);
        add11511(entries);
        add11512(entries);
        add11513(entries);
        add11514(entries);
        add11515(entries);
        add11516(entries);
        add11517(entries);
        add11518(entries);
        add11519(entries);
        add11520(entries);
        add11521(entries);
        // The last four calls add the entries with the fewest rows, one to three each.
        add11548(entries);
        add11549(entries);
        add11550(entries);
        add11551(entries);
        // Map.copyOf returns an unmodifiable map and throws NullPointerException on any null key
        // or value. It makes no promise about iteration order, so the LinkedHashMap's insertion
        // order is not carried into BY_ID.
        return Map.copyOf(entries);
    }

    /**
     * Every entry from 11466 through 11489 opens with the same six rows. One row has second and
     * fifth values 0 and 10. Three rows with 10 and 12 split the third value at 1 and 15. Single
     * full rows follow for 12–14 and 14–15. Only the rows after these, all with second and fifth
     * values 15 and 16, differ between entries.
     */
    private static void add11466(Map<String, PlatformGeometry> entries) {
        // The rows with second and fifth values 15 and 16 cover third values 0–5 in bands ending
        // at 2, 4 and 5. The rest, 5–16, is cut along the first value at 4, 5, 11 and 12. Together
        // these rows cover the whole 0–16 by 0–16 square of first and third values, 14 rows in
        // all.
        entries.put("11466", new PlatformGeometry("11466", "platform_subway_tactile_edge", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 16, 16, 4}, {0, 15, 4, 16, 16, 5},
            {0, 15, 5, 4, 16, 16}, {4, 15, 5, 5, 16, 16}, {5, 15, 5, 11, 16, 16},
            {11, 15, 5, 12, 16, 16}, {12, 15, 5, 16, 16, 16}
        }));
    }

    /**
     * After the shared six rows, bands ending at 1, 2, 3 and 5 cover the third value. The span
     * 5–16 is then cut along the first value at 1 and 15, giving 13 rows.
     */
    private static void add11467(Map<String, PlatformGeometry> entries) {
        entries.put("11467", new PlatformGeometry("11467", "platform_high_speed_bevel_edge", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 1}, {0, 15, 1, 16, 16, 2}, {0, 15, 2, 16, 16, 3},
            {0, 15, 3, 16, 16, 5}, {0, 15, 5, 1, 16, 16}, {1, 15, 5, 15, 16, 16},
            {15, 15, 5, 16, 16, 16}
        }));
    }

    /**
     * The rows here stack only full-width bands of the third value, ending at 4, 6, 8, 12, 14 and
     * 16. The first value always runs 0 to 16, for 12 rows.
     */
    private static void add11468(Map<String, PlatformGeometry> entries) {
        entries.put("11468", new PlatformGeometry("11468", "platform_screen_door_plinth_edge", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 4}, {0, 15, 4, 16, 16, 6}, {0, 15, 6, 16, 16, 8},
            {0, 15, 8, 16, 16, 12}, {0, 15, 12, 16, 16, 14}, {0, 15, 14, 16, 16, 16}
        }));
    }

    /**
     * After bands ending at 2, 4 and 6, the span 6–16 holds side strips at first values 0–2 and
     * 14–16. The middle, 2–14, is cut at third values 11 and 13, giving 14 rows.
     */
    private static void add11469(Map<String, PlatformGeometry> entries) {
        entries.put("11469", new PlatformGeometry("11469", "platform_drainage_channel_edge", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 16, 16, 4}, {0, 15, 4, 16, 16, 6},
            {0, 15, 6, 2, 16, 16}, {2, 15, 6, 14, 16, 11}, {14, 15, 6, 16, 16, 16},
            {2, 15, 11, 14, 16, 13}, {2, 15, 13, 14, 16, 16}
        }));
    }

    /**
     * Full-width bands end at 2, 4, 6, 11, 13 and 16. This gives 12 rows, the same count as 11468
     * with different cut points.
     */
    private static void add11470(Map<String, PlatformGeometry> entries) {
        entries.put("11470", new PlatformGeometry("11470", "platform_anti_slip_steel_edge", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 16, 16, 4}, {0, 15, 4, 16, 16, 6},
            {0, 15, 6, 16, 16, 11}, {0, 15, 11, 16, 16, 13}, {0, 15, 13, 16, 16, 16}
        }));
    }

    /**
     * After bands ending at 2 and 3, the span 3–16 is split along the first value at 1, 7, 9 and
     * 15. Columns 1–7 and 9–15 are cut again at third value 8, while the others run to 16, giving
     * 15 rows.
     */
    private static void add11471(Map<String, PlatformGeometry> entries) {
        entries.put("11471", new PlatformGeometry("11471", "platform_cable_inspection_edge", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 16, 16, 3}, {0, 15, 3, 1, 16, 16},
            {1, 15, 3, 7, 16, 8}, {7, 15, 3, 9, 16, 16}, {9, 15, 3, 15, 16, 8},
            {15, 15, 3, 16, 16, 16}, {1, 15, 8, 7, 16, 16}, {9, 15, 8, 15, 16, 16}
        }));
    }

    /**
     * After a 0–1 band, columns 0–3, 3–4, 12–13 and 13–16 run 1–16, while 4–12 stops at 7. Past 7,
     * columns 4–6 and 10–12 run to 16, and 6–10 splits at 9, giving 16 rows.
     */
    private static void add11472(Map<String, PlatformGeometry> entries) {
        entries.put("11472", new PlatformGeometry("11472", "platform_broom_concrete_deck", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 1}, {0, 15, 1, 3, 16, 16}, {3, 15, 1, 4, 16, 16},
            {4, 15, 1, 12, 16, 7}, {12, 15, 1, 13, 16, 16}, {13, 15, 1, 16, 16, 16},
            {4, 15, 7, 6, 16, 16}, {6, 15, 7, 10, 16, 9}, {10, 15, 7, 12, 16, 16},
            {6, 15, 9, 10, 16, 16}
        }));
    }

    /**
     * After a 0–1 band, columns 5–6, 6–10 and 10–11 run to 16, while 0–5 and 11–16 stop at third
     * value 6. From 6, each side splits into an outer strip and an inner part; the inner parts,
     * 1–5 and 11–15, are cut again at 10, giving 18 rows.
     */
    private static void add11473(Map<String, PlatformGeometry> entries) {
        entries.put("11473", new PlatformGeometry("11473", "platform_exposed_aggregate_deck", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 1}, {0, 15, 1, 5, 16, 6}, {5, 15, 1, 6, 16, 16},
            {6, 15, 1, 10, 16, 16}, {10, 15, 1, 11, 16, 16}, {11, 15, 1, 16, 16, 6},
            {0, 15, 6, 1, 16, 16}, {1, 15, 6, 5, 16, 10}, {11, 15, 6, 15, 16, 10},
            {15, 15, 6, 16, 16, 16}, {1, 15, 10, 5, 16, 16}, {11, 15, 10, 15, 16, 16}
        }));
    }

    /**
     * Full-width bands end at 2, 4, 7, 9, 12, 14 and 16, giving 13 rows.
     */
    private static void add11474(Map<String, PlatformGeometry> entries) {
        entries.put("11474", new PlatformGeometry("11474", "platform_expansion_joint_deck", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 16, 16, 4}, {0, 15, 4, 16, 16, 7},
            {0, 15, 7, 16, 16, 9}, {0, 15, 9, 16, 16, 12}, {0, 15, 12, 16, 16, 14},
            {0, 15, 14, 16, 16, 16}
        }));
    }

    /**
     * After a 0–1 band, column 7–9 runs 1–16, while 0–7 and 9–16 stop at 5. From 5, those sides
     * split along the first value at 2 and 3, and at 13 and 14, giving 16 rows.
     */
    private static void add11475(Map<String, PlatformGeometry> entries) {
        entries.put("11475", new PlatformGeometry("11475", "platform_guidance_strip_deck", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 1}, {0, 15, 1, 7, 16, 5}, {7, 15, 1, 9, 16, 16},
            {9, 15, 1, 16, 16, 5}, {0, 15, 5, 2, 16, 16}, {2, 15, 5, 3, 16, 16},
            {3, 15, 5, 7, 16, 16}, {9, 15, 5, 13, 16, 16}, {13, 15, 5, 14, 16, 16},
            {14, 15, 5, 16, 16, 16}
        }));
    }

    /**
     * After bands ending at 1 and 5, columns 0–4 and 12–16 run 5–16. The span 4–12 surrounds a
     * 5–11 by 6–10 row with four rows, then closes with a full-width 4–12 row from 11, giving 16
     * rows.
     */
    private static void add11476(Map<String, PlatformGeometry> entries) {
        entries.put("11476", new PlatformGeometry("11476", "platform_access_hatch_deck", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 1}, {0, 15, 1, 16, 16, 5}, {0, 15, 5, 4, 16, 16},
            {4, 15, 5, 12, 16, 6}, {12, 15, 5, 16, 16, 16}, {4, 15, 6, 5, 16, 11},
            {5, 15, 6, 11, 16, 10}, {11, 15, 6, 12, 16, 11}, {5, 15, 10, 11, 16, 11},
            {4, 15, 11, 12, 16, 16}
        }));
    }

    /**
     * Full-width bands end at 2, 5, 7, 12, 14 and 16, giving 12 rows.
     */
    private static void add11477(Map<String, PlatformGeometry> entries) {
        entries.put("11477", new PlatformGeometry("11477", "platform_grating_drain_deck", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 16, 16, 5}, {0, 15, 5, 16, 16, 7},
            {0, 15, 7, 16, 16, 12}, {0, 15, 12, 16, 16, 14}, {0, 15, 14, 16, 16, 16}
        }));
    }

    /**
     * After bands ending at 2, 5 and 6, the span 6–16 is split along the first value at 3, 4, 12
     * and 13, giving 14 rows.
     */
    private static void add11478(Map<String, PlatformGeometry> entries) {
        entries.put("11478", new PlatformGeometry("11478", "platform_warning_tactile_boarding", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 16, 16, 5}, {0, 15, 5, 16, 16, 6},
            {0, 15, 6, 3, 16, 16}, {3, 15, 6, 4, 16, 16}, {4, 15, 6, 12, 16, 16},
            {12, 15, 6, 13, 16, 16}, {13, 15, 6, 16, 16, 16}
        }));
    }

    /**
     * This is the shortest list among 11466–11489, at 10 rows. A single band ends at 2, then 2–16
     * is split along the first value at 6 and 10.
     */
    private static void add11479(Map<String, PlatformGeometry> entries) {
        entries.put("11479", new PlatformGeometry("11479", "platform_guidance_tactile_wayfinding", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 6, 16, 16}, {6, 15, 2, 10, 16, 16},
            {10, 15, 2, 16, 16, 16}
        }));
    }

    /**
     * This follows the 11476 layout with other cuts. Bands end at 1 and 4, side columns 0–4 and
     * 12–16 run from 4, and a 5–11 by 5–11 row sits inside four surrounding rows within 4–12, for
     * 16 rows.
     */
    private static void add11480(Map<String, PlatformGeometry> entries) {
        entries.put("11480", new PlatformGeometry("11480", "platform_wheelchair_boarding_zone", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 1}, {0, 15, 1, 16, 16, 4}, {0, 15, 4, 4, 16, 16},
            {4, 15, 4, 12, 16, 5}, {12, 15, 4, 16, 16, 16}, {4, 15, 5, 5, 16, 12},
            {5, 15, 5, 11, 16, 11}, {11, 15, 5, 12, 16, 12}, {5, 15, 11, 11, 16, 12},
            {4, 15, 12, 12, 16, 16}
        }));
    }

    /**
     * After a 0–1 band, columns 0–6 and 10–16 run 1–10. Column 6–10 splits at third value 3, with
     * 3–10 cut at first values 7 and 9. The span 10–16 has side strips 0–1 and 15–16, with 1–15
     * cut at third 11 and first 2 and 14, giving 19 rows.
     */
    private static void add11481(Map<String, PlatformGeometry> entries) {
        entries.put("11481", new PlatformGeometry("11481", "platform_accessible_ramp_landing", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 1}, {0, 15, 1, 6, 16, 10}, {6, 15, 1, 10, 16, 3},
            {10, 15, 1, 16, 16, 10}, {6, 15, 3, 7, 16, 10}, {7, 15, 3, 9, 16, 10},
            {9, 15, 3, 10, 16, 10}, {0, 15, 10, 1, 16, 16}, {1, 15, 10, 15, 16, 11},
            {15, 15, 10, 16, 16, 16}, {1, 15, 11, 2, 16, 16}, {2, 15, 11, 14, 16, 16},
            {14, 15, 11, 15, 16, 16}
        }));
    }

    /**
     * At 21 rows, this is the longest list in the class. Bands end at 1 and 2, 2–5 splits along
     * the first value at 5 and 11, and from 5 the middle 4–12 between side columns is cut at third
     * values 6, 12 and 14 and first values 5 and 11.
     */
    private static void add11482(Map<String, PlatformGeometry> entries) {
        entries.put("11482", new PlatformGeometry("11482", "platform_elevator_approach_zone", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 1}, {0, 15, 1, 16, 16, 2}, {0, 15, 2, 5, 16, 5},
            {5, 15, 2, 11, 16, 5}, {11, 15, 2, 16, 16, 5}, {0, 15, 5, 4, 16, 16},
            {4, 15, 5, 12, 16, 6}, {12, 15, 5, 16, 16, 16}, {4, 15, 6, 5, 16, 12},
            {5, 15, 6, 11, 16, 12}, {11, 15, 6, 12, 16, 12}, {4, 15, 12, 5, 16, 16},
            {5, 15, 12, 11, 16, 14}, {11, 15, 12, 12, 16, 16}, {5, 15, 14, 11, 16, 16}
        }));
    }

    /**
     * Bands end at 2 and 4, then 4–12 splits into first values 0–2, 2–14 and 14–16. Bands for
     * 12–14 and 14–16 close it, giving 13 rows.
     */
    private static void add11483(Map<String, PlatformGeometry> entries) {
        entries.put("11483", new PlatformGeometry("11483", "platform_flush_transfer_plate", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 16, 16, 4}, {0, 15, 4, 2, 16, 12},
            {2, 15, 4, 14, 16, 12}, {14, 15, 4, 16, 16, 12}, {0, 15, 12, 16, 16, 14},
            {0, 15, 14, 16, 16, 16}
        }));
    }

    /**
     * After bands ending at 3, 5 and 6, the span 6–16 is split along the first value at 5, 6, 10
     * and 11, giving 14 rows.
     */
    private static void add11484(Map<String, PlatformGeometry> entries) {
        entries.put("11484", new PlatformGeometry("11484", "platform_terminal_warning_zone", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 3}, {0, 15, 3, 16, 16, 5}, {0, 15, 5, 16, 16, 6},
            {0, 15, 6, 5, 16, 16}, {5, 15, 6, 6, 16, 16}, {6, 15, 6, 10, 16, 16},
            {10, 15, 6, 11, 16, 16}, {11, 15, 6, 16, 16, 16}
        }));
    }

    /**
     * After bands ending at 2 and 3, columns 0–4 and 12–16 run 3–16. The middle, 4–12, is cut at
     * third values 5, 11 and 13, giving 14 rows.
     */
    private static void add11485(Map<String, PlatformGeometry> entries) {
        entries.put("11485", new PlatformGeometry("11485", "platform_emergency_egress_deck", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 16, 16, 3}, {0, 15, 3, 4, 16, 16},
            {4, 15, 3, 12, 16, 5}, {12, 15, 3, 16, 16, 16}, {4, 15, 5, 12, 16, 11},
            {4, 15, 11, 12, 16, 13}, {4, 15, 13, 12, 16, 16}
        }));
    }

    /**
     * After a 0–1 band, column 6–10 is a single row from 1 to 16. Each side, 0–6 and 10–16, is cut
     * at third values 6, 7, 11 and 12 into five rows, giving 18 rows.
     */
    private static void add11486(Map<String, PlatformGeometry> entries) {
        entries.put("11486", new PlatformGeometry("11486", "platform_cross_passage_deck", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 1}, {0, 15, 1, 6, 16, 6}, {6, 15, 1, 10, 16, 16},
            {10, 15, 1, 16, 16, 6}, {0, 15, 6, 6, 16, 7}, {10, 15, 6, 16, 16, 7},
            {0, 15, 7, 6, 16, 11}, {10, 15, 7, 16, 16, 11}, {0, 15, 11, 6, 16, 12},
            {10, 15, 11, 16, 16, 12}, {0, 15, 12, 6, 16, 16}, {10, 15, 12, 16, 16, 16}
        }));
    }

    /**
     * After bands ending at 3 and 5, side columns 0–2 and 14–16 run 5–16. The middle, 2–14, is cut
     * at 9 and 10. Past 10, 2–5 and 11–14 run to 16, while 5–11 splits at 12, giving 16 rows.
     */
    private static void add11487(Map<String, PlatformGeometry> entries) {
        entries.put("11487", new PlatformGeometry("11487", "platform_buffer_transition_deck", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 3}, {0, 15, 3, 16, 16, 5}, {0, 15, 5, 2, 16, 16},
            {2, 15, 5, 14, 16, 9}, {14, 15, 5, 16, 16, 16}, {2, 15, 9, 14, 16, 10},
            {2, 15, 10, 5, 16, 16}, {5, 15, 10, 11, 16, 12}, {11, 15, 10, 14, 16, 16},
            {5, 15, 12, 11, 16, 16}
        }));
    }

    /**
     * This has the same layout as 11485, with band ends at 2 and 4 and middle cuts at 6, 12 and
     * 14, for 14 rows.
     */
    private static void add11488(Map<String, PlatformGeometry> entries) {
        entries.put("11488", new PlatformGeometry("11488", "platform_fire_inspection_deck", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 16, 16, 4}, {0, 15, 4, 4, 16, 16},
            {4, 15, 4, 12, 16, 6}, {12, 15, 4, 16, 16, 16}, {4, 15, 6, 12, 16, 12},
            {4, 15, 12, 12, 16, 14}, {4, 15, 14, 12, 16, 16}
        }));
    }

    /**
     * This is the last entry with the shared six-row opening. Full-width bands end at 2, 4, 6, 10,
     * 12 and 16, giving 12 rows.
     */
    private static void add11489(Map<String, PlatformGeometry> entries) {
        entries.put("11489", new PlatformGeometry("11489", "platform_terminal_drainage_deck", new double[][]{
            {0, 0, 0, 16, 10, 16}, {0, 10, 0, 16, 12, 1}, {0, 10, 1, 16, 12, 15},
            {0, 10, 15, 16, 12, 16}, {0, 12, 0, 16, 14, 16}, {0, 14, 0, 16, 15, 16},
            {0, 15, 0, 16, 16, 2}, {0, 15, 2, 16, 16, 4}, {0, 15, 4, 16, 16, 6},
            {0, 15, 6, 16, 16, 10}, {0, 15, 10, 16, 16, 12}, {0, 15, 12, 16, 16, 16}
        }));
    }

    /**
     * Entries 11490 through 11521 share a different opening. Two rows with second and fifth values
     * 0 and 4 split the third value at 1, 2 or 3. One row with 4 and 10 follows, whose third value
     * starts between 2 and 5 instead of 0. Rows for the 10–14, 14–15 and 15–16 bands come last.
     * Here the split is at 2, the 4–10 row starts at 4, the 10–14 and 14–15 rows are cut at 6, and
     * the top is cut at 4, for 9 rows.
     */
    private static void add11490(Map<String, PlatformGeometry> entries) {
        entries.put("11490", new PlatformGeometry("11490", "platform_beijing_full_height_psd_plinth_edge", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 16, 14, 6}, {0, 10, 6, 16, 14, 16}, {0, 14, 0, 16, 15, 6},
            {0, 14, 6, 16, 15, 16}, {0, 15, 0, 16, 16, 4}, {0, 15, 4, 16, 16, 16}
        }));
    }

    /**
     * This matches 11490 with each cut moved down by one, to 3, 5, 5 and 3, still 9 rows.
     */
    private static void add11491(Map<String, PlatformGeometry> entries) {
        entries.put("11491", new PlatformGeometry("11491", "platform_beijing_half_height_gate_plinth_edge", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 16, 14, 5}, {0, 10, 5, 16, 14, 16}, {0, 14, 0, 16, 15, 5},
            {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 3}, {0, 15, 3, 16, 16, 16}
        }));
    }

    /**
     * The 10–14 band is cut at 2 and 5, and the 14–15 band at 5. The top has full-width bands
     * ending at 2, 4, 6 and 16, giving 12 rows.
     */
    private static void add11492(Map<String, PlatformGeometry> entries) {
        entries.put("11492", new PlatformGeometry("11492", "platform_beijing_island_drain_edge", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 16, 14, 2}, {0, 10, 2, 16, 14, 5}, {0, 10, 5, 16, 14, 16},
            {0, 14, 0, 16, 15, 5}, {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 2},
            {0, 15, 2, 16, 16, 4}, {0, 15, 4, 16, 16, 6}, {0, 15, 6, 16, 16, 16}
        }));
    }

    /**
     * The opening splits at 3, and the 4–10 row starts at 5. The top has a 0–3 band, column 0–3
     * cut at third value 9, and 3–16 as a single row from 3, giving 11 rows.
     */
    private static void add11493(Map<String, PlatformGeometry> entries) {
        entries.put("11493", new PlatformGeometry("11493", "platform_beijing_elevated_open_edge", new double[][]{
            {0, 0, 3, 16, 4, 16}, {0, 0, 0, 16, 4, 3}, {0, 4, 5, 16, 10, 16},
            {0, 10, 0, 16, 14, 5}, {0, 10, 5, 16, 14, 16}, {0, 14, 0, 16, 15, 6},
            {0, 14, 6, 16, 15, 16}, {0, 15, 0, 16, 16, 3}, {0, 15, 3, 3, 16, 9},
            {3, 15, 3, 16, 16, 16}, {0, 15, 9, 3, 16, 16}
        }));
    }

    /**
     * The top has bands ending at 2 and 3, then columns 0–2 and 14–16 run 3–16. The middle, 2–14,
     * is cut at 6, giving 14 rows.
     */
    private static void add11494(Map<String, PlatformGeometry> entries) {
        entries.put("11494", new PlatformGeometry("11494", "platform_beijing_trackside_cable_edge", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 16, 14, 2}, {0, 10, 2, 16, 14, 5}, {0, 10, 5, 16, 14, 16},
            {0, 14, 0, 16, 15, 4}, {0, 14, 4, 16, 15, 16}, {0, 15, 0, 16, 16, 2},
            {0, 15, 2, 16, 16, 3}, {0, 15, 3, 2, 16, 16}, {2, 15, 3, 14, 16, 6},
            {14, 15, 3, 16, 16, 16}, {2, 15, 6, 14, 16, 16}
        }));
    }

    /**
     * The top has a band ending at 2, then columns 0–5 and 11–16 run 2–16. The middle, 5–11, is
     * cut at 6, giving 13 rows.
     */
    private static void add11495(Map<String, PlatformGeometry> entries) {
        entries.put("11495", new PlatformGeometry("11495", "platform_beijing_emergency_door_threshold", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 16, 14, 2}, {0, 10, 2, 16, 14, 4}, {0, 10, 4, 16, 14, 16},
            {0, 14, 0, 16, 15, 6}, {0, 14, 6, 16, 15, 16}, {0, 15, 0, 16, 16, 2},
            {0, 15, 2, 5, 16, 16}, {5, 15, 2, 11, 16, 6}, {11, 15, 2, 16, 16, 16},
            {5, 15, 6, 11, 16, 16}
        }));
    }

    /**
     * The opening splits at 1, and the 4–10 row starts at 2. The top has bands ending at 1, 15 and
     * 16, giving 10 rows.
     */
    private static void add11496(Map<String, PlatformGeometry> entries) {
        entries.put("11496", new PlatformGeometry("11496", "platform_beijing_cool_gray_granite_deck", new double[][]{
            {0, 0, 1, 16, 4, 16}, {0, 0, 0, 16, 4, 1}, {0, 4, 2, 16, 10, 16},
            {0, 10, 0, 16, 14, 3}, {0, 10, 3, 16, 14, 16}, {0, 14, 0, 16, 15, 4},
            {0, 14, 4, 16, 15, 16}, {0, 15, 0, 16, 16, 1}, {0, 15, 1, 16, 16, 15},
            {0, 15, 15, 16, 16, 16}
        }));
    }

    /**
     * Unlike its neighbours, the top row pair splits along the first value at 2 instead of the
     * third, giving 9 rows.
     */
    private static void add11497(Map<String, PlatformGeometry> entries) {
        entries.put("11497", new PlatformGeometry("11497", "platform_beijing_ivory_granite_deck", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 16, 14, 4}, {0, 10, 4, 16, 14, 16}, {0, 14, 0, 16, 15, 4},
            {0, 14, 4, 16, 15, 16}, {0, 15, 0, 2, 16, 16}, {2, 15, 0, 16, 16, 16}
        }));
    }

    /**
     * The top has full-width bands ending at 7, 9 and 16, giving 10 rows.
     */
    private static void add11498(Map<String, PlatformGeometry> entries) {
        entries.put("11498", new PlatformGeometry("11498", "platform_beijing_blue_gray_porcelain_deck", new double[][]{
            {0, 0, 1, 16, 4, 16}, {0, 0, 0, 16, 4, 1}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 16, 14, 3}, {0, 10, 3, 16, 14, 16}, {0, 14, 0, 16, 15, 5},
            {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 7}, {0, 15, 7, 16, 16, 9},
            {0, 15, 9, 16, 16, 16}
        }));
    }

    /**
     * The top has full-width bands ending at 3, 4, 12, 13 and 16, giving 12 rows.
     */
    private static void add11499(Map<String, PlatformGeometry> entries) {
        entries.put("11499", new PlatformGeometry("11499", "platform_beijing_linear_granite_deck", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 16, 14, 4}, {0, 10, 4, 16, 14, 16}, {0, 14, 0, 16, 15, 4},
            {0, 14, 4, 16, 15, 16}, {0, 15, 0, 16, 16, 3}, {0, 15, 3, 16, 16, 4},
            {0, 15, 4, 16, 16, 12}, {0, 15, 12, 16, 16, 13}, {0, 15, 13, 16, 16, 16}
        }));
    }

    /**
     * Below third value 5, the 10–14 band is cut along the first value at 4 and 12. The 4–12 part
     * starts at 4, so it covers only 4–5. The top surrounds a 5–11 stretch, cut at third value 11,
     * with side rows, giving 14 rows.
     */
    private static void add11500(Map<String, PlatformGeometry> entries) {
        entries.put("11500", new PlatformGeometry("11500", "platform_beijing_square_column_foot_deck", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 4, 14, 5}, {4, 10, 4, 12, 14, 5}, {12, 10, 0, 16, 14, 5},
            {0, 10, 5, 16, 14, 16}, {0, 14, 0, 16, 15, 5}, {0, 14, 5, 16, 15, 16},
            {0, 15, 0, 16, 16, 5}, {0, 15, 5, 5, 16, 16}, {5, 15, 5, 11, 16, 11},
            {11, 15, 5, 16, 16, 16}, {5, 15, 11, 11, 16, 16}
        }));
    }

    /**
     * Below third value 5, the 10–14 band is cut along the first value at 2, 6, 10 and 14, and the
     * 2–6 and 10–14 parts start at 4. At the top, columns 0–2, 6–10 and 14–16 run 4–16, while 2–6
     * and 10–14 are cut at 12, giving 19 rows.
     */
    private static void add11501(Map<String, PlatformGeometry> entries) {
        entries.put("11501", new PlatformGeometry("11501", "platform_beijing_twin_column_foot_deck", new double[][]{
            {0, 0, 3, 16, 4, 16}, {0, 0, 0, 16, 4, 3}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 2, 14, 5}, {2, 10, 4, 6, 14, 5}, {6, 10, 0, 10, 14, 5},
            {10, 10, 4, 14, 14, 5}, {14, 10, 0, 16, 14, 5}, {0, 10, 5, 16, 14, 16},
            {0, 14, 0, 16, 15, 5}, {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 4},
            {0, 15, 4, 2, 16, 16}, {2, 15, 4, 6, 16, 12}, {6, 15, 4, 10, 16, 16},
            {10, 15, 4, 14, 16, 12}, {14, 15, 4, 16, 16, 16}, {2, 15, 12, 6, 16, 16},
            {10, 15, 12, 14, 16, 16}
        }));
    }

    /**
     * The top has a band ending at 5. Columns 0–3 and 13–16 then run 5–16, and the middle, 3–13,
     * is cut at 11, giving 13 rows.
     */
    private static void add11502(Map<String, PlatformGeometry> entries) {
        entries.put("11502", new PlatformGeometry("11502", "platform_beijing_equipment_hatch_deck", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 16, 14, 2}, {0, 10, 2, 16, 14, 4}, {0, 10, 4, 16, 14, 16},
            {0, 14, 0, 16, 15, 5}, {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 5},
            {0, 15, 5, 3, 16, 16}, {3, 15, 5, 13, 16, 11}, {13, 15, 5, 16, 16, 16},
            {3, 15, 11, 13, 16, 16}
        }));
    }

    /**
     * The top uses the same bands as 11498, ending at 7, 9 and 16, with different lower rows,
     * giving 11 rows.
     */
    private static void add11503(Map<String, PlatformGeometry> entries) {
        entries.put("11503", new PlatformGeometry("11503", "platform_beijing_expansion_joint_deck", new double[][]{
            {0, 0, 1, 16, 4, 16}, {0, 0, 0, 16, 4, 1}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 16, 14, 2}, {0, 10, 2, 16, 14, 4}, {0, 10, 4, 16, 14, 16},
            {0, 14, 0, 16, 15, 5}, {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 7},
            {0, 15, 7, 16, 16, 9}, {0, 15, 9, 16, 16, 16}
        }));
    }

    /**
     * The top has no full-width band. Column 6–10 runs 0–16 as one row, and sides 0–6 and 10–16
     * are cut at 6 and 10, giving 15 rows.
     */
    private static void add11504(Map<String, PlatformGeometry> entries) {
        entries.put("11504", new PlatformGeometry("11504", "platform_beijing_cross_passage_deck", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 16, 14, 2}, {0, 10, 2, 16, 14, 5}, {0, 10, 5, 16, 14, 16},
            {0, 14, 0, 16, 15, 5}, {0, 14, 5, 16, 15, 16}, {0, 15, 0, 6, 16, 6},
            {6, 15, 0, 10, 16, 16}, {10, 15, 0, 16, 16, 6}, {0, 15, 6, 6, 16, 10},
            {10, 15, 6, 16, 16, 10}, {0, 15, 10, 6, 16, 16}, {10, 15, 10, 16, 16, 16}
        }));
    }

    /**
     * The opening splits at 3, and the 4–10 row starts at 4. The top has bands ending at 3, 13 and
     * 16, giving 10 rows.
     */
    private static void add11505(Map<String, PlatformGeometry> entries) {
        entries.put("11505", new PlatformGeometry("11505", "platform_beijing_concourse_transition_deck", new double[][]{
            {0, 0, 3, 16, 4, 16}, {0, 0, 0, 16, 4, 3}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 16, 14, 5}, {0, 10, 5, 16, 14, 16}, {0, 14, 0, 16, 15, 6},
            {0, 14, 6, 16, 15, 16}, {0, 15, 0, 16, 16, 3}, {0, 15, 3, 16, 16, 13},
            {0, 15, 13, 16, 16, 16}
        }));
    }

    /**
     * This follows the 11493 top layout. A band ends at 3, column 0–2 is cut at 7, and 2–16 runs
     * from 3 as one row, giving 11 rows.
     */
    private static void add11506(Map<String, PlatformGeometry> entries) {
        entries.put("11506", new PlatformGeometry("11506", "platform_hsr_high_platform_cap_edge", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 16, 14, 6}, {0, 10, 6, 16, 14, 16}, {0, 14, 0, 16, 15, 6},
            {0, 14, 6, 16, 15, 16}, {0, 15, 0, 16, 16, 3}, {0, 15, 3, 2, 16, 7},
            {2, 15, 3, 16, 16, 16}, {0, 15, 7, 2, 16, 16}
        }));
    }

    /**
     * The 4–10 row starts at 5, and the 14–15 band is cut at 7. The top has a band ending at 2,
     * with column 0–3 cut at 8, giving 11 rows.
     */
    private static void add11507(Map<String, PlatformGeometry> entries) {
        entries.put("11507", new PlatformGeometry("11507", "platform_hsr_cantilever_nose_edge", new double[][]{
            {0, 0, 3, 16, 4, 16}, {0, 0, 0, 16, 4, 3}, {0, 4, 5, 16, 10, 16},
            {0, 10, 0, 16, 14, 5}, {0, 10, 5, 16, 14, 16}, {0, 14, 0, 16, 15, 7},
            {0, 14, 7, 16, 15, 16}, {0, 15, 0, 16, 16, 2}, {0, 15, 2, 3, 16, 8},
            {3, 15, 2, 16, 16, 16}, {0, 15, 8, 3, 16, 16}
        }));
    }

    /**
     * The top has full-width bands ending at 2, 3, 6 and 16, giving 12 rows.
     */
    private static void add11508(Map<String, PlatformGeometry> entries) {
        entries.put("11508", new PlatformGeometry("11508", "platform_hsr_open_drain_edge", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 16, 14, 2}, {0, 10, 2, 16, 14, 5}, {0, 10, 5, 16, 14, 16},
            {0, 14, 0, 16, 15, 5}, {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 2},
            {0, 15, 2, 16, 16, 3}, {0, 15, 3, 16, 16, 6}, {0, 15, 6, 16, 16, 16}
        }));
    }

    /**
     * The opening splits at 3, and the 4–10 row starts at 5. The 10–14 and 14–15 bands are cut at
     * 7, and the top at 5, giving 9 rows.
     */
    private static void add11509(Map<String, PlatformGeometry> entries) {
        entries.put("11509", new PlatformGeometry("11509", "platform_hsr_bridge_platform_edge", new double[][]{
            {0, 0, 3, 16, 4, 16}, {0, 0, 0, 16, 4, 3}, {0, 4, 5, 16, 10, 16},
            {0, 10, 0, 16, 14, 7}, {0, 10, 7, 16, 14, 16}, {0, 14, 0, 16, 15, 7},
            {0, 14, 7, 16, 15, 16}, {0, 15, 0, 16, 16, 5}, {0, 15, 5, 16, 16, 16}
        }));
    }

    /**
     * The top has a band ending at 2. Columns 0–6 and 10–16 then run 2–16, and 6–10 is cut at 7,
     * giving 13 rows.
     */
    private static void add11510(Map<String, PlatformGeometry> entries) {
        entries.put("11510", new PlatformGeometry("11510", "platform_hsr_trackside_service_edge", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 16, 14, 2}, {0, 10, 2, 16, 14, 4}, {0, 10, 4, 16, 14, 16},
            {0, 14, 0, 16, 15, 5}, {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 2},
            {0, 15, 2, 6, 16, 16}, {6, 15, 2, 10, 16, 7}, {10, 15, 2, 16, 16, 16},
            {6, 15, 7, 10, 16, 16}
        }));
    }

    /**
     * This has the same shape as 11509, but the 4–10 row starts at 4 and the 10–14 band is cut at
     * 6, giving 9 rows.
     */
    private static void add11511(Map<String, PlatformGeometry> entries) {
        entries.put("11511", new PlatformGeometry("11511", "platform_hsr_platform_end_transition", new double[][]{
            {0, 0, 3, 16, 4, 16}, {0, 0, 0, 16, 4, 3}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 16, 14, 6}, {0, 10, 6, 16, 14, 16}, {0, 14, 0, 16, 15, 7},
            {0, 14, 7, 16, 15, 16}, {0, 15, 0, 16, 16, 5}, {0, 15, 5, 16, 16, 16}
        }));
    }

    /**
     * The top has a band ending at 1, then column 0–1 runs 1–16, and 1–16 is cut at third value
     * 15, giving 11 rows.
     */
    private static void add11512(Map<String, PlatformGeometry> entries) {
        entries.put("11512", new PlatformGeometry("11512", "platform_hsr_flamed_granite_deck", new double[][]{
            {0, 0, 1, 16, 4, 16}, {0, 0, 0, 16, 4, 1}, {0, 4, 2, 16, 10, 16},
            {0, 10, 0, 16, 14, 3}, {0, 10, 3, 16, 14, 16}, {0, 14, 0, 16, 15, 4},
            {0, 14, 4, 16, 15, 16}, {0, 15, 0, 16, 16, 1}, {0, 15, 1, 1, 16, 16},
            {1, 15, 1, 16, 16, 15}, {1, 15, 15, 16, 16, 16}
        }));
    }

    /**
     * The top has full-width bands ending at 6, 10 and 16, giving 10 rows.
     */
    private static void add11513(Map<String, PlatformGeometry> entries) {
        entries.put("11513", new PlatformGeometry("11513", "platform_hsr_warm_gray_granite_deck", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 16, 14, 4}, {0, 10, 4, 16, 14, 16}, {0, 14, 0, 16, 15, 5},
            {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 6}, {0, 15, 6, 16, 16, 10},
            {0, 15, 10, 16, 16, 16}
        }));
    }

    /**
     * The top row group splits along the first value at 7 and 9 instead of the third, giving 10
     * rows.
     */
    private static void add11514(Map<String, PlatformGeometry> entries) {
        entries.put("11514", new PlatformGeometry("11514", "platform_hsr_large_slab_deck", new double[][]{
            {0, 0, 1, 16, 4, 16}, {0, 0, 0, 16, 4, 1}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 16, 14, 3}, {0, 10, 3, 16, 14, 16}, {0, 14, 0, 16, 15, 4},
            {0, 14, 4, 16, 15, 16}, {0, 15, 0, 7, 16, 16}, {7, 15, 0, 9, 16, 16},
            {9, 15, 0, 16, 16, 16}
        }));
    }

    /**
     * The 4–10 row starts at 2. The top has a 0–1 band, side strips 0–1 and 15–16 from 1, and a
     * middle 1–15 cut at 15, giving 12 rows.
     */
    private static void add11515(Map<String, PlatformGeometry> entries) {
        entries.put("11515", new PlatformGeometry("11515", "platform_hsr_bush_hammered_deck", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 2, 16, 10, 16},
            {0, 10, 0, 16, 14, 4}, {0, 10, 4, 16, 14, 16}, {0, 14, 0, 16, 15, 5},
            {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 1}, {0, 15, 1, 1, 16, 16},
            {1, 15, 1, 15, 16, 15}, {15, 15, 1, 16, 16, 16}, {1, 15, 15, 15, 16, 16}
        }));
    }

    /**
     * This follows 11500, with the raised 10–14 stretch at first values 3–13 and the top middle
     * square at 4–12 cut at 12, giving 14 rows.
     */
    private static void add11516(Map<String, PlatformGeometry> entries) {
        entries.put("11516", new PlatformGeometry("11516", "platform_hsr_canopy_column_foot_deck", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 3, 14, 5}, {3, 10, 4, 13, 14, 5}, {13, 10, 0, 16, 14, 5},
            {0, 10, 5, 16, 14, 16}, {0, 14, 0, 16, 15, 5}, {0, 14, 5, 16, 15, 16},
            {0, 15, 0, 16, 16, 4}, {0, 15, 4, 4, 16, 16}, {4, 15, 4, 12, 16, 12},
            {12, 15, 4, 16, 16, 16}, {4, 15, 12, 12, 16, 16}
        }));
    }

    /**
     * This follows 11501, with first-value cuts at 1, 6, 10 and 15, a top band ending at 3, and
     * middle columns cut at 13, giving 19 rows.
     */
    private static void add11517(Map<String, PlatformGeometry> entries) {
        entries.put("11517", new PlatformGeometry("11517", "platform_hsr_twin_canopy_column_foot_deck", new double[][]{
            {0, 0, 3, 16, 4, 16}, {0, 0, 0, 16, 4, 3}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 1, 14, 5}, {1, 10, 4, 6, 14, 5}, {6, 10, 0, 10, 14, 5},
            {10, 10, 4, 15, 14, 5}, {15, 10, 0, 16, 14, 5}, {0, 10, 5, 16, 14, 16},
            {0, 14, 0, 16, 15, 6}, {0, 14, 6, 16, 15, 16}, {0, 15, 0, 16, 16, 3},
            {0, 15, 3, 1, 16, 16}, {1, 15, 3, 6, 16, 13}, {6, 15, 3, 10, 16, 16},
            {10, 15, 3, 15, 16, 13}, {15, 15, 3, 16, 16, 16}, {1, 15, 13, 6, 16, 16},
            {10, 15, 13, 15, 16, 16}
        }));
    }

    /**
     * The top matches 11502 except for the edges: side columns are 0–2 and 14–16, and the middle
     * is 2–14, giving 13 rows.
     */
    private static void add11518(Map<String, PlatformGeometry> entries) {
        entries.put("11518", new PlatformGeometry("11518", "platform_hsr_utility_cover_deck", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 16, 14, 2}, {0, 10, 2, 16, 14, 4}, {0, 10, 4, 16, 14, 16},
            {0, 14, 0, 16, 15, 5}, {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 5},
            {0, 15, 5, 2, 16, 16}, {2, 15, 5, 14, 16, 11}, {14, 15, 5, 16, 16, 16},
            {2, 15, 11, 14, 16, 16}
        }));
    }

    /**
     * The 10–14 band is cut at 2 and 3. The top has full-width bands ending at 6, 8, 12, 14 and
     * 16, giving 13 rows.
     */
    private static void add11519(Map<String, PlatformGeometry> entries) {
        entries.put("11519", new PlatformGeometry("11519", "platform_hsr_expansion_joint_deck", new double[][]{
            {0, 0, 1, 16, 4, 16}, {0, 0, 0, 16, 4, 1}, {0, 4, 3, 16, 10, 16},
            {0, 10, 0, 16, 14, 2}, {0, 10, 2, 16, 14, 3}, {0, 10, 3, 16, 14, 16},
            {0, 14, 0, 16, 15, 6}, {0, 14, 6, 16, 15, 16}, {0, 15, 0, 16, 16, 6},
            {0, 15, 6, 16, 16, 8}, {0, 15, 8, 16, 16, 12}, {0, 15, 12, 16, 16, 14},
            {0, 15, 14, 16, 16, 16}
        }));
    }

    /**
     * The 10–14 band below third value 6 has its 4–12 stretch starting at 5. The top has a band
     * ending at 4, sides 0–4 and 12–16, and a middle cut at 6, giving 14 rows.
     */
    private static void add11520(Map<String, PlatformGeometry> entries) {
        entries.put("11520", new PlatformGeometry("11520", "platform_hsr_overpass_transition_deck", new double[][]{
            {0, 0, 3, 16, 4, 16}, {0, 0, 0, 16, 4, 3}, {0, 4, 5, 16, 10, 16},
            {0, 10, 0, 4, 14, 6}, {4, 10, 5, 12, 14, 6}, {12, 10, 0, 16, 14, 6},
            {0, 10, 6, 16, 14, 16}, {0, 14, 0, 16, 15, 6}, {0, 14, 6, 16, 15, 16},
            {0, 15, 0, 16, 16, 4}, {0, 15, 4, 4, 16, 16}, {4, 15, 4, 12, 16, 6},
            {12, 15, 4, 16, 16, 16}, {4, 15, 6, 12, 16, 16}
        }));
    }

    /**
     * The top has a band ending at 10. Past that, 0–10 runs to 16, while 10–16 has a 10–11 strip
     * and a 10–11 column. Part 11–15 is cut at 15 beside a 15–16 column, giving 15 rows.
     */
    private static void add11521(Map<String, PlatformGeometry> entries) {
        entries.put("11521", new PlatformGeometry("11521", "platform_hsr_rainwater_downpipe_apron", new double[][]{
            {0, 0, 2, 16, 4, 16}, {0, 0, 0, 16, 4, 2}, {0, 4, 4, 16, 10, 16},
            {0, 10, 0, 16, 14, 2}, {0, 10, 2, 16, 14, 5}, {0, 10, 5, 16, 14, 16},
            {0, 14, 0, 16, 15, 5}, {0, 14, 5, 16, 15, 16}, {0, 15, 0, 16, 16, 10},
            {0, 15, 10, 10, 16, 16}, {10, 15, 10, 16, 16, 11}, {10, 15, 11, 11, 16, 16},
            {11, 15, 11, 15, 16, 15}, {15, 15, 11, 16, 16, 16}, {11, 15, 15, 15, 16, 16}
        }));
    }

    /**
     * A single row spans 0–16 in all three ranges, so collisionBoxes returns a one-row array.
     */
    private static void add11548(Map<String, PlatformGeometry> entries) {
        entries.put("11548", new PlatformGeometry("11548", "platform_hsr_warm_red_paving_deck", new double[][]{
            {0, 0, 0, 16, 16, 16}
        }));
    }

    /**
     * This holds the same single row as 11548 under its own key and alias. The two records keep
     * separate arrays, because each constructor call copies its own literal.
     */
    private static void add11549(Map<String, PlatformGeometry> entries) {
        entries.put("11549", new PlatformGeometry("11549", "platform_hsr_warm_red_paving_offset_deck", new double[][]{
            {0, 0, 0, 16, 16, 16}
        }));
    }

    /**
     * Three rows. For third values 0–8, only second values 9–16 are covered. For 8–16, a 0–9 row
     * below a 9–16 row covers the whole 0–16 range.
     */
    private static void add11550(Map<String, PlatformGeometry> entries) {
        entries.put("11550", new PlatformGeometry("11550", "platform_hsr_cantilever_platform_nose", new double[][]{
            {0, 9, 0, 16, 16, 8}, {0, 0, 8, 16, 9, 16}, {0, 9, 8, 16, 16, 16}
        }));
    }

    /**
     * A single row covers only third values 8–16, spanning the full 0–16 in the second value. The
     * 0–8 half has no row at all.
     */
    private static void add11551(Map<String, PlatformGeometry> entries) {
        entries.put("11551", new PlatformGeometry("11551", "platform_hsr_rear_half_platform_core", new double[][]{
            {0, 0, 8, 16, 16, 16}
        }));
    }
}
