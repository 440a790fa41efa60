// Host API stand-in.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) { openScreen(player, provider, buf -> buf.writeBlockPos(pos)); }
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        if (player.containerMenu != null) player.closeContainer();
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(id, player.getInventory(), player);
        if (menu == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(); extraData.accept(buf);
        player.containerMenu = menu;
        if (player.client() == null) return;
        // Unlike Forge, which sends an open-screen packet to the client, this stub builds the
        // client menu and screen directly.
        AbstractContainerMenu clientMenu = ((MenuType<?>) menu.getType()).create(id, player.client().getInventory(), buf.flip());
        player.client().containerMenu = clientMenu;
        Minecraft.getInstance().setScreen(MenuScreens.create(clientMenu, Minecraft.getInstance(), provider.getDisplayName()));
    }
}
