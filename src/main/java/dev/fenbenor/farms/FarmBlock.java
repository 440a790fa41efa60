/*
 * The block for every farm tier: its state holds a horizontal FACING and an ACTIVE flag, and
 * placement turns the front toward the placer. Each placed block gets a FarmEntity, and the ticker
 * runs FarmEntity.clientTick on the client and FarmEntity.tick on the server. Right-click opens
 * the farm's menu from the server side only. Removal drops the farm's contents only when a
 * different block replaces it, so a change of state alone keeps them.
 */
package dev.fenbenor.farms;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/** One farm block per tier; every tier shares FarmEntity. */
public class FarmBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    /**
     * The tier this instance was registered for; each tier has its own FarmBlock, and all of them
     * share one block entity type.
     */
    public final FarmTier tier;

    public FarmBlock(Properties properties, FarmTier tier) {
        super(properties); this.tier = tier;
        // Starts facing NORTH and inactive; placement then replaces FACING, so NORTH only holds
        // for states built without a placement context.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(ACTIVE, false));
    }
    /**
     * The Block constructor calls this before the default state is set, so FACING and ACTIVE
     * already exist when the constructor calls setValue on them; setting a property not added here
     * would throw.
     */
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, ACTIVE); }
    // The front faces the placer.
    @Override public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite()); }
    /**
     * Only FACING turns and ACTIVE is kept; for example, CLOCKWISE_90 maps EAST to SOUTH, which
     * FarmTest checks on a reloaded farm.
     */
    @Override public BlockState rotate(BlockState state, Rotation rotation) { return state.setValue(FACING, rotation.rotate(state.getValue(FACING))); }
    /**
     * BaseEntityBlock defaults to an invisible render shape, so without this the block's model
     * would not be drawn.
     */
    @Override public RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    /**
     * Every placed farm block gets its own FarmEntity.
     */
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new FarmEntity(pos, state); }
    @Override public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper gives null unless the type asked for is FARM_ENTITY, so only the
        // farm's own block entity is ticked.
        return createTickerHelper(type, FuturisticFarms.FARM_ENTITY.get(), level.isClientSide ? FarmEntity::clientTick : FarmEntity::tick);
    }
    /**
     * The client builds its menu from the position written to the open buffer (see FARM_MENU).
     */
    @Override public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The screen opens only on the server, where the player is a ServerPlayer; if pos holds no
        // FarmEntity, nothing opens.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof FarmEntity farm) NetworkHooks.openScreen((ServerPlayer) player, farm, pos);
        // Returns SUCCESS on the client, so the hand swings, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
    /**
     * Runs for every state change too; a change of FACING or ACTIVE keeps the farm and its
     * contents, so only a different block drops them.
     */
    @Override public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // The comparison uses the block, not the state, so swapping one tier's farm for another
        // tier's is a different block and drops the contents.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof FarmEntity farm) farm.dropContents();
        // Runs after the drop so the farm still exists while it empties; the inherited onRemove
        // removes the block entity when the block changes.
        super.onRemove(state, level, pos, newState, moved);
    }
}
