/*
 * Drives the farm machine through server-side game tests covering capture and release with the
 * net, energy-paced work cycles, output buffering and export, client sync data, menus, recipes,
 * creative tab contents and block orientation. Many tests follow one order: farm places an
 * iron-tier farm at the shared POS, net supplies a filled net for slot 0, charge fills the buffer,
 * tick advances it, and count reads output slots 1 to 9. Calling FarmEntity.tick directly gives
 * exact step counts. A few tests instead leave the farm to the level's own ticker and wait for a
 * finished cycle. All tests obtain the level's fake player from FakePlayerFactory, so the release
 * test clears the flag it sets on it.
 */
package dev.fenbenor.farms;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;
import net.minecraftforge.items.IItemHandler;

/**
 * Registered under the futuristicfarms namespace; with prefixing off, the "empty" template named
 * by every test is looked up without the class name in front.
 */
@GameTestHolder("futuristicfarms")
@PrefixGameTestTemplate(false)
public class FarmGameTests {
    @GameTest(m_177046_ = "empty")
    public static void orbitalSyncPreservesPrivateCaptiveData(GameTestHelper helper) {
        FarmEntity entity = farm(helper);
        ItemStack captive = net(helper, EntityType.f_20510_);
        // The tag returned here is edited in place, so the three string entries land inside the
        // net's stored mob data; only whether their keys reach the preview matters, not their
        // values.
        CompoundTag mob = captive.m_41784_().m_128469_("Mob");
        mob.m_128359_("CustomName", "private-name");
        mob.m_128359_("Inventory", "private-inventory");
        mob.m_128359_("ForgeCaps", "private-capability");
        entity.inventory.setStackInSlot(0, captive);
        charge(entity, 400);
        // The update tag is taken after charging, so the later check proves Energy is left out
        // even when it is nonzero.
        CompoundTag update = entity.m_5995_();
        CompoundTag appearance = update.m_128469_("VisualMob");
        // The preview must keep the mob id but drop the name, inventory, capability data and UUID
        // held in the captured tag.
        helper.m_246336_(appearance.m_128461_("id").equals("minecraft:pig"), "Missing captive preview");
        helper.m_246336_(!appearance.m_128441_("CustomName") && !appearance.m_128441_("Inventory")
                && !appearance.m_128441_("ForgeCaps") && !appearance.m_128441_("UUID"),
                "Private captive data broadcast");
        helper.m_246336_(!update.m_128441_("Inventory") && !update.m_128441_("Energy")
                && entity.getUpdatePacket() != null, "Wrong visual packet");
        // Applying the update tag back onto the server-side entity must leave the net stack and
        // the 400 stored energy untouched.
        entity.handleUpdateTag(update);
        helper.m_246336_(ItemStack.m_41728_(captive, entity.inventory.getStackInSlot(0))
                && entity.energy.getEnergyStored() == 400, "Visual sync modified machine storage");
        // After the net is emptied, a fresh update tag must clear the preview rather than keep
        // showing the last mob.
        entity.inventory.setStackInSlot(0, ItemStack.f_41583_);
        entity.handleUpdateTag(entity.m_5995_());
        helper.m_246336_(entity.visualMob().m_128456_(), "Preview persisted after removing captive");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void orbitalClockPausesAndSurvivesReload(GameTestHelper helper) {
        FarmEntity entity = farm(helper);
        entity.inventory.setStackInSlot(0, net(helper, EntityType.f_20510_));
        // Three steps' worth of energy: the eight ticks advance progress and the clock to 3, then
        // the last five run idle and must not move the clock.
        charge(entity, FarmTier.IRON.cost * 3);
        tick(helper, entity, 8);
        helper.m_246336_(entity.m_5995_().m_128454_("AnimationTicks") == 3L, "Clock advanced while idle");
        CompoundTag saved = entity.m_187480_();
        // restored is a separate entity rebuilt from saved, so matching values prove the clock and
        // progress are both written and read back.
        FarmEntity restored = (FarmEntity) BlockEntity.m_155241_(entity.m_58899_(), entity.m_58900_(), saved);
        helper.m_246336_(restored.m_5995_().m_128454_("AnimationTicks") == 3L && restored.progress == 3,
                "Animation phase lost on reload");
        restored.handleUpdateTag(entity.m_5995_());
        // restored first receives the server's update tag, then client ticks run with copies of
        // the block state whose ACTIVE is forced off, then on.
        FarmEntity.clientTick(helper.m_177100_(), entity.m_58899_(),
                entity.m_58900_().m_61124_(FarmBlock.ACTIVE, false), restored);
        // With ACTIVE false, even a full partial tick of 1.0 must render 3.0, so an idle client
        // neither advances nor extrapolates the clock.
        helper.m_246336_(restored.renderAnimationTime(1.0F) == 3.0, "Idle client animated");
        FarmEntity.clientTick(helper.m_177100_(), entity.m_58899_(),
                entity.m_58900_().m_61124_(FarmBlock.ACTIVE, true), restored);
        // With ACTIVE true, a partial tick of 0.5 must render 3.5, halfway past the stored 3.
        helper.m_246336_(restored.renderAnimationTime(0.5F) == 3.5, "Client interpolation failed");
        // Saves written before the animation clock existed
        saved.m_128473_("AnimationTicks");
        saved.m_128473_("CompletedCycles");
        // Reading the trimmed tag must give a clock of 0 while keeping progress 3, so the missing
        // keys default instead of breaking the load.
        restored.m_142466_(saved);
        helper.m_246336_(restored.m_5995_().m_128454_("AnimationTicks") == 0L && restored.progress == 3,
                "Old save migration failed");
        helper.m_177412_();
    }

    /**
     * Farm position shared by the tests; neighbour chests and furnaces go at POS.m_122029_().
     */
    private static final BlockPos POS = new BlockPos(2, 2, 2);

    /**
     * Places an iron-tier farm at POS and returns its block entity; the cast relies on that block
     * creating a FarmEntity.
     */
    private static FarmEntity farm(GameTestHelper helper) {
        helper.m_177245_(POS, FuturisticFarms.IRON_FARM.get());
        return (FarmEntity) helper.m_177100_().m_7702_(helper.m_177449_(POS));
    }

    /**
     * Builds a filled net from a fresh mob of the given type, captured by the level's fake player;
     * the check stops the test if the net stayed empty, so callers get an occupied net.
     */
    private static ItemStack net(GameTestHelper helper, EntityType<? extends Mob> type) {
        Mob mob = type.m_20615_(helper.m_177100_());
        ItemStack net = new ItemStack(FuturisticFarms.NET.get());
        CaptureNet.capture(FakePlayerFactory.getMinecraft(helper.m_177100_()), mob, net);
        helper.m_246336_(CaptureNet.occupied(net), "Mob was not captured");
        return net;
    }

    /**
     * Calls FarmEntity.tick directly, once per loop, so progress moves by an exact count; the
     * state is re-read on each pass because ticks can change ACTIVE.
     */
    private static void tick(GameTestHelper helper, FarmEntity entity, int ticks) {
        for (int index = 0; index < ticks; index++) {
            FarmEntity.tick(helper.m_177100_(), entity.m_58899_(), entity.m_58900_(), entity);
        }
    }

    /**
     * Totals stacks of item in slots 1 to 9, the output slots; slot 0 holds the net and is
     * skipped.
     */
    private static int count(FarmEntity entity, Item item) {
        int count = 0;
        for (int slot = 1; slot < 10; slot++) {
            if (entity.inventory.getStackInSlot(slot).m_150930_(item)) {
                count += entity.inventory.getStackInSlot(slot).m_41613_();
            }
        }
        return count;
    }

    /**
     * Pushes energy through the ENERGY capability and repeats, because one receiveEnergy call may
     * accept less than offered. The loop stops when the request is used up or a call accepts 0, so
     * a full buffer cannot spin forever; callers check the stored amount themselves.
     */
    private static void charge(FarmEntity entity, int energy) {
        IEnergyStorage storage = entity.getCapability(ForgeCapabilities.ENERGY).orElseThrow(IllegalStateException::new);
        while (energy > 0) {
            int accepted = storage.receiveEnergy(energy, false);
            if (accepted == 0) {
                break;
            }
            energy -= accepted;
        }
    }

    @GameTest(m_177046_ = "empty")
    public static void capturePreservesDataAndCancelsAttack(GameTestHelper helper) {
        FakePlayer player = FakePlayerFactory.getMinecraft(helper.m_177100_());
        Zombie mob = EntityType.f_20501_.m_20615_(helper.m_177100_());
        mob.m_21153_(7.0F);
        mob.m_6863_(true);
        mob.m_21557_(true);
        mob.m_6593_(Component.m_237113_("Conservado"));
        mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42388_));
        ItemStack net = new ItemStack(FuturisticFarms.NET.get());
        player.m_21008_(InteractionHand.MAIN_HAND, net);
        // Attacking with the net is the capture path: the posted event must come back cancelled,
        // and the mob must be removed with its health still 7.
        AttackEntityEvent event = new AttackEntityEvent(player, mob);
        MinecraftForge.EVENT_BUS.post(event);
        helper.m_246336_(event.isCanceled(), "Net attack was not cancelled");
        // restore rebuilds a mob from the net's tag; UUID, health 7, the flags set above, the held
        // item and the name must all come back.
        Mob restored = CaptureNet.restore(net, helper.m_177100_());
        helper.m_246336_(mob.m_213877_() && mob.m_21223_() == 7.0F, "Capture damaged or did not remove mob");
        helper.m_246336_(restored.m_20148_().equals(mob.m_20148_()) && restored.m_21223_() == 7.0F
                && restored.m_6162_() && restored.m_21525_(), "Entity state lost");
        helper.m_246336_(restored.m_21205_().m_150930_(Items.f_42388_)
                && restored.m_7755_().getString().equals("Conservado"), "Equipment/name lost");
        // The tag snapshot taken before a second capture must equal the tag after it, so a filled
        // net keeps its first captive.
        var before = net.m_41783_().m_6426_();
        CaptureNet.capture(player, EntityType.f_20510_.m_20615_(helper.m_177100_()), net);
        helper.m_246336_(before.equals(net.m_41783_()), "Occupied net overwritten");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void releaseChecksSpaceAndPreservesIdentity(GameTestHelper helper) {
        ItemStack net = net(helper, EntityType.f_20501_);
        UUID uuid = net.m_41783_().m_128469_("Mob").m_128342_("UUID");
        FakePlayer player = FakePlayerFactory.getMinecraft(helper.m_177100_());
        // The flag is set on the level's shared fake player and cleared again before the test
        // finishes.
        player.m_20260_(true);
        player.m_21008_(InteractionHand.MAIN_HAND, net);
        // With solid blocks at POS and above it, a click on POS's top face has no room for the
        // mob, so use must return FAIL and keep the captive.
        helper.m_177245_(POS, Blocks.f_50069_);
        helper.m_177245_(POS.m_7494_(), Blocks.f_50069_);
        BlockPos target = helper.m_177449_(POS);
        UseOnContext blocked = new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(target), Direction.UP, target, false));
        helper.m_246336_(net.m_41661_(blocked) == InteractionResult.FAIL && CaptureNet.occupied(net),
                "Blocked release lost captive");
        // Clearing the two blocks above POS gives room; the same context then succeeds, empties
        // the net, and the level must find a zombie under the UUID read before release.
        helper.m_177245_(POS.m_7494_(), Blocks.f_50016_);
        helper.m_177245_(POS.m_6630_(2), Blocks.f_50016_);
        helper.m_246336_(net.m_41661_(blocked).m_19077_() && !CaptureNet.occupied(net), "Valid release failed");
        helper.m_246336_(helper.m_177100_().m_8791_(uuid) instanceof Zombie, "Released mob identity not preserved");
        player.m_20260_(false);
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void energyCyclePersistenceAndChest(GameTestHelper helper) {
        FarmEntity entity = farm(helper);
        ItemStack net = net(helper, EntityType.f_20460_);
        entity.inventory.setStackInSlot(0, net);
        // With a captive but no energy, 25 ticks must leave progress at 0.
        tick(helper, entity, 25);
        helper.m_246336_(entity.progress == 0, "Progress without energy");
        // 4000 energy runs out at progress 100 within the 150 ticks, which is 40 per step if the
        // whole charge is accepted; the remaining ticks stall without spending.
        charge(entity, 4000);
        tick(helper, entity, 150);
        helper.m_246336_(entity.progress == 100 && entity.energy.getEnergyStored() == 0, "Incorrect energy pause");
        CompoundTag saved = entity.m_187482_();
        // The saved tag is loaded into a new FarmEntity that is given the level first; progress
        // 100 and an equal net stack must come back.
        FarmEntity restored = new FarmEntity(entity.m_58899_(), entity.m_58900_());
        restored.m_142339_(helper.m_177100_());
        restored.m_142466_(saved);
        helper.m_246336_(restored.progress == 100
                && ItemStack.m_41728_(net, restored.inventory.getStackInSlot(0)), "Persistence lost progress or net");
        // 21600 = 540 × 40 covers the rest of the 640-step cycle from progress 100: after 539
        // ticks progress is 639 with no output, and the 540th tick completes the cycle, resets
        // progress to 0 and empties the buffer.
        charge(restored, 21600);
        tick(helper, restored, 539);
        helper.m_246336_(count(restored, Items.f_42416_) == 0 && restored.progress == 639, "Early production");
        tick(helper, restored, 1);
        int produced = count(restored, Items.f_42416_);
        helper.m_246336_(produced >= 3 && produced <= 5 && restored.progress == 0
                && restored.energy.getEnergyStored() == 0, "Wrong cycle or golem loot");
        // Once a chest is next to the farm, one tick must move the whole output: the chest total
        // equals produced and the output slots hold none.
        helper.m_177245_(POS.m_122029_(), Blocks.f_50087_);
        tick(helper, restored, 1);
        ChestBlockEntity chest = (ChestBlockEntity) helper.m_177100_().m_7702_(helper.m_177449_(POS.m_122029_()));
        int inChest = 0;
        for (int slot = 0; slot < chest.m_6643_(); slot++) {
            if (chest.m_8020_(slot).m_150930_(Items.f_42416_)) {
                inChest += chest.m_8020_(slot).m_41613_();
            }
        }
        helper.m_246336_(inChest == produced && count(restored, Items.f_42416_) == 0, "Chest export lost/duplicated loot");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void fullBufferAndPendingSurviveReload(GameTestHelper helper) {
        FarmEntity entity = farm(helper);
        entity.inventory.setStackInSlot(0, net(helper, EntityType.f_20460_));
        charge(entity, 10000);
        // Nine full output slots of another item leave no room, so 20 ticks must neither advance
        // progress nor spend any of the 10000 energy.
        for (int slot = 1; slot < 10; slot++) {
            entity.inventory.setStackInSlot(slot, new ItemStack(Items.f_42594_, 64));
        }
        tick(helper, entity, 20);
        helper.m_246336_(entity.progress == 0 && entity.energy.getEnergyStored() == 10000, "Full output consumed energy");
        CompoundTag saved = entity.m_187482_();
        // A Pending list with one 70-item stack of f_42415_ is added to the saved tag and loaded
        // back, as saved loot waiting for output space.
        ListTag pending = new ListTag();
        pending.add(new ItemStack(Items.f_42415_, 70).m_41739_(new CompoundTag()));
        saved.m_128365_("Pending", pending);
        entity.m_142466_(saved);
        tick(helper, entity, 5);
        // With no free slot, the pending entry must keep its full Count of 70; 10 is the NBT
        // compound type id used to read the list.
        helper.m_246336_(entity.m_187482_().m_128437_("Pending", 10).m_128728_(0).m_128445_("Count") == 70,
                "Pending loot lost");
        // Freeing slot 1 lets 64 of the 70 in, and energy stays 10000, so no work is done while
        // loot is still pending.
        entity.inventory.setStackInSlot(1, ItemStack.f_41583_);
        tick(helper, entity, 1);
        helper.m_246336_(count(entity, Items.f_42415_) == 64 && entity.energy.getEnergyStored() == 10000,
                "Pending partial insertion wrong");
        // The farm reloads its own save with 6 still pending; freeing slot 2 must bring the total
        // to 70 and leave the Pending list empty.
        entity.m_142466_(entity.m_187482_());
        entity.inventory.setStackInSlot(2, ItemStack.f_41583_);
        tick(helper, entity, 1);
        helper.m_246336_(count(entity, Items.f_42415_) == 70 && entity.m_187482_().m_128437_("Pending", 10).isEmpty(),
                "Pending remainder lost on reload");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void equipmentNotFarmedAndEmptyLootStaysEmpty(GameTestHelper helper) {
        FarmEntity entity = farm(helper);
        ItemStack net = net(helper, EntityType.f_20501_);
        // The net's mob is rebuilt, given an f_42388_ in its main hand, saved with the id written
        // by hand, and stored back into the net as its Mob tag.
        Mob equipped = CaptureNet.restore(net, helper.m_177100_());
        equipped.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42388_));
        CompoundTag mobTag = equipped.m_20240_(new CompoundTag());
        mobTag.m_128359_("id", "minecraft:zombie");
        net.m_41784_().m_128365_("Mob", mobTag);
        entity.inventory.setStackInSlot(0, net);
        // 100000 energy covers 1920 ticks, three 640-step cycles at 40 per step, or 76800.
        charge(entity, 100000);
        tick(helper, entity, 1920);
        // Held equipment must not show up as output, and the captive in the net must still hold
        // it.
        helper.m_246336_(count(entity, Items.f_42388_) == 0
                && CaptureNet.restore(net, helper.m_177100_()).m_21205_().m_150930_(Items.f_42388_),
                "Equipment duplicated or original changed");
        for (int slot = 1; slot < 10; slot++) {
            entity.inventory.setStackInSlot(slot, ItemStack.f_41583_);
        }
        // Then, with cleared outputs and an f_20549_ captive, a full 640-tick cycle must complete
        // with no fault while every output slot stays empty.
        entity.inventory.setStackInSlot(0, net(helper, EntityType.f_20549_));
        charge(entity, 100000);
        tick(helper, entity, 640);
        helper.m_246336_(!entity.fault && entity.progress == 0, "Empty loot failed cycle");
        for (int slot = 1; slot < 10; slot++) {
            helper.m_246336_(entity.inventory.getStackInSlot(slot).m_41619_(), "Invented bat loot");
        }
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void netRemovalMenuAndCapabilities(GameTestHelper helper) {
        FarmEntity entity = farm(helper);
        FakePlayer player = FakePlayerFactory.getMinecraft(helper.m_177100_());
        ItemStack net = net(helper, EntityType.f_20510_);
        entity.inventory.setStackInSlot(0, net);
        charge(entity, 1000);
        tick(helper, entity, 5);
        // After 5 steps from 1000 energy, the menu built on entity.data must report 800 and
        // progress 5; its 46 slots are the farm's 10 (net plus 9 outputs) and the player
        // inventory's 36.
        FarmMenu menu = new FarmMenu(1, player.m_150109_(), entity, entity.data);
        helper.m_246336_(menu.energy() == 800 && menu.progress() == 5 && menu.f_38839_.size() == 46,
                "Menu data/layout invalid");
        // Pulling the net out through the internal handler must return an equal stack and reset
        // progress to 0.
        ItemStack removed = entity.inventory.extractItem(0, 1, false);
        helper.m_246336_(ItemStack.m_41728_(removed, net) && entity.progress == 0,
                "Removing net lost mob or retained progress");
        // The exposed item handler has only the 9 output slots, and inserting into it must hand
        // back the offered stack.
        IItemHandler output = entity.getCapability(ForgeCapabilities.ITEM_HANDLER).orElseThrow(IllegalStateException::new);
        helper.m_246336_(output.getSlots() == 9
                && output.insertItem(0, new ItemStack(Items.f_42415_), false).m_150930_(Items.f_42415_),
                "Automation can insert output");
        // After invalidation and revival, both the energy and item capabilities must be present
        // again.
        entity.invalidateCaps();
        entity.reviveCaps();
        helper.m_246336_(entity.getCapability(ForgeCapabilities.ENERGY).isPresent()
                && entity.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent(), "Caps failed revival");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 700)
    public static void realServerTickerCompletesOneCycle(GameTestHelper helper) {
        FarmEntity entity = farm(helper);
        entity.inventory.setStackInSlot(0, net(helper, EntityType.f_20460_));
        // 25600 = 640 × 40, one iron cycle's energy. The 600L check expects no output yet; the
        // later lambda expects at least 3 f_42416_ items, 0 energy, progress 0 and no fault after
        // the real ticker runs.
        charge(entity, 25600);
        helper.m_177306_(600L, () -> helper.m_246336_(count(entity, Items.f_42416_) == 0,
                "Real ticker produced too early"));
        helper.m_177361_(() -> {
            helper.m_246336_(count(entity, Items.f_42416_) >= 3, "Waiting for the real 640 tick cycle");
            helper.m_246336_(entity.energy.getEnergyStored() == 0 && entity.progress == 0 && !entity.fault,
                    "Real ticker accounting incorrect");
        });
    }

    @GameTest(m_177046_ = "empty")
    public static void bossesDoNotRunDeathEffects(GameTestHelper helper) {
        FarmEntity entity = farm(helper);
        // Each of the two types gets a full 640-step cycle; the farm must keep the captive, raise
        // no fault and produce nothing. The raw EntityType variable lets both pass to net's
        // bounded parameter.
        for (EntityType type : List.of(EntityType.f_20496_, EntityType.f_20565_)) {
            ItemStack net = net(helper, type);
            entity.inventory.setStackInSlot(0, net);
            charge(entity, 25600);
            tick(helper, entity, 640);
            helper.m_246336_(!entity.fault && CaptureNet.occupied(entity.inventory.getStackInSlot(0)),
                    "Boss simulation lost captive or failed");
            for (int slot = 1; slot < 10; slot++) {
                helper.m_246336_(entity.inventory.getStackInSlot(slot).m_41619_(), "Empty boss table invented drops");
            }
            helper.m_177208_(FuturisticFarms.IRON_FARM.get(), POS);
        }
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void lootIsNotPushedIntoMachines(GameTestHelper helper) {
        FarmEntity entity = farm(helper);
        // The neighbour is a furnace block entity; 8 f_42413_ items in slot 1 must stay in the
        // farm after 5 ticks, and the furnace's slot 1 must stay empty.
        helper.m_177245_(POS.m_122029_(), Blocks.f_50094_);
        entity.inventory.setStackInSlot(1, new ItemStack(Items.f_42413_, 8));
        tick(helper, entity, 5);
        helper.m_246336_(count(entity, Items.f_42413_) == 8, "Loot was sent to an adjacent machine instead of storage");
        FurnaceBlockEntity furnace = (FurnaceBlockEntity) helper.m_177100_().m_7702_(helper.m_177449_(POS.m_122029_()));
        helper.m_246336_(furnace.m_8020_(1).m_41619_(), "Farm filled adjacent machine fuel slot");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void fullChestRetainsLootAndPartialExportConservesCount(GameTestHelper helper) {
        FarmEntity entity = farm(helper);
        helper.m_177245_(POS.m_122029_(), Blocks.f_50087_);
        ChestBlockEntity chest = (ChestBlockEntity) helper.m_177100_().m_7702_(helper.m_177449_(POS.m_122029_()));
        // Every chest slot holds 64 of another item, so the 12 named f_42416_ items have nowhere
        // to go and must stay unchanged in slot 1.
        for (int slot = 0; slot < chest.m_6643_(); slot++) {
            chest.m_6836_(slot, new ItemStack(Items.f_42594_, 64));
        }
        ItemStack loot = new ItemStack(Items.f_42416_, 12);
        loot.m_41714_(Component.m_237113_("Conservado"));
        entity.inventory.setStackInSlot(1, loot.m_41777_());
        tick(helper, entity, 10);
        helper.m_246336_(ItemStack.m_41728_(entity.inventory.getStackInSlot(1), loot), "Full chest lost loot");
        // Chest slot 0 becomes 60 of the same named loot, leaving room for 4: one tick must top it
        // up to 64 and leave 12 − 4 = 8 in the farm.
        chest.m_6836_(0, loot.m_255036_(60));
        tick(helper, entity, 1);
        helper.m_246336_(chest.m_8020_(0).m_41613_() == 64 && count(entity, Items.f_42416_) == 8,
                "Partial transfer lost/duplicated loot");
        // Reloading from its own save must keep the 8 remaining items and their custom name.
        entity.m_142466_(entity.m_187482_());
        tick(helper, entity, 10);
        helper.m_246336_(count(entity, Items.f_42416_) == 8
                && entity.inventory.getStackInSlot(1).m_41786_().getString().equals("Conservado"),
                "Remainder lost on reload");
        // Freeing chest slot 1 lets the last 8 move over in one tick.
        chest.m_6836_(1, ItemStack.f_41583_);
        tick(helper, entity, 1);
        helper.m_246336_(count(entity, Items.f_42416_) == 0 && chest.m_8020_(1).m_41613_() == 8,
                "Final transfer lost remainder");
        helper.m_177412_();
    }

    /**
     * Runs one tier through placement, capacity, menu data, pause, save, manual ticker, chest
     * export, full-output stall and a live cycle, in that order; each stage starts from the
     * progress and energy the one before left behind.
     */
    private static void tierCycle(GameTestHelper helper, FarmTier tier) {
        helper.m_177245_(POS, FuturisticFarms.farmBlock(tier));
        FarmEntity entity = (FarmEntity) helper.m_177100_().m_7702_(helper.m_177449_(POS));
        // The placed block must create an entity of its own tier whose block entity type accepts
        // this state.
        helper.m_246336_(entity.tier() == tier && entity.m_58903_().m_155262_(entity.m_58900_()),
                "Incorrect registered tier/entity");
        entity.inventory.setStackInSlot(0, net(helper, EntityType.f_20460_));
        // Charging to tier.capacity must fill the buffer exactly, so charge had the whole amount
        // accepted.
        charge(entity, tier.capacity);
        helper.m_246336_(entity.energy.getEnergyStored() == tier.capacity, "Capacity not scaled");
        // Client copy of the menu data, truncated to 16-bit values
        var clientData = new SimpleContainerData(4);
        for (int index = 0; index < 4; index++) {
            clientData.m_8050_(index, (short) entity.data.m_6413_(index));
        }
        FakePlayer player = FakePlayerFactory.getMinecraft(helper.m_177100_());
        FarmMenu clientMenu = new FarmMenu(1, player.m_150109_(), entity, clientData);
        // Only the four values, each cut to a short as a client receives them, feed this menu, so
        // its energy() must still equal the full capacity.
        helper.m_246336_(clientMenu.energy() == tier.capacity, "Energy network words overflowed");
        // The fake player is moved to the farm's coordinates before the check on whether the menu
        // may stay open.
        player.m_6027_(entity.m_58899_().m_123341_(), entity.m_58899_().m_123342_(), entity.m_58899_().m_123343_());
        helper.m_246336_(clientMenu.m_6875_(player), "Tier menu closes immediately");
        // Energy is set straight to two steps' cost through deserializeNBT; 5 ticks must then stop
        // at progress 2 with 0 energy.
        entity.energy.deserializeNBT(IntTag.m_128679_(tier.cost * 2));
        tick(helper, entity, 5);
        helper.m_246336_(entity.progress == 2 && entity.energy.getEnergyStored() == 0,
                "Tier pause/consumption wrong");
        CompoundTag saved = entity.m_187480_();
        FarmEntity restored = (FarmEntity) BlockEntity.m_155241_(entity.m_58899_(), entity.m_58900_(), saved);
        helper.m_246336_(restored != null && restored.tier() == tier && restored.progress == 2
                && CaptureNet.occupied(restored.inventory.getStackInSlot(0)), "Tier persistence failed");
        // The original entity reloads the same save and gets tier.cost × (cycle − 2), exactly the
        // steps left from progress 2.
        entity.m_142466_(saved);
        charge(entity, tier.cost * (tier.cycle - 2));
        // The ticker is taken from the block for the registered farm entity type and must exist.
        var ticker = ((FarmBlock) entity.m_58900_().m_60734_()).m_142354_(helper.m_177100_(), entity.m_58900_(),
                FuturisticFarms.FARM_ENTITY.get());
        helper.m_246336_(ticker != null, "Tier ticker not registered");
        // The loop makes cycle − 3 calls, taking progress from 2 to cycle − 1; for a 640-step
        // cycle that is 637 calls to reach 639, and the next call completes it.
        for (int progress = 2; progress < tier.cycle - 1; progress++) {
            ticker.m_155252_(helper.m_177100_(), entity.m_58899_(), entity.m_58900_(), entity);
        }
        helper.m_246336_(count(entity, Items.f_42416_) == 0 && entity.progress == tier.cycle - 1,
                "Tier loot generated too early");
        ticker.m_155252_(helper.m_177100_(), entity.m_58899_(), entity.m_58900_(), entity);
        // Completion must yield at least 3 f_42416_, reset progress, use up the energy exactly and
        // raise no fault.
        helper.m_246336_(count(entity, Items.f_42416_) >= 3 && entity.progress == 0
                && entity.energy.getEnergyStored() == 0 && !entity.fault, "Tier cycle failed");
        int produced = count(entity, Items.f_42416_);
        helper.m_177245_(POS.m_122029_(), Blocks.f_50087_);
        tick(helper, entity, 1);
        ChestBlockEntity chest = (ChestBlockEntity) helper.m_177100_().m_7702_(helper.m_177449_(POS.m_122029_()));
        int exported = 0;
        for (int slot = 0; slot < chest.m_6643_(); slot++) {
            if (chest.m_8020_(slot).m_150930_(Items.f_42416_)) {
                exported += chest.m_8020_(slot).m_41613_();
            }
        }
        helper.m_246336_(exported == produced && count(entity, Items.f_42416_) == 0, "Tier chest transfer failed");
        // With the chest removed and outputs full, one cycle's energy (cost × cycle) must stay
        // untouched over 2 ticks.
        helper.m_177245_(POS.m_122029_(), Blocks.f_50016_);
        for (int slot = 1; slot < 10; slot++) {
            entity.inventory.setStackInSlot(slot, new ItemStack(Items.f_42594_, 64));
        }
        charge(entity, tier.cost * tier.cycle);
        tick(helper, entity, 2);
        helper.m_246336_(entity.progress == 0 && entity.energy.getEnergyStored() == tier.cost * tier.cycle,
                "Full tier buffer spent energy");
        // With outputs cleared, the farm runs on its live ticker; the closing lambda expects a
        // finished cycle with loot, 0 energy, progress 0 and no fault.
        for (int slot = 1; slot < 10; slot++) {
            entity.inventory.setStackInSlot(slot, ItemStack.f_41583_);
        }
        helper.m_177361_(() -> {
            helper.m_246336_(count(entity, Items.f_42416_) >= 3, "Waiting for live tier cycle");
            helper.m_246336_(entity.energy.getEnergyStored() == 0 && entity.progress == 0 && !entity.fault,
                    "Live tier cycle accounting wrong");
        });
    }

    /**
     * Each tier test hands one FarmTier constant to tierCycle; six such tests cover the tiers.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 700)
    public static void tierIron(GameTestHelper helper) {
        tierCycle(helper, FarmTier.IRON);
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 700)
    public static void tierGold(GameTestHelper helper) {
        tierCycle(helper, FarmTier.GOLD);
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 700)
    public static void tierDiamond(GameTestHelper helper) {
        tierCycle(helper, FarmTier.DIAMOND);
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 700)
    public static void tierEmerald(GameTestHelper helper) {
        tierCycle(helper, FarmTier.EMERALD);
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 700)
    public static void tierNetherite(GameTestHelper helper) {
        tierCycle(helper, FarmTier.NETHERITE);
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 700)
    public static void tierEnd(GameTestHelper helper) {
        tierCycle(helper, FarmTier.END);
    }

    @GameTest(m_177046_ = "empty")
    public static void allUpgradeRecipes(GameTestHelper helper) {
        FarmEntity entity = farm(helper);
        FakePlayer player = FakePlayerFactory.getMinecraft(helper.m_177100_());
        FarmMenu menu = new FarmMenu(1, player.m_150109_(), entity, entity.data);
        // A 3 × 3 grid backed by a farm menu is filled row by row with each pattern, and the
        // crafting recipe found must output exactly one block of tier values()[index + 1].
        TransientCraftingContainer grid = new TransientCraftingContainer(menu, 3, 3);
        var core = FuturisticFarms.CORE.get();
        // Each row lists slots 0 to 8, with core at slots 1 and 7 and the previous tier's farm
        // item at slot 4, the centre.
        Item[][] recipes = {
                {Items.f_41912_, core, Items.f_41912_, Items.f_42586_, FuturisticFarms.IRON_FARM.get().m_5456_(),
                        Items.f_42586_, Items.f_41912_, core, Items.f_41912_},
                {Items.f_41959_, core, Items.f_41959_, Items.f_42679_, FuturisticFarms.GOLD_FARM.get().m_5456_(),
                        Items.f_42679_, Items.f_41959_, core, Items.f_41959_},
                {Items.f_42110_, core, Items.f_42110_, Items.f_42748_, FuturisticFarms.DIAMOND_FARM.get().m_5456_(),
                        Items.f_42748_, Items.f_42110_, core, Items.f_42110_},
                {Items.f_42418_, core, Items.f_42418_, Items.f_42686_, FuturisticFarms.EMERALD_FARM.get().m_5456_(),
                        Items.f_42747_, Items.f_42418_, core, Items.f_42418_},
                {Items.f_42683_, core, Items.f_42683_, Items.f_42748_,
                        FuturisticFarms.NETHERITE_FARM.get().m_5456_(), Items.f_42748_, Items.f_42741_,
                        core, Items.f_42741_}
        };
        for (int index = 0; index < recipes.length; index++) {
            for (int slot = 0; slot < 9; slot++) {
                grid.m_6836_(slot, new ItemStack(recipes[index][slot]));
            }
            var recipe = helper.m_177100_().m_7465_().m_44015_(RecipeType.f_44107_, grid, helper.m_177100_());
            helper.m_246336_(recipe.isPresent(), "Upgrade recipe missing: " + index);
            ItemStack result = recipe.orElseThrow().m_5874_(grid, helper.m_177100_().m_9598_());
            helper.m_246336_(result.m_150930_(FuturisticFarms.farmBlock(FarmTier.values()[index + 1]).m_5456_())
                    && result.m_41613_() == 1, "Wrong upgrade result");
            // Replacing the centre farm item with f_42009_ must make the same recipe stop
            // matching.
            grid.m_6836_(4, new ItemStack(Items.f_42009_));
            helper.m_246336_(!recipe.orElseThrow().m_5818_(grid, helper.m_177100_()),
                    "Upgrade does not require previous tier");
        }
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void creativeTabContainsAllItems(GameTestHelper helper) {
        CreativeModeTab tab = FuturisticFarms.CREATIVE_TAB.get();
        // Once the tab's display items are built, it must list exactly 8 stacks: the net, the
        // core, then each tier's block at ordinal + 2 in FarmTier order.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.f_244332_, true,
                helper.m_177100_().m_9598_()));
        ArrayList<ItemStack> contents = new ArrayList<>(tab.m_260957_());
        helper.m_246336_(contents.size() == 8 && contents.get(0).m_150930_(FuturisticFarms.NET.get())
                && contents.get(1).m_150930_(FuturisticFarms.CORE.get()), "Creative tab missing net/core");
        for (FarmTier tier : FarmTier.values()) {
            helper.m_246336_(contents.get(tier.ordinal() + 2).m_150930_(FuturisticFarms.farmBlock(tier).m_5456_()),
                    "Creative tier missing or unordered");
        }
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void screenAnimationTracksWorkWithoutLosingInventory(GameTestHelper helper) {
        // For every tier, ACTIVE must follow real work: off without energy, on once powered, off
        // when outputs fill up (only the first step spent, leaving cost × 2), on again after a
        // slot frees, off under a fault, off with no net.
        for (FarmTier tier : FarmTier.values()) {
            helper.m_177245_(POS, FuturisticFarms.farmBlock(tier));
            FarmEntity entity = (FarmEntity) helper.m_177100_().m_7702_(helper.m_177449_(POS));
            ItemStack captive = net(helper, EntityType.f_20460_);
            entity.inventory.setStackInSlot(0, captive);
            tick(helper, entity, 1);
            helper.m_246336_(!entity.m_58900_().m_61143_(FarmBlock.ACTIVE), "No energy but screen animated");
            charge(entity, tier.cost * 3);
            tick(helper, entity, 1);
            helper.m_246336_(entity.m_58900_().m_61143_(FarmBlock.ACTIVE), "Working screen not animated");
            // The state change must not replace the block entity: the level must return this same
            // instance with the captive unchanged.
            helper.m_246336_(helper.m_177100_().m_7702_(entity.m_58899_()) == entity
                    && ItemStack.m_41728_(captive, entity.inventory.getStackInSlot(0)),
                    "Visual state recreated entity or lost captive");
            for (int slot = 1; slot < 10; slot++) {
                entity.inventory.setStackInSlot(slot, new ItemStack(Items.f_42594_, 64));
            }
            tick(helper, entity, 1);
            helper.m_246336_(!entity.m_58900_().m_61143_(FarmBlock.ACTIVE)
                    && entity.energy.getEnergyStored() == tier.cost * 2, "Full output kept animation or spent energy");
            entity.inventory.setStackInSlot(1, ItemStack.f_41583_);
            tick(helper, entity, 1);
            helper.m_246336_(entity.m_58900_().m_61143_(FarmBlock.ACTIVE), "Screen did not resume");
            // fault is set by hand to check the display, then cleared before the net is removed so
            // the last check tests the empty net alone.
            entity.fault = true;
            tick(helper, entity, 1);
            helper.m_246336_(!entity.m_58900_().m_61143_(FarmBlock.ACTIVE), "Fault left screen active");
            entity.fault = false;
            entity.inventory.setStackInSlot(0, ItemStack.f_41583_);
            tick(helper, entity, 1);
            helper.m_246336_(!entity.m_58900_().m_61143_(FarmBlock.ACTIVE), "Empty net left screen active");
        }
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void facingPlacementRotationAndStatePersistence(GameTestHelper helper) {
        FakePlayer player = FakePlayerFactory.getMinecraft(helper.m_177100_());
        for (FarmTier tier : FarmTier.values()) {
            FarmBlock block = (FarmBlock) FuturisticFarms.farmBlock(tier);
            // With the fake player turned to yaw 90, each tier's placement must face FACING equal
            // to context.m_8125_().m_122424_() with ACTIVE off, and CLOCKWISE_90 must turn FACING
            // by m_122427_.
            player.m_146922_(90.0F);
            var hit = new BlockHitResult(Vec3.m_82512_(helper.m_177449_(POS)), Direction.UP,
                    helper.m_177449_(POS), false);
            var context = new BlockPlaceContext(player, InteractionHand.MAIN_HAND, new ItemStack(block), hit);
            BlockState placed = block.m_5573_(context);
            helper.m_246336_(placed.m_61143_(FarmBlock.FACING) == context.m_8125_().m_122424_()
                    && !placed.m_61143_(FarmBlock.ACTIVE), "Screen not facing placer");
            BlockState rotated = block.m_6843_(placed, Rotation.CLOCKWISE_90);
            helper.m_246336_(rotated.m_61143_(FarmBlock.FACING)
                    == placed.m_61143_(FarmBlock.FACING).m_122427_(), "Wrong rotation");
            // The rotated state is placed, one step runs on four steps' energy, and a rebuild from
            // the full save must keep FACING, progress 1 and the captive.
            helper.m_177252_(POS, rotated);
            FarmEntity entity = (FarmEntity) helper.m_177100_().m_7702_(helper.m_177449_(POS));
            entity.inventory.setStackInSlot(0, net(helper, EntityType.f_20510_));
            charge(entity, tier.cost * 4);
            tick(helper, entity, 1);
            FarmEntity restored = (FarmEntity) BlockEntity.m_155241_(entity.m_58899_(), entity.m_58900_(),
                    entity.m_187480_());
            helper.m_246336_(restored.m_58900_().m_61143_(FarmBlock.FACING)
                    == rotated.m_61143_(FarmBlock.FACING) && restored.progress == 1
                    && CaptureNet.occupied(restored.inventory.getStackInSlot(0)), "Oriented state lost on save/load");
        }
        helper.m_177412_();
    }
}
