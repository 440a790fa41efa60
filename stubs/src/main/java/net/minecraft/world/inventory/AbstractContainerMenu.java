// Host API stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final List<ContainerData> data = new ArrayList<>(); private final List<Integer> dataIndex = new ArrayList<>();
    private final MenuType<?> menuType; public final int containerId;
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type"); return menuType; }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected void addDataSlots(ContainerData values) { for (int i = 0; i < values.getCount(); i++) { data.add(values); dataIndex.add(i); } }
    public Slot getSlot(int index) { return slots.get(index); }
    public void setData(int id, int value) { data.get(id).set(dataIndex.get(id), value); }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    /**
     * Empty here; Minecraft returns or drops the carried stack.
     */
    public void removed(Player player) {}
    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
    }
    public void sendTo(AbstractContainerMenu remote) {
        if (remote == null || remote.containerId != containerId) return;
        for (int i = 0; i < slots.size(); i++) if (!ItemStack.matches(slots.get(i).getItem(), remote.getSlot(i).getItem())) remote.getSlot(i).set(slots.get(i).getItem().copy());
        for (int i = 0; i < data.size(); i++) remote.setData(i, (short) data.get(i).get(dataIndex.get(i)));
    }
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int i = reverse ? end - 1 : start; stack.isStackable() && !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = slots.get(i); ItemStack in = slot.getItem();
            if (in.isEmpty() || !ItemStack.isSameItemSameTags(stack, in)) continue;
            int max = Math.min(slot.getMaxStackSize(), stack.getMaxStackSize()), n = Math.min(stack.getCount(), max - in.getCount());
            if (n > 0) { stack.shrink(n); in.grow(n); slot.setChanged(); moved = true; }
        }
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = slots.get(i);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) { slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack)))); slot.setChanged(); return true; }
        }
        return moved;
    }
}
