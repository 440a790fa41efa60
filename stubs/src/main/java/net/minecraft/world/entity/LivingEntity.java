// Host API stand-in.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    private final float maxHealth; private float health;
    protected LivingEntity(EntityType<?> type, Level level, float maxHealth) { super(type, level); this.maxHealth = health = maxHealth; }
    public float getHealth() { return health; }
    public void setHealth(float value) { health = Math.max(0, Math.min(maxHealth, value)); }
    public boolean isAlive() { return super.isAlive() && health > 0; }
    /**
     * Discards at once at zero health, with no armor or invulnerability; Minecraft runs death
     * handling and removes later.
     */
    public boolean hurt(DamageSource source, float amount) { if (!isAlive()) return false; setHealth(health - amount); if (health <= 0) discard(); return true; }
    public boolean isBaby() { return false; }
    public abstract ItemStack getItemBySlot(EquipmentSlot slot);
    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ResourceLocation getLootTable() { return getType().getDefaultLootTable(); }
    protected void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }
    protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health", Tag.TAG_ANY_NUMERIC)) setHealth(tag.getFloat("Health")); }
}
