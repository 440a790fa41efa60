// Host API stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import net.minecraft.client.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public final MinecraftServer server; public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this); private int containerCounter;
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, profile); this.server = server; }
    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }
    public void tick() {
        if (containerMenu == null) return;
        if (!containerMenu.stillValid(this)) { closeContainer(); return; }
        Player client = Minecraft.getInstance() == null ? null : Minecraft.getInstance().player;
        if (client != null && client.getUUID().equals(getUUID())) containerMenu.sendTo(client.containerMenu);
    }
    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
        Minecraft mc = Minecraft.getInstance();
        if (mc != null && mc.player != null && mc.player.getUUID().equals(getUUID())) { mc.player.containerMenu = null; mc.setScreen(null); }
    }
}
