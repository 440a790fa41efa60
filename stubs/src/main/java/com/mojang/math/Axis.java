// Stand-in for the host API.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis XP = rad -> new Quaternionf().rotationX(rad), YP = rad -> new Quaternionf().rotationY(rad), ZP = rad -> new Quaternionf().rotationZ(rad);
    Quaternionf rotation(float radians);
    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
