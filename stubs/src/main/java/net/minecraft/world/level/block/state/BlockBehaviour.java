// Host API stand-in.
package net.minecraft.world.level.block.state;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
    public final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) { if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos); }
    public RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    public BlockState rotate(BlockState state, Rotation rotation) { return state; }
    public static class Properties {
        ToIntFunction<BlockState> lightEmission = s -> 0; boolean hasCollision = true, canOcclude = true, isAir;
        public static Properties of() { return new Properties(); }
        /**
         * Both values are dropped here; vanilla stores them for mining time and explosion
         * resistance.
         */
        public Properties strength(float destroy, float resistance) { return this; }
        public Properties sound(SoundType sound) { return this; }
        public Properties lightLevel(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties noCollission() { hasCollision = false; return this; }
        public Properties air() { isAir = true; return this; }
    }
}
