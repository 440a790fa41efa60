// Host API stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Zombie extends Mob {
    private boolean baby;
    public Zombie(EntityType<Zombie> type, Level level) { super(type, level, 20.0F); }
    public boolean isBaby() { return baby; }
    public void setBaby(boolean baby) { this.baby = baby; }
    protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putBoolean("IsBaby", baby); }
    protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); baby = tag.getBoolean("IsBaby"); }
}
