// Stand-in for Veil's LightData, written from this mod's calls: what every light has.
package foundry.veil.api.client.render.light.data;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public abstract class LightData {
    protected final Vector3f color = new Vector3f(1.0F);
    protected float brightness = 1.0F;

    public Vector3fc getColor() {
        return color;
    }

    public LightData setColor(float red, float green, float blue) {
        color.set(red, green, blue);
        return this;
    }

    public LightData setBrightness(float brightness) {
        this.brightness = brightness;
        return this;
    }
}
