// Host API stand-in.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class LootContextParams {
    /**
     * A record named by a bare string here; Minecraft's LootContextParam is named by a
     * ResourceLocation.
     */
    public record Param<T>(String name) {}
    public static final Param<Entity> THIS_ENTITY = new Param<>("this_entity"), KILLER_ENTITY = new Param<>("killer_entity"), DIRECT_KILLER_ENTITY = new Param<>("direct_killer_entity");
    public static final Param<Player> LAST_DAMAGE_PLAYER = new Param<>("last_damage_player");
    public static final Param<DamageSource> DAMAGE_SOURCE = new Param<>("damage_source");
    public static final Param<Vec3> ORIGIN = new Param<>("origin");
    public static final Param<BlockState> BLOCK_STATE = new Param<>("block_state");
    public static final Param<BlockEntity> BLOCK_ENTITY = new Param<>("block_entity");
    public static final Param<ItemStack> TOOL = new Param<>("tool");
}
