package dev.fenbenor.farms;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: the mod as the host loads it. */
class LoadTest {
    final Launcher host = Launcher.start();

    @Test void registersEverythingOnLoad() {
        for (String id : List.of("mob_core", "capture_net", "iron_farm", "gold_farm", "diamond_farm", "emerald_farm", "netherite_farm", "end_farm"))
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(FuturisticFarms.ID, id)), id);
        for (FarmTier tier : FarmTier.values()) {
            FarmBlock block = (FarmBlock) FuturisticFarms.farmBlock(tier);
            assertEquals(tier, block.tier);
            assertEquals(block, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(FuturisticFarms.ID, tier.id + "_farm")));
            assertTrue(FuturisticFarms.FARM_ENTITY.get().isValid(block.defaultBlockState()));
            assertEquals(7, block.defaultBlockState().getLightEmission());
        }
        assertEquals(FuturisticFarms.FARM_ENTITY.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation(FuturisticFarms.ID, "iron_farm")));
        assertEquals(FuturisticFarms.FARM_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation(FuturisticFarms.ID, "iron_farm")));
        assertEquals(FuturisticFarms.CREATIVE_TAB.get(), ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation(FuturisticFarms.ID, "farms")));
        assertNotNull(MenuScreens.getConstructor(FuturisticFarms.FARM_MENU.get()));
        assertInstanceOf(OrbitalFarmRenderer.class, Minecraft.getInstance().getBlockEntityRenderDispatcher().renderers.get(FuturisticFarms.FARM_ENTITY.get()));
        // The attack listener is on the Forge bus: a net in hand cancels the attack.
        host.player.getInventory().items.set(0, new ItemStack(FuturisticFarms.NET.get()));
        AttackEntityEvent event = new AttackEntityEvent(host.player, EntityType.PIG.create(host.level));
        assertTrue(MinecraftForge.EVENT_BUS.post(event));
    }

    @Test void creativeTabListsNetCoreAndFarms() {
        CreativeModeTab tab = FuturisticFarms.CREATIVE_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(null, true, null));
        List<ItemStack> items = new ArrayList<>(tab.getDisplayItems());
        assertEquals(8, items.size());
        assertTrue(items.get(0).is(FuturisticFarms.NET.get()) && items.get(1).is(FuturisticFarms.CORE.get()));
        for (FarmTier tier : FarmTier.values()) assertTrue(items.get(tier.ordinal() + 2).is(FuturisticFarms.farmBlock(tier).asItem()), tier.id);
        assertTrue(tab.getIconItem().is(FuturisticFarms.FARM_ITEM.get()));
        assertEquals("Granjas Futuristas", tab.getDisplayName().getString());
    }
}
