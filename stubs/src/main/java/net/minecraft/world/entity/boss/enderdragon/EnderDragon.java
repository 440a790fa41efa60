// Host API stand-in.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.PartEntity;

public class EnderDragon extends Mob {
    /**
     * One part here; Minecraft's dragon has eight.
     */
    public final Part head = new Part(this);
    public EnderDragon(EntityType<EnderDragon> type, Level level) { super(type, level, 200.0F); }
    public static class Part extends PartEntity<EnderDragon> { public Part(EnderDragon parent) { super(parent); } }
}
