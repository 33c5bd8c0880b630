// Stand-in for Minecraft's FlowingFluid, written from this mod's calls: source fluids that stay put.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FlowingFluid extends Fluid {
    protected FlowingFluid(TagKey<Fluid> tag) {
        super(tag, true);
    }

    /**
     * falling is ignored here, unlike the game's, which sets it on the source state.
     */
    public FluidState getSource(boolean falling) {
        return defaultFluidState();
    }
}
