// Host API stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    private final ItemStack[] handItems = { ItemStack.EMPTY, ItemStack.EMPTY }, armorItems = { ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY };
    private boolean noAi; private Entity leashHolder; private LivingEntity target;
    protected Mob(EntityType<? extends Mob> type, Level level, float maxHealth) { super(type, level, maxHealth); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return (slot.isHand() ? handItems : armorItems)[slot.getIndex()]; }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { (slot.isHand() ? handItems : armorItems)[slot.getIndex()] = stack; }
    public void setNoAi(boolean noAi) { this.noAi = noAi; }
    public boolean isNoAi() { return noAi; }
    public void setBaby(boolean baby) {}
    public void setTarget(LivingEntity target) { this.target = target; }
    public boolean isLeashed() { return leashHolder != null; }
    public void setLeashedTo(Entity holder, boolean broadcast) { leashHolder = holder; }
    public void dropLeash(boolean broadcast, boolean dropLead) { if (leashHolder != null) { leashHolder = null; if (dropLead) spawnAtLocation(Items.LEAD); } }
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.put("HandItems", save(handItems)); tag.put("ArmorItems", save(armorItems));
        if (noAi) tag.putBoolean("NoAI", true);
        if (leashHolder != null) { CompoundTag leash = new CompoundTag(); leash.putUUID("UUID", leashHolder.getUUID()); tag.put("Leash", leash); }
    }
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        load(tag.getList("HandItems", Tag.TAG_COMPOUND), handItems); load(tag.getList("ArmorItems", Tag.TAG_COMPOUND), armorItems);
        noAi = tag.getBoolean("NoAI");
        // Resolves the holder at load time; Minecraft defers this to later ticks.
        leashHolder = tag.contains("Leash", Tag.TAG_COMPOUND) && level() instanceof ServerLevel server ? server.getEntity(tag.getCompound("Leash").getUUID("UUID")) : null;
    }
    private static ListTag save(ItemStack[] items) { ListTag list = new ListTag(); for (ItemStack s : items) list.add(s.save(new CompoundTag())); return list; }
    private static void load(ListTag list, ItemStack[] items) { Arrays.fill(items, ItemStack.EMPTY); for (int i = 0; i < Math.min(list.size(), items.length); i++) items[i] = ItemStack.of(list.getCompound(i)); }
}
