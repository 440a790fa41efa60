// Host API stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_CLIENTS = 2, UPDATE_ALL = 3;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;
    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create();
        registerDefaultState(stateDefinition.any());
    }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
    public final BlockState defaultBlockState() { return defaultBlockState; }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
    public Item asItem() { for (Item item : ForgeRegistries.ITEMS.getValues()) if (item instanceof BlockItem b && b.getBlock() == this) return item; return Items.AIR; }
    public String getDescriptionId() { ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this); return "block." + id.getNamespace() + "." + id.getPath(); }
    public MutableComponent getName() { return Component.translatable(getDescriptionId()); }
    public ResourceLocation getLootTable() { ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this); return new ResourceLocation(id.getNamespace(), "blocks/" + id.getPath()); }
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity be, ItemStack tool) {
        if (!(level instanceof ServerLevel server)) return;
        LootParams params = new LootParams.Builder(server).withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos)).withParameter(LootContextParams.TOOL, tool)
                .withParameter(LootContextParams.BLOCK_STATE, state).withOptionalParameter(LootContextParams.BLOCK_ENTITY, be).create(LootContextParamSets.BLOCK);
        // Drops appear at the exact block centre with no random offset, and the doTileDrops game
        // rule is not checked, unlike vanilla.
        for (ItemStack stack : server.getServer().getLootData().getLootTable(state.getBlock().getLootTable()).getRandomItems(params)) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }
}
