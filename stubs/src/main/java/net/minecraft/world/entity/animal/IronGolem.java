// Host API stand-in.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class IronGolem extends Mob {
    public IronGolem(EntityType<IronGolem> type, Level level) { super(type, level, 100.0F); }
}
