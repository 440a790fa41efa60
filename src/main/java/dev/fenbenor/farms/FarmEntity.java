/*
 * Runs a block that, while slot 0 holds an occupied capture net and enough energy is stored, pays
 * the tier's cost each tick and, once every tier cycle, rolls the captured mob's loot table as if
 * a player had killed it. Loot goes into nine output slots. Whatever does not fit waits in a
 * pending list. Each tick the slots are pushed into adjacent chests, barrels and shulker boxes.
 * The server tick keeps the block's ACTIVE property matched to status() and sends clients an
 * update tag with the captive's appearance and the cycle counters, which the client uses to
 * animate and pulse.
 */
package dev.fenbenor.farms;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;
import org.slf4j.LoggerFactory;

/** State for one powered kill capsule. */
public class FarmEntity extends BlockEntity implements MenuProvider {
    public static final int CAPACITY = 100_000;
    public static final int COST = 40;
    public static final int CYCLE = 640; // 32 seconds

    /**
     * Slot 0 holds the net, accepts only an occupied one and holds one at a time. Slots 1–9 fail
     * isItemValid, so insertItem refuses them, and the tick code fills them with setStackInSlot
     * instead.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(10) {
        @Override public boolean isItemValid(int slot, ItemStack stack) { return slot == 0 && CaptureNet.occupied(stack); }
        @Override public int getSlotLimit(int slot) { return slot == 0 ? 1 : 64; }
        @Override protected void onContentsChanged(int slot) {
            // Any change to the net restarts the cycle and clears a fault, and this is the only
            // way out of the fault state. visualDirty defers the client resync to the next server
            // tick.
            if (slot == 0) { progress = 0; fault = false; visualDirty = true; }
            setChanged();
        }
    };
    /**
     * Capacity and receive rate come from the tier. tier() reads the block state, which the
     * BlockEntity constructor has already stored when this field initializer runs. Max extract is
     * zero, so extractEnergy takes nothing out.
     */
    public final EnergyStorage energy = new EnergyStorage(tier().capacity, tier().maxReceive(), 0) {
        @Override public int receiveEnergy(int amount, boolean simulate) {
            int result = super.receiveEnergy(amount, simulate);
            // Only a real, nonzero transfer marks the block for saving.
            if (!simulate && result > 0) setChanged();
            return result;
        }
    };
    private LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> energy);
    /**
     * Exposed to other blocks: slots 1–9 appear as 0–8, insertItem hands every stack back, and
     * extraction passes through, so the net in slot 0 cannot be reached this way.
     */
    private LazyOptional<IItemHandler> outputCap = LazyOptional.of(() -> new IItemHandler() {
        public int getSlots() { return 9; }
        public ItemStack getStackInSlot(int slot) { return inventory.getStackInSlot(slot + 1); }
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return stack; }
        public ItemStack extractItem(int slot, int amount, boolean simulate) { return inventory.extractItem(slot + 1, amount, simulate); }
        public int getSlotLimit(int slot) { return 64; }
        public boolean isItemValid(int slot, ItemStack stack) { return false; }
    });

    /**
     * Ticks spent in the current cycle. It is reset only by a successful roll or a change of net.
     */
    public int progress;
    public boolean fault;
    private boolean visualDirty;
    private long animationTicks;
    /**
     * Counts successful loot rolls. It is sent to clients, where a change starts the pulse.
     */
    private long completedCycles;
    private CompoundTag visualMob = new CompoundTag();
    /**
     * Client-side clock: clientAnimationTicks advances once per client tick while ACTIVE, and
     * previousAnimationTicks keeps the prior value for interpolation.
     */
    private double clientAnimationTicks;
    private double previousAnimationTicks;
    private long clientCompletedCycles;
    private boolean visualInitialized;
    public int clientPulseTicks;
    /**
     * Loot that did not fit into slots 1–9. While it is not empty, the farm reports blocked and
     * does not run.
     */
    private final List<ItemStack> pending = new ArrayList<>();

    /**
     * Synced to the open menu. Energy is split into its low 16 bits and the remaining high bits so
     * each value fits the container data sync: 100,000 becomes 34,464 at index 0 and 1 at index 1
     * (1 × 65,536 + 34,464). set ignores writes.
     */
    public final ContainerData data = new ContainerData() {
        public int get(int i) {
            return switch (i) {
                case 0 -> energy.getEnergyStored() & 0xFFFF;
                case 1 -> energy.getEnergyStored() >>> 16;
                case 2 -> progress;
                case 3 -> status();
                default -> 0;
            };
        }
        public void set(int i, int v) {}
        public int getCount() { return 4; }
    };

    public FarmEntity(BlockPos pos, BlockState state) { super(FuturisticFarms.FARM_ENTITY.get(), pos, state); }
    public FarmTier tier() { return ((FarmBlock) getBlockState().getBlock()).tier; }
    /**
     * Codes are checked in this order: 4 fault, 3 output blocked, 0 no captive, 1 too little
     * energy for one tick, 2 running. Only 2 lets tick() work, and the menu reads the same code
     * through data index 3.
     */
    public int status() {
        if (fault) return 4;
        if (!pending.isEmpty() || bufferFull()) return 3;
        if (!CaptureNet.occupied(inventory.getStackInSlot(0))) return 0;
        return energy.getEnergyStored() < tier().cost ? 1 : 2;
    }
    /**
     * True only when every output slot is non-empty and at its item's max stack size. A single
     * empty or short slot means there is room.
     */
    private boolean bufferFull() {
        for (int i = 1; i < 10; i++) {
            ItemStack s = inventory.getStackInSlot(i);
            if (s.isEmpty() || s.getCount() < s.getMaxStackSize()) return false;
        }
        return true;
    }

    /**
     * Order matters. Exporting first frees slots, flushPending can then move pending loot into
     * them, and only after that is status checked, so a blocked farm can resume in the same tick.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, FarmEntity farm) {
        if (farm.visualDirty) { farm.syncVisuals(); farm.visualDirty = false; }
        farm.export();
        farm.flushPending();
        boolean running = farm.status() == 2;
        farm.setActive(running);
        if (!running) return;
        farm.animationTicks++;
        // Energy is removed by rewriting the stored amount, because the zero max extract makes
        // extractEnergy take nothing. status() == 2 has just confirmed that at least the tier cost
        // is stored.
        farm.energy.deserializeNBT(IntTag.valueOf(farm.energy.getEnergyStored() - farm.tier().cost));
        farm.progress++;
        // For example, a tier with cycle 640 and cost 40 rolls once every 640 ticks and spends
        // 25,600 energy per roll.
        if (farm.progress >= farm.tier().cycle) {
            try {
                // Loot goes into pending and is then flushed, so whatever does not fit stays
                // queued and blocks the next cycle.
                farm.pending.addAll(farm.rollLoot((ServerLevel) level));
                farm.progress = 0;
                farm.flushPending(); farm.completedCycles++; farm.syncVisuals(); // Only a successful loot roll advances the cycle count.
            } catch (RuntimeException ex) {
                farm.fault = true;
                LoggerFactory.getLogger(FarmEntity.class).error("Loot failed at {}. Captive retained; remove and reinsert net to retry.", pos, ex);
            }
        }
        // setActive(true) ran earlier this tick, so a fault raised here must switch the block back
        // off.
        if (farm.fault) farm.setActive(false);
        farm.setChanged();
    }
    public static void clientTick(Level level, BlockPos pos, BlockState state, FarmEntity farm) {
        farm.previousAnimationTicks = farm.clientAnimationTicks;
        if (state.getValue(FarmBlock.ACTIVE)) farm.clientAnimationTicks++;
        if (farm.clientPulseTicks > 0) farm.clientPulseTicks--;
    }
    /**
     * Linear interpolation between the last two client ticks: previous 10, current 11 and
     * partialTick 0.25 give 10.25.
     */
    public double renderAnimationTime(float partialTick) { return previousAnimationTicks + (clientAnimationTicks - previousAnimationTicks) * partialTick; }
    public CompoundTag visualMob() { return visualMob; }
    /**
     * Server only. The block update makes clients receive the tag built by getUpdateTag.
     */
    private void syncVisuals() {
        if (level != null && !level.isClientSide) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
    }
    /**
     * Sends only the listed appearance keys from the captured mob's saved data, plus the two
     * counters, which is enough for the client to build a look-alike preview. With no occupied
     * net, VisualMob is empty and the renderer shows no captive.
     */
    public CompoundTag getUpdateTag() {
        CompoundTag update = new CompoundTag();
        CompoundTag appearance = new CompoundTag();
        ItemStack net = inventory.getStackInSlot(0);
        if (CaptureNet.occupied(net)) {
            CompoundTag saved = net.getTag().getCompound("Mob");
            for (String key : List.of("id", "Age", "IsBaby", "Variant", "Color", "Sheared", "CollarColor", "CatType", "RabbitType", "Type", "Size", "PuffState", "MooshroomType", "HasNectar"))
                if (saved.contains(key)) appearance.put(key, saved.get(key).copy());
        }
        update.put("VisualMob", appearance);
        update.putLong("AnimationTicks", animationTicks); update.putLong("CompletedCycles", completedCycles);
        return update;
    }
    public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
    /**
     * Both animation values jump to the server count, so interpolation does not sweep across the
     * gap. The 8-tick pulse fires only when the cycle count changes after the first update, not
     * when the block first arrives on the client.
     */
    public void handleUpdateTag(CompoundTag tag) {
        visualMob = tag.getCompound("VisualMob").copy();
        previousAnimationTicks = clientAnimationTicks = Math.max(0, tag.getLong("AnimationTicks"));
        long cycles = tag.getLong("CompletedCycles");
        if (visualInitialized && cycles != clientCompletedCycles) clientPulseTicks = 8;
        clientCompletedCycles = cycles; visualInitialized = true;
    }
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) { if (packet.getTag() != null) handleUpdateTag(packet.getTag()); }
    /**
     * Reads the live block state and writes only when ACTIVE differs, which avoids a block update
     * every tick. The FarmBlock check skips the write if another block now stands here.
     */
    private void setActive(boolean active) {
        BlockState current = level.getBlockState(worldPosition);
        if (current.getBlock() instanceof FarmBlock && current.getValue(FarmBlock.ACTIVE) != active) level.setBlock(worldPosition, current.setValue(FarmBlock.ACTIVE, active), Block.UPDATE_CLIENTS);
    }

    /**
     * Rolls from a copy of the net so the captive is kept. Stored inventories, equipment and the
     * chest and saddle flags are stripped, and any item handler on the mob is emptied, so the
     * restored mob carries no items of its own.
     */
    private List<ItemStack> rollLoot(ServerLevel server) {
        ItemStack simulation = inventory.getStackInSlot(0).copy();
        CompoundTag savedMob = simulation.getOrCreateTag().getCompound("Mob");
        for (String key : List.of("Inventory", "Items", "HandItems", "ArmorItems", "SaddleItem", "DecorItem")) savedMob.remove(key);
        savedMob.putBoolean("ChestedHorse", false); savedMob.putBoolean("Saddle", false);
        Mob mob = CaptureNet.restore(simulation, server);
        if (mob == null) throw new IllegalStateException("Missing captured entity type");
        mob.moveTo(worldPosition.getX() + 0.5, worldPosition.getY() + 1, worldPosition.getZ() + 0.5);
        for (EquipmentSlot slot : EquipmentSlot.values()) mob.setItemSlot(slot, ItemStack.EMPTY);
        mob.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            for (int i = 0; i < handler.getSlots(); i++) handler.extractItem(i, Integer.MAX_VALUE, false);
        });
        // A fixed profile gives the same fake player on every roll. Its inventory is cleared so
        // nothing it holds affects the roll.
        FakePlayer player = FakePlayerFactory.get(server, new GameProfile(UUID.fromString("e8af452b-b75c-4c91-bcd1-27673660dba2"), "[FuturisticFarms]"));
        player.getInventory().clearContent();
        player.moveTo(mob.getX(), mob.getY(), mob.getZ());
        // The fake player is named as killer, direct killer and last damaging player, with a
        // player-attack damage source, so loot entries that require a player kill can apply. Luck
        // is zero.
        LootParams params = new LootParams.Builder(server)
                .withParameter(LootContextParams.THIS_ENTITY, mob)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(worldPosition))
                .withParameter(LootContextParams.DAMAGE_SOURCE, server.damageSources().playerAttack(player))
                .withParameter(LootContextParams.KILLER_ENTITY, player).withParameter(LootContextParams.DIRECT_KILLER_ENTITY, player)
                .withParameter(LootContextParams.LAST_DAMAGE_PLAYER, player).withLuck(0)
                .create(LootContextParamSets.ENTITY);
        return server.getServer().getLootData().getLootTable(mob.getLootTable()).getRandomItems(params);
    }
    /**
     * Places each pending stack into slots 1–9, using empty slots or slots with the same item and
     * tags, capped at min(64, max stack size). Example: 20 items with max stack 16 against a slot
     * holding 10 give n = min(20, 16 − 10) = 6. That fills the slot and leaves 14 for later slots.
     * Fully placed stacks leave the list, and the rest wait for a later tick.
     */
    private void flushPending() {
        boolean changed = false;
        var it = pending.iterator();
        while (it.hasNext()) {
            ItemStack stack = it.next();
            for (int slot = 1; slot < 10 && !stack.isEmpty(); slot++) {
                ItemStack existing = inventory.getStackInSlot(slot);
                if (existing.isEmpty() || ItemStack.isSameItemSameTags(existing, stack)) {
                    int n = Math.min(stack.getCount(), Math.min(64, stack.getMaxStackSize()) - existing.getCount());
                    if (n > 0) { inventory.setStackInSlot(slot, stack.copyWithCount(existing.getCount() + n)); stack.shrink(n); changed = true; }
                }
            }
            if (stack.isEmpty()) { it.remove(); changed = true; }
        }
        if (changed) setChanged();
    }
    /**
     * Pushes slots 1–9 into any chest, barrel or shulker box on the six sides, through the
     * neighbor's handler for the face touching this block. A copy is offered, and the slot is
     * replaced with the remainder only if something was taken.
     */
    private void export() {
        for (Direction side : Direction.values()) {
            BlockEntity other = level.getBlockEntity(worldPosition.relative(side));
            if (!(other instanceof ChestBlockEntity || other instanceof BarrelBlockEntity || other instanceof ShulkerBoxBlockEntity)) continue;
            other.getCapability(ForgeCapabilities.ITEM_HANDLER, side.getOpposite()).ifPresent(handler -> {
                for (int i = 1; i < 10; i++) {
                    ItemStack original = inventory.getStackInSlot(i); if (original.isEmpty()) continue;
                    ItemStack rest = ItemHandlerHelper.insertItemStacked(handler, original.copy(), false);
                    if (rest.getCount() != original.getCount()) inventory.setStackInSlot(i, rest);
                }
            });
        }
    }
    /**
     * Server only. Drops all ten slots, the captive net included, and any pending loot, then
     * clears pending so it cannot drop twice.
     */
    public void dropContents() {
        if (level == null || level.isClientSide) return;
        for (int i = 0; i < 10; i++) Containers.dropItemStack(level, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), inventory.getStackInSlot(i));
        for (ItemStack stack : pending) Containers.dropItemStack(level, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), stack);
        pending.clear();
    }

    /**
     * Pending is saved as a list of item compounds, so queued loot survives a reload.
     */
    @Override protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag); tag.put("Inventory", inventory.serializeNBT()); tag.putInt("Energy", energy.getEnergyStored());
        tag.putInt("Progress", progress); tag.putBoolean("Fault", fault); tag.putLong("AnimationTicks", animationTicks); tag.putLong("CompletedCycles", completedCycles);
        ListTag list = new ListTag(); for (ItemStack s : pending) list.add(s.save(new CompoundTag())); tag.put("Pending", list);
    }
    @Override public void load(CompoundTag tag) {
        // Stored energy and progress are clamped to the current tier's range. Only compound
        // entries are read from Pending.
        super.load(tag); inventory.deserializeNBT(tag.getCompound("Inventory")); energy.deserializeNBT(IntTag.valueOf(Math.max(0, Math.min(tier().capacity, tag.getInt("Energy")))));
        progress = Math.max(0, Math.min(tier().cycle, tag.getInt("Progress"))); fault = tag.getBoolean("Fault");
        animationTicks = Math.max(0, tag.getLong("AnimationTicks")); completedCycles = Math.max(0, tag.getLong("CompletedCycles"));
        // Cleared first so that loading again does not duplicate queued loot.
        pending.clear(); for (Tag t : tag.getList("Pending", Tag.TAG_COMPOUND)) pending.add(ItemStack.of((CompoundTag) t));
    }
    /**
     * The side is ignored: every face offers the same energy input and the same extract-only
     * output.
     */
    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ENERGY) return energyCap.cast();
        if (cap == ForgeCapabilities.ITEM_HANDLER) return outputCap.cast();
        return super.getCapability(cap, side);
    }
    @Override public void invalidateCaps() { super.invalidateCaps(); energyCap.invalidate(); outputCap.invalidate(); }
    /**
     * Invalidated optionals stay invalid, so reviving must create new ones.
     */
    @Override public void reviveCaps() { super.reviveCaps(); energyCap = LazyOptional.of(() -> energy); outputCap = LazyOptional.of(() -> new OutputHandler(this)); }
    public Component getDisplayName() { return getBlockState().getBlock().getName(); }
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) { return new FarmMenu(id, inv, this, data); }
    /**
     * Behaves like the handler in outputCap: a view of slots 1–9, inserts refused, extraction
     * passed through.
     */
    private record OutputHandler(FarmEntity farm) implements IItemHandler {
        public int getSlots() { return 9; } public ItemStack getStackInSlot(int i) { return farm.inventory.getStackInSlot(i + 1); }
        public ItemStack insertItem(int i, ItemStack s, boolean sim) { return s; } public ItemStack extractItem(int i, int n, boolean sim) { return farm.inventory.extractItem(i + 1, n, sim); }
        public int getSlotLimit(int i) { return 64; } public boolean isItemValid(int i, ItemStack s) { return false; }
    }
}
