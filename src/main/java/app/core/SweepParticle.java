/*
 * Shows a short animated sweep sprite that does not move and expires after four updates. onUpdate
 * counts age and copies the position into prevPos. renderParticle turns age plus partialTicks into
 * a frame that picks one cell of the sweep texture. renderParticle also binds its own texture,
 * begins the caller's buffer with VERTEX_FORMAT, draws through SharedBuffers and turns lighting
 * off around that draw.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class SweepParticle extends Particle {

    private static final ResourceLocation SWEEP_TEXTURE;
    /**
     * The element order (position, UV, color, short UV, normal, padding) must match the put calls
     * on each vertex: putUV, color, putBrightness2, putVec3.
     */
    private static final VertexFormat VERTEX_FORMAT;
    private int age;
    private final int maxAge;
    private final TextureManager sweepModel;
    private final float scale;

    protected SweepParticle(TextureManager sweepModel, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double scale, double xSpeedIn, double zSpeedIn)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, 0.0D, 0.0D, 0.0D);
        this.sweepModel = sweepModel;
        this.maxAge = 4;
        // A random gray between 0.4 and 1.0, shared by all three channels.
        float f = this.rand.nextFloat() * 0.6F + 0.4F;
        this.particleRed = f;
        this.particleGreen = f;
        this.particleBlue = f;
        // A scale of 1.0 gives a half-size quad of 0.5; a scale of 0 keeps the full size of 1.0.
        this.scale = 1.0F - (float)scale * 0.5F;
    }

    @Override
    public void renderParticle(BufferBuilder worldRendererIn, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
        // With maxAge 4, age 2 and partialTicks 0.5 give 2.5 * 3 / 4 = 1.875, so frame 1. For ages
        // 0 to 4, frame stays within 0 to 3.
        int frame = (int)((this.age + partialTicks) * 3.0F / this.maxAge);

        if (frame <= 7)
        {
            this.sweepModel.bindTexture(SWEEP_TEXTURE);
            // Frame 1 gives minU 0.25 and minV 0, since integer frame / 2 is 0; frame 2 gives minU
            // 0.5 and minV 0.5. The widths stay just under a quarter and a half.
            float minU = frame % 4 / 4.0F;
            float maxU = minU + 0.24975F;
            float minV = frame / 2 / 2.0F;
            float maxV = minV + 0.4995F;
            float size = 1.0F * this.scale;
            float renderX = (float)(this.prevPosX + (this.posX - this.prevPosX) * partialTicks - this.interpPosX);
            float renderY = (float)(this.prevPosY + (this.posY - this.prevPosY) * partialTicks - this.interpPosY);
            float renderZ = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - this.interpPosZ);
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.disableLighting();
            LightingHelper.disableStandardItemLighting();
            worldRendererIn.begin(7, VERTEX_FORMAT);
            // The vertical offset is halved, so the quad is half as tall as it is wide. Every
            // vertex gets the fixed lightmap values 0 and 240 and an upward normal.
            worldRendererIn.pos(renderX - rotationX * size - rotationXY * size, renderY - rotationZ * size * 0.5F, renderZ - rotationYZ * size - rotationXZ * size).putUV(maxU, maxV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(0, 240).putVec3(0.0F, 1.0F, 0.0F).endVertex();
            worldRendererIn.pos(renderX - rotationX * size + rotationXY * size, renderY + rotationZ * size * 0.5F, renderZ - rotationYZ * size + rotationXZ * size).putUV(maxU, minV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(0, 240).putVec3(0.0F, 1.0F, 0.0F).endVertex();
            worldRendererIn.pos(renderX + rotationX * size + rotationXY * size, renderY + rotationZ * size * 0.5F, renderZ + rotationYZ * size + rotationXZ * size).putUV(minU, minV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(0, 240).putVec3(0.0F, 1.0F, 0.0F).endVertex();
            worldRendererIn.pos(renderX + rotationX * size - rotationXY * size, renderY - rotationZ * size * 0.5F, renderZ + rotationYZ * size - rotationXZ * size).putUV(minU, maxV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(0, 240).putVec3(0.0F, 1.0F, 0.0F).endVertex();
            SharedBuffers.getInstance().draw();
            GlStateManager.enableLighting();
        }
    }

    @Override
    public int getFXLayer()
    {
        return 3;
    }

    @Override
    public int getBrightnessForRender(float partialTick)
    {
        // Returns one constant for any partialTick, so the light at the particle's position does
        // not change it.
        return 61680;
    }

    @Override
    public void onUpdate()
    {
        // onUpdate never moves the particle, so copying the position into prevPos keeps the
        // interpolation in renderParticle at posX, posY, posZ.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        ++this.age;

        // age starts at 0, so setExpired runs on the fourth update.
        if (this.age == this.maxAge)
        {
            this.setExpired();
        }
    }

    static
    {
        SWEEP_TEXTURE = new ResourceLocation("textures/entity/sweep.png");
        VERTEX_FORMAT = (new VertexFormat()).addElement(DefaultVertexFormats.positionElement).addElement(DefaultVertexFormats.uvElement).addElement(DefaultVertexFormats.colorElement).addElement(DefaultVertexFormats.uvShortElement).addElement(DefaultVertexFormats.normalElement).addElement(DefaultVertexFormats.paddingElement);
    }
}
