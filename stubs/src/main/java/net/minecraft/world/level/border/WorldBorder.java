// Stand-in for the host API.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.*;

public class WorldBorder {
    private double centerX, centerZ, size = 5.9999968E7;
    public void setSize(double size) { this.size = size; }
    public boolean isWithinBounds(AABB box) { double h = size / 2; return box.maxX > centerX - h && box.minX < centerX + h && box.maxZ > centerZ - h && box.minZ < centerZ + h; }
}
