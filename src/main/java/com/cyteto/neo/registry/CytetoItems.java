package com.cyteto.neo.registry;

import com.cyteto.neo.world.item.CytetoHalfMergeBlockItem;
import com.cyteto.neo.world.item.CytetoPlatformBlockItem;
import com.cyteto.neo.world.item.CytetoStationSurfaceBlockItem;
import com.cyteto.neo.world.item.CytetoTrafficBlockItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Deferred item registry for Cyteto content.
 *
 * <p>Block items are registered under the aliased block item ID of their block.</p>
 */
public final class CytetoItems {
    /**
     * Each registerBlockItem call adds to this register, so those calls must happen before
     * register(IEventBus) attaches it.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("cyteto_neo");

    private CytetoItems() {
    }

    /**
     * Aliases are added before the register is attached, so they are in place when registration
     * runs.
     */
    public static void register(IEventBus modBus) {
        CytetoIdAliases.addItemAliases(ITEMS);
        ITEMS.register(modBus);
    }

    /**
     * The block is read only inside the supplier, so the DeferredBlock may still be unresolved
     * when this is called.
     */
    public static DeferredItem<BlockItem> registerBlockItem(
            String name,
            DeferredBlock<? extends net.minecraft.world.level.block.Block> block) {
        // The aliased block item ID, not the raw name, becomes the item's registry path.
        String registryName = CytetoIdAliases.blockItemId(name);
        return ITEMS.register(registryName, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Registers an item for a partial block that is paired with the given
     * full block.
     */
    public static DeferredItem<BlockItem> registerHalfMergeBlockItem(
            String name,
            DeferredBlock<? extends net.minecraft.world.level.block.Block> block,
            DeferredBlock<? extends net.minecraft.world.level.block.Block> fullBlock) {
        // Both blocks are resolved lazily inside the supplier, so neither needs to be registered
        // yet when this method is called.
        String registryName = CytetoIdAliases.blockItemId(name);
        return ITEMS.register(registryName,
                () -> new CytetoHalfMergeBlockItem(block.get(), fullBlock.get(),
                        new Item.Properties()));
    }

    /**
     * Registers the item form for a platform block, carrying its tooltip key
     * and whether tactile guidance is shown.
     */
    public static DeferredItem<CytetoPlatformBlockItem> registerPlatformBlockItem(
            String name,
            DeferredBlock<? extends net.minecraft.world.level.block.Block> block,
            String tooltipKey,
            boolean showTactileGuidance) {
        // The tooltip key and tactile flag are captured here and passed to the item when it is
        // constructed.
        String registryName = CytetoIdAliases.blockItemId(name);
        return ITEMS.register(registryName,
                () -> new CytetoPlatformBlockItem(block.get(), new Item.Properties(),
                        tooltipKey, showTactileGuidance));
    }

    /**
     * Registers the item form for a station surface block, carrying its
     * tooltip key.
     */
    public static DeferredItem<CytetoStationSurfaceBlockItem> registerStationSurfaceBlockItem(
            String name,
            DeferredBlock<? extends net.minecraft.world.level.block.Block> block,
            String tooltipKey) {
        String registryName = CytetoIdAliases.blockItemId(name);
        return ITEMS.register(registryName,
                () -> new CytetoStationSurfaceBlockItem(block.get(), new Item.Properties(),
                        tooltipKey));
    }

    /**
     * Registers the item form for a traffic block, carrying its tooltip key.
     */
    public static DeferredItem<CytetoTrafficBlockItem> registerTrafficBlockItem(
            String name,
            DeferredBlock<? extends net.minecraft.world.level.block.Block> block,
            String tooltipKey) {
        String registryName = CytetoIdAliases.blockItemId(name);
        return ITEMS.register(registryName,
                () -> new CytetoTrafficBlockItem(block.get(), new Item.Properties(),
                        tooltipKey));
    }
}
