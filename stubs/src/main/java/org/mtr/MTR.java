// Stand-in for MTR's mod entry, written from this mod's calls: it registers the platform screen
// door block and its item. The host constructs it when MTR is in its mod list.
package org.mtr;

import org.mtr.block.BlockPSDDoor;
import org.mtr.item.ItemPSDDoor;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod("mtr")
public final class MTR {
    private static final String MOD_ID = "mtr";
    private static final ResourceLocation PSD_DOOR = ResourceLocation.fromNamespaceAndPath(MOD_ID, "psd_door_1");

    public MTR(IEventBus modBus) {
        modBus.addListener(RegisterEvent.class, MTR::register);
    }

    private static void register(RegisterEvent event) {
        event.register(Registries.BLOCK, PSD_DOOR,
                () -> new BlockPSDDoor(BlockBehaviour.Properties.of().noOcclusion().strength(2.0F)));
        event.register(Registries.ITEM, PSD_DOOR,
                () -> new ItemPSDDoor(BuiltInRegistries.BLOCK.get(PSD_DOOR), new Item.Properties()));
    }
}
