// Stand-in for Minecraft's FluidState, written from this mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid fluid;
    private final boolean source;

    FluidState(Fluid fluid, boolean source) {
        this.fluid = fluid;
        this.source = source;
    }

    public Fluid getType() {
        return fluid;
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY;
    }

    public boolean is(Fluid other) {
        return fluid == other;
    }

    public boolean is(TagKey<Fluid> tag) {
        return fluid.is(tag);
    }

    /**
     * A source fills its block to eight ninths, as the game's still water does.
     */
    public float getHeight(BlockGetter level, BlockPos pos) {
        return isEmpty() ? 0.0F : 8.0F / 9.0F;
    }

    public BlockState createLegacyBlock() {
        return fluid.createLegacyBlock(this);
    }
}
