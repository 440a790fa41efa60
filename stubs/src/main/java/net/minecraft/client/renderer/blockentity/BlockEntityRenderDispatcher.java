// Stand-in for the host API.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.Vec3;

public class BlockEntityRenderDispatcher {
    public static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new LinkedHashMap<>();
    public BlockEntityRenderDispatcher() { PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(new BlockEntityRendererProvider.Context()))); }
    public <E extends BlockEntity> void render(E be, float partialTick, PoseStack pose, MultiBufferSource buffers) {
        BlockEntityRenderer<E> renderer = (BlockEntityRenderer<E>) renderers.get(be.getType());
        if (renderer != null && Vec3.atCenterOf(be.getBlockPos()).distanceToSqr(Minecraft.getInstance().gameRenderer.getMainCamera().getPosition()) < Math.pow(renderer.getViewDistance(), 2)) renderer.render(be, partialTick, pose, buffers, LightTexture.pack(0, 15), 0xA0000);
    }
}
