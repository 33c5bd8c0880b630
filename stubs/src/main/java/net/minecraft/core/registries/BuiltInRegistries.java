// Stand-in for Minecraft's BuiltInRegistries, written from this mod's calls.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final MappedRegistry<Block> BLOCK = new MappedRegistry<>(Registries.BLOCK,
            ResourceLocation.withDefaultNamespace("air"), block -> {
            });
    /**
     * A block item claims its block when it is registered, which is what Block.asItem reads.
     */
    public static final MappedRegistry<Item> ITEM = new MappedRegistry<>(Registries.ITEM,
            ResourceLocation.withDefaultNamespace("air"), item -> {
                if (item instanceof BlockItem blockItem) {
                    blockItem.registerBlocks(Item.BY_BLOCK, item);
                }
            });
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>(
            Registries.CREATIVE_MODE_TAB, null, tab -> {
            });

    private BuiltInRegistries() {
    }

    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> registry(net.minecraft.resources.ResourceKey<? extends Registry<T>> key) {
        if (key.equals(Registries.BLOCK)) {
            return (MappedRegistry<T>) BLOCK;
        }
        if (key.equals(Registries.ITEM)) {
            return (MappedRegistry<T>) ITEM;
        }
        if (key.equals(Registries.CREATIVE_MODE_TAB)) {
            return (MappedRegistry<T>) CREATIVE_MODE_TAB;
        }
        throw new IllegalArgumentException("Unknown registry " + key);
    }
}
