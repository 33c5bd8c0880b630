// Stand-in for Veil's PointLightData, written from this mod's calls: a light at a point, fading out
// at its radius. Every setter keeps its value and returns the same data for chaining.
package foundry.veil.api.client.render.light.data;

import org.joml.Vector3d;
import org.joml.Vector3dc;

public class PointLightData extends LightData {
    private final Vector3d position = new Vector3d();
    private float radius = 1.0F;
    private boolean occlusionEnabled;

    public Vector3dc getPosition() {
        return position;
    }

    public PointLightData setPosition(double x, double y, double z) {
        position.set(x, y, z);
        return this;
    }

    @Override
    public PointLightData setColor(float red, float green, float blue) {
        super.setColor(red, green, blue);
        return this;
    }

    @Override
    public PointLightData setBrightness(float brightness) {
        super.setBrightness(brightness);
        return this;
    }

    public PointLightData setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public PointLightData setOcclusionEnabled(boolean occlusionEnabled) {
        this.occlusionEnabled = occlusionEnabled;
        return this;
    }
}
