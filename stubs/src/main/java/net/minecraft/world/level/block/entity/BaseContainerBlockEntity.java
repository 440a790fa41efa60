// Host API stand-in.
package net.minecraft.world.level.block.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.items.*;
import net.minecraftforge.items.wrapper.*;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container {
    protected final NonNullList<ItemStack> items;
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> new InvWrapper(this));
    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) { super(type, pos, state); items = NonNullList.withSize(size, ItemStack.EMPTY); }
    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public ItemStack removeItem(int slot, int count) { ItemStack out = items.get(slot).split(count); if (items.get(slot).isEmpty()) items.set(slot, ItemStack.EMPTY); setChanged(); return out; }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }
    public void clearContent() { Collections.fill(items, ItemStack.EMPTY); }
    public void load(CompoundTag tag) {
        clearContent();
        for (Tag t : tag.getList("Items", Tag.TAG_COMPOUND)) { CompoundTag c = (CompoundTag) t; int slot = c.getByte("Slot") & 255; if (slot < items.size()) items.set(slot, ItemStack.of(c)); }
    }
    protected void saveAdditional(CompoundTag tag) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) { CompoundTag c = new CompoundTag(); c.putByte("Slot", (byte) i); list.add(items.get(i).save(c)); }
        tag.put("Items", list);
    }
    /**
     * This stub hands out the item handler even after the block entity is removed, while Forge
     * checks removal first and falls through to super.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return cap == ForgeCapabilities.ITEM_HANDLER ? handler.cast() : super.getCapability(cap, side); }
    public void invalidateCaps() { super.invalidateCaps(); handler.invalidate(); }
    public void reviveCaps() { super.reviveCaps(); handler = LazyOptional.of(() -> new InvWrapper(this)); }
}
