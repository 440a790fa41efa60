// Host API stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import org.joml.*;

public class EntityRenderer<T extends Entity> {
    public record Draw(Entity entity, int light) {}
    public final List<Draw> draws = new ArrayList<>();
    /**
     * Only records the entity and light; draws nothing.
     */
    public void render(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) { draws.add(new Draw(entity, light)); }
}
