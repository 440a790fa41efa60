/*
 * Runs farms of every tier through player placement and world ticks and checks their rules: energy
 * intake limits, the cost-per-tick and cycle arithmetic, stalls when the outputs are full, export
 * to neighbouring storage, pending loot that waits for room and survives save and load, the FACING
 * and ACTIVE state, clamping of loaded values, captives whose gear is never produced, the fault
 * after a failed roll, and the drops when the block breaks.
 */
package dev.fenbenor.farms;

import static org.junit.jupiter.api.Assertions.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.items.*;
import org.junit.jupiter.api.*;

/** Jobs 6, 9, 10, 11, 12, 14 and 16: farms placed by the player and run by the world's ticks. */
class FarmTest extends Host {
    final BlockPos pos = new BlockPos(0, 64, 0);
    /**
     * Fills all nine output slots with full cobblestone stacks so nothing more fits.
     */
    void fill(FarmEntity farm) { for (int i = 1; i < 10; i++) farm.inventory.setStackInSlot(i, new ItemStack(Items.COBBLESTONE, 64)); }
    /**
     * Pending loot has no setter, so the stack is written into a saved tag's Pending list and
     * loaded back.
     */
    void pend(FarmEntity farm, ItemStack stack) { CompoundTag saved = farm.saveWithoutMetadata(); ListTag list = new ListTag(); list.add(stack.save(new CompoundTag())); saved.put("Pending", list); farm.load(saved); }
    /**
     * Sums the counts of one item across all item entities in the world.
     */
    int dropped(Item item) { return level.getEntities().stream().filter(e -> e instanceof ItemEntity d && d.getItem().is(item)).mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum(); }

    @Test void eachTierPowersAndCycles() {
        for (FarmTier tier : FarmTier.values()) {
            // Tiers stand three blocks apart along x so their farms don't touch.
            BlockPos at = pos.offset(tier.ordinal() * 3, 0, 0); FarmEntity farm = farm(tier, at);
            // A single offer of Integer.MAX_VALUE is capped at the tier's maxReceive.
            assertEquals(tier.maxReceive(), farm.getCapability(ForgeCapabilities.ENERGY).orElse(null).receiveEnergy(Integer.MAX_VALUE, false));
            charge(farm, Integer.MAX_VALUE);
            // Casting each data value to short copies what a client receives, and the menu must
            // still rebuild the full capacity from it.
            SimpleContainerData client = new SimpleContainerData(4); for (int i = 0; i < 4; i++) client.set(i, (short) farm.data.get(i));
            // The farm also refuses to give up energy through extraction.
            assertTrue(new FarmMenu(1, player.getInventory(), farm, client).energy() == tier.capacity && farm.energy.extractEnergy(100, false) == 0);
            // Exactly enough for one cycle: cost FE for each of cycle ticks.
            farm.energy.deserializeNBT(IntTag.valueOf(tier.cost * tier.cycle));
            tick(tier.cycle - 1);
            // One tick short of the cycle: no loot yet and exactly one tick's cost left.
            assertTrue(farm.progress == tier.cycle - 1 && count(farm, Items.IRON_INGOT) == 0 && farm.energy.getEnergyStored() == tier.cost);
            tick(1);
            // The last tick spends the remaining cost, yields 3 to 5 ingots and resets progress.
            assertTrue(count(farm, Items.IRON_INGOT) >= 3 && count(farm, Items.IRON_INGOT) <= 5 && farm.progress == 0 && farm.energy.getEnergyStored() == 0);
            tick(3);
            // With no energy, status is 1 and the block shows as inactive.
            assertTrue(farm.progress == 0 && farm.status() == 1 && !level.getBlockState(at).getValue(FarmBlock.ACTIVE));
            fill(farm); charge(farm, tier.cost * 5); tick(3);
            // With full outputs, status is 3, and neither energy nor progress moves.
            assertTrue(farm.progress == 0 && farm.status() == 3 && farm.energy.getEnergyStored() == tier.cost * 5);
        }
    }

    @Test void exportsOnlyToStorageAndOnlyOutward() {
        FarmEntity farm = farm(FarmTier.IRON, pos);
        // A chest to the east takes exports, and a furnace above is a neighbour that is not
        // storage.
        level.setBlock(pos.east(), Blocks.CHEST.defaultBlockState(), 3); level.setBlock(pos.above(), Blocks.FURNACE.defaultBlockState(), 3);
        ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(pos.east());
        // Slots 1 to 26 are full, so only slot 0's stack of 60 named ingots has room, 4 more.
        for (int i = 1; i < 27; i++) chest.setItem(i, new ItemStack(Items.COBBLESTONE, 64));
        ItemStack named = new ItemStack(Items.IRON_INGOT, 12).setHoverName(Component.literal("Conservado"));
        chest.setItem(0, named.copyWithCount(60)); farm.inventory.setStackInSlot(1, named.copy());
        tick(1);
        // 4 of the farm's 12 move, leaving 8, and the names still match so the stacks merged.
        assertTrue(chest.getItem(0).getCount() == 64 && count(farm, Items.IRON_INGOT) == 8 && farm.inventory.getStackInSlot(1).getHoverName().getString().equals("Conservado"));
        assertTrue(((BlockEntity) level.getBlockEntity(pos.above())).getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null).getStackInSlot(0).isEmpty());
        IItemHandler output = farm.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        // The exposed handler has only the nine outputs: inserting is refused and the diamond
        // comes back, while extraction from handler slot 0 (farm slot 1) works.
        assertTrue(output.getSlots() == 9 && output.insertItem(1, new ItemStack(Items.DIAMOND), false).getCount() == 1 && output.extractItem(0, 3, false).getCount() == 3);
        farm.invalidateCaps(); assertFalse(farm.getCapability(ForgeCapabilities.ENERGY).isPresent());
        // After reviveCaps, both capabilities work again, and the last 5 ingots come out.
        farm.reviveCaps(); assertTrue(farm.getCapability(ForgeCapabilities.ENERGY).isPresent() && farm.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null).extractItem(0, 5, false).getCount() == 5);
    }

    @Test void pendingWaitsAndSurvivesReload() {
        FarmEntity farm = farm(FarmTier.IRON, pos); fill(farm); charge(farm, 10_000);
        // 70 diamonds wait as pending, more than one stack, while every output is full.
        pend(farm, new ItemStack(Items.DIAMOND, 70)); tick(2);
        // Waiting stalls the farm at status 3 without spending energy, and the count is saved as
        // the byte Count.
        assertTrue(farm.status() == 3 && farm.energy.getEnergyStored() == 10_000 && farm.saveWithoutMetadata().getList("Pending", 10).getCompound(0).getByte("Count") == 70);
        farm.inventory.setStackInSlot(1, ItemStack.EMPTY); tick(1);
        // Freeing one slot lets a full stack of 64 in, leaving 6 pending.
        assertEquals(64, count(farm, Items.DIAMOND));
        farm.load(farm.saveWithoutMetadata()); farm.inventory.setStackInSlot(2, ItemStack.EMPTY); tick(1);
        // The remaining 6 survived the save and load and arrived, so pending is empty and the farm
        // runs again.
        assertTrue(count(farm, Items.DIAMOND) == 70 && farm.saveWithoutMetadata().getList("Pending", 10).isEmpty() && farm.status() == 2);
    }

    @Test void placedFacingThePlayerActiveFollowsWorkAndStateReloads() {
        // Yaw 90 looks west, so the front faces EAST.
        player.setYRot(90); FarmEntity farm = farm(FarmTier.GOLD, pos);
        BlockState placed = level.getBlockState(pos);
        assertTrue(placed.getValue(FarmBlock.FACING) == Direction.EAST && !placed.getValue(FarmBlock.ACTIVE));
        charge(farm, FarmTier.GOLD.cost); tick(1);
        // Charged with one tick's cost, the farm turns ACTIVE and keeps the same block entity
        // through the state change.
        assertTrue(level.getBlockState(pos).getValue(FarmBlock.ACTIVE) && level.getBlockEntity(pos) == farm && CaptureNet.occupied(farm.inventory.getStackInSlot(0)));
        tick(1);
        // The next tick has no energy, so ACTIVE goes back to false.
        assertFalse(level.getBlockState(pos).getValue(FarmBlock.ACTIVE));
        BlockState rotated = placed.getBlock().rotate(placed, Rotation.CLOCKWISE_90);
        FarmEntity restored = (FarmEntity) BlockEntity.loadStatic(pos, rotated, farm.saveWithId());
        // Rotating clockwise turns EAST to SOUTH, and loadStatic builds a new entity that keeps
        // its progress and net.
        assertTrue(restored.getBlockState().getValue(FarmBlock.FACING) == Direction.SOUTH && restored.progress == 1 && CaptureNet.occupied(restored.inventory.getStackInSlot(0)));
        CompoundTag tooMuch = farm.saveWithoutMetadata(); tooMuch.putInt("Energy", 1 << 30); tooMuch.putInt("Progress", 9999); restored.load(tooMuch);
        // Values out of range when loaded are clamped to the tier's capacity and cycle.
        assertTrue(restored.energy.getEnergyStored() == FarmTier.GOLD.capacity && restored.progress == FarmTier.GOLD.cycle);
    }

    @Test void gearIsNeverFarmedAndEmptyLootIsACycle() {
        Zombie zombie = spawn(EntityType.ZOMBIE, 2, 64, 2); zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
        ItemStack net = hold(new ItemStack(FuturisticFarms.NET.get())); player.attack(zombie); CompoundTag stored = net.getTag().copy();
        FarmEntity farm = farm(FarmTier.END, pos); farm.inventory.setStackInSlot(0, net);
        // Ten full cycles on a captive that holds a diamond sword.
        charge(farm, FarmTier.END.capacity); tick(FarmTier.END.cycle * 10);
        // No sword was ever produced, and the net's stored mob is unchanged.
        assertTrue(count(farm, Items.DIAMOND_SWORD) == 0 && stored.equals(farm.inventory.getStackInSlot(0).getTag()));
        // The bat's loot is expected to be empty; the outputs are cleared so any drop would show.
        farm.inventory.setStackInSlot(0, net(EntityType.BAT)); for (int i = 1; i < 10; i++) farm.inventory.setStackInSlot(i, ItemStack.EMPTY);
        tick(FarmTier.END.cycle);
        // A cycle with no loot still ends normally: no fault, progress back to 0, outputs empty.
        assertTrue(!farm.fault && farm.progress == 0 && java.util.stream.IntStream.range(1, 10).allMatch(i -> farm.inventory.getStackInSlot(i).isEmpty()));
    }

    @Test void aFailedRollFaultsUntilTheNetIsReinserted() {
        FarmEntity farm = farm(FarmTier.END, pos);
        // The stored mob's id is changed to an unknown entity type, so the loot roll fails.
        ItemStack broken = farm.inventory.getStackInSlot(0).copy(); broken.getTag().getCompound("Mob").putString("id", "minecraft:missing");
        farm.inventory.setStackInSlot(0, broken); charge(farm, FarmTier.END.capacity); tick(FarmTier.END.cycle + 5);
        // A fault shows as status 4, holds progress at the end of the cycle, clears ACTIVE and
        // keeps the net in place.
        assertTrue(farm.fault && farm.data.get(3) == 4 && farm.progress == FarmTier.END.cycle && !level.getBlockState(pos).getValue(FarmBlock.ACTIVE) && CaptureNet.occupied(farm.inventory.getStackInSlot(0)));
        // Only one cycle was paid for; the five extra ticks spent nothing.
        assertEquals(FarmTier.END.capacity - FarmTier.END.cost * FarmTier.END.cycle, farm.energy.getEnergyStored());
        // Taking the net out and putting it back clears the fault.
        farm.inventory.setStackInSlot(0, farm.inventory.extractItem(0, 1, false));
        assertTrue(!farm.fault && farm.status() == 2);
    }

    @Test void breakingDropsNetLootPendingAndTheFarm() {
        FarmEntity farm = farm(FarmTier.DIAMOND, pos); farm.inventory.setStackInSlot(3, new ItemStack(Items.COAL, 5));
        pend(farm, new ItemStack(Items.DIAMOND, 2));
        // The player breaks the farm in survival.
        assertTrue(player.gameMode.destroyBlock(pos));
        assertTrue(level.getBlockState(pos).isAir() && level.getBlockEntity(pos) == null && farm.isRemoved());
        // The net, the loot, the pending items and the farm's own item all drop.
        assertTrue(dropped(FuturisticFarms.NET.get()) == 1 && dropped(Items.COAL) == 5 && dropped(Items.DIAMOND) == 2 && dropped(FuturisticFarms.DIAMOND_FARM.get().asItem()) == 1);
    }
}
