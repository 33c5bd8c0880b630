package com.cyteto.neo.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Sidewalk block with an explicit horizontal facing whose shape comes from a
 * {@link CytetoSidewalkProfile}.
 */
public final class CytetoSidewalkProfileBlock extends CytetoDirectionalBlock {
    private final CytetoSidewalkProfile profile;

    public CytetoSidewalkProfileBlock(
            CytetoSidewalkProfile profile,
            BlockBehaviour.Properties properties
    ) {
        // Takes a copy of the profile's boxes, so the parent block cannot change the enum's data.
        super(properties, profile.boxes());
        this.profile = profile;
    }

    /**
     * Exposes which profile built this block's shape.
     */
    public CytetoSidewalkProfile profile() {
        return this.profile;
    }
}
