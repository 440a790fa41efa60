// Host API stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.registries.*;
import org.slf4j.*;

public abstract class BlockEntity extends CapabilityProvider {
    private final BlockEntityType<?> type; protected Level level; protected final BlockPos worldPosition; protected boolean remove; private BlockState blockState;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.worldPosition = pos; this.blockState = state; }
    public BlockEntityType<?> getType() { return type; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    public void load(CompoundTag tag) {}
    protected void saveAdditional(CompoundTag tag) {}
    public final CompoundTag saveWithoutMetadata() { CompoundTag tag = new CompoundTag(); saveAdditional(tag); return tag; }
    public final CompoundTag saveWithId() { CompoundTag tag = saveWithoutMetadata(); tag.putString("id", String.valueOf(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type))); return tag; }
    public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag) {
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation(tag.getString("id")));
        try { BlockEntity be = type.create(pos, state); be.load(tag); return be; }
        catch (RuntimeException ex) { LoggerFactory.getLogger(BlockEntity.class).error("Failed to load block entity {}", tag, ex); return null; }
    }
    /**
     * Does nothing in this stub, whereas vanilla marks the chunk as needing a save and updates
     * comparators.
     */
    public void setChanged() {}
    public boolean isRemoved() { return remove; }
    public void setRemoved() { remove = true; invalidateCaps(); }
    public CompoundTag getUpdateTag() { return new CompoundTag(); }
    public ClientboundBlockEntityDataPacket getUpdatePacket() { return null; }
    public void handleUpdateTag(CompoundTag tag) { load(tag); }
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) { if (packet.getTag() != null) load(packet.getTag()); }
}
