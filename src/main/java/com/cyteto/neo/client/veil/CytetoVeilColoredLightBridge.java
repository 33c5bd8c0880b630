/*
 * Mirrors a list of colored lights into Veil point lights, keeping one render handle per
 * ClusterKey across calls. Each sync updates still-valid handles in place, replaces invalid ones,
 * adds lights for new keys and frees handles whose keys are absent from the list. close frees
 * every remaining handle.
 */
package com.cyteto.neo.client.veil;

import com.cyteto.neo.client.CytetoColoredLightBridge;

import foundry.veil.api.client.render.VeilRenderSystem;
import foundry.veil.api.client.render.light.data.PointLightData;
import foundry.veil.api.client.render.light.renderer.LightRenderHandle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lwjgl.system.NativeResource;

public final class CytetoVeilColoredLightBridge implements CytetoColoredLightBridge {
    private static final float RADIUS = 5.5F;
    private static final float BRIGHTNESS = 1.25F;

    /**
     * Owned by this class: every handle placed here is freed either by sync, when its key
     * disappears or becomes invalid, or by close.
     */
    private final Map<ClusterKey, LightRenderHandle<PointLightData>> handles = new HashMap<>();

    @Override
    public void sync(List<ColoredLight> lights) {
        Set<ClusterKey> retained = new HashSet<>();
        for (ColoredLight light : lights) {
            retained.add(light.key());
            LightRenderHandle<PointLightData> handle = this.handles.get(light.key());
            // A valid handle keeps its native light, so its data is rewritten and marked dirty for
            // the edit to take effect.
            if (handle != null && handle.isValid()) {
                configure(handle.getLightData(), light);
                handle.markDirty();
                continue;
            }

            // Present but invalid handles are freed before replacement, so the map never holds a
            // stale handle.
            if (handle != null) {
                handle.free();
            }
            PointLightData data = new PointLightData();
            configure(data, light);
            handle = VeilRenderSystem.renderer().getLightRenderer().addLight(data);
            this.handles.put(light.key(), handle);
        }

        // Keys not seen in this call are freed and dropped; an empty list therefore frees and
        // removes every handle.
        this.handles.entrySet().removeIf(entry -> {
            if (retained.contains(entry.getKey())) {
                return false;
            }
            entry.getValue().free();
            return true;
        });
    }

    @Override
    public void close() {
        this.handles.values().forEach(NativeResource::free);
        this.handles.clear();
    }

    private static void configure(PointLightData data, ColoredLight light) {
        data.setPosition(light.x(), light.y(), light.z())
                .setColor(light.red(), light.green(), light.blue())
                .setRadius(RADIUS)
                .setBrightness(BRIGHTNESS)
                .setOcclusionEnabled(true);
    }
}
