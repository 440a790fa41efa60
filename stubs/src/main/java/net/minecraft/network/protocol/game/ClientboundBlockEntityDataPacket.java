// Host API stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;

public class ClientboundBlockEntityDataPacket {
    private final CompoundTag tag;
    private ClientboundBlockEntityDataPacket(CompoundTag tag) { this.tag = tag; }
    public static ClientboundBlockEntityDataPacket create(BlockEntity be) { CompoundTag tag = be.getUpdateTag(); return new ClientboundBlockEntityDataPacket(tag.isEmpty() ? null : tag); }
    public CompoundTag getTag() { return tag; }
}
