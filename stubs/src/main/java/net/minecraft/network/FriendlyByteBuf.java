// Host API stand-in.
package net.minecraft.network;

import java.nio.*;
import net.minecraft.core.*;

public class FriendlyByteBuf {
    /**
     * Fixed 1024 bytes; the game's buffer grows.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { buffer.putLong(pos.asLong()); return this; }
    public BlockPos readBlockPos() { return BlockPos.of(buffer.getLong()); }
    public FriendlyByteBuf flip() { buffer.flip(); return this; }
}
