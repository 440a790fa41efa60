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
    private ItemStack cached = ItemStack.f_41583_;
    private Mob preview;

    public FarmScreen(FarmMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97727_ = 196;
        this.f_97731_ = 103;
    }

    protected void m_7286_(GuiGraphics g, float partial, int mouseX, int mouseY) {
        int x = this.f_97735_, y = this.f_97736_;
        g.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFF141D29);
        g.m_280509_(x + 2, y + 2, x + 174, y + 3, this.f_97732_.farm.tier().color);
        g.m_280509_(x + 43, y + 23, x + 110, y + 78, 0xFF0B3542);
        for (Slot slot : ((FarmMenu) this.f_97732_).f_38839_) {
            g.m_280509_(x + slot.f_40220_ - 1, y + slot.f_40221_ - 1, x + slot.f_40220_ + 17, y + slot.f_40221_ + 17, 0xFF507080);
            g.m_280509_(x + slot.f_40220_, y + slot.f_40221_, x + slot.f_40220_ + 16, y + slot.f_40221_ + 16, 0xFF0D141E);
        }
        g.m_280509_(x + 8, y + 83, x + 168, y + 88, 0xFF344353);
        // The bar is 160 px wide, and the sum is done in long because the energy product can pass
        // the int range. For example, 50,000 of iron's 100,000 gives 80 px.
        g.m_280509_(x + 8, y + 83, x + 8 + (int) ((long) ((FarmMenu) this.f_97732_).energy() * 160L / ((FarmMenu) this.f_97732_).farm.tier().capacity), y + 88, ((FarmMenu) this.f_97732_).farm.tier().color);
        g.m_280509_(x + 43, y + 73, x + 110, y + 77, 0xFF243746);
        // The bar is 67 px wide, in int arithmetic. For example, 320 of 640 ticks gives 33 px.
        g.m_280509_(x + 43, y + 73, x + 43 + ((FarmMenu) this.f_97732_).progress() * 67 / ((FarmMenu) this.f_97732_).farm.tier().cycle, y + 77, 0xFFF4FFFF);
        ItemStack current = this.f_97732_.m_38853_(0).m_7993_();
        // The preview mob is rebuilt only when the net stack changes. A copy is cached so that a
        // later change to the slot's own stack still counts as a change.
        if (!ItemStack.m_41728_(this.cached, current)) {
            this.cached = current.m_41777_();
            // A failed restore leaves no preview instead of breaking the screen.
            try { this.preview = CaptureNet.restore(current, this.f_96541_.f_91073_); }
            catch (RuntimeException ex) { this.preview = null; }
        }
        if (this.preview != null) {
            // 33 is divided by the larger of the mob's two sizes, each floored at 1, and the
            // result is at least 1. A size of 2.0 gives 16, and 0.5 gives 33.
            int scale = Math.max(1, (int) (33.0F / Math.max(1.0F, Math.max(this.preview.m_20206_(), this.preview.m_20205_()))));
            g.m_280588_(x + 44, y + 24, x + 109, y + 72);
            InventoryScreen.m_274545_(g, x + 76, y + 69, scale, 0.0F, 0.0F, this.preview);
            g.m_280618_();
        }
    }

    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280614_(this.f_96547_, this.f_96539_, 8, 7, 0xFFD8FAFF, false);
        g.m_280056_(this.f_96547_, "Red", 17, 23, 0xFF90AEBD, false);
        String[] states = {"Inserta una red", "Sin energía", "Produciendo", "Salida llena", "Error de loot"};
        // Status is clamped to 0-4, so an unexpected synced value still picks a label instead of
        // indexing past the array.
        g.m_280056_(this.f_96547_, states[Math.max(0, Math.min(4, ((FarmMenu) this.f_97732_).status()))], 8, 92, 0xFFA9C8D5, false);
        g.m_280614_(this.f_96547_, this.f_169604_, 8, this.f_97731_, 0xFFA9C8D5, false);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        this.m_280273_(g);
        super.m_88315_(g, mx, my, partial);
        this.m_280072_(g, mx, my);
        // The hover areas reach one pixel beyond the energy and progress bars.
        if (mx >= this.f_97735_ + 8 && mx <= this.f_97735_ + 168 && my >= this.f_97736_ + 82 && my <= this.f_97736_ + 89) g.m_280557_(this.f_96547_, Component.m_237113_(((FarmMenu) this.f_97732_).energy() + " / " + ((FarmMenu) this.f_97732_).farm.tier().capacity + " FE · " + ((FarmMenu) this.f_97732_).farm.tier().cost + " FE/t"), mx, my);
        if (mx >= this.f_97735_ + 43 && mx <= this.f_97735_ + 110 && my >= this.f_97736_ + 73 && my <= this.f_97736_ + 78) g.m_280557_(this.f_96547_, Component.m_237113_(((FarmMenu) this.f_97732_).progress() + " / " + ((FarmMenu) this.f_97732_).farm.tier().cycle + " ticks"), mx, my);
    }
}
