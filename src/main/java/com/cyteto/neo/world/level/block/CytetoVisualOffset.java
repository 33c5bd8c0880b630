/*
 * Visual offsets from -8 to 8 pixels in steps of 2, each with a serialized name and a pixel count.
 * fromPixels turns a pixel count back into a constant, so offsets can be computed as plain
 * integers. next steps one notch up and wraps from the largest value back to the smallest.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.util.StringRepresentable;

public enum CytetoVisualOffset implements StringRepresentable {
    NEGATIVE_8("negative_8", -8),
    NEGATIVE_6("negative_6", -6),
    NEGATIVE_4("negative_4", -4),
    NEGATIVE_2("negative_2", -2),
    CENTER("center", 0),
    POSITIVE_2("positive_2", 2),
    POSITIVE_4("positive_4", 4),
    POSITIVE_6("positive_6", 6),
    POSITIVE_8("positive_8", 8);

    private final String serializedName;
    private final int pixels;

    CytetoVisualOffset(String serializedName, int pixels) {
        this.serializedName = serializedName;
        this.pixels = pixels;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }

    public int pixels() {
        return pixels;
    }

    public static CytetoVisualOffset fromPixels(int pixels) {
        return switch (pixels) {
            case -8 -> NEGATIVE_8;
            case -6 -> NEGATIVE_6;
            case -4 -> NEGATIVE_4;
            case -2 -> NEGATIVE_2;
            case 0 -> CENTER;
            case 2 -> POSITIVE_2;
            case 4 -> POSITIVE_4;
            case 6 -> POSITIVE_6;
            case 8 -> POSITIVE_8;
            // Odd values and anything beyond 8 in either direction have no constant, so callers
            // must stay on the even grid; for example fromPixels(3) throws.
            default -> throw new IllegalArgumentException(
                    "Unsupported visual offset: " + pixels
            );
        };
    }

    public CytetoVisualOffset next() {
        return switch (this) {
            case NEGATIVE_8 -> NEGATIVE_6;
            case NEGATIVE_6 -> NEGATIVE_4;
            case NEGATIVE_4 -> NEGATIVE_2;
            case NEGATIVE_2 -> CENTER;
            case CENTER -> POSITIVE_2;
            case POSITIVE_2 -> POSITIVE_4;
            case POSITIVE_4 -> POSITIVE_6;
            case POSITIVE_6 -> POSITIVE_8;
            // Wraps to the far end instead of stopping, so nine calls in a row return to the
            // starting value.
            case POSITIVE_8 -> NEGATIVE_8;
        };
    }
}
