// Stand-in for Veil's LightRenderer, written from this mod's calls: it keeps the live lights in the
// order they were added, and which of them changed since the last upload.
package foundry.veil.api.client.render.light.renderer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import foundry.veil.api.client.render.light.data.LightData;

import org.lwjgl.system.NativeResource;

public final class LightRenderer implements NativeResource {
    private final List<Handle<?>> lights = new CopyOnWriteArrayList<>();

    public <T extends LightData> LightRenderHandle<T> addLight(T lightData) {
        Handle<T> handle = new Handle<>(lightData);
        lights.add(handle);
        return handle;
    }

    public List<? extends LightRenderHandle<?>> getLights() {
        return List.copyOf(lights);
    }

    /**
     * Drops every light, leaving their handles invalid.
     */
    @Override
    public void free() {
        lights.forEach(light -> light.valid = false);
        lights.clear();
    }

    private final class Handle<T extends LightData> implements LightRenderHandle<T> {
        private final T data;
        private volatile boolean valid = true;
        private volatile boolean dirty = true;

        private Handle(T data) {
            this.data = data;
        }

        @Override
        public boolean isValid() {
            return valid;
        }

        @Override
        public T getLightData() {
            return data;
        }

        @Override
        public void markDirty() {
            dirty = true;
        }

        @Override
        public void free() {
            if (valid) {
                valid = false;
                lights.remove(this);
            }
        }
    }
}
