/*
 * Draws the farm's client screen from solid fills. Each frame it draws slot frames, an energy bar
 * and a progress bar scaled to the farm's tier, and a live preview of the mob held in the net
 * slot. The preview is rebuilt only when the net stack changes. Labels show a status line chosen
 * by the synced status value, and hovering either bar shows its exact numbers.
 */
package dev.fenbenor.farms;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class FarmScreen extends AbstractContainerScreen<FarmMenu> {
    /**
     * Copy of the last net stack seen, compared each frame to decide whether the preview must be
     * rebuilt.
     */
    private ItemStack cached = ItemStack.EMPTY;
    /**
     * Mob restored from the net; null when nothing could be restored.
     */
    private Mob preview;

    public FarmScreen(FarmMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Taller than the default panel so the bars and status line fit above the player
        // inventory.
        this.imageHeight = 196;
        this.inventoryLabelY = 103;
    }

    protected void renderBg(GuiGraphics g, float partial, int mouseX, int mouseY) {
        int x = this.leftPos, y = this.topPos;
        g.fill(x, y, x + this.imageWidth, y + this.imageHeight, 0xFF141D29);
        g.fill(x + 2, y + 2, x + 174, y + 3, this.menu.farm.tier().color);
        g.fill(x + 43, y + 23, x + 110, y + 78, 0xFF0B3542);
        for (Slot slot : this.menu.slots) {
            g.fill(x + slot.x - 1, y + slot.y - 1, x + slot.x + 17, y + slot.y + 17, 0xFF507080);
            g.fill(x + slot.x, y + slot.y, x + slot.x + 16, y + slot.y + 16, 0xFF0D141E);
        }
        g.fill(x + 8, y + 83, x + 168, y + 88, 0xFF344353);
        // Scales energy to 160 pixels, using long math. For example, 50,000 of iron's 100,000
        // capacity gives 80 pixels.
        g.fill(x + 8, y + 83, x + 8 + (int) (this.menu.energy() * 160L / this.menu.farm.tier().capacity), y + 88, this.menu.farm.tier().color);
        g.fill(x + 43, y + 73, x + 110, y + 77, 0xFF243746);
        // Integer width progress*67/cycle; for example, 320 of iron's 640 ticks gives 33 pixels.
        g.fill(x + 43, y + 73, x + 43 + this.menu.progress() * 67 / this.menu.farm.tier().cycle, y + 77, 0xFFF4FFFF);
        ItemStack current = this.menu.getSlot(0).getItem();
        // Compares item, count and tags, so restoring only runs when the net actually changes.
        if (!ItemStack.matches(this.cached, current)) {
            this.cached = current.copy();
            // A failed restore just leaves no preview instead of breaking the screen.
            try { this.preview = CaptureNet.restore(current, this.minecraft.level); }
            catch (RuntimeException ex) { this.preview = null; }
        }
        if (this.preview != null) {
            // Fits the mob's larger bounding dimension to about 33 pixels. A 1.95-tall mob gets
            // scale 16, and anything under 1 block gets 33.
            int scale = Math.max(1, (int) (33.0F / Math.max(1.0F, Math.max(this.preview.getBbHeight(), this.preview.getBbWidth()))));
            // Clips the model to the preview box so large mobs do not spill over the slots.
            g.enableScissor(x + 44, y + 24, x + 109, y + 72);
            InventoryScreen.renderEntityInInventoryFollowsMouse(g, x + 76, y + 69, scale, 0.0F, 0.0F, this.preview);
            g.disableScissor();
        }
    }

    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        g.drawString(this.font, this.title, 8, 7, 0xFFD8FAFF, false);
        g.drawString(this.font, "Red", 17, 23, 0xFF90AEBD, false);
        String[] states = {"Inserta una red", "Sin energía", "Produciendo", "Salida llena", "Error de loot"};
        // Clamps the status to 0–4, so out-of-range values show the first or last message.
        g.drawString(this.font, states[Math.max(0, Math.min(4, this.menu.status()))], 8, 92, 0xFFA9C8D5, false);
        g.drawString(this.font, this.playerInventoryTitle, 8, this.inventoryLabelY, 0xFFA9C8D5, false);
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float partial) {
        this.renderBackground(g);
        super.render(g, mx, my, partial);
        this.renderTooltip(g, mx, my);
        // The hover area matches the energy bar with one pixel of margin and also shows the tier's
        // per-tick cost.
        if (mx >= this.leftPos + 8 && mx <= this.leftPos + 168 && my >= this.topPos + 82 && my <= this.topPos + 89) g.renderTooltip(this.font, Component.literal(this.menu.energy() + " / " + this.menu.farm.tier().capacity + " FE · " + this.menu.farm.tier().cost + " FE/t"), mx, my);
        if (mx >= this.leftPos + 43 && mx <= this.leftPos + 110 && my >= this.topPos + 73 && my <= this.topPos + 78) g.renderTooltip(this.font, Component.literal(this.menu.progress() + " / " + this.menu.farm.tier().cycle + " ticks"), mx, my);
    }
}
