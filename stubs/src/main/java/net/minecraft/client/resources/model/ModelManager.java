// Host API stand-in.
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.resources.*;

public class ModelManager {
    private record Model(ResourceLocation id) implements BakedModel {}
    private final BakedModel missing = new Model(new ResourceLocation("builtin/missing"));
    private final Map<ResourceLocation, BakedModel> models = new HashMap<>();
    /**
     * Loads only given ids whose model JSON is on the class path.
     */
    public ModelManager(Set<ResourceLocation> additional) {
        for (ResourceLocation id : additional) if (ModelManager.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/models/" + id.getPath() + ".json") != null) models.put(id, new Model(id));
    }
    public BakedModel getModel(ResourceLocation id) { return models.getOrDefault(id, missing); }
}
