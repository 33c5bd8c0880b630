// Stand-in for Sable's Pose3d, written from this mod's calls: a rigid transform. A local point is
// taken relative to the rotation point, turned by the orientation, then moved to the position.
package dev.ryanhcode.sable.companion.math;

import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.joml.Vector3dc;

public class Pose3d {
    private final Vector3d position = new Vector3d();
    private final Quaterniond orientation = new Quaterniond();
    private final Vector3d rotationPoint = new Vector3d();

    public Pose3d() {
    }

    public Pose3d(Pose3d other) {
        set(other);
    }

    public Pose3d set(Pose3d other) {
        position.set(other.position);
        orientation.set(other.orientation);
        rotationPoint.set(other.rotationPoint);
        return this;
    }

    public Vector3d position() {
        return position;
    }

    /**
     * Local to world, in place.
     */
    public Vector3d transformPosition(Vector3d point) {
        return transformPosition(point, point);
    }

    public Vector3d transformPosition(Vector3dc point, Vector3d dest) {
        return orientation.transform(dest.set(point).sub(rotationPoint)).add(position);
    }

    /**
     * World to local for a direction, in place: only the rotation is undone.
     */
    public Vector3d transformNormalInverse(Vector3d normal) {
        return orientation.transformInverse(normal);
    }
}
