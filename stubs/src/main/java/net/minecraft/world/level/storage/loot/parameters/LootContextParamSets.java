// Host API stand-in.
package net.minecraft.world.level.storage.loot.parameters;

import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;
import java.util.Set;

public class LootContextParamSets {
    /**
     * Lists required parameters only, with no allowed set.
     */
    public record ParamSet(Set<Param<?>> required) {}
    public static final ParamSet ENTITY = new ParamSet(Set.of(THIS_ENTITY, ORIGIN, DAMAGE_SOURCE));
    public static final ParamSet BLOCK = new ParamSet(Set.of(BLOCK_STATE, ORIGIN, TOOL));
}
