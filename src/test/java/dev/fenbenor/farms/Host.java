package dev.fenbenor.farms;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.fml.*;

/** A fresh world per test, with the mod loaded by the host's launcher, and the player's actions. */
class Host {
    final Launcher host = Launcher.start(); final ServerLevel level = host.level; final ServerPlayer player = host.player;
    <T extends Mob> T spawn(EntityType<T> type, double x, double y, double z) { T mob = type.create(level); mob.moveTo(x, y, z); level.addFreshEntity(mob); return mob; }
    /** The player hits a new mob of that type with an empty net in hand. */
    ItemStack net(EntityType<? extends Mob> type) { ItemStack net = hold(new ItemStack(FuturisticFarms.NET.get())); player.attack(spawn(type, 3, 64, 3)); return net; }
    ItemStack hold(ItemStack stack) { player.setItemInHand(InteractionHand.MAIN_HAND, stack); return stack; }
    InteractionResult click(BlockPos pos, Direction face) { return player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false)); }
    /** Places the tier's farm item at pos as a player would, and gives it a captured iron golem. */
    FarmEntity farm(FarmTier tier, BlockPos pos) {
        hold(new ItemStack(FuturisticFarms.farmBlock(tier))); click(pos, Direction.UP);
        FarmEntity farm = (FarmEntity) level.getBlockEntity(pos); farm.inventory.setStackInSlot(0, net(EntityType.IRON_GOLEM)); hold(ItemStack.EMPTY); return farm;
    }
    /** Offers energy through the capability until it takes no more. */
    void charge(FarmEntity farm, int fe) { for (int n; fe > 0 && (n = farm.getCapability(ForgeCapabilities.ENERGY).orElse(null).receiveEnergy(fe, false)) > 0; fe -= n); }
    void tick(int n) { for (int i = 0; i < n; i++) host.tick(); }
    int count(FarmEntity farm, Item item) { int n = 0; for (int i = 1; i < 10; i++) if (farm.inventory.getStackInSlot(i).is(item)) n += farm.inventory.getStackInSlot(i).getCount(); return n; }
}
