// Host API stand-in.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
    public final Player player; public int selected;
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY), armor = NonNullList.withSize(4, ItemStack.EMPTY), offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }
    public int getContainerSize() { return 41; }
    /**
     * Slots past 40 map to the offhand here; Minecraft returns empty for them.
     */
    private NonNullList<ItemStack> part(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
    private int at(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }
    public ItemStack getItem(int slot) { return part(slot).get(at(slot)); }
    public void setItem(int slot, ItemStack stack) { part(slot).set(at(slot), stack); }
    public ItemStack removeItem(int slot, int count) { ItemStack out = getItem(slot).split(count); if (getItem(slot).isEmpty()) setItem(slot, ItemStack.EMPTY); return out; }
    /**
     * No change counter here; Minecraft counts changes.
     */
    public void setChanged() {}
    public void clearContent() { for (List<ItemStack> part : List.of(items, armor, offhand)) Collections.fill(part, ItemStack.EMPTY); }
}
