// Host API stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class Screen {
    protected final Component title; protected Minecraft minecraft; protected Font font; public int width, height;
    protected Screen(Component title) { this.title = title; }
    public final void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; this.font = minecraft.font; this.width = width; this.height = height; init(); }
    protected void init() {}
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}
    /**
     * Fills one flat colour, where the game draws a gradient or dirt backdrop.
     */
    public void renderBackground(GuiGraphics g) { g.fill(0, 0, width, height, 0xC0101010); }
}
