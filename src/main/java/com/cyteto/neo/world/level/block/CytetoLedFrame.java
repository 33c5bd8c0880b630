/*
 * Eight frame transforms used as CytetoLegacyLedCarrierBlock's FRAME values: each quarter-turn
 * rotation on its own and combined with a mirror, serialized under lowercase names.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.util.StringRepresentable;

public enum CytetoLedFrame implements StringRepresentable {
    IDENTITY("identity"),
    ROTATE_90("rotate_90"),
    ROTATE_180("rotate_180"),
    ROTATE_270("rotate_270"),
    MIRROR("mirror"),
    MIRROR_ROTATE_90("mirror_rotate_90"),
    MIRROR_ROTATE_180("mirror_rotate_180"),
    MIRROR_ROTATE_270("mirror_rotate_270");

    private final String serializedName;

    CytetoLedFrame(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
