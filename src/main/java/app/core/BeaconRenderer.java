/*
 * Draws a beacon beam as a stack of colored segments, each made of a spinning inner column and a
 * fixed translucent outer shell. render takes the progress value, segment list and world time from
 * the tile entity and passes them to renderBeam. renderBeam sets shared GL state, wraps the work
 * in the shader hooks when shaders are on, and walks the segments from the bottom up. Each segment
 * goes through renderSegment, which fixes the two radii and calls renderBeamQuads. That method
 * draws two batches through the shared tessellator and turns lighting, texturing and depth writes
 * back on.
 */
package app.core;

import java.util.List;

import optifine.Config;

import org.lwjgl.opengl.GL11;

import shadersmod.client.Shaders;

public class BeaconRenderer extends TileEntityRenderer<BeaconTileEntity>
{
    /**
     * Both passes sample this texture with V running past 1 and repeat-wrapped, so it tiles along
     * the beam.
     */
    public static final ResourceLocation BEAM_TEXTURE = new ResourceLocation("textures/entity/beacon_beam.png");

    @Override
    public void render(BeaconTileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        // The beam progress becomes textureScale, so a progress of 0 draws nothing.
        renderBeam(x, y, z, partialTicks, te.getBeamProgress(), te.getBeamSegments(), te.getWorld().getTotalWorldTime());
    }

    public void renderBeam(double x, double y, double z, double partialTicks, double textureScale, List<ValueCounter> beamSegments, double totalWorldTime)
    {
        // When there is nothing to draw, including an empty segment list, this returns before
        // touching any GL state or shader hook.
        if (textureScale > 0.0D && beamSegments.size() > 0)
        {
            if (Config.isShaders())
            {
                Shaders.beginBeacon();
            }

            // The alpha test is set once, with a 0.1 reference, for all segments.
            GlStateManager.alphaFunc(516, 0.1F);
            this.bindTexture(BEAM_TEXTURE);

            if (textureScale > 0.0D)
            {
                // Fog is off only while the segments draw, and it is turned back on before the
                // shader end hook.
                GlStateManager.disableFog();
                // Running base height of the next segment relative to y: with counts 3 and 5, the
                // first segment spans 0 to 3 and the second 3 to 8.
                int segmentOffset = 0;

                for (int j = 0; j < beamSegments.size(); ++j)
                {
                    ValueCounter segment = beamSegments.get(j);
                    BeaconRenderer.renderSegment(x, y, z, partialTicks, textureScale, totalWorldTime, segmentOffset, segment.getCount(), segment.getValues());
                    segmentOffset += segment.getCount();
                }

                GlStateManager.enableFog();
            }

            if (Config.isShaders())
            {
                Shaders.endBeacon();
            }
        }
    }

    public static void renderSegment(double translationX, double y, double translationZ, double alternate, double textureScale, double totalWorldTime, int yOffset, int height, float[] colors)
    {
        // Fixes the inner beam's center-to-corner distance at 0.2 and the shell's half-width at
        // 0.25, both in block units around the block center.
        BeaconRenderer.renderBeamQuads(translationX, y, translationZ, alternate, textureScale, totalWorldTime, yOffset, height, colors, 0.2D, 0.25D);
    }

    public static void renderBeamQuads(double translationX, double y, double translationZ, double alternate, double textureScale, double totalWorldTime, int yOffset, int height, float[] colors, double beamRadius, double glowRadius)
    {
        // When height is negative, top lies below yOffset and the quads span downward.
        int top = yOffset + height;
        // Repeat wrapping is needed because topV grows with height and would otherwise clamp after
        // one tile.
        GlStateManager.texParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GlStateManager.texParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        GlStateManager.disableLighting();
        // Culling is off so each quad shows from both sides, since the faces are emitted in one
        // winding only.
        GlStateManager.disableCullFace();
        GlStateManager.enableBlend();
        // The first pass blends additively (source color times alpha is added to the framebuffer)
        // with depth writes on and vertex alpha 1.
        GlStateManager.depthMask(true);
        GlStateManager.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE, SourceFactor.ONE, DestFactor.ZERO);
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        // partialTicks is added so the spin and the scroll move smoothly between ticks.
        double time = totalWorldTime + alternate;
        // Positive height scrolls with -time and negative height with +time, which reverses the
        // direction.
        double scrollTime = height < 0 ? time : -time;
        // Example: time 12 gives scrollTime -12, so the argument to MathHelper.frac is -2.4 -
        // floor(-1.2) = -2.4 + 2 = -0.4.
        double textureOffset = MathHelper.frac(scrollTime * 0.2D - (double)MathHelper.floor(scrollTime * 0.1D));
        float red = colors[0];
        float green = colors[1];
        float blue = colors[2];
        // The spin is -0.0375 radians per tick. Corners sit at angle plus 3π/4, π/4, 5π/4 and
        // 7π/4, so they form a square whose corners lie beamRadius from the center 0.5.
        double angle = time * 0.025D * -1.5D;
        // Inner beam: four corners rotating around the block center
        double x1 = 0.5D + Math.cos(angle + 2.356194490192345D) * beamRadius;
        double z1 = 0.5D + Math.sin(angle + 2.356194490192345D) * beamRadius;
        double x2 = 0.5D + Math.cos(angle + (Math.PI / 4D)) * beamRadius;
        double z2 = 0.5D + Math.sin(angle + (Math.PI / 4D)) * beamRadius;
        double x3 = 0.5D + Math.cos(angle + 3.9269908169872414D) * beamRadius;
        double z3 = 0.5D + Math.sin(angle + 3.9269908169872414D) * beamRadius;
        double x4 = 0.5D + Math.cos(angle + 5.497787143782138D) * beamRadius;
        double z4 = 0.5D + Math.sin(angle + 5.497787143782138D) * beamRadius;
        double minU = 0.0D;
        double maxU = 1.0D;
        double bottomV = -1.0D + textureOffset;
        // The V span scales with height and inversely with beamRadius: height 3, textureScale 1
        // and radius 0.2 give 3 × 2.5 = 7.5 texture repeats.
        double topV = (double)height * textureScale * (0.5D / beamRadius) + bottomV;
        bufferbuilder.begin(GL11.GL_QUADS, DefaultVertexFormats.positionUvColorFormat);
        // Four quads of four vertices pair the corners (1,2), (4,3), (2,4) and (3,1) to form the
        // column's four sides, with U running from 1 to 0 across each side.
        bufferbuilder.pos(translationX + x1, y + (double)top, translationZ + z1).putUV(1.0D, topV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x1, y + (double)yOffset, translationZ + z1).putUV(1.0D, bottomV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x2, y + (double)yOffset, translationZ + z2).putUV(0.0D, bottomV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x2, y + (double)top, translationZ + z2).putUV(0.0D, topV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x4, y + (double)top, translationZ + z4).putUV(1.0D, topV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x4, y + (double)yOffset, translationZ + z4).putUV(1.0D, bottomV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x3, y + (double)yOffset, translationZ + z3).putUV(0.0D, bottomV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x3, y + (double)top, translationZ + z3).putUV(0.0D, topV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x2, y + (double)top, translationZ + z2).putUV(1.0D, topV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x2, y + (double)yOffset, translationZ + z2).putUV(1.0D, bottomV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x4, y + (double)yOffset, translationZ + z4).putUV(0.0D, bottomV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x4, y + (double)top, translationZ + z4).putUV(0.0D, topV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x3, y + (double)top, translationZ + z3).putUV(1.0D, topV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x3, y + (double)yOffset, translationZ + z3).putUV(1.0D, bottomV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x1, y + (double)yOffset, translationZ + z1).putUV(0.0D, bottomV).color(red, green, blue, 1.0f).endVertex();
        bufferbuilder.pos(translationX + x1, y + (double)top, translationZ + z1).putUV(0.0D, topV).color(red, green, blue, 1.0f).endVertex();
        // Drawing here flushes the first batch before the blend and depth state change, so the two
        // passes never share one buffer.
        tessellator.draw();
        GlStateManager.enableBlend();
        // The second pass uses standard alpha blending with depth writes off, so the shell at
        // alpha 0.125 does not hide geometry drawn behind it afterwards.
        GlStateManager.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        GlStateManager.depthMask(false);
        // Outer glow: fixed square around the beam
        x1 = 0.5D - glowRadius;
        // The shell corners do not depend on angle. With glowRadius 0.25 the shell spans 0.25 to
        // 0.75 on both axes.
        z1 = 0.5D - glowRadius;
        x2 = 0.5D + glowRadius;
        z2 = 0.5D - glowRadius;
        x3 = 0.5D - glowRadius;
        z3 = 0.5D + glowRadius;
        x4 = 0.5D + glowRadius;
        z4 = 0.5D + glowRadius;
        minU = 0.0D;
        maxU = 1.0D;
        bottomV = -1.0D + textureOffset;
        // Unlike the inner beam, V is not divided by the radius: height 3 at textureScale 1 gives
        // exactly 3 repeats.
        topV = (double)height * textureScale + bottomV;
        bufferbuilder.begin(GL11.GL_QUADS, DefaultVertexFormats.positionUvColorFormat);
        // Same corner pairing and U order as the inner beam, but every vertex carries alpha 0.125.
        bufferbuilder.pos(translationX + x1, y + (double)top, translationZ + z1).putUV(1.0D, topV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x1, y + (double)yOffset, translationZ + z1).putUV(1.0D, bottomV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x2, y + (double)yOffset, translationZ + z2).putUV(0.0D, bottomV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x2, y + (double)top, translationZ + z2).putUV(0.0D, topV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x4, y + (double)top, translationZ + z4).putUV(1.0D, topV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x4, y + (double)yOffset, translationZ + z4).putUV(1.0D, bottomV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x3, y + (double)yOffset, translationZ + z3).putUV(0.0D, bottomV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x3, y + (double)top, translationZ + z3).putUV(0.0D, topV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x2, y + (double)top, translationZ + z2).putUV(1.0D, topV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x2, y + (double)yOffset, translationZ + z2).putUV(1.0D, bottomV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x4, y + (double)yOffset, translationZ + z4).putUV(0.0D, bottomV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x4, y + (double)top, translationZ + z4).putUV(0.0D, topV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x3, y + (double)top, translationZ + z3).putUV(1.0D, topV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x3, y + (double)yOffset, translationZ + z3).putUV(1.0D, bottomV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x1, y + (double)yOffset, translationZ + z1).putUV(0.0D, bottomV).color(red, green, blue, 0.125f).endVertex();
        bufferbuilder.pos(translationX + x1, y + (double)top, translationZ + z1).putUV(0.0D, topV).color(red, green, blue, 0.125f).endVertex();
        tessellator.draw();
        GlStateManager.enableLighting();
        GlStateManager.enableTexture2D();
        // Restores depth writes. Blending stays enabled, with the second-pass blend function.
        GlStateManager.depthMask(true);
    }

    @Override
	public boolean shouldRender(BeaconTileEntity te)
    {
        // Always true. renderBeam still returns early when there is nothing to draw.
        return true;
    }
}
