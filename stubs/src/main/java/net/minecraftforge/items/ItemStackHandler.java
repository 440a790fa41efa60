// Host API stand-in.
package net.minecraftforge.items;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;
    public ItemStackHandler(int size) { stacks = NonNullList.withSize(size, ItemStack.EMPTY); }
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); onContentsChanged(slot); }
    public int getSlots() { return stacks.size(); }
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty()) return ItemStack.EMPTY;
        if (!isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks.get(slot);
        if (!existing.isEmpty() && !ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
        int room = Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - existing.getCount();
        if (room <= 0) return stack;
        int n = Math.min(room, stack.getCount());
        // Always stores a new copy; Forge's handler stores the inserted stack itself in an empty
        // slot and grows an existing one in place.
        if (!simulate) { stacks.set(slot, stack.copyWithCount(existing.getCount() + n)); onContentsChanged(slot); }
        return stack.copyWithCount(stack.getCount() - n);
    }
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount == 0) return ItemStack.EMPTY;
        ItemStack existing = stacks.get(slot);
        if (existing.isEmpty()) return ItemStack.EMPTY;
        int n = Math.min(amount, Math.min(existing.getCount(), existing.getMaxStackSize()));
        // An emptied slot keeps a zero-count copy here, where Forge's handler sets ItemStack.EMPTY
        // and hands back the stored stack itself.
        if (!simulate) { stacks.set(slot, existing.copyWithCount(existing.getCount() - n)); onContentsChanged(slot); }
        return existing.copyWithCount(n);
    }
    public int getSlotLimit(int slot) { return 64; }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
    public CompoundTag serializeNBT() {
        ListTag list = new ListTag();
        for (int i = 0; i < stacks.size(); i++) if (!stacks.get(i).isEmpty()) { CompoundTag c = new CompoundTag(); c.putInt("Slot", i); list.add(stacks.get(i).save(c)); }
        CompoundTag nbt = new CompoundTag(); nbt.put("Items", list); nbt.putInt("Size", stacks.size());
        return nbt;
    }
    public void deserializeNBT(CompoundTag nbt) {
        stacks = NonNullList.withSize(nbt.contains("Size", Tag.TAG_INT) ? nbt.getInt("Size") : stacks.size(), ItemStack.EMPTY);
        for (Tag t : nbt.getList("Items", Tag.TAG_COMPOUND)) { CompoundTag c = (CompoundTag) t; int slot = c.getInt("Slot"); if (slot >= 0 && slot < stacks.size()) stacks.set(slot, ItemStack.of(c)); }
        onLoad();
    }
    protected void onLoad() {}
    protected void onContentsChanged(int slot) {}
}
