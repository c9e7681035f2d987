/*
 * Draws a small particle textured with one quarter-by-quarter piece of an item's particle icon.
 * The two shorter constructors both lead into the last one. That one fetches the icon through the
 * item model mesher, sets white color, copies gravity from Blocks.gravityBlock and halves the
 * scale. The speed constructor then damps the inherited motion and adds the given speeds.
 * renderParticle adds four vertices to the caller's buffer without beginning or drawing it.
 */
package app.core;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Particle showing a small sub-square of an item's particle icon, picked by particleTextureJitterX and particleTextureJitterY.
 */
public class ItemParticle2 extends Particle {

    /**
     * Uses texture variant 0 and keeps whatever motion Particle's constructor set up.
     */
    protected ItemParticle2(World worldIn, double posXIn, double posYIn, double posZIn, Item itemIn)
    {
        this(worldIn, posXIn, posYIn, posZIn, itemIn, 0);
    }

    /**
     * entityIDIn is passed on as the texIn argument. The inherited motion is scaled by the float
     * 0.1 widened to double, then the given speed is added: an inherited motionX of 0.2 becomes
     * 0.02 + xSpeedIn.
     */
    protected ItemParticle2(World worldIn, double posXIn, double posYIn, double posZIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, Item itemIn, int entityIDIn)
    {
        this(worldIn, posXIn, posYIn, posZIn, itemIn, entityIDIn);
        this.motionX *= 0.10000000149011612D;
        this.motionY *= 0.10000000149011612D;
        this.motionZ *= 0.10000000149011612D;
        this.motionX += xSpeedIn;
        this.motionY += ySpeedIn;
        this.motionZ += zSpeedIn;
    }

    /**
     * Passes zero speed to Particle; texIn becomes the second argument to getParticleIcon.
     */
    protected ItemParticle2(World worldIn, double posXIn, double posYIn, double posZIn, Item itemIn, int texIn)
    {
        super(worldIn, posXIn, posYIn, posZIn, 0.0D, 0.0D, 0.0D);
        this.setParticleTexture(Minecraft.getMinecraft().getRenderItem().getItemModelMesher().getParticleIcon(itemIn, texIn));
        // These 1.0 components are written as the color of every corner in renderParticle.
        this.particleRed = 1.0F;
        this.particleGreen = 1.0F;
        this.particleBlue = 1.0F;
        this.particleGravity = Blocks.gravityBlock.particleGravity;
        // Halving particleScale halves the drawn size, which renderParticle takes as 0.1F * particleScale.
        this.particleScale /= 2.0F;
    }

    @Override
    public int getFXLayer()
    {
        return 1;
    }

    @Override
    public void renderParticle(BufferBuilder worldRendererIn, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
        // Fallback when particleTexture is null: a quarter of a sixteenth-wide cell. With particleTextureIndexX 2 and particleTextureJitterX 1,
        // minU = 2.25 / 16 = 0.140625, and the width 0.015609375 is just under 1/64.
        float minU = (this.particleTextureIndexX + this.particleTextureJitterX / 4.0F) / 16.0F;
        float maxU = minU + 0.015609375F;
        float minV = (this.particleTextureIndexY + this.particleTextureJitterY / 4.0F) / 16.0F;
        float maxV = minV + 0.015609375F;
        float size = 0.1F * this.particleScale;

        if (this.particleTexture != null)
        {
            // With a sprite, the quarter is placed in its 0 to 16 range: particleTextureJitterX 1 maps to 4 through
            // 8.
            minU = this.particleTexture.getInterpolatedU(this.particleTextureJitterX / 4.0F * 16.0F);
            maxU = this.particleTexture.getInterpolatedU((this.particleTextureJitterX + 1.0F) / 4.0F * 16.0F);
            minV = this.particleTexture.getInterpolatedV(this.particleTextureJitterY / 4.0F * 16.0F);
            maxV = this.particleTexture.getInterpolatedV((this.particleTextureJitterY + 1.0F) / 4.0F * 16.0F);
        }

        // The position is interpolated by partialTicks between the last and current tick, then
        // made relative to interpPosX/Y/Z: prevPosX 10, posX 11 and partialTicks 0.25 give 10.25
        // before that offset.
        float renderX = (float)(this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
        float renderY = (float)(this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
        float renderZ = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
        int brightness = this.getBrightnessForRender(partialTicks);
        // The packed brightness is split into its upper and lower 16 bits for putBrightness2;
        // 15728880 gives 240 and 240.
        int brightnessHigh = brightness >> 16 & 65535;
        int brightnessLow = brightness & 65535;
        // Each corner is the center moved by plus or minus size along the rotation vectors passed
        // in, and each is paired with one UV corner, starting at (minU, maxV).
        worldRendererIn.pos(renderX - rotationX * size - rotationXY * size, renderY - rotationZ * size, renderZ - rotationYZ * size - rotationXZ * size).putUV(minU, maxV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(brightnessHigh, brightnessLow).endVertex();
        worldRendererIn.pos(renderX - rotationX * size + rotationXY * size, renderY + rotationZ * size, renderZ - rotationYZ * size + rotationXZ * size).putUV(minU, minV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(brightnessHigh, brightnessLow).endVertex();
        worldRendererIn.pos(renderX + rotationX * size + rotationXY * size, renderY + rotationZ * size, renderZ + rotationYZ * size + rotationXZ * size).putUV(maxU, minV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(brightnessHigh, brightnessLow).endVertex();
        worldRendererIn.pos(renderX + rotationX * size - rotationXY * size, renderY - rotationZ * size, renderZ + rotationYZ * size - rotationXZ * size).putUV(maxU, maxV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(brightnessHigh, brightnessLow).endVertex();
    }
}
