// Host API stand-in.
package net.minecraftforge.items;

import net.minecraft.world.item.*;

public class ItemHandlerHelper {
    /**
     * Unlike Forge, there is no capability compatibility check between the two stacks.
     */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) { return !a.isEmpty() && ItemStack.isSameItemSameTags(a, b); }
    public static ItemStack copyStackWithSize(ItemStack stack, int size) { return size == 0 ? ItemStack.EMPTY : stack.copyWithCount(size); }
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        if (inventory == null || stack.isEmpty()) return stack;
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < inventory.getSlots() && !stack.isEmpty(); i++) {
                ItemStack in = inventory.getStackInSlot(i);
                if (pass == 0 ? canItemStacksStack(in, stack) && stack.isStackable() : in.isEmpty()) stack = inventory.insertItem(i, stack, simulate);
            }
        return stack;
    }
}
