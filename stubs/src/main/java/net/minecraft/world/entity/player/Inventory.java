// Stand-in for the host API.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;
import net.minecraftforge.items.wrapper.*;

public class Inventory implements Container {
    public final Player player; public int selected;
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY), armor = NonNullList.withSize(4, ItemStack.EMPTY), offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }
    public int getContainerSize() { return 41; }
    private NonNullList<ItemStack> part(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
    private int at(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }
    public ItemStack getItem(int slot) { return part(slot).get(at(slot)); }
    public void setItem(int slot, ItemStack stack) { part(slot).set(at(slot), stack); }
    public ItemStack removeItem(int slot, int count) { ItemStack out = getItem(slot).split(count); if (getItem(slot).isEmpty()) setItem(slot, ItemStack.EMPTY); return out; }
    public void setChanged() {}
    public void clearContent() { items.clear(); armor.clear(); offhand.clear(); }
    public boolean add(ItemStack stack) { ItemStack rest = ItemHandlerHelper.insertItemStacked(new InvWrapper(this) { public int getSlots() { return 36; } }, stack.copy(), false); stack.setCount(rest.getCount()); return rest.isEmpty(); }
}
