/*
 * Drives the capture net through the player's own actions: an attack stores a mob in the net's
 * tag, a sneaking right-click on a block face releases it, and CaptureNet.restore rebuilds the
 * stored mob for checking. The tests cover what a capture keeps, every refusal message, the rule
 * that a refusal leaves the net unchanged, leashes, multipart mobs, the room and identity rules
 * for release, and the tooltip and glint.
 */
package dev.fenbenor.farms;

import static org.junit.jupiter.api.Assertions.*;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;

/** Jobs 3, 4 and 5: the net, started by the player's attack and right-click. */
class CaptureNetTest extends Host {
    /**
     * Text of the newest message the player received; it throws if none has arrived yet.
     */
    String lastMessage() { return player.messages.get(player.messages.size() - 1).getString(); }

    @Test void captureKeepsTheWholeMobWithoutHarm() {
        Zombie zombie = spawn(EntityType.ZOMBIE, 2, 64, 2);
        // Health, age, AI flag, name and held gear are all set so the restored copy can prove each
        // one survived.
        zombie.setHealth(7); zombie.setBaby(true); zombie.setNoAi(true); zombie.setCustomName(Component.literal("Conservado")); zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
        ItemStack net = hold(new ItemStack(FuturisticFarms.NET.get()));
        player.attack(zombie);
        // Health is still 7, so the capture did no damage, and the world no longer finds the mob
        // by its UUID.
        assertTrue(zombie.isRemoved() && zombie.getHealth() == 7 && level.getEntity(zombie.getUUID()) == null);
        assertEquals("Conservado", net.getTag().getString("MobName"));
        Mob back = CaptureNet.restore(net, level);
        assertInstanceOf(Zombie.class, back);
        assertTrue(back.getUUID().equals(zombie.getUUID()) && back.getHealth() == 7 && back.isBaby() && back.isNoAi() && back.getMainHandItem().is(Items.DIAMOND_SWORD));
    }

    @Test void refusalsLeaveTheNetAsItWas() {
        // net(PIG) already holds a pig; the copy taken first lets any later write to the tag show
        // up.
        ItemStack net = net(EntityType.PIG); CompoundTag before = net.getTag().copy();
        player.attack(spawn(EntityType.ZOMBIE, 2, 64, 2));
        assertEquals("La red ya contiene un mob.", lastMessage());
        assertEquals(before, net.getTag());
        ItemStack empty = hold(new ItemStack(FuturisticFarms.NET.get()));
        // An item entity stands for something that is not a living mob.
        ItemEntity item = new ItemEntity(level, 1, 64, 1, new ItemStack(Items.COAL)); level.addFreshEntity(item);
        player.attack(item);
        assertEquals("Solo se pueden capturar mobs vivos.", lastMessage());
        // The zombie rides the pig, so attacking the mount is refused while a passenger is on it.
        Pig mount = spawn(EntityType.PIG, 5, 64, 5); Zombie rider = spawn(EntityType.ZOMBIE, 5, 64, 5); rider.startRiding(mount);
        player.attack(mount);
        assertEquals("Separa primero al mob de su montura o pasajeros.", lastMessage());
        // None of the refused tries left a tag on the empty net or removed the mount or its rider.
        assertFalse(empty.hasTag() || mount.isRemoved() || rider.isRemoved());
    }

    @Test void leashIsDroppedAndPartsGiveTheirParent() {
        Pig pig = spawn(EntityType.PIG, 2, 64, 2); pig.setLeashedTo(player, true);
        ItemStack net = hold(new ItemStack(FuturisticFarms.NET.get())); player.attack(pig);
        // The stored data has no Leash entry and the restored pig is free; the lead falls to the
        // ground as an item instead.
        assertFalse(net.getTag().getCompound("Mob").contains("Leash") || CaptureNet.restore(net, level).isLeashed());
        assertTrue(level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity drop && drop.getItem().is(Items.LEAD)));
        EnderDragon dragon = spawn(EntityType.ENDER_DRAGON, 0, 100, 0);
        // The attack lands on the dragon's head part, yet the whole dragon is removed and stored.
        ItemStack second = hold(new ItemStack(FuturisticFarms.NET.get())); player.attack(dragon.head);
        assertTrue(dragon.isRemoved() && CaptureNet.restore(second, level) instanceof EnderDragon);
    }

    @Test void releaseNeedsRoomAndKeepsIdentity() {
        // A rebuilt copy of the stored zombie, used for its UUID and to make a twin that has the
        // same identity.
        ItemStack net = net(EntityType.ZOMBIE); Mob stored = CaptureNet.restore(net, level);
        BlockPos floor = new BlockPos(0, 70, 0);
        // Stone at y 70 and y 72 leaves only y 71 free, one block, too low for a zombie to stand
        // in.
        level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3); level.setBlock(floor.above(2), Blocks.STONE.defaultBlockState(), 3);
        // Not sneaking: the net does nothing.
        assertEquals(InteractionResult.PASS, click(floor, Direction.UP));
        // Release needs sneaking; before this the click only passed.
        player.setShiftKeyDown(true);
        assertTrue(click(floor, Direction.UP) == InteractionResult.FAIL && CaptureNet.occupied(net));
        assertEquals("No hay espacio válido para liberar este mob.", lastMessage());
        level.setBlock(floor.above(2), Blocks.AIR.defaultBlockState(), 3);
        // The twin loads the stored data, UUID included, so the release meets an entity that
        // already has this identity.
        Zombie twin = EntityType.ZOMBIE.create(level); twin.load(stored.saveWithoutId(new CompoundTag())); level.addFreshEntity(twin);
        assertEquals(InteractionResult.FAIL, click(floor, Direction.UP));
        assertEquals("Ya existe una entidad con esta identidad.", lastMessage());
        twin.discard();
        assertEquals(InteractionResult.CONSUME, click(floor, Direction.UP));
        Zombie back = (Zombie) level.getEntity(stored.getUUID());
        // The mob stands on top of the clicked face, centred at x 0.5 and y 71, and the net is
        // empty again.
        assertTrue(back.getY() == 71 && back.getX() == 0.5 && !CaptureNet.occupied(net));
        // A Mob compound with no id inside makes the stored data unusable.
        net.getOrCreateTag().put("Mob", new CompoundTag());
        assertEquals(InteractionResult.FAIL, click(floor, Direction.UP));
        assertEquals("Falta el tipo de entidad o sus datos no son válidos.", lastMessage());
    }

    @Test void tooltipAndGlint() {
        ItemStack empty = new ItemStack(FuturisticFarms.NET.get());
        List<String> lines = empty.getTooltipLines(player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
        // An empty net shows its name, an empty line and the two control hints, in that order.
        assertEquals(List.of("Red de captura", "Vacía", "Clic izquierdo: capturar sin daño", "Mayús + clic derecho: liberar"), lines);
        assertFalse(empty.hasFoil());
        ItemStack full = net(EntityType.PIG);
        // When full, the second line names the captured mob's type.
        assertEquals("Pig", full.getTooltipLines(player, TooltipFlag.NORMAL).get(1).getString());
        assertTrue(full.hasFoil());
    }
}
