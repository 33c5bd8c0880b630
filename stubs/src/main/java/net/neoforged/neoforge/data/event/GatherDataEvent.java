// Stand-in for NeoForge's GatherDataEvent, written from this mod's calls.
package net.neoforged.neoforge.data.event;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final DataGenerator generator;
    private final List<Path> inputs;

    public GatherDataEvent(DataGenerator generator, Collection<Path> inputs) {
        this.generator = generator;
        this.inputs = List.copyOf(inputs);
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public Collection<Path> getInputs() {
        return inputs;
    }
}
