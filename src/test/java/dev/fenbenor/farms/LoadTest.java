/*
 * Checks what the mod registers once the host has loaded it: items, a FarmBlock per tier sharing
 * one block entity type, the menu, creative tab, screen and renderer, and the net's attack
 * handler. A second test checks the creative tab's contents, order, icon and title.
 */
package dev.fenbenor.farms;

import static org.junit.jupiter.api.Assertions.*;
import java.util.List;
import net.minecraft.client.gui.screens.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;

/** Jobs 1 and 2: the mod as the host loads it. */
class LoadTest extends Host {
    @Test void registersEverythingOnLoad() {
        // The item ids for net, core and every tier's farm; the id doubles as the failure message.
        for (String id : List.of("mob_core", "capture_net", "iron_farm", "gold_farm", "diamond_farm", "emerald_farm", "netherite_farm", "end_farm"))
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(FuturisticFarms.ID, id)), id);
        for (FarmTier tier : FarmTier.values()) {
            FarmBlock block = (FarmBlock) ForgeRegistries.BLOCKS.getValue(new ResourceLocation(FuturisticFarms.ID, tier.id + "_farm"));
            // Each tier's registered block is the instance farmBlock returns, carries that tier,
            // is accepted by the shared type and gives light level 7.
            assertTrue(block == FuturisticFarms.farmBlock(tier) && block.tier == tier && FuturisticFarms.FARM_ENTITY.get().isValid(block.defaultBlockState()) && block.defaultBlockState().getLightEmission() == 7);
        }
        // The block entity type and the menu type are both registered under the iron farm's id.
        assertSame(FuturisticFarms.FARM_ENTITY.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation(FuturisticFarms.ID, "iron_farm")));
        assertSame(FuturisticFarms.FARM_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation(FuturisticFarms.ID, "iron_farm")));
        assertSame(FuturisticFarms.CREATIVE_TAB.get(), ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation(FuturisticFarms.ID, "farms")));
        assertTrue(MenuScreens.getConstructor(FuturisticFarms.FARM_MENU.get()) != null && host.minecraft.getBlockEntityRenderDispatcher().renderers.get(FuturisticFarms.FARM_ENTITY.get()) instanceof OrbitalFarmRenderer);
        hold(new ItemStack(FuturisticFarms.NET.get()));
        // post returns true when the event is cancelled, so attacking with a net is handled by the
        // mod instead of the normal attack.
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, EntityType.PIG.create(level))));
    }

    @Test void creativeTabListsNetCoreAndFarms() {
        CreativeModeTab tab = FuturisticFarms.CREATIVE_TAB.get(); tab.buildContents(new CreativeModeTab.ItemDisplayParameters(null, true, null));
        List<ItemStack> items = List.copyOf(tab.getDisplayItems());
        // Eight entries: the net, the core, then the six farms in tier order.
        assertTrue(items.size() == 8 && items.get(0).is(FuturisticFarms.NET.get()) && items.get(1).is(FuturisticFarms.CORE.get()));
        for (FarmTier tier : FarmTier.values()) assertTrue(items.get(tier.ordinal() + 2).is(FuturisticFarms.farmBlock(tier).asItem()), tier.id);
        // The icon is the iron farm and the title is the Spanish one.
        assertTrue(tab.getIconItem().is(FuturisticFarms.IRON_FARM_ITEM.get()) && tab.getDisplayName().getString().equals("Granjas Futuristas"));
    }
}
