// Host API stand-in.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.level.block.state.*;
import org.joml.*;

public class ModelBlockRenderer {
    public record Draw(BakedModel model, int light) {}
    public final List<Draw> draws = new ArrayList<>();
    /**
     * Only logs model and light; writes no quads.
     */
    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float red, float green, float blue, int light, int overlay) { draws.add(new Draw(model, light)); }
}
