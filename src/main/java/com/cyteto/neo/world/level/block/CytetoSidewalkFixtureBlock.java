/*
 * Directional block whose boxes come from a CytetoSidewalkFixtureProfile. The profile is kept so
 * callers can read it back after its boxes go to the superclass.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class CytetoSidewalkFixtureBlock extends CytetoDirectionalBlock {
    private final CytetoSidewalkFixtureProfile profile;

    public CytetoSidewalkFixtureBlock(CytetoSidewalkFixtureProfile profile, BlockBehaviour.Properties properties) {
        super(properties, profile.boxes());
        this.profile = profile;
    }

    public CytetoSidewalkFixtureProfile profile() {
        return profile;
    }
}
