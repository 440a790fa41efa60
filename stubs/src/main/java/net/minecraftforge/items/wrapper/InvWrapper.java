// Host API stand-in.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;
    public InvWrapper(Container inv) { this.inv = inv; }
    public int getSlots() { return inv.getContainerSize(); }
    public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !inv.canPlaceItem(slot, stack)) return stack;
        ItemStack in = inv.getItem(slot);
        if (!in.isEmpty() && !ItemHandlerHelper.canItemStacksStack(stack, in)) return stack;
        int room = Math.min(stack.getMaxStackSize(), getSlotLimit(slot)) - in.getCount();
        if (room <= 0) return stack;
        int n = Math.min(room, stack.getCount());
        if (!simulate) { inv.setItem(slot, stack.copyWithCount(in.getCount() + n)); inv.setChanged(); }
        return ItemHandlerHelper.copyStackWithSize(stack, stack.getCount() - n);
    }
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack in = inv.getItem(slot);
        if (amount == 0 || in.isEmpty()) return ItemStack.EMPTY;
        int n = Math.min(amount, Math.min(in.getCount(), in.getMaxStackSize()));
        // Unlike Forge's wrapper, removal here is not followed by setChanged.
        return simulate ? in.copyWithCount(n) : inv.removeItem(slot, n);
    }
    public void setStackInSlot(int slot, ItemStack stack) { inv.setItem(slot, stack); }
    public int getSlotLimit(int slot) { return inv.getMaxStackSize(); }
    public boolean isItemValid(int slot, ItemStack stack) { return inv.canPlaceItem(slot, stack); }
}
