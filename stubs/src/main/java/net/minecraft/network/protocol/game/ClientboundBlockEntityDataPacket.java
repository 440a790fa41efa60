// Stand-in for the host API.
package net.minecraft.network.protocol.game;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;

public class ClientboundBlockEntityDataPacket {
    private final BlockPos pos; private final CompoundTag tag;
    private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) { this.pos = pos; this.tag = tag; }
    public static ClientboundBlockEntityDataPacket create(BlockEntity be) { CompoundTag tag = be.getUpdateTag(); return new ClientboundBlockEntityDataPacket(be.getBlockPos(), tag.isEmpty() ? null : tag); }
    public CompoundTag getTag() { return tag; }
}
