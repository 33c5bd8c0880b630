// Stand-in for Veil's LightRenderHandle, written from this mod's calls: one light added to the
// renderer. Freeing it removes the light; after that, or once the renderer is freed, it is invalid.
package foundry.veil.api.client.render.light.renderer;

import foundry.veil.api.client.render.light.data.LightData;

import org.lwjgl.system.NativeResource;

public interface LightRenderHandle<T extends LightData> extends NativeResource {
    boolean isValid();

    T getLightData();

    /**
     * Tells the renderer the data changed, so it is uploaded again before the next frame.
     */
    void markDirty();
}
