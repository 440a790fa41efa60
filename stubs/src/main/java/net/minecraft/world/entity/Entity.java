// Host API stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.*;

public abstract class Entity extends CapabilityProvider {
    private final EntityType<?> type; private Level level; protected UUID uuid = UUID.randomUUID();
    private double x, y, z; private float yRot; private AABB bb;
    private boolean removed, shiftKeyDown; private Component customName;
    private Entity vehicle; private final List<Entity> passengers = new ArrayList<>();
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; setPos(0, 0, 0); }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; float w = getBbWidth() / 2; bb = new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w); }
    public void moveTo(double x, double y, double z) { setPos(x, y, z); }
    /**
     * xRot is dropped here; Minecraft stores pitch.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public AABB getBoundingBox() { return bb; }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public double distanceToSqr(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }
    /**
     * Motion is discarded here, unlike Minecraft, which stores it.
     */
    public void setDeltaMovement(Vec3 motion) {}
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; if (level != null) level.removeEntity(this); }
    /**
     * Ignored here; Minecraft records the silent flag.
     */
    public void setSilent(boolean silent) {}
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public void setCustomName(Component name) { customName = name; }
    public Component getName() { return customName != null ? customName : type.getDescription(); }
    public Component getDisplayName() { return getName(); }
    public boolean startRiding(Entity mount) { if (vehicle != null || mount == this) return false; vehicle = mount; mount.passengers.add(this); return true; }
    public boolean isPassenger() { return vehicle != null; }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public ItemEntity spawnAtLocation(ItemLike item) {
        ItemEntity drop = new ItemEntity(level, x, y, z, new ItemStack(item));
        return level.addFreshEntity(drop) ? drop : null;
    }
    /**
     * Writes only UUID, name as plain text and subclass data; Minecraft also saves position,
     * motion and rotation, and writes the name as JSON.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putUUID("UUID", uuid);
        if (customName != null) tag.putString("CustomName", customName.getString());
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        customName = tag.contains("CustomName", Tag.TAG_STRING) ? Component.literal(tag.getString("CustomName")) : null;
        readAdditionalSaveData(tag);
    }
    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
}
