// Host API stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult {
    /**
     * Location and inside have no getters here, while Minecraft exposes getLocation and isInside.
     */
    private final Vec3 location; private final Direction direction; private final BlockPos blockPos; private final boolean inside;
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) { this.location = location; this.direction = direction; this.blockPos = blockPos; this.inside = inside; }
    public Direction getDirection() { return direction; }
    public BlockPos getBlockPos() { return blockPos; }
}
