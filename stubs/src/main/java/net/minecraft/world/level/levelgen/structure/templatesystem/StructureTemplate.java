// Stand-in for Minecraft's StructureTemplate, written from this mod's calls: it keeps the size a
// loaded structure declares.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.block.Block;

public class StructureTemplate {
    private Vec3i size = new Vec3i(0, 0, 0);

    public void load(HolderGetter<Block> blocks, CompoundTag tag) {
        ListTag sizeTag = tag.getList("size");
        this.size = new Vec3i(sizeTag.getInt(0), sizeTag.getInt(1), sizeTag.getInt(2));
    }

    public Vec3i getSize() {
        return size;
    }
}
