/*
 * Starts the mod in a client launcher and checks what registration left behind: the mod's block
 * and item ids, the creative tabs and whether they cover every mod item, the serverbound payload
 * ids, the mod's key mappings and the texture pack. The private ids helper narrows a registry key
 * set to the mod's namespace and keeps only the paths, so counts and names leave out entries from
 * other namespaces.
 */
package com.cyteto.neo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Loads the mod on the client as the host does and checks what registration gives.
 */
class CytetoClientLoadTest {
    @Test
    void clientLoadRegistersBlocksItemsTabsPayloadsKeysAndPack() throws Exception {
        Launcher launcher = Launcher.start("client", Map.of());

        Set<String> blockIds = ids(BuiltInRegistries.BLOCK.keySet());
        Set<String> itemIds = ids(BuiltInRegistries.ITEM.keySet());
        // Both counts cover only the mod's namespace; there is one more block than item, and the
        // next two asserts pin 9419 as a block with no item.
        assertEquals(3844, blockIds.size());
        assertEquals(3843, itemIds.size());
        assertTrue(blockIds.contains("9419"));
        assertFalse(itemIds.contains("9419"), "the legacy LED carrier has no item");

        List<CreativeModeTab> tabs = BuiltInRegistries.CREATIVE_MODE_TAB.stream().toList();
        // This counts the whole tab registry, not only the mod's namespace, and each tab's display
        // list must be non-empty, named by its display name on failure.
        assertEquals(4, tabs.size());
        tabs.forEach(tab -> assertFalse(tab.getDisplayItems().isEmpty(), tab.getDisplayName().getString()));
        Set<Item> tabbed = tabs.stream().flatMap(tab -> tab.getSearchTabDisplayItems().stream())
                .map(ItemStack::getItem).collect(Collectors.toSet());
        // The search display items are gathered once into a set, so each mod item costs one
        // lookup; an item shown in no tab fails with its id.
        BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(Cyteto.MOD_ID))
                .forEach(id -> assertTrue(tabbed.contains(BuiltInRegistries.ITEM.get(id)), id + " is in no tab"));

        // Set equality, so an extra payload fails as surely as a missing one.
        assertEquals(Set.of("cycle_shape", "cycle_visual_offset", "update_glass_seam_placement_mode"),
                ids(PayloadRegistrar.serverbound().keySet()));
        assertEquals(Set.of("key.cyteto_neo.cycle_shape", "key.cyteto_neo.cycle_x_offset", "key.cyteto_neo.cycle_z_offset"),
                java.util.Arrays.stream(Minecraft.getInstance().options.keyMappings).map(KeyMapping::getName)
                        .filter(name -> name.startsWith("key.cyteto_neo.")).collect(Collectors.toSet()));

        // Only the first pack the launcher found is checked; the two maps are then looked up on
        // the mod's class loader under the pack's folder.
        Pack pack = launcher.packs.getFirst();
        assertEquals("mod/cyteto_neo:resourcepacks/cyteto_pbr", pack.id());
        assertEquals(Pack.Position.TOP, pack.defaultPosition());
        assertFalse(pack.required());
        String maps = "resourcepacks/cyteto_pbr/assets/cyteto_neo/textures/block/";
        for (String map : List.of("metal_fitting_red_oxide_n.png", "metal_fitting_red_oxide_s.png")) {
            assertNotNull(Cyteto.class.getClassLoader().getResource(maps + map), map + " is not in the pack");
        }
    }

    private static Set<String> ids(Set<ResourceLocation> locations) {
        return locations.stream().filter(id -> id.getNamespace().equals(Cyteto.MOD_ID))
                .map(ResourceLocation::getPath).collect(Collectors.toSet());
    }
}
