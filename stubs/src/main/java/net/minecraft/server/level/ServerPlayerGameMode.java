// Host API stand-in.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        // Sneaking skips the block only if this stack has an item; the game checks both hands.
        if (!(player.isShiftKeyDown() && !stack.isEmpty())) {
            InteractionResult result = level.getBlockState(hit.getBlockPos()).use(level, player, hand, hit);
            if (result.consumesAction()) return result;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hit));
    }
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level(); BlockState state = level.getBlockState(pos); BlockEntity be = level.getBlockEntity(pos);
        if (state.isAir() || !level.removeBlock(pos, false)) return false;
        Block.dropResources(state, level, pos, be, player.getMainHandItem());
        return true;
    }
}
