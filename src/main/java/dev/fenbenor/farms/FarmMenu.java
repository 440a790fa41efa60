/*
 * Builds the container menu for a farm block: the farm's net slot, a 3x3 output grid and the
 * player's inventory, plus four synced integers for energy, progress and status. The server passes
 * the farm's live data, while the client builds a blank four-slot store that `addDataSlots` then
 * fills from sync packets. `quickMoveStack` routes shift-clicks between these slot groups.
 */
package dev.fenbenor.farms;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

public class FarmMenu extends AbstractContainerMenu {
    public final FarmEntity farm;
    private final ContainerData data;

    public FarmMenu(int id, Inventory inv, BlockPos pos) {
        // Client-side constructor: finds the farm at the position sent by the server and starts
        // with four zeroed data values until the first sync arrives.
        this(id, inv, (FarmEntity) inv.player.level().getBlockEntity(pos), new SimpleContainerData(4));
    }

    public FarmMenu(int id, Inventory inv, FarmEntity farm, ContainerData data) {
        super(FuturisticFarms.FARM_MENU.get(), id);
        this.farm = farm;
        this.data = data;
        // Slot order is fixed: 0 is the net, 1-9 the output grid, 10-36 the player's main
        // inventory, 37-45 the hotbar. The index ranges in quickMoveStack depend on this order.
        addSlot(new SlotItemHandler(farm.inventory, 0, 18, 35));
        for (int row = 0; row < 3; row++) {
            // Output slots use handler indices 1 to 9; for example, row 2, column 1 maps to index
            // 8, drawn at (134, 61).
            for (int col = 0; col < 3; col++) addSlot(new SlotItemHandler(farm.inventory, 1 + row * 3 + col, 116 + col * 18, 25 + row * 18) {
                // Players can only take from the output grid, never insert into it.
                public boolean mayPlace(ItemStack stack) { return false; }
            });
        }
        for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 114 + row * 18));
        for (int col = 0; col < 9; col++) addSlot(new Slot(inv, col, 8 + col * 18, 172));
        // Registers the four values so the server pushes changes to the client each tick they
        // differ.
        addDataSlots(data);
    }

    // Energy is synced as two 16-bit halves in data slots 0 and 1.
    public int energy() { return (data.get(0) & 65535) | ((data.get(1) & 65535) << 16); }
    public int progress() { return data.get(2); }
    public int status() { return data.get(3); }
    /**
     * Uses the vanilla check, which closes the menu once the farm block is gone or the player is
     * out of range.
     */
    public boolean stillValid(Player player) { return stillValid(ContainerLevelAccess.create(farm.getLevel(), farm.getBlockPos()), player, farm.getBlockState().getBlock()); }

    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        // Net and output items go to the player's inventory, filling from the hotbar end first.
        if (index < 10) {
            if (!moveItemStackTo(stack, 10, 46, true)) return ItemStack.EMPTY;
        } else if (CaptureNet.occupied(stack)) {
            if (!moveItemStackTo(stack, 0, 1, false)) return ItemStack.EMPTY;
        } else if (index < 37) {
            if (!moveItemStackTo(stack, 37, 46, false)) return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stack, 10, 37, false)) return ItemStack.EMPTY;
        // Clears a slot that was fully moved; otherwise it marks the slot changed so the partial
        // count syncs.
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY); else slot.setChanged();
        slot.onTake(player, stack);
        // Returns EMPTY when nothing moved, which stops the caller's repeated shift-click loop.
        return copy;
    }
}
