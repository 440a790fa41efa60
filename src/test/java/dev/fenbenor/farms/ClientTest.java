/*
 * Exercises the client side of a farm through the host's client: a right-click opens a FarmScreen
 * over a FarmMenu bound to the client's copy of the block entity, and server ticks carry energy,
 * progress and status into that menu. It also checks shift-click routing between farm and player
 * slots, which data the update tag sends to clients, how the animation clock runs, and what
 * OrbitalFarmRenderer draws at each camera distance and light level.
 */
package dev.fenbenor.farms;

import static org.junit.jupiter.api.Assertions.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

/** Jobs 7, 8 and 13: the client's menu, screen and renderer, from a right-click and the world's ticks. */
class ClientTest extends Host {
    final BlockPos pos = new BlockPos(0, 64, 0); final Minecraft mc = host.minecraft;
    /**
     * The client level's copy of the farm, which holds only what the server syncs.
     */
    FarmEntity seen() { return (FarmEntity) mc.level.getBlockEntity(pos); }

    @Test void rightClickOpensTheScreenAndTheServerSyncsIt() throws Exception {
        // The click happens with an empty hand, since farm() puts the item away after placing.
        FarmEntity farm = farm(FarmTier.GOLD, pos); charge(farm, 102_400); click(pos, Direction.UP);
        FarmMenu menu = (FarmMenu) mc.player.containerMenu;
        // 46 slots are the farm's 10 (the net plus nine outputs) followed by the player's 36; the
        // menu is bound to the client's block entity.
        assertTrue(mc.screen instanceof FarmScreen && menu.slots.size() == 46 && menu.farm == seen() && player.containerMenu instanceof FarmMenu);
        tick(1);
        // One gold tick spends 160 FE: 102,400 − 160 = 102,240; progress is then 1 and status 2,
        // which the screen shows as producing.
        assertTrue(menu.energy() == 102_240 && menu.progress() == 1 && menu.status() == 2 && CaptureNet.occupied(menu.getSlot(0).getItem()));
        FarmScreen screen = (FarmScreen) mc.screen; GuiGraphics g = new GuiGraphics(screen.width, screen.height);
        // Top-left corner of the 176 × 196 panel, centred on the screen.
        int x = (screen.width - 176) / 2, y = (screen.height - 196) / 2;
        // The mouse sits over the energy bar, so a tooltip is drawn.
        screen.render(g, x + 50, y + 85, 0);
        // Saves the drawn screen as an image under target for inspection.
        ImageIO.write(g.image, "png", new File("target/farm-screen.png"));
        // 102,240 of 204,800 FE is 79 px of the 160 px bar, in the tier's colour.
        assertTrue(g.image.getRGB(x + 86, y + 85) == FarmTier.GOLD.color && g.image.getRGB(x + 88, y + 85) != FarmTier.GOLD.color);
        // The energy line is drawn once as text and once more as the tooltip, because the mouse is
        // over the bar.
        assertTrue(g.texts.equals(List.of("Granja de oro", "Red", "Produciendo", "Inventory", "102240 / 204800 FE · 160 FE/t")) && g.tooltips.equals(List.of("102240 / 204800 FE · 160 FE/t")));
        // The screen's preview drew the captured iron golem.
        assertTrue(mc.getEntityRenderDispatcher().getRenderer(player).draws.stream().anyMatch(d -> d.entity() instanceof IronGolem));
        // Nine blocks away, one tick closes the menu on the server and the screen on the client.
        player.moveTo(9, 64, 0); tick(1);
        assertTrue(mc.screen == null && player.containerMenu == null);
    }

    @Test void shiftClickRules() {
        // A menu built straight on the server's farm, with no screen, to test quickMoveStack
        // alone.
        FarmEntity farm = farm(FarmTier.IRON, pos); FarmMenu menu = new FarmMenu(1, player.getInventory(), farm, farm.data);
        // Menu slot 45 is hotbar slot 8, and farm items go there first; menu slot 10 is inventory
        // slot 9.
        menu.quickMoveStack(player, 0);
        assertTrue(farm.inventory.getStackInSlot(0).isEmpty() && CaptureNet.occupied(player.getInventory().getItem(8)));
        menu.quickMoveStack(player, 45);
        // A net coming back from the player goes into the farm's net slot.
        assertTrue(CaptureNet.occupied(farm.inventory.getStackInSlot(0)) && player.getInventory().getItem(8).isEmpty());
        farm.inventory.setStackInSlot(1, new ItemStack(Items.COAL, 5)); menu.quickMoveStack(player, 1);
        assertEquals(5, player.getInventory().getItem(8).getCount());
        menu.quickMoveStack(player, 45);
        // Items that are not nets move from the hotbar to the main inventory, and from there (menu
        // slot 10) back to the hotbar.
        assertTrue(player.getInventory().getItem(9).is(Items.COAL));
        menu.quickMoveStack(player, 10);
        assertTrue(player.getInventory().getItem(0).is(Items.COAL));
        // Output slots take nothing from the player, and the net slot refuses an empty net.
        assertFalse(menu.getSlot(1).mayPlace(new ItemStack(Items.COAL)) || menu.getSlot(0).mayPlace(new ItemStack(FuturisticFarms.NET.get())));
    }

    @Test void clientsGetOnlyTheCaptivesLooksAndAnimateWhileActive() {
        FarmEntity farm = farm(FarmTier.IRON, pos); tick(3);
        CompoundTag looks = new CompoundTag(); looks.putString("id", "minecraft:iron_golem");
        // The client sees only the captive's entity id; the update tag carries neither inventory
        // nor energy.
        assertTrue(seen().visualMob().equals(looks) && !farm.getUpdateTag().contains("Inventory") && !farm.getUpdateTag().contains("Energy"));
        // Without energy the animation clock stays at zero.
        assertEquals(0.0, seen().renderAnimationTime(1));
        charge(farm, 400); tick(3);
        // Three active ticks give 3 at partial tick 1; partial 0.5 interpolates back to 2.5.
        assertTrue(seen().renderAnimationTime(1) == 3 && seen().renderAnimationTime(0.5F) == 2.5);
        tick(10);
        // Equal values at partial 0 and 1 show the clock has stopped advancing.
        assertEquals(seen().renderAnimationTime(0), seen().renderAnimationTime(1));
        farm.inventory.extractItem(0, 1, false); tick(1);
        // Taking the net out clears the looks on the client after one tick.
        assertTrue(seen().visualMob().isEmpty());
    }

    @Test void rendererDrawsRingsLightsAndNearbyPreview() {
        FarmEntity farm = farm(FarmTier.END, pos); tick(1);
        // Both draw lists are cleared so only this test's render calls are counted.
        var models = mc.getBlockRenderer().getModelRenderer().draws; var mobs = mc.getEntityRenderDispatcher().getRenderer(player).draws; models.clear(); mobs.clear();
        OrbitalFarmRenderer renderer = (OrbitalFarmRenderer) mc.getBlockEntityRenderDispatcher().renderers.get(FuturisticFarms.FARM_ENTITY.get());
        // The camera is 36 blocks above the farm.
        mc.gameRenderer.getMainCamera().setPosition(new Vec3(0, 100, 0));
        renderer.render(seen(), 0, new PoseStack(), type -> null, 5, 0);
        // The path from character 14 on is the model's own name; each ring is drawn with its
        // lights, twice over.
        assertEquals(List.of("end_ring", "end_ring_lights", "end_ring", "end_ring_lights"), models.stream().map(d -> d.model().id().getPath().substring(14)).toList());
        // While inactive, every model uses the block's packed light 5, and the distant camera gets
        // no mob preview.
        assertTrue(models.stream().allMatch(d -> d.light() == 5) && mobs.isEmpty());
        charge(farm, FarmTier.END.cost); tick(1); models.clear();
        // Now the camera is 16 blocks above, and the farm is active.
        mc.gameRenderer.getMainCamera().setPosition(new Vec3(0, 80, 0));
        renderer.render(seen(), 0, new PoseStack(), type -> null, 5, 0);
        // Once active, the lights model is drawn at full brightness while the rings keep the
        // block's light.
        assertEquals(List.of(5, LightTexture.FULL_BRIGHT, 5, LightTexture.FULL_BRIGHT), models.stream().map(d -> d.light()).toList());
        assertTrue(mobs.size() == 1 && mobs.get(0).entity() instanceof IronGolem);
        mobs.clear(); renderer.render(seen(), 0, new PoseStack(), type -> null, LightTexture.pack(0, 15), 0);
        // Block light 0 is raised to 10 for the preview, while sky light 15 is kept.
        assertEquals(LightTexture.pack(10, 15), mobs.get(0).light());
    }
}
