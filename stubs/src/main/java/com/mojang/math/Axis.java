// Host API stand-in.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    /**
     * Only two of the game's six axes exist in this stub.
     */
    Axis YP = rad -> new Quaternionf().rotationY(rad), ZP = rad -> new Quaternionf().rotationZ(rad);
    Quaternionf rotation(float radians);
    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
