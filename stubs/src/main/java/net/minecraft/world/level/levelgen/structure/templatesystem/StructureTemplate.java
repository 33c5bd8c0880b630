// Stand-in for Minecraft's StructureTemplate, written from this mod's calls: game tests here run in
// an empty level, so a loaded structure places nothing.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.HolderGetter;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;

public class StructureTemplate {
    /**
     * The tag is ignored here, unlike the game's load, which reads the template from it.
     */
    public void load(HolderGetter<Block> blocks, CompoundTag tag) {
    }
}
