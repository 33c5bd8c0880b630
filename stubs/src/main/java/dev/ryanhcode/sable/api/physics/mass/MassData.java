// Stand-in for Sable's MassData, written from this mod's calls.
package dev.ryanhcode.sable.api.physics.mass;

import javax.annotation.Nullable;

import org.joml.Vector3dc;

public interface MassData {
    double getMass();

    /**
     * In the sub-level's local frame; null while there is no mass.
     */
    @Nullable
    Vector3dc getCenterOfMass();
}
