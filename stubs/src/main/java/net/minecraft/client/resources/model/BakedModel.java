// Host API stand-in.
package net.minecraft.client.resources.model;

import net.minecraft.resources.*;

public interface BakedModel { ResourceLocation id(); }
