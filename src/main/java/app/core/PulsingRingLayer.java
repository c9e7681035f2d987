/*
 * Draws a burst of additive, fading light rays from an entity while its death timer is running,
 * growing from none to 60 rays as the timer nears 200 ticks. A Random with a fixed seed makes each
 * frame replay the same directions and sizes, so the rays hold still and only grow, spin and fade.
 * The GL state changed for the effect is put back after drawing, and all geometry goes through the
 * shared buffer singleton.
 */
package app.core;

import java.util.Random;

public class PulsingRingLayer implements RenderLayer<EntityLiving> {
    @Override
    public void doRenderLayer(EntityLiving entity, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity.deathTicks > 0) {
            SharedBuffers sharedBuffers = SharedBuffers.getInstance();
            BufferBuilder buffer = sharedBuffers.getBuffer();
            LightingHelper.disableStandardItemLighting();
            // Progress rises from 0 to 1 over 200 ticks, with partialTicks smoothing between
            // ticks; fade stays 0 until progress 0.8 and then climbs to 1, so 0.9 gives 0.5.
            float progress = (entity.deathTicks + partialTicks) / 200.0F;
            float fade = 0.0F;
            if (progress > 0.8F) {
                fade = (progress - 0.8F) / 0.2F;
            }
            // A new Random with the same seed on every frame repeats the same sequence of
            // rotations and sizes.
            Random random = new Random(432L);
            GlStateManager.disableTexture2D();
            // 7425 is GL_SMOOTH, which lets vertex colours blend across each ray; 7424 later
            // restores GL_FLAT.
            GlStateManager.shadeModel(7425);
            GlStateManager.enableBlend();
            // SRC_ALPHA with ONE adds colour, and the depth mask is turned off so overlapping rays
            // don't hide each other.
            GlStateManager.blendFuncState(SourceFactor.SRC_ALPHA, DestFactor.ONE);
            GlStateManager.disableAlphaTest();
            GlStateManager.enableCullFace();
            GlStateManager.depthMask(false);
            GlStateManager.pushMatrix();
            GlStateManager.translate(0.0F, -1.0F, -2.0F);
            // Ray count follows (p + p²)/2 × 60: at p = 0.5 the bound is 22.5, so 23 rays are
            // drawn, and at p = 1 it reaches 60. Rotations pile up inside the pushed matrix, so
            // each ray turns further from the one before.
            for (int i = 0; i < (progress + progress * progress) / 2.0F * 60.0F; i++) {
                GlStateManager.rotate(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.rotate(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
                GlStateManager.rotate(random.nextFloat() * 360.0F, 0.0F, 0.0F, 1.0F);
                GlStateManager.rotate(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.rotate(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
                // Only this rotation depends on progress, adding up to 90 degrees of spin as the
                // effect runs.
                GlStateManager.rotate(random.nextFloat() * 360.0F + progress * 90.0F, 0.0F, 0.0F, 1.0F);
                float height = random.nextFloat() * 20.0F + 5.0F + fade * 10.0F;
                float radius = random.nextFloat() * 2.0F + 1.0F + fade * 2.0F;
                // Mode 6 is a triangle fan: a white centre whose alpha drops with fade, then fully
                // transparent rim points 120 degrees apart (0.866 and -0.5 are sin 60° and -cos
                // 60°), with the first rim point repeated to close a three-sided cone.
                buffer.begin(6, DefaultVertexFormats.positionColorFormat);
                buffer.pos(0.0, 0.0, 0.0).colorRgba(255, 255, 255, (int) (255.0F * (1.0F - fade))).endVertex();
                buffer.pos(-0.866 * radius, height, -0.5F * radius).colorRgba(255, 0, 255, 0).endVertex();
                buffer.pos(0.866 * radius, height, -0.5F * radius).colorRgba(255, 0, 255, 0).endVertex();
                buffer.pos(0.0, height, 1.0F * radius).colorRgba(255, 0, 255, 0).endVertex();
                buffer.pos(-0.866 * radius, height, -0.5F * radius).colorRgba(255, 0, 255, 0).endVertex();
                sharedBuffers.draw();
            }
            // Pops the matrix, then turns the depth mask, blending, flat shading, white colour,
            // texturing, alpha test and lighting back on or off as listed.
            GlStateManager.popMatrix();
            GlStateManager.depthMask(true);
            GlStateManager.disableCullFace();
            GlStateManager.disableBlend();
            GlStateManager.shadeModel(7424);
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.enableTexture2D();
            GlStateManager.enableAlphaTest();
            LightingHelper.enableStandardItemLighting();
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
