// Host API stand-in.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this); private final GameProfile gameProfile;
    public AbstractContainerMenu containerMenu;
    public final List<Component> messages = new ArrayList<>();
    public boolean mayBuild = true;
    protected Player(Level level, GameProfile profile) { super(EntityType.PLAYER, level, 20.0F); gameProfile = profile; uuid = profile.getId(); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : slot == EquipmentSlot.OFFHAND ? inventory.offhand.get(0) : inventory.armor.get(slot.getIndex()); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack); else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack); else inventory.armor.set(slot.getIndex(), stack); }
    public void attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        // Always one damage here, with none of Minecraft's attribute, crit or knockback handling.
        target.hurt(level().damageSources().playerAttack(this), 1.0F);
    }
    /**
     * Stored in messages here instead of being shown or sent.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) { return mayBuild; }
}
