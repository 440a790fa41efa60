/*
 * Registers client-only hooks on the mod event bus: the screen for the farm menu, the renderer for
 * the farm block entity, and two extra orbital ring models per farm tier.
 */
package dev.fenbenor.farms;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "futuristicfarms", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // Screen registration is deferred to the main thread through enqueueWork, because setup
        // events can run in parallel.
        event.enqueueWork(() -> MenuScreens.register(FuturisticFarms.FARM_MENU.get(), FarmScreen::new));
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) { event.registerBlockEntityRenderer(FuturisticFarms.FARM_ENTITY.get(), OrbitalFarmRenderer::new); }

    @SubscribeEvent
    public static void models(ModelEvent.RegisterAdditional event) {
        // OrbitalFarmRenderer asks the model manager for these by id, so they must be loaded
        // beside the block models.
        for (FarmTier tier : FarmTier.values()) {
            // Each tier adds a ring model and a lights model. For a tier with id T these are
            // block/orbital/T_ring and block/orbital/T_ring_lights.
            event.register(new ResourceLocation(FuturisticFarms.ID, "block/orbital/" + tier.id + "_ring"));
            event.register(new ResourceLocation(FuturisticFarms.ID, "block/orbital/" + tier.id + "_ring_lights"));
        }
    }
}
