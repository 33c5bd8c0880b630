/*
 * Side a vertical slab occupies, with the lowercase names used when the value is serialized.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.util.StringRepresentable;

public enum CytetoVerticalSlabType implements StringRepresentable {
    LEFT("left"),
    RIGHT("right"),
    CENTER("center");

    private final String name;

    CytetoVerticalSlabType(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
