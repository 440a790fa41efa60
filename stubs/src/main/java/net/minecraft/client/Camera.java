// Host API stand-in.
package net.minecraft.client;

import net.minecraft.world.phys.*;

public class Camera {
    private Vec3 position = Vec3.ZERO;
    public Vec3 getPosition() { return position; }
    /**
     * Public here; the game's Camera keeps this setter protected.
     */
    public void setPosition(Vec3 position) { this.position = position; }
}
