// Host API stand-in.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.*;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level; public LocalPlayer player; public Screen screen;
    public final GameRenderer gameRenderer = new GameRenderer(); public final Font font = new Font();
    private final ModelManager modelManager; private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(); private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    public Minecraft(Set<ResourceLocation> additionalModels) { modelManager = new ModelManager(additionalModels); instance = this; }
    public static Minecraft getInstance() { return instance; }
    /**
     * Sizes every new screen to a fixed 427 × 240, where the game uses the window's scaled size,
     * and the old screen gets no removed call.
     */
    public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(this, 427, 240); }
    public ModelManager getModelManager() { return modelManager; }
    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }
}
