// Host API stand-in.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
    public static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new LinkedHashMap<>();
    /**
     * Minecraft builds renderers on resource reload, not here.
     */
    public BlockEntityRenderDispatcher() { PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(new BlockEntityRendererProvider.Context()))); }
}
