// Stand-in for NeoForge's AddPackFindersEvent, written from this mod's calls: a pack is offered
// when its folder, with a pack.mcmeta, is among the mod's resources.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class AddPackFindersEvent extends Event implements IModBusEvent {
    private final PackType packType;
    private final List<Pack> packs = new ArrayList<>();

    public AddPackFindersEvent(PackType packType) {
        this.packType = packType;
    }

    public void addPackFinders(ResourceLocation packLocation, PackType packType, Component packName,
            PackSource packSource, boolean alwaysActive, Pack.Position packPosition) {
        if (this.packType != packType) {
            return;
        }
        String metadata = packLocation.getPath() + "/pack.mcmeta";
        // Only the path is looked up on the class path; NeoForge instead searches the mod file
        // named by the namespace.
        if (AddPackFindersEvent.class.getClassLoader().getResource(metadata) == null) {
            return;
        }
        packs.add(new Pack("mod/" + packLocation, packName, packType, packSource, alwaysActive, packPosition));
    }

    public List<Pack> getPacks() {
        return List.copyOf(packs);
    }
}
