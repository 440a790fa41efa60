// Stand-in for the host API.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Pig extends AgeableMob {
    public Pig(EntityType<Pig> type, Level level) { super(type, level, 10.0F); }
}
