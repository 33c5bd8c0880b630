// Stand-in for Minecraft's Fluid, written from this mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluid {
    private final FluidState defaultFluidState;
    private final TagKey<Fluid> tag;

    protected Fluid(TagKey<Fluid> tag, boolean source) {
        this.tag = tag;
        this.defaultFluidState = new FluidState(this, source);
    }

    public FluidState defaultFluidState() {
        return defaultFluidState;
    }

    /**
     * Matches only the one tag given at construction; the game's Fluid checks registry tag
     * membership.
     */
    public boolean is(TagKey<Fluid> tag) {
        return this.tag != null && this.tag.equals(tag);
    }

    public int getTickDelay(LevelReader level) {
        return 5;
    }

    protected BlockState createLegacyBlock(FluidState state) {
        return Blocks.AIR.defaultBlockState();
    }
}
