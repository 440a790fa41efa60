// Host API stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ambient.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class EntityType<T extends Entity> {
    public static final EntityType<Pig> PIG = register("pig", Pig::new, 0.9F, 0.9F);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F);
    public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", IronGolem::new, 1.4F, 2.7F);
    public static final EntityType<Bat> BAT = register("bat", Bat::new, 0.5F, 0.9F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", EnderDragon::new, 16.0F, 8.0F);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F);
    private final EntityFactory<T> factory; private final float width, height;
    private EntityType(EntityFactory<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }
    private static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory, float w, float h) { EntityType<T> type = new EntityType<>(factory, w, h); ForgeRegistries.ENTITY_TYPES.register("minecraft:" + id, type); return type; }
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }
    public static Optional<Entity> create(CompoundTag tag, Level level) { return by(tag).map(type -> type.create(level)).map(entity -> { entity.load(tag); return entity; }); }
    public static Optional<EntityType<?>> by(CompoundTag tag) { return Optional.ofNullable(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.getString("id")))); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public Component getDescription() { ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this); return Component.translatable("entity." + id.getNamespace() + "." + id.getPath()); }
    public ResourceLocation getDefaultLootTable() { ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this); return new ResourceLocation(id.getNamespace(), "entities/" + id.getPath()); }
    /**
     * Gives the registry id such as minecraft:pig, whereas Minecraft's EntityType.toString gives
     * the description id such as entity.minecraft.pig.
     */
    public String toString() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)); }
     public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
}
