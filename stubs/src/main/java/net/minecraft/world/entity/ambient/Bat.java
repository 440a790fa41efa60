// Host API stand-in.
package net.minecraft.world.entity.ambient;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Bat extends Mob {
    public Bat(EntityType<Bat> type, Level level) { super(type, level, 6.0F); }
}
