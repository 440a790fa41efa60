// Host API stand-in.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.*;

public class WorldBorder {
    /**
     * Fixed at the defaults; Minecraft's border can be moved and resized.
     */
    private final double centerX = 0, centerZ = 0, size = 5.9999968E7;
    public boolean isWithinBounds(AABB box) { double h = size / 2; return box.maxX > centerX - h && box.minX < centerX + h && box.maxZ > centerZ - h && box.minZ < centerZ + h; }
}
