// Stand-in for Minecraft's Fluids, written from this mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid(null, false);
    public static final FlowingFluid WATER = new FlowingFluid(FluidTags.WATER) {
        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            return Blocks.WATER.defaultBlockState();
        }
    };

    private Fluids() {
    }
}
