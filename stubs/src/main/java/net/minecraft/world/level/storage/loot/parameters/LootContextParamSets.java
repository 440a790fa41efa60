// Stand-in for the host API.
package net.minecraft.world.level.storage.loot.parameters;

import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;
import java.util.Set;

public class LootContextParamSets {
    public record ParamSet(Set<Param<?>> required, Set<Param<?>> allowed) {}
    public static final ParamSet ENTITY = new ParamSet(Set.of(THIS_ENTITY, ORIGIN, DAMAGE_SOURCE), Set.of(THIS_ENTITY, ORIGIN, DAMAGE_SOURCE, KILLER_ENTITY, DIRECT_KILLER_ENTITY, LAST_DAMAGE_PLAYER));
    public static final ParamSet BLOCK = new ParamSet(Set.of(BLOCK_STATE, ORIGIN, TOOL), Set.of(BLOCK_STATE, ORIGIN, TOOL, THIS_ENTITY, BLOCK_ENTITY));
}
