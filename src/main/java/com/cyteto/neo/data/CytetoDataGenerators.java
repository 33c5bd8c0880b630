package com.cyteto.neo.data;

import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Central NeoForge data-generation entry point.
 */
public final class CytetoDataGenerators {

    private CytetoDataGenerators() {
    }

    /**
     * Registers the resource validation provider.
     */
    public static void gatherData(GatherDataEvent event) {
        // The true flag runs the validation provider on every data run, reading from the event's
        // input paths.
        event.getGenerator().addProvider(
                true,
                new CytetoResourceValidationProvider(event.getInputs()));
    }
}
