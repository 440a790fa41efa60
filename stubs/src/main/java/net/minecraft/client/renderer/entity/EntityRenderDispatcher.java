// Host API stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
    private final EntityRenderer<Entity> renderer = new EntityRenderer<>();
    /**
     * Same renderer for any entity.
     */
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) { return renderer; }
}
