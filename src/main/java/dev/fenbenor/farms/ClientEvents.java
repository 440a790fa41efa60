package dev.fenbenor.farms;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "futuristicfarms", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // Screen registration is queued onto the main thread because the client setup event can
        // run off-thread.
        event.enqueueWork(() -> MenuScreens.register(FuturisticFarms.FARM_MENU.get(), FarmScreen::new));
    }
}
