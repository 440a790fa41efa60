/*
 * Draws two tier-specific ring models spinning around each farm, with their light layer at full
 * brightness while the block is ACTIVE. Within 24 blocks it also draws a small rotating, bobbing
 * model of the captured mob. Ring motion and preview motion follow the farm's interpolated
 * animation clock, so both stop when the farm stops. Preview mobs are built from the farm's
 * appearance tag and cached per farm until that tag changes.
 */
package dev.fenbenor.farms;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

import org.slf4j.LoggerFactory;

/** Rotating rings, ring lights, and captive preview. */
public class OrbitalFarmRenderer implements BlockEntityRenderer<FarmEntity> {
    /**
     * Weak keys let a cached preview be dropped once nothing else references that block entity.
     */
    private final Map<FarmEntity, Preview> previews = new WeakHashMap<>();
    /**
     * Model ids indexed by tier ordinal, one ring model and one light-layer model per tier.
     */
    private final ResourceLocation[] rings = new ResourceLocation[6], lights = new ResourceLocation[6];
    public OrbitalFarmRenderer(BlockEntityRendererProvider.Context context) {
        for (FarmTier tier : FarmTier.values()) {
            rings[tier.ordinal()] = new ResourceLocation(FuturisticFarms.ID, "block/orbital/" + tier.id + "_ring");
            lights[tier.ordinal()] = new ResourceLocation(FuturisticFarms.ID, "block/orbital/" + tier.id + "_ring_lights");
        }
    }
    @Override
    public void render(FarmEntity farm, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        double clock = farm.renderAnimationTime(partial);
        boolean active = farm.getBlockState().getValue(FarmBlock.ACTIVE);
        int glow = active ? LightTexture.FULL_BRIGHT : light;
        // The rings counter-rotate. At clock 300 the inner ring is at 450 % 360 = 90° and the
        // outer ring at -330 % 360 + 22.5 = -307.5°, since Java's % keeps the sign.
        renderRing(farm, pose, buffers, 0.47F, 15, (float)((clock * 1.5) % 360), light, glow, overlay);
        renderRing(farm, pose, buffers, 0.77F, -15, (float)((-clock * 1.1) % 360 + 22.5), light, glow, overlay);
        // Skip the captive preview beyond 24 blocks.
        if (farm.getLevel() == null || Minecraft.getInstance().gameRenderer.getMainCamera().getPosition().distanceToSqr(Vec3.atCenterOf(farm.getBlockPos())) > 576) return;
        renderMob(farm, partial, clock, pose, buffers, light);
    }
    private void renderRing(FarmEntity farm, PoseStack pose, MultiBufferSource buffers, float y, float tilt, float angle, int light, int glow, int overlay) {
        // Pivots about the block center: tilt about Z, spin about Y, then shift back, because the
        // ring model is laid out in 0–1 block coordinates.
        pose.pushPose(); pose.translate(0.5, y, 0.5); pose.mulPose(Axis.ZP.rotationDegrees(tilt)); pose.mulPose(Axis.YP.rotationDegrees(angle)); pose.translate(-0.5, -0.5, -0.5);
        draw(rings[farm.tier().ordinal()], pose, buffers, light, overlay); draw(lights[farm.tier().ordinal()], pose, buffers, glow, overlay); pose.popPose();
    }
    private void draw(ResourceLocation id, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        Minecraft mc = Minecraft.getInstance(); BakedModel model = mc.getModelManager().getModel(id);
        // White tint on the cutout layer. The light passed in is ambient light for the ring and
        // the glow value for its lights.
        mc.getBlockRenderer().getModelRenderer().renderModel(pose.last(), buffers.getBuffer(RenderType.cutout()), null, model, 1, 1, 1, light, overlay);
    }
    private void renderMob(FarmEntity farm, float partial, double clock, PoseStack worldPose, MultiBufferSource buffers, int light) {
        // The entity is rebuilt only when the appearance tag differs from the cached copy. A
        // failed build or render is not retried until the tag changes.
        Preview cached = previews.computeIfAbsent(farm, f -> new Preview());
        CompoundTag appearance = farm.visualMob();
        if (!appearance.equals(cached.tag)) {
            cached.tag = appearance.copy(); cached.mob = null; cached.failed = false;
            if (appearance.contains("id")) try {
                Entity entity = EntityType.create(appearance.copy(), farm.getLevel()).orElse(null);
                if (entity instanceof Mob mob) { cached.mob = mob; mob.setNoAi(true); mob.setSilent(true); mob.setTarget(null); }
            } catch (RuntimeException ex) { cached.failed = true; }
        }
        if (cached.failed || cached.mob == null) return;
        // Fits the larger of width and height to 0.36 blocks, with a floor of 0.5. A mob 1.4 tall
        // scales by about 0.257, and anything smaller than 0.5 scales by 0.72.
        Mob mob = cached.mob; float scale = 0.36F / Math.max(0.5F, Math.max(mob.getBbWidth(), mob.getBbHeight()));
        // A fresh stack copied from the current pose keeps the preview's transforms off the shared
        // stack, so no push or pop is needed.
        PoseStack local = new PoseStack(); local.last().pose().set(worldPose.last().pose()); local.last().normal().set(worldPose.last().normal());
        local.translate(0.5, 0.32 + 0.012 * Math.sin(clock * 0.05), 0.5); local.mulPose(Axis.YP.rotationDegrees((float)(clock * 0.35 % 360 + 135))); local.scale(scale, scale, scale);
        mob.moveTo(farm.getBlockPos().getX() + 0.5, farm.getBlockPos().getY() + 0.40, farm.getBlockPos().getZ() + 0.5);
        // Block and sky light are raised to at least 10, so the captive stays visible in dark
        // places.
        try { Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(mob).render(mob, 0, partial, local, buffers, LightTexture.pack(Math.max(LightTexture.block(light), 10), Math.max(LightTexture.sky(light), 10))); }
        catch (RuntimeException ex) { cached.failed = true; LoggerFactory.getLogger(OrbitalFarmRenderer.class).warn("Unable to render captive preview for {}", appearance.getString("id"), ex); }
    }
    /**
     * Rings draw out to 48 blocks, while the preview still stops at 24.
     */
    @Override public int getViewDistance() { return 48; }
    private static class Preview { CompoundTag tag; Mob mob; boolean failed; }
}
