// Host API stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) { super(player.level(), player, hand, stack, hit); }
    public BlockPlaceContext(UseOnContext c) { super(c.getLevel(), c.getPlayer(), c.getHand(), c.getItemInHand(), c.getHitResult()); }
    public BlockPos getClickedPos() { BlockPos clicked = super.getClickedPos(); return getLevel().getBlockState(clicked).isAir() ? clicked : clicked.relative(getClickedFace()); }
    /**
     * Only air counts as replaceable here; vanilla also lets replaceable blocks such as grass be
     * placed into.
     */
    public boolean canPlace() { return getLevel().getBlockState(getClickedPos()).isAir() && !getLevel().isOutsideBuildHeight(getClickedPos()); }
}
