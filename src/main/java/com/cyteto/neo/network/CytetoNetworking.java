/*
 * Registers the mod's three client-to-server payloads under the "cyteto_neo" namespace. register
 * hooks registerPayloads onto the given mod event bus, and registerPayloads runs when
 * RegisterPayloadHandlersEvent fires. It wires each payload's type, stream codec and static
 * handler together.
 */
package com.cyteto.neo.network;

import com.cyteto.neo.network.payload.CycleShapePayload;
import com.cyteto.neo.network.payload.CycleVisualOffsetPayload;
import com.cyteto.neo.network.payload.UpdateGlassSeamPlacementModePayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class CytetoNetworking {

    /**
     * Both sides must agree on this version, so change it whenever any payload's wire format
     * changes.
     */
    private static final String NETWORK_VERSION = "1";

    private CytetoNetworking() {
    }

    public static void register(final IEventBus modBus) {
        modBus.addListener(CytetoNetworking::registerPayloads);
    }

    private static void registerPayloads(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("cyteto_neo").versioned(NETWORK_VERSION);
        // playToServer accepts these payloads only from the client during the play phase; each
        // handler receives the decoded record and the sending context.
        registrar.playToServer(
                CycleShapePayload.TYPE,
                CycleShapePayload.STREAM_CODEC,
                (payload, context) -> CycleShapePayload.handle(payload, context));
        registrar.playToServer(
                CycleVisualOffsetPayload.TYPE,
                CycleVisualOffsetPayload.STREAM_CODEC,
                (payload, context) -> CycleVisualOffsetPayload.handle(payload, context));
        registrar.playToServer(
                UpdateGlassSeamPlacementModePayload.TYPE,
                UpdateGlassSeamPlacementModePayload.STREAM_CODEC,
                (payload, context) -> UpdateGlassSeamPlacementModePayload.handle(payload, context));
    }
}
