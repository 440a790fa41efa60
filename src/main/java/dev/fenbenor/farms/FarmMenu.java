package dev.fenbenor.farms;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

public class FarmMenu extends AbstractContainerMenu {
    public final FarmEntity farm;
    private final ContainerData data;

    /**
     * Client-side constructor: the farm is looked up at the given position in the player's level,
     * and the four data values start at zero until the server syncs them.
     */
    public FarmMenu(int id, Inventory inv, BlockPos pos) {
        this(id, inv, (FarmEntity) inv.f_35978_.m_9236_().m_7702_(pos), new SimpleContainerData(4));
    }

    public FarmMenu(int id, Inventory inv, FarmEntity farm, ContainerData data) {
        super((MenuType) FuturisticFarms.FARM_MENU.get(), id);
        this.farm = farm;
        this.data = data;
        // Slot order is fixed: 0 is the net, 1-9 the output grid, 10-36 the player's main
        // inventory, 37-45 the hotbar. The index ranges in m_7648_ depend on this order.
        m_38897_(new SlotItemHandler(farm.inventory, 0, 18, 35));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) m_38897_(new SlotItemHandler(farm.inventory, 1 + row * 3 + col, 116 + col * 18, 25 + row * 18) {
                // Output slots accept no items from the player. They can only be emptied.
                public boolean m_5857_(ItemStack stack) { return false; }
            });
        }
        for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 114 + row * 18));
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inv, col, 8 + col * 18, 172));
        // Registers the four values read by energy(), progress() and status().
        m_38884_(data);
    }

    // Energy is synced as two 16-bit halves in data slots 0 and 1.
    public int energy() { return (data.m_6413_(0) & 65535) | ((data.m_6413_(1) & 65535) << 16); }
    public int progress() { return data.m_6413_(2); }
    public int status() { return data.m_6413_(3); }
    public boolean m_6875_(Player player) { return m_38889_(ContainerLevelAccess.m_39289_(farm.m_58904_(), farm.m_58899_()), player, farm.m_58900_().m_60734_()); }

    /**
     * Moves the stack out of slot index into another range. Returns a copy of the original stack,
     * or an empty stack when nothing could move.
     */
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        if (index < 10) {
            // The true argument fills the player's slots 10-45 from the end, so the hotbar is
            // tried first.
            if (!m_38903_(stack, 10, 46, true)) return ItemStack.f_41583_;
        } else if (CaptureNet.occupied(stack)) {
            if (!m_38903_(stack, 0, 1, false)) return ItemStack.f_41583_;
        } else if (index < 37) {
            if (!m_38903_(stack, 37, 46, false)) return ItemStack.f_41583_;
        } else if (!m_38903_(stack, 10, 37, false)) return ItemStack.f_41583_;
        // A fully moved stack leaves the slot holding the empty stack.
        if (stack.m_41619_()) slot.m_269060_(ItemStack.f_41583_); else slot.m_6654_();
        slot.m_142406_(player, stack);
        return copy;
    }
}
