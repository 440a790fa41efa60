// Host API stand-in.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public class InventoryScreen {
    /**
     * Ignores mouseX and mouseY; the game turns the entity toward them.
     */
    public static void renderEntityInInventoryFollowsMouse(GuiGraphics g, int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
        PoseStack pose = new PoseStack(); pose.translate(x, y, 50); pose.scale(scale, scale, -scale);
        Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(entity).render(entity, 0, 1, pose, type -> null, LightTexture.FULL_BRIGHT);
        int w = (int) (entity.getBbWidth() * scale / 2), h = (int) (entity.getBbHeight() * scale);
        g.fill(x - w, y - h, x + w, y, 0xFF8FBF7F);
    }
}
