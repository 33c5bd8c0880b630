/*
 * Values of CytetoLegacyLedCarrierBlock's PRIMARY_PART property, serialized under lowercase names,
 * with NONE as that block's default.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.util.StringRepresentable;

public enum CytetoLedPrimaryPart implements StringRepresentable {
    NONE("none"),
    FACE("face"),
    BRIDGE("bridge");

    private final String serializedName;

    CytetoLedPrimaryPart(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
