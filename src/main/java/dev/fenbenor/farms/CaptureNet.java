/*
 * Stores a living mob inside a single-item stack and releases it later. capture writes the mob's
 * saved data under "Mob" and its display name under "MobName", then removes the mob from the
 * world. useOn, on the server only, rebuilds the mob through restore. It then checks that no
 * loaded level still holds an entity with the same UUID and that the target space fits. Both keys
 * are cleared only once the world accepts the spawn. occupied is the shared test behind capture,
 * restore, useOn, the enchantment glint and the tooltip.
 */
package dev.fenbenor.farms;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class CaptureNet extends Item {
    public CaptureNet() { super(new Properties().stacksTo(1)); }

    /**
     * A stack counts as occupied only when it is this mod's net and its tag holds a compound under
     * "Mob"; a leftover "MobName" alone does not count.
     */
    public static boolean occupied(ItemStack stack) { return stack.is(FuturisticFarms.NET.get()) && stack.hasTag() && stack.getTag().contains("Mob", Tag.TAG_COMPOUND); }

    public static void capture(Player player, Entity target, ItemStack stack) {
        // A hit on one part of a multipart entity is redirected to its parent, so the whole mob is
        // stored rather than the part.
        if (target instanceof PartEntity<?> part) target = part.getParent();
        if (occupied(stack)) { message(player, "La red ya contiene un mob."); return; }
        if (!(target instanceof Mob living) || !living.isAlive()) { message(player, "Solo se pueden capturar mobs vivos."); return; }
        if (living.isPassenger() || living.isVehicle()) { message(player, "Separa primero al mob de su montura o pasajeros."); return; }

        CompoundTag saved = new CompoundTag();
        try {
            // Store the full entity data plus its type id so it can be recreated later.
            living.saveWithoutId(saved);
            // saveWithoutId leaves out the type key, and EntityType.create in restore reads "id"
            // to choose which entity to build.
            saved.putString("id", ForgeRegistries.ENTITY_TYPES.getKey(living.getType()).toString());
            // The leash is not kept; a leashed mob drops its lead when captured.
            saved.remove("Leash");
            stack.getOrCreateTag().put("Mob", saved);
            stack.getOrCreateTag().putString("MobName", living.getDisplayName().getString());
            if (living.isLeashed()) living.dropLeash(true, true);
            // The mob is discarded as the last world-changing step, so if anything earlier throws,
            // the catch can clear the net while the mob is still present.
            living.discard();
            player.getInventory().setChanged();
        } catch (RuntimeException ex) {
            // Saving failed: clear the net; the mob stays in the world.
            stack.removeTagKey("Mob");
            stack.removeTagKey("MobName");
            message(player, "Este mob no pudo guardarse; sigue en el mundo.");
        }
    }

    public static @Nullable Mob restore(ItemStack stack, Level level) {
        if (!occupied(stack)) return null;
        // Returns null when the stored data cannot be recreated as a mob.
        Entity entity = EntityType.create(stack.getTag().getCompound("Mob").copy(), level).orElse(null);
        return entity instanceof Mob mob ? mob : null;
    }

    @Override public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // Without a player, without sneaking, or with an empty net, the use passes through so the
        // clicked block can still react normally.
        if (player == null || !player.isShiftKeyDown() || !occupied(context.getItemInHand())) return InteractionResult.PASS;
        // The client reports success for the hand animation; restoring and spawning happen only on
        // the server.
        if (context.getLevel().isClientSide) return InteractionResult.SUCCESS;
        ServerLevel level = (ServerLevel) context.getLevel();
        BlockPos at = context.getClickedPos().relative(context.getClickedFace());
        try {
        Mob mob = restore(context.getItemInHand(), level);
        if (mob == null) { message(player, "Falta el tipo de entidad o sus datos no son válidos."); return InteractionResult.FAIL; }
        // The saved data keeps the mob's UUID, so a copy still loaded in any dimension would share
        // its identity.
        boolean duplicated = StreamSupport.stream(level.getServer().getAllLevels().spliterator(), false).anyMatch(l -> l.getEntity(mob.getUUID()) != null);
        if (duplicated) { message(player, "Ya existe una entidad con esta identidad."); return InteractionResult.FAIL; }
        // Position is set before the checks because the bounding box they test follows from it.
        mob.moveTo(at.getX() + 0.5D, at.getY(), at.getZ() + 0.5D, player.getYRot(), 0.0F);
        mob.setDeltaMovement(Vec3.ZERO);
        if (!level.isLoaded(at) || at.getY() < level.getMinBuildHeight() || mob.getBoundingBox().maxY > level.getMaxBuildHeight() || !level.getWorldBorder().isWithinBounds(mob.getBoundingBox()) || !level.noCollision(mob, mob.getBoundingBox()) || !player.mayUseItemAt(at, context.getClickedFace(), context.getItemInHand())) { message(player, "No hay espacio válido para liberar este mob."); return InteractionResult.FAIL; }
        // If addFreshEntity returns false, control falls through to FAIL and the net keeps its
        // data.
        if (level.addFreshEntity(mob)) { context.getItemInHand().removeTagKey("Mob"); context.getItemInHand().removeTagKey("MobName"); return InteractionResult.CONSUME; }
        } catch (RuntimeException ex) { message(player, "El mod de esta entidad impidió liberarla; la red conserva sus datos."); }
        return InteractionResult.FAIL;
    }

    public static void message(Player player, String text) { player.displayClientMessage(Component.literal(text), true); }
    @Override public boolean isFoil(ItemStack stack) { return occupied(stack); }
    @Override public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.literal(occupied(stack) ? stack.getTag().getString("MobName") : "Vacía").withStyle(ChatFormatting.AQUA));
        tooltip.add(Component.literal("Clic izquierdo: capturar sin daño").withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal("Mayús + clic derecho: liberar").withStyle(ChatFormatting.GRAY));
    }
}
