/*
 * A stationary, untinted particle that draws an item's particle icon. The constructor takes the
 * sprite from the item model mesher, zeroes motion and gravity and sets an 80-tick lifetime.
 * renderParticle then emits one textured quad per frame at the position interpolated between the
 * last two ticks.
 */
package app.core;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ItemParticle extends Particle {
    protected ItemParticle(World worldIn, double posXIn, double posYIn, double posZIn, Item itemIn) {
        // Velocity passed to super is zero, and the motion fields are set to zero again below, so
        // the particle stays where it was created.
        super(worldIn, posXIn, posYIn, posZIn, 0.0D, 0.0D, 0.0D);
        this.setParticleTexture(Minecraft.getMinecraft().getRenderItem().getItemModelMesher().getParticleIcon(itemIn));
        this.particleRed = 1.0F;
        this.particleGreen = 1.0F;
        this.particleBlue = 1.0F;
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.particleGravity = 0.0F;
        this.particleMaxAge = 80;
    }

    @Override
    public int getFXLayer() {
        return 1;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity entityIn, float partialTicks, float xOffset, float yOffset, float zOffset, float xSideOffset, float zSideOffset) {
        float f = this.particleTexture.getU1();
        float f1 = this.particleTexture.getU0();
        float f2 = this.particleTexture.getV0();
        float f3 = this.particleTexture.getV1();
        float f4 = 0.5F;
        // The position is interpolated by partialTicks between prevPos and pos, then made relative
        // to the static interpPosX/Y/Z offsets shared by all particles.
        float f5 = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - interpPosX);
        float f6 = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - interpPosY);
        float f7 = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - interpPosZ);
        int i = this.getBrightnessForRender(partialTicks);
        // Packed brightness holds two 16-bit halves: for i = 0x00F000A0, j is 240 and k is 160,
        // and both go to every vertex.
        int j = i >> 16 & 65535;
        int k = i & 65535;
        // Each corner is the centre plus or minus half of the camera-aligned offset vectors, so
        // the quad is centred on the particle; U comes from f1 or f and V from f3 or f2.
        buffer.pos((double)(f5 - xOffset * 0.5F - xSideOffset * 0.5F), (double)(f6 - yOffset * 0.5F), (double)(f7 - zOffset * 0.5F - zSideOffset * 0.5F)).putUV(f1, f3).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(j, k).endVertex();
        buffer.pos((double)(f5 - xOffset * 0.5F + xSideOffset * 0.5F), (double)(f6 + yOffset * 0.5F), (double)(f7 - zOffset * 0.5F + zSideOffset * 0.5F)).putUV(f1, f2).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(j, k).endVertex();
        buffer.pos((double)(f5 + xOffset * 0.5F + xSideOffset * 0.5F), (double)(f6 + yOffset * 0.5F), (double)(f7 + zOffset * 0.5F + zSideOffset * 0.5F)).putUV(f, f2).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(j, k).endVertex();
        buffer.pos((double)(f5 + xOffset * 0.5F - xSideOffset * 0.5F), (double)(f6 - yOffset * 0.5F), (double)(f7 + zOffset * 0.5F - zSideOffset * 0.5F)).putUV(f, f3).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).putBrightness2(j, k).endVertex();
    }
}
