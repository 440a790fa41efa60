// Host API stand-in.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public ClientLevel client;
    private final Connection connection = new Connection();
    public ServerLevel(MinecraftServer server) { super(false); this.server = server; server.addLevel(this); }
    public MinecraftServer getServer() { return server; }
    /**
     * Copies each change straight into the paired client level, where the game sends packets.
     */
    protected void blockChanged(BlockPos pos, BlockState old, BlockState state) {
        if (client == null) return;
        BlockEntity before = client.getBlockEntity(pos);
        client.setBlock(pos, state, 3);
        BlockEntity seen = client.getBlockEntity(pos), be = getBlockEntity(pos);
        if (seen != null && seen != before && be != null) seen.handleUpdateTag(be.getUpdateTag());
    }
    /**
     * Hands the packet straight to the client block entity; flags are ignored.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState state, int flags) {
        BlockEntity be = getBlockEntity(pos), seen = client == null ? null : client.getBlockEntity(pos);
        ClientboundBlockEntityDataPacket packet = be == null || seen == null ? null : be.getUpdatePacket();
        if (packet != null) seen.onDataPacket(connection, packet);
    }
    public void tick() { super.tick(); for (Entity e : getEntities()) if (e instanceof ServerPlayer player) player.tick(); }
}
