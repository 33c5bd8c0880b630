// Stand-in for Veil's VeilRenderer, written from this mod's calls.
package foundry.veil.api.client.render;

import foundry.veil.api.client.render.light.renderer.LightRenderer;

public final class VeilRenderer {
    private final LightRenderer lightRenderer = new LightRenderer();

    VeilRenderer() {
    }

    public LightRenderer getLightRenderer() {
        return lightRenderer;
    }
}
