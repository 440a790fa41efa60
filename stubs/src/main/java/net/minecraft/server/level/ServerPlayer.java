// Host API stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public final MinecraftServer server; public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this); private int containerCounter;
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, profile); this.server = server; }
    /** This player's side on the client, when the client plays it. */
    public LocalPlayer client() { Minecraft mc = Minecraft.getInstance(); return mc != null && mc.player != null && mc.player.getUUID().equals(getUUID()) ? mc.player : null; }
    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }
    public void tick() {
        if (containerMenu == null) return;
        if (!containerMenu.stillValid(this)) { closeContainer(); return; }
        if (client() != null) containerMenu.sendTo(client().containerMenu);
    }
    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        // Sets the menu to null, where the game falls back to the player's inventory menu.
        containerMenu = null;
        if (client() != null) { client().containerMenu = null; Minecraft.getInstance().setScreen(null); }
    }
}
